/*
 * Robolectric tests that run a ValueAnimationDriver with a linear interpolator, record its
 * listener callbacks, and advance the main looper's clock to let the run play out. One test checks
 * that the callbacks come in order and that progress never falls and ends at exactly 1. The other
 * cancels straight after starting and checks that the end callback still comes exactly once.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.animation.LinearInterpolator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueAnimationDriverTest {

    @Test
    public void driverReportsStartProgressAndEnd() {
        final List<String> calls = new ArrayList<>();
        final List<Float> progress = new ArrayList<>();
        AnimationDriver driver = new ValueAnimationDriver(new LinearInterpolator());
        driver.setListener(new AnimationListener() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onProgress(float value) { progress.add(value); }
            @Override public void onEnd() { calls.add("end"); }
        });

        // Idling the main looper for 500 ms of clock, more than the 200 passed to start, gives the
        // run time to finish before the asserts.
        driver.start(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(List.of("start", "end"), calls);
        // More than two values means frames between the first and last were reported.
        assertTrue(progress.size() > 2);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.get(i) >= progress.get(i - 1));
        }
        // A delta of 0 requires the last value to be exactly 1f, not merely close to it.
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
    }

    @Test
    public void cancelledRunEndsOnce() {
        final List<String> calls = new ArrayList<>();
        AnimationDriver driver = new ValueAnimationDriver(new LinearInterpolator());
        driver.setListener(new AnimationListener() {
            @Override public void onStart() { calls.add("start"); }
            @Override public void onProgress(float value) { }
            @Override public void onEnd() { calls.add("end"); }
        });

        driver.start(200);
        // Cancel comes before the looper has run any frame, so the run is stopped before it has
        // progressed.
        driver.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Even after a cancel, end must arrive exactly once, after start.
        assertEquals(List.of("start", "end"), calls);
    }
}
