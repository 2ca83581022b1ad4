/*
 * Room data-access interface for the birthday database: inserts, updates and deletes for
 * reminders, media and cake-template rows, plus the list queries that read them. Photo, name,
 * sticker, gif and music inserts keep an existing row with the same key. Cake, text-layer, font
 * and stroke inserts replace it. The reminder queries rank rows by days to the next birthday, once
 * as LiveData and once as a plain list.
 */
package app.birthday.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import cake.CakeWithTexts;
import model.BirthdayGif;
import model.BirthdayMusic;
import model.BirthdayReminder;
import model.BirthdaySticker;
import model.Cake;
import model.FontStyle;
import model.NameOnCake;
import model.PhotoOnCake;
import model.Stroke;
import model.TextLayer;

import java.util.List;

/**
 * Every query of the birthday database; implemented by BirthdayDaoImpl.
 */
@Dao
public interface BirthdayDao {

    /**
     * IGNORE: a row whose primary key already exists is left as stored, and the call does not
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPhoto(PhotoOnCake photoOnCake);

    /**
     * Default ABORT strategy: a duplicate key throws SQLiteConstraintException.
     */
    @Insert
    void insertReminder(BirthdayReminder reminder);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertNameOnCake(NameOnCake nameOnCake);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertSticker(BirthdaySticker sticker);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertGif(BirthdayGif gif);

    /**
     * Returns the new row id, or -1 when the row was ignored as a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insertMusic(BirthdayMusic music);

    /**
     * REPLACE removes the conflicting row and then inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCake(Cake cake);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTextSpace(TextLayer textSpace);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertText(FontStyle text);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStroke(Stroke stroke);

    @Delete
    void deleteReminder(BirthdayReminder reminder);

    /**
     * Matched by primary key; if no row matches, nothing changes.
     */
    @Update
    void updateReminder(BirthdayReminder reminder);

    @Update
    void updateMusic(BirthdayMusic music);

    @Query("SELECT * FROM photo_on_cake")
    List<PhotoOnCake> getAllPhotos();

    @Query("SELECT * FROM NAME_ON_CAKE")
    List<NameOnCake> getAllNameOnCake();

    @Query("SELECT * FROM BIRTHDAY_STICKERS")
    List<BirthdaySticker> getAllStickers();

    @Query("SELECT * FROM BIRTHDAY_GIFS")
    List<BirthdayGif> getAllGifs();

    @Query("SELECT * FROM BIRTHDAY_MUSICS")
    List<BirthdayMusic> getAllMusics();

    /**
     * One entry per distinct category value across all music rows.
     */
    @Query("SELECT DISTINCT music_category FROM BIRTHDAY_MUSICS")
    List<String> getMusicCategories();

    @Query("SELECT COUNT(*) FROM cakes")
    int countCakes();

    @Transaction
    @Query("SELECT * FROM cakes")
    List<CakeWithTexts> getAllCakes();

    // today is yyyy-MM-dd; the list is ordered by days until each next birthday.
    @Query("SELECT *, case WHEN((jULIANDAY(:thisYear || '-' || birthMonth || '-'|| birthDay ) - jULIANDAY(:today)) >= 0 ) THEN (jULIANDAY(:thisYear || '-'|| birthMonth || '-' || birthDay)-jULIANDAY(:today)) ELSE  (jULIANDAY(:nextYear || '-'|| birthMonth || '-'|| birthDay)-jULIANDAY(:today)) END as dif FROM BIRTHDAY_REMINDER ORDER by dif")
    LiveData<List<BirthdayReminder>> getUpcomingRemindersLive(String today, String thisYear, String nextYear);

    /**
     * The dif value is the JULIANDAY distance from today to this year's birthday when that is zero
     * or more, otherwise to next year's. For example, a birthday five days behind today falls back
     * to the next-year date, about 360 days away. JULIANDAY parses only zero-padded yyyy-MM-dd, so
     * birthMonth and birthDay must be stored as two digits.
     */
    @Query("SELECT *, case WHEN((jULIANDAY(:thisYear || '-' || birthMonth || '-'|| birthDay ) - jULIANDAY(:today)) >= 0 ) THEN (jULIANDAY(:thisYear || '-'|| birthMonth || '-' || birthDay)-jULIANDAY(:today)) ELSE  (jULIANDAY(:nextYear || '-'|| birthMonth || '-'|| birthDay)-jULIANDAY(:today)) END as dif FROM BIRTHDAY_REMINDER ORDER by dif")
    List<BirthdayReminder> getUpcomingReminders(String today, String thisYear, String nextYear);

    @Query("Select COUNT(*) FROM BIRTHDAY_REMINDER")
    int countReminders();

    /**
     * Returns null when no reminder has that id.
     */
    @Query("SELECT * FROM BIRTHDAY_REMINDER WHERE birthId=:id")
    BirthdayReminder getReminderById(int id);
}
