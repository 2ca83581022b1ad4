/*
 * Robolectric tests with native graphics that drive the photo frame editor over the same two-photo
 * FakeMediaStore setup as CollageTest. frameEditor opens the picker from a home tile and taps the
 * first listed photo, which is blue because the store lists the newest row first. The frame and
 * save helpers are shared, and CollageTest also uses save to read back the written image. Tests
 * change the frame through the editor's buttons, dialogs and child screens. They then check the
 * slot's bitmap and path, the layers in containerLayout, which activity starts and the saved
 * bitmap's size.
 */
package photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.PhotoFramesDetailActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import frameview.FrameCollageView;
import frameview.FramePhotoView;
import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest {
    /**
     * The single colours the test photos are filled with; a filter is detected by pixel (0,0)
     * moving off these values.
     */
    static final int RED = Color.rgb(180, 60, 60), BLUE = Color.rgb(60, 80, 170);
    private FakeMediaStore store;
    private String red, blue;

    @Before
    public void setUp() throws Exception {
        // Blue is inserted last, so it is row 0 in the picker and is the photo that frameEditor
        // picks.
        store = FakeMediaStore.install();
        red = store.addPhoto("Camera", "red.png", 300, 200, RED);
        blue = store.addPhoto("Camera", "blue.png", 200, 300, BLUE);
    }

    /** Home, Frames, the newest photo: the frame editor. */
    static PhotoFramesDetailActivity frameEditor(int homeTile) {
        SelectPhotoActivity picker = Screens.open(Screens.home(), homeTile, SelectPhotoActivity.class);
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 0, R.id.lnbg);
        return Screens.next(picker, PhotoFramesDetailActivity.class);
    }

    static FrameCollageView frame(Activity editor) {
        // The frame view is containerLayout's first child; the next child holds the text and
        // stickers.
        return (FrameCollageView) ((ViewGroup) editor.findViewById(R.id.containerLayout)).getChildAt(0);
    }

    static Bitmap save(Activity editor) {
        // Done starts SavePreviewActivity, whose static sharedImagePath names the written file,
        // which is decoded here into a bitmap.
        editor.findViewById(R.id.imgDone).performClick();
        Screens.next(editor, SavePreviewActivity.class);
        return BitmapFactory.decodeFile(SavePreviewActivity.sharedImagePath);
    }

    @Test
    public void aPhotoInAFrameWithFilterFlipTextAndStickerIsSaved() {
        PhotoFramesDetailActivity editor = frameEditor(R.id.llFrames);
        RecyclerView frames = editor.findViewById(R.id.templateView);
        // The template list must offer 14 frames.
        assertEquals(14, frames.getAdapter().getItemCount());
        FramePhotoView slot = frame(editor).getPhotoView(0);
        assertEquals(blue, slot.getPhotoItem().imagePath);
        assertEquals(BLUE, slot.getImage().getPixel(0, 0));

        editor.findViewById(R.id.btnRatio).performClick();
        // Filter row 3 must change the photo's colour at (0,0).
        Screens.tapRow(editor.findViewById(R.id.recycler_viewFIlter), 3, 0);
        assertNotEquals(BLUE, slot.getImage().getPixel(0, 0));
        Bitmap before = slot.getImage();
        editor.findViewById(R.id.btnBorder).performClick();
        // The border button must leave the slot holding a different bitmap from before.
        assertNotEquals(before, slot.getImage());

        editor.findViewById(R.id.btnText).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtStickerText)).setText("Happy Birthday");
        dialog.findViewById(R.id.btnTextDone).performClick();
        StickersActivity stickers = Screens.open(editor, R.id.btnStickers, StickersActivity.class);
        Screens.tapRow(stickers.findViewById(R.id.recyclerview), 0, R.id.imgSticker);
        // Returning from the sticker screen after a pick adds the sticker to the editor.
        Screens.returnTo(editor, stickers);
        View stickerLayer = ((ViewGroup) editor.findViewById(R.id.containerLayout)).getChildAt(1);
        // The dialog's text and the picked sticker give two children in the sticker layer.
        assertEquals(2, ((ViewGroup) stickerLayer).getChildCount());

        Bitmap saved = save(editor);
        // The saved image matches the frame view's pixel size, not the 200 by 300 source photo.
        assertEquals(frame(editor).getWidth(), saved.getWidth());
        assertEquals(frame(editor).getHeight(), saved.getHeight());
    }

    @Test
    public void aLockedFrameSavesOnlyAfterTheRewardedAd() {
        PhotoFramesDetailActivity editor = frameEditor(R.id.llFrames);
        // Template 5 is locked, which the visible unlock label shows.
        Screens.tapRow(editor.findViewById(R.id.templateView), 5, R.id.imageView);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        editor.findViewById(R.id.imgDone).performClick();
        Screens.settle();
        // The first Done press starts no activity; after it the label is hidden and a second save
        // succeeds.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        assertTrue(save(editor).getWidth() > 0);
    }

    @Test
    public void theEditorsExitDialogStaysOnStayAndGoesHomeOnExit() {
        PhotoFramesDetailActivity editor = frameEditor(R.id.llFrames);
        editor.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.primaryButton).performClick(); // "Stay"
        Screens.settle();
        // Stay leaves the editor in place without starting any activity.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        editor.onBackPressed();
        exit.findViewById(R.id.secondaryButton).performClick(); // "Exit"
        Screens.settle();
        // Pressing back again and then Exit on the same dialog must start HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingThePhotoSwapsItForAnotherPicked() {
        PhotoFramesDetailActivity editor = frameEditor(R.id.llFrames);
        FramePhotoView slot = frame(editor).getPhotoView(0);
        // Tapping the slot opens the picker again, where row 1 is red, the older photo.
        slot.performClick();
        SelectPhotoActivity picker = Screens.next(editor, SelectPhotoActivity.class);
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 1, R.id.lnbg);
        Screens.returnTo(editor, picker);
        // Both the slot's path and its bitmap must switch to the red photo.
        assertEquals(red, slot.getPhotoItem().imagePath);
        assertEquals(RED, slot.getImage().getPixel(0, 0));
    }
}
