/*
 * Handles a fired birthday alarm. It looks up the reminder by its id, posts a high-priority
 * notification with its name and days-left text, and then arms the next alarm. The id is used
 * three times: as the database key, as the PendingIntent request code and as the notification id.
 */
package com.lorneto.photoframes.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.template.BirthdayUtils;
import model.BirthdayReminder;
import reminder.ReminderScheduler;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

/**
 * Receives the birthday alarm set by ReminderScheduler (extras reminder_id, reminder_NAME), posts
 * the reminder's notification and sets the alarm for the next birthday.
 */
public class NotificationReciever extends BroadcastReceiver {

    public static final String CHANNEL_ID = "birthday_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the extra is missing, the id defaults to 0.
        int id = intent.getIntExtra("reminder_id", 0);
        // A reminder deleted after the alarm was set gets no notification.
        BirthdayReminder reminder = BirthdayDatabase.getInstance(context).getBirthdayDao().getReminderById(id);
        if (reminder != null) {
            String name = intent.getStringExtra("reminder_NAME");
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8 on, a notification posts only to a channel that exists. Creating a
            // channel that already exists is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH));
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_notification)
                    .setContentTitle(context.getString(R.string.reminder_notification_title, name))
                    .setContentText(BirthdayUtils.getDaysLeftText(BirthdayUtils.parseDate(reminder.getDate()), reminder.getTime()))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);
            // The launch intent can be null. In that case the notification carries no tap action.
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (open != null) {
                // Using the reminder id as the request code keeps a separate PendingIntent for
                // each reminder. From API 31 on, a mutability flag is required.
                builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                        Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT));
            }
            // If the same reminder is notified again, the new notification replaces its earlier
            // one.
            manager.notify(id, builder.build());
        }
        // This runs whether or not the reminder was found, so the chain of alarms continues.
        ReminderScheduler.scheduleNextAlarm(context);
    }
}
