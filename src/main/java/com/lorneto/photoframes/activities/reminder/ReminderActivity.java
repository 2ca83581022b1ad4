/*
 * Lists upcoming birthday reminders and lets the user add more. onCreate builds the list and then
 * observes the DAO's upcoming-reminders query; each change refills the adapter and calls
 * ReminderScheduler.update. If no reminders are stored, it opens AddReminderActivity on top
 * straight away. On Android 12 and later it also opens the exact-alarm settings screen when exact
 * alarms can't be scheduled.
 */
package com.lorneto.photoframes.activities.reminder;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BaseActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import reminder.ReminderScheduler;

import analytics.Analytics;

import gallery.adapters.ReminderAdapter;

import model.BirthdayReminder;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import billing.AdError2;

import app.ui.LocaleContextWrapper;

public class ReminderActivity extends BaseActivity {

    private ReminderAdapter reminderAdapter;

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(context, LocaleContextWrapper.defaultLocale));
    }
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reminder);
        Analytics.getInstance(this).logEvent("Reminder_Screen");
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imgAddReminder).setOnClickListener(v -> onAddClick(v));
        final BirthdayDatabase database = BirthdayDatabase.getInstance(this);
        // Called before the observer is registered, so reminderAdapter exists by the time
        // onRemindersChanged runs.
        setupRecyclerView();
        Calendar calendar = Calendar.getInstance();
        // Today's date as year-MM-dd, with the month made 1-based and both parts zero-padded;
        // month 3, day 2 gives "-03-02". It is passed to the query together with this year and
        // next year.
        final String sdate = calendar.get(Calendar.YEAR) + "-" + String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1) + "-" + String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
        // Observing with this activity as the owner ties the updates to its lifecycle.
        database.getBirthdayDao().getUpcomingRemindersLive(sdate, String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf((calendar.get(Calendar.YEAR) + 1))).observe(this, reminders -> onRemindersChanged(reminders));
        loadBannerAd((FrameLayout) findViewById(R.id.bannerCon),(FrameLayout) findViewById(R.id.bannerTop));
        // With an empty table the add screen opens on top, and this screen stays beneath it.
        if (database.getBirthdayDao().countReminders() <= 0) {
            startActivity(new Intent(ReminderActivity.this, AddReminderActivity.class));

        }
        requestExactAlarmPermission();
    }
    private void requestExactAlarmPermission() {
        // canScheduleExactAlarms exists only from API 31 (S), so older versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlarmManager alarmManager = ContextCompat.getSystemService(this, AlarmManager.class);
            if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
                // Opens the system settings screen for exact alarms
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String adType, AdError2 error) {

    }

    private void setupRecyclerView() {
        final RecyclerView recyclerView = findViewById(R.id.rvReminders);
        reminderAdapter = new ReminderAdapter(ReminderActivity.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(ReminderActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(reminderAdapter);
    }

    /**
     * Every change to the stored reminders refreshes the list and also reschedules through
     * ReminderScheduler.update.
     */
    private void onRemindersChanged(List<BirthdayReminder> reminders) {
        reminderAdapter.setReminders(reminders);
        ReminderScheduler.update(this);
    }

    /**
     * Opens the add screen and logs the tap for analytics.
     */
    private void onAddClick(View view) {
        startActivity(new Intent(this, AddReminderActivity.class));
        Analytics.getInstance(this).logEvent("btn_rm_add_reminder");
    }
}
