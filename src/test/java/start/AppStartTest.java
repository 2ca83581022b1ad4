package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

/** The app starts as Android starts it: the launcher activity, then the screens its Intents open. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher and follows the started Intents to the home screen; returns each screen. */
    static List<Activity> startToHome() throws Exception {
        // Frames wait for the looper's clock, so the paywall's endless scroll animation does not
        // keep the looper busy.
        ShadowChoreographer.setPaused(true);
        // The launch Intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        Activity screen = open(launch);
        screens.add(screen);
        // Only the two home classes end the walk; a screen that starts nothing fails in
        // nextStarted rather than looping here.
        while (!(screen instanceof HomeActivity || screen instanceof NewHomeActivity)) {
            if (screen instanceof PurchasedActivity) {
                // The paywall: the user closes it.
                screen.findViewById(R.id.close).performClick();
            }
            screen = open(nextStarted(screen));
            screens.add(screen);
        }
        return screens;
    }

    private static Activity open(Intent intent) throws Exception {
        // The Intent must name its component; an implicit Intent has none, and getComponent() then
        // gives null, which fails here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, as Android would before the
        // screen is shown.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper (and lets the app's threads work) until the screen starts another. */
    private static Intent nextStarted(Activity screen) throws Exception {
        // At most 300 rounds: 30 s of looper time and about 3 s of real time before the screen
        // counts as stuck.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) return intent;
            // The real sleep gives the app's own threads time to post their results to the main
            // looper.
            Thread.sleep(10);
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " started no screen");
    }

    @Test
    public void launcherReachesHomeWithCakeTemplatesStored() throws Exception {
        List<Activity> screens = startToHome();
        Activity home = screens.get(screens.size() - 1);
        // The expected home depends on the app's own setting, read from the application the home
        // screen runs in.
        boolean newHome = ((BirthMyApplication) home.getApplication()).getUserSettings().isNewHomeEnabled();
        assertEquals(newHome ? NewHomeActivity.class : HomeActivity.class, home.getClass());

        int cakes = 0;
        // Cakes are stored in the background: up to 100 polls 20 ms apart, about 2 s, ending early
        // once 10 are there.
        for (int i = 0; i < 100 && cakes < 10; i++) {
            cakes = BirthdayDatabase.getInstance(home).getBirthdayDao().countCakes();
            Thread.sleep(20);
        }
        assertEquals(10, cakes);
        assertEquals(3, BirthdayDatabase.getInstance(home).getBirthdayDao().getAllCakes().get(0).texts.size());
    }
}
