/*
 * Keeps background notification work and one pending birthday alarm up to date. scheduleNextAlarm
 * first re-enqueues the WorkManager jobs and then reads reminders from the database for today.
 * Among them it picks the enabled reminder whose computed alarm time is the earliest still ahead,
 * and it sets an exact RTC_WAKEUP broadcast to NotificationReciever under request code 101.
 * cancelAlarm builds a matching PendingIntent so AlarmManager can drop that alarm, and update runs
 * the cancel before the schedule.
 */
package reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import app.template.BirthdayUtils;

import com.lorneto.photoframes.notification.NotificationReciever;
import com.melrozo.qiblafinderandsalahtime.notification.NotifyIdleWork;
import com.melrozo.qiblafinderandsalahtime.notification.NotifyWork;

import model.BirthdayReminder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

public abstract class ReminderScheduler {

    /**
     * The reminder of the alarm set last; cleared on each call, so a call that finds no match
     * sets no alarm.
     */
    private static BirthdayReminder pendingReminder = null;

    /**
     * Each call restarts the one-shot NotifyWork from zero, so it first runs 180 minutes after the
     * latest call.
     */
    public static void scheduleNotifyWork(Context context) {
        //  cancel and schedule
        WorkManager.getInstance(context).cancelUniqueWork("work_manger");

        OneTimeWorkRequest notify = new OneTimeWorkRequest.Builder(NotifyWork.class)
                .setInitialDelay(180, TimeUnit.MINUTES)
                .addTag("work_manger")
                .build();
        // REPLACE drops any still-queued work under the same unique name, so repeated calls leave
        // at most one pending NotifyWork.
        WorkManager.getInstance(context).enqueueUniqueWork("work_manger", ExistingWorkPolicy.REPLACE, notify);

        //  notify when idle
        scheduleIdleWork(context);
    }

    private static void scheduleIdleWork(Context context) {
        //  Require API 23 or higher
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return; // Do not schedule NotifyIdleWork on API < 23
        }

        WorkManager.getInstance(context).cancelUniqueWork("work_manger_idle");

        // The job repeats every 100 minutes, first runs after at least 5, and runs only while the
        // device reports idle; the idle constraint exists only from API 23, hence the early return
        // above.
        PeriodicWorkRequest notify = new PeriodicWorkRequest.Builder(
                NotifyIdleWork.class,
                100, TimeUnit.MINUTES)
                .setInitialDelay(5, TimeUnit.MINUTES)
                .addTag("work_manger_idle")
                .setConstraints(new Constraints.Builder()
                        .setRequiresDeviceIdle(true)
                        .build())
                .build();

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "work_manger_idle", ExistingPeriodicWorkPolicy.REPLACE, notify);
    }

    /**
     * An exception while scanning skips only that reminder, and one while arming leaves no alarm
     * set; neither reaches the caller.
     */
    public static void scheduleNextAlarm(Context context) {
        scheduleNotifyWork(context);
        BirthdayDatabase db = BirthdayDatabase.getInstance(context);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; padding turns month index 2 into 03 and day
        // 5 into 05, giving year-MM-dd.
        String month = String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1);
        String day = String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH));
        String formattedDate = calendar.get(Calendar.YEAR) + "-" + month + "-" + day;

        List<BirthdayReminder> birthdayreminderList = db.getBirthdayDao().getUpcomingReminders(
                formattedDate,
                String.valueOf(calendar.get(Calendar.YEAR)), String.valueOf(calendar.get(Calendar.YEAR) + 1));
        // The enabled reminder whose alarm comes first among those still ahead wins, whatever
        // the order the query returns; the one whose alarm has just gone off is passed over.
        pendingReminder = null;
        for (BirthdayReminder reminder : birthdayreminderList) {
            try {
                // If alarmTime throws, only this reminder drops out and pendingReminder keeps its
                // value; with a strict less-than, the earlier list entry wins a tie.
                if (reminder.isEnabled() && alarmTime(reminder) > System.currentTimeMillis()
                        && (pendingReminder == null || alarmTime(reminder) < alarmTime(pendingReminder))) {
                    pendingReminder = reminder;
                }
            } catch (Exception ignored) {
            }
        }

        try {
            if (pendingReminder != null) {
                Intent intent = new Intent(context, NotificationReciever.class);
                intent.putExtra("reminder_id", pendingReminder.getId());
                intent.putExtra("reminder_NAME", pendingReminder.getName());
                // Recomputes the time that alarmTime found, except that a null date here skips
                // arming and the seconds are reset to 0.
                Date reminderDate = BirthdayUtils.parseDate(BirthdayUtils.normalizeDate(pendingReminder.getDate()));
                if (reminderDate != null) {
                    calendar.setTime(reminderDate);
                    // add on DAY_OF_YEAR carries into month and year, so 2 days before the 1st of
                    // a month lands on the second-to-last day of the previous month.
                    calendar.add(Calendar.DAY_OF_YEAR, -pendingReminder.getDaysBefore());
                    String[] time = pendingReminder.getTime().split(":");
                    if (time.length > 0) {
                        // For a time of 07:30, parseInt gives hour 7 and minute 30; a time with no
                        // colon makes time[1] throw, and the outer catch then leaves no alarm.
                        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                        calendar.set(Calendar.SECOND, 0);

                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        PendingIntent pendingIntent;
                        // From API 31 a PendingIntent must declare its mutability, so
                        // FLAG_IMMUTABLE is added; FLAG_UPDATE_CURRENT lets a live code-101 intent
                        // take the new id and name extras.
                        if (Build.VERSION.SDK_INT >= 31)
                            pendingIntent = PendingIntent.getBroadcast(context, 101, intent,
                                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                        else
                            pendingIntent = PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                        if (alarmManager != null) {
                            // setExactAndAllowWhileIdle, added in API 23, still fires during Doze;
                            // earlier levels only have setExact.
                            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    // When the reminder's alarm is due: its next birthday, daysBefore days earlier, at its time.
    private static long alarmTime(BirthdayReminder reminder) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(BirthdayUtils.parseDate(BirthdayUtils.normalizeDate(reminder.getDate())));
        // Follows the same steps as the arming code, but keeps the seconds and milliseconds of the
        // current clock; a bad date or time throws back to the loop in scheduleNextAlarm.
        calendar.add(Calendar.DAY_OF_YEAR, -reminder.getDaysBefore());
        String[] time = reminder.getTime().split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        return calendar.getTimeInMillis();
    }

    /**
     * Replaces the pending alarm with the one that comes first.
     */
    public static void update(Context context) {
        // Cancelling first clears the old alarm even when scheduleNextAlarm then finds nothing to
        // arm.
        cancelAlarm(context);
        scheduleNextAlarm(context);
    }

    /**
     * Intent matching ignores extras and flags, so this bare intent for the same receiver with
     * request code 101 finds the alarm that scheduleNextAlarm set.
     */
    public static void cancelAlarm(Context context) {
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotificationReciever.class);
            PendingIntent pendingIntent;
            if (alarmManager != null) {
                if (Build.VERSION.SDK_INT >= 31)
                    pendingIntent = PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_IMMUTABLE);
                else
                    pendingIntent = PendingIntent.getBroadcast(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.cancel(pendingIntent);
            }
        } catch (Exception ignored) {
        }
    }
}
