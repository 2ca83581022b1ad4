package music;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.function.BooleanSupplier;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.VideoPreviewActivity;

import org.robolectric.android.controller.ActivityController;

import org.robolectric.shadows.ShadowMediaPlayer;

/** What the music and creations tests share: the device's decoder, waiting, finding a row. */
final class Screens {

    /** Robolectric's MediaPlayer plays nothing; every source reads as a 3 s track. */
    static void decoder() {
        // The arguments are a duration of 3000 ms and 0 ms of preparation; the player shows
        // "00:03".
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Runs the main looper until the condition holds (background work posts back), at most 5 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 × 20 ms is about 5 s. On timeout nothing is thrown, and the final idle still runs
        // anything posted after the last check.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets posted and background work run for a moment. */
    static void settle() throws InterruptedException {
        // This is a fixed 15 × 20 ms = 300 ms, whatever state the screen is in.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Starts the video preview and taps its music tool; returns the Intent it starts. */
    static Intent openMusicTool(ActivityController<VideoPreviewActivity> preview) throws InterruptedException {
        preview.setup();
        // the preview copies its default song in the background and makes it the video's music
        waitFor(() -> BirthMyApplication.getInstance().getThemeConfig() != null);
        RecyclerView tools = preview.get().findViewById(R.id.rv_tools);
        // Scrolling first makes the view holder at position 3 exist; otherwise
        // findViewHolderForAdapterPosition returns null.
        tools.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        return shadowOf(preview.get()).getNextStartedActivity();
    }

    /** Lays the list out tall enough for every row and returns the row whose text view shows text. */
    static View row(ViewGroup list, int textId, String text) {
        // An exact 1000 × 8000 px layout binds every row as a child. Rows beyond 8000 px would
        // stay unbound and be missed.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(textId);
            // contentEquals compares against any CharSequence, including styled text; a null
            // result means no row matched.
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private Screens() {
    }
}
