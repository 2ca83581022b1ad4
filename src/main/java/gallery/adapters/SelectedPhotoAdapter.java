/*
 * Shows the paths of the photos picked so far, each with a remove button. A tap on remove hands
 * the path at that position to OnPhotoRemoveListener. The adapter never edits its list itself, so
 * the list changes only when code outside the adapter edits it.
 */
package gallery.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.template.ImageLoader;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.ArrayList;

public class SelectedPhotoAdapter extends RecyclerView.Adapter {

    public interface OnPhotoRemoveListener {
        void onRemove(String imagePath);
    }

    public static class SelectedPhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final View deleteButton;

        SelectedPhotoViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.selectedImage);
            deleteButton = itemView.findViewById(R.id.deleteView);
        }
    }

    /**
     * Held by reference, not copied, so edits made by the caller appear here once the adapter is
     * notified.
     */
    private final ArrayList<String> photos;
    private final OnPhotoRemoveListener listener;

    public SelectedPhotoAdapter(ArrayList<String> photos, OnPhotoRemoveListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    /**
     * A null listener makes the tap do nothing. Otherwise the path is read at tap time, using the
     * position captured at bind time.
     */
    private void onRemoveClicked(final int position, View view) {
        if (listener != null) {
            listener.onRemove(photos.get(position));
        }
    }

    public void bindPhoto(SelectedPhotoViewHolder holder, final int position) {
        ImageLoader.load(holder.image.getContext(), holder.image, photos.get(position));
        holder.deleteButton.setOnClickListener(view -> onRemoveClicked(position, view));
    }

    @Override
    public SelectedPhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_photo, parent, false);
        return new SelectedPhotoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((SelectedPhotoViewHolder) holder, position);
    }
}
