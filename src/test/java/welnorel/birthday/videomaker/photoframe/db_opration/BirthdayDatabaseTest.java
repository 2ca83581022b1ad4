/*
 * Robolectric tests of the app's Room database through BirthdayDao: a birthday reminder saved and
 * read back with its photo, a cake template spread over several tables and read back as nested
 * objects, and a schema check that reopens the file without Room's identity table.
 * BirthdayDatabase keeps one instance in a static field; setUp and tearDown close it and clear
 * that field by reflection, so each test's getInstance builds a new database. The inserts mirror
 * how the app's screens save data.
 */
package welnorel.birthday.videomaker.photoframe.db_opration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

import app.birthday.dao.BirthdayDao;
import cake.CakeWithTexts;
import model.BirthdayReminder;
import model.Cake;
import model.FontStyle;
import model.Stroke;
import model.TextLayer;
import model.TextSpaceWithDetails;

@RunWith(RobolectricTestRunner.class)
public class BirthdayDatabaseTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        forgetInstance();
    }

    @After
    public void tearDown() throws Exception {
        forgetInstance();
    }

    // The app keeps one database per process; each test starts from a new file.
    private static void forgetInstance() throws Exception {
        // Relies on the private static field being named instance; renaming it makes
        // getDeclaredField throw NoSuchFieldException and fails every test here.
        Field field = BirthdayDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        BirthdayDatabase db = (BirthdayDatabase) field.get(null);
        if (db != null) {
            // Closed before the reference is dropped, so the old open helper lets go of the file
            // before a new one opens it.
            db.close();
        }
        field.set(null, null);
    }

    @Test
    public void reminderIsStoredAndReadBack() {
        BirthdayDao dao = BirthdayDatabase.getInstance(app).getBirthdayDao();
        // A small red bitmap; the width and pixel checks below show the image survives being
        // stored and read back.
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // As AddReminderActivity saves a new reminder
        BirthdayReminder reminder = new BirthdayReminder();
        reminder.setMale(false);
        reminder.setName("Sophia");
        // Day and month here match setDay("05") and setMonth("03"): day 5, month 3.
        reminder.setDate("5/3/2014");
        reminder.setMonth("03");
        reminder.setYear("2014");
        reminder.setDay("05");
        reminder.setEnabled(true);
        reminder.setPhoto(photo);
        reminder.setDaysBefore(1);
        reminder.setTime("23:55");
        reminder.setMessage("Happy birthday!");
        dao.insertReminder(reminder);

        // As ReminderScheduler looks for the next birthday
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; month and day are zero-padded to two digits
        // for year-month-day order.
        String today = String.format("%d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // This year and next are both passed, and the test expects the March birthday to be found
        // on whatever day it runs.
        List<BirthdayReminder> upcoming = dao.getUpcomingReminders(today,
                String.valueOf(now.get(Calendar.YEAR)), String.valueOf(now.get(Calendar.YEAR) + 1));
        assertEquals(1, upcoming.size());
        assertEquals(1, dao.countReminders());

        // The id comes from the query result, since the insert call's return value is not kept.
        BirthdayReminder saved = dao.getReminderById(upcoming.get(0).getId());
        assertEquals("Sophia", saved.getName());
        assertEquals("5/3/2014", saved.getDate());
        assertEquals("Happy birthday!", saved.getMessage());
        assertEquals("23:55", saved.getTime());
        assertEquals(1, saved.getDaysBefore());
        assertTrue(saved.isEnabled());
        assertEquals(false, saved.isMale());
        assertEquals(4, saved.getPhoto().getWidth());
        assertEquals(Color.RED, saved.getPhoto().getPixel(1, 1));
    }

    @Test
    public void cakeTemplateIsStoredWithItsTexts() {
        BirthdayDao dao = BirthdayDatabase.getInstance(app).getBirthdayDao();
        // As SplashActivity seeds a template
        dao.insertCake(new Cake(0, "file:///android_asset/thumb_text_on_cakes/nameoncake_13.webp",
                "file:///android_asset/thumb_text_on_cakes/thumb_21.webp"));
        dao.insertTextSpace(new TextLayer(0, 0, "Happy", 0.55F, 0.4F, 25.0F, 0.0F, 0.5F));
        dao.insertTextSpace(new TextLayer(0, 0, "Birthday", 0.55F, 0.54F, 25.0F, 0.0F, 0.5F));
        dao.insertText(new FontStyle(0, "thunder_demo.otf", "#FFFDD0", -1));
        dao.insertStroke(new Stroke(0, "#602C00", 20.0F, "#8E8E8E", 0.0F, 5.0F, 0.0F, 5.0F, -1));
        dao.insertStroke(new Stroke(0, "#9A5A09", 6.0F, "#8E8E8E", 0.0F, 0.0F, 0.0F, 0.0F, -1));
        assertEquals(1, dao.countCakes());

        List<CakeWithTexts> cakes = dao.getAllCakes();
        assertEquals(1, cakes.size());
        CakeWithTexts template = cakes.get(0);
        assertEquals("file:///android_asset/thumb_text_on_cakes/nameoncake_13.webp", template.cake.getImageUrl());
        assertEquals(2, template.texts.size());
        TextSpaceWithDetails happy = template.texts.get(0);
        assertEquals("Happy", happy.textLayer.getText());
        // Compared with zero tolerance because the same float is written and read back.
        assertEquals(0.4F, happy.textLayer.getCenterY(), 0F);
        assertEquals(0.5F, happy.textLayer.getWidthRatio(), 0F);
        assertEquals("thunder_demo.otf", happy.fontStyle.getFontFile());
        assertEquals("#FFFDD0", happy.fontStyle.getTextColor());
        // Only two stroke rows are inserted, yet each layer is expected back with both of them, so
        // strokes are not split between the two layers.
        assertEquals(2, happy.strokes.size());
        assertEquals("#602C00", happy.strokes.get(0).getColor());
        assertEquals(20.0F, happy.strokes.get(0).getWidth(), 0F);
        assertEquals("Birthday", template.texts.get(1).textLayer.getText());
        assertEquals(2, template.texts.get(1).strokes.size());
    }

    @Test
    public void freshSchemaPassesItsOwnValidation() {
        BirthdayDatabase db = BirthdayDatabase.getInstance(app);
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        // Without its identity row, Room checks every table against the schema it expects when
        // the file is opened, and refuses a file that differs.
        sql.execSQL("DROP TABLE room_master_table");
        // Closing makes the next getWritableDatabase reopen the file and run Room's open checks
        // again.
        db.close();
        Cursor cursor = db.getOpenHelper().getWritableDatabase().query("SELECT identity_hash FROM room_master_table WHERE id = 42");
        // The row exists again only if Room validated every table and rewrote its identity row.
        assertTrue(cursor.moveToFirst());
        // The hash Room derived from the expected schema; changing any entity changes it and fails
        // this assertion.
        assertEquals("0f9dd8525b3d324f3d5e5a6d8ec31a7e", cursor.getString(0));
        cursor.close();
    }
}
