/*
 * Exercises the picker and arrange screens under Robolectric: picking photos from the photos tab
 * and from an album page, the strip of picked photos and its count text, the minimum of three
 * images, the drag, delete and edit controls of the arrange grid, and the hand-off to the preview.
 * Each screen is built from the intent the previous one started, and the picked order is read back
 * through VideoMedia.queue. Lists fill asynchronously, so each grid is fetched through a helper
 * that yields null until it has an adapter, polled with VideoMedia.waitFor.
 */
package videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;

import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.PicturesSwipeActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

/** Picking the photos (albums and photos tabs) and arranging them, on to the preview. */
@RunWith(RobolectricTestRunner.class)
public class PickAndArrangeTest {

    /**
     * Runs before every test, so each one starts with the settings store set up.
     */
    @Before
    public void setUp() {
        // SplashActivity sets up the settings store when the app starts
        AppSettings.setup(RuntimeEnvironment.getApplication(), 0);
    }

    private static ImageSelectionActivity openPicker() throws Exception {
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class).setup().get();
        // Waits until the photos grid inside the view pager has an adapter, so tests can tap its
        // rows at once.
        VideoMedia.waitFor(() -> grid(picker.findViewById(R.id.viewpager), R.id.recycler_photos) != null, 5);
        return picker;
    }

    // The photos grid of the picker's page (or album) that is shown, once it is filled
    private static RecyclerView grid(View root, int id) {
        // Null both when the view is not there yet and when it has no adapter, so the same call
        // serves as a waitFor condition and as the getter afterwards.
        RecyclerView list = root.findViewById(id);
        return list != null && list.getAdapter() != null ? list : null;
    }

    private static void tapPhoto(RecyclerView grid, int i) {
        // Taps the thumbnail inside row i, which toggles that photo's selection.
        VideoMedia.row(grid, i).findViewById(R.id.thumbnailImage).performClick();
    }

    private static String count(ImageSelectionActivity picker) {
        // The picker's count text, such as 03 photos selected.
        return ((TextView) picker.findViewById(R.id.text_select_count)).getText().toString();
    }

    @Test
    public void pickedPhotosFromBothTabsGoOnToThePreview() throws Exception {
        List<String> p = VideoMedia.photos(3);
        ImageSelectionActivity picker = openPicker();
        RecyclerView photos = grid(picker.findViewById(R.id.viewpager), R.id.recycler_photos);
        tapPhoto(photos, 0);
        tapPhoto(photos, 1);

        ((ViewPager) picker.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Page 1 of the pager is the albums tab; its grid fills separately, so it is waited for
        // too.
        VideoMedia.waitFor(() -> grid(picker.findViewById(R.id.viewpager), R.id.recycler_albums) != null, 5);
        View album = VideoMedia.row(grid(picker.findViewById(R.id.viewpager), R.id.recycler_albums), 0);
        assertEquals("DCIM", ((TextView) album.findViewById(R.id.albumTitle)).getText().toString());
        album.performClick();
        // Opening an album adds a fragment tagged findThisFragment, whose own photo grid is then
        // waited for.
        VideoMedia.waitFor(() -> picker.getSupportFragmentManager().findFragmentByTag("findThisFragment") != null, 5);
        Fragment albumPhotos = picker.getSupportFragmentManager().findFragmentByTag("findThisFragment");
        VideoMedia.waitFor(() -> grid(albumPhotos.getView(), R.id.recycler_photos) != null, 5);
        RecyclerView inAlbum = grid(albumPhotos.getView(), R.id.recycler_photos);
        // Row 1 of the album is p1, already picked in the photos tab, so it already shows the
        // badge; tapping row 2 makes three.
        assertEquals(View.VISIBLE, VideoMedia.row(inAlbum, 1).findViewById(R.id.thumbnailSelectedBadge).getVisibility());
        tapPhoto(inAlbum, 2);
        assertEquals("03 photos selected", count(picker));

        // Removed from the strip of picked photos, then picked again: it goes last
        VideoMedia.row(picker.findViewById(R.id.list), 1).findViewById(R.id.imgRemove).performClick();
        // Removing strip row 1 (p1) drops the count to 02; picking p1 again appends it, so the
        // order becomes p0, p2, p1.
        assertEquals("02" + picker.getString(R.string.photoss_selected), count(picker));
        tapPhoto(inAlbum, 1);
        picker.findViewById(R.id.text_done).performClick();

        Intent arrange = shadowOf(picker).getNextStartedActivity();
        PicturesSwipeActivity swipe = Robolectric.buildActivity(PicturesSwipeActivity.class, arrange).setup().get();
        swipe.findViewById(R.id.menu).performClick();
        Intent preview = shadowOf(swipe).getNextStartedActivity();
        assertEquals(VideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        VideoPreviewActivity screen = Robolectric.buildActivity(VideoPreviewActivity.class, preview).setup().get();
        assertEquals(Arrays.asList(p.get(0), p.get(2), p.get(1)), VideoMedia.queue());
        // two changes of 3 seconds, and the frames for them are being made
        assertEquals("00:06", ((TextView) screen.findViewById(R.id.tv_total_time)).getText().toString());
        // Opening the preview is expected to start the frame maker at once.
        assertNotNull(VideoMedia.lastStart(ProvideImageCreatorServices.class));
    }

    @Test
    public void arrangedOrderAndDeletionReachThePreview() throws Exception {
        // After the drag the order is p1, p0, p2, p3, and deleting row 3 removes p3.
        List<String> p = VideoMedia.selected(4);
        PicturesSwipeActivity swipe = Robolectric.buildActivity(PicturesSwipeActivity.class).setup().get();
        // The swap tutorial shows on the first visit; "got it" hides it
        assertEquals(View.VISIBLE, swipe.findViewById(R.id.btn_swipe).getVisibility());
        swipe.findViewById(R.id.btn_disscard).performClick();
        assertEquals(View.GONE, swipe.findViewById(R.id.btn_swipe).getVisibility());

        RecyclerView grid = swipe.findViewById(R.id.rv_photos);
        VideoMedia.drag(grid, 0, 1);
        VideoMedia.row(grid, 3).findViewById(R.id.photoDelete).performClick();
        assertEquals(Arrays.asList(p.get(1), p.get(0), p.get(2)), VideoMedia.queue());

        VideoMedia.row(grid, 1).findViewById(R.id.photoEdit).performClick();
        Intent edit = shadowOf(swipe).getNextStartedActivity();
        // The edit intent carries the tapped row's index as pos, here 1.
        assertEquals(1, edit.getIntExtra("pos", -1));

        swipe.findViewById(R.id.menu).performClick();
        assertEquals(VideoPreviewActivity.class.getName(), shadowOf(swipe).getNextStartedActivity().getComponent().getClassName());
        // A later visit skips the tutorial
        PicturesSwipeActivity again = Robolectric.buildActivity(PicturesSwipeActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.btn_swipe).getVisibility());
    }

    @Test
    public void fewerThanThreePhotosStayOnThePicker() throws Exception {
        VideoMedia.photos(3);
        ImageSelectionActivity picker = openPicker();
        RecyclerView photos = grid(picker.findViewById(R.id.viewpager), R.id.recycler_photos);
        tapPhoto(photos, 0);
        tapPhoto(photos, 1);
        picker.findViewById(R.id.next_slide_show).performClick();
        // Two photos start no screen, and a toast explains the minimum.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertEquals("Please select at least 3 images", ShadowToast.getTextOfLatestToast());

        tapPhoto(photos, 2);
        picker.findViewById(R.id.text_clear).performClick();
        // Clear empties the selection: the count reads 00 and the badges hide.
        assertEquals("00" + picker.getString(R.string.photo_selected), count(picker));
        assertEquals(View.GONE, VideoMedia.row(photos, 0).findViewById(R.id.thumbnailSelectedBadge).getVisibility());
        picker.findViewById(R.id.text_done).performClick();
        // Done with nothing selected starts no screen either.
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void arrangingKeepsAtLeastTwoPhotos() throws Exception {
        VideoMedia.selected(3);
        PicturesSwipeActivity swipe = Robolectric.buildActivity(PicturesSwipeActivity.class).setup().get();
        RecyclerView grid = swipe.findViewById(R.id.rv_photos);
        VideoMedia.row(grid, 2).findViewById(R.id.photoDelete).performClick();
        // With two photos left, both delete buttons are hidden, so the count cannot drop below
        // two.
        assertEquals(2, VideoMedia.queue().size());
        assertEquals(View.GONE, VideoMedia.row(grid, 0).findViewById(R.id.photoDelete).getVisibility());
        assertEquals(View.GONE, VideoMedia.row(grid, 1).findViewById(R.id.photoDelete).getVisibility());
    }
}
