/*
 * Builds a VolumeObserver from the given handler, context, calculator and listener, passing them
 * through unchanged. It does not register the observer.
 */
package volume;

import android.content.Context;
import android.os.Handler;

// Factory to create a configured observer
public class VolumeObserverFactory {
    public VolumeObserver createObserver(
            Handler handler,
            Context context,
            VolumeRatioCalculator ratioCalculator,
            VolumeListener listener
    ) {
        return new VolumeObserver(handler, context, ratioCalculator, listener);
    }
}
