/*
 * Edits the notification time and lead days of one stored reminder, identified by the "id" extra.
 * onCreate loads the reminder and shows its current values. The time picker and the lead-day list
 * each write their field straight back through updateReminder, so there is no separate save step.
 * Times are stored as 24-hour HH:mm strings and displayed in 12-hour form.
 */
package com.lorneto.photoframes.activities.reminder;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import analytics.Analytics;

import model.BirthdayReminder;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

public class NotificationSettingActivity extends AppCompatActivity {

    private BirthdayReminder reminder = null;

    private BirthdayDatabase database;
    private PreferenceStore helper;
    /**
     * Display format with an AM/PM marker, localized through the default locale.
     */
    private final DateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    /**
     * Storage format, the same one as the 23:55 default that AddReminderActivity writes when it
     * creates a reminder.
     */
    private final DateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Seven labels where index i stands for i + 1 days before, so the stored daysBefore must lie
     * in 1..7.
     */
    private String[] preDayOptions;
    private TextView timeText;
    private TextView preDayText;

    @Override
    protected void attachBaseContext(Context newBase) { super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale)); }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        helper = new PreferenceStore(this);
        setContentView(R.layout.activity_notification_setting);
        Analytics.getInstance(this).logEvent("Notification_Setting_Screen");
        preDayOptions = new String[]{getString(R.string._1_day), getString(R.string._2_days), getString(R.string._3_day), getString(R.string._4_days),
                getString(R.string._5_days), getString(R.string._6_days), getString(R.string._7_days)};
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.cardviewTime).setOnClickListener(v -> showTimePicker());
        findViewById(R.id.cardviewPre).setOnClickListener(v ->showPreDayDialog());
        timeText = findViewById(R.id.txtTime);
        preDayText = findViewById(R.id.txtPreDay);
        database = BirthdayDatabase.getInstance(this);
        reminder = database.getBirthdayDao().getReminderById(getIntent().getIntExtra("id", 0));
        // daysBefore 1 maps to index 0 and 7 maps to index 6.
        preDayText.setText(preDayOptions[reminder.getDaysBefore() - 1]);
        // Converts the stored 24-hour string for display; in an English locale, "23:55" becomes
        // "11:55 PM".
        timeText.setText(timeFormat12.format(this.parseTime(reminder.getTime())));
    }

    /**
     * The picker opens at the current clock time rather than the stored time, in 12-hour mode
     * because is24HourView is false.
     */
    private void showTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener onTimeSetListener = (view , hourOfDays, minuteOfHour) -> onTimeSet(calendar, view, hourOfDays, minuteOfHour);
        TimePickerDialog timePickerDialog = new TimePickerDialog(NotificationSettingActivity.this,R.style.CustomTimePickerDialog, onTimeSetListener, hour, minute, false);
        timePickerDialog.setTitle(getResources().getString(R.string.select_time));
        Objects.requireNonNull(timePickerDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        timePickerDialog.show();
    }

    /**
     * Parsing with a ParsePosition returns null for an unparseable string instead of throwing; a
     * null input also yields null.
     */
    private Date parseTime(String date) {
        if (date == null) return null;
        return this.timeFormat24.parse(date, new ParsePosition(0));
    }

    /**
     * Acts only while the picker view is shown. It sets the chosen hour and minute on the calendar
     * captured when the dialog opened, updates the label, and saves the 24-hour string right away.
     */
    private void onTimeSet(Calendar calendar, TimePicker timePicker, int hour, int minute) {
        if (timePicker.isShown()) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            timeText.setText(this.timeFormat12.format(calendar.getTime()));
            reminder.setTime(timeFormat24.format(calendar.getTime()));
            database.getBirthdayDao().updateReminder(reminder);
        }
    }

    private void showPreDayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.LightAlertDialog));
        builder.setTitle(getResources().getString(R.string.notification_before));
        builder.setItems(this.preDayOptions, this::onPreDaySelected);
        builder.show();
    }

    /**
     * Maps the tapped index back to days (item 0 is 1 day, item 6 is 7 days) and saves
     * immediately.
     */
    private void onPreDaySelected(DialogInterface dialog, int i) {
        preDayText.setText(this.preDayOptions[i]);
        reminder.setDaysBefore(i + 1);
        database.getBirthdayDao().updateReminder(reminder);
    }
}
