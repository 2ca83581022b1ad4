package imageutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Decodes template and photo images from the paths the templates use: "assets://dir/file" and
 * "file:///android_asset/dir/file" for bundled images, anything else as a file path.
 */
public class BitmapLoader {

    /** Null when the image is missing or can't be decoded. */
    public static Bitmap load(Context context, String path) {
        return load(context, path, 0);
    }

    /**
     * With maxSide above 0 the image is subsampled by powers of two as long as its longer side
     * stays at least maxSide; e.g. 4000x3000 with maxSide 1080 decodes at 2000x1500.
     */
    public static Bitmap load(Context context, String path, int maxSide) {
        if (path == null || path.isEmpty()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (maxSide > 0) {
            options.inJustDecodeBounds = true;
            // This pass reads only the image size and allocates no pixels.
            decode(context, path, options);
            options.inJustDecodeBounds = false;
            int longer = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longer / (options.inSampleSize * 2) >= maxSide) options.inSampleSize *= 2;
        }
        return decode(context, path, options);
    }

    private static Bitmap decode(Context context, String path, BitmapFactory.Options options) {
        String asset = path.startsWith("assets://") ? path.substring("assets://".length())
                : path.startsWith("file:///android_asset/") ? path.substring("file:///android_asset/".length()) : null;
        if (asset == null) return BitmapFactory.decodeFile(path.startsWith("file://") ? path.substring("file://".length()) : path, options);
        // A missing or unreadable asset gives null, the same as decodeFile gives for a missing
        // file.
        try (InputStream in = context.getAssets().open(asset)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }
}
