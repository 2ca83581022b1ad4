package cake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.SplashActivity;
import com.lorneto.photoframes.activities.TextOnCakeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.birthday.dao.BirthdayDao;
import cake.CakeWithTexts;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

/** The app started as Android starts it (the splash seeds the cake templates), and waits. */
final class CakeApp {

    static BirthdayDao dao() {
        return BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao();
    }

    static void start() {
        // Runs before the splash so that the splash seeds into a fresh database.
        forgetDatabase();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the last seeded template has three strokes
        waitFor(() -> {
            List<CakeWithTexts> cakes = dao().getAllCakes();
            // Counting rows alone could pass before the last template's texts and strokes are
            // stored.
            return cakes.size() == 10 && cakes.get(9).texts.size() == 3 && cakes.get(9).texts.get(2).strokes.size() == 3;
        });
    }

    // The app keeps one database per process; each test is a new process.
    private static void forgetDatabase() {
        try {
            Field field = BirthdayDatabase.class.getDeclaredField("instance");
            field.setAccessible(true);
            // Close the old instance first so that its connection does not outlive the test.
            if (field.get(null) != null) ((BirthdayDatabase) field.get(null)).close();
            // With the field cleared, the next getInstance builds a new database.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background threads and Glide included). */
    static void waitFor(BooleanSupplier done) {
        // The limit is ten seconds of wall-clock time, because the background work runs in real
        // time and not on the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each round runs what was posted to the main thread, and the sleep gives the other
            // threads time to get on.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The tab's root view is taken to be its list, so the cast fails if it is not.
            if (tab.isInstance(f)) return (RecyclerView) f.requireView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The item at the position, scrolled into view (its picture, where it has one). */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idle so that the scroll lays out the holder; otherwise findViewHolderForAdapterPosition
        // returns null.
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View picture = item.findViewById(R.id.imageView);
        return picture != null ? picture : item;
    }

    /** Taps the view and returns the cake editor it opens. */
    static Intent tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return started(TextOnCakeActivity.class);
    }

    /** The last screen of that class started so far (the splash goes on to its own). */
    static Intent started(Class<? extends Activity> screen) {
        Intent found = null;
        // This drains the whole started queue and keeps the last match. Later calls see only newer
        // starts, and null means none matched.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(screen.getName())) found = i;
        }
        return found;
    }
}
