package music;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.MusicEditorActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;

@RunWith(RobolectricTestRunner.class)
public class MusicEditorActivityTest {
    @Test
    public void trims() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicsActivity.class).putExtra("isVid", true);
        MusicsActivity activity = Robolectric.buildActivity(MusicsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tracks = activity.findViewById(R.id.rv_tracks);
        tracks.measure(0, 0); tracks.layout(0, 0, 1000, 3000);
        tracks.getChildAt(2).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_music_Selector).performClick();
        activity.findViewById(R.id.reward_Btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicsActivity second = Robolectric.buildActivity(MusicsActivity.class, intent).setup().get();
        second.findViewById(R.id.btn_edit).performClick();
        Intent next = shadowOf(second).getNextStartedActivity();
        MusicEditorActivity editor = Robolectric.buildActivity(MusicEditorActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View track = editor.findViewById(R.id.editor_track);
        int[] loc = new int[2];
        track.getLocationOnScreen(loc);
        System.out.println("track " + loc[0] + " w " + track.getWidth() + " finishing " + editor.isFinishing());
        View start = editor.findViewById(R.id.editor_start_marker);
        long t = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, loc[0], 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, loc[0] + track.getWidth() / 3f, 10, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, loc[0] + track.getWidth() / 3f, 10, 0));
        System.out.println("start " + ((android.widget.TextView) editor.findViewById(R.id.editor_start_time)).getText() + " end " + ((android.widget.TextView) editor.findViewById(R.id.editor_end_time)).getText());
        editor.findViewById(R.id.editor_save).performClick();
        System.out.println("finishing " + editor.isFinishing() + " " + shadowOf(editor).getResultCode());
        System.out.println("theme " + BirthMyApplication.getInstance().getThemeConfig().path + " " + BirthMyApplication.getInstance().getThemeConfig().id + " " + new File(BirthMyApplication.getInstance().getThemeConfig().path).length());
        shadowOf(second).receiveResult(next, editor.RESULT_OK, null);
        System.out.println("musics finishing " + second.isFinishing() + " " + shadowOf(second).getResultCode());
    }
}
