package x9;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

/**
 * Watches the image store while an editor is open and logs each change it reports.
 */
public class MediaObserver extends ContentObserver {
    private static final String TAG = "MediaObserver";

    public MediaObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Only logs the change. Nothing else here reacts to it.
        Log.d(TAG, "Image store changed: " + uri);
    }
}
