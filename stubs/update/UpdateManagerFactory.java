// Stand-in for Play Core in-app updates (AppUpdateManagerFactory), under the name the app imports.
package update;

import android.content.Context;

public class UpdateManagerFactory {
    /**
     * Ignores the context, unlike Play Core's factory.
     */
    public static UpdateManager create(Context context) {
        return new UpdateManager();
    }
}
