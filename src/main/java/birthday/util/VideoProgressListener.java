package birthday.util;

/**
 * Listener interface for video editing progress updates.
 */
public interface VideoProgressListener {
    /**
     * Called when the editing process is complete.
     */
    void onComplete();

    /**
     * Called to update the speed.
     *
     * @param speed The new speed value.
     */
    void onSpeedChanged(float speed);

    /**
     * Called to update the progress.
     *
     * @param progress The progress value.
     */
    void onProgressChanged(float progress);

    /**
     * Undocumented, unlike the other callbacks; it receives a path string.
     */
    void onPathReady(String path);
}
