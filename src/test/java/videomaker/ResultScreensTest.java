/*
 * Robolectric tests of the screens shown once a birthday video is saved, driven through
 * SaveVideoPreviewActivity with the video's path in EXTRA_TEXT. setUp points the emulated external
 * storage at the third ancestor of the app's video folder and writes a short Birthday_1.mp4 there
 * before each test. The first test follows the share buttons, playback in VideosShareActivity, the
 * confirmed delete and the home button; the second follows the try-again control. shared() is the
 * common check on every share chooser.
 */
package videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;
import com.lorneto.photoframes.activities.HomeActivity;

import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;
import welnorel.birthday.videomaker.photoframe.activities.SaveVideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideosShareActivity;

/** The saved video: play, share through the FileProvider, delete, home, make another. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /**
     * Recreated before each test; the first test's delete removes it, so no test may depend on
     * another's copy.
     */
    private File video;

    @Before
    public void setUp() throws Exception {
        // SplashActivity sets up the settings store when the app starts
        AppSettings.setup(RuntimeEnvironment.getApplication(), 0);
        // As on a device, the app's video folder lies on the external storage
        File root = BirthdayFileUtils.videoDir.getParentFile().getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // A fresh test sandbox may lack the folder, and without it the FileOutputStream below
        // fails with FileNotFoundException.
        BirthdayFileUtils.videoDir.mkdirs();
        video = new File(BirthdayFileUtils.videoDir, "Birthday_1.mp4");
        try (FileOutputStream os = new FileOutputStream(video)) {
            os.write(new byte[]{0, 0, 0, 8, 'f', 't', 'y', 'p'});
        }
    }

    /**
     * Unwraps a chooser intent, asserts its inner send intent carries a content URI under the
     * FileProvider authority ending in the saved video's folder and name, and returns that send
     * intent so callers can check its package or type. A send intent without EXTRA_STREAM makes
     * stream null and fails the test with a NullPointerException.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/BirthdayApp/BirthdayVideos/Birthday_1.mp4"));
        return send;
    }

    @Test
    public void savedVideoIsPlayedSharedAndDeleted() throws Exception {
        Intent saved = new Intent(RuntimeEnvironment.getApplication(), SaveVideoPreviewActivity.class)
                .putExtra(Intent.EXTRA_TEXT, video.getPath());
        // setup() runs create, start, resume and visible, so the layout's views exist and accept
        // clicks.
        SaveVideoPreviewActivity result = Robolectric.buildActivity(SaveVideoPreviewActivity.class, saved).setup().get();
        // The share buttons call these from the layout
        result.shareWhatsappClick(null);
        // getNextStartedActivity removes the oldest recorded start, so each share call is followed
        // by its own read to keep them paired.
        assertEquals("com.whatsapp", shared(shadowOf(result).getNextStartedActivity()).getPackage());
        result.shareOhterClick(null);
        // This share route is checked by MIME type only, since no package is asserted for it.
        assertEquals("video/mp4", shared(shadowOf(result).getNextStartedActivity()).getType());

        result.findViewById(R.id.imgThumb).performClick();
        // Robolectric only records the start; the recorded intent is fed to a new controller to
        // open the player screen.
        Intent play = shadowOf(result).getNextStartedActivity();
        VideosShareActivity player = Robolectric.buildActivity(VideosShareActivity.class, play).setup().get();
        View playButton = player.findViewById(R.id.play_video_button);
        assertEquals(View.INVISIBLE, playButton.getVisibility());
        player.findViewById(R.id.video_holder).performClick();
        // The play button starts hidden, and one tap on the video area brings it back.
        assertEquals(View.VISIBLE, playButton.getVisibility());
        player.shareImageWhatsApp(null);
        shared(shadowOf(player).getNextStartedActivity());
        // Delete (its control shows below Android 11), confirmed
        player.AskOption(player.findViewById(R.id.delete_video));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 100 ms of main looper time lets the posted deletion and the following screen start run
        // before the checks.
        VideoMedia.settle(100);
        assertFalse(video.exists());
        assertEquals(MyCreationActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());

        // The result screen is still alive because Robolectric's controller never destroyed it, so
        // its home button can still be tried.
        result.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("isSvd", false));
    }

    @Test
    public void makeAnotherVideoHasItsOwnControl() throws Exception {
        Intent saved = new Intent(RuntimeEnvironment.getApplication(), SaveVideoPreviewActivity.class)
                .putExtra(Intent.EXTRA_TEXT, video.getPath());
        SaveVideoPreviewActivity result = Robolectric.buildActivity(SaveVideoPreviewActivity.class, saved).setup().get();
        // Three photos fill both the queue and the history, and the slide length is changed from
        // the value checked below, so the assertions show what try-again resets.
        VideoMedia.selected(3);
        BirthMyApplication.getInstance().setSecondsPerSlide(2f);
        ArrayList<View> found = new ArrayList<>();
        // The control is looked up by its try_again text; get(0) takes the first match and throws
        // IndexOutOfBoundsException if the text is not on screen.
        result.getWindow().getDecorView().findViewsWithText(found, result.getString(R.string.try_again), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // A fresh selection starts, and the new video from the first one's choices
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BirthMyApplication.getInstance().getQueue().isEmpty());
        assertTrue(BirthMyApplication.getInstance().history.isEmpty());
        // The test expects 3 seconds per slide after try-again, even though 2 was set just above.
        assertEquals(3f, BirthMyApplication.getInstance().getSecondsPerSlide(), 0);
    }
}
