/*
 * Shows birthday reminders from its own list, filled through setReminders, in two row styles
 * chosen by whether the birthday has passed. Upcoming rows show age, days left, an enable switch
 * and a delete button; passed rows show name, date, photo and age. Switch changes write the
 * reminder back through the BirthdayDatabase DAO. Delete goes through a confirm dialog, then an
 * interstitial ad, then the DAO delete and a toast. Tapping any row opens ViewReminderActivity
 * with the reminder id.
 */
package gallery.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.template.BirthdayUtils;

import app.ui.PreferenceStore;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ViewReminderActivity;

import model.BirthdayReminder;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

public class ReminderAdapter extends RecyclerView.Adapter {
    /**
     * Owned list filled by setReminders; deleting a reminder changes the database, not this list.
     */
    private final List<BirthdayReminder> reminders = new ArrayList<>();
    private final PreferenceStore purchaseManager;
    private final Activity activity;
    private final BirthdayDatabase database;

    public static class ReminderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView photoView;
        private final ImageView deleteView;
        private final TextView nameView;
        private final TextView ageView;
        private final TextView dateView;
        private final TextView daysLeftView;
        private final Switch reminderSwitch;

        public ReminderViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.imgPhoto);
            deleteView = itemView.findViewById(R.id.imgDelete);
            nameView = itemView.findViewById(R.id.txtName);
            ageView = itemView.findViewById(R.id.txtAge);
            dateView = itemView.findViewById(R.id.txtDate);
            daysLeftView = itemView.findViewById(R.id.txtDaysLeft);
            reminderSwitch = itemView.findViewById(R.id.txtSwitch);
        }
    }

    public ReminderAdapter(Activity activity) {
        this.purchaseManager = new PreferenceStore(activity);
        this.activity = activity;
        this.database = BirthdayDatabase.getInstance(activity);
    }

    private void deleteReminder(BirthdayReminder reminder) {
        database.getBirthdayDao().deleteReminder(reminder);
        Toast.makeText(activity, activity.getResources().getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached from the dialog's positive button; the dialog and button index are not used, and the
     * delete waits for the callback handed to showInterstitial.
     */
    private void confirmDelete(BirthdayReminder reminder, DialogInterface dialog, int which) {
        // Deletion runs after the interstitial ad is handled
        AdManager.getInstance(activity).showInterstitial(
                activity,
                () -> deleteReminder(reminder),
                activity.findViewById(R.id.layoutAdsIntestitial),
                activity.findViewById(R.id.viewBlack)
        );
    }

    /**
     * Stores the new flag on the same object the row was bound with and persists it right away.
     */
    private void onReminderToggled(BirthdayReminder reminder, CompoundButton buttonView, boolean isChecked) {
        reminder.setReminderEnabled(isChecked);
        database.getBirthdayDao().updateReminder(reminder);
    }

    public void showDeleteDialog(BirthdayReminder reminder) {
        // The message joins the two string resources around the reminder name with no spaces
        // added, so any spacing must come from the resources.
        new android.app.AlertDialog.Builder(activity)
            .setMessage(activity.getResources().getString(R.string.do_you_want_to_delete) + reminder.getName() + activity.getResources().getString(R.string.reminder_q))
            .setPositiveButton(activity.getResources().getString(R.string.delete), (dialog, which) -> confirmDelete(reminder, dialog, which))
            .setNegativeButton(activity.getResources().getString(R.string.rating_dialog_cancel), (dialog, which) -> dialog.dismiss())
            .create()
            .show();
    }

    public void bindReminder(ReminderViewHolder holder, final int position) {
        BirthdayReminder currentReminder = reminders.get(position);
        holder.nameView.setText(currentReminder.getName());
        holder.dateView.setText(BirthdayUtils.formatDate(currentReminder.getBirthDate()));

        Glide.with(activity)
            .load(currentReminder.getPhoto())
            .apply(RequestOptions.circleCropTransform())
            .into(holder.photoView);

        holder.itemView.setOnClickListener(view -> openReminder(currentReminder, view));

        // Type 1 means the birthday has not passed, as decided in getItemViewType; only those rows
        // have their switch, days-left text and delete button bound.
        if (getItemViewType(position) == 1) {
            // Upcoming rows show the turn label followed by getAge of the parsed birth date.
            holder.ageView.setText(activity.getResources().getString(R.string.turn) + " " + BirthdayUtils.getAge(BirthdayUtils.parseDate(currentReminder.getBirthDate())));
            holder.daysLeftView.setText(BirthdayUtils.getDaysLeftText(BirthdayUtils.parseDate(currentReminder.getBirthDate()), currentReminder.getReminderTime()));
            // The row may still hold the listener of the reminder it showed before
            holder.reminderSwitch.setOnCheckedChangeListener(null);
            // With the old listener cleared, this setChecked cannot trigger an updateReminder for
            // any reminder.
            holder.reminderSwitch.setChecked(currentReminder.isReminderEnabled());
            holder.reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onReminderToggled(currentReminder, buttonView, isChecked));
            holder.deleteView.setOnClickListener(view -> onDeleteClicked(currentReminder, view));
        } else {
            // Passed rows show one less than getAge: if getAge gives 30, the row shows the turn
            // label and 29.
            holder.ageView.setText(activity.getResources().getString(R.string.turn) + " " + (BirthdayUtils.getAge(BirthdayUtils.parseDate(currentReminder.getBirthDate())) - 1));
        }
    }

    @Override
    public ReminderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passed rows (type 0) keep item_birthday_boy_reminder; for type 1 it is replaced by
        // item_birthday_reminder, so the first inflation is discarded for upcoming rows.
        int layoutRes = R.layout.item_birthday_boy_reminder;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_birthday_reminder, parent, false);
        }

        return new ReminderViewHolder(view);
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen here, then rebinds every row.
     */
    public void setReminders(List<BirthdayReminder> reminders) {
        this.reminders.clear();
        this.reminders.addAll(reminders);
        notifyDataSetChanged();
    }

    private void openReminder(BirthdayReminder reminder, View view) {
        activity.startActivity(new Intent(activity, ViewReminderActivity.class).putExtra("id", reminder.getId()));
    }

    private void onDeleteClicked(BirthdayReminder reminder, View view) {
        showDeleteDialog(reminder);
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed from the birth date on every call rather than stored with the reminder.
        return !BirthdayUtils.hasBirthdayPassed(reminders.get(position).getBirthDate()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReminder((ReminderViewHolder) holder, position);
    }
}
