/*
 * Lists every file in the app's photo folder and shows it in a three-column grid with an empty
 * view. This only happens while read permission for images or storage is held. Each onResume, and
 * the granted branch of the permission result, rebuilds imageUris and then binds it.
 * loadImagesFromStorage must run before showImages, which reads the list it builds.
 */
package app.gallery;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.adapter.ShareImageAdapter;

import java.io.File;
import java.util.ArrayList;

import permission.PermissionUtils;

import birthday.util.BirthdayFileUtils;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

public class ImageStorageFragment extends Fragment implements PermissionUtils.PermissionCallback {
    /**
     * A raw list of Uri values, each made from a file's absolute path; it is replaced on every
     * load.
     */
    ArrayList imageUris;
    private View rootView;

    public ImageStorageFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutRes.fragment_images, container, false);
        return rootView;
    }

    private void loadImagesFromStorage() {
        try {
            Log.d("TAG--", "getImagesFromStorage: ");
            // Takes the external storage root by cutting the app's external files path at
            // "/Android", for example "/storage/emulated/0/Android/data/x/files" becomes
            // "/storage/emulated/0"; a path without "/Android" makes substring throw and lands in
            // the empty catch.
            String sdcard = getContext().getExternalFilesDir(null).getAbsolutePath().substring(0, getContext().getExternalFilesDir(null).getAbsolutePath().indexOf("/Android"));
            File directory;
            // On API 30 and up the folder sits under the shared Pictures directory; below that, it
            // is inside the app's own external files directory.
            if (Build.VERSION.SDK_INT >= 30) {
                directory = new File(sdcard + File.separator + Environment.DIRECTORY_PICTURES + BirthdayFileUtils.photoPathSuffix + File.separator);
            } else {
                directory = new File(getActivity().getExternalFilesDir(null) + File.separator + BirthdayFileUtils.photoPathSuffix + File.separator);
            }

            Log.d("TAG--", "getImagesFromStorage: " + directory.getAbsolutePath());
            // The folder is created if it is absent, so the first visit finds an empty directory
            // and shows the empty view.
            directory.mkdirs();

            // The list is reset before filling, so repeated resumes do not duplicate entries.
            imageUris = new ArrayList();
            if (directory.isDirectory()) {
                // Every entry is listed without filtering by type or name, in whatever order
                // listFiles returns.
                File[] files = directory.listFiles();
                String[] pathArr = new String[files.length];
                String[] fileName = new String[files.length];
                for (int i = 0; i < files.length; i++) {
                    pathArr[i] = files[i].getAbsolutePath();
                    fileName[i] = files[i].getName();
                    // Parsing a bare file path yields a Uri with no scheme, holding only the path.
                    Uri uri = Uri.parse(pathArr[i]);
                    imageUris.add(uri);
                }
            }
        } catch (Exception e) {
        }
    }

    private void showImages() {
        RecyclerView recyclerView = rootView.findViewById(IdRes.recycler_images);
        // The empty view shows only when no files were found, and is hidden otherwise.
        rootView.findViewById(IdRes.empty_view).setVisibility(imageUris.size() > 0 ? View.GONE : View.VISIBLE);

        final ShareImageAdapter recyclerViewAdapter = new ShareImageAdapter(getContext(), imageUris);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recyclerViewAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPermissionGranted() {
        loadImagesFromStorage();
        showImages();
    }

    /**
     * Below API 23 permissions are granted at install, so this is always true there. From API 33
     * the app asks for READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return PermissionUtils.hasPermission(getActivity(), Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE);
        else
            return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils turns the raw result into a call to onPermissionGranted or
        // onPermissionDenied on this fragment.
        PermissionUtils.handlePermissionResult(getActivity(), requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up images saved while the user was away; without
        // permission nothing is loaded or bound.
        if (hasStoragePermission()) {
            loadImagesFromStorage();
            showImages();
        }
    }

    @Override
    public void onPermissionDenied() {

    }
}
