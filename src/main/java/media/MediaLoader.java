package media;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.model.Album;
import app.model.ChangeSet;
import app.model.Track;
import callback.LoadCallback;

/**
 * Loads the device's photos from MediaStore, newest first. The callback gets, on the calling
 * thread, a ChangeSet whose added list holds the albums (key = folder name, sub-key = bucket id,
 * title = the newest photo's path) and whose removed list holds every photo.
 */
public class MediaLoader {

    /** The kind given to the loaded image Tracks. */
    public static final int KIND_IMAGE = 1;

    private static MediaLoader instance;

    /**
     * Synchronized so two threads can't each create an instance.
     */
    public static synchronized MediaLoader getInstance() {
        if (instance == null) {
            instance = new MediaLoader();
        }
        return instance;
    }

    /**
     * The query runs on the calling thread before the callback; a null activity gives empty lists.
     */
    public void loadMedia(Activity activity, LoadCallback<ChangeSet> callback) {
        List<Album> albums = new ArrayList<>();
        List<Track> photos = new ArrayList<>();
        if (activity != null) {
            // LinkedHashMap keeps albums in order of their newest photo, so albums are also newest
            // first.
            Map<String, Album> byBucket = new LinkedHashMap<>();
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a file path are left out of both lists.
                    if (path == null) {
                        continue;
                    }
                    Track track = new Track(KIND_IMAGE, cursor.getString(1), path, cursor.getLong(2), cursor.getLong(3));
                    photos.add(track);
                    // A null bucket id is a valid map key, so such photos share one album.
                    String bucketId = cursor.getString(4);
                    Album album = byBucket.get(bucketId);
                    if (album == null) {
                        album = new Album();
                        album.setKey(cursor.getString(5));
                        album.setSubKey(bucketId);
                        // Because of the DESC sort, the first row seen for a bucket is its newest
                        // photo, and its path becomes the album title.
                        album.setTitle(path);
                        byBucket.put(bucketId, album);
                    }
                    album.addItem(track);
                }
            } catch (RuntimeException e) {
                // No media permission or no provider: the lists stay as far as they were read.
            }
            albums.addAll(byBucket.values());
        }
        // The callback is always called, even after a failed query, with whatever rows were read.
        callback.onLoaded(new ChangeSet(albums, photos));
    }
}
