package app.template;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the birthday reminders. A birth date is kept as typed, d/M/yyyy (5/3/2014).
 * A birthday's next occurrence is today or later; 29 February falls on 1 March in other years.
 */
public class BirthdayUtils {

    /**
     * d and M take one or two digits. Locale.ENGLISH keeps parsing and formatting independent of
     * the device locale.
     */
    private static final String DATE_PATTERN = "d/M/yyyy";

    public static Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter per call, as SimpleDateFormat is not thread-safe. It is lenient, so
            // 31/2/2014 rolls over to early March instead of failing.
            return new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The birth date as shown in the list, e.g. 05 Mar 2014.
     */
    public static String formatDate(String date) {
        Date parsed = parseDate(date);
        // Unparseable input is returned unchanged.
        return parsed == null ? date : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(parsed);
    }

    /**
     * The birth date moved to its next occurrence, in the same d/M/yyyy form.
     */
    public static String normalizeDate(String date) {
        Date parsed = parseDate(date);
        // Unparseable input is returned unchanged.
        return parsed == null ? date : new SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(nextBirthday(parsed).getTime());
    }

    /**
     * The age reached on the next birthday (today counts).
     */
    public static int getAge(Date birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        // Born 5/3/2014 with the next birthday in 2025, the age is 11.
        return nextBirthday(birthDate).get(Calendar.YEAR) - birth.get(Calendar.YEAR);
    }

    /**
     * Days until the next birthday as a short text: "Today", "1 day left", "12 days left". The
     * reminder time does not change the count.
     */
    public static String getDaysLeftText(Date birthDate, String time) {
        if (birthDate == null) {
            return "";
        }
        // Rounding a division by one day (86400000 ms) gives whole days even when a
        // daylight-saving change makes the gap an hour short or long.
        long days = Math.round((nextBirthday(birthDate).getTimeInMillis() - today().getTimeInMillis()) / 86400000d);
        if (days == 0) {
            return "Today";
        }
        return days == 1 ? "1 day left" : days + " days left";
    }

    public static boolean isBirthdayToday(String date) {
        Date parsed = parseDate(date);
        // Both sides are midnight calendars built the same way, so equals compares only the day.
        return parsed != null && nextBirthday(parsed).equals(today());
    }

    /**
     * True when this year's birthday is already behind today.
     */
    public static boolean isPastDate(String date) {
        Date parsed = parseDate(date);
        // before is strict, so a birthday falling today does not count as past.
        return parsed != null && onYear(parsed, today().get(Calendar.YEAR)).before(today());
    }

    public static boolean hasBirthdayPassed(String date) {
        return isPastDate(date);
    }

    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getTimestamp() {
        return new SimpleDateFormat("yyyyMMdd_HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    private static Calendar today() {
        Calendar now = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        // clear zeroes the hour, minute, second and millisecond, so dates compare as days.
        day.clear();
        day.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    // The birthday's day and month in the given year, at midnight.
    private static Calendar onYear(Date birthDate, int year) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private static Calendar nextBirthday(Date birthDate) {
        int year = today().get(Calendar.YEAR);
        Calendar next = onYear(birthDate, year);
        // A birthday falling today stays in this year, since before is strict.
        return next.before(today()) ? onYear(birthDate, year + 1) : next;
    }
}
