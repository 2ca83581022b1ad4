/*
 * Sets a page's elevation from its position, as MathUtils.interpolate of the position between 0
 * and the configured elevation.
 */
package app.transform;

import android.view.View;

public class ElevationPageTransformer implements PageTransformer {
    private final float elevation;

    public ElevationPageTransformer(float elevation) {
        this.elevation = elevation;
    }

    @Override
    public void transformPage(float f, View view) {
        view.setElevation(app.util.MathUtils.interpolate(f, 0.0f, this.elevation));
    }
}
