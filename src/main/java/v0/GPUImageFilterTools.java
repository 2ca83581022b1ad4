/*
 * Builds the editor's effect filters and drives them from a slider. effectFilters returns fresh
 * filter objects. A FilterAdjuster wraps one filter and, on each adjust call, finds its class
 * through an instanceof chain and writes a linearly scaled value to that filter's main setting.
 * The adjuster also handles hue and brightness filters, which effectFilters does not create.
 */
package v0;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The photo editor's GPUImage effects and the slider adjuster for a filter.
 */
public class GPUImageFilterTools {

    /** The 13 effects, in the photo editor's effect order; a new array of new filters on each call. */
    public static GPUImageFilter[] effectFilters() {
        // Starting settings: highlight-shadow with shadows 0 and highlights 1, a luminance
        // threshold of 1, exposure 0, RGB gains and saturation of 1, and a black vignette centred
        // at (0.5, 0.5) that fades from 0.3 to 0.75.
        return new GPUImageFilter[]{
                new GPUImageEmbossFilter(),
                new GPUImageHighlightShadowFilter(0.0f, 1.0f),
                new GPUImageSepiaToneFilter(),
                new GPUImageLuminanceThresholdFilter(1.0f),
                new GPUImageBoxBlurFilter(),
                new GPUImageExposureFilter(0.0f),
                new GPUImageRGBFilter(1.0f, 1.0f, 1.0f),
                new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 0.75f),
                new GPUImageSketchFilter(),
                new GPUImageWhiteBalanceFilter(),
                new GPUImageToonFilter(),
                new GPUImageSaturationFilter(1.0f),
                new GPUImageCrosshatchFilter()};
    }

    /**
     * Maps a slider percentage (0-100) onto the main setting of the filter it was built for.
     * Filters without a setting ignore it.
     */
    public static class FilterAdjuster {
        /**
         * Fixed when the adjuster is built, so each adjuster changes only this one filter.
         */
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }

        /**
         * The first matching instanceof wins, so the order matters if one filter class extends
         * another. Values outside 0-100 are not clamped and map past the ends of the range.
         */
        public void adjust(int percentage) {
            if (filter instanceof GPUImageEmbossFilter) ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0f, 4f));
            else if (filter instanceof GPUImageHighlightShadowFilter) ((GPUImageHighlightShadowFilter) filter).setShadows(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageSepiaToneFilter) ((GPUImageSepiaToneFilter) filter).setIntensity(range(percentage, 0f, 2f));
            else if (filter instanceof GPUImageLuminanceThresholdFilter) ((GPUImageLuminanceThresholdFilter) filter).setThreshold(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageBoxBlurFilter) ((GPUImageBoxBlurFilter) filter).setBlurSize(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageExposureFilter) ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10f, 10f));
            else if (filter instanceof GPUImageRGBFilter) ((GPUImageRGBFilter) filter).setRed(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageVignetteFilter) ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageWhiteBalanceFilter) ((GPUImageWhiteBalanceFilter) filter).setTemperature(range(percentage, 2000f, 8000f));
            else if (filter instanceof GPUImageToonFilter) ((GPUImageToonFilter) filter).setThreshold(range(percentage, 0f, 1f));
            else if (filter instanceof GPUImageSaturationFilter) ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0f, 2f));
            else if (filter instanceof GPUImageCrosshatchFilter) ((GPUImageCrosshatchFilter) filter).setCrossHatchSpacing(range(percentage, 0f, 0.06f));
            else if (filter instanceof GPUImageHueFilter) ((GPUImageHueFilter) filter).setHue(range(percentage, 0f, 360f));
            else if (filter instanceof GPUImageBrightnessFilter) ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1f, 1f));
        }

        /**
         * A linear map from the percentage onto start..end. Exposure at 25 gives 20 * 25 / 100 -
         * 10 = -5, and white balance at 50 gives 6000 * 50 / 100 + 2000 = 5000.
         */
        private static float range(int percentage, float start, float end) {
            return (end - start) * percentage / 100.0f + start;
        }
    }
}
