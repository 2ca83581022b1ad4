/*
 * Contract for adjusting a page view from a float position.
 */
package app.transform;

import android.view.View;

public interface PageTransformer {
    void transformPage(float position, View view);
}
