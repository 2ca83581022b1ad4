/*
 * Receives the loaded media change set on a worker thread and hands its added album list to the
 * fragment's showAlbums on the UI thread.
 */
package app.gallery;

import app.model.ChangeSet;

import callback.LoadCallback;

class AlbumLoader extends LoadCallback<ChangeSet> {

    final AlbumFolderFragment fragment;

    @Override
    public void onLoaded(ChangeSet changeSet) {
        // If the fragment is no longer attached there is no activity to post to, so the result is
        // dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> {
                showAlbums(changeSet);
            });
        }
    }

    AlbumLoader(final AlbumFolderFragment fragment) {
        this.fragment = fragment;
    }

    private void showAlbums(ChangeSet album) {
        fragment.showAlbums(album.getAdded());
    }
}
