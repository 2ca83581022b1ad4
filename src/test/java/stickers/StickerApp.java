package stickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.SplashActivity;
import com.lorneto.photoframes.activities.StickersAndGifsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

/** The app started by its launcher, the sticker/GIF grid opened as Home opens it, and waiting. */
final class StickerApp {

    static StickersAndGifsActivity openGrid(boolean gifs) throws Exception {
        // one database per process: each test starts from an empty one
        Field field = BirthdayDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        // A static field takes no object, hence the first null; the second clears the instance so
        // the next use builds a new one.
        field.set(null, null);
        // The splash runs first so the app is set up as on a real start before the grid opens.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersAndGifsActivity.class);
        // Without the "isGifs" extra the grid lists stickers.
        return Robolectric.buildActivity(StickersAndGifsActivity.class, gifs ? intent.putExtra("isGifs", true) : intent).setup().get();
    }

    /** Lays the grid out tall enough for every tile. */
    static RecyclerView grid(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.rvStickersGifs);
        // A fixed 1000x8000 layout makes the RecyclerView bind every tile at once, so
        // getChildAt(n) is the tile at adapter position n while all tiles fit.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv;
    }

    /** Taps "watch ad" in the unlock dialog that the last tap opened. */
    static void watchAd() {
        // Idling first lets the dialog opened by the tap be shown, so it is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.laterButton).performClick();
        // Idling after the tap lets the reward callback run before the caller checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (Volley, Glide and other threads post back). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A 10 s real-time limit; the condition is always checked at least once before it can time
        // out.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives other threads time to post back between idles.
            Thread.sleep(20);
        }
    }

    private StickerApp() {
    }
}
