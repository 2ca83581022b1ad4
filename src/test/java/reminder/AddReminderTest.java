package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.BirthdayQoutesActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;
import com.lorneto.photoframes.activities.reminder.AddReminderActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import model.BirthdayReminder;

@RunWith(RobolectricTestRunner.class)
public class AddReminderTest {

    /**
     * Each test starts from an empty table, with the device clock set to the real today.
     */
    @Before
    public void setUp() {
        Reminders.reset();
    }

    @Test
    public void reminderIsSavedWithDatePhotoAndWish() throws Exception {
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class).setup().get();
        // The name is checked first: saving with nothing filled in only shows the name toast.
        add.findViewById(R.id.btnSave).performClick();
        assertEquals(add.getString(R.string.please_enter_the_name), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edtName)).setText("Mia");
        add.findViewById(R.id.rbFemale).performClick();
        add.findViewById(R.id.edtDate).performClick();
        // The latest dialog is the date picker that the click on edtDate opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2015, 6, 4);
        picker.findViewById(R.id.btnDone).performClick();
        // DatePicker months are zero-based, so updateDate(2015, 6, 4) is 4 July, shown day first
        // and unpadded as "4/7/2015".
        assertEquals("4/7/2015", ((TextView) add.findViewById(R.id.edtDate)).getText().toString());

        // The wish, picked in the quotes list
        add.findViewById(R.id.imgMsg).performClick();
        Intent quotes = shadowOf(add).getNextStartedActivityForResult().intent;
        BirthdayQoutesActivity list = Robolectric.buildActivity(BirthdayQoutesActivity.class, quotes).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvQuotes);
        // A RecyclerView has no child rows until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // The first row of the quotes list is expected to carry the first string of
        // birthday_wishes.
        String wish = add.getResources().getStringArray(R.array.birthday_wishes)[0];
        rv.getChildAt(0).performClick();
        deliver(add, quotes, list);


        // The photo, picked in SelectPhotoActivity opened for a result
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "mia.png");
        // A 400 x 200 image, so scaling its longer side to 200 px gives 200 x 100.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the pixel read back later still equals Color.BLUE exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.imgPhoto).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectPhotoActivity select = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        select.returnResult(file.getPath());
        deliver(add, pick, select);

        // The wish is checked after the photo result, so the photo result must not clear it.
        assertEquals(wish, ((EditText) add.findViewById(R.id.edtWishingMsg)).getText().toString());

        add.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This is the same query Reminders.save uses to read stored reminders back.
        List<BirthdayReminder> saved = Reminders.dao().getUpcomingReminders("2000-01-01", "2000", "2001");
        assertEquals(1, saved.size());
        BirthdayReminder mia = saved.get(0);
        assertEquals("Mia", mia.getName());
        assertEquals("4/7/2015", mia.getDate());
        // Month and day are stored as two zero-padded digits.
        assertEquals("07", mia.getMonth());
        assertEquals("04", mia.getDay());
        assertEquals(wish, mia.getMessage());
        // rbFemale was clicked, so the reminder is stored as not male.
        assertEquals(false, mia.isMale());
        // The picked photo, scaled to 200 px on its longer side
        assertEquals(200, mia.getPhoto().getWidth());
        assertEquals(Color.BLUE, mia.getPhoto().getPixel(10, 10));
        // A successful save closes the screen.
        assertTrue(add.isFinishing());
    }

    @Test
    @Config(qualifiers = "fa")
    public void underAPersianLocaleMonthAndDayAreStoredInAsciiDigits() {
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edtName)).setText("Mia");
        add.findViewById(R.id.edtDate).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2015, 6, 4);
        picker.findViewById(R.id.btnDone).performClick();
        add.findViewById(R.id.btnSave).performClick();
        BirthdayReminder mia = Reminders.dao().getUpcomingReminders("2000-01-01", "2000", "2001").get(0);
        // Under "fa", "%02d" formatted with the locale would give Persian digits; these fields
        // must still hold ASCII "07" and "04".
        assertEquals("07", mia.getMonth());
        assertEquals("04", mia.getDay());
    }

    /**
     * Hands the picker's result back to the caller, the way the framework would after the picker
     * finishes.
     */
    private static void deliver(Activity caller, Intent request, Activity picker) {
        // The picker must already have set its result and called finish.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Sleeping lets background threads run, and idling runs what they posted to the main
        // looper: up to 50 x 20 ms, about 1 s.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }
}
