/*
 * Shows a list of Album objects in a RecyclerView, one row per album. Each row has a Glide-loaded
 * thumbnail, the album name and its item count. A tap on the row's item_bg view reports the row
 * position to the listener. The context is kept only for Glide.
 */
package gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.util.List;

import app.model.Album;
import listeners.LanguageChangeListener;

public class AlbumAdapter extends RecyclerView.Adapter {
    private final List<Album> albums;
    private final Context context;
    private final LanguageChangeListener listener;

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView countView;
        public View itemLayout;
        public ImageView thumbnail;
        public TextView titleView;

        public AlbumViewHolder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.imgThumbnail);
            this.titleView = view.findViewById(R.id.txtFolderName);
            this.countView = view.findViewById(R.id.txtFolderImages);
            this.itemLayout = view.findViewById(R.id.item_bg);
        }
    }

    public AlbumAdapter(List<Album> albums, Context context, LanguageChangeListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    private void onAlbumClick(int position, View view) {
        this.listener.onItemSelected(position);
    }

    /**
     * The Glide source is the album's getTitle value, not its name. The count is shown as, for
     * example, " (12)" for an album of 12 items.
     */
    public void bindAlbumHolder(AlbumViewHolder albumViewHolder, final int position) {
        String title = this.albums.get(position).getTitle();
        Glide.with(this.context).load(title).into(albumViewHolder.thumbnail);
        albumViewHolder.titleView.setText(this.albums.get(position).getName());
        albumViewHolder.countView.setText(" (" + this.albums.get(position).getItems().size() + ")");
        // The lambda captures the position at bind time, so the listener gets the index this row
        // had when it was last bound.
        albumViewHolder.itemLayout.setOnClickListener(view -> onAlbumClick(position, view));
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    /**
     * The cast holds because onCreateViewHolder creates only AlbumViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindAlbumHolder((AlbumViewHolder) holder, i);
    }
}
