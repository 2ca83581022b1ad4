/*
 * Tests the sticker and GIF grid and its preview against a local ContentServer, whose address
 * replaces ApiConfig.BDAY_VIDEO_URL before each test and which is stopped afterwards.
 * StickerApp.openGrid starts the app from SplashActivity with a fresh database and opens the grid.
 * The tests then wait for thumbnails to appear in the files directory, tap tiles, pass the
 * rewarded-ad dialog with StickerApp.watchAd, and follow the started Intents to
 * PrvStickersGifsActivity and SavePreviewActivity. The server's request counts show which files
 * and catalogue queries were fetched, and how often.
 */
package stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.PrvStickersGifsActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.lorneto.photoframes.activities.StickersAndGifsActivity;
import com.lorneto.photoframes.slider.smoolider.SmoothViewpager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ui.ApiConfig;
import gallery.adapters.RewardedFrameAdapter;
import model.MediaItem;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class StickersAndGifsTest {
    /**
     * JUnit builds a new test instance per test, so each test has its own server and its own
     * request counts.
     */
    private final ContentServer server = new ContentServer();

    @Before
    public void startServer() throws Exception {
        // start returns the server's base address, which becomes the app's content URL for this
        // test.
        ApiConfig.BDAY_VIDEO_URL = server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void lockedStickerUnlockedByRewardedAdsAndSavedToPictures() throws Exception {
        StickersAndGifsActivity grid = StickerApp.openGrid(false);
        File thumbs = new File(grid.getFilesDir(), "bd_stickers_thumb");
        // The grid shows eight items; four of their thumbnails are fetched from the server into
        // this folder, so the test waits until all four are written.
        StickerApp.waitFor(() -> thumbs.list().length == 4);
        // Laying the grid out at 1000x8000 creates a child view for every position, so
        // getChildAt(6) is the seventh tile.
        RecyclerView rv = StickerApp.grid(grid);
        ArrayList<MediaItem> items = ((RewardedFrameAdapter) rv.getAdapter()).getItems();
        assertEquals(8, items.size());
        // Item 6 is gift.png, the locked sticker this test unlocks.
        assertEquals("gift.png", items.get(6).getName());

        // the locked tile asks for an ad, then opens the preview on that item
        rv.getChildAt(6).findViewById(R.id.imageView).performClick();
        // After the ad, the grid opens the preview with the tapped position in the "BUNDLE" extra.
        StickerApp.watchAd();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(6, next.getBundleExtra("BUNDLE").getInt("pos"));
        PrvStickersGifsActivity preview = Robolectric.buildActivity(PrvStickersGifsActivity.class, next).setup().get();
        // While locked, the preview shows the lock and hides the done button.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.txtLock).getVisibility());
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.imgDone).getVisibility());

        // Unlocking in the preview downloads the full sticker to bd_stickers/stkr_gift.png; the
        // lock is checked only once that file has content.
        preview.findViewById(R.id.txtLock).performClick();
        StickerApp.watchAd();
        File sticker = new File(grid.getFilesDir(), "bd_stickers/stkr_gift.png");
        StickerApp.waitFor(() -> sticker.length() > 0);
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.txtLock).getVisibility());

        // Done writes birthday_sticker.png, then starts SavePreviewActivity; the path is passed
        // through the static sharedImagePath field rather than the Intent.
        preview.findViewById(R.id.imgDone).performClick();
        File saved = new File(grid.getFilesDir(), "birthday_sticker.png");
        StickerApp.waitFor(() -> saved.length() > 0);
        Intent save = shadowOf(preview).getNextStartedActivity();
        assertEquals(SavePreviewActivity.class.getName(), save.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), SavePreviewActivity.sharedImagePath);
        // Building SavePreviewActivity is what stores the image in MediaStore, which the test
        // polls for below.
        Robolectric.buildActivity(SavePreviewActivity.class, save).setup();

        ContentResolver resolver = grid.getContentResolver();
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {"_id", "relative_path"};
        // Each query's cursor is closed by try-with-resources; the test waits for exactly one
        // image row.
        StickerApp.waitFor(() -> {
            try (Cursor c = resolver.query(images, columns, null, null, null)) {
                return c.getCount() == 1;
            }
        });
        try (Cursor row = resolver.query(images, columns, null, null, null)) {
            row.moveToFirst();
            // The row's relative path shows the image went under
            // Pictures/BirthdayApp/BirthdayPhotos.
            assertEquals("Pictures/BirthdayApp/BirthdayPhotos", row.getString(1));
            try (InputStream in = resolver.openInputStream(ContentUris.withAppendedId(images, row.getLong(0)))) {
                // The stored content decodes as a bitmap 16 pixels wide.
                assertEquals(16, BitmapFactory.decodeStream(in).getWidth());
            }
        }
        // The full sticker was fetched once, although both the preview unlock and the save needed
        // it.
        assertEquals(1, server.count("/assets/bd_stickers/stkr_gift.png"));
    }

    @Test
    public void gifPagedUnlockedSavedAndShared() throws Exception {
        StickersAndGifsActivity grid = StickerApp.openGrid(true);
        File thumbs = new File(grid.getFilesDir(), "bd_gifs_thumb");
        StickerApp.waitFor(() -> thumbs.list().length == 4);
        // Tile 4 is a free row, so it opens the preview directly, with no ad dialog.
        StickerApp.grid(grid).getChildAt(4).findViewById(R.id.imageView).performClick();
        PrvStickersGifsActivity preview = Robolectric.buildActivity(PrvStickersGifsActivity.class, shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals(grid.getString(R.string.bd_gifs), ((TextView) preview.findViewById(R.id.txtTitle)).getText().toString());
        // Done is shown at once because the item is not locked.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.imgDone).getVisibility());

        // page on to the locked "dance" GIF and unlock it
        SmoothViewpager pager = preview.findViewById(R.id.viewpager);
        // Item 6 is the locked "dance" GIF.
        pager.setCurrentItem(6);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.txtLock).getVisibility());
        // Two of the pages the pager holds show a lock: pages 6 and 7, both locked.
        assertEquals(2, visibleLocks(pager));
        preview.findViewById(R.id.txtLock).performClick();
        StickerApp.watchAd();
        File gif = new File(grid.getFilesDir(), "bd_gifs/gif_dance.gif");
        StickerApp.waitFor(() -> gif.length() > 0);
        // After the unlock only page 7's lock remains; the page views update after the download,
        // so the count is waited on.
        StickerApp.waitFor(() -> visibleLocks(pager) == 1);

        // the unlock stays when paging away and back
        pager.setCurrentItem(7);
        // Page 7 is still locked.
        assertEquals(View.VISIBLE, preview.findViewById(R.id.txtLock).getVisibility());
        pager.setCurrentItem(6);
        // Paging back to 6 keeps the unlock.
        assertEquals(View.INVISIBLE, preview.findViewById(R.id.txtLock).getVisibility());

        preview.findViewById(R.id.imgDone).performClick();
        // For a GIF, done finishes the preview and starts SavePreviewActivity with "isShare" true.
        StickerApp.waitFor(preview::isFinishing);
        Intent save = shadowOf(preview).getNextStartedActivity();
        assertTrue(save.getBooleanExtra("isShare", false));
        File saved = new File(SavePreviewActivity.sharedImagePath);
        // The GIF is saved under the app's external files in BirthdayApp/BirthdayPhotos.
        assertEquals(new File(preview.getExternalFilesDir(null), "BirthdayApp/BirthdayPhotos"), saved.getParentFile());
        // The saved bytes must equal the served file in stubs/server-data, byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server-data/assets/bd_gifs/gif_dance.gif").toPath()), Files.readAllBytes(saved.toPath()));

        SavePreviewActivity share = Robolectric.buildActivity(SavePreviewActivity.class, save).setup().get();
        // The share button is found by its text, since the test does not look it up by id.
        button(share.getWindow().getDecorView(), share.getString(R.string.share)).performClick();
        // The started Intent wraps the actual send Intent in EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        // The stream URI's path names the saved file under
        // external_files/BirthdayApp/BirthdayPhotos.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/external_files/BirthdayApp/BirthdayPhotos/" + saved.getName()));
    }

    @Test
    public void catalogueFetchedOncePerIntervalWithLocksFromItsRows() throws Exception {
        StickersAndGifsActivity grid = StickerApp.openGrid(false);
        File thumbs = new File(grid.getFilesDir(), "bd_stickers_thumb");
        StickerApp.waitFor(() -> thumbs.list().length == 4);
        RecyclerView rv = StickerApp.grid(grid);
        // bundled: no badge; free rows: the download badge; rows with lock_i: the lock
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.imgLock).getVisibility());
        // Row 4's badge is the download icon, and rows 6 and 7 carry the lock.
        assertEquals(R.drawable.ic_download, badge(rv, 4));
        assertEquals(R.drawable.ic_slide_lock_frame_img, badge(rv, 6));
        assertEquals(R.drawable.ic_slide_lock_frame_img, badge(rv, 7));

        // a second visit within the interval lists the stored rows without asking the server
        StickersAndGifsActivity again = Robolectric.buildActivity(StickersAndGifsActivity.class, grid.getIntent()).setup().get();
        assertEquals(8, StickerApp.grid(again).getAdapter().getItemCount());
        // The catalogue query ran once across both visits, and each of the four thumbnails was
        // fetched only once.
        assertEquals(1, server.count("tname=stickers"));
        assertEquals(4, server.count("/assets/bd_stickers/thumb_"));
    }

    @Test
    public void unlockWorksAgainInALaterPreview() throws Exception {
        // the rewarded ad loaded for one unlock is kept and handed at once to the next
        for (int i = 0; i < 2; i++) {
            // A one-item list (crown.png, with paths in the files directory) is passed under
            // "ARRAYLIST" inside the "BUNDLE" extra, opening the preview without the grid.
            ArrayList<MediaItem> items = new ArrayList<>();
            File files = RuntimeEnvironment.getApplication().getFilesDir();
            items.add(new MediaItem("crown.png", new File(files, "thumb_crown.png").getPath(), new File(files, "stkr_crown.png").getPath(), true, true));
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARRAYLIST", items);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrvStickersGifsActivity.class).putExtra("BUNDLE", bundle);
            PrvStickersGifsActivity preview = Robolectric.buildActivity(PrvStickersGifsActivity.class, intent).setup().get();
            preview.findViewById(R.id.txtLock).performClick();
            StickerApp.watchAd();
            // The unlock counts as done when the done button appears; the second pass shows the ad
            // path still works after the first.
            StickerApp.waitFor(() -> preview.findViewById(R.id.imgDone).getVisibility() == View.VISIBLE);
            assertEquals(View.INVISIBLE, preview.findViewById(R.id.txtLock).getVisibility());
        }
    }

    /**
     * Asserts the badge is visible and returns the resource id its drawable was created from, so
     * icons are compared by id.
     */
    private static int badge(RecyclerView rv, int position) {
        ImageView badge = rv.getChildAt(position).findViewById(R.id.imgLock);
        assertEquals(View.VISIBLE, badge.getVisibility());
        return shadowOf(badge.getDrawable()).getCreatedFromResId();
    }

    /**
     * Counts only the pages the pager currently holds as children, so the result depends on which
     * neighbours it keeps, not on all items.
     */
    private static int visibleLocks(ViewGroup pager) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.imgLock).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }

    /**
     * A depth-first search for the first Button whose text equals the given string; contentEquals
     * also matches styled text. Returns null if no button matches.
     */
    private static View button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
