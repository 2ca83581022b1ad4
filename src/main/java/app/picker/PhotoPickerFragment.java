/*
 * A photo picker grid of three columns for one album, or for every photo when no "pos" argument is
 * given. onActivityCreated reads "pos" and then starts the load thread. PhotoLoader fills photos
 * and calls showPhotos on the UI thread. A tapped path goes to addPhoto, which either returns it
 * at once as an activity result or records it in the application's history and informs the host
 * activity. In single-photo mode the first pick shows a spinner and moves the activity on;
 * onResume and onStop close that spinner.
 */
package app.picker;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.SelectPhotoActivity;

import app.model.Track;

import gallery.adapters.GalleryPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import media.MediaLoader;

public class PhotoPickerFragment extends Fragment {

    private GalleryPhotoAdapter adapter;
    private OnPhotoSelectedListener listener;

    private View rootView;
    int position = -1;
    List<Track> photos = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof OnPhotoSelectedListener) {
            listener = (OnPhotoSelectedListener) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gallery_images, container, false);
        return rootView;
    }

    /**
     * In result mode the path goes straight back to SelectPhotoActivity without touching the
     * history; any exception, such as a failed cast when the host is another activity, is
     * swallowed by the empty catch and the tap does nothing.
     */
    private void addPhoto(String path) {
        try {
            if (getActivity().getIntent().getBooleanExtra("isResult", false)) {
                ((SelectPhotoActivity) getActivity()).returnResult(path);
                return;
            }
            if (getContext() != null) {
                // Outside frame mode only one photo may be picked; once the history holds one
                // path, further taps are ignored.
                if (!(SelectPhotoActivity.frameMode) && (BirthMyApplication.getInstance().history.size() == 1)) {
                    return;
                }

                if (listener != null) {
                    // At most 10 paths are kept: sizes 0 to 9 accept the pick, and at 10 the user
                    // sees the you_need_photo message formatted with 10.
                    if (BirthMyApplication.getInstance().history.size() < 10) {
                        BirthMyApplication.getInstance().history.add(path);
                        listener.onPhotoSelected(path);
                    } else {
                        String msg = String.format(getResources().getString(R.string.you_need_photo), 10);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Worked case outside frame mode: with an empty history the tap adds the path, the
                // size becomes 1, and the activity proceeds; a second tap then stops at the
                // earlier check.
                if (!(SelectPhotoActivity.frameMode) && (BirthMyApplication.getInstance().history.size() == 1)) {
                    showProgress();
                    if (getActivity() != null)
                        ((SelectPhotoActivity) getActivity()).proceedToNext();
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * The spinner cannot be cancelled by the user; it closes only through the dismiss calls in
     * onResume and onStop.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getResources().getString(R.string.ads_is_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    final void showPhotos(final List<Track> photos) {
        // Registers a callback with the application that re-binds all grid rows when it fires.
        if (getContext() != null) {
            ((BirthMyApplication) getContext().getApplicationContext()).setAdCloseListener(() -> refreshAdapter());
        }
        final RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewPhotos);
        // The adapter reports taps by file path, not by position.
        adapter = new GalleryPhotoAdapter(photos, getContext(), path -> addPhoto(path));

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // "pos" is read before the thread starts, so PhotoLoader always sees the final position.
        if (getArguments() != null) {
            position = getArguments().getInt("pos", -1);
        }
        new Thread(this::loadPhotos).start();
    }

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String path);
    }

    private void loadPhotos() {
        MediaLoader.getInstance().loadMedia(getActivity(), new PhotoLoader(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any spinner left over from proceeding to the next step is closed when this fragment
        // comes back to the front.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing it on stop keeps the dialog from staying tied to a screen that is no longer
        // visible.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
