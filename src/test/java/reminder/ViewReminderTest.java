/*
 * Drives ViewReminderActivity under Robolectric. Each test saves a reminder through Reminders,
 * opens the screen with its id in the "id" extra, reads the text views, clicks buttons and follows
 * the Intents the screen starts. One test covers a birthday ten days off: photo, date, days left,
 * age, wish, notification settings, an edit through AddReminderActivity, and deletion. The other
 * covers a birthday today and its shortcut buttons.
 */
package reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.FramCatagoryActivity;
import com.lorneto.photoframes.activities.reminder.AddReminderActivity;
import com.lorneto.photoframes.activities.reminder.NotificationSettingActivity;
import com.lorneto.photoframes.activities.reminder.ViewReminderActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.BirthdayReminder;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class ViewReminderTest {

    @Before
    public void setUp() {
        Reminders.reset();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are filled before
     * the test reads them.
     */
    private static ViewReminderActivity open(BirthdayReminder reminder) {
        Intent intent = new Intent().putExtra("id", reminder.getId());
        return Robolectric.buildActivity(ViewReminderActivity.class, intent).setup().get();
    }

    private static String text(ViewReminderActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsAreShownEditedAndDeleted() throws Exception {
        // Ten days from today, 20 years back: the screen should show "10 days left" and age 20,
        // the age at the next birthday.
        Calendar birth = Reminders.day(10, 20);
        BirthdayReminder leo = Reminders.save("Leo", birth, true, 1, "09:00");
        // A 50x50 green bitmap is stored on the reminder through the DAO before the screen opens,
        // so the screen must load it from the stored row.
        Bitmap photo = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        leo.setPhoto(photo);
        Reminders.dao().updateReminder(leo);
        ViewReminderActivity view = open(leo);
        ImageView shown = view.findViewById(R.id.imgPhoto);
        // The photo may arrive after setup, so the looper is idled up to 100 times, sleeping 20 ms
        // between tries, until a drawable is set.
        for (int i = 0; i < 100 && shown.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(shown.getDrawable());

        // A long English form with a zero-padded day, built from the same calendar that gave the
        // birth date.
        assertEquals(new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(birth.getTime()), text(view, R.id.txtBdDate));
        assertEquals("10 days left", text(view, R.id.txtDaysLeft));
        assertEquals("20", text(view, R.id.txtAge));
        assertEquals("Happy birthday Leo", text(view, R.id.txtMsg));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lnOpt).getVisibility());

        view.findViewById(R.id.btnNotiSetting).performClick();
        Intent settings = shadowOf(view).getNextStartedActivity();
        assertEquals(NotificationSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The settings screen receives the reminder's id under the same "id" key; 0 here would
        // mean it was missing.
        assertEquals(leo.getId(), settings.getIntExtra("id", 0));

        // Edit the wish; the details show it once the edit screen is done
        view.findViewById(R.id.btnEditReminder).performClick();
        // The edit screen is started for a result, and that same Intent is used to build
        // AddReminderActivity, so it loads Leo's row.
        Intent edit = shadowOf(view).getNextStartedActivityForResult().intent;
        AddReminderActivity add = Robolectric.buildActivity(AddReminderActivity.class, edit).setup().get();
        assertEquals("Leo", ((EditText) add.findViewById(R.id.edtName)).getText().toString());
        ((EditText) add.findViewById(R.id.edtWishingMsg)).setText("Many happy returns");
        add.findViewById(R.id.btnSave).performClick();
        // The edit screen's result code and Intent are handed back to the details screen by hand
        // with receiveResult.
        shadowOf(view).receiveResult(edit, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        assertEquals("Many happy returns", text(view, R.id.txtMsg));
        // Editing the wish leaves the days-left count unchanged.
        assertEquals("10 days left", text(view, R.id.txtDaysLeft));

        // Delete asks for confirmation; the positive button confirms, and idling the looper lets
        // the deletion run before the row is checked.
        view.findViewById(R.id.btnDeleteReminder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Reminders.dao().getReminderById(leo.getId()));
        assertTrue(view.isFinishing());
    }

    @Test
    public void birthdayTodayOffersTheShortcuts() {
        // Born today, seven years back.
        BirthdayReminder zoe = Reminders.save("Zoe", Reminders.day(0, 7), true, 1, "09:00");
        ViewReminderActivity view = open(zoe);
        // Idling the looper lets work posted during setup finish before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(view.getString(R.string.today_his_birthday), text(view, R.id.txtDaysLeft));
        assertEquals("7", text(view, R.id.txtAge));
        assertEquals(View.VISIBLE, view.findViewById(R.id.lnOptBd).getVisibility());
        // The options row becomes INVISIBLE, not GONE, while the birthday shortcuts row is shown.
        assertEquals(View.INVISIBLE, view.findViewById(R.id.lnOpt).getVisibility());

        // The video-maker shortcut opens ImageSelectionActivity.
        view.findViewById(R.id.imgVideoMaker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
        // Taps within 1.5 s of the last one are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Tapped after the 1.5 s wait, the name-on-cake shortcut is taken and opens
        // FramCatagoryActivity.
        view.findViewById(R.id.imgNameOnCake).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FramCatagoryActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }
}
