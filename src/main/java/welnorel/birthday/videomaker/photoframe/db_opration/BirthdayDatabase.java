/*
 * Room database over ten entity tables, with bitmaps stored through BitmapConverter; getInstance
 * lazily builds one process-wide instance and all data access goes through the single DAO it
 * exposes.
 */
package welnorel.birthday.videomaker.photoframe.db_opration;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import converter.BitmapConverter;
import app.birthday.dao.BirthdayDao;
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

@Database(
        entities = {
                PhotoOnCake.class,
                BirthdayReminder.class,
                NameOnCake.class,
                BirthdaySticker.class,
                BirthdayGif.class,
                BirthdayMusic.class,
                Cake.class,
                TextLayer.class,
                FontStyle.class,
                Stroke.class
        },
        version = 3
)
@TypeConverters({BitmapConverter.class})
public abstract class BirthdayDatabase extends RoomDatabase {

    // Shared cached instance; it is only assigned inside the synchronized getInstance, so
    // concurrent first calls build one database.
    private static BirthdayDatabase instance;

    public static synchronized BirthdayDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding an activity; a schema
            // version change without a migration drops and recreates the tables, losing stored
            // rows, and queries may run on the UI thread.
            instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            BirthdayDatabase.class,
                            "birthday_db"
                    ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    // Room generates the implementation of this DAO accessor.
    public abstract BirthdayDao getBirthdayDao();
}
