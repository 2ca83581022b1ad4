/*
 * Applies a list of transformers to one page in list order. Later transformers can overwrite view
 * properties set by earlier ones.
 */
package app.transform;

import android.view.View;

import java.util.Iterator;
import java.util.List;

public class CompositePageTransformer implements PageTransformer {
    private List transformers;

    public CompositePageTransformer(List transformers) {
        this.transformers = transformers;
    }

    @Override
    public void transformPage(float f, View view) {
        // An empty list leaves the view unchanged. An element that is not a PageTransformer throws
        // ClassCastException when it is cast.
        Iterator it = this.transformers.iterator();
        while (it.hasNext()) {
            ((PageTransformer) it.next()).transformPage(f, view);
        }
    }
}
