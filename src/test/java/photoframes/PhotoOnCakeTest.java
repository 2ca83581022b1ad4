package photoframes;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.PhotoFramesDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.ui.ApiConfig;
import frameview.FramePhotoView;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoOnCakeTest {

    @Test
    public void aPhotoOnACakeIsSaved() throws Exception {
        String photo = FakeMediaStore.install().addPhoto("Camera", "me.png", 240, 240, PhotoFrameTest.RED);
        PhotoFramesDetailActivity editor = PhotoFrameTest.frameEditor(R.id.llPhotoOnCake);
        assertEquals(editor.getString(R.string.photo_on_cake), ((TextView) editor.findViewById(R.id.txtTitle)).getText().toString());
        RecyclerView cakes = editor.findViewById(R.id.templateView);
        assertEquals(12, cakes.getAdapter().getItemCount());
        FramePhotoView slot = PhotoFrameTest.frame(editor).getPhotoView(0);
        assertEquals(photo, slot.getPhotoItem().imagePath);

        Bitmap saved = PhotoFrameTest.save(editor);
        assertEquals(PhotoFrameTest.frame(editor).getWidth(), saved.getWidth());
        assertEquals(PhotoFrameTest.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void aServerCakeIsFetchedThenDownloadedWhenPicked() throws Exception {
        ContentServer server = new ContentServer();
        ApiConfig.BDAY_VIDEO_URL = server.start();
        try {
            FakeMediaStore.install().addPhoto("Camera", "me.png", 240, 240, PhotoFrameTest.RED);
            PhotoFramesDetailActivity editor = PhotoFrameTest.frameEditor(R.id.llPhotoOnCake);
            RecyclerView cakes = editor.findViewById(R.id.templateView);
            assertEquals(13, cakes.getAdapter().getItemCount());
            Screens.tapRow(cakes, 12, R.id.imageView);
            Screens.settle();
            assertEquals(1, server.count("/assets/photo_on_cake/cake_photo_bg.png"));
            Bitmap saved = PhotoFrameTest.save(editor);
            assertEquals(saved.getWidth(), saved.getHeight());
            assertEquals(PhotoFrameTest.RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
            assertEquals(Color.rgb(240, 200, 140), saved.getPixel(1, 1));
        } finally {
            server.stop();
        }
    }
}
