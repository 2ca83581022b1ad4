/*
 * Shows a list of Track items as images loaded from each track's path and marks with a badge those
 * whose path appears in the application's history collection. A tap passes the row position to the
 * listener. Selection state is not kept here; it is read from the application each time a row is
 * bound.
 */
package photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.model.Track;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

import app.listener.ItemSelectListener;

/**
 * 通用缩略图列表适配器，展示资源预览并在用户点击时回调。
 */
public class ThumbnailAdapter2 extends RecyclerView.Adapter {

    private final List thumbnails;
    private final Activity activity;
    private final ItemSelectListener listener;

    public ThumbnailAdapter2(List thumbnails, Activity activity, ItemSelectListener listener) {
        this.thumbnails = thumbnails;
        this.activity = activity;
        this.listener = listener;
    }

    public void bindThumbnail(ThumbnailViewHolder holder, int position) {
        // The application context is cast to BirthMyApplication, so this adapter only works when
        // that is the running application class.
        BirthMyApplication app = (BirthMyApplication) this.activity.getApplicationContext();
        Glide.with(this.activity).load(((Track) thumbnails.get(position)).getPath()).into(holder.image);
        holder.image.setOnClickListener(view -> onThumbnailClicked(position, view));
        // The badge is hidden first and shown only on a match, so a recycled holder never keeps
        // the badge from its previous row.
        holder.selectedBadge.setVisibility(View.GONE);
        // Matching is done on the path string, so two tracks with the same path always show the
        // same badge state.
        if (app.history.contains(((Track) thumbnails.get(position)).getPath())) {
            holder.selectedBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.itemThumbnail, parent, false);

        return new ThumbnailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbnail((ThumbnailViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    private void onThumbnailClicked(int position, View itemView) {
        listener.onItemSelected(position);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedBadge;
        public CardView card;
        public View itemContainer;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(IdRes.thumbnailImage);
            selectedBadge = itemView.findViewById(IdRes.thumbnailSelectedBadge);
            card = itemView.findViewById(IdRes.thumbnailCard);
            itemContainer = itemView.findViewById(IdRes.thumbnailContainer);
        }
    }
}
