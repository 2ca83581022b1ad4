package reminder;

import android.os.SystemClock;

import java.util.Calendar;
import java.util.Locale;

import app.birthday.dao.BirthdayDao;
import model.BirthdayReminder;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import org.robolectric.RuntimeEnvironment;

/** Reminders stored as AddReminderActivity stores them, on dates counted from today. */
final class Reminders {

    static BirthdayDao dao() {
        return BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao();
    }

    /** An empty table, and Android's clock (which the framework reads) set to the real today. */
    static void reset() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /** A birth date years back whose day and month lie daysFromToday from today. */
    static Calendar day(int daysFromToday, int yearsBack) {
        // Days are added before years are taken off. If today plus the offset is 29 February 2024,
        // going 30 years back gives 28 February 1994.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, daysFromToday);
        c.add(Calendar.YEAR, -yearsBack);
        return c;
    }

    static BirthdayReminder save(String name, Calendar birth, boolean enabled, int daysBefore, String time) {
        BirthdayReminder r = new BirthdayReminder();
        r.setName(name);
        r.setMale(true);
        // Unpadded day/month/year, for example "4/7/2015", as AddReminderActivity stores it.
        r.setDate(birth.get(Calendar.DAY_OF_MONTH) + "/" + (birth.get(Calendar.MONTH) + 1) + "/" + birth.get(Calendar.YEAR));
        // Locale.US keeps the digits ASCII under any default locale.
        r.setDay(String.format(Locale.US, "%02d", birth.get(Calendar.DAY_OF_MONTH)));
        r.setMonth(String.format(Locale.US, "%02d", birth.get(Calendar.MONTH) + 1));
        r.setYear(String.valueOf(birth.get(Calendar.YEAR)));
        r.setEnabled(enabled);
        r.setDaysBefore(daysBefore);
        r.setTime(time);
        r.setMessage("Happy birthday " + name);
        dao().insertReminder(r);
        // Reading back gives the stored id. The first row with the name wins, so names must be
        // unique within a test; this returns null if none matches.
        for (BirthdayReminder saved : dao().getUpcomingReminders("2000-01-01", "2000", "2001")) {
            if (saved.getName().equals(name)) return saved;
        }
        return null;
    }

    private Reminders() {
    }
}
