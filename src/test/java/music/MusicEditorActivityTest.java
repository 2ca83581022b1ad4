/*
 * Follows the song from the video preview through the music screen to the trimmer and back, then
 * checks the trimmed file the app keeps as the video's music. setUp opens the music screen from
 * the preview and records the editor intent its edit button starts. Each test then builds the
 * editor from that intent and waits for it to settle before reading times. drag sends a down, move
 * and up at one x position on a marker, placed as a share of the track's on-screen width. Results
 * are passed back by hand at each step, because these activities are built separately.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.MusicEditorActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MusicEditorActivityTest {
    /**
     * Kept as a controller so the preview can receive the music screen's result after the trimming
     * is done.
     */
    private ActivityController<VideoPreviewActivity> preview;
    private MusicsActivity musics;
    private Intent musicsIntent;
    private Intent editorIntent;

    /** Video preview (its default song of 3024 ms is the video's music), music screen, trimmer. */
    @Before
    public void setUp() throws Exception {
        Screens.decoder();
        preview = Robolectric.buildActivity(VideoPreviewActivity.class);
        musicsIntent = Screens.openMusicTool(preview);
        musics = Robolectric.buildActivity(MusicsActivity.class, musicsIntent).setup().get();
        musics.findViewById(R.id.btn_edit).performClick();
        editorIntent = shadowOf(musics).getNextStartedActivity();
    }

    /** Drags the marker to the given share of the track's width. */
    private static void drag(MusicEditorActivity editor, int markerId, float share) {
        View track = editor.findViewById(R.id.editor_track);
        int[] at = new int[2];
        track.getLocationOnScreen(at);
        // The screen x of the given share; for example, a third of a 900 px track starting at 0 is
        // 300.
        float x = at[0] + track.getWidth() * share;
        View marker = editor.findViewById(markerId);
        long t = SystemClock.uptimeMillis();
        // All three events carry the same time and position, so the marker moves straight to x in
        // one gesture.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            marker.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10, 0));
        }
    }

    private MusicEditorActivity editor() throws InterruptedException {
        MusicEditorActivity editor = Robolectric.buildActivity(MusicEditorActivity.class, editorIntent).setup().get();
        Screens.settle();
        return editor;
    }

    @Test
    public void trimmedSongGoesBackToTheVideo() throws Exception {
        MusicEditorActivity editor = editor();
        // The end time shows the whole default song, 3024 ms, as 00:03.
        assertEquals("00:03", ((TextView) editor.findViewById(R.id.editor_end_time)).getText().toString());

        drag(editor, R.id.editor_start_marker, 1 / 3f);
        // A third of 3024 ms is 1008 ms, shown as 00:01.
        assertEquals("00:01", ((TextView) editor.findViewById(R.id.editor_start_time)).getText().toString());
        editor.findViewById(R.id.editor_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(musics).receiveResult(editorIntent, Activity.RESULT_OK, null);
        assertTrue(musics.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(musics).getResultCode());
        // Only after the preview has its result are the app's custom-music flag and theme path
        // checked.
        shadowOf(preview.get()).receiveResult(musicsIntent, Activity.RESULT_OK, null);

        BirthMyApplication app = BirthMyApplication.getInstance();
        assertTrue(app.isCustomMusic);
        // 1008 ms (28 frames of 36 ms) cut off the front of 3024 ms
        File trimmed = new File(app.getThemeConfig().path);
        assertEquals("temp_trim.mp3", trimmed.getName());
        // The id holds the kept span in milliseconds, 3024 − 1008 = 2016, and the trimmed file's
        // length matches that count.
        assertEquals(2016, trimmed.length());
        assertEquals(2016, app.getThemeConfig().id);
    }

    @Test
    public void markersKeepOneSecondBetweenThem() throws Exception {
        MusicEditorActivity editor = editor();

        // Half of the 3024 ms track puts the end marker at 1512 ms.
        drag(editor, R.id.editor_end_marker, 0.5f);
        // Dragging the start to the far right pushes it against the end marker, which holds it one
        // second short.
        drag(editor, R.id.editor_start_marker, 1f);
        editor.findViewById(R.id.editor_save).performClick();

        // end at 1512 ms, so the start stops at 512 ms: the 27 frames of 36 ms starting in between
        assertEquals(1000, BirthMyApplication.getInstance().getThemeConfig().id);
        assertEquals(27 * 36, new File(BirthMyApplication.getInstance().getThemeConfig().path).length());
    }
}
