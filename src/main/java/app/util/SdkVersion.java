package app.util;

import android.os.Build;

public abstract class SdkVersion {
    /** Whether the device runs the given API level or a later one. */
    public static boolean isAtLeast(int apiLevel) {
        // Pass a Build.VERSION_CODES constant, e.g. 26 for Oreo.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
