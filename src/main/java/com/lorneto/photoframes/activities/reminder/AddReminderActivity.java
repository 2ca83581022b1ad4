/*
 * Lets the user create a birthday reminder, or edit one when the screen is launched with an
 * "update" extra and an "id". initViews wires up the form and then calls loadReminder, which fills
 * the fields and the month, day and year fields from the stored record. The date picker's Done
 * button overwrites those same fields. A photo comes back from SelectPhotoActivity through
 * TemplateDetailActivity.pendingFilePath, and a wishing message comes back from the quote screen;
 * both arrive in onActivityResult. Save is routed through AdManager.showInterstitial, and
 * saveReminder then inserts a new row or updates the loaded one, depending on whether reminder is
 * set.
 */
package com.lorneto.photoframes.activities.reminder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.BirthdayQoutesActivity;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import app.templatedetail.TemplateDetailActivity;

import analytics.Analytics;

import model.BirthdayReminder;

import java.util.Calendar;
import java.util.Locale;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import app.ui.LocaleContextWrapper;

public class AddReminderActivity extends BaseActivity {

    /**
     * Null for a new reminder. loadReminder sets it in update mode, and then saveReminder updates
     * this row instead of inserting a new one.
     */
    private BirthdayReminder reminder = null;

    private BirthMyApplication app;
    /**
     * Parts of the chosen birthday; month is 1-based because the picker month has 1 added. These
     * stay 0 until the picker's Done button or loadReminder sets them.
     */
    private int month;
    private int year;
    private EditText nameInput,messageInput;
    private RadioGroup genderGroup;
    private TextView dateText;
    private int dayOfMonth;
    private ImageView photoImage;
    /**
     * Photo picked by the user or loaded from the stored reminder. While it is null, the gender
     * icon stands in for it, both in the image view and in getPhotoBitmap.
     */
    private Bitmap photoBitmap;

    private void initViews() {
        photoImage = findViewById(R.id.imgPhoto);
        genderGroup = findViewById(R.id.rgGender);
        dateText = findViewById(R.id.edtDate);
        nameInput = findViewById(R.id.edtName);
        messageInput = findViewById(R.id.edtWishingMsg);
        // Male is the default. The check runs before the listener is attached, so it does not
        // trigger the listener.
        genderGroup.check(R.id.rbMale);
        genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // A real photo takes precedence over the gender placeholder icon, so switching gender
            // leaves it in place.
            if (photoBitmap != null) return;
            if (checkedId == R.id.rbFemale) {
                photoImage.setImageResource(R.drawable.ic_female);
            } else {
                photoImage.setImageResource(R.drawable.ic_male);
            }
        });
        getPhotoImage().setOnClickListener(v -> {
            Intent i = new Intent(AddReminderActivity.this, SelectPhotoActivity.class);
            // The isResult extra marks this launch as one expecting a result; onActivityResult
            // then reads the chosen path from TemplateDetailActivity.pendingFilePath.
            i.putExtra("isResult", true);
            // Request code 100; the quote picker uses 101.
            startActivityForResult(i, 100);
        });
        dateText.setOnClickListener(v -> showDatePicker());
        // The name is checked first, then the date, and only empty strings are rejected. When both
        // are filled, saveReminder is passed to showInterstitial as a callback, together with the
        // ad container and the black overlay view.
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            if (nameInput.getText().toString().equals("")) {
                Toast.makeText(AddReminderActivity.this, getResources().getString(R.string.please_enter_the_name), Toast.LENGTH_SHORT).show();
            }
            else if (dateText.getText().toString().equals("")) {
                Toast.makeText(AddReminderActivity.this, getResources().getString(R.string.please_select_date), Toast.LENGTH_SHORT).show();
            } else {

                AdManager.getInstance(AddReminderActivity.this).
                        showInterstitial(AddReminderActivity.this,
                                () -> saveReminder(),findViewById(R.id.layoutAdsIntestitial),findViewById(R.id.viewBlack));

            }
            // Logged on every tap of Save, including taps that fail validation.
            Analytics.getInstance(this).logEvent("btn_a_rm_save");

        });

        findViewById(R.id.imgMsg).setOnClickListener(v -> {
            // The quote screen's result arrives in onActivityResult under request code 101, with
            // the text in the is_qoutes extra.
            startActivityForResult(new Intent(this, BirthdayQoutesActivity.class).putExtra("is_qoutes", true), 101);
        });

        // Runs after every listener has been attached, so the gender check it performs goes
        // through the listener above.
        loadReminder();

    }
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_add_reminder);
        findViewById(R.id.imgBack).setOnClickListener(v->onBackPressed());
        // onBackPressed needs app to read the user settings that decide which home screen to open.
        app = (BirthMyApplication) getApplicationContext();
        Analytics.getInstance(this).logEvent("Add_Reminder_Screen");
        // Must come after setContentView, because initViews looks up views from that layout.
        initViews();
        loadBannerAd((FrameLayout) findViewById(R.id.bannerCon),(FrameLayout) findViewById(R.id.bannerTop));
    }

    public ImageView getPhotoImage() {
        return photoImage;
    }

    /**
     * Shows a full-screen translucent dialog whose DatePicker starts ten years before today and is
     * capped at today, so a future date can't be picked. The picker's change listener is null, so
     * values are read only when Done is pressed. Done writes the date as day/month/year without
     * zero padding; for example, day 5 of month 3 in year 2014 gives 5/3/2014.
     */
    private void showDatePicker() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.reminder_date_picker_dialog, null);
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;

        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);
        Calendar calendar = Calendar.getInstance();
        DatePicker datePicker = dialogView.findViewById(R.id.datePicker);
        datePicker.init(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        datePicker.setMaxDate(System.currentTimeMillis());
        dialogView.findViewById(R.id.btnDone).setOnClickListener(v -> {
            year = datePicker.getYear();
            dayOfMonth = datePicker.getDayOfMonth();
            month = datePicker.getMonth() + 1;
            dateText.setText(dayOfMonth + "/" + month + "/" + year);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Copies the form into a BirthdayReminder. The display date is stored as typed, month and day
     * are zero-padded with Locale.US (3 becomes "03"), and the year is stored as plain digits. A
     * new record also gets enabled, one day before, and 23:55 as defaults. An update leaves those
     * fields as stored and sets RESULT_OK before finishing.
     */
    private void saveReminder() {
        if (reminder == null) {
            BirthdayReminder newReminder = new BirthdayReminder();
            newReminder.setMale(genderGroup.getCheckedRadioButtonId() == R.id.rbMale);
            newReminder.setName(nameInput.getText().toString());
            newReminder.setDate(dateText.getText().toString());
            newReminder.setMonth(String.format(Locale.US, "%02d", month));
            newReminder.setYear(String.valueOf(year));
            newReminder.setDay(String.format(Locale.US, "%02d", dayOfMonth));
            newReminder.setEnabled(true);
            newReminder.setPhoto(getPhotoBitmap());
            // NotificationSettingActivity later edits these two defaults: daysBefore within 1..7,
            // and the time as a 24-hour HH:mm string.
            newReminder.setDaysBefore(1);
            newReminder.setTime("23:55");
            newReminder.setMessage(messageInput.getText().toString());
            BirthdayDatabase.getInstance(this).getBirthdayDao().insertReminder(newReminder);
            Toast.makeText(this, getResources().getString(R.string.reminder_register_successfully), Toast.LENGTH_SHORT).show();
            finish();
        } else {
            reminder.setMale(genderGroup.getCheckedRadioButtonId() == R.id.rbMale);
            reminder.setName(nameInput.getText().toString());
            reminder.setDate(dateText.getText().toString());
            reminder.setMonth(String.format(Locale.US, "%02d", month));
            reminder.setYear(String.valueOf(year));
            reminder.setDay(String.format(Locale.US, "%02d", dayOfMonth));
            reminder.setPhoto(getPhotoBitmap());
            reminder.setMessage(messageInput.getText().toString());
            BirthdayDatabase.getInstance(this).getBirthdayDao().updateReminder(reminder);
            // RESULT_OK is set only on update, so a caller that started this screen for a result
            // can tell an edit was saved.
            setResult(RESULT_OK);
            Toast.makeText(this, getResources().getString(R.string.reminder_updater_successfully), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    // Scales the bitmap so that its longer side is 200 px, keeping the aspect ratio
    private Bitmap scaleBitmap(Bitmap b) {
        if (b == null) {
            return null;
        }
        int scaledWidth, scaledHeight;
        int width = b.getWidth();
        int height = b.getHeight();
        Log.v("Pictures", "Width and height are " + width + "--" + height);
        if (width > height) {
            scaledWidth = 200;
            // Example: 800x600 gives a divisor of 800/200 = 4, so the height becomes 600/4 = 150
            // and the result is 200x150.
            scaledHeight = (int) (height / (width / 200f));
        } else if (height > width) {
            scaledHeight = 200;
            scaledWidth = (int) (width / (height / 200f));
        } else {
            scaledHeight = 200;
            scaledWidth = 200;
        }
        Log.v("Pictures", "after scaling Width and height are " + scaledWidth + "--" + scaledHeight);
        // Filtering is on for a smoother resize. Images smaller than 200 px on their longer side
        // are enlarged to 200 as well.
        return Bitmap.createScaledBitmap(b, scaledWidth, scaledHeight, true);
    }

    /**
     * Returns the chosen photo scaled by scaleBitmap; if there is none, it decodes the icon
     * matching the checked gender at full resource size.
     */
    private Bitmap getPhotoBitmap() {
        if (photoBitmap != null) {
            return scaleBitmap(photoBitmap);
        }
        return genderGroup.getCheckedRadioButtonId() == R.id.rbMale ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_male) :
                BitmapFactory.decodeResource(getResources(), R.drawable.ic_female);
    }

    /**
     * Runs only in update mode. The stored day, month and year strings are parsed back to ints, so
     * saving without reopening the picker writes the same values. photoBitmap is set before
     * genderGroup.check, so the gender listener does not replace the stored photo with an icon.
     */
    private void loadReminder() {
        if (getIntent().getBooleanExtra("update", false)) {
            reminder = BirthdayDatabase.getInstance(this).getBirthdayDao().getReminderById(getIntent().getIntExtra("id", 0));
            photoBitmap = reminder.getPhoto();
            nameInput.setText(reminder.getName());
            dateText.setText(reminder.getDate());
            if(reminder.getMessage()!=null)
                messageInput.setText(reminder.getMessage());
            genderGroup.check(reminder.isMale() ? R.id.rbMale : R.id.rbFemale);
            ((Button) findViewById(R.id.btnSave)).setText(getString(R.string.update_reminder));
            dayOfMonth = Integer.parseInt(reminder.getDay());
            month = Integer.parseInt(reminder.getMonth());
            year = Integer.parseInt(reminder.getYear());

            // Shows the stored photo circle-cropped, the same way a newly picked photo is shown.
            Glide.with(AddReminderActivity.this).load(photoBitmap).apply(RequestOptions.circleCropTransform()).into(photoImage);
        }
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wraps the base context with LocaleContextWrapper.defaultLocale, so resources resolve in
        // that locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(context, LocaleContextWrapper.defaultLocale));
    }

    /**
     * Billing callbacks required by BaseActivity; this screen leaves them empty.
     */
    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String adType, AdError2 error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The photo picker reports back with request code 100, the quote picker with 101
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                // Loads the picked file asynchronously as a Bitmap. photoBitmap changes only when
                // onResourceReady runs, so a load that never delivers leaves the previous photo or
                // icon in place.
                Glide.with(AddReminderActivity.this)
                        .asBitmap()
                        .load(TemplateDetailActivity.pendingFilePath).into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                photoBitmap = (Bitmap) resource;
                                // A second Glide request displays the image circle-cropped, while
                                // photoBitmap keeps the uncropped bitmap for saving.
                                Glide.with(AddReminderActivity.this).load(photoBitmap).apply(RequestOptions.circleCropTransform()).into(photoImage);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (resultCode == RESULT_OK && requestCode == 101) {
            // The returned quote replaces anything already typed in the message field.
            messageInput.setText(data.getStringExtra("is_qoutes"));

        }
    }

    /**
     * While no reminders are stored, back opens NewHomeActivity or HomeActivity, chosen from the
     * user settings, and finishes this screen. Otherwise back behaves normally.
     */
    public void onBackPressed() {
        if (BirthdayDatabase.getInstance(this).getBirthdayDao().countReminders() > 0) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(AddReminderActivity.this, app.getUserSettings().isNewHomeEnabled()?NewHomeActivity.class:HomeActivity.class));

            finish();
        }
    }
}
