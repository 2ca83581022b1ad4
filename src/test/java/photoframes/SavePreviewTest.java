package photoframes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavePreviewTest {
    private FakeMediaStore store;

    @Before
    public void setUp() throws Exception {
        store = FakeMediaStore.install();
        store.addPhoto("Camera", "me.png", 240, 160, PhotoFrameTest.BLUE);
    }


    @Test
    public void theEditedPictureIsSavedToTheAppsPicturesFolder() throws Exception {
        Bitmap edited = PhotoFrameTest.save(PhotoFrameTest.frameEditor(R.id.llFrames));
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        ContentValues row = store.rows.get(store.rows.size() - 1);
        assertEquals("Pictures/BirthdayApp/BirthdayPhotos", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File saved = new File(row.getAsString(MediaStore.Images.Media.DATA));
        assertArrayEquals(Files.readAllBytes(new File(SavePreviewActivity.sharedImagePath).toPath()), Files.readAllBytes(saved.toPath()));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(edited.getWidth(), picture.getWidth());
        assertEquals(edited.getHeight(), picture.getHeight());
    }

    @Test
    public void thePictureIsSharedToAChosenOrAnyAppThenHomeTryAgainAndDiscard() {
        SavePreviewActivity preview = Screens.open(PhotoFrameTest.frameEditor(R.id.llFrames), R.id.imgDone, SavePreviewActivity.class);

        Screens.tapText(preview, R.string.whatsapp);
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        Screens.tapText(preview, R.string.share);
        send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(null, send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());

        preview.findViewById(R.id.imgHome).performClick();
        assertTrue(Screens.next(preview, HomeActivity.class).getIntent().getBooleanExtra("isSvd", false));
        Screens.tapText(preview, R.string.try_again);
        assertFalse(Screens.next(preview, SelectPhotoActivity.class).getIntent().getBooleanExtra("frameImage", true));
        Screens.tapText(preview, R.string.DELETE);
        assertFalse(new File(SavePreviewActivity.sharedImagePath).exists());
        assertTrue(preview.isFinishing());
    }
}
