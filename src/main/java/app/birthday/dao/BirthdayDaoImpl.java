/*
 * Stores and reads the app's birthday data in a Room database: reminders, music tracks, stickers,
 * gifs, names and photos placed on cakes, and cake designs with their text layers, font styles and
 * strokes. Each write goes through an insertion, deletion or update adapter built once in the
 * constructor, and runs inside its own transaction. Each read acquires a pooled query, maps cursor
 * rows to model objects by column name, then closes the cursor and releases the query. Loading
 * cakes chains relation loaders inside one transaction: cakes, then text spaces by cake id, then
 * font styles and strokes by text id. Upcoming reminders are offered both as a one-shot list and
 * as LiveData that re-runs when the reminder table changes.
 */
package app.birthday.dao;

import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Cake;
import cake.CakeWithTexts;
import model.FontStyle;
import model.Stroke;
import model.TextLayer;
import model.TextSpaceWithDetails;
import converter.BitmapConverter;
import model.BirthdayGif;
import model.BirthdayMusic;
import model.BirthdayReminder;
import model.NameOnCake;
import model.PhotoOnCake;
import model.BirthdaySticker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The fields are final and set once in the constructor. Every method reuses the same adapters and
 * converter against the one database passed in, so callers only need one instance per database.
 */
public final class BirthdayDaoImpl implements BirthdayDao {
    /**
     * Database that every adapter, query and transaction here runs on. It also supplies the
     * invalidation tracker that drives the LiveData reminder query.
     */
    private final RoomDatabase __db;

    /**
     * Holds the photo insert SQL and how a PhotoOnCake is bound to it. Room can reuse the compiled
     * statement across calls while it is not in use by another thread.
     */
    private final EntityInsertionAdapter<PhotoOnCake> __insertionAdapterOfPhotoOnCake;

    /**
     * Converts a reminder's Bitmap to the bytes stored in the bitmapPhoto column when binding, and
     * turns those bytes back into a Bitmap when reading rows. Insert, update and all three
     * reminder reads share this one converter.
     */
    private final BitmapConverter __bitmapConverter = new BitmapConverter();

    /**
     * Reminder inserts use OR ABORT rather than OR IGNORE, so a reminder that clashes with an
     * existing key raises an error instead of being skipped.
     */
    private final EntityInsertionAdapter<BirthdayReminder> __insertionAdapterOfBirthdayReminder;

    private final EntityInsertionAdapter<NameOnCake> __insertionAdapterOfNameOnCake;

    private final EntityInsertionAdapter<BirthdaySticker> __insertionAdapterOfBirthdaySticker;

    private final EntityInsertionAdapter<BirthdayGif> __insertionAdapterOfBirthdayGif;

    private final EntityInsertionAdapter<BirthdayMusic> __insertionAdapterOfBirthdayMusic;

    /**
     * Cake, text layer, font style and stroke inserts all use OR REPLACE, so saving an edited
     * design overwrites rows that clash with it instead of failing.
     */
    private final EntityInsertionAdapter<Cake> __insertionAdapterOfCake;

    private final EntityInsertionAdapter<TextLayer> __insertionAdapterOfTextLayer;

    private final EntityInsertionAdapter<FontStyle> __insertionAdapterOfFontStyle;

    private final EntityInsertionAdapter<Stroke> __insertionAdapterOfStroke;

    /**
     * Delete adapters match rows only by primary key. Every other field of the object passed in is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<BirthdayReminder> __deletionAdapterOfBirthdayReminder;

    private final EntityDeletionOrUpdateAdapter<BirthdayMusic> __deletionAdapterOfBirthdayMusic;

    /**
     * Update adapters rewrite every column of the row whose key equals the object's id. If no row
     * has that id, nothing changes.
     */
    private final EntityDeletionOrUpdateAdapter<BirthdayReminder> __updateAdapterOfBirthdayReminder;

    private final EntityDeletionOrUpdateAdapter<BirthdayMusic> __updateAdapterOfBirthdayMusic;

    /**
     * Only stores the database and builds the adapters. No SQL runs here, because each adapter
     * compiles its statement on first use.
     */
    public BirthdayDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPhotoOnCake = new EntityInsertionAdapter<PhotoOnCake>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved photo does not write 0 as
                // its key. OR IGNORE silently skips a row that breaks a constraint such as a
                // duplicate key.
                return "INSERT OR IGNORE INTO `photo_on_cake` (`photo_id`,`photo_name`,`photo_x_axis`,`photo_y_axis`,`isCakeLock`,`isLockAdShown`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PhotoOnCake value) {
                // Bind indexes follow the column order in the INSERT text, from 1 to 6. Reordering
                // either side without the other would put values in the wrong columns.
                stmt.bindLong(1, value.getPhotoId());
                if (value.getPhotoName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhotoName());
                }
                stmt.bindDouble(3, value.getPhotoXAxis());
                stmt.bindDouble(4, value.getPhotoYAxis());
                final int _tmp;
                // Booleans are stored as integers 1 or 0. The read methods turn any nonzero value
                // back into true.
                _tmp = value.isCakeLock() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isLockAdShown() ? 1 : 0;
                stmt.bindLong(6, _tmp_1);
            }
        };
        this.__insertionAdapterOfBirthdayReminder = new EntityInsertionAdapter<BirthdayReminder>(__db) {
            @Override
            public String createQuery() {
                // Thirteen placeholders, with the id again passed through nullif so that 0 means
                // "let the database assign it".
                return "INSERT OR ABORT INTO `birthday_reminder` (`birthId`,`birthName`,`birthDate`,`birthMonth`,`birthDay`,`birthYear`,`birthMsg`,`birthNotify`,`bitmapPhoto`,`birthGender`,`birthleftDays`,`birthPreDaysNotify`,`birthNotifyTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayReminder value) {
                stmt.bindLong(1, value.getBirthId());
                if (value.getBirthName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBirthName());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBirthDate());
                }
                if (value.getBirthMonth() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBirthMonth());
                }
                if (value.getBirthDay() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBirthDay());
                }
                if (value.getBirthYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBirthYear());
                }
                if (value.getBirthMsg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBirthMsg());
                }
                final int _tmp;
                _tmp = value.isBirthNotify() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The Bitmap is converted to bytes before binding. A null result is bound as SQL
                // NULL rather than an empty blob.
                final byte[] _tmp_1 = __bitmapConverter.toByteArray(value.getBitmapPhoto());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindBlob(9, _tmp_1);
                }
                final int _tmp_2;
                // birthGender is kept as a boolean and stored as 1 for true and 0 for false, just
                // like birthNotify.
                _tmp_2 = value.isBirthGender() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                // The days-left and notify-before counts are bound as plain integers, with no null
                // check, since they come from primitive getters.
                stmt.bindLong(11, value.getBirthLeftDays());
                stmt.bindLong(12, value.getBirthPreDaysNotify());
                if (value.getBirthNotifyTime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBirthNotifyTime());
                }
            }
        };
        this.__insertionAdapterOfNameOnCake = new EntityInsertionAdapter<NameOnCake>(__db) {
            @Override
            public String createQuery() {
                // Same conflict rule as photos: a name whose key already exists is skipped, and
                // the stored row keeps its old lock flags.
                return "INSERT OR IGNORE INTO `name_on_cake` (`cakeId`,`cakeName`,`cakeLock`,`cakeLockAd`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NameOnCake value) {
                stmt.bindLong(1, value.getCakeId());
                if (value.getCakeName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCakeName());
                }
                final int _tmp;
                _tmp = value.isCakeLock() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isCakeLockAd() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__insertionAdapterOfBirthdaySticker = new EntityInsertionAdapter<BirthdaySticker>(__db) {
            @Override
            public String createQuery() {
                // A sticker with an existing key is skipped rather than overwritten, so
                // re-inserting a catalogue leaves earlier lock changes in place.
                return "INSERT OR IGNORE INTO `birthday_stickers` (`stkrId`,`stkrName`,`stkrLock`,`stkrLockAd`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdaySticker value) {
                stmt.bindLong(1, value.getStkrId());
                if (value.getStkrName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStkrName());
                }
                final int _tmp;
                _tmp = value.isStkrLock() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isStkrLockAd() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__insertionAdapterOfBirthdayGif = new EntityInsertionAdapter<BirthdayGif>(__db) {
            @Override
            public String createQuery() {
                // Gifs follow the sticker pattern: four columns, with id 0 turned into NULL and
                // clashes ignored.
                return "INSERT OR IGNORE INTO `birthday_gifs` (`gifId`,`gifName`,`gifLock`,`gifLockAd`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayGif value) {
                stmt.bindLong(1, value.getGifId());
                if (value.getGifName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGifName());
                }
                final int _tmp;
                _tmp = value.isGifLock() ? 1 : 0;
                stmt.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isGifLockAd() ? 1 : 0;
                stmt.bindLong(4, _tmp_1);
            }
        };
        this.__insertionAdapterOfBirthdayMusic = new EntityInsertionAdapter<BirthdayMusic>(__db) {
            @Override
            public String createQuery() {
                // Only birth_music_id goes through nullif. music_id is bound as-is, so a music_id
                // of 0 is stored as 0.
                return "INSERT OR IGNORE INTO `birthday_musics` (`birth_music_id`,`music_id`,`music_name`,`music_size`,`music_category`,`music_lock`,`music_raw_id`,`music_duration`,`music_path`,`isFav`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayMusic value) {
                stmt.bindLong(1, value.getBirthMusicId());
                stmt.bindLong(2, value.getMusicId());
                if (value.getMusicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMusicName());
                }
                // Size, raw id and duration are bound as longs. The read method reads size and
                // duration back as long and raw id as int.
                stmt.bindLong(4, value.getMusicSize());
                if (value.getMusicCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMusicCategory());
                }
                final int _tmp;
                _tmp = value.isMusicLock() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getMusicRawId());
                stmt.bindLong(8, value.getMusicDuration());
                if (value.getMusicPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMusicPath());
                }
                final int _tmp_1;
                _tmp_1 = value.isFav() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
            }
        };
        this.__insertionAdapterOfCake = new EntityInsertionAdapter<Cake>(__db) {
            @Override
            public String createQuery() {
                // The cake id is bound directly, with no nullif, so the caller's id is the key. A
                // second cake saved with the same id replaces the first row.
                return "INSERT OR REPLACE INTO `cakes` (`id`,`cakePath`,`cakeThumbPath`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Cake value) {
                stmt.bindLong(1, value.getId());
                if (value.getCakePath() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCakePath());
                }
                if (value.getCakeThumbPath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCakeThumbPath());
                }
            }
        };
        this.__insertionAdapterOfTextLayer = new EntityInsertionAdapter<TextLayer>(__db) {
            @Override
            public String createQuery() {
                // With nullif, a text layer whose id is 0 is inserted as a new row. A nonzero id
                // that already exists makes SQLite delete the old row and insert this one in its
                // place.
                return "INSERT OR REPLACE INTO `text_spaces` (`id`,`cake_id`,`text_id`,`positionX`,`positionY`,`textSize`,`rotation`,`scaling`,`textName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextLayer value) {
                // cake_id links the layer to its cake, and text_id links it to a font style. The
                // relation loaders later join on exactly these two columns.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getCakeId());
                stmt.bindLong(3, value.getTextId());
                stmt.bindDouble(4, value.getPositionX());
                stmt.bindDouble(5, value.getPositionY());
                stmt.bindDouble(6, value.getTextSize());
                stmt.bindDouble(7, value.getRotation());
                stmt.bindDouble(8, value.getScaling());
                if (value.getTextName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTextName());
                }
            }
        };
        this.__insertionAdapterOfFontStyle = new EntityInsertionAdapter<FontStyle>(__db) {
            @Override
            public String createQuery() {
                // The font style id is bound as-is. Text spaces and strokes find this row by its
                // id through their text_id columns.
                return "INSERT OR REPLACE INTO `texts` (`id`,`font`,`color`,`gradient`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FontStyle value) {
                stmt.bindLong(1, value.getId());
                if (value.getFont() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFont());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getColor());
                }
                stmt.bindLong(4, value.getGradient());
            }
        };
        this.__insertionAdapterOfStroke = new EntityInsertionAdapter<Stroke>(__db) {
            @Override
            public String createQuery() {
                // Strokes use nullif on their own id, while text_id is bound directly because it
                // must point at an existing font style id.
                return "INSERT OR REPLACE INTO `strokes` (`id`,`text_id`,`strokeColor`,`strokeWidth`,`shadowColor`,`shadowWidth`,`shadowRadius`,`shadowDx`,`shadowDy`,`gradient`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Stroke value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getTextId());
                if (value.getStrokeColor() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getStrokeColor());
                }
                // Widths, radius and shadow offsets are bound as doubles from float getters.
                // Colors are strings that may be NULL.
                stmt.bindDouble(4, value.getStrokeWidth());
                if (value.getShadowColor() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getShadowColor());
                }
                stmt.bindDouble(6, value.getShadowWidth());
                stmt.bindDouble(7, value.getShadowRadius());
                stmt.bindDouble(8, value.getShadowDx());
                stmt.bindDouble(9, value.getShadowDy());
                stmt.bindLong(10, value.getGradient());
            }
        };
        this.__deletionAdapterOfBirthdayReminder = new EntityDeletionOrUpdateAdapter<BirthdayReminder>(__db) {
            @Override
            public String createQuery() {
                // Removes the reminder whose birthId matches. A reminder object with an id that no
                // row has deletes nothing and raises no error.
                return "DELETE FROM `birthday_reminder` WHERE `birthId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayReminder value) {
                // Only the id is bound, so callers can pass a reminder with other fields empty.
                stmt.bindLong(1, value.getBirthId());
            }
        };
        this.__deletionAdapterOfBirthdayMusic = new EntityDeletionOrUpdateAdapter<BirthdayMusic>(__db) {
            @Override
            public String createQuery() {
                // Music rows are deleted by their own birth_music_id, not by music_id.
                return "DELETE FROM `birthday_musics` WHERE `birth_music_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayMusic value) {
                stmt.bindLong(1, value.getBirthMusicId());
            }
        };
        this.__updateAdapterOfBirthdayReminder = new EntityDeletionOrUpdateAdapter<BirthdayReminder>(__db) {
            @Override
            public String createQuery() {
                // birthId is both set and used in the WHERE clause. Since both come from the same
                // getter, the key never changes through this update.
                return "UPDATE OR ABORT `birthday_reminder` SET `birthId` = ?,`birthName` = ?,`birthDate` = ?,`birthMonth` = ?,`birthDay` = ?,`birthYear` = ?,`birthMsg` = ?,`birthNotify` = ?,`bitmapPhoto` = ?,`birthGender` = ?,`birthleftDays` = ?,`birthPreDaysNotify` = ?,`birthNotifyTime` = ? WHERE `birthId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayReminder value) {
                stmt.bindLong(1, value.getBirthId());
                if (value.getBirthName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getBirthName());
                }
                if (value.getBirthDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBirthDate());
                }
                if (value.getBirthMonth() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getBirthMonth());
                }
                if (value.getBirthDay() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getBirthDay());
                }
                if (value.getBirthYear() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBirthYear());
                }
                if (value.getBirthMsg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBirthMsg());
                }
                final int _tmp;
                _tmp = value.isBirthNotify() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The photo goes through the same converter as on insert, so an update with a null
                // photo clears the stored blob.
                final byte[] _tmp_1 = __bitmapConverter.toByteArray(value.getBitmapPhoto());
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindBlob(9, _tmp_1);
                }
                final int _tmp_2;
                _tmp_2 = value.isBirthGender() ? 1 : 0;
                stmt.bindLong(10, _tmp_2);
                stmt.bindLong(11, value.getBirthLeftDays());
                stmt.bindLong(12, value.getBirthPreDaysNotify());
                if (value.getBirthNotifyTime() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBirthNotifyTime());
                }
                // Argument 14 is the WHERE key and must equal argument 1. Otherwise the statement
                // would move the row to a new key.
                stmt.bindLong(14, value.getBirthId());
            }
        };
        this.__updateAdapterOfBirthdayMusic = new EntityDeletionOrUpdateAdapter<BirthdayMusic>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as a clash on a unique column, throw
                // instead of partly applying.
                return "UPDATE OR ABORT `birthday_musics` SET `birth_music_id` = ?,`music_id` = ?,`music_name` = ?,`music_size` = ?,`music_category` = ?,`music_lock` = ?,`music_raw_id` = ?,`music_duration` = ?,`music_path` = ?,`isFav` = ? WHERE `birth_music_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BirthdayMusic value) {
                stmt.bindLong(1, value.getBirthMusicId());
                stmt.bindLong(2, value.getMusicId());
                if (value.getMusicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMusicName());
                }
                stmt.bindLong(4, value.getMusicSize());
                if (value.getMusicCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getMusicCategory());
                }
                final int _tmp;
                _tmp = value.isMusicLock() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getMusicRawId());
                stmt.bindLong(8, value.getMusicDuration());
                if (value.getMusicPath() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMusicPath());
                }
                final int _tmp_1;
                _tmp_1 = value.isFav() ? 1 : 0;
                stmt.bindLong(10, _tmp_1);
                // Argument 11 is the WHERE key, taken from the same id as argument 1.
                stmt.bindLong(11, value.getBirthMusicId());
            }
        };
    }

    @Override
    public void insertPhoto(final PhotoOnCake photoOnCake) {
        // Room check that this blocking call is not made from inside a coroutine-suspending
        // transaction, where it could deadlock.
        __db.assertNotSuspendingTransaction();
        // Each write opens its own transaction. A call made while the caller already holds a
        // transaction nests inside it and commits only with the outer one.
        __db.beginTransaction();
        try {
            __insertionAdapterOfPhotoOnCake.insert(photoOnCake);
            // Marked successful only after the insert returns. If the insert throws,
            // endTransaction in finally rolls the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertReminder(final BirthdayReminder reminder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // With OR ABORT, a duplicate key here throws a constraint exception out of this
            // method, and nothing is written.
            __insertionAdapterOfBirthdayReminder.insert(reminder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertNameOnCake(final NameOnCake nameOnCake) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A clashing name is ignored by the SQL, so this call returns normally whether or not
            // a row was added.
            __insertionAdapterOfNameOnCake.insert(nameOnCake);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSticker(final BirthdaySticker sticker) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Like names, a sticker that clashes with an existing row is dropped without any
            // signal to the caller.
            __insertionAdapterOfBirthdaySticker.insert(sticker);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertGif(final BirthdayGif gif) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Gif inserts report nothing back, so callers cannot tell an ignored clash from a new
            // row.
            __insertionAdapterOfBirthdayGif.insert(gif);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insertMusic(final BirthdayMusic music) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rowid of the new row. When OR IGNORE skips a clashing row, the Android
            // insert call returns -1 instead.
            long id = __insertionAdapterOfBirthdayMusic.insertAndReturnId(music);
            __db.setTransactionSuccessful();
            // The id is returned from inside try, but finally still ends the transaction, which
            // commits because it was marked successful.
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCake(final Cake cake) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // OR REPLACE means this acts as insert-or-overwrite by cake id. A replaced cake keeps
            // no old values.
            __insertionAdapterOfCake.insert(cake);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertTextSpace(final TextLayer textSpace) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Text layers saved with id 0 gain a new row each time. Callers that want to edit a
            // layer in place must pass its stored id.
            __insertionAdapterOfTextLayer.insert(textSpace);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertText(final FontStyle text) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Inserting a font style with an id already in use replaces that style for every text
            // space whose text_id points at it.
            __insertionAdapterOfFontStyle.insert(text);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertStroke(final Stroke stroke) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Strokes are keyed by their own id. Many strokes may share one text_id, and the cake
            // loader groups them by it.
            __insertionAdapterOfStroke.insert(stroke);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteReminder(final BirthdayReminder reminder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, but this method discards it. Zero rows is
            // not an error.
            __deletionAdapterOfBirthdayReminder.handle(reminder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateReminder(final BirthdayReminder reminder) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Rows are matched by birthId. A reminder not yet stored updates nothing, and no
            // insert happens.
            __updateAdapterOfBirthdayReminder.handle(reminder);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateMusic(final BirthdayMusic music) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Matched by birth_music_id. Toggling fields such as isFav is saved by passing the
            // whole object back.
            __updateAdapterOfBirthdayMusic.handle(music);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<PhotoOnCake> getAllPhotos() {
        // Reads every stored photo, in the order SQLite returns rows, since there is no ORDER BY.
        final String _sql = "SELECT * FROM photo_on_cake";
        // acquire takes a query object from Room's shared pool, sized for zero arguments. It must
        // be released exactly once, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, with no in-memory copy, because it is walked
        // only once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up the index of each column by name. A column missing from the table makes
            // getColumnIndexOrThrow throw, instead of reading the wrong column.
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_id");
            final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
            final int _cursorIndexOfPhotoXAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_x_axis");
            final int _cursorIndexOfPhotoYAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_y_axis");
            final int _cursorIndexOfIsCakeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "isCakeLock");
            final int _cursorIndexOfIsLockAdShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isLockAdShown");
            // The list is pre-sized to the row count. An empty table gives an empty list, never
            // null.
            final List<PhotoOnCake> _result = new ArrayList<PhotoOnCake>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PhotoOnCake _item;
                final String _tmpPhotoName;
                _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
                final float _tmpPhotoXAxis;
                _tmpPhotoXAxis = _cursor.getFloat(_cursorIndexOfPhotoXAxis);
                final float _tmpPhotoYAxis;
                _tmpPhotoYAxis = _cursor.getFloat(_cursorIndexOfPhotoYAxis);
                final boolean _tmpIsCakeLock;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsCakeLock);
                // Any nonzero integer counts as true. A NULL column reads as 0 through getInt and
                // so becomes false.
                _tmpIsCakeLock = _tmp != 0;
                final boolean _tmpIsLockAdShown;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLockAdShown);
                _tmpIsLockAdShown = _tmp_1 != 0;
                // The photo is built through its constructor without an id. The id is then set by
                // the setter, because the constructor does not take it.
                _item = new PhotoOnCake(_tmpPhotoName,_tmpPhotoXAxis,_tmpPhotoYAxis,_tmpIsCakeLock,_tmpIsLockAdShown);
                final int _tmpPhotoId;
                _tmpPhotoId = _cursor.getInt(_cursorIndexOfPhotoId);
                _item.setPhotoId(_tmpPhotoId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query run even if mapping throws, so the
            // pool entry is always given back.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<NameOnCake> getAllNameOnCake() {
        // SQLite table names are case-insensitive, so this reads the same name_on_cake table the
        // insert writes to.
        final String _sql = "SELECT * FROM NAME_ON_CAKE";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCakeId = CursorUtil.getColumnIndexOrThrow(_cursor, "cakeId");
            final int _cursorIndexOfCakeName = CursorUtil.getColumnIndexOrThrow(_cursor, "cakeName");
            final int _cursorIndexOfCakeLock = CursorUtil.getColumnIndexOrThrow(_cursor, "cakeLock");
            final int _cursorIndexOfCakeLockAd = CursorUtil.getColumnIndexOrThrow(_cursor, "cakeLockAd");
            final List<NameOnCake> _result = new ArrayList<NameOnCake>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NameOnCake _item;
                // Name rows are built with the no-argument constructor and filled one setter at a
                // time, in the same column order as the lookups above.
                _item = new NameOnCake();
                final int _tmpCakeId;
                _tmpCakeId = _cursor.getInt(_cursorIndexOfCakeId);
                _item.setCakeId(_tmpCakeId);
                final String _tmpCakeName;
                _tmpCakeName = _cursor.getString(_cursorIndexOfCakeName);
                _item.setCakeName(_tmpCakeName);
                final boolean _tmpCakeLock;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfCakeLock);
                // Stored 0 or 1 values become booleans by testing for nonzero.
                _tmpCakeLock = _tmp != 0;
                _item.setCakeLock(_tmpCakeLock);
                final boolean _tmpCakeLockAd;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfCakeLockAd);
                _tmpCakeLockAd = _tmp_1 != 0;
                _item.setCakeLockAd(_tmpCakeLockAd);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BirthdaySticker> getAllStickers() {
        // Returns all sticker rows. The mapping mirrors the gif and name loaders: id, name and two
        // lock flags.
        final String _sql = "SELECT * FROM BIRTHDAY_STICKERS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfStkrId = CursorUtil.getColumnIndexOrThrow(_cursor, "stkrId");
            final int _cursorIndexOfStkrName = CursorUtil.getColumnIndexOrThrow(_cursor, "stkrName");
            final int _cursorIndexOfStkrLock = CursorUtil.getColumnIndexOrThrow(_cursor, "stkrLock");
            final int _cursorIndexOfStkrLockAd = CursorUtil.getColumnIndexOrThrow(_cursor, "stkrLockAd");
            final List<BirthdaySticker> _result = new ArrayList<BirthdaySticker>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BirthdaySticker _item;
                _item = new BirthdaySticker();
                final int _tmpStkrId;
                // getInt reads the key as a Java int, so ids beyond the int range would not
                // survive the read.
                _tmpStkrId = _cursor.getInt(_cursorIndexOfStkrId);
                _item.setStkrId(_tmpStkrId);
                final String _tmpStkrName;
                _tmpStkrName = _cursor.getString(_cursorIndexOfStkrName);
                _item.setStkrName(_tmpStkrName);
                final boolean _tmpStkrLock;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfStkrLock);
                _tmpStkrLock = _tmp != 0;
                _item.setStkrLock(_tmpStkrLock);
                final boolean _tmpStkrLockAd;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStkrLockAd);
                _tmpStkrLockAd = _tmp_1 != 0;
                _item.setStkrLockAd(_tmpStkrLockAd);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BirthdayGif> getAllGifs() {
        // Loads every gif row with no filtering. Locked and unlocked gifs are both returned, and
        // callers check the flags.
        final String _sql = "SELECT * FROM BIRTHDAY_GIFS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGifId = CursorUtil.getColumnIndexOrThrow(_cursor, "gifId");
            final int _cursorIndexOfGifName = CursorUtil.getColumnIndexOrThrow(_cursor, "gifName");
            final int _cursorIndexOfGifLock = CursorUtil.getColumnIndexOrThrow(_cursor, "gifLock");
            final int _cursorIndexOfGifLockAd = CursorUtil.getColumnIndexOrThrow(_cursor, "gifLockAd");
            final List<BirthdayGif> _result = new ArrayList<BirthdayGif>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BirthdayGif _item;
                _item = new BirthdayGif();
                final int _tmpGifId;
                _tmpGifId = _cursor.getInt(_cursorIndexOfGifId);
                _item.setGifId(_tmpGifId);
                final String _tmpGifName;
                _tmpGifName = _cursor.getString(_cursorIndexOfGifName);
                _item.setGifName(_tmpGifName);
                final boolean _tmpGifLock;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGifLock);
                _tmpGifLock = _tmp != 0;
                _item.setGifLock(_tmpGifLock);
                final boolean _tmpGifLockAd;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfGifLockAd);
                _tmpGifLockAd = _tmp_1 != 0;
                _item.setGifLockAd(_tmpGifLockAd);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads all music rows, each with its ten stored columns.
     */
    @Override
    public List<BirthdayMusic> getAllMusics() {
        final String _sql = "SELECT * FROM BIRTHDAY_MUSICS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBirthMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_music_id");
            final int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_id");
            final int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "music_name");
            final int _cursorIndexOfMusicSize = CursorUtil.getColumnIndexOrThrow(_cursor, "music_size");
            final int _cursorIndexOfMusicCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "music_category");
            final int _cursorIndexOfMusicLock = CursorUtil.getColumnIndexOrThrow(_cursor, "music_lock");
            final int _cursorIndexOfMusicRawId = CursorUtil.getColumnIndexOrThrow(_cursor, "music_raw_id");
            final int _cursorIndexOfMusicDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "music_duration");
            final int _cursorIndexOfMusicPath = CursorUtil.getColumnIndexOrThrow(_cursor, "music_path");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
            final List<BirthdayMusic> _result = new ArrayList<BirthdayMusic>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BirthdayMusic _item;
                _item = new BirthdayMusic();
                final int _tmpBirthMusicId;
                _tmpBirthMusicId = _cursor.getInt(_cursorIndexOfBirthMusicId);
                _item.setBirthMusicId(_tmpBirthMusicId);
                final int _tmpMusicId;
                _tmpMusicId = _cursor.getInt(_cursorIndexOfMusicId);
                _item.setMusicId(_tmpMusicId);
                final String _tmpMusicName;
                _tmpMusicName = _cursor.getString(_cursorIndexOfMusicName);
                _item.setMusicName(_tmpMusicName);
                final long _tmpMusicSize;
                // Size and duration are read as long, matching how they were bound.
                _tmpMusicSize = _cursor.getLong(_cursorIndexOfMusicSize);
                _item.setMusicSize(_tmpMusicSize);
                final String _tmpMusicCategory;
                _tmpMusicCategory = _cursor.getString(_cursorIndexOfMusicCategory);
                _item.setMusicCategory(_tmpMusicCategory);
                final boolean _tmpMusicLock;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMusicLock);
                _tmpMusicLock = _tmp != 0;
                _item.setMusicLock(_tmpMusicLock);
                final int _tmpMusicRawId;
                _tmpMusicRawId = _cursor.getInt(_cursorIndexOfMusicRawId);
                _item.setMusicRawId(_tmpMusicRawId);
                final long _tmpMusicDuration;
                _tmpMusicDuration = _cursor.getLong(_cursorIndexOfMusicDuration);
                _item.setMusicDuration(_tmpMusicDuration);
                final String _tmpMusicPath;
                _tmpMusicPath = _cursor.getString(_cursorIndexOfMusicPath);
                _item.setMusicPath(_tmpMusicPath);
                final boolean _tmpIsFav;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFav);
                _tmpIsFav = _tmp_1 != 0;
                // isFav is stored as 0 or 1 and restored through setFav.
                _item.setFav(_tmpIsFav);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getMusicCategories() {
        // DISTINCT returns each category once. Rows whose category is NULL add a single null entry
        // to the list.
        final String _sql = "SELECT DISTINCT music_category FROM BIRTHDAY_MUSICS";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // The result has one column, so index 0 is read directly with no name lookup.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countCakes() {
        // COUNT(*) always yields exactly one row, holding 0 for an empty table.
        final String _sql = "SELECT COUNT(*) FROM cakes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The fallback to 0 only matters if the cursor comes back with no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Builds each cake with all its text spaces, and each text space with its font style and
     * strokes, from four tables.
     */
    @Override
    public List<CakeWithTexts> getAllCakes() {
        final String _sql = "SELECT * FROM cakes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // A transaction keeps the cakes query and the following relation queries on one snapshot,
        // so a concurrent write cannot split a cake from its texts.
        __db.beginTransaction();
        try {
            // true lets Room copy the cursor into memory when it spans more than one window. The
            // cursor is walked twice, with the relation queries run in between.
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCakePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cakePath");
                final int _cursorIndexOfCakeThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "cakeThumbPath");
                // Maps each cake id to the list that will receive its text spaces. The relation
                // loader fills these same list objects.
                final LongSparseArray<ArrayList<TextSpaceWithDetails>> _collectionTexts = new LongSparseArray<ArrayList<TextSpaceWithDetails>>();
                while (_cursor.moveToNext()) {
                    // A NULL id gets no entry. That cake's texts become an empty list further
                    // down.
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
                        ArrayList<TextSpaceWithDetails> _tmpTextsCollection = _collectionTexts.get(_tmpKey);
                        // Several rows with the same id share one list, so duplicates never create
                        // a second entry.
                        if (_tmpTextsCollection == null) {
                            _tmpTextsCollection = new ArrayList<TextSpaceWithDetails>();
                            _collectionTexts.put(_tmpKey, _tmpTextsCollection);
                        }
                    }
                }
                // Rewinds to before the first row so the second pass, run after the relations are
                // loaded, starts from the top.
                _cursor.moveToPosition(-1);
                // Fills every list in the map with the text spaces whose cake_id matches its key.
                // Keys with no text spaces keep their empty list.
                __fetchRelationshipTextSpaces(_collectionTexts);
                final List<CakeWithTexts> _result = new ArrayList<CakeWithTexts>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final CakeWithTexts _item;
                    final Cake _tmpCake;
                    // A Cake is built unless all three of its columns are NULL. A row with only
                    // some columns NULL still yields a Cake with those fields null or 0.
                    if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfCakePath) && _cursor.isNull(_cursorIndexOfCakeThumbPath))) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCakePath;
                        _tmpCakePath = _cursor.getString(_cursorIndexOfCakePath);
                        final String _tmpCakeThumbPath;
                        _tmpCakeThumbPath = _cursor.getString(_cursorIndexOfCakeThumbPath);
                        _tmpCake = new Cake(_tmpId,_tmpCakePath,_tmpCakeThumbPath);
                    } else {
                        _tmpCake = null;
                    }
                    final ArrayList<TextSpaceWithDetails> _tmpTextsCollection_1;
                    if (!_cursor.isNull(_cursorIndexOfId)) {
                        final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                        // Looks up the list filled by the relation loader for this cake id.
                        _tmpTextsCollection_1 = _collectionTexts.get(_tmpKey_1);
                    } else {
                        _tmpTextsCollection_1 = null;
                    }
                    _item = new CakeWithTexts();
                    _item.cake = _tmpCake;
                    // A row with a NULL id has no list, so it gets a fresh empty one. Callers
                    // never see null texts.
                    if (_tmpTextsCollection_1 == null) {
                        _item.texts = new ArrayList<TextSpaceWithDetails>();
                    } else {
                        _item.texts = _tmpTextsCollection_1;
                    }
                    _result.add(_item);
                }
                // Only marked successful after all rows are mapped. An exception during mapping
                // rolls back the read-only transaction, which changes nothing.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<BirthdayReminder>> getUpcomingRemindersLive(final String today,
                                                                     final String thisYear, final String nextYear) {
        // For each reminder, dif is the number of days from today to the birthday in thisYear. If
        // that date has already passed, it is the number of days to the birthday in nextYear
        // instead. Sorting by dif puts the nearest birthday first.
        final String _sql = "SELECT *, case WHEN((jULIANDAY(? || '-' || birthMonth || '-'|| birthDay ) - jULIANDAY(?)) >= 0 ) THEN (jULIANDAY(? || '-'|| birthMonth || '-' || birthDay)-jULIANDAY(?)) ELSE  (jULIANDAY(? || '-'|| birthMonth || '-'|| birthDay)-jULIANDAY(?)) END as dif FROM BIRTHDAY_REMINDER ORDER by dif";
        // Six placeholders, bound in SQL order as thisYear, today, thisYear, today, nextYear,
        // today. The same three strings are reused across them.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        // Example: a birthday two days after today gives 2 in the WHEN test, so dif is 2. A
        // birthday one day before today gives -1 there, so dif is taken from nextYear, about 364
        // or 365.
        int _argIndex = 1;
        // A null year or today is bound as NULL, which makes julianday and dif NULL for every row.
        // Rows then come back in no defined dif order.
        if (thisYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, thisYear);
        }
        _argIndex = 2;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        _argIndex = 3;
        if (thisYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, thisYear);
        }
        _argIndex = 4;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        _argIndex = 5;
        if (nextYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nextYear);
        }
        _argIndex = 6;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        // The LiveData re-runs the callable while it has active observers and the reminder table
        // is changed through this database. Room's invalidation tracker signals those changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BIRTHDAY_REMINDER"}, false, new Callable<List<BirthdayReminder>>() {
            @Override
            public List<BirthdayReminder> call() throws Exception {
                // The same bound statement is run again on every refresh. That is why it is not
                // released after each run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the reminder columns are mapped. The extra dif column from the query is
                    // read by nothing and only affects the order.
                    final int _cursorIndexOfBirthId = CursorUtil.getColumnIndexOrThrow(_cursor, "birthId");
                    final int _cursorIndexOfBirthName = CursorUtil.getColumnIndexOrThrow(_cursor, "birthName");
                    final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
                    final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
                    final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
                    final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
                    final int _cursorIndexOfBirthMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMsg");
                    final int _cursorIndexOfBirthNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotify");
                    final int _cursorIndexOfBitmapPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPhoto");
                    final int _cursorIndexOfBirthGender = CursorUtil.getColumnIndexOrThrow(_cursor, "birthGender");
                    final int _cursorIndexOfBirthLeftDays = CursorUtil.getColumnIndexOrThrow(_cursor, "birthleftDays");
                    final int _cursorIndexOfBirthPreDaysNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthPreDaysNotify");
                    final int _cursorIndexOfBirthNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotifyTime");
                    // The list keeps the order of the cursor, nearest upcoming birthday first.
                    final List<BirthdayReminder> _result = new ArrayList<BirthdayReminder>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BirthdayReminder _item;
                        _item = new BirthdayReminder();
                        final int _tmpBirthId;
                        _tmpBirthId = _cursor.getInt(_cursorIndexOfBirthId);
                        _item.setBirthId(_tmpBirthId);
                        final String _tmpBirthName;
                        _tmpBirthName = _cursor.getString(_cursorIndexOfBirthName);
                        _item.setBirthName(_tmpBirthName);
                        final String _tmpBirthDate;
                        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                        _item.setBirthDate(_tmpBirthDate);
                        final String _tmpBirthMonth;
                        _tmpBirthMonth = _cursor.getString(_cursorIndexOfBirthMonth);
                        _item.setBirthMonth(_tmpBirthMonth);
                        final String _tmpBirthDay;
                        _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
                        _item.setBirthDay(_tmpBirthDay);
                        final String _tmpBirthYear;
                        _tmpBirthYear = _cursor.getString(_cursorIndexOfBirthYear);
                        _item.setBirthYear(_tmpBirthYear);
                        final String _tmpBirthMsg;
                        _tmpBirthMsg = _cursor.getString(_cursorIndexOfBirthMsg);
                        _item.setBirthMsg(_tmpBirthMsg);
                        final boolean _tmpBirthNotify;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfBirthNotify);
                        _tmpBirthNotify = _tmp != 0;
                        _item.setBirthNotify(_tmpBirthNotify);
                        final Bitmap _tmpBitmapPhoto;
                        final byte[] _tmp_1 = _cursor.getBlob(_cursorIndexOfBitmapPhoto);
                        // The blob becomes a Bitmap through the shared converter. What a NULL blob
                        // turns into is up to the converter.
                        _tmpBitmapPhoto = __bitmapConverter.toBitmap(_tmp_1);
                        _item.setBitmapPhoto(_tmpBitmapPhoto);
                        final boolean _tmpBirthGender;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfBirthGender);
                        _tmpBirthGender = _tmp_2 != 0;
                        _item.setBirthGender(_tmpBirthGender);
                        final int _tmpBirthLeftDays;
                        _tmpBirthLeftDays = _cursor.getInt(_cursorIndexOfBirthLeftDays);
                        _item.setBirthLeftDays(_tmpBirthLeftDays);
                        final int _tmpBirthPreDaysNotify;
                        _tmpBirthPreDaysNotify = _cursor.getInt(_cursorIndexOfBirthPreDaysNotify);
                        _item.setBirthPreDaysNotify(_tmpBirthPreDaysNotify);
                        final String _tmpBirthNotifyTime;
                        _tmpBirthNotifyTime = _cursor.getString(_cursorIndexOfBirthNotifyTime);
                        _item.setBirthNotifyTime(_tmpBirthNotifyTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The pooled query must stay alive for later
                    // refreshes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is returned to the pool only when the callable is garbage-collected,
                // because the LiveData may run it any number of times before then.
                _statement.release();
            }
        });
    }

    @Override
    public List<BirthdayReminder> getUpcomingReminders(final String today, final String thisYear,
                                                       final String nextYear) {
        // Same ordering query as the LiveData version, run once on the calling thread and returned
        // as a plain list.
        final String _sql = "SELECT *, case WHEN((jULIANDAY(? || '-' || birthMonth || '-'|| birthDay ) - jULIANDAY(?)) >= 0 ) THEN (jULIANDAY(? || '-'|| birthMonth || '-' || birthDay)-jULIANDAY(?)) ELSE  (jULIANDAY(? || '-'|| birthMonth || '-'|| birthDay)-jULIANDAY(?)) END as dif FROM BIRTHDAY_REMINDER ORDER by dif";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        if (thisYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, thisYear);
        }
        _argIndex = 2;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        _argIndex = 3;
        if (thisYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, thisYear);
        }
        _argIndex = 4;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        _argIndex = 5;
        if (nextYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nextYear);
        }
        _argIndex = 6;
        if (today == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, today);
        }
        // Checked after binding but before touching the database, as in the other blocking reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBirthId = CursorUtil.getColumnIndexOrThrow(_cursor, "birthId");
            final int _cursorIndexOfBirthName = CursorUtil.getColumnIndexOrThrow(_cursor, "birthName");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
            final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
            final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
            final int _cursorIndexOfBirthMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMsg");
            final int _cursorIndexOfBirthNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotify");
            final int _cursorIndexOfBitmapPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPhoto");
            final int _cursorIndexOfBirthGender = CursorUtil.getColumnIndexOrThrow(_cursor, "birthGender");
            final int _cursorIndexOfBirthLeftDays = CursorUtil.getColumnIndexOrThrow(_cursor, "birthleftDays");
            final int _cursorIndexOfBirthPreDaysNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthPreDaysNotify");
            final int _cursorIndexOfBirthNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotifyTime");
            // Each call builds a new list. Later changes to the table are not reflected in it.
            final List<BirthdayReminder> _result = new ArrayList<BirthdayReminder>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BirthdayReminder _item;
                _item = new BirthdayReminder();
                final int _tmpBirthId;
                _tmpBirthId = _cursor.getInt(_cursorIndexOfBirthId);
                _item.setBirthId(_tmpBirthId);
                final String _tmpBirthName;
                _tmpBirthName = _cursor.getString(_cursorIndexOfBirthName);
                _item.setBirthName(_tmpBirthName);
                final String _tmpBirthDate;
                _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                _item.setBirthDate(_tmpBirthDate);
                final String _tmpBirthMonth;
                _tmpBirthMonth = _cursor.getString(_cursorIndexOfBirthMonth);
                _item.setBirthMonth(_tmpBirthMonth);
                final String _tmpBirthDay;
                _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
                _item.setBirthDay(_tmpBirthDay);
                final String _tmpBirthYear;
                _tmpBirthYear = _cursor.getString(_cursorIndexOfBirthYear);
                _item.setBirthYear(_tmpBirthYear);
                final String _tmpBirthMsg;
                _tmpBirthMsg = _cursor.getString(_cursorIndexOfBirthMsg);
                _item.setBirthMsg(_tmpBirthMsg);
                final boolean _tmpBirthNotify;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBirthNotify);
                _tmpBirthNotify = _tmp != 0;
                _item.setBirthNotify(_tmpBirthNotify);
                final Bitmap _tmpBitmapPhoto;
                final byte[] _tmp_1 = _cursor.getBlob(_cursorIndexOfBitmapPhoto);
                // Photo bytes are decoded for every row. Large stored photos make this list costly
                // to build.
                _tmpBitmapPhoto = __bitmapConverter.toBitmap(_tmp_1);
                _item.setBitmapPhoto(_tmpBitmapPhoto);
                final boolean _tmpBirthGender;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBirthGender);
                _tmpBirthGender = _tmp_2 != 0;
                _item.setBirthGender(_tmpBirthGender);
                final int _tmpBirthLeftDays;
                _tmpBirthLeftDays = _cursor.getInt(_cursorIndexOfBirthLeftDays);
                _item.setBirthLeftDays(_tmpBirthLeftDays);
                final int _tmpBirthPreDaysNotify;
                _tmpBirthPreDaysNotify = _cursor.getInt(_cursorIndexOfBirthPreDaysNotify);
                _item.setBirthPreDaysNotify(_tmpBirthPreDaysNotify);
                final String _tmpBirthNotifyTime;
                _tmpBirthNotifyTime = _cursor.getString(_cursorIndexOfBirthNotifyTime);
                _item.setBirthNotifyTime(_tmpBirthNotifyTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData version, the query is released right away, since it will not run
            // again.
            _statement.release();
        }
    }

    @Override
    public int countReminders() {
        // Counts every reminder row. There is no filter on notify flags or dates.
        final String _sql = "Select COUNT(*) FROM BIRTHDAY_REMINDER";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The single COUNT value sits in column 0 of the only row.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BirthdayReminder getReminderById(final int id) {
        // Looks up one reminder by its primary key.
        final String _sql = "SELECT * FROM BIRTHDAY_REMINDER WHERE birthId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int id is bound as a long. Room's statement binding has no separate int call.
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBirthId = CursorUtil.getColumnIndexOrThrow(_cursor, "birthId");
            final int _cursorIndexOfBirthName = CursorUtil.getColumnIndexOrThrow(_cursor, "birthName");
            final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
            final int _cursorIndexOfBirthMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMonth");
            final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
            final int _cursorIndexOfBirthYear = CursorUtil.getColumnIndexOrThrow(_cursor, "birthYear");
            final int _cursorIndexOfBirthMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "birthMsg");
            final int _cursorIndexOfBirthNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotify");
            final int _cursorIndexOfBitmapPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "bitmapPhoto");
            final int _cursorIndexOfBirthGender = CursorUtil.getColumnIndexOrThrow(_cursor, "birthGender");
            final int _cursorIndexOfBirthLeftDays = CursorUtil.getColumnIndexOrThrow(_cursor, "birthleftDays");
            final int _cursorIndexOfBirthPreDaysNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "birthPreDaysNotify");
            final int _cursorIndexOfBirthNotifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "birthNotifyTime");
            final BirthdayReminder _result;
            // Only the first row is read. Since birthId is the key used by update and delete, at
            // most one row is expected.
            if(_cursor.moveToFirst()) {
                _result = new BirthdayReminder();
                final int _tmpBirthId;
                _tmpBirthId = _cursor.getInt(_cursorIndexOfBirthId);
                _result.setBirthId(_tmpBirthId);
                final String _tmpBirthName;
                _tmpBirthName = _cursor.getString(_cursorIndexOfBirthName);
                _result.setBirthName(_tmpBirthName);
                final String _tmpBirthDate;
                _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
                _result.setBirthDate(_tmpBirthDate);
                final String _tmpBirthMonth;
                _tmpBirthMonth = _cursor.getString(_cursorIndexOfBirthMonth);
                _result.setBirthMonth(_tmpBirthMonth);
                final String _tmpBirthDay;
                _tmpBirthDay = _cursor.getString(_cursorIndexOfBirthDay);
                _result.setBirthDay(_tmpBirthDay);
                final String _tmpBirthYear;
                _tmpBirthYear = _cursor.getString(_cursorIndexOfBirthYear);
                _result.setBirthYear(_tmpBirthYear);
                final String _tmpBirthMsg;
                _tmpBirthMsg = _cursor.getString(_cursorIndexOfBirthMsg);
                _result.setBirthMsg(_tmpBirthMsg);
                final boolean _tmpBirthNotify;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBirthNotify);
                _tmpBirthNotify = _tmp != 0;
                _result.setBirthNotify(_tmpBirthNotify);
                final Bitmap _tmpBitmapPhoto;
                final byte[] _tmp_1 = _cursor.getBlob(_cursorIndexOfBitmapPhoto);
                _tmpBitmapPhoto = __bitmapConverter.toBitmap(_tmp_1);
                _result.setBitmapPhoto(_tmpBitmapPhoto);
                final boolean _tmpBirthGender;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfBirthGender);
                _tmpBirthGender = _tmp_2 != 0;
                _result.setBirthGender(_tmpBirthGender);
                final int _tmpBirthLeftDays;
                _tmpBirthLeftDays = _cursor.getInt(_cursorIndexOfBirthLeftDays);
                _result.setBirthLeftDays(_tmpBirthLeftDays);
                final int _tmpBirthPreDaysNotify;
                _tmpBirthPreDaysNotify = _cursor.getInt(_cursorIndexOfBirthPreDaysNotify);
                _result.setBirthPreDaysNotify(_tmpBirthPreDaysNotify);
                final String _tmpBirthNotifyTime;
                _tmpBirthNotifyTime = _cursor.getString(_cursorIndexOfBirthNotifyTime);
                _result.setBirthNotifyTime(_tmpBirthNotifyTime);
            } else {
                // No matching id returns null, so callers must check before use.
                _result=null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills each list in the map with the text spaces whose cake_id equals that list's key,
     * loading each space's font style and strokes first.
     */
    private void __fetchRelationshipTextSpaces(
            final LongSparseArray<ArrayList<TextSpaceWithDetails>> _map) {
        // An empty map would produce an IN () with no arguments, so it returns before building
        // SQL.
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bind arguments
        if (_map.size() > 999) {
            // Batches reuse the caller's list objects as values. Filling a batch fills the
            // caller's map directly, so no merge step is needed.
            LongSparseArray<ArrayList<TextSpaceWithDetails>> _tmpInnerMap = new LongSparseArray<ArrayList<TextSpaceWithDetails>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Example: 2500 keys go out as batches of 999, 999 and then 502 from the trailing
                // check below.
                if (_tmpIndex == 999) {
                    __fetchRelationshipTextSpaces(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<TextSpaceWithDetails>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipTextSpaces(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Builds an IN list with one placeholder per key. For example, three keys give "IN
        // (?,?,?)".
        _stringBuilder.append("SELECT `id`,`cake_id`,`text_id`,`positionX`,`positionY`,`textSize`,`rotation`,`scaling`,`textName` FROM `text_spaces` WHERE `cake_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in map order, from argument 1 to the map's size, matching the
        // placeholders just appended.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // true allows an in-memory copy, because this cursor is walked twice around the nested
        // font-style and stroke queries.
        final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cake_id");
            // With the key column absent, no row can be matched to a cake, so the lists stay
            // empty.
            if (_itemKeyIndex == -1) {
                return;
            }
            // Uses getColumnIndex, which returns -1 instead of throwing. Each field then falls
            // back to 0, 0.0 or null when its column is absent.
            final int _cursorIndexOfIdWithin = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfCakeIdWithin = CursorUtil.getColumnIndex(_cursor, "cake_id");
            final int _cursorIndexOfTextIdWithin = CursorUtil.getColumnIndex(_cursor, "text_id");
            final int _cursorIndexOfPositionXWithin = CursorUtil.getColumnIndex(_cursor, "positionX");
            final int _cursorIndexOfPositionYWithin = CursorUtil.getColumnIndex(_cursor, "positionY");
            final int _cursorIndexOfTextSizeWithin = CursorUtil.getColumnIndex(_cursor, "textSize");
            final int _cursorIndexOfRotationWithin = CursorUtil.getColumnIndex(_cursor, "rotation");
            final int _cursorIndexOfScalingWithin = CursorUtil.getColumnIndex(_cursor, "scaling");
            final int _cursorIndexOfTextNameWithin = CursorUtil.getColumnIndex(_cursor, "textName");
            final LongSparseArray<FontStyle> _collectionTexts = new LongSparseArray<FontStyle>();
            final LongSparseArray<ArrayList<Stroke>> _collectionStrokes = new LongSparseArray<ArrayList<Stroke>>();
            while (_cursor.moveToNext()) {
                // Records every text_id seen. The null value is a placeholder that the font-style
                // loader later replaces with the loaded style.
                if (!_cursor.isNull(_cursorIndexOfTextIdWithin)) {
                    final long _tmpKey = _cursor.getLong(_cursorIndexOfTextIdWithin);
                    _collectionTexts.put(_tmpKey, null);
                }
                // Also gives each text_id its own empty stroke list. Text spaces that share a
                // text_id share that list and its strokes.
                if (!_cursor.isNull(_cursorIndexOfTextIdWithin)) {
                    final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfTextIdWithin);
                    ArrayList<Stroke> _tmpStrokesCollection = _collectionStrokes.get(_tmpKey_1);
                    if (_tmpStrokesCollection == null) {
                        _tmpStrokesCollection = new ArrayList<Stroke>();
                        _collectionStrokes.put(_tmpKey_1, _tmpStrokesCollection);
                    }
                }
            }
            // Rewinds so the second pass sees every row again, after both nested loads are done.
            _cursor.moveToPosition(-1);
            // The order of these two loads does not matter, since each fills its own map. Both
            // must finish before the second pass reads them.
            __fetchRelationshipTexts(_collectionTexts);
            __fetchRelationshipStrokes(_collectionStrokes);
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
                    // Rows whose cake_id is not in this batch's map are skipped. With batching,
                    // that keeps each batch to its own keys.
                    final ArrayList<TextSpaceWithDetails> _tmpRelation = _map.get(_tmpKey_2);
                    if (_tmpRelation != null) {
                        final TextLayer _item_1;
                        // A TextLayer is made unless every column is missing or NULL. A partly
                        // NULL row still becomes a layer with default values.
                        if (!((_cursorIndexOfIdWithin == -1 || _cursor.isNull(_cursorIndexOfIdWithin)) && (_cursorIndexOfCakeIdWithin == -1 || _cursor.isNull(_cursorIndexOfCakeIdWithin)) && (_cursorIndexOfTextIdWithin == -1 || _cursor.isNull(_cursorIndexOfTextIdWithin)) && (_cursorIndexOfPositionXWithin == -1 || _cursor.isNull(_cursorIndexOfPositionXWithin)) && (_cursorIndexOfPositionYWithin == -1 || _cursor.isNull(_cursorIndexOfPositionYWithin)) && (_cursorIndexOfTextSizeWithin == -1 || _cursor.isNull(_cursorIndexOfTextSizeWithin)) && (_cursorIndexOfRotationWithin == -1 || _cursor.isNull(_cursorIndexOfRotationWithin)) && (_cursorIndexOfScalingWithin == -1 || _cursor.isNull(_cursorIndexOfScalingWithin)) && (_cursorIndexOfTextNameWithin == -1 || _cursor.isNull(_cursorIndexOfTextNameWithin)))) {
                            final int _tmpCakeId;
                            _tmpCakeId = _cursorIndexOfCakeIdWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfCakeIdWithin);
                            final int _tmpTextId;
                            _tmpTextId = _cursorIndexOfTextIdWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfTextIdWithin);
                            final float _tmpPositionX;
                            _tmpPositionX = _cursorIndexOfPositionXWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfPositionXWithin);
                            final float _tmpPositionY;
                            _tmpPositionY = _cursorIndexOfPositionYWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfPositionYWithin);
                            final float _tmpTextSize;
                            _tmpTextSize = _cursorIndexOfTextSizeWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfTextSizeWithin);
                            final float _tmpRotation;
                            _tmpRotation = _cursorIndexOfRotationWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfRotationWithin);
                            final float _tmpScaling;
                            _tmpScaling = _cursorIndexOfScalingWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfScalingWithin);
                            final String _tmpTextName;
                            _tmpTextName = _cursorIndexOfTextNameWithin == -1 ? null : _cursor.getString(_cursorIndexOfTextNameWithin);
                            // The constructor takes no id, so the id is set afterwards, and only
                            // when the id column is present.
                            _item_1 = new TextLayer(_tmpTextId,_tmpCakeId,_tmpTextName,_tmpPositionX,_tmpPositionY,_tmpTextSize,_tmpRotation,_tmpScaling);
                            if (_cursorIndexOfIdWithin != -1) {
                                final int _tmpId;
                                _tmpId = _cursor.getInt(_cursorIndexOfIdWithin);
                                _item_1.setId(_tmpId);
                            }
                        } else {
                            _item_1 = null;
                        }
                        final FontStyle _tmpText_1;
                        if (!_cursor.isNull(_cursorIndexOfTextIdWithin)) {
                            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfTextIdWithin);
                            // The style loaded for this text_id. It stays null if no texts row has
                            // that id.
                            _tmpText_1 = _collectionTexts.get(_tmpKey_3);
                        } else {
                            _tmpText_1 = null;
                        }
                        final ArrayList<Stroke> _tmpStrokesCollection_1;
                        if (!_cursor.isNull(_cursorIndexOfTextIdWithin)) {
                            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfTextIdWithin);
                            _tmpStrokesCollection_1 = _collectionStrokes.get(_tmpKey_4);
                        } else {
                            _tmpStrokesCollection_1 = null;
                        }
                        ArrayList<Stroke> _tmpStrokes_1 = _tmpStrokesCollection_1;
                        // Falls back to an empty list, so strokes is never null on the result.
                        if (_tmpStrokes_1 == null) {
                            _tmpStrokes_1 = new ArrayList<Stroke>();
                        }
                        final TextSpaceWithDetails _item_2 = new TextSpaceWithDetails();
                        _item_2.textLayer = _item_1;
                        _item_2.fontStyle = _tmpText_1;
                        _item_2.strokes = _tmpStrokes_1;
                        // Appends to the caller's list for this cake. Cakes with no text spaces
                        // keep an empty list.
                        _tmpRelation.add(_item_2);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each placeholder in the map with the texts row whose id is that key. Keys with no
     * matching row keep a null value.
     */
    private void __fetchRelationshipTexts(
            final LongSparseArray<FontStyle> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bind arguments; results are merged back
        if (_map.size() > 999) {
            LongSparseArray<FontStyle> _tmpInnerMap = new LongSparseArray<FontStyle>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Unlike the list-valued loaders, values here are replaced rather than filled in.
                // So each batch is copied back into the caller's map with putAll.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipTexts(_tmpInnerMap);
                    // Copies the loaded styles for this batch back over the caller's placeholders
                    // before the next batch starts.
                    _map.putAll(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<FontStyle>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipTexts(_tmpInnerMap);
                _map.putAll(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects only the four columns the FontStyle constructor needs, filtered to the keys
        // requested.
        _stringBuilder.append("SELECT `id`,`font`,`color`,`gradient` FROM `texts` WHERE `id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // false: this cursor is walked once, with no nested queries, so no copy is needed.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdWithin = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfFontWithin = CursorUtil.getColumnIndex(_cursor, "font");
            final int _cursorIndexOfColorWithin = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfGradientWithin = CursorUtil.getColumnIndex(_cursor, "gradient");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // containsKey also matches keys whose value is still the null placeholder.
                    // That is how requested ids are told apart from absent ones.
                    if (_map.containsKey(_tmpKey)) {
                        final FontStyle _item_1;
                        final String _tmpFont;
                        final String _tmpColor;
                        final int _tmpId;
                        _tmpId = _cursorIndexOfIdWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfIdWithin);
                        _tmpFont = _cursorIndexOfFontWithin == -1 ? null : _cursor.getString(_cursorIndexOfFontWithin);
                        _tmpColor = _cursorIndexOfColorWithin == -1 ? null : _cursor.getString(_cursorIndexOfColorWithin);
                        final int _tmpGradient;
                        _tmpGradient = _cursorIndexOfGradientWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfGradientWithin);
                        _item_1 = new FontStyle(_tmpId,_tmpFont,_tmpColor,_tmpGradient);
                        // Overwrites the placeholder. If two rows shared an id, the later row
                        // would win.
                        _map.put(_tmpKey, _item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each list in the map the strokes whose text_id equals that list's key.
     */
    private void __fetchRelationshipStrokes(
            final LongSparseArray<ArrayList<Stroke>> _map) {
        if (_map.isEmpty()) {
            return;
        }
        // Large key sets are split into batches of 999 bind arguments
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<Stroke>> _tmpInnerMap = new LongSparseArray<ArrayList<Stroke>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Batches hold the caller's own lists, so strokes added while loading a batch land
                // directly in the caller's map.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    __fetchRelationshipStrokes(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Stroke>>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipStrokes(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // One stroke query per batch covers every text id in it. Results are grouped in Java, not
        // in SQL.
        _stringBuilder.append("SELECT `id`,`text_id`,`strokeColor`,`strokeWidth`,`shadowColor`,`shadowWidth`,`shadowRadius`,`shadowDx`,`shadowDy`,`gradient` FROM `strokes` WHERE `text_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // text_id is the grouping key. If that column is missing, no stroke can be placed and
            // the method returns early.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "text_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdWithin = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfTextIdWithin = CursorUtil.getColumnIndex(_cursor, "text_id");
            final int _cursorIndexOfStrokeColorWithin = CursorUtil.getColumnIndex(_cursor, "strokeColor");
            final int _cursorIndexOfStrokeWidthWithin = CursorUtil.getColumnIndex(_cursor, "strokeWidth");
            final int _cursorIndexOfShadowColorWithin = CursorUtil.getColumnIndex(_cursor, "shadowColor");
            final int _cursorIndexOfShadowWidthWithin = CursorUtil.getColumnIndex(_cursor, "shadowWidth");
            final int _cursorIndexOfShadowRadiusWithin = CursorUtil.getColumnIndex(_cursor, "shadowRadius");
            final int _cursorIndexOfShadowDxWithin = CursorUtil.getColumnIndex(_cursor, "shadowDx");
            final int _cursorIndexOfShadowDyWithin = CursorUtil.getColumnIndex(_cursor, "shadowDy");
            final int _cursorIndexOfGradientWithin = CursorUtil.getColumnIndex(_cursor, "gradient");
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    // A stroke whose text_id was not requested finds no list and is skipped.
                    final ArrayList<Stroke> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Stroke _item_1;
                        final int _tmpTextId;
                        _tmpTextId = _cursorIndexOfTextIdWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfTextIdWithin);
                        final String _tmpStrokeColor;
                        _tmpStrokeColor = _cursorIndexOfStrokeColorWithin == -1 ? null : _cursor.getString(_cursorIndexOfStrokeColorWithin);
                        final float _tmpStrokeWidth;
                        _tmpStrokeWidth = _cursorIndexOfStrokeWidthWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfStrokeWidthWithin);
                        final String _tmpShadowColor;
                        _tmpShadowColor = _cursorIndexOfShadowColorWithin == -1 ? null : _cursor.getString(_cursorIndexOfShadowColorWithin);
                        final float _tmpShadowWidth;
                        _tmpShadowWidth = _cursorIndexOfShadowWidthWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfShadowWidthWithin);
                        final float _tmpShadowRadius;
                        _tmpShadowRadius = _cursorIndexOfShadowRadiusWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfShadowRadiusWithin);
                        final float _tmpShadowDx;
                        _tmpShadowDx = _cursorIndexOfShadowDxWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfShadowDxWithin);
                        final float _tmpShadowDy;
                        _tmpShadowDy = _cursorIndexOfShadowDyWithin == -1 ? 0.0F : _cursor.getFloat(_cursorIndexOfShadowDyWithin);
                        final int _tmpGradient;
                        _tmpGradient = _cursorIndexOfGradientWithin == -1 ? 0 : _cursor.getInt(_cursorIndexOfGradientWithin);
                        // The stroke's own id is not a constructor argument. It is set below when
                        // the id column exists.
                        _item_1 = new Stroke(_tmpTextId,_tmpStrokeColor,_tmpStrokeWidth,_tmpShadowColor,_tmpShadowWidth,_tmpShadowRadius,_tmpShadowDx,_tmpShadowDy,_tmpGradient);
                        if (_cursorIndexOfIdWithin != -1) {
                            final int _tmpId;
                            _tmpId = _cursor.getInt(_cursorIndexOfIdWithin);
                            _item_1.setId(_tmpId);
                        }
                        // Strokes are added in cursor order. With no ORDER BY, that order is
                        // whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
