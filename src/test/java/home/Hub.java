package home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.lorneto.photoframes.activities.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads.AdManager;
import app.ads.RemoteConfigParams;
import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;

/** The app started from its launcher, and the screens its Intents open from there. */
final class Hub {

    /** The storage permission the home tiles ask for, granted as the user would. */
    static void grantStorage() {
        // Granted before home is built, so the home tiles find these media permissions already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /**
     * Launcher to home. At the paywall the remote flags are set as the remote config would give
     * them, then the user closes it and the app opens the home the flag picks.
     */
    static Activity home(boolean newHome, boolean interstitials) throws Exception {
        // The paywall's endless scroll animation waits on the paused frame clock.
        ShadowChoreographer.setPaused(true);
        // As in a new process: the interstitial counter at its start, the paywall not yet shown,
        // no interstitial loaded.
        HomeActivity.adCounter = 3;
        // The paywall flag is static (it is set on null), so it outlives earlier tests; it is
        // reset by reflection because the test cannot reach it directly.
        Field shown = SplashActivity.class.getDeclaredField("purchaseScreenShown");
        shown.setAccessible(true);
        shown.set(null, false);
        // Clearing the static instance keeps any ad state from an earlier test out of this run.
        Field ads = AdManager.class.getDeclaredField("instance");
        ads.setAccessible(true);
        ads.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        // Starts from the package's launcher Intent, as the device launcher would.
        ActivityController<Activity> screen = build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Each pass follows one started Intent. The loop ends only on one of the two homes; next()
        // fails the test if a screen starts nothing.
        while (!(screen.get() instanceof HomeActivity || screen.get() instanceof NewHomeActivity)) {
            if (screen.get() instanceof PurchasedActivity) {
                // The flags are set before the close click, so the screen opened on close reads
                // these values.
                RemoteConfigParams flags = ((BirthMyApplication) app).getUserSettings();
                flags.setNewHome(newHome);
                flags.setInterstitialOnHome(interstitials);
                screen.get().findViewById(R.id.close).performClick();
            }
            Intent next = next(screen.get());
            // Android stops the screen left behind, and destroys it once finished.
            screen.pause().stop();
            // Only finished screens are destroyed. A screen that stays open is left stopped, as on
            // a back stack.
            if (screen.get().isFinishing()) screen.destroy();
            screen = build(next);
        }
        // Runs work the home posted during start-up before handing it back.
        idle();
        return screen.get();
    }

    private static ActivityController<Activity> build(Intent intent) throws Exception {
        // Unchecked cast to the component the Intent names. An Intent without a component throws a
        // NullPointerException here.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Like build(), but with the frame clock paused as in home() and the main looper idled
     * afterwards.
     */
    static <T extends Activity> T open(Intent intent) throws Exception {
        ShadowChoreographer.setPaused(true);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** Clicks the view and returns the Intent the screen started, or null. */
    static Intent tap(Activity screen, int id) {
        return tap(screen, screen.findViewById(id));
    }

    static Intent tap(Activity screen, View view) {
        view.performClick();
        idle();
        // Null when the click started nothing. Each call takes the Intent off the queue, so a
        // later call does not see it again.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Runs the main looper (the app's threads may post to it) until the screen starts another. */
    static Intent next(Activity screen) throws Exception {
        // At most 300 rounds of 100 ms looper time and 10 ms real sleep, about 3 s of real
        // waiting, so the app's threads can post back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(screen).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(10);
        }
        throw new AssertionError(screen.getClass().getSimpleName() + " started no screen");
    }

    static void idle() {
        // Advances 600 ms of looper time. Work posted for later than that stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The row of that list position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring and laying out at the list's own size binds the scrolled-to row. Without this,
        // findViewHolderForAdapterPosition returns null and the line below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first view of that type under root, depth first. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String target(Intent intent) {
        // Keeps the text after the last dot, so ".activities.SplashActivity" gives
        // "SplashActivity".
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private Hub() {
    }
}
