/*
 * Shows one birthday reminder, loaded from the database by the "id" extra, and lets the user edit
 * it, delete it, open its notification settings or, on the birthday itself, jump to one of four
 * creation screens. onCreate loads the reminder and calls bindViews, which fills the date, days
 * left, age and zodiac sign through populateFields and wires every click handler. The feature
 * handlers store a destination code in the static HomeActivity.selectedDestination and show an
 * interstitial, and onAdClosed reads that code back to choose which screen to start. A delete also
 * passes through a confirmation dialog and an interstitial, whose callback removes the row and
 * closes the screen. Returning from the edit screen with RESULT_OK reloads the reminder and binds
 * the views again.
 */
package com.lorneto.photoframes.activities.reminder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.FramCatagoryActivity;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;
import com.safedk.android.utils.Logger;

import analytics.Analytics;

import model.BirthdayReminder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import app.template.BirthdayUtils;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

public class ViewReminderActivity extends BaseActivity implements AdManager.AdCallback {
    /**
     * Loaded in onCreate and reloaded in onActivityResult; it must be set before bindViews runs,
     * because bindViews and populateFields read it throughout.
     */
    private BirthdayReminder reminder;
    private BirthdayDatabase database;
    private TextView dateText;
    private TextView daysLeftText;
    private TextView ageText;
    private TextView signText;
    private LinearLayout optionsLayout;
    private LinearLayout birthdayOptionsLayout;
    private LinearLayout videoMakerLayout, nameOnCakeLayout, photoOnCakeLayout, birthdayFramesLayout;
    /**
     * Built only when the birthday is today, in the order the fade sequence shows the layouts; it
     * stays null otherwise, and only the animation chain reads it.
     */
    private LinearLayout[] optionLayouts;
    /**
     * Position in optionLayouts of the layout being faded in; the animation listener advances it
     * until it reaches the last index.
     */
    private int animIndex = 0;
    /**
     * SystemClock.elapsedRealtime() value of the last accepted feature click; starting at 0 lets
     * the first click through.
     */
    private long lastClickTime = 0;

    /**
     * Billing hooks required by BaseActivity; this screen takes no action on any of them.
     */
    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onPurchased(String source, AdError2 error) {

    }

    @Override
    protected void onBillingReady() {

    }


    /**
     * Deletes the current reminder from the database and shows a success message.
     * Then finishes the activity.
     */
    private void deleteAndFinish() {
        // The row is deleted before the toast and finish(), so the screen closes only after the
        // reminder is gone.
        database.getBirthdayDao().deleteReminder(reminder);
        Toast.makeText(this, getResources().getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
        finish();
    }


    /**
     * Binds all the views and initializes them.
     */
    private void bindViews() {
        // Back button click handler
        findViewById(R.id.imgBack).setOnClickListener(this::onBackClicked);

        // Views for the reminder details
        dateText = findViewById(R.id.txtBdDate);
        daysLeftText = findViewById(R.id.txtDaysLeft);
        ageText = findViewById(R.id.txtAge);
        signText = findViewById(R.id.txtSign);
        optionsLayout = findViewById(R.id.lnOpt);
        birthdayOptionsLayout = findViewById(R.id.lnOptBd);
        videoMakerLayout = findViewById(R.id.imgVideoMaker);
        nameOnCakeLayout = findViewById(R.id.imgNameOnCake);
        photoOnCakeLayout = findViewById(R.id.imgPhotoOnCake);
        birthdayFramesLayout = findViewById(R.id.imgBirhdayFrames);

        // Views for optional birthday message
        TextView bdMsg = findViewById(R.id.bdMsg);
        TextView msg = findViewById(R.id.txtMsg);

        // Photo
        ImageView photo = findViewById(R.id.imgPhoto);
        // Glide loads whatever getPhoto() returns and crops it to a circle in the photo view.
        Glide.with(this).load(reminder.getPhoto()).apply(RequestOptions.circleCropTransform()).into(photo);

        // Set values
        populateFields();

        // Show optional message if available
        if (reminder.getMessage() != null && !reminder.getMessage().equals("")) {
            // Both the label and the text are only ever made visible here; an empty or null
            // message leaves them as the layout defines them.
            bdMsg.setVisibility(View.VISIBLE);
            msg.setVisibility(View.VISIBLE);
            msg.setText(reminder.getMessage());
        }

        // Action buttons
        findViewById(R.id.btnDeleteReminder).setOnClickListener(this::onDeleteClicked);
        findViewById(R.id.btnEditReminder).setOnClickListener(this::onEditClicked);
        findViewById(R.id.btnNotiSetting).setOnClickListener(this::onNotificationSettingsClicked);

        // On the birthday the regular options are hidden and the four feature layouts fade in one
        // after another; on other days the regular options show.
        if (BirthdayUtils.isBirthdayToday(reminder.getBirthDate())) {
            optionsLayout.setVisibility(View.INVISIBLE);
            birthdayOptionsLayout.setVisibility(View.VISIBLE);

            optionLayouts = new LinearLayout[]{
                    videoMakerLayout,
                    nameOnCakeLayout,
                    photoOnCakeLayout,
                    birthdayFramesLayout
            };

            // Starts the chain with the layout at animIndex; each layout's animation end starts
            // the next one.
            fadeInOptionsInSequence(optionLayouts[animIndex]);
        } else {
            birthdayOptionsLayout.setVisibility(View.INVISIBLE);
            optionsLayout.setVisibility(View.VISIBLE);
        }

        // Feature click handlers
        videoMakerLayout.setOnClickListener(this::onVideoMakerClicked);
        birthdayFramesLayout.setOnClickListener(this::onBirthdayFramesClicked);
        photoOnCakeLayout.setOnClickListener(this::onPhotoOnCakeClicked);
        nameOnCakeLayout.setOnClickListener(this::onNameOnCakeClicked);

    }

    // ================== HANDLERS ==================

    private void onBackClicked(View v) {
        onBackPressed();
    }

    /**
     * Only opens the confirmation dialog; nothing is deleted until the user confirms.
     */
    private void onDeleteClicked(View v) {
        confirmDelete(reminder);
        Analytics.getInstance(this).logEvent("btn_v_rm_delete");
    }

    private void onEditClicked(View v) {
        Analytics.getInstance(this).logEvent("btn_v_rm_edit");
        // Request code 100 is the one onActivityResult checks before it reloads the reminder after
        // an edit.
        safedkStartActivityForResult(this,
                new Intent(this, AddReminderActivity.class)
                        .putExtra("update", true)
                        .putExtra("id", reminder.getId()),
                100
        );
    }

    private void onNotificationSettingsClicked(View v) {
        safedkStartActivity(this, new Intent(this, NotificationSettingActivity.class)
                .putExtra("id", reminder.getId()));
        Analytics.getInstance(this).logEvent("btn_v_rm_notification_settings");
    }

    // Video Maker
    private void onVideoMakerClicked(View v) {
        // Clicks within 1500 ms of the last accepted one are ignored, so a double tap cannot show
        // two ads or start two screens.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        // Past the guard above, this always records the current time as lastClickTime.
        checkClickDebounce();
        // Code 0 means the video maker; onAdClosed reads this static field after the ad to pick
        // the screen to open.
        HomeActivity.selectedDestination = 0;
        showAdThenOpenScreen();
    }

    private void onBirthdayFramesClicked(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        checkClickDebounce();
        // Code 2 makes onAdClosed open the photo selection screen for frames.
        HomeActivity.selectedDestination = 2;
        showAdThenOpenScreen();
    }

    private void onPhotoOnCakeClicked(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        checkClickDebounce();
        // Code 5 makes onAdClosed open photo selection and set AppConfig.counter to 1.
        HomeActivity.selectedDestination = 5;
        showAdThenOpenScreen();
    }

    private void onNameOnCakeClicked(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        checkClickDebounce();
        // Code 4 makes onAdClosed open FramCatagoryActivity.
        HomeActivity.selectedDestination = 4;
        showAdThenOpenScreen();
    }

    // ================== ANIMATION & HELPERS ==================

    private void fadeInOptionsInSequence(LinearLayout layout) {
        // Each call loads a new Animation, so every layout has its own listener tied to that
        // layout.
        Animation fadeIn = AnimationUtils.loadAnimation(ViewReminderActivity.this, R.anim.anim_fade_out);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The layout is marked visible only once its animation ends; then the next layout
                // starts, stopping after index length - 1.
                layout.setVisibility(View.VISIBLE);
                if (animIndex < optionLayouts.length - 1) {
                    animIndex++;
                    fadeInOptionsInSequence(optionLayouts[animIndex]);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });
        layout.startAnimation(fadeIn);
    }

    private void checkClickDebounce() {
        // Repeats the handlers' 1500 ms test and stamps lastClickTime only when the click is
        // outside that window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Populate the reminder details such as date, days left, age, and zodiac sign.
     */
    private void populateFields() {
        // Define the date formats
        DateFormat originalFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        // Turns a stored date like "05/08/1995" into "Saturday, August 05, 1995", both with
        // English names and patterns.
        DateFormat targetFormatter = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH);

        try {
            // Parse the original date string to a Date object
            Date date = originalFormatter.parse(reminder.getBirthDate());

            // Format the Date object to the desired format
            String formattedDate = targetFormatter.format(date);

            // Set the formatted date to the TextView
            dateText.setText(formattedDate);
        } catch (ParseException e) {
            // If the stored date fails to parse, dateText keeps its earlier text while the
            // remaining fields are still filled.
            e.printStackTrace();
        }
        daysLeftText.setText(getDaysLeftText(BirthdayUtils.parseDate(reminder.getBirthDate()), reminder.isMale()));
        // Concatenating with "" turns the age returned by BirthdayUtils.getAge into text for the
        // view.
        ageText.setText(BirthdayUtils.getAge(BirthdayUtils.parseDate(reminder.getBirthDate())) + "");
        // Day and month are read as separate strings; Integer.parseInt throws
        // NumberFormatException if either is not a plain integer.
        signText.setText(getZodiacSign(Integer.parseInt(reminder.getDay()), Integer.parseInt(reminder.getMonth())));
    }

    /**
     * Show the interstitial ad; the selected screen is opened from the ad callback.
     */
    private void showAdThenOpenScreen() {
        // Passes this activity as the ad callback, so the chosen screen opens from onAdClosed and
        // not here.
        AdManager.getInstance(this)
                .showInterstitial(
                        this,
                        this,
                        findViewById(R.id.layoutAdsIntestitial),
                        findViewById(R.id.viewBlack)
                );
    }

    @Override
    public void onAdClosed() {
        // Codes 0, 2, 4 and 5 each open one screen; any other value starts nothing.
        if (HomeActivity.selectedDestination == 0) {
            // Before the video maker opens, the application's editing flag, theme config, history
            // and memory are reset so it starts with no earlier project.
            BirthMyApplication.isEditing = false;
            BirthMyApplication.getInstance().setThemeConfig(null);
            BirthMyApplication.getInstance().history.clear();
            BirthMyApplication.getInstance().clearMemory();
            Analytics.getInstance(this).logEvent("btn_v_rm_video_maker");
            safedkStartActivity(this, new Intent(this, ImageSelectionActivity.class));
        } else if (HomeActivity.selectedDestination == 2) {
            // Frames use single selection with the counter at 0; photo on cake below uses single
            // selection with the counter at 1.
            AppConfig.multiSelect = false;
            AppConfig.counter = 0;
            safedkStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage",false));
            Analytics.getInstance(this).logEvent("btn_v_rm_frame");
        } else if (HomeActivity.selectedDestination == 4) {
            safedkStartActivity(this, new Intent(this, FramCatagoryActivity.class));
            Analytics.getInstance(this).logEvent("btn_v_rm_text_on_cake");
        } else if (HomeActivity.selectedDestination == 5) {
            AppConfig.multiSelect = false;
            safedkStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage",false));
            // The counter is set after startActivity is called but before this callback returns.
            AppConfig.counter = 1;
            Analytics.getInstance(this).logEvent("btn_v_rm_photo_on_cake");
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources and getString calls on this screen resolve in
        // LocaleContextWrapper.defaultLocale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    /**
     * Gets the zodiac sign based on the provided day and month of birth.
     *
     * @param day   The day of the month.
     * @param month The month of the year (1-12).
     * @return The name of the corresponding zodiac sign.
     */
    private String getZodiacSign(int day, int month) {
        String zodiacSign = "";

        // Each month splits at one cutoff day: below it gives the sign that ends in that month, at
        // or above it gives the next sign. For example, day 21 in month 3 is not below 21, so it
        // returns aries. A month outside 1 to 12 matches no case, and the result stays an empty
        // string.
        switch (month) {
            case 12:
                zodiacSign = (day < 22) ? getString(R.string.sagittarius) : getString(R.string.capricorn);
                break;
            case 1:
                zodiacSign = (day < 20) ? getString(R.string.capricorn) : getString(R.string.aquarius);
                break;
            case 2:
                zodiacSign = (day < 19) ? getString(R.string.aquarius) : getString(R.string.pisces);
                break;
            case 3:
                zodiacSign = (day < 21) ? getString(R.string.pisces) : getString(R.string.aries);
                break;
            case 4:
                zodiacSign = (day < 20) ? getString(R.string.aries) : getString(R.string.taurus);
                break;
            case 5:
                zodiacSign = (day < 21) ? getString(R.string.taurus) : getString(R.string.gemini);
                break;
            case 6:
                zodiacSign = (day < 21) ? getString(R.string.gemini) : getString(R.string.cancer);
                break;
            case 7:
                zodiacSign = (day < 23) ? getString(R.string.cancer) : getString(R.string.leo);
                break;
            case 8:
                zodiacSign = (day < 23) ? getString(R.string.leo) : getString(R.string.virgo);
                break;
            case 9:
                zodiacSign = (day < 23) ? getString(R.string.virgo) : getString(R.string.libra);
                break;
            case 10:
                zodiacSign = (day < 23) ? getString(R.string.libra) : getString(R.string.scorpio);
                break;
            case 11:
                zodiacSign = (day < 22) ? getString(R.string.scorpio) : getString(R.string.sagittarius);
                break;
        }

        return zodiacSign;
    }

    /**
     * Show the delete confirmation dialog.
     */
    public void confirmDelete(BirthdayReminder reminder) {

        // The message is joined from two string resources with the reminder's name between them.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.do_you_want_to_delete) + reminder.getName() + getString(R.string.reminder_q))
                .setPositiveButton(R.string.delete, this::onDeleteConfirmed)
                .setNegativeButton(getString(R.string.rating_dialog_cancel), ViewReminderActivity::onDeleteCancelled)
                .create();
        dialog.show();
    }

    /**
     * Handle the user's confirmation to delete the reminder: show an ad, then delete.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // Confirming shows an interstitial first; deleteAndFinish is the callback, so the delete
        // and finish happen through the ad flow and not right away.
        AdManager.getInstance(this)
                .showInterstitial(
                        this,
                        this::deleteAndFinish,
                        findViewById(R.id.layoutAdsIntestitial),
                        findViewById(R.id.viewBlack)
                );
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Get the "days left" text based on the reminder's birth date; isUser picks the "his" or "her" wording.
     */
    public String getDaysLeftText(Date birthDate, boolean isUser) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

        // Format the birthdate and get the current year
        String formattedDate = dateFormat.format(birthDate);
        // Keeps the day and month of the birth date and replaces the year with the current one, so
        // the date can be compared with today.
        String dateWithCurrentYear = formattedDate.split("/")[0] + "/" + formattedDate.split("/")[1] + "/" + Calendar.getInstance().get(Calendar.YEAR);

        // Handle 29 February outside leap years
        if (Calendar.getInstance().get(Calendar.YEAR) % 4 != 0 && Integer.parseInt(formattedDate.split("/")[0]) == 29 && Integer.parseInt(formattedDate.split("/")[1]) == 2) {
            dateWithCurrentYear = "01/03/" + Calendar.getInstance().get(Calendar.YEAR);
        }

        // Stays 0 if parsing fails, which yields a "0" plus the days-left text.
        long daysLeft = 0;

        try {
            // Parse the formatted date and current date
            Date parsedBirthdate = dateFormat.parse(dateWithCurrentYear);
            Date currentDate = Calendar.getInstance().getTime();

            // If that date falls on today, the result is the today string chosen by isUser and no
            // count is made.
            if (DateUtils.isToday(parsedBirthdate.getTime())) {
                // If the birthday is today, return the matching "his" or "her" string
                if (isUser)
                    return getString(R.string.today_his_birthday);
                else
                    return getString(R.string.today_her_birthday);
            } else {
                // If the birthdate is before the current date, move it to next year
                if (parsedBirthdate.before(currentDate)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(parsedBirthdate);
                    calendar.add(Calendar.YEAR, 1);
                    parsedBirthdate = new Date(calendar.getTimeInMillis());
                }

                // Calculate the difference in days between parsedBirthdate and currentDate
                long differenceInMilliseconds = parsedBirthdate.getTime() - currentDate.getTime();
                // DAYS.convert drops any partial day, and the +1 counts it. For a birthday on 15
                // March with now at 10 March 14:00, the difference is 4 days 10 hours, which gives
                // 4 + 1 = 5.
                daysLeft = TimeUnit.DAYS.convert(differenceInMilliseconds, TimeUnit.MILLISECONDS) + 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The singular resource is used only for exactly 1; every other count, 0 included, takes
        // the plural.
        if (daysLeft != 1) {
            return daysLeft + getString(R.string.days_left);
        } else {
            return daysLeft + getString(R.string.day_left);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the edit screen started with code 100 reloads the row by
        // the same "id" extra and binds every view again.
        if (resultCode == RESULT_OK && requestCode == 100) {
            reminder = this.database.getBirthdayDao().getReminderById(getIntent().getIntExtra("id", 0));
            bindViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_reminder);

        Analytics.getInstance(this).logEvent("View_Reminder_Screen");

        database = BirthdayDatabase.getInstance(this);
        // A missing "id" extra gives 0 as the key passed to getReminderById.
        reminder = database.getBirthdayDao().getReminderById(getIntent().getIntExtra("id", 0));
        bindViews();

        // The banner loads after the views are bound, into the banner container from the layout.
        loadBannerAd(
                findViewById(R.id.bannerCon),
                findViewById(R.id.bannerTop)
        );
    }

    /**
     * Logs the call and starts the activity for a result when an intent is given.
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        // Logs a fixed marker string before the call; a null intent is only logged and nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call and starts the activity when an intent is given.
     */
    public static void safedkStartActivity(Context context, Intent intent) {
        // Same pattern as above: a null intent ends the call after logging, and otherwise the
        // context starts the activity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
