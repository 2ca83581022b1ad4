/*
 * Gives fixed file locations and file helpers for the app. Finished videos go under the shared
 * storage root, with a Movies step added from API 30 on. Scratch data goes under a temporary
 * folder inside the app's private files dir, split by project id and image index. deleteRecursive
 * removes files and adds up a shared byte counter as it goes, and the two background clears call
 * it on each entry of their folder. Every static field resolves paths when the class loads, so
 * BirthMyApplication must already return a usable instance and context by then.
 */
package birthday.util;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

public abstract class BirthdayFileUtils {
    /**
     * Added after the root, or after root plus Movies, when videoDir is built.
     */
    public static String videoPathSuffix = "/BirthdayApp/BirthdayVideos";

    // From API 30 under the shared Movies folder, where the video list reads it.
    public static File videoDir = new File(getStorageRoot(), (Build.VERSION.SDK_INT >= 30 ? Environment.DIRECTORY_MOVIES : "") + videoPathSuffix);
    public static String photoPathSuffix = "/BirthdayApp/BirthdayPhotos";
    /**
     * The temp, temp_audio and temp_vid folders and frame.png all sit under the same
     * "<filesDir>/temporary" parent.
     */
    public static final File tempDir = new File(BirthMyApplication.getInstance().getFilesDir() + "/temporary", "temp");
    public static final File tempAudioDir = new File(BirthMyApplication.getInstance().getFilesDir() + "/temporary", "temp_audio");
    public static final File tempVideoDir = new File(BirthMyApplication.getInstance().getFilesDir() + "/temporary", "temp_vid");
    public static final File editorDir = new File(BirthMyApplication.getInstance().getFilesDir() + "/editor");

    public static final File frameFile = new File(BirthMyApplication.getInstance().getFilesDir() + "/temporary", "frame.png");

    static {
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        if (!tempVideoDir.exists()) {
            tempVideoDir.mkdirs();
        }
    }


    /**
     * Grows with every deleteRecursive call across the whole process; nothing in this class resets
     * it.
     */
    public static long deletedBytes = 0L;

    /**
     * Deletes children before the folder itself, because a directory can only be removed once it
     * is empty. The return value reflects only the top-level file, so a failed child shows up only
     * as a failed delete of its parent.
     */
    public static boolean deleteRecursive(File file) {
        // A null or missing file gives false, and deletedBytes is left as it was.
        if (file == null) return false;

        Log.d("TAG_info", "deleteFile: " + file.getAbsolutePath());
        boolean deleted = false;

        if (file.exists()) {
            if (file.isDirectory()) {
                // listFiles gives null on an I/O error; the loop is then skipped and the delete
                // below fails if the folder still has entries.
                File[] children = file.listFiles();
                if (children != null && children.length > 0) {
                    for (File child : children) {
                        deletedBytes = deletedBytes + child.length();
                        deleteRecursive(child);
                    }
                }
                deletedBytes = deletedBytes + file.length();
                deleted = file.delete();
            } else {
                deletedBytes = deletedBytes + file.length();
                deleted = file.delete();
            }
        }

        return deleted;
    }


    /**
     * Each call starts a new thread with no callback, so callers cannot tell when the clear has
     * finished.
     */
    public static void deleteTempDirInBackground() {
        new Thread(() -> {
            clearTempDir();
        }).start();
    }

    public static void deleteEditorDirInBackground() {
        new Thread(() -> {
            clearEditorDir();
        }).start();
    }


    /**
     * Anything under one second gives "00:00". Example: 3725000 ms gives a total of 3725 s, which
     * is 1 h, 125 s % 3600 / 60 = 2 min and 5 s, so "01:02:05". 65000 ms gives "01:05", with the
     * hours field left out.
     */
    public static String formatDuration(long durationMillis) {
        if (durationMillis < 1000) {
            return String.format("%02d:%02d", 0, 0);
        }
        long total = durationMillis / 1000;

        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long seconds = total - (hours * 3600 + minutes * 60);

        if (hours == 0) {
            return String.format("%02d:%02d", minutes, seconds);
        } else {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        }
    }

    /**
     * Creates "<tempDir>/<projectID>" if needed and returns it. The result of mkdirs is ignored,
     * so the folder may still be missing.
     */
    public static File getTempSubDir(String projectID) {
        File targetFolder = new File(tempDir, projectID);
        if (!targetFolder.exists()) {
            targetFolder.mkdirs();
        }
        return targetFolder;
    }

    /**
     * The index is padded to three digits, so 7 becomes "IMG_007"; 1234 becomes "IMG_1234".
     */
    public static File getImageDir(String projectID, int imageId) {
        File m = new File(getTempSubDir(projectID), String.format("IMG_%03d", imageId));
        if (!m.exists()) {
            m.mkdirs();
        }
        return m;
    }

    /**
     * Cuts the app's external files path at the first "/Android", so
     * "/storage/emulated/0/Android/data/x/files" becomes "/storage/emulated/0". If the path has no
     * "/Android", indexOf returns -1 and substring throws.
     */
    public static File getStorageRoot(){
        String absolutePath = BirthMyApplication.getAppContext().getExternalFilesDir(null).getAbsolutePath();
        String rootPath = absolutePath.substring(0, absolutePath.indexOf("/Android"));
        return new File(rootPath);
    }

    /**
     * Empties tempDir but keeps the folder itself. Unlike clearEditorDir, it catches no exception.
     */
    private static  void clearTempDir() {
        File tempDir = BirthdayFileUtils.tempDir;
        Log.d("TAG_info", "deleteTempDir: " + tempDir.listFiles().length);
        for (File file : tempDir.listFiles()) {
            Log.d("TAG_info", "deleteTempDir: " + file.getAbsolutePath());
            deleteRecursive(file);
        }
    }

    /**
     * Every exception is swallowed, including the NullPointerException thrown when editorDir does
     * not exist and listFiles returns null.
     */
    private static void clearEditorDir() {
        try {
            File tempDir = BirthdayFileUtils.editorDir;
            Log.d("TAG_info", "deleteTempDir: " + tempDir.listFiles().length);
            for (File file : tempDir.listFiles()) {
                Log.d("TAG_info", "deleteTempDir: " + file.getAbsolutePath());
                deleteRecursive(file);
            }
        }catch (Exception e){
        }
    }

    /**
     * getTempSubDir creates the folder first if it is missing, so this removes the project folder
     * whether or not it existed before. It returns whether that folder itself was deleted.
     */
    public static boolean deleteTempSubDir(String projectID){
        return deleteRecursive(getTempSubDir(projectID));
    }


}
