/*
 * Keeps bitmaps in one process-wide map keyed by string, reached through a single lazily created
 * instance; put replaces any bitmap already stored under the same key.
 */
package app.template;

import android.graphics.Bitmap;

import java.util.HashMap;

public class BitmapCache {

    private final HashMap cache = new HashMap();

    private static BitmapCache instance = null;

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /**
     * Returns null when nothing was stored under the key.
     */
    public Bitmap get(String key) {
        return (Bitmap) cache.get(key);
    }

    public void put(String key, Bitmap value) {
        cache.put(key, value);
    }
}
