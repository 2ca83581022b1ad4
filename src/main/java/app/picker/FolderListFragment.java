/*
 * Shows the device's media albums as a two-column grid; tapping one opens a PhotoPickerFragment
 * for it. A background thread started in onActivityCreated asks MediaLoader for the media.
 * FolderLoader then calls showFolders on the UI thread with the album list. A tap replaces
 * frame_container with the picker, passing the album index as "pos" and adding the change to the
 * back stack.
 */
package app.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.model.Album;

import gallery.adapters.AlbumAdapter;

import java.util.List;

import media.MediaLoader;

public class FolderListFragment extends Fragment {

    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        rootView = inflater.inflate(R.layout.fragment_gallary_folder, container, false);

        return rootView;
    }

    /**
     * position indexes the album list given to showFolders; PhotoLoader uses it against
     * changeSet.getAdded() to find that album's items.
     */
    private void openAlbum(int position) {
        Fragment fragment = new PhotoPickerFragment();
        Bundle args = new Bundle();
        args.putInt("pos", position);
        fragment.setArguments(args);
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_container, fragment, "findThisFragment")
                .addToBackStack(null)
                .commit();
    }

    /**
     * Runs on the UI thread via FolderLoader and binds a new adapter on each call.
     */
    final void showFolders(final List<Album> albums) {
        final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewFolders);

        final AlbumAdapter albumAdapter = new AlbumAdapter(albums, getContext(), position -> openAlbum(position));

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Media loading is kept off the main thread; FolderLoader brings the result back to the UI
        // thread.
        new Thread(this::loadFolders).start();
    }

    private void loadFolders() {
        MediaLoader.getInstance().loadMedia(getActivity(), new FolderLoader(this));
    }
}
