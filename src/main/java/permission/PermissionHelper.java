package permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage/media permission the gallery, video and music screens need: the media permissions
 * from Android 13, read storage before that, and write storage up to Android 9.
 */
public class PermissionHelper {
    /**
     * The activity compares this code in onRequestPermissionsResult to recognise the answer.
     */
    public static final int REQUEST_CODE = 1001;
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    private static String[] permissions() {
        // From API 33 (Android 13), READ_EXTERNAL_STORAGE no longer grants media access, so the
        // three media permissions replace it.
        if (Build.VERSION.SDK_INT >= 33)
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        // From API 29, write storage is not requested.
        if (Build.VERSION.SDK_INT >= 29) return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * True when any one of the set is missing; on Android 13 all three must be granted.
     */
    public boolean isPermissionMissing() {
        for (String permission : permissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }

    /** The answer comes back to the activity's onRequestPermissionsResult. */
    public void requestPermission() {
        ActivityCompat.requestPermissions(activity, permissions(), REQUEST_CODE);
    }
}
