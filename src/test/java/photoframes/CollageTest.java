/*
 * Robolectric tests, drawing with native graphics, that drive the collage editor end to end over
 * two single-colour photos served by FakeMediaStore. Each test builds its editor through
 * collageOfTwo, which picks both photos in the picker and presses Done. It then reaches the
 * CollageView inside containerLayout and its CollageItem cells. Edits are made by clicking the
 * editor's own buttons and list rows. Results are read back from the cell bitmaps, the view's
 * background and the image that PhotoFrameTest.save decodes after saving.
 */
package photoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.CollageDetailActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.flask.colorpicker.ColorPickerView;

import collage.CollageItem;
import collage.CollageView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * Paths returned by addPhoto; only red is compared against a cell's path later.
     */
    private String red, blue;

    @Before
    public void setUp() throws Exception {
        // A fresh store for each test: red is inserted first and gets id 1, and blue second, so
        // the store's query lists blue first.
        FakeMediaStore store = FakeMediaStore.install();
        red = store.addPhoto("Camera", "red.png", 300, 200, PhotoFrameTest.RED);
        blue = store.addPhoto("Camera", "blue.png", 200, 300, PhotoFrameTest.BLUE);
    }

    /**
     * Picker positions 0 and 1 are blue then red, because the store lists the newest row first, so
     * the collage holds both photos.
     */
    private static CollageDetailActivity collageOfTwo() {
        SelectPhotoActivity picker = Screens.open(Screens.home(), R.id.llCollages, SelectPhotoActivity.class);
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 0, R.id.lnbg);
        Screens.tapRow(picker.findViewById(R.id.recyclerViewPhotos), 1, R.id.lnbg);
        return Screens.open(picker, R.id.imgDone, CollageDetailActivity.class);
    }

    private static CollageView collage(CollageDetailActivity editor) {
        // The CollageView is the first child of containerLayout, and its children are the photo
        // cells in layout order.
        return (CollageView) ((ViewGroup) editor.findViewById(R.id.containerLayout)).getChildAt(0);
    }

    @Test
    public void aCollageWithLayoutRatioSpacingBackgroundAndARotatedPhotoIsSaved() {
        CollageDetailActivity editor = collageOfTwo();
        Screens.tapRow(editor.findViewById(R.id.templateView), 1, R.id.imageView);
        editor.findViewById(R.id.imgRatio_1_2).performClick();
        Screens.settle();
        // The second cell's top lies below the first's, so template 1 stacks its cells vertically.
        assertTrue(collage(editor).getChildAt(1).getTop() > collage(editor).getChildAt(0).getTop());
        // Width over height must be about 1.618 within 0.02; for example, 1000 by 618 passes.
        assertEquals(1.618, (double) collage(editor).getWidth() / collage(editor).getHeight(), 0.02);
        ((SeekBar) editor.findViewById(R.id.seekbarSpace)).setProgress(300);
        editor.findViewById(R.id.btnBgColor).performClick();
        Screens.tapRow(editor.findViewById(R.id.recyclerViewBGs), 0, R.id.thumbnailView);
        CollageItem first = (CollageItem) collage(editor).getChildAt(0);
        first.performClick();
        // Selecting a cell shows the per-photo tool bar layoutCollageList.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutCollageList).getVisibility());
        Bitmap before = first.getImage();
        editor.findViewById(R.id.layoutRight).performClick();
        // A quarter turn swaps the sides: a bitmap 300 wide before must be 300 high after.
        assertEquals(before.getWidth(), first.getImage().getHeight());

        Bitmap saved = PhotoFrameTest.save(editor);
        assertEquals(collage(editor).getWidth(), saved.getWidth());
        assertEquals(collage(editor).getHeight(), saved.getHeight());
        // The asserted colour is neither RED nor BLUE, so the corner pixel is expected to show the
        // chosen background rather than a photo.
        assertEquals(Color.rgb(255, 214, 224), saved.getPixel(1, 1));
    }

    @Test
    public void theSavedCollageDrawsEachPhotoWithinItsCellAsOnScreen() {
        CollageDetailActivity editor = collageOfTwo();
        CollageView collage = collage(editor);
        Bitmap screen = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(screen));
        Bitmap saved = PhotoFrameTest.save(editor);
        // This is the last pixel row of the first cell, where a photo drawn past its cell would
        // show; every x must match between screen and file.
        int y = collage.getChildAt(0).getBottom() - 1;
        for (int x = 0; x < screen.getWidth(); x++) assertEquals("x " + x, screen.getPixel(x, y), saved.getPixel(x, y));
    }

    @Test
    public void eachPhotoFlipsFiltersIsReplacedAndResetAndTheBackgroundTakesAColour() {
        CollageDetailActivity editor = collageOfTwo();
        CollageItem first = (CollageItem) collage(editor).getChildAt(0);
        first.performClick();
        Bitmap before = first.getImage();
        editor.findViewById(R.id.layoutFlipHoriz).performClick();
        editor.findViewById(R.id.layoutFlipVerticle).performClick();
        // Flipping must yield a different bitmap object from the one held before.
        assertNotSame(before, first.getImage());
        editor.findViewById(R.id.layoutEffects).performClick();
        Screens.tapRow(editor.findViewById(R.id.recyclerViewEffects), 3, 0);
        assertNotEquals(PhotoFrameTest.BLUE, first.getImage().getPixel(0, 0));

        editor.findViewById(R.id.loyoutChangeImage).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result Uri ends in id 1, which FakeMediaStore maps to rows index 0, the red photo,
        // so the cell's path must become red's.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        assertEquals(red, first.getPhotoItem().imagePath);
        editor.findViewById(R.id.layoutReset).performClick();
        // After reset, pixel (0,0) is plain RED again, so the earlier flips and filter no longer
        // show on the replaced photo.
        assertEquals(PhotoFrameTest.RED, first.getImage().getPixel(0, 0));
    

        editor.findViewById(R.id.btnBgColor).performClick();
        editor.findViewById(R.id.imgColorBg).performClick();
        Screens.settle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The colour wheel is found by searching the dialog's view tree rather than by an id.
        View wheel = find(dialog.getWindow().getDecorView());
        // A lone ACTION_UP at the wheel's right edge, half way down, picks the colour that the
        // test expects to be pure red once OK is pressed.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(Color.RED, ((ColorDrawable) collage(editor).getBackground()).getColor());
    }

    /**
     * Depth-first search that returns the first ColorPickerView under view, or null when there is
     * none.
     */
    private static View find(View view) {
        if (view instanceof ColorPickerView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
