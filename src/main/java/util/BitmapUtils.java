package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Small bitmap helpers for the editors: decode a file, scale to a given size.
 */
public class BitmapUtils {

    /** Null when the file is missing or not an image. */
    public static Bitmap decodeFile(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Scales to exactly width x height, with filtering; a null bitmap gives null. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        // The aspect ratio is not kept. Width and height must be positive, or createScaledBitmap
        // throws.
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
