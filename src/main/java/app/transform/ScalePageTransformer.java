/*
 * Scales a page uniformly. MathUtils.interpolate of the position between 1 and the configured
 * scale sets both axes.
 */
package app.transform;

import android.view.View;

public class ScalePageTransformer implements PageTransformer {
    private final float scale;

    public ScalePageTransformer(float scale) {
        this.scale = scale;
    }

    @Override
    public void transformPage(float f, View view) {
        float a = app.util.MathUtils.interpolate(f, 1.0f, this.scale);
        view.setScaleX(a);
        view.setScaleY(a);
    }
}
