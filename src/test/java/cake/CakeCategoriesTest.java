package cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.photoframes.activities.FramCatagoryActivity;
import com.lorneto.photoframes.activities.TextOnCakeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

import app.picker.CakeTemplatesFragment;
import app.picker.OnlineCakesFragment;
import app.ui.ApiConfig;
import gallery.adapters.FrameCategoryAdapter;
import model.MediaItem;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CakeCategoriesTest {
    private final ContentServer server = new ContentServer();

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void storedTemplatesListedAndOpenedInTheEditor() {
        CakeApp.start();
        FramCatagoryActivity screen = Robolectric.buildActivity(FramCatagoryActivity.class).setup().get();
        RecyclerView rv = CakeApp.list(screen, CakeTemplatesFragment.class);
        assertEquals(10, rv.getAdapter().getItemCount());

        Intent next = CakeApp.tap(screen, rv.getChildAt(1).findViewById(com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R.id.imageView));
        assertEquals(TextOnCakeActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("BUNDLE");
        assertEquals(1, bundle.getInt("pos"));
        assertTrue(bundle.getBoolean("isTemp"));
    }

    @Test
    public void onlineCakesFetchedFromTheServerAndListed() throws Exception {
        ApiConfig.BDAY_VIDEO_URL = server.start();
        CakeApp.start();
        FramCatagoryActivity screen = Robolectric.buildActivity(FramCatagoryActivity.class).setup().get();
        File thumbs = new File(screen.getFilesDir(), "text_on_cake_thumb");
        CakeApp.waitFor(() -> new File(thumbs, "thumb_cake_d.png").length() > 0);

        FrameCategoryAdapter adapter = (FrameCategoryAdapter) CakeApp.list(screen, OnlineCakesFragment.class).getAdapter();
        ArrayList<MediaItem> items = adapter.getItems();
        assertEquals(11, adapter.getItemCount());
        assertEquals("nameoncake_10.webp", items.get(0).getName());
        assertEquals("cake_a.png", items.get(7).getName());
        assertTrue(items.get(9).isPremium());
        assertEquals(4, CakeApp.dao().getAllNameOnCake().size());
        assertEquals(1, server.count("tname=text_on_cake"));
        assertEquals(4, server.count("/assets/text_on_cake/thumb_"));
    }
}
