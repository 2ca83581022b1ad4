package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.lorneto.photoframes.activities.reminder.ReminderActivity;
import com.melrozo.qiblafinderandsalahtime.notification.NotifyIdleWork;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class BirthdayNotificationTest {

    /**
     * The application's AlarmManager; Robolectric keeps it apart from the one an activity returns.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() {
        Reminders.reset();
    }

    /** The alarm's moment: days from today at hour:minute. */
    static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls into the next year, so on 31 December, at(1, ...) gives 1
        // January.
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are zeroed so the value equals a trigger set to the exact
        // minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void alarmPostsTheBirthdayNotificationAndWorksKeepItSet() throws Exception {
        // Ann is 2 days away with a 1-day lead, so her alarm falls tomorrow at 09:00; Bob's falls
        // in 4 days.
        Reminders.save("Ann", Reminders.day(2, 20), true, 1, "09:00");
        Reminders.save("Bob", Reminders.day(5, 30), true, 1, "09:00");
        ReminderActivity list = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // One alarm, the day before Ann's birthday at 09:00 (Robolectric keeps alarms per context)
        AlarmManager listAlarms = (AlarmManager) list.getSystemService(Context.ALARM_SERVICE);
        List<ScheduledAlarm> scheduled = shadowOf(listAlarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(at(1, 9, 0), scheduled.get(0).getTriggerAtMs());
        Intent fired = shadowOf(scheduled.get(0).operation).getSavedIntent();
        assertEquals("Ann", fired.getStringExtra("reminder_NAME"));

        shadowOf(listAlarms).fireAlarm(scheduled.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Ann's birthday", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The text counts days to the birthday, not to the alarm.
        assertEquals("2 days left", posted.get(0).extras.getString(Notification.EXTRA_TEXT));
        // The receiver sets the next alarm (through the context that set the first)
        assertEquals(at(1, 9, 0), shadowOf(listAlarms).peekNextScheduledAlarm().getTriggerAtMs());

        WorkManager works = WorkManager.getInstance(app);
        // Both unique works, looked up by these exact names, must be enqueued once the alarm has
        // fired.
        assertEquals(WorkInfo.State.ENQUEUED, works.getWorkInfosForUniqueWork("work_manger").get().get(0).getState());
        assertEquals(WorkInfo.State.ENQUEUED, works.getWorkInfosForUniqueWork("work_manger_idle").get().get(0).getState());

        // The idle work, created and run as WorkManager does, sets the alarm again
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // Empty input, no tags, run attempt 0, and an executor that runs tasks on the calling
        // thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);
        // The default factory creates the worker from its class name, as WorkManager does.
        ListenableWorker idle = WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, NotifyIdleWork.class.getName(), params);
        assertTrue(((Worker) idle).doWork() instanceof ListenableWorker.Result.Success);
        // The idle work schedules through the application's AlarmManager, which held no alarm
        // before.
        assertEquals(at(1, 9, 0), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }
}
