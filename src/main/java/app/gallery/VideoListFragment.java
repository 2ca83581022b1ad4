/*
 * Finds the app's saved videos through a MediaStore query on the path, newest first. It keeps only
 * rows whose file still exists and shows them in a single-column list with spacing and an empty
 * view. The work runs synchronously on the main thread from onActivityCreated. findRecycler sets
 * the recycler field first, then refreshVideos loads and shows. showVideos relies on both
 * recyclerView and videos already being set.
 */
package app.gallery;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.VideoListAdapter;

import java.io.File;
import java.util.ArrayList;

import app.imagefilter.FileRecord;

import decoration.SpacingItemDecoration;

import birthday.util.BirthdayFileUtils;
import birthday.util.DimenResIds;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class VideoListFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * A raw list of FileRecord items, rebuilt on every load.
     */
    private ArrayList videos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.fragment_videos, container, false);
        return rootView;
    }

    private void loadVideos() {
        try {
            // The list is created before anything can throw, so a failed query still leaves an
            // empty list and showVideos shows the empty view.
            videos = new ArrayList<>();
            // Same storage root derivation as elsewhere: the app's external files path cut at
            // "/Android".
            String sdcard = getContext().getExternalFilesDir(null).getAbsolutePath().substring(0, getContext().getExternalFilesDir(null).getAbsolutePath().indexOf("/Android"));

            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATE_TAKEN, MediaStore.Video.Media.DISPLAY_NAME,};
            // The default folder is BirthdayFileUtils.videoDir; on API 30 and up it becomes the
            // shared Movies directory joined with videoPathSuffix.
            String path = BirthdayFileUtils.videoDir.getAbsolutePath();
            if (Build.VERSION.SDK_INT >= 30) {
                path = sdcard + File.separator + Environment.DIRECTORY_MOVIES + BirthdayFileUtils.videoPathSuffix;
            }
            // The LIKE pattern "%path%" matches any file path containing the folder path, so files
            // in subfolders are included too; rows are sorted by date taken, newest first.
            Cursor cursor = requireActivity().getContentResolver().query(uri, projection, MediaStore.Video.Media.DATA + " like ?", new String[]{"%" + path + "%"}, MediaStore.Video.Media.DATE_TAKEN + " DESC");
            // An empty result makes moveToFirst false, leaving the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                int duration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                int title = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
                int date_added = cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN);
                do {
                    FileRecord videoItem = new FileRecord();
                    // The FileRecord fields are filled as follows: startTime holds the duration,
                    // title holds the file path, uri holds the media title, and endTime holds the
                    // date taken. VideoListAdapter reads them this way, so change both together.
                    videoItem.startTime = cursor.getLong(duration);
                    videoItem.title = cursor.getString(columnIndex);
                    videoItem.uri = cursor.getString(title);
                    videoItem.endTime = cursor.getLong(date_added);
                    // Rows still indexed in MediaStore but already deleted from disk are skipped.
                    if (new File(videoItem.title).exists())
                        videos.add(videoItem);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {


        }
    }

    private void refreshVideos() {
        loadVideos();
        showVideos();
    }

    private void showVideos() {

        // A span count of 1 makes the grid a plain vertical list.
        RecyclerView.LayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(DimenResIds.dimenRes)));
        // The empty view shows only when no video survived the existence check.
        rootView.findViewById(IdRes.empty_view).setVisibility(videos.size() > 0 ? View.GONE : View.VISIBLE);

        VideoListAdapter recyclerViewAdapter = new VideoListAdapter(getContext(), videos);

        recyclerView.setAdapter(recyclerViewAdapter);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The recycler must be looked up before refreshVideos, because showVideos uses the field
        // directly.
        findRecycler();
        refreshVideos();

    }

    private void findRecycler() {
        recyclerView = rootView.findViewById(IdRes.recycler_videos);
    }

}
