/*
 * Receives the loaded change set on a worker thread and passes its added album list to the
 * fragment's showFolders on the UI thread.
 */
package app.picker;

import app.model.ChangeSet;

import callback.LoadCallback;

class FolderLoader extends LoadCallback<ChangeSet> {

    final FolderListFragment fragment;

    @Override
    public void onLoaded(ChangeSet changeSet) {
        // A detached fragment has no activity to post to, so the result is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> showFolders(changeSet));
        }
    }

    FolderLoader(FolderListFragment folderListFragment) {
        fragment = folderListFragment;
    }

    private void showFolders(ChangeSet album) {
        fragment.showFolders(album.getAdded());
    }
}
