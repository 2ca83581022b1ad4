/*
 * Decodes an image file at reduced size: a bounds-only pass reads its dimensions, then the file is
 * decoded again with a power-of-two inSampleSize derived from MAX_SIZE.
 */
package app.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapSampler {

    public static int MAX_SIZE = 256;

    public static Bitmap decodeSampledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            int width = options.outWidth;
            int height = options.outHeight;

            // Calculate the inSampleSize to maintain the width/height ratio
            while (width / 2 > MAX_SIZE && height / 2 > MAX_SIZE) {
                width /= 2;
                height /= 2;
                sampleSize *= 2;
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;


        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            throw e;
        }
        return BitmapFactory.decodeFile(path, options);
    }

}
