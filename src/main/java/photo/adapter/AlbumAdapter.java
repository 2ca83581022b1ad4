/*
 * Shows a list of albums in a RecyclerView, each row with an image loaded through Glide, the album
 * name and its item count, and reports taps back by position. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views in AlbumViewHolder, then
 * onBindViewHolder, which hands off to bindAlbum to fill them. The row count is fixed when the
 * adapter is built.
 */
package photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.model.Album;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

import app.listener.ItemSelectListener;

/**
 * 相册列表适配器，负责展示相册封面及标题，并在用户点击时回传索引。
 */
public class AlbumAdapter extends RecyclerView.Adapter {

    private final List albums;
    private final ItemSelectListener listener;
    private int itemCount = 0;
    private final Context context;

    public AlbumAdapter(List albums, Context context, ItemSelectListener listener) {
        this.context = context;
        this.albums = albums;
        // The size is captured once here, so getItemCount keeps returning it; items added to or
        // removed from the list afterwards are not reflected in the count.
        this.itemCount = albums.size();
        this.listener = listener;
    }

    public void bindAlbum(AlbumViewHolder holder, int position) {
        // The image source given to Glide is whatever getTitle returns for the album, while the
        // name shown below comes from getName.
        String coverUrl = ((Album) albums.get(position)).getTitle();
        Glide.with(this.context).load(coverUrl).into(holder.cover);
        holder.title.setText(((Album) albums.get(position)).getName());
        holder.countText.setText(String.valueOf(((Album) albums.get(position)).getItems().size()));
        // The lambda captures the position at bind time, and the listener receives that index into
        // the albums list.
        holder.container.setOnClickListener(view -> onAlbumClicked(position, view));
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.itemAlbum, parent, false);

        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    private void onAlbumClicked(int position, View itemView) {
        listener.onItemSelected(position);
    }

    public static class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView countText;
        public View container;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(IdRes.albumCover);
            title = itemView.findViewById(IdRes.albumTitle);
            countText = itemView.findViewById(IdRes.albumCount);
            container = itemView.findViewById(IdRes.albumContainer);
        }
    }
}
