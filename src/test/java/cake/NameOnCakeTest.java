/*
 * Robolectric tests of the cake editor, TextOnCakeActivity, reached the way the category screen
 * opens it. openCake taps a tile, builds the editor from the Intent that tap started, and runs the
 * main looper for two seconds so the template texts get placed. The helpers read the
 * CakeTemplateTextView strings under stickerRootView, fill in the latest text dialog, and save
 * while waiting on cake_image.png. The tests cover template texts and renaming, the unlock gate
 * for stored and premium cakes, downloading an online cake from a local ContentServer, text
 * styling, and stickers that arrive as activity results.
 */
package cake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.FramCatagoryActivity;
import com.lorneto.photoframes.activities.SavePreviewActivity;
import com.lorneto.photoframes.activities.SelectPhotoActivity;
import com.lorneto.photoframes.activities.TextOnCakeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.picker.CakeTemplatesFragment;
import app.picker.OnlineCakesFragment;
import app.textsticker.CakeTemplateTextView;
import app.ui.ApiConfig;
import server.ContentServer;
import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;
import t9.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class NameOnCakeTest {
    /**
     * Only the online tests start this server, but stopServer runs after every test.
     */
    private final ContentServer server = new ContentServer();

    @After
    public void stopServer() {
        server.stop();
    }

    /** The editor as the categories screen opens it for the cake at the position of a tab. */
    private TextOnCakeActivity openCake(Class<? extends Fragment> tab, int position) {
        FramCatagoryActivity screen = Robolectric.buildActivity(FramCatagoryActivity.class).setup().get();
        // On the online tab the thumbnail thumb_cake_d.png must have content before the list is
        // read.
        if (tab == OnlineCakesFragment.class) {
            File thumbs = new File(screen.getFilesDir(), "text_on_cake_thumb");
            CakeApp.waitFor(() -> new File(thumbs, "thumb_cake_d.png").length() > 0);
        }
        RecyclerView list = CakeApp.list(screen, tab);
        // The editor is built from the Intent that the tap started, so it receives the same BUNDLE
        // extras that the category screen sends.
        Intent open = CakeApp.tap(CakeApp.item(list, position));
        TextOnCakeActivity editor = Robolectric.buildActivity(TextOnCakeActivity.class, open).setup().get();
        // the template texts are placed once the cake is laid out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return editor;
    }

    /**
     * Collects only the CakeTemplateTextView children, in child order, and skips every other kind
     * of sticker.
     */
    private static List<String> templateTexts(Activity editor) {
        RelativeLayout root = editor.findViewById(R.id.stickerRootView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof CakeTemplateTextView) texts.add(((CakeTemplateTextView) root.getChildAt(i)).getmStr());
        }
        return texts;
    }

    private static View lastSticker(Activity editor) {
        RelativeLayout root = editor.findViewById(R.id.stickerRootView);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /**
     * Fills the sticker text field of the latest dialog and presses done. It then runs the main
     * looper so that posted work finishes before the caller asserts.
     */
    private static void type(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtStickerText)).setText(text);
        dialog.findViewById(R.id.btnTextDone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends two DOWN and UP pairs at the same point, each stamped with the current uptime. The
     * coordinates are taken in the space of the view that receives them.
     */
    private static void doubleTap(View view, float x, float y) {
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /**
     * The file's path is returned so the caller can compare it with
     * SavePreviewActivity.sharedImagePath and decode the image.
     */
    private static File save(TextOnCakeActivity editor) {
        editor.findViewById(R.id.imgSave).performClick();
        File saved = new File(editor.getFilesDir(), "cake_image.png");
        CakeApp.waitFor(() -> saved.length() > 0);
        return saved;
    }

    @Test
    public void nameWrittenOnAStoredCakeAndSaved() {
        CakeApp.start();
        TextOnCakeActivity editor = openCake(CakeTemplatesFragment.class, 1);
        assertEquals(List.of("Happy", "Birthday", "Sam"), templateTexts(editor));

        // another cake from the editor's picker brings its own texts
        RecyclerView picker = editor.findViewById(R.id.recyclerViewFrames);
        // Picking item 2 from the picker replaces the template texts instead of adding to them:
        // there are still three, and only the last one differs.
        CakeApp.item(picker, 2).performClick();
        assertEquals(List.of("Happy", "Birthday", "Najam"), templateTexts(editor));

        // the name is typed over the template's name (double tap), drawn with the template's font
        View root = editor.findViewById(R.id.stickerRootView);
        // The point is scaled from the root's size. For a 1000 by 800 root it is (580, 512), and
        // it goes to the last sticker.
        doubleTap(lastSticker(editor), root.getWidth() * 0.58f, root.getHeight() * 0.64f);
        type("Anna");
        // Only the last text changed and no sticker was added, so the typed name replaced the
        // template's name.
        assertEquals(List.of("Happy", "Birthday", "Anna"), templateTexts(editor));

        // a free user unlocks the stored cake with the rewarded ad, then saves
        assertEquals(View.VISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        editor.findViewById(R.id.txtUnlock).performClick();
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        assertEquals(List.of("Happy", "Birthday", "Anna"), templateTexts(editor));
        File saved = save(editor);

        // The saved bitmap must be the same size as maskView, so the export covers that view's
        // area.
        View cake = editor.findViewById(R.id.maskView);
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(cake.getWidth(), image.getWidth());
        assertEquals(cake.getHeight(), image.getHeight());
        assertEquals(saved.getPath(), SavePreviewActivity.sharedImagePath);
        assertNotNull(CakeApp.started(SavePreviewActivity.class));
    }

    @Test
    public void onlineCakeDownloadedFromTheServerAndSavedFree() throws Exception {
        CakeApp.start();
        ApiConfig.BDAY_VIDEO_URL = server.start();
        // Opening online cake 7 writes its full image to text_on_cake_img/img_cake_a.png. Once the
        // file exists, 200 ms of looper time lets imgSourc receive a drawable.
        TextOnCakeActivity editor = openCake(OnlineCakesFragment.class, 7);
        File image = new File(editor.getFilesDir(), "text_on_cake_img/img_cake_a.png");
        CakeApp.waitFor(image::exists);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(((android.widget.ImageView) editor.findViewById(R.id.imgSourc)).getDrawable());
        // The full image is requested exactly once.
        assertEquals(1, server.count("/assets/text_on_cake/img_cake_a.png"));

        // a free cake is saved at once
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        save(editor);
        assertNotNull(CakeApp.started(SavePreviewActivity.class));
    }

    @Test
    public void premiumCakeAsksAFreeUserForTheAdBeforeSaving() throws Exception {
        CakeApp.start();
        ApiConfig.BDAY_VIDEO_URL = server.start();
        // the third bundled cake is premium
        TextOnCakeActivity editor = openCake(OnlineCakesFragment.class, 2);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());

        // the first tap on save plays the rewarded ad (unlocking the cake) instead of saving
        editor.findViewById(R.id.imgSave).performClick();
        // After the first click there is no preview and no cake_image.png, but the label is
        // hidden. The save call that follows must then write the file and open the preview.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CakeApp.started(SavePreviewActivity.class));
        assertTrue(!new File(editor.getFilesDir(), "cake_image.png").exists());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.txtUnlock).getVisibility());
        save(editor);
        assertNotNull(CakeApp.started(SavePreviewActivity.class));
    }

    @Test
    public void typedTextStyledAndEmptyTextRefused() {
        CakeApp.start();
        TextOnCakeActivity editor = openCake(CakeTemplatesFragment.class, 0);
        RelativeLayout root = editor.findViewById(R.id.stickerRootView);
        // Children counted before typing, to show that an empty text adds no sticker.
        int stickers = root.getChildCount();

        editor.findViewById(R.id.btnText).performClick();
        type("");
        assertEquals(stickers, root.getChildCount());

        editor.findViewById(R.id.btnText).performClick();
        type("Anna");
        // The new text sticker is the last child, and the text option panel opens for it.
        TextSticker name = (TextSticker) lastSticker(editor);
        assertEquals("Anna", name.getText());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layoutTextOption).getVisibility());

        // the font list holds the bundled fonts
        editor.findViewById(R.id.imgFont).performClick();
        RecyclerView fonts = editor.findViewById(R.id.recyclerViewFont);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // The font list has twelve entries, and picking item 3 must not throw.
        assertEquals(12, fonts.getAdapter().getItemCount());
        CakeApp.item(fonts, 3).performClick();

        // background colour from the swatches, its opacity, text opacity and stroke
        editor.findViewById(R.id.imgColor).performClick();
        editor.findViewById(R.id.txtBackgroundColor).performClick();
        // Swatch 2 sets the background colour on the typed sticker. Each seekbar's progress is
        // passed straight through: a progress of 90 gives a background opacity of 90, 120 gives a
        // text alpha of 120, and 4 gives a stroke width of 4.
        CakeApp.item(editor.findViewById(R.id.recyclerViewColors), 2).findViewById(R.id.colorSwatch).performClick();
        assertEquals(0xFFF44336, name.getmBackgroundColor());
        ((SeekBar) editor.findViewById(R.id.seekbarOpacity)).setProgress(90);
        assertEquals(90, name.getmTextBackgroundOpacity());
        editor.findViewById(R.id.txtFontColor).performClick();
        ((SeekBar) editor.findViewById(R.id.seekbarColorOpacity)).setProgress(120);
        assertEquals(120, name.getAlphaColor());
        editor.findViewById(R.id.txtStrokeColor).performClick();
        ((SeekBar) editor.findViewById(R.id.seekbarstrokeS)).setProgress(4);
        assertEquals(4, name.getmStrokeWidth());

        // the colour picker's choice shows on the swatch and colours the text
        editor.findViewById(R.id.imgColorsC).performClick();
        // Accepting the colour picker with its positive button must leave a ColorDrawable as the
        // background of imgColorsC.
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.findViewById(R.id.imgColorsC).getBackground() instanceof android.graphics.drawable.ColorDrawable);
    }

    @Test
    public void imageStickerAndPhotoAddedToTheCake() throws Exception {
        CakeApp.start();
        TextOnCakeActivity editor = openCake(CakeTemplatesFragment.class, 0);
        // This blank 20 by 20 ARGB bitmap, encoded as PNG, is the content of both the sticker
        // result and the photo file.
        Bitmap art = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);

        editor.findViewById(R.id.btnStickers).performClick();
        Intent stickers = CakeApp.started(StickersActivity.class);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        art.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The editor receives the sticker screen's answer directly: RESULT_OK with the PNG bytes
        // under result. It must turn that into a BitmapSticker.
        shadowOf(editor).receiveResult(stickers, Activity.RESULT_OK, new Intent().putExtra("result", png.toByteArray()));
        assertTrue(lastSticker(editor) instanceof t9.BitmapSticker);
        RelativeLayout root = editor.findViewById(R.id.stickerRootView);
        // The count is taken after the image sticker is added, so the photo must add exactly one
        // more child.
        int before = root.getChildCount();

        // a photo picked in the app's picker comes back as a photo sticker
        editor.findViewById(R.id.btnBgColor).performClick();
        Intent pick = CakeApp.started(SelectPhotoActivity.class);
        assertTrue(pick.getBooleanExtra("isResult", false));
        // The same PNG bytes are written to a file, which SelectPhotoActivity.returnResult
        // reports. The result code and Intent it sets are then delivered to the editor.
        File photo = new File(editor.getFilesDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            out.write(png.toByteArray());
        }
        SelectPhotoActivity picker = Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        picker.returnResult(photo.getPath());
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(before + 1, root.getChildCount());
        assertTrue(lastSticker(editor) instanceof t9.BitmapSticker);
    }
}
