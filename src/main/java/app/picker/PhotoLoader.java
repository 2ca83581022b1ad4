/*
 * Chooses the photo list for PhotoPickerFragment from the loaded change set and posts to the UI
 * thread to build its grid.
 */
package app.picker;

import app.model.Album;
import app.model.ChangeSet;

import callback.LoadCallback;

class PhotoLoader extends LoadCallback<ChangeSet> {

    final PhotoPickerFragment fragment;

    @Override
    public void onLoaded(ChangeSet changeSet) {
        // No album position means all photos, otherwise the photos of that album
        if (fragment.position == -1) {
            // getRemoved supplies the all-photos list in this flow.
            fragment.photos = changeSet.getRemoved();
        } else {
            // The index is the album tapped in FolderListFragment, counted in the same getAdded
            // list.
            fragment.photos = ((Album) changeSet.getAdded().get(fragment.position)).getItems();
        }
        // photos is set even if the fragment has detached; only the grid build is skipped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                showPhotos();
            });
        }
    }

    PhotoLoader(PhotoPickerFragment photoPickerFragment) {
        fragment = photoPickerFragment;
    }

    private void showPhotos() {
        fragment.showPhotos(fragment.photos);
    }
}
