/*
 * Robolectric tests of SplashActivity's hand-off to the next screen. One test posts a back press
 * to the main looper before setup, then advances the looper clock in many short steps, with brief
 * real sleeps, and expects no activity to be started. The other takes the device offline, builds
 * the splash, stores a stub app-open ad whose show reports failure through its stored callback,
 * and checks that tapping start still launches the next activity and finishes the splash.
 */
package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

/** The splash and its app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void backWhileTheSplashWaitsOpensNothing() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        SplashActivity splash = controller.get();
        // Back runs just after onCreate, ahead of the consent answer that the splash waits for
        new Handler(Looper.getMainLooper()).post(splash::onBackPressed);
        controller.setup();
        // then consent comes, the ad loads and the splash's timer runs out
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A null next activity means the splash started nothing after the back press.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anAdThatFailsToShowStillLeadsOn() {
        // offline the splash asks for no ad, so only the stored one below is shown
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Null network info makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((BirthMyApplication) splash.getApplication()).setAppOpenAd(new AppOpenAd() {
            // Holds the callback the splash registers so that show can report back to it.
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                // Failure is reported at once inside show, before the splash gets control back.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "not ready"));
            }
        });
        splash.findViewById(R.id.btnStart).performClick();
        // Even though the ad failed to show, the next activity is started and the splash finishes.
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
