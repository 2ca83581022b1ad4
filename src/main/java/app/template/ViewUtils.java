/*
 * Static view helpers: a center-crop matrix, a device memory snapshot from ActivityManager, an
 * upscale factor based on the shorter side, and a dp-to-pixel conversion.
 */
package app.template;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Matrix;

public abstract class ViewUtils {
    /**
     * Centers the bitmap in a pivotX × pivotY area, then scales it about the area's center by the
     * larger ratio so it covers the area. For a 200×100 area and a 100×100 bitmap: translate
     * (50,0), scale 2, and the bitmap spans x 0..200, y −50..150.
     */
    public static Matrix centerCropMatrix(float pivotX, float pivotY, float bitmapWidth, float bitmapHeight) {
        float scale = Math.max(pivotX / bitmapWidth, pivotY / bitmapHeight);

        Matrix matrix = new Matrix();
        matrix.postTranslate((pivotX - bitmapWidth) / 2, (pivotY - bitmapHeight) / 2);
        matrix.postScale(scale, scale, pivotX / 2, pivotY / 2);

        return matrix;
    }

    public static MemoryStats readMemoryStats(Context context) {
        MemoryStats stats = new MemoryStats();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);

        stats.availableMemory = memoryInfo.availMem;
        stats.totalMemory = memoryInfo.totalMem;

        return stats;
    }

    public static class MemoryStats {
        public long availableMemory = 0;
        public long totalMemory = 0;
    }

    public static float computeSampleScale(int bitmapWidth, int bitmapHeight) {
        int minOutSide = Math.min(bitmapWidth, bitmapHeight);
        // A factor that brings the shorter side up to 640: 320 gives 0.5, returned as 2. Shorter
        // sides of 640 or more, or of zero, return 1.
        float scale = minOutSide / 640.0f;

        if ((scale >= 1) || (scale <= 0))
            scale = 1;
        else
            scale = 1 / scale;

        return scale;
    }
    public static float dpToPx(Context context,float dp){
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density;
    }
}
