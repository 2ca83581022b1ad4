package app.template;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image path or URL into an ImageView through Glide.
 */
public abstract class ImageLoader {

    private static final String ASSETS_SCHEME = "assets://";

    /**
     * Paths written as "assets://name" are read from the app's assets folder; anything else (a
     * file path, file:// or http(s) URL) is handed to Glide as is.
     */
    public static void load(Context context, ImageView imageView, String path) {
        if (path != null && path.startsWith(ASSETS_SCHEME)) {
            path = "file:///android_asset/" + path.substring(ASSETS_SCHEME.length());
        }
        Glide.with(context).load(path).into(imageView);
    }
}
