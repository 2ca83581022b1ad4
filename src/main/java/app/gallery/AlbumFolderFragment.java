/*
 * Shows the device's media albums as a two-column grid and opens the photos of a tapped album.
 * Loading starts on a background thread once the activity is created. MediaLoader then reports to
 * an AlbumLoader bound to this fragment, which calls showAlbums back on the UI thread. A tap
 * replaces the container with a SelectedPhotosFragment, passing the album index as "pos".
 * showAlbums needs rootView, which onCreateView sets before onActivityCreated runs.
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

import app.model.Album;

import photo.adapter.AlbumAdapter;

import java.util.List;

import media.MediaLoader;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class AlbumFolderFragment extends Fragment {

    private View rootView;
    RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutRes.fragment_albums, container, false);
        return rootView;
    }

    /**
     * position is the album's index in the list passed to showAlbums; SelectedPhotosLoader later
     * uses it to pick the same album out of changeSet.getAdded().
     */
    private void openAlbum(int position) {
        Fragment fragment = new SelectedPhotosFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        // The transaction goes on the back stack, so Back pops the photo grid and returns to this
        // album grid.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(IdRes.fragment_container, fragment, "findThisFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Called on the UI thread by AlbumLoader; it binds a new adapter each time with the list it is
     * given.
     */
    final void showAlbums(final List<Album> albums) {
        recyclerView = rootView.findViewById(IdRes.recycler_albums);

        final AlbumAdapter albumAdapter = new AlbumAdapter(albums, getContext(), position -> openAlbum(position));

        // Two columns per row.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Media loading is kept off the main thread; the result only reaches the views through
        // AlbumLoader's runOnUiThread.
        new Thread(() -> loadAlbums()).start();
    }

    private void loadAlbums() {
        // The callback holds this fragment so it can deliver the album list back into showAlbums.
        MediaLoader.getInstance().loadMedia(getActivity(), new AlbumLoader(this));
    }
}
