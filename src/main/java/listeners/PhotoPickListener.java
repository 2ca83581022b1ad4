package listeners;

/**
 * Callback that receives the path of the photo the user picked.
 */
public interface PhotoPickListener {
    /**
     * Receives a path, not a Uri; content Uris must be turned into paths before calling this.
     */
    void onPhotoPicked(String path);
}
