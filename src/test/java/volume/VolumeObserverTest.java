/*
 * Checks that a VolumeObserver built by its factory reports the music stream's volume as a ratio
 * of its maximum: once on register and again after a settings change notice.
 */
package volume;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolumeObserverTest {

    @Test
    public void observerReportsMusicVolumeRatioOnRegisterAndOnChange() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Full volume first, so the ratio reported on register is 1.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        final List<Float> ratios = new ArrayList<>();
        VolumeObserver observer = new VolumeObserverFactory().createObserver(
                new Handler(Looper.getMainLooper()), context,
                new VolumeRatioCalculatorFactory().createRatioCalculator(), ratios::add);

        observer.register();
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        // The notice on the system settings URI is what triggers the observer; the volume change
        // alone reports nothing until the looper runs it.
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        // A second notice with the volume unchanged; the expected list has just two entries, so an
        // unchanged ratio is not reported again.
        context.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        observer.unregister();

        assertEquals(List.of(1f, 0f), ratios);
    }
}
