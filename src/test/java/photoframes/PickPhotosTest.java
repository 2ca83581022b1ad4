package photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.CollageDetailActivity;
import com.lorneto.photoframes.activities.PhotoFramesDetailActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickPhotosTest {
    private FakeMediaStore store;
    private String red, blue, green;

    @Before
    public void setUp() throws Exception {
        store = FakeMediaStore.install();
        red = store.addPhoto("Camera", "red.png", 300, 200, Color.RED);
        blue = store.addPhoto("Camera", "blue.png", 200, 300, Color.BLUE);
        green = store.addPhoto("Trips", "green.png", 200, 200, Color.GREEN);
    }

    private static String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.imageCountView)).getText().toString();
    }

    @Test
    public void collagePicksTwoRecentPhotosThenOpensTheCollage() {
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llCollages, SelectPhotoActivity.class);
        RecyclerView recent = picker.findViewById(R.id.recyclerViewPhotos);
        assertEquals(3, recent.getAdapter().getItemCount());
        Screens.tapRow(recent, 0, R.id.lnbg);
        Screens.tapRow(recent, 1, R.id.lnbg);

        assertEquals("02 photos selected", count(picker));
        assertEquals(View.VISIBLE, recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgSelect).getVisibility());
        CollageDetailActivity collage = Screens.open(picker, R.id.imgDone, CollageDetailActivity.class);
        assertEquals(Arrays.asList(green, blue), BirthMyApplication.getInstance().history);
        assertEquals(2, ((collage.CollageView) ((android.view.ViewGroup) collage.findViewById(R.id.containerLayout)).getChildAt(0)).getChildCount());
    }

    @Test
    public void aFramePickGoesStraightOnWithOnePhoto() {
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llFrames, SelectPhotoActivity.class);
        assertEquals(View.GONE, picker.findViewById(R.id.selectedImageLayout).getVisibility());
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 2, R.id.lnbg);
        Screens.next(picker, PhotoFramesDetailActivity.class);
        assertEquals(Arrays.asList(red), BirthMyApplication.getInstance().history);
    }

    @Test
    public void aCollageNeedsTwoPhotosAndTheStripRemovesAndClears() {
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llCollages, SelectPhotoActivity.class);
        RecyclerView recent = picker.findViewById(R.id.recyclerViewPhotos);
        Screens.tapRow(recent, 0, R.id.lnbg);
        assertEquals("01 photo selected", count(picker));
        picker.findViewById(R.id.imgDone).performClick();
        assertEquals("Please select at least 2 photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        Screens.tapRow(recent, 1, R.id.lnbg);
        Screens.tapRow(recent, 2, R.id.lnbg);
        assertEquals("03 photos selected", count(picker));
        Screens.tapRow(picker.findViewById(R.id.selectedImageRecyclerView), 1, R.id.deleteView);
        assertEquals(Arrays.asList(green, red), BirthMyApplication.getInstance().history);
        assertEquals("02 photos selected", count(picker));
        picker.findViewById(R.id.txtClearAll).performClick();
        assertEquals("Select up to 10 photos", count(picker));
    }

    @Test
    public void theGalleryTabShowsAnAlbumsPhotos() {
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llCollages, SelectPhotoActivity.class);
        RecyclerView albums = picker.findViewById(R.id.recyclerViewFolders);
        assertEquals(2, albums.getAdapter().getItemCount());
        Screens.tapRow(albums, 1, R.id.item_bg);
        View album = picker.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        RecyclerView photos = album.findViewById(R.id.recyclerViewPhotos);
        assertEquals(2, photos.getAdapter().getItemCount());
        Screens.tapRow(photos, 0, R.id.lnbg);
        assertEquals(Arrays.asList(blue), BirthMyApplication.getInstance().history);
    }

    @Test
    public void inResultModeTheTappedPhotoGoesBack() {
        Screens.home();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelectPhotoActivity.class).putExtra("isResult", true);
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        Screens.settle();
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 1, R.id.lnbg);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(blue, shadowOf(picker).getResultIntent().getStringExtra("isResult"));
    }

    @Test
    public void aCollageTakesAtMostTenPhotos() throws Exception {
        for (int i = 0; i < 8; i++) store.addPhoto("Camera", i + ".png", 20, 20, Color.GRAY);
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llCollages, SelectPhotoActivity.class);
        RecyclerView recent = picker.findViewById(R.id.recyclerViewPhotos);
        for (int i = 0; i < 11; i++) Screens.tapRow(recent, i, R.id.lnbg);
        assertEquals(10, BirthMyApplication.getInstance().history.size());
        assertEquals("10 photos selected", count(picker));
        assertEquals("Select up to 10 photos", ShadowToast.getTextOfLatestToast());
    }
}
