/*
 * Shows device photos held as Track items in a grid and reports a tapped photo's path to
 * PhotoPickListener. Each bind loads the path with Glide and wires the click to the row
 * background. It also shows the selection mark when the application-wide history already contains
 * that path.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.List;

import listeners.PhotoPickListener;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.model.Track;

public class GalleryPhotoAdapter extends RecyclerView.Adapter {

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View background;
        public View selectIcon;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgGallery);
            background = itemView.findViewById(R.id.lnbg);
            selectIcon = itemView.findViewById(R.id.imgSelect);
        }
    }

    private final List<Track> photos;
    private final Context context;
    private final PhotoPickListener listener;

    public GalleryPhotoAdapter(List<Track> photos, Context context, PhotoPickListener listener) {
        this.photos = photos;
        this.context = context;
        this.listener = listener;
    }

    public void bindPhoto(GalleryViewHolder holder, int position) {
        // The same path string is used for loading, for the pick callback and for the history
        // lookup, so all three must agree in form.
        String photoUrl = photos.get(position).getPath();
        Glide.with(this.context).load(photoUrl).into(holder.image);
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GalleryPhotoAdapter.this.listener.onPhotoPicked(photoUrl);
            }
        });
        // Mark photos that are already part of the current selection
        if (BirthMyApplication.getInstance().history.contains(photoUrl)) {
            // The mark reflects history only at bind time; it changes only when the row is
            // rebound.
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the icon takes no space in unselected rows.
            holder.selectIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_photoes, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((GalleryViewHolder) holder, position);
    }
}
