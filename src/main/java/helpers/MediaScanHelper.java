package helpers;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to add a saved file to the device's gallery.
 */
public class MediaScanHelper {

    public static void scan(String path, Context context) {
        // Returns at once; the scan runs in the background with no completion callback.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
