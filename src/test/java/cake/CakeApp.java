package cake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.photoframes.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.birthday.dao.BirthdayDao;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

/** The app started as Android starts it (the splash seeds the cake templates), and waits. */
final class CakeApp {

    static BirthdayDao dao() {
        return BirthdayDatabase.getInstance(RuntimeEnvironment.getApplication()).getBirthdayDao();
    }

    static void start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // the last seeded template has three strokes
        waitFor(() -> dao().countCakes() == 10 && dao().getAllCakes().get(9).texts.get(2).strokes.size() == 3);
    }

    /** Runs the main looper until the condition holds (background threads and Glide included). */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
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
            if (tab.isInstance(f)) return (RecyclerView) f.requireView();
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Taps the view and returns the screen it starts. */
    static Intent tap(Activity activity, android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
