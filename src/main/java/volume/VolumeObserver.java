/*
 * Watches the music stream volume as a ratio from 0 to 1 and tells a listener when it changes.
 * register reads and reports the current value at once, then listens for changes to any system
 * setting. Each onChange re-reads the volume through VolumeRatioCalculator. The listener is called
 * only if the new ratio differs from lastVolume, so unrelated setting changes stay silent.
 * unregister stops the callbacks.
 */
package volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class VolumeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final VolumeRatioCalculator ratioCalculator;
    private final VolumeListener listener;
    /**
     * The last ratio sent to the listener; it stays 0 until register runs.
     */
    private float lastVolume;

    public VolumeObserver(
            Handler handler,
            Context context,
            VolumeRatioCalculator ratioCalculator,
            VolumeListener listener
    ) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.ratioCalculator = ratioCalculator;
        this.listener = listener;
    }

    /**
     * Example: a current volume of 7 with a maximum of 15 gives about 0.4667.
     */
    private float readCurrentRatio() {
        int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return ratioCalculator.computeRatio(current, max);
    }

    private boolean hasVolumeChanged(float newVolume) {
        // Exact float comparison is enough here, because the same integer pair always produces the
        // same ratio.
        return newVolume != lastVolume;
    }

    private void notifyListener() {
        listener.onVolumeChanged(lastVolume);
    }

    public void register() {
        lastVolume = readCurrentRatio();
        // Report the initial volume before listening for changes
        notifyListener();
        // With notifyForDescendants set to true, a change to any entry under Settings.System
        // triggers onChange, not only volume changes. The comparison in onChange filters those
        // out.
        context.getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI,
                true,
                this
        );
    }

    /**
     * lastVolume is kept, so a later register reports the volume again anyway.
     */
    public void unregister() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float current = readCurrentRatio();
        if (hasVolumeChanged(current)) {
            lastVolume = current;
            notifyListener();
        }
    }
}
