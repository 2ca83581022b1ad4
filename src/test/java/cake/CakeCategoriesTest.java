/*
 * Robolectric tests of the cake category screen. Each test builds FramCatagoryActivity and reads
 * either the stored templates tab or the online cakes tab. It then checks the Intent that a tapped
 * tile sends to TextOnCakeActivity. The online tests first point ApiConfig.BDAY_VIDEO_URL at a
 * local ContentServer and use its request counts to see how often the app asked. The last test
 * moves the request time stored in AppSettings to drive the refresh interval check.
 */
package cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;
import com.lorneto.photoframes.activities.FramCatagoryActivity;
import com.lorneto.photoframes.activities.TextOnCakeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

import app.picker.CakeTemplatesFragment;
import app.picker.OnlineCakesFragment;
import app.ui.ApiConfig;
import app.ui.AppConfig;
import gallery.adapters.FrameCategoryAdapter;
import model.MediaItem;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CakeCategoriesTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server and its
     * own request counts.
     */
    private final ContentServer server = new ContentServer();

    @After
    public void stopServer() {
        // Runs after every test, including the tests that never call server.start.
        server.stop();
    }

    private FramCatagoryActivity openCategories() {
        return Robolectric.buildActivity(FramCatagoryActivity.class).setup().get();
    }

    private FrameCategoryAdapter onlineCakes(FramCatagoryActivity screen) {
        // The online list is read only once thumb_cake_d.png has content. File.length() returns 0
        // for a missing file as well as an empty one, so the condition covers both cases.
        File thumbs = new File(screen.getFilesDir(), "text_on_cake_thumb");
        CakeApp.waitFor(() -> new File(thumbs, "thumb_cake_d.png").length() > 0);
        return (FrameCategoryAdapter) CakeApp.list(screen, OnlineCakesFragment.class).getAdapter();
    }

    @Test
    public void storedTemplatesListedAndOpenedInTheEditor() {
        CakeApp.start();
        FramCatagoryActivity screen = openCategories();
        RecyclerView list = CakeApp.list(screen, CakeTemplatesFragment.class);
        assertEquals(10, list.getAdapter().getItemCount());

        // Tapping tile 1 must put pos 1 and isTemp true in the BUNDLE extra of the Intent it
        // starts.
        Intent next = CakeApp.tap(CakeApp.item(list, 1));
        assertEquals(TextOnCakeActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("BUNDLE");
        assertEquals(1, bundle.getInt("pos"));
        assertTrue(bundle.getBoolean("isTemp"));
    }

    @Test
    public void theLastTileDrawnOpensAndACakeOpensAgainAfterTheEditor() {
        CakeApp.start();
        // The test keeps the controller rather than just the activity, so it can take the screen
        // through pause, stop, restart and resume below.
        ActivityController<FramCatagoryActivity> screen = Robolectric.buildActivity(FramCatagoryActivity.class).setup();
        RecyclerView list = CakeApp.list(screen.get(), CakeTemplatesFragment.class);
        // The Intent must carry the adapter position of the last attached tile, not its child
        // index.
        View last = list.getChildAt(list.getChildCount() - 1);
        int position = list.getChildAdapterPosition(last);
        assertEquals(position, CakeApp.tap(last.findViewById(R.id.imageView)).getBundleExtra("BUNDLE").getInt("pos"));
        screen.pause().stop().restart().resume();
        assertEquals(position, CakeApp.tap(last.findViewById(R.id.imageView)).getBundleExtra("BUNDLE").getInt("pos"));
    }

    @Test
    public void onlineCakesFetchedFromTheServerListedAndOpened() throws Exception {
        CakeApp.start();
        // server.start() returns the base URL, which is set before the screen opens so that the
        // fetch goes to the local server.
        ApiConfig.BDAY_VIDEO_URL = server.start();
        FramCatagoryActivity screen = openCategories();
        FrameCategoryAdapter adapter = onlineCakes(screen);

        // the bundled cakes, then the four of the server, whose placeholders are gone
        ArrayList<MediaItem> items = adapter.getItems();
        // There are eleven items: seven bundled cakes at indexes 0 to 6, then the four server
        // cakes at indexes 7 to 10.
        assertEquals(11, adapter.getItemCount());
        assertEquals("nameoncake_10.webp", items.get(0).getName());
        assertEquals("cake_a.png", items.get(7).getName());
        assertTrue(items.get(9).isPremium());
        assertEquals(4, CakeApp.dao().getAllNameOnCake().size());
        assertEquals(4, server.count("/assets/text_on_cake/thumb_"));

        // The tapped tile sends the whole list as ARRAYLIST together with pos 7, so the editor
        // finds cake_a.png at that same index.
        Intent next = CakeApp.tap(CakeApp.item(CakeApp.list(screen, OnlineCakesFragment.class), 7));
        Bundle bundle = next.getBundleExtra("BUNDLE");
        assertEquals(TextOnCakeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, bundle.getInt("pos"));
        assertEquals("cake_a.png", ((MediaItem) ((ArrayList<?>) bundle.getSerializable("ARRAYLIST")).get(7)).getName());
    }

    @Test
    public void serverAskedAtMostOncePerInterval() throws Exception {
        CakeApp.start();
        ApiConfig.BDAY_VIDEO_URL = server.start();
        // The stored value must be at least before plus REFRESH_INTERVAL_MS, which means the app
        // stores the earliest time of its next request rather than the time of this one.
        long before = System.currentTimeMillis();
        onlineCakes(openCategories());
        assertTrue(AppSettings.getLong(AppConfig.nameOnCakeReq) >= before + AppConfig.REFRESH_INTERVAL_MS);

        // within the interval the stored cakes are listed without asking again
        FramCatagoryActivity again = openCategories();
        assertEquals(11, onlineCakes(again).getItemCount());
        // Both openings together made only one listing request.
        assertEquals(1, server.count("tname=text_on_cake"));

        // once it has passed, the server is asked again
        AppSettings.putLong(AppConfig.nameOnCakeReq, before);
        openCategories();
        CakeApp.waitFor(() -> server.count("tname=text_on_cake") == 2);
    }
}
