package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ReminderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import model.BirthdayReminder;

@RunWith(RobolectricTestRunner.class)
public class ReminderListTest {

    @Before
    public void setUp() {
        Reminders.reset();
    }

    @Test
    public void listShowsBirthdaysSwitchesAndDeletesThem() throws Exception {
        BirthdayReminder ann = Reminders.save("Ann", Reminders.day(3, 20), true, 1, "09:00");
        // Bob's birthday was 3 days ago, so it is listed last and has no switch.
        Reminders.save("Bob", Reminders.day(-3, 30), true, 1, "09:00");
        // With exact alarms not permitted, opening the list must ask for the permission and still
        // set an alarm.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);

        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rvReminders);
        // Rows exist only after a measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // Upcoming first, with its switch; the passed birthday last, without one
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("Ann", ((TextView) first.findViewById(R.id.txtName)).getText().toString());
        assertEquals("3 days left", ((TextView) first.findViewById(R.id.txtDaysLeft)).getText().toString());
        assertEquals("Bob", ((TextView) list.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        assertNull(list.getChildAt(1).findViewById(R.id.txtSwitch));
        // The exact-alarm permission is asked for, and the alarm is set for Ann
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(activity).getNextStartedActivity().getAction());
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("Ann", alarmFor(alarms));

        ((Switch) first.findViewById(R.id.txtSwitch)).setChecked(false);
        assertFalse(Reminders.dao().getReminderById(ann.getId()).isEnabled());
        // The list is read again and the alarm moves to Bob's next birthday
        for (int i = 0; i < 100 && "Ann".equals(alarmFor(alarms)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Bob is the only enabled reminder left, and his next birthday is next year.
        assertEquals("Bob", alarmFor(alarms));

        first.findViewById(R.id.imgDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Reminders.dao().getReminderById(ann.getId()));
        // Only Bob remains.
        assertEquals(1, Reminders.dao().countReminders());
    }

    @Test
    public void switchWritesOnlyItsOwnReminderWhenTheListReorders() throws Exception {
        BirthdayReminder ana = Reminders.save("Ana", Reminders.day(5, 20), true, 1, "09:00");
        BirthdayReminder ben = Reminders.save("Ben", Reminders.day(8, 20), true, 1, "09:00");
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvReminders);
        relayout(list);

        ((Switch) list.getChildAt(0).findViewById(R.id.txtSwitch)).setChecked(false);
        relayout(list);
        // Cy's birthday is nearer, so every row moves down one
        Reminders.save("Cy", Reminders.day(2, 20), true, 1, "09:00");
        relayout(list);

        assertEquals("Cy", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        // After the reorder, Ana's row is at position 1; the switch must still write to Ana, and
        // Ben stays enabled.
        assertFalse(Reminders.dao().getReminderById(ana.getId()).isEnabled());
        assertTrue(Reminders.dao().getReminderById(ben.getId()).isEnabled());
        assertFalse(((Switch) list.getChildAt(1).findViewById(R.id.txtSwitch)).isChecked());
    }

    @Test
    @Config(qualifiers = "fa")
    public void underAPersianLocaleTheNearestBirthdayStillComesFirst() throws Exception {
        // Bob, 3 days away, must come before Ann, 20 days away, with Persian as the locale too.
        Reminders.save("Ann", Reminders.day(20, 20), true, 1, "09:00");
        Reminders.save("Bob", Reminders.day(3, 30), true, 1, "09:00");
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvReminders);
        relayout(list);
        assertEquals("Bob", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
    }

    /** Room's list comes back on its own thread: a while of idling and laying out. */
    private static void relayout(RecyclerView list) throws InterruptedException {
        // Up to 25 x 20 ms, about half a second.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            Thread.sleep(20);
        }
    }

    /**
     * Fails with a NullPointerException when no alarm is set.
     */
    private static String alarmFor(AlarmManager alarms) {
        return shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("reminder_NAME");
    }
}
