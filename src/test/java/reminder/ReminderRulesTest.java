/*
 * Checks the birthday rules (days left, age, zodiac sign, and which alarm the scheduler sets)
 * against reminders stored through Reminders on dates counted from today. Each test starts from
 * Reminders.reset, which empties the table and sets Android's clock to the real today. It then
 * saves reminders and either calls BirthdayUtils directly, opens ViewReminderActivity through
 * shown(), or runs ReminderScheduler.update and reads the shadow AlarmManager. Expected values are
 * worked out from today, so the asserted numbers move with the day the tests run.
 */
package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ViewReminderActivity;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import app.template.BirthdayUtils;
import model.BirthdayReminder;

@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same system AlarmManager the scheduler writes to; tests read what was scheduled through
     * its Robolectric shadow.
     */
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Before
    public void setUp() {
        // Without the reset, reminders left by an earlier test could become the nearest alarm or
        // share a name with a new one.
        Reminders.reset();
    }

    /**
     * Opens the details screen for the reminder's id, runs it through setup so its views are
     * filled, and returns the text of the view with the given id, which must be a TextView.
     */
    private static String shown(BirthdayReminder reminder, int id) {
        ViewReminderActivity view = Robolectric.buildActivity(ViewReminderActivity.class,
                new Intent().putExtra("id", reminder.getId())).setup().get();
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Takes a 1-based month: date(31, 12, 2000) sets month index 11. clear() first drops the
     * current time, so only the date remains.
     */
    private static Calendar date(int day, int month, int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    @Test
    public void daysLeftCountOnAcrossTheYearEnd() {
        // Worked example: 17 days before New Year's Day, toNewYear is 17 and toNewYearsEve is 16.
        LocalDate today = LocalDate.now();
        long toNewYear = ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear() + 1, 1, 1));
        long toNewYearsEve = ChronoUnit.DAYS.between(today, LocalDate.of(today.getYear(), 12, 31));
        BirthdayReminder jan = Reminders.save("Jan", date(1, 1, 2000), true, 1, "09:00");
        BirthdayReminder dec = Reminders.save("Dec", date(31, 12, 2000), true, 1, "09:00");
        // On 1 January the 1/1 birthday is today, and the text is "Today" rather than a count, so
        // that case is skipped.
        if (today.getDayOfYear() > 1) {
            assertEquals(toNewYear + " days left", BirthdayUtils.getDaysLeftText(BirthdayUtils.parseDate("1/1/2000"), "09:00"));
            assertEquals(toNewYear + " days left", shown(jan, R.id.txtDaysLeft));
        }
        // Checked only when more than one day remains, so a New Year's Eve that is today or
        // tomorrow is not covered here.
        if (toNewYearsEve > 1) {
            assertEquals(toNewYearsEve + " days left", BirthdayUtils.getDaysLeftText(BirthdayUtils.parseDate("31/12/2000"), "09:00"));
            assertEquals(toNewYearsEve + " days left", shown(dec, R.id.txtDaysLeft));
        }
    }

    @Test
    public void birthdayTodayAndAge() {
        // Today's day and month, 30 years back, in the same unpadded d/m/yyyy form that
        // Reminders.save stores.
        String today = dateText(Reminders.day(0, 30));
        assertTrue(BirthdayUtils.isBirthdayToday(today));
        assertFalse(BirthdayUtils.isPastDate(today));
        assertEquals("Today", BirthdayUtils.getDaysLeftText(BirthdayUtils.parseDate(today), "09:00"));
        // Age reached on the next birthday: today counts, a birthday gone by counts next year's
        assertEquals(30, BirthdayUtils.getAge(BirthdayUtils.parseDate(today)));
        // Born tomorrow 30 years back: the next birthday is still 30.
        assertEquals(30, BirthdayUtils.getAge(BirthdayUtils.parseDate(dateText(Reminders.day(1, 30)))));
        String yesterday = dateText(Reminders.day(-1, 30));
        assertTrue(BirthdayUtils.isPastDate(yesterday));
        assertEquals(31, BirthdayUtils.getAge(BirthdayUtils.parseDate(yesterday)));
    }

    private static String dateText(Calendar c) {
        // Example: 5 March 1995 gives "5/3/1995", with no zero padding.
        return c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
    }

    @Test
    public void zodiacSignsChangeOnTheirBoundaries() {
        // Each row is day, month and expected sign, taken in pairs on either side of a boundary,
        // e.g. 19/1 Capricorn against 20/1 Aquarius.
        String[][] cases = {
                {"21", "12", "Sagittarius"}, {"22", "12", "Capricorn"}, {"19", "1", "Capricorn"}, {"20", "1", "Aquarius"},
                {"20", "3", "Pisces"}, {"21", "3", "Aries"}, {"22", "7", "Cancer"}, {"23", "7", "Leo"}};
        for (String[] c : cases) {
            // Day and month go into the name because Reminders.save returns the first stored row
            // with that name; a repeated name would bring back an earlier reminder.
            BirthdayReminder r = Reminders.save("Z" + c[0] + c[1], date(Integer.parseInt(c[0]), Integer.parseInt(c[1]), 1990), true, 1, "09:00");
            // The message names the date whose sign was wrong.
            assertEquals(c[0] + "/" + c[1], c[2], shown(r, R.id.txtSign));
        }
    }

    @Test
    public void nextAlarmIsTheNearestEnabledReminderStillAhead() {
        // Tom's alarm (a day before, at midnight) has already gone off today; Kim's is disabled
        Reminders.save("Tom", Reminders.day(1, 10), true, 1, "00:00");
        // Kim's alarm would be tomorrow at 09:00 (one day before a birthday two days off), the
        // nearest once Tom's has passed, but she is disabled.
        BirthdayReminder kim = Reminders.save("Kim", Reminders.day(2, 10), false, 1, "09:00");
        // Sam: a birthday four days off, reminded two days before, gives an alarm two days ahead
        // at 18:30; Max's is eight days ahead.
        Reminders.save("Sam", Reminders.day(4, 10), true, 2, "18:30");
        Reminders.save("Max", Reminders.day(9, 10), true, 1, "09:00");
        ReminderScheduler.update(app);
        ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        // Only one alarm is set, the nearest, not one per reminder.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals("Sam", shadowOf(next.operation).getSavedIntent().getStringExtra("reminder_NAME"));
        assertEquals(BirthdayNotificationTest.at(2, 18, 30), next.getTriggerAtMs());

        // The change is stored through the DAO before the scheduler runs again; Kim's alarm then
        // comes before Sam's and replaces it.
        kim.setEnabled(true);
        Reminders.dao().updateReminder(kim);
        ReminderScheduler.update(app);
        assertEquals("Kim", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("reminder_NAME"));
    }

    @Test
    public void alarmGoesToTheReminderWhoseAlarmComesFirst() {
        // Dana is reminded two days ahead. Eli's birthday is later, but four days before it is one
        // day ahead, so Eli's alarm is set.
        Reminders.save("Dana", Reminders.day(3, 10), true, 1, "09:00");
        Reminders.save("Eli", Reminders.day(5, 10), true, 4, "09:00");
        ReminderScheduler.update(app);
        ScheduledAlarm next = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals("Eli", shadowOf(next.operation).getSavedIntent().getStringExtra("reminder_NAME"));
        assertEquals(BirthdayNotificationTest.at(1, 9, 0), next.getTriggerAtMs());
    }

    @Test
    public void aBirthdayGoneByIsRemindedNextYear() {
        // Una's birthday was yesterday, so it next falls a year on.
        Reminders.save("Una", Reminders.day(-1, 10), true, 1, "09:00");
        ReminderScheduler.update(app);
        // Two days back and one year forward: next year's birthday (yesterday plus a year) less
        // the one day before.
        Calendar due = Reminders.day(-2, -1);
        // Calendar.getInstance carries the current time, so every field below the hour is reset to
        // match the 09:00 alarm.
        due.set(Calendar.HOUR_OF_DAY, 9);
        due.set(Calendar.MINUTE, 0);
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        assertEquals(due.getTimeInMillis(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void disabledRemindersSetNoAlarm() {
        BirthdayReminder ida = Reminders.save("Ida", Reminders.day(3, 10), true, 1, "09:00");
        ReminderScheduler.update(app);
        // The enabled reminder gets exactly one alarm.
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        ida.setEnabled(false);
        Reminders.dao().updateReminder(ida);
        ReminderScheduler.update(app);
        // Once the only reminder is disabled, no alarm remains, so the update removes the earlier
        // one rather than leaving it.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
