/*
 * Implements the Room database behind ten tables of birthday, cake, sticker, GIF, music and
 * text-styling data. It hands out one shared DAO, can wipe every table, and gives Room an
 * invalidation tracker and an open helper. createOpenHelper wraps a RoomOpenHelper whose delegate
 * creates, drops and validates the schema at version 3, and runs any registered callbacks on
 * create, open and destructive migration. The same ten table names appear in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, so adding or
 * renaming a table means changing all five together, along with the hash strings passed to
 * RoomOpenHelper.
 */
package welnorel.birthday.videomaker.photoframe.db_opration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.birthday.dao.BirthdayDao;
import app.birthday.dao.BirthdayDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The concrete database Room instantiates for BirthdayDatabase. Room calls createOpenHelper and
 * createInvalidationTracker while the database is being built. Application code reaches the data
 * only through getBirthdayDao.
 */
public final class BirthdayDatabase_Impl extends BirthdayDatabase {
    /**
     * Holds the DAO once it exists; stays null until the first getBirthdayDao call. Being
     * volatile, a thread that reads it without taking the lock still sees a fully built
     * BirthdayDaoImpl, never a half-built one.
     */
    private volatile BirthdayDao _birthdayDao;

    /**
     * Returns one DAO instance per database object, created on first use with this database as its
     * owner. Every later call returns that same instance.
     */
    @Override
    public BirthdayDao getBirthdayDao() {
        // Fast path: once the field is set, callers return without locking at all.
        if (_birthdayDao != null) {
            return _birthdayDao;
        } else {
            // Locks on the database itself so that two threads arriving together with a null field
            // cannot each build their own DAO.
            synchronized(this) {
                // Checks the field a second time inside the lock. Another thread may have created
                // the DAO between the unlocked check and acquiring the lock, and replacing it
                // would hand different callers different instances.
                if(_birthdayDao == null) {
                    _birthdayDao = new BirthdayDaoImpl(this);
                }
                // Returns from inside the lock, so the value returned is the one this thread saw
                // under the lock.
                return _birthdayDao;
            }
        }
    }

    /**
     * Deletes every row from all ten tables in one transaction, then checkpoints the write-ahead
     * log and compacts the file. The tables themselves stay in place, so the schema and the stored
     * identity hash survive.
     */
    @Override
    public void clearAllTables() {
        // Room's guard against running this on the main thread: it throws there unless the
        // database was built to allow main-thread queries. The deletes and the VACUUM below can
        // take noticeable time on a large file.
        super.assertNotMainThread();
        // Fetches the writable connection up front, because the finally block needs it after
        // endTransaction to run the checkpoint and VACUUM on the same database.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Opens the transaction through RoomDatabase rather than directly on _db, so Room's
            // own bookkeeping, including invalidation tracking, sees the change.
            super.beginTransaction();
            // Each DELETE without a WHERE clause removes all rows. AUTOINCREMENT counters in
            // sqlite_sequence are not reset by these statements, so new rows in those tables keep
            // counting up from the old highest id.
            _db.execSQL("DELETE FROM `photo_on_cake`");
            _db.execSQL("DELETE FROM `birthday_reminder`");
            _db.execSQL("DELETE FROM `name_on_cake`");
            _db.execSQL("DELETE FROM `birthday_stickers`");
            _db.execSQL("DELETE FROM `birthday_gifs`");
            _db.execSQL("DELETE FROM `birthday_musics`");
            _db.execSQL("DELETE FROM `cakes`");
            _db.execSQL("DELETE FROM `text_spaces`");
            _db.execSQL("DELETE FROM `texts`");
            _db.execSQL("DELETE FROM `strokes`");
            // Marks success only after all ten deletes have run. If any DELETE throws, this line
            // is skipped, endTransaction rolls every table back, and the exception still
            // propagates once the finally block finishes.
            super.setTransactionSuccessful();
        } finally {
            // Commits or rolls back depending on whether setTransactionSuccessful was reached.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction. If this method was called while an
            // outer transaction is still active, inTransaction is true and the compaction is
            // skipped rather than failing.
            if (!_db.inTransaction()) {
                // Rebuilds the database file so that the pages freed by the deletes are returned
                // and the file shrinks.
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that Room uses to tell observers when any of the ten listed tables
     * changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Left empty because none of the tables has shadow tables for the tracker to map back to a
        // parent table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Left empty because the schema defines no database views whose underlying tables would
        // need mapping.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only tables named here are tracked, so a new table must be added to this list too, or
        // writes to it will not notify observers.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "photo_on_cake","birthday_reminder","name_on_cake","birthday_stickers","birthday_gifs","birthday_musics","cakes","text_spaces","texts","strokes");
    }

    /**
     * Builds the SupportSQLiteOpenHelper for the configured database file. The delegate inside
     * tells Room how to create, drop, validate and react to opening the schema at version 3.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 is the schema version. When a file holding an older version is opened, Room runs
        // the configured migrations or, if destructive fallback is allowed, calls dropAllTables
        // followed by createAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            // Creates all ten tables, their unique indexes and Room's bookkeeping table for a
            // brand-new database. IF NOT EXISTS lets the statements run again after dropAllTables
            // without failing.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // photo_on_cake uses AUTOINCREMENT, so SQLite never reuses an id that was handed
                // out before, even after the row is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `photo_on_cake` (`photo_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `photo_name` TEXT, `photo_x_axis` REAL NOT NULL, `photo_y_axis` REAL NOT NULL, `isCakeLock` INTEGER NOT NULL, `isLockAdShown` INTEGER NOT NULL)");
                // The unique index rejects a second row with the same non-null photo_name. SQLite
                // treats NULLs as distinct, so several rows may still have a null photo_name.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_photo_on_cake_photo_name` ON `photo_on_cake` (`photo_name`)");
                // bitmapPhoto is stored as a BLOB inside the row. Its presence in each row makes
                // full-row reads of birthday_reminder larger than those of the other tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `birthday_reminder` (`birthId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `birthName` TEXT, `birthDate` TEXT, `birthMonth` TEXT, `birthDay` TEXT, `birthYear` TEXT, `birthMsg` TEXT, `birthNotify` INTEGER NOT NULL, `bitmapPhoto` BLOB, `birthGender` INTEGER NOT NULL, `birthleftDays` INTEGER NOT NULL, `birthPreDaysNotify` INTEGER NOT NULL, `birthNotifyTime` TEXT)");
                // name_on_cake, birthday_stickers and birthday_gifs share one shape: an
                // AUTOINCREMENT id, a nullable name that is unique when present, and two NOT NULL
                // integer columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `name_on_cake` (`cakeId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cakeName` TEXT, `cakeLock` INTEGER NOT NULL, `cakeLockAd` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_name_on_cake_cakeName` ON `name_on_cake` (`cakeName`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `birthday_stickers` (`stkrId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stkrName` TEXT, `stkrLock` INTEGER NOT NULL, `stkrLockAd` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_birthday_stickers_stkrName` ON `birthday_stickers` (`stkrName`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `birthday_gifs` (`gifId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gifName` TEXT, `gifLock` INTEGER NOT NULL, `gifLockAd` INTEGER NOT NULL)");
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_birthday_gifs_gifName` ON `birthday_gifs` (`gifName`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `birthday_musics` (`birth_music_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `music_id` INTEGER NOT NULL, `music_name` TEXT, `music_size` INTEGER NOT NULL, `music_category` TEXT, `music_lock` INTEGER NOT NULL, `music_raw_id` INTEGER NOT NULL, `music_duration` INTEGER NOT NULL, `music_path` TEXT, `isFav` INTEGER NOT NULL)");
                // The unique index spans the pair (music_id, music_name), so the same music_id may
                // appear twice as long as the names differ. A repeat of both values is rejected.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_birthday_musics_music_id_music_name` ON `birthday_musics` (`music_id`, `music_name`)");
                // Unlike most tables here, cakes declares its integer primary key without
                // AUTOINCREMENT. Validation below still expects id as the single primary-key
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `cakes` (`id` INTEGER NOT NULL, `cakePath` TEXT, `cakeThumbPath` TEXT, PRIMARY KEY(`id`))");
                // text_spaces refers to other rows through cake_id and text_id, but no foreign
                // keys are declared. The database does not stop these from pointing at ids that do
                // not exist.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `text_spaces` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cake_id` INTEGER NOT NULL, `text_id` INTEGER NOT NULL, `positionX` REAL NOT NULL, `positionY` REAL NOT NULL, `textSize` REAL NOT NULL, `rotation` REAL NOT NULL, `scaling` REAL NOT NULL, `textName` TEXT)");
                // texts, like cakes, uses a plain INTEGER primary key with no AUTOINCREMENT.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `texts` (`id` INTEGER NOT NULL, `font` TEXT, `color` TEXT, `gradient` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `strokes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text_id` INTEGER NOT NULL, `strokeColor` TEXT, `strokeWidth` REAL NOT NULL, `shadowColor` TEXT, `shadowWidth` REAL NOT NULL, `shadowRadius` REAL NOT NULL, `shadowDx` REAL NOT NULL, `shadowDy` REAL NOT NULL, `gradient` INTEGER NOT NULL)");
                // Room's bookkeeping table, which stores the schema identity hash that Room
                // compares when the file is opened later.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps exactly one row in the table. The hash
                // written here is the same first string passed to RoomOpenHelper below, so the two
                // must change together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f9dd8525b3d324f3d5e5a6d8ec31a7e')");
            }

            // Drops all ten tables and then notifies each registered callback through
            // onDestructiveMigration. Room uses this path when it discards the old schema instead
            // of migrating it, so all stored data is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `photo_on_cake`");
                _db.execSQL("DROP TABLE IF EXISTS `birthday_reminder`");
                _db.execSQL("DROP TABLE IF EXISTS `name_on_cake`");
                _db.execSQL("DROP TABLE IF EXISTS `birthday_stickers`");
                _db.execSQL("DROP TABLE IF EXISTS `birthday_gifs`");
                _db.execSQL("DROP TABLE IF EXISTS `birthday_musics`");
                _db.execSQL("DROP TABLE IF EXISTS `cakes`");
                _db.execSQL("DROP TABLE IF EXISTS `text_spaces`");
                _db.execSQL("DROP TABLE IF EXISTS `texts`");
                _db.execSQL("DROP TABLE IF EXISTS `strokes`");
                // mCallbacks stays null when no callbacks were registered on the builder, hence
                // the guard before looping.
                if (mCallbacks != null) {
                    // Indexed loop with the size read once. Callbacks run in the order they were
                    // registered.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a newly created database, giving registered callbacks
            // a chance to act on the new file, for example to seed rows.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs each time the database is opened, after creation or migration has finished.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on RoomDatabase before anything else, because the
                // invalidation tracker and the callbacks below rely on the database being usable.
                mDatabase = _db;
                // Sets up the invalidation tracker on this connection so that later writes to the
                // tracked tables notify observers. Callbacks run after this, so their writes are
                // tracked too.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migrations are applied.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers Room may have installed, so migration
                // statements run without them firing.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Intentionally empty: no full-text-search tables exist in this schema, so nothing
            // needs rebuilding after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares the live schema with the expected one, table by table, in a fixed order. It
            // returns a failure naming the first table that differs, with both descriptions, and
            // returns success only when all ten match. Room rejects the database on a failure,
            // typically by throwing IllegalStateException.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // The map capacity equals the column count, 6 here, and each table below follows
                // the same rule (13, 4, 4, 4, 10, 3, 9, 4, 10).
                final HashMap<String, TableInfo.Column> _columnsPhotoOnCake = new HashMap<String, TableInfo.Column>(6);
                // The Column arguments are: name, declared type, NOT NULL flag, position in the
                // primary key, default value, and origin. photo_id is the only column at position
                // 1, so it alone forms the key.
                _columnsPhotoOnCake.put("photo_id", new TableInfo.Column("photo_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // A nullable column is declared with NOT NULL false and key position 0. It must
                // stay nullable in the CREATE statement above, or validation will fail.
                _columnsPhotoOnCake.put("photo_name", new TableInfo.Column("photo_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoOnCake.put("photo_x_axis", new TableInfo.Column("photo_x_axis", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoOnCake.put("photo_y_axis", new TableInfo.Column("photo_y_axis", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoOnCake.put("isCakeLock", new TableInfo.Column("isCakeLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhotoOnCake.put("isLockAdShown", new TableInfo.Column("isLockAdShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set means the live table must also have no foreign keys for equals to
                // succeed.
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoOnCake = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhotoOnCake = new HashSet<TableInfo.Index>(1);
                // Describes the unique index created in createAllTables. Its name, uniqueness flag
                // and column list must all match what SQLite reports.
                _indicesPhotoOnCake.add(new TableInfo.Index("index_photo_on_cake_photo_name", true, Arrays.asList("photo_name")));
                // Bundles the expected name, columns, foreign keys and indexes for a single
                // equality check.
                final TableInfo _infoPhotoOnCake = new TableInfo("photo_on_cake", _columnsPhotoOnCake, _foreignKeysPhotoOnCake, _indicesPhotoOnCake);
                // Reads what the open file actually holds for this table.
                final TableInfo _existingPhotoOnCake = TableInfo.read(_db, "photo_on_cake");
                // TableInfo.equals compares names, columns, foreign keys and indexes. Any drift,
                // such as a column created as nullable but declared NOT NULL here, fails
                // validation.
                if (! _infoPhotoOnCake.equals(_existingPhotoOnCake)) {
                    // The message names the table and its entity class, and prints both the
                    // expected and the found descriptions, so a failed migration shows exactly
                    // which part differs.
                    return new RoomOpenHelper.ValidationResult(false, "photo_on_cake(welnorel.birthday.videomaker.photoframe.db_opration.model.PhotoOnCakeModel).\n"
                            + " Expected:\n" + _infoPhotoOnCake + "\n"
                            + " Found:\n" + _existingPhotoOnCake);
                }
                // birthday_reminder has no indexes beyond its primary key, so its index set below
                // starts at size 0.
                final HashMap<String, TableInfo.Column> _columnsBirthdayReminder = new HashMap<String, TableInfo.Column>(13);
                _columnsBirthdayReminder.put("birthId", new TableInfo.Column("birthId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthName", new TableInfo.Column("birthName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthMonth", new TableInfo.Column("birthMonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthYear", new TableInfo.Column("birthYear", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthMsg", new TableInfo.Column("birthMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthNotify", new TableInfo.Column("birthNotify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // bitmapPhoto must be typed BLOB and nullable, matching its CREATE definition.
                _columnsBirthdayReminder.put("bitmapPhoto", new TableInfo.Column("bitmapPhoto", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthGender", new TableInfo.Column("birthGender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthleftDays", new TableInfo.Column("birthleftDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthPreDaysNotify", new TableInfo.Column("birthPreDaysNotify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayReminder.put("birthNotifyTime", new TableInfo.Column("birthNotifyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthdayReminder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBirthdayReminder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBirthdayReminder = new TableInfo("birthday_reminder", _columnsBirthdayReminder, _foreignKeysBirthdayReminder, _indicesBirthdayReminder);
                final TableInfo _existingBirthdayReminder = TableInfo.read(_db, "birthday_reminder");
                if (! _infoBirthdayReminder.equals(_existingBirthdayReminder)) {
                    return new RoomOpenHelper.ValidationResult(false, "birthday_reminder(welnorel.birthday.videomaker.photoframe.db_opration.model.BirthdayReminderModel).\n"
                            + " Expected:\n" + _infoBirthdayReminder + "\n"
                            + " Found:\n" + _existingBirthdayReminder);
                }
                // The same pattern of columns, unique index and check repeats for name_on_cake,
                // birthday_stickers and birthday_gifs.
                final HashMap<String, TableInfo.Column> _columnsNameOnCake = new HashMap<String, TableInfo.Column>(4);
                _columnsNameOnCake.put("cakeId", new TableInfo.Column("cakeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNameOnCake.put("cakeName", new TableInfo.Column("cakeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNameOnCake.put("cakeLock", new TableInfo.Column("cakeLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNameOnCake.put("cakeLockAd", new TableInfo.Column("cakeLockAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNameOnCake = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNameOnCake = new HashSet<TableInfo.Index>(1);
                _indicesNameOnCake.add(new TableInfo.Index("index_name_on_cake_cakeName", true, Arrays.asList("cakeName")));
                final TableInfo _infoNameOnCake = new TableInfo("name_on_cake", _columnsNameOnCake, _foreignKeysNameOnCake, _indicesNameOnCake);
                final TableInfo _existingNameOnCake = TableInfo.read(_db, "name_on_cake");
                if (! _infoNameOnCake.equals(_existingNameOnCake)) {
                    return new RoomOpenHelper.ValidationResult(false, "name_on_cake(welnorel.birthday.videomaker.photoframe.db_opration.model.NameOnCakeTable).\n"
                            + " Expected:\n" + _infoNameOnCake + "\n"
                            + " Found:\n" + _existingNameOnCake);
                }
                final HashMap<String, TableInfo.Column> _columnsBirthdayStickers = new HashMap<String, TableInfo.Column>(4);
                _columnsBirthdayStickers.put("stkrId", new TableInfo.Column("stkrId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayStickers.put("stkrName", new TableInfo.Column("stkrName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayStickers.put("stkrLock", new TableInfo.Column("stkrLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayStickers.put("stkrLockAd", new TableInfo.Column("stkrLockAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthdayStickers = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBirthdayStickers = new HashSet<TableInfo.Index>(1);
                _indicesBirthdayStickers.add(new TableInfo.Index("index_birthday_stickers_stkrName", true, Arrays.asList("stkrName")));
                final TableInfo _infoBirthdayStickers = new TableInfo("birthday_stickers", _columnsBirthdayStickers, _foreignKeysBirthdayStickers, _indicesBirthdayStickers);
                final TableInfo _existingBirthdayStickers = TableInfo.read(_db, "birthday_stickers");
                if (! _infoBirthdayStickers.equals(_existingBirthdayStickers)) {
                    return new RoomOpenHelper.ValidationResult(false, "birthday_stickers(welnorel.birthday.videomaker.photoframe.db_opration.model.StickersTable).\n"
                            + " Expected:\n" + _infoBirthdayStickers + "\n"
                            + " Found:\n" + _existingBirthdayStickers);
                }
                final HashMap<String, TableInfo.Column> _columnsBirthdayGifs = new HashMap<String, TableInfo.Column>(4);
                _columnsBirthdayGifs.put("gifId", new TableInfo.Column("gifId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayGifs.put("gifName", new TableInfo.Column("gifName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayGifs.put("gifLock", new TableInfo.Column("gifLock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayGifs.put("gifLockAd", new TableInfo.Column("gifLockAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthdayGifs = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBirthdayGifs = new HashSet<TableInfo.Index>(1);
                _indicesBirthdayGifs.add(new TableInfo.Index("index_birthday_gifs_gifName", true, Arrays.asList("gifName")));
                final TableInfo _infoBirthdayGifs = new TableInfo("birthday_gifs", _columnsBirthdayGifs, _foreignKeysBirthdayGifs, _indicesBirthdayGifs);
                final TableInfo _existingBirthdayGifs = TableInfo.read(_db, "birthday_gifs");
                if (! _infoBirthdayGifs.equals(_existingBirthdayGifs)) {
                    return new RoomOpenHelper.ValidationResult(false, "birthday_gifs(welnorel.birthday.videomaker.photoframe.db_opration.model.GifsTable).\n"
                            + " Expected:\n" + _infoBirthdayGifs + "\n"
                            + " Found:\n" + _existingBirthdayGifs);
                }
                // birthday_musics lists ten columns. Only birth_music_id is in the primary key;
                // music_id is an ordinary NOT NULL column.
                final HashMap<String, TableInfo.Column> _columnsBirthdayMusics = new HashMap<String, TableInfo.Column>(10);
                _columnsBirthdayMusics.put("birth_music_id", new TableInfo.Column("birth_music_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_id", new TableInfo.Column("music_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_name", new TableInfo.Column("music_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_size", new TableInfo.Column("music_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_category", new TableInfo.Column("music_category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_lock", new TableInfo.Column("music_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_raw_id", new TableInfo.Column("music_raw_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_duration", new TableInfo.Column("music_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("music_path", new TableInfo.Column("music_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBirthdayMusics.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBirthdayMusics = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBirthdayMusics = new HashSet<TableInfo.Index>(1);
                // The column order here, music_id then music_name, must match the order in the
                // CREATE INDEX statement for the index descriptions to compare equal.
                _indicesBirthdayMusics.add(new TableInfo.Index("index_birthday_musics_music_id_music_name", true, Arrays.asList("music_id","music_name")));
                final TableInfo _infoBirthdayMusics = new TableInfo("birthday_musics", _columnsBirthdayMusics, _foreignKeysBirthdayMusics, _indicesBirthdayMusics);
                final TableInfo _existingBirthdayMusics = TableInfo.read(_db, "birthday_musics");
                if (! _infoBirthdayMusics.equals(_existingBirthdayMusics)) {
                    return new RoomOpenHelper.ValidationResult(false, "birthday_musics(welnorel.birthday.videomaker.photoframe.db_opration.model.MusicsTable).\n"
                            + " Expected:\n" + _infoBirthdayMusics + "\n"
                            + " Found:\n" + _existingBirthdayMusics);
                }
                // cakes is checked with no indexes, matching the CREATE statement, which defines
                // none.
                final HashMap<String, TableInfo.Column> _columnsCakes = new HashMap<String, TableInfo.Column>(3);
                _columnsCakes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCakes.put("cakePath", new TableInfo.Column("cakePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCakes.put("cakeThumbPath", new TableInfo.Column("cakeThumbPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCakes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCakes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCakes = new TableInfo("cakes", _columnsCakes, _foreignKeysCakes, _indicesCakes);
                final TableInfo _existingCakes = TableInfo.read(_db, "cakes");
                if (! _infoCakes.equals(_existingCakes)) {
                    return new RoomOpenHelper.ValidationResult(false, "cakes(welnorel.birthday.videomaker.photoframe.db_opration.model.cake_templetes.Cake).\n"
                            + " Expected:\n" + _infoCakes + "\n"
                            + " Found:\n" + _existingCakes);
                }
                // text_spaces expects nine columns with no indexes and no foreign keys. Adding
                // either to the live table without updating this block fails validation.
                final HashMap<String, TableInfo.Column> _columnsTextSpaces = new HashMap<String, TableInfo.Column>(9);
                _columnsTextSpaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("cake_id", new TableInfo.Column("cake_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("text_id", new TableInfo.Column("text_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("positionX", new TableInfo.Column("positionX", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("positionY", new TableInfo.Column("positionY", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("textSize", new TableInfo.Column("textSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("scaling", new TableInfo.Column("scaling", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTextSpaces.put("textName", new TableInfo.Column("textName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTextSpaces = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTextSpaces = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTextSpaces = new TableInfo("text_spaces", _columnsTextSpaces, _foreignKeysTextSpaces, _indicesTextSpaces);
                final TableInfo _existingTextSpaces = TableInfo.read(_db, "text_spaces");
                if (! _infoTextSpaces.equals(_existingTextSpaces)) {
                    return new RoomOpenHelper.ValidationResult(false, "text_spaces(welnorel.birthday.videomaker.photoframe.db_opration.model.cake_templetes.TextSpace).\n"
                            + " Expected:\n" + _infoTextSpaces + "\n"
                            + " Found:\n" + _existingTextSpaces);
                }
                // The texts and strokes checks each contain a column named gradient, but the two
                // are independent columns in different tables.
                final HashMap<String, TableInfo.Column> _columnsTexts = new HashMap<String, TableInfo.Column>(4);
                _columnsTexts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTexts.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTexts.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTexts.put("gradient", new TableInfo.Column("gradient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTexts = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTexts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTexts = new TableInfo("texts", _columnsTexts, _foreignKeysTexts, _indicesTexts);
                final TableInfo _existingTexts = TableInfo.read(_db, "texts");
                if (! _infoTexts.equals(_existingTexts)) {
                    return new RoomOpenHelper.ValidationResult(false, "texts(welnorel.birthday.videomaker.photoframe.db_opration.model.cake_templetes.Text).\n"
                            + " Expected:\n" + _infoTexts + "\n"
                            + " Found:\n" + _existingTexts);
                }
                // strokes is the last table checked. A mismatch in an earlier table returns before
                // this block runs.
                final HashMap<String, TableInfo.Column> _columnsStrokes = new HashMap<String, TableInfo.Column>(10);
                _columnsStrokes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("text_id", new TableInfo.Column("text_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("strokeColor", new TableInfo.Column("strokeColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("strokeWidth", new TableInfo.Column("strokeWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("shadowColor", new TableInfo.Column("shadowColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("shadowWidth", new TableInfo.Column("shadowWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("shadowRadius", new TableInfo.Column("shadowRadius", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("shadowDx", new TableInfo.Column("shadowDx", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("shadowDy", new TableInfo.Column("shadowDy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStrokes.put("gradient", new TableInfo.Column("gradient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStrokes = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStrokes = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStrokes = new TableInfo("strokes", _columnsStrokes, _foreignKeysStrokes, _indicesStrokes);
                final TableInfo _existingStrokes = TableInfo.read(_db, "strokes");
                if (! _infoStrokes.equals(_existingStrokes)) {
                    return new RoomOpenHelper.ValidationResult(false, "strokes(welnorel.birthday.videomaker.photoframe.db_opration.model.cake_templetes.Stroke).\n"
                            + " Expected:\n" + _infoStrokes + "\n"
                            + " Found:\n" + _existingStrokes);
                }
                // Reached only when all ten tables matched their expected description.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "0f9dd8525b3d324f3d5e5a6d8ec31a7e", "daf34625e2be409356b89d468814fb03");
        // Passes the file name from Room's configuration and the RoomOpenHelper callback to the
        // platform-level helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The helper factory comes from the database builder configuration, so the underlying
        // SQLite implementation is chosen there rather than in this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
}
