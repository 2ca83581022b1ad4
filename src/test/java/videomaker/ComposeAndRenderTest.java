/*
 * Drives the slideshow screens under Robolectric with native graphics, so decoded bitmaps carry
 * real pixels: a photo edited from the arrange screen, the preview's transitions, filters and
 * frames, and the saved MP4, read back with jcodec. Most tests build the arrange screen, click its
 * menu and build the preview from the intent that click started. They then run the frame-maker
 * service, and sometimes the encoder service, by hand with the start intents the app last issued.
 * The frame maker is run before the encoder, which encodes the frames it made. State passes
 * through the application singleton, whose generated frame paths, theme and static output size
 * later steps read back.
 */
package videomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.jcodec.scale.ColorUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.AppSettings;
import com.lorneto.photoframes.activities.HomeActivity;

import birthday.util.BirthdayFileUtils;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.PhotoEditorActivity;
import welnorel.birthday.videomaker.photoframe.activities.PicturesSwipeActivity;
import welnorel.birthday.videomaker.photoframe.activities.SaveVideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.activities.StickersActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPraparingActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

/** Editing a photo, the preview's frames, and the MP4; real pixels need the native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposeAndRenderTest {

    /**
     * The application singleton; tests read the generated frame paths, the current theme and the
     * theme config from it after the screens have acted.
     */
    private BirthMyApplication app;

    /**
     * Runs before every test, so each one starts with the settings store set up and the app
     * instance fetched again.
     */
    @Before
    public void setUp() {
        // SplashActivity sets up the settings store when the app starts
        AppSettings.setup(RuntimeEnvironment.getApplication(), 0);
        app = BirthMyApplication.getInstance();
    }

    // The arrange screen opens the preview (and sets the 720x480 output)
    private static VideoPreviewActivity openPreview() {
        // Every caller sets the selection first; the preview is then built from the exact intent
        // the menu click started, so whatever extras that intent carries reach it.
        PicturesSwipeActivity swipe = Robolectric.buildActivity(PicturesSwipeActivity.class).setup().get();
        swipe.findViewById(R.id.menu).performClick();
        return Robolectric.buildActivity(VideoPreviewActivity.class, shadowOf(swipe).getNextStartedActivity()).setup().get();
    }

    private static void tool(Activity screen, int list, int i) {
        // Clicks row i of the RecyclerView with the given id; tool bars, ratio lists and filter
        // lists are all driven by index this way, so the tests depend on each list's order.
        VideoMedia.row(screen.findViewById(list), i).performClick();
    }

    // Runs the frame maker as the app last asked it to start, until it ends
    private static void renderFrames() throws Exception {
        // Builds the service from the start intent the app issued and delivers one start command
        // (flags 0, start id 1), then polls the static isFinished flag with a limit of 30.
        Robolectric.buildService(ProvideImageCreatorServices.class, VideoMedia.lastStart(ProvideImageCreatorServices.class))
                .create().startCommand(0, 1);
        VideoMedia.waitFor(() -> ProvideImageCreatorServices.isFinished, 30);
    }

    private static int centre(String jpeg) {
        // Decodes the whole JPEG and samples the single middle pixel; for a 720x480 frame that is
        // (360, 240).
        Bitmap b = BitmapFactory.decodeFile(jpeg);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static int luminance(int c) {
        // A plain channel sum from 0 for black to 765 for white, enough to order frames by
        // brightness without weighting the channels.
        return Color.red(c) + Color.green(c) + Color.blue(c);
    }

    private static String counter(Activity preparing) {
        // Reads the preparing screen's progress text exactly as shown, for example 25%.
        return ((TextView) preparing.findViewById(R.id.counter)).getText().toString();
    }

    @Test
    public void editedPhotoReplacesItsPlaceInTheSlideshow() throws Exception {
        // After the drag below, the order is p1, p0, p2, so row 0 holds p1 and is the photo that
        // gets edited.
        List<String> p = VideoMedia.selected(3);
        PicturesSwipeActivity swipe = Robolectric.buildActivity(PicturesSwipeActivity.class).setup().get();
        RecyclerView grid = swipe.findViewById(R.id.rv_photos);
        VideoMedia.drag(grid, 0, 1);
        VideoMedia.row(grid, 0).findViewById(R.id.photoEdit).performClick();
        // The editor is built from the intent the edit button started, so it receives the position
        // of the tapped row.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, shadowOf(swipe).getNextStartedActivity()).setup().get();

        // Crop 1:1, turned and mirrored
        tool(editor, R.id.toolList, 0);
        // Gives the crop tool time to show before its ratio row 2 is tapped.
        VideoMedia.settle(100);
        tool(editor, R.id.cropRatioList, 2);
        editor.findViewById(R.id.rotateRightButton).performClick();
        editor.findViewById(R.id.flipHorizontalButton).performClick();
        editor.findViewById(R.id.cropApplyButton).performClick();
        VideoMedia.settle(100);
        // A text sticker in a colour, and a sticker from the assets
        tool(editor, R.id.toolList, 1);
        // The text tool opens a dialog; the most recent dialog is taken as the text entry.
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.edtStickerText)).setText("Happy");
        text.findViewById(R.id.btnTextDone).performClick();
        editor.findViewById(R.id.textBackButton).performClick();
        editor.findViewById(R.id.colorTabIcon).performClick();
        tool(editor, R.id.fontColorList, 1);
        tool(editor, R.id.toolList, 2);
        // The sticker tool starts StickersActivity for a result; tapping a sticker there sets its
        // result, which is handed back to the editor by hand with receiveResult.
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        StickersActivity stickers = Robolectric.buildActivity(StickersActivity.class, pick).setup().get();
        VideoMedia.row(stickers.findViewById(R.id.recyclerview), 0).findViewById(R.id.imgSticker).performClick();
        shadowOf(editor).receiveResult(pick, shadowOf(stickers).getResultCode(), shadowOf(stickers).getResultIntent());
        // The black-and-white preset "BW1"
        tool(editor, R.id.toolList, 3);
        RecyclerView presets = editor.findViewById(R.id.filterPresetList);
        // Presets are found by name rather than by position: the loop walks the rows until the
        // label reads BW1.
        int bw = 0;
        while (!"BW1".contentEquals(((TextView) VideoMedia.row(presets, bw).findViewById(R.id.txtFilterName)).getText())) bw++;
        tool(editor, R.id.filterPresetList, bw);
        editor.findViewById(R.id.filterApplyButton).performClick();

        editor.findViewById(R.id.saveButton).performClick();
        // Saving finishes the editor; the queue is read only after that.
        VideoMedia.waitFor(editor::isFinishing, 5);
        List<String> slides = VideoMedia.queue();
        // Slot 0 now holds the edited file, while slots 1 and 2 keep the untouched p0 and p2 in
        // their dragged order.
        assertEquals(Arrays.asList(p.get(0), p.get(2)), slides.subList(1, 3));
        // The edited copy is written under editorDir rather than over the original photo.
        assertTrue(slides.get(0).startsWith(BirthdayFileUtils.editorDir.getPath()));
        Bitmap saved = BitmapFactory.decodeFile(slides.get(0));
        // The picture (the green photo, now grey) is square within the captured preview
        int midX = saved.getWidth() / 2, midY = saved.getHeight() / 2, left = 0, top = 0;
        while (Color.alpha(saved.getPixel(left, midY)) == 0) left++;
        while (Color.alpha(saved.getPixel(midX, top)) == 0) top++;
        // left and top count the transparent columns and rows before the picture starts on the
        // middle row and column; with the picture centred, its width is width minus 2*left and its
        // height is height minus 2*top, and these must agree within 2 px for the 1:1 crop.
        assertEquals(saved.getWidth() - 2 * left, saved.getHeight() - 2 * top, 2);
        int c = saved.getPixel(left + 5, midY);
        // Sampled 5 px inside the picture's left edge: green must sit below red yet above 150, so
        // the once-green photo is no longer green-dominant after BW1.
        assertTrue(Integer.toHexString(c), Color.green(c) < Color.red(c) && Color.green(c) > 150);
    }

    @Test
    public void previewPlaysTheFramesOfTheChosenTransitionFilterAndFrame() throws Exception {
        // Four photos exist but only three are selected, which leaves the fourth for the picker
        // later in this test.
        List<String> p = VideoMedia.photos(4);
        VideoMedia.select(p.subList(0, 3));
        VideoPreviewActivity preview = openPreview();
        blackAndWhite(preview);
        tool(preview, R.id.rv_tools, 0);
        // Transition row 5 is expected to be Crossfade; the app's current theme is read back to
        // confirm that the tap took effect.
        VideoMedia.row(preview.findViewById(R.id.rv_transitions), 5).findViewById(R.id.themeThumbnail).performClick();
        assertEquals("Crossfade", app.currentTheme.name());
        tool(preview, R.id.rv_tools, 1);
        VideoMedia.row(preview.findViewById(R.id.rv_frames), 1).findViewById(R.id.imgFrame).performClick();
        assertNotNull(((ImageView) preview.findViewById(R.id.iv_frame)).getDrawable());
        // Choosing a frame writes frameFile to disk as well as showing it in iv_frame.
        assertTrue(BirthdayFileUtils.frameFile.exists());

        renderFrames();
        assertTrue(ProvideImageCreatorServices.imagesCreated);
        // Three slides give 60 generated frames, which the next lines treat as two changes of 30:
        // indexes 0, 19 and 29 all fall in the first, from the first slide to the second.
        assertEquals(60, app.selectedItems.size());
        // Red fades into green, both through the grey filter
        int from = centre(app.selectedItems.get(0)), half = centre(app.selectedItems.get(19)), to = centre(app.selectedItems.get(29));
        // Each sample must beat the previous one by more than 60 in channel sum, so brightness
        // rises through the first change.
        assertTrue(luminance(from) + 60 < luminance(half) && luminance(half) + 60 < luminance(to));
        assertTrue(Color.green(from) <= Color.red(from) && Color.green(to) <= Color.red(to));
        // Gives the preview time to show a generated frame and drop its loading view.
        VideoMedia.settle(2000);
        Bitmap shown = ((BitmapDrawable) ((ImageView) preview.findViewById(R.id.iv_preview)).getDrawable()).getBitmap();
        // 720 is the landscape output width that opening the preview sets.
        assertEquals(720, shown.getWidth());
        assertEquals(View.GONE, preview.findViewById(R.id.loading_view).getVisibility());

        // Music is chosen on the music screen, for a result
        tool(preview, R.id.rv_tools, 3);
        // The music tool only starts MusicsActivity for a result; no song is picked here.
        Intent music = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MusicsActivity.class.getName(), music.getComponent().getClassName());
        // One more photo added from the picker: the frames are made again for four
        tool(preview, R.id.rv_tools, 7);
        Intent add = shadowOf(preview).getNextStartedActivityForResult().intent;
        ImageSelectionActivity picker = Robolectric.buildActivity(ImageSelectionActivity.class, add).setup().get();
        // The picker's photo grid fills asynchronously, so the tap waits for its adapter.
        VideoMedia.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.recycler_photos)).getAdapter() != null, 5);
        // Row 3 is the fourth photo, the one left unselected earlier.
        VideoMedia.row(picker.findViewById(R.id.recycler_photos), 3).findViewById(R.id.thumbnailImage).performClick();
        picker.findViewById(R.id.text_done).performClick();
        // Only the result code is passed back; the result data is null.
        shadowOf(preview).receiveResult(add, shadowOf(picker).getResultCode(), null);
        VideoMedia.settle(1500);
        // Four slides make three changes of 3 s, so the total reads 00:09 where three slides gave
        // 00:06.
        assertEquals("00:09", ((TextView) preview.findViewById(R.id.tv_total_time)).getText().toString());
        assertNotNull(VideoMedia.lastStart(ProvideImageCreatorServices.class));
    }

    @Test
    public void savedVideoHasTheSlidesAtTheChosenSecondsAndRatio() throws Exception {
        // The returned paths are not needed here; only the count of three matters.
        VideoMedia.selected(3);
        VideoPreviewActivity preview = openPreview();
        twoSecondsASlide(preview);
        // Tool row 8 opens the ratio buttons.
        tool(preview, R.id.rv_tools, 8);
        preview.findViewById(R.id.btn_ratio_square).performClick();
        VideoMedia.settle(1500);

        // Saved while the frames are still to be made
        List<String> shown = new ArrayList<>();
        // The frames have not been made yet at this point; save runs the frame maker and then the
        // encoder.
        Intent result = save(preview, shown);
        assertEquals(SaveVideoPreviewActivity.class.getName(), result.getComponent().getClassName());
        // The counter only rises, up to 100 % (an update that comes while it still moves is dropped)
        int last = 0;
        // Texts without a trailing % are skipped; for example 25% then 40% passes, while 40% then
        // 30% fails.
        for (String text : shown) {
            if (!text.endsWith("%")) continue;
            int percent = Integer.parseInt(text.substring(0, text.length() - 1));
            assertTrue(last <= percent && percent <= 100);
            last = percent;
        }
        // The encoder's next screen carries the video path in EXTRA_TEXT.
        File mp4 = new File(result.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(BirthdayFileUtils.videoDir, mp4.getParentFile());
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(mp4)).getVideoTrack().getMeta();
        // Three slides at two seconds make two 2 s changes, 4.0 s in all, and 60 frames over 4 s
        // is 15 per second; 640x640 comes from the square ratio.
        assertEquals(60, meta.getTotalFrames());
        assertEquals(640, meta.getVideoCodecMeta().getSize().getWidth());
        assertEquals(640, meta.getVideoCodecMeta().getSize().getHeight());
        assertEquals(4.0, meta.getTotalDuration(), 0.05);
    }

    // The black-and-white filter "BW1"
    private static void blackAndWhite(VideoPreviewActivity preview) {
        // Tool row 2 opens the filter list.
        tool(preview, R.id.rv_tools, 2);
        RecyclerView filters = preview.findViewById(R.id.rv_filters);
        int bw = 0;
        while (!"BW1".contentEquals(((TextView) VideoMedia.row(filters, bw).findViewById(R.id.txtFilterName)).getText())) bw++;
        tool(preview, R.id.rv_filters, bw);
        // Gives the preview time to apply the filter.
        VideoMedia.settle(1500);
    }

    // Two seconds a slide on the 1..10 bar
    private static void twoSecondsASlide(VideoPreviewActivity preview) {
        // Tool row 5 shows the duration bar.
        tool(preview, R.id.rv_tools, 5);
        VideoMedia.settle(100);
        View bar = preview.findViewById(R.id.duration_seek_bar);
        // The usable track is the view width minus both paddings; a tap one ninth of the way along
        // lands on value 2, since 1..10 spans nine steps. With a 900 px track that is 100 px past
        // the left padding.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 9f;
        // Down and up share one down time and one position, so the bar sees a tap rather than a
        // drag.
        long down = SystemClock.uptimeMillis();
        VideoMedia.touch(bar, MotionEvent.ACTION_DOWN, x, 5, down);
        VideoMedia.touch(bar, MotionEvent.ACTION_UP, x, 5, down);
        VideoMedia.settle(1000);
    }

    // Save, then the frame maker and the encoder run; gives the screen that follows, the counter's texts in shown
    private static Intent save(VideoPreviewActivity preview, List<String> shown) throws Exception {
        preview.findViewById(R.id.btn_save).performClick();
        // The encoder's start intent is captured right after the click, before the frame maker is
        // run by hand.
        Intent encode = VideoMedia.lastStart(ProvideCreateVideoServices.class);
        // The preparing screen is built from the intent the save click started, and the preview
        // must be finishing by then.
        VideoPraparingActivity preparing = Robolectric.buildActivity(VideoPraparingActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        assertTrue(preview.isFinishing());
        // Frames are made before the encoder is started.
        renderFrames();
        // The first sample is the counter after the image phase alone.
        shown.add(counter(preparing));
        Robolectric.buildService(ProvideCreateVideoServices.class, encode).create().startCommand(0, 1);
        // Each poll records the counter and stops once the preparing screen has started its next
        // screen, with a limit of 60.
        VideoMedia.waitFor(() -> {
            shown.add(counter(preparing));
            return shadowOf(preparing).peekNextStartedActivity() != null;
        }, 60);
        return shadowOf(preparing).getNextStartedActivity();
    }

    @Test
    public void aSecondVideoStartsFromTheChoicesTheFirstDid() throws Exception {
        // The device decodes the default song (Robolectric's player reads every source as 3 s)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        VideoMedia.selected(3);
        // The first video: a filter, a frame, two seconds a slide, a chosen song; saved
        VideoPreviewActivity first = openPreview();
        blackAndWhite(first);
        tool(first, R.id.rv_tools, 1);
        // Frame row 1, a frame that a free user can save with.
        VideoMedia.row(first.findViewById(R.id.rv_frames), 1).findViewById(R.id.imgFrame).performClick();
        twoSecondsASlide(first);
        tool(first, R.id.rv_tools, 3);
        // The music screen's start is answered at once with RESULT_OK and no data.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivity(), Activity.RESULT_OK, null);
        first.findViewById(R.id.btn_save).performClick();
        // Only the start of the preparing screen is checked; no video is encoded for the first
        // run.
        VideoMedia.waitFor(first::isFinishing, 5);
        assertEquals(VideoPraparingActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A new video from home
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        // With the read-media permissions granted, the tap on the home tile is expected to open
        // ImageSelectionActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.imgBirhDayVideomaker).performClick();
        VideoMedia.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5);
        assertEquals(ImageSelectionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        VideoMedia.selected(3);
        VideoPreviewActivity second = openPreview();
        // Its preview takes the default song, and its video has no frame and three seconds a slide
        VideoMedia.waitFor(() -> app.getThemeConfig() != null, 5);
        assertNotNull(app.getThemeConfig());
        File mp4 = new File(save(second, new ArrayList<>()).getStringExtra(Intent.EXTRA_TEXT));
        // Three slides at the default 3 s make two changes, 6.0 s, rather than the first video's 4
        // s.
        assertEquals(6.0, MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(mp4)).getVideoTrack().getMeta().getTotalDuration(), 0.05);
        // The first picture: the red photo, unfiltered, between black bars that no frame's border covers
        Picture yuv = FrameGrab.getFrameFromFile(mp4, 0);
        // The decoded frame is converted to packed RGB so the channels can be read by index.
        Picture rgb = Picture.create(yuv.getWidth(), yuv.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(yuv.getColor(), ColorSpace.RGB).transform(yuv, rgb);
        byte[] px = rgb.getPlaneData(0);
        // Pixels are packed three bytes each, row by row: edge is row height/2, column 2, near the
        // left border, and mid is column width/2 on the same row.
        int edge = (yuv.getHeight() / 2 * yuv.getWidth() + 2) * 3, mid = edge + yuv.getWidth() / 2 * 3;
        // The bytes are read as signed values, so a sum under -300 means all three channels sit
        // near the bottom: black.
        assertTrue(px[edge] + px[edge + 1] + px[edge + 2] < 3 * -100);
        // At the centre red is high and green low, so the red first photo shows with no filter.
        assertTrue(px[mid] > 80 && px[mid + 1] < -80);
    }

    @Test
    public void noOngoingNotificationStaysAfterTheVideo() throws Exception {
        // Only two photos are selected, yet the save still reaches SaveVideoPreviewActivity.
        VideoMedia.selected(2);
        assertEquals(SaveVideoPreviewActivity.class.getName(), save(openPreview(), new ArrayList<>()).getComponent().getClassName());
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // The ongoing bit must be clear in every notification still posted after the video is
            // done.
            assertEquals(0, n.flags & Notification.FLAG_ONGOING_EVENT);
        }
    }

    @Test
    public void ratiosGiveTheirOutputSizes() throws Exception {
        VideoMedia.selected(3);
        VideoPreviewActivity preview = openPreview();
        tool(preview, R.id.rv_tools, 8);
        // Each row holds a ratio button id, the expected width and the expected height.
        int[][] sizes = {{R.id.btn_ratio_square, 640, 640}, {R.id.btn_ratio_portrait, 540, 960}, {R.id.btn_ratio_landscape, 720, 480}};
        for (int[] s : sizes) {
            // This call's result is ignored; only the call after the click is asserted non-null.
            VideoMedia.lastStart(ProvideImageCreatorServices.class);
            preview.findViewById(s[0]).performClick();
            VideoMedia.settle(1500);
            assertEquals(s[1] + "x" + s[2], BirthMyApplication.screenWidth + "x" + BirthMyApplication.screenHeight);
            // The preview takes the output's shape, and the overlay frame covers it
            View shown = preview.findViewById(R.id.iv_preview), frame = preview.findViewById(R.id.iv_frame);
            // The aspect ratio must match within 0.02; for portrait that is 540/960 = 0.5625.
            assertEquals(s[1] / (float) s[2], shown.getWidth() / (float) shown.getHeight(), 0.02);
            // The overlay frame must have exactly the preview's pixel size.
            assertEquals(shown.getWidth() + "x" + shown.getHeight(), frame.getWidth() + "x" + frame.getHeight());
            assertNotNull(VideoMedia.lastStart(ProvideImageCreatorServices.class));
        }
    }

    @Test
    public void premiumFramesAndTransitionsStayLockedForAFreeUser() throws Exception {
        VideoMedia.selected(3);
        VideoPreviewActivity preview = openPreview();
        tool(preview, R.id.rv_tools, 1);
        // Frame row 3 is a premium frame, so the unlock button appears.
        VideoMedia.row(preview.findViewById(R.id.rv_frames), 3).findViewById(R.id.imgFrame).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_unlock).getVisibility());
        preview.findViewById(R.id.btn_save).performClick();
        // No encoder start and the preview stays open: the save goes nowhere while the lock shows.
        assertNull(VideoMedia.lastStart(ProvideCreateVideoServices.class));
        assertFalse(preview.isFinishing());

        // A free frame lifts the lock; a random transition ("Shuffle") brings it back
        VideoMedia.row(preview.findViewById(R.id.rv_frames), 1).findViewById(R.id.imgFrame).performClick();
        assertNotEquals(View.VISIBLE, preview.findViewById(R.id.btn_unlock).getVisibility());
        tool(preview, R.id.rv_tools, 0);
        // Transition row 3 is Shuffle, which shows the lock again.
        VideoMedia.row(preview.findViewById(R.id.rv_transitions), 3).findViewById(R.id.themeThumbnail).performClick();
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_unlock).getVisibility());
        preview.findViewById(R.id.btn_save).performClick();
        assertNull(VideoMedia.lastStart(ProvideCreateVideoServices.class));
    }

    @Test
    public void preparingShowsTheImagePhaseAsTheFirstQuarter() throws Exception {
        VideoMedia.selected(3);
        openPreview();
        renderFrames();
        // Built with no intent after the frames are done; it should count the image phase as the
        // first quarter of the progress.
        VideoPraparingActivity preparing = Robolectric.buildActivity(VideoPraparingActivity.class).setup().get();
        VideoMedia.settle(500);
        assertEquals("25%", counter(preparing));
    }

    @Test
    public void aFailedRenderLeadsHome() throws Exception {
        VideoMedia.selected(3);
        VideoPreviewActivity preview = openPreview();
        // The frame maker is stopped before it is done, so there is nothing to encode
        Robolectric.buildService(ProvideImageCreatorServices.class, VideoMedia.lastStart(ProvideImageCreatorServices.class))
                .create().startCommand(0, 1).destroy();
        preview.findViewById(R.id.btn_save).performClick();
        Intent encode = VideoMedia.lastStart(ProvideCreateVideoServices.class);
        VideoPraparingActivity preparing = Robolectric.buildActivity(VideoPraparingActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        Robolectric.buildService(ProvideCreateVideoServices.class, encode).create().startCommand(0, 1);
        // The encoder runs with no frames; the preparing screen finishes and opens home.
        VideoMedia.waitFor(preparing::isFinishing, 10);
        assertEquals(HomeActivity.class.getName(), shadowOf(preparing).getNextStartedActivity().getComponent().getClassName());
    }
}
