package reminder;

import static org.junit.Assert.assertEquals;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.NotificationSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.BirthdayReminder;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingTest {

    @Before
    public void setUp() {
        Reminders.reset();
    }

    @Test
    public void timeAndDaysBeforeAreStoredOnTheReminder() {
        // Eva's birthday is 20 days away, with a 1-day lead and a 24-hour time of "23:55".
        BirthdayReminder eva = Reminders.save("Eva", Reminders.day(20, 30), true, 1, "23:55");
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class,
                new Intent().putExtra("id", eva.getId())).setup().get();
        TextView time = settings.findViewById(R.id.txtTime);
        TextView preDay = settings.findViewById(R.id.txtPreDay);
        // The time is stored in 24-hour form and shown in 12-hour form: 23:55 becomes 11:55 PM.
        assertEquals("11:55 PM", time.getText().toString());
        assertEquals(settings.getString(R.string._1_day), preDay.getText().toString());

        settings.findViewById(R.id.cardviewTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(8, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The hour keeps its leading zero: 8:30 shows as "08:30 AM".
        assertEquals("08:30 AM", time.getText().toString());

        settings.findViewById(R.id.cardviewPre).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third option, "3 days"; the stored daysBefore is the position plus
        // one.
        options.performItemClick(options.getAdapter().getView(2, null, options), 2, 2);
        assertEquals(settings.getString(R.string._3_day), preDay.getText().toString());

        BirthdayReminder stored = Reminders.dao().getReminderById(eva.getId());
        // The picked time goes back to the reminder in 24-hour form.
        assertEquals("08:30", stored.getTime());
        assertEquals(3, stored.getDaysBefore());
    }
}
