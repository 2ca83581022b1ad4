/*
 * Keeps a Context plus three fixed strings: an app name, a premium name built by appending a
 * suffix, and a collage tab name.
 */
package app.template;

import android.content.Context;

public class SessionPrefs {

    private final Context context;

    private final String appName = "PicMania";

    private final String premiumAppName = appName + "_PREMIUM";

    private final String collageTabName = "collagetab";

    public SessionPrefs(Context context) {
        this.context = context;
    }

}
