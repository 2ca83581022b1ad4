/*
 * Room row for one birthday reminder, with a second set of accessors under other names that read
 * and write the very same fields, so a value set through one name is seen through the other. The
 * typed date and the separate day, month and year strings are independent fields: nothing here
 * derives one from the other, so whoever sets the date has to set all of them. Days ahead and
 * notify time together say when to remind, and the enabled flag switches the reminder on or off.
 */
package model;

import android.graphics.Bitmap;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A birthday to be reminded of. The date is kept as typed (d/M/yyyy) and again as zero-padded
 * month and day, which the upcoming-birthdays query reads; the notify time is "HH:mm".
 */
@Entity(tableName = "birthday_reminder")
public class BirthdayReminder {

    /**
     * Generated on insert when left at 0; getId returns the same value.
     */
    @PrimaryKey(autoGenerate = true)
    private int birthId;
    private String birthName;
    private String birthDate;
    private String birthMonth;
    /**
     * Zero-padded like the month; for example 5/3/1990 is stored with birthDay "05" and birthMonth
     * "03".
     */
    private String birthDay;
    /**
     * The year is kept apart from month and day and is not read back from birthDate here.
     */
    private String birthYear;
    private String birthMsg;
    /**
     * One flag sits behind isBirthNotify, isEnabled and isReminderEnabled, and their setters.
     */
    private boolean birthNotify;
    private Bitmap bitmapPhoto;
    // true for male
    private boolean birthGender;
    /**
     * The column name differs in case from the field.
     */
    @ColumnInfo(name = "birthleftDays")
    private int birthLeftDays;
    /**
     * Number of days before the birthday to notify, the same value getDaysBefore and setDaysBefore
     * use.
     */
    private int birthPreDaysNotify;
    /**
     * Returned as stored by getBirthNotifyTime, getTime and getReminderTime, for example "09:30".
     */
    private String birthNotifyTime;

    public int getBirthId() { return birthId; }

    public void setBirthId(int birthId) { this.birthId = birthId; }

    public String getBirthName() { return birthName; }

    public void setBirthName(String birthName) { this.birthName = birthName; }

    public String getBirthDate() { return birthDate; }

    public void setBirthDate(String birthDate) { this.birthDate = birthDate; }

    public String getBirthMonth() { return birthMonth; }

    public void setBirthMonth(String birthMonth) { this.birthMonth = birthMonth; }

    public String getBirthDay() { return birthDay; }

    public void setBirthDay(String birthDay) { this.birthDay = birthDay; }

    public String getBirthYear() { return birthYear; }

    public void setBirthYear(String birthYear) { this.birthYear = birthYear; }

    public String getBirthMsg() { return birthMsg; }

    public void setBirthMsg(String birthMsg) { this.birthMsg = birthMsg; }

    public boolean isBirthNotify() { return birthNotify; }

    public void setBirthNotify(boolean birthNotify) { this.birthNotify = birthNotify; }

    public Bitmap getBitmapPhoto() { return bitmapPhoto; }

    public void setBitmapPhoto(Bitmap bitmapPhoto) { this.bitmapPhoto = bitmapPhoto; }

    public boolean isBirthGender() { return birthGender; }

    public void setBirthGender(boolean birthGender) { this.birthGender = birthGender; }

    public int getBirthLeftDays() { return birthLeftDays; }

    public void setBirthLeftDays(int birthLeftDays) { this.birthLeftDays = birthLeftDays; }

    public int getBirthPreDaysNotify() { return birthPreDaysNotify; }

    public void setBirthPreDaysNotify(int birthPreDaysNotify) { this.birthPreDaysNotify = birthPreDaysNotify; }

    public String getBirthNotifyTime() { return birthNotifyTime; }

    public void setBirthNotifyTime(String birthNotifyTime) { this.birthNotifyTime = birthNotifyTime; }

    // The names the screens, the adapter and the scheduler use for the same columns.

    public int getId() { return birthId; }

    public String getName() { return birthName; }

    public void setName(String name) { this.birthName = name; }

    public String getDate() { return birthDate; }

    public void setDate(String date) { this.birthDate = date; }

    public String getMonth() { return birthMonth; }

    public void setMonth(String month) { this.birthMonth = month; }

    public String getDay() { return birthDay; }

    public void setDay(String day) { this.birthDay = day; }

    public String getYear() { return birthYear; }

    public void setYear(String year) { this.birthYear = year; }

    public String getMessage() { return birthMsg; }

    public void setMessage(String message) { this.birthMsg = message; }

    public boolean isEnabled() { return birthNotify; }

    public void setEnabled(boolean enabled) { this.birthNotify = enabled; }

    public boolean isReminderEnabled() { return birthNotify; }

    public void setReminderEnabled(boolean enabled) { this.birthNotify = enabled; }

    public Bitmap getPhoto() { return bitmapPhoto; }

    public void setPhoto(Bitmap photo) { this.bitmapPhoto = photo; }

    /**
     * isMale reads birthGender directly, so false is the only other value it can report.
     */
    public boolean isMale() { return birthGender; }

    public void setMale(boolean male) { this.birthGender = male; }

    public int getDaysBefore() { return birthPreDaysNotify; }

    public void setDaysBefore(int daysBefore) { this.birthPreDaysNotify = daysBefore; }

    public String getTime() { return birthNotifyTime; }

    public void setTime(String time) { this.birthNotifyTime = time; }

    /**
     * No setter exists under this name; the time is set through setTime or setBirthNotifyTime.
     */
    public String getReminderTime() { return birthNotifyTime; }
}
