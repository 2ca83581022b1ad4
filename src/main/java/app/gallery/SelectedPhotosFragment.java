/*
 * Shows the photos of one album, or every photo when no "pos" argument is given, in a three-column
 * grid. Tapping a photo records it as picked. onCreateView reads "pos", and onActivityCreated
 * starts the background load. SelectedPhotosLoader fills photos and calls showPhotos on the UI
 * thread. A tap goes through addSelected, which appends the photo path to the application's queue
 * and history and tells the host activity. On resume and on visibility changes, refreshSelection
 * registers a callback with the application that re-binds the grid rows.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.ThumbnailAdapter2;

import java.util.ArrayList;
import java.util.List;

import app.imagefilter.ImageData;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import media.MediaLoader;

import app.model.Track;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class SelectedPhotosFragment extends Fragment {

    private View rootView;
    private ThumbnailAdapter2 adapter;
    private SelectedPhotosFragment.OnItemPickedListener listener;
    /**
     * Stays -1 unless a "pos" argument is present; it is read in onCreateView, before the load
     * thread starts, and SelectedPhotosLoader reads it to choose the album.
     */
    int position = -1;
    RecyclerView recyclerView;
    /**
     * Replaced by SelectedPhotosLoader on the loading thread before the UI post; addSelected
     * indexes into it by adapter position.
     */
    List<Track> photos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is only set when the host activity implements the interface; otherwise
        // addSelected does nothing.
        if (getActivity() instanceof SelectedPhotosFragment.OnItemPickedListener) {
            listener = (SelectedPhotosFragment.OnItemPickedListener) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSelection();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called while the fragment is detached; refreshSelection checks for a null
        // context first.
        refreshSelection();
    }

    private void refreshSelection() {
        if (getContext() != null) {
            ((BirthMyApplication) getContext().getApplicationContext()).setAdCloseListener(() -> refreshAdapter());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            position = getArguments().getInt("pos", -1);
        }
        rootView = inflater.inflate(LayoutRes.fragment_photos, container, false);
        return rootView;
    }

    private void addSelected(int position) {
        if (listener != null) {
            BirthMyApplication app = ((BirthMyApplication) getContext().getApplicationContext());
            ImageData filter = new ImageData();
            // Both the queued ImageData and the history entry carry the photo's file path.
            filter.setImagePath(photos.get(position).getPath());
            app.getQueue().add(filter);
            app.history.add(photos.get(position).getPath());
            listener.onItemPicked(photos.get(position));
            // Re-binds all rows so the adapter can show the new pick.
            adapter.notifyDataSetChanged();
        }

    }

    private void refreshAdapter() {
        // The adapter is null until showPhotos has run, so an early callback is ignored.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    final void showPhotos(final List<Track> photos) {
        recyclerView = rootView.findViewById(IdRes.recycler_photos);
        adapter = new ThumbnailAdapter2(photos, getActivity(), (position) -> addSelected(position));

        recyclerView.setHasFixedSize(true);
        // The view cache is sized to the photo count, so, for example, 200 photos keep up to 200
        // off-screen row views instead of rebinding them.
        recyclerView.setItemViewCacheSize(photos.size());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading runs off the main thread; the grid is only built when SelectedPhotosLoader posts
        // back.
        new Thread(() -> loadPhotos()).start();
    }

    public interface OnItemPickedListener {
        void onItemPicked(Track track);
    }

    private void loadPhotos() {
        MediaLoader.getInstance().loadMedia(getActivity(), new SelectedPhotosLoader(this));
    }
}
