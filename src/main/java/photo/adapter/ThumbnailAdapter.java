/*
 * Shows the application's queued photos as thumbnails with one highlighted row. A tap on a row
 * only moves the highlight held in selectedPosition and redraws the list. A tap on the check icon,
 * which is visible only on the highlighted row, passes that row's position to the listener. Items
 * are fetched from getQueue on every bind and count, and the adapter keeps no copy of its own.
 */
package photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import app.imagefilter.ImageData;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import birthday.util.ColorRes;
import birthday.util.IdRes;
import birthday.util.LayoutRes;

import listeners.LanguageChangeListener;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    private final BirthMyApplication app;
    private final RequestManager glide;
    private final LanguageChangeListener listener;
    private int selectedPosition;
    private final Context context;
    private final LayoutInflater inflater;

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView thumbnailImage;
        private final ImageView checkIcon;
        private final CardView cardView;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;
            this.thumbnailImage = itemView.findViewById(IdRes.imgPhoto);
            this.checkIcon = itemView.findViewById(IdRes.imgSelectedAction);
            this.cardView = itemView.findViewById(IdRes.cardItem);
        }
    }

    public ThumbnailAdapter(Context context, LanguageChangeListener listener) {
        this.app = BirthMyApplication.getInstance();
        this.selectedPosition = 0;
        this.inflater = LayoutInflater.from(context);
        this.glide = Glide.with(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * A tap on the already highlighted row does nothing; otherwise a full refresh redraws both the
     * old and the new highlight.
     */
    private void onSelect(int position, View ignored) {
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    /**
     * Passes the bind-time position unchanged to the listener's onItemSelected.
     */
    private void onThumbnailClick(int position, View ignored) {
        this.listener.onItemSelected(position);
    }

    /**
     * An index at or past the queue size returns a new empty ImageData instead of throwing; with 3
     * queued items, index 3 takes this path. A negative index still reaches get and throws.
     */
    public ImageData getThumbnail(int index) {
        ArrayList items = this.app.getQueue();
        return items.size() <= index ? new ImageData() : (ImageData) items.get(index);
    }

    public void bindThumbnail(ThumbnailViewHolder holder, int position) {
        ImageData item = getThumbnail(position);
        this.glide.load(item.imagePath).into(holder.thumbnailImage);

        // Both handlers capture the bind-time position, and the next bind replaces them.
        holder.checkIcon.setOnClickListener(v -> onThumbnailClick(position, v));
        holder.rootView.setOnClickListener(v -> onSelect(position, v));

        if (this.selectedPosition == position) {
            holder.cardView.setCardBackgroundColor(this.context.getResources().getColor(ColorRes.colorAccent));
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setCardBackgroundColor(this.context.getResources().getColor(ColorRes.colorLight));
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same layout
            // whether or not they are highlighted.
            holder.checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = this.inflater.inflate(LayoutRes.itemThumbnail, parent, false);
        return new ThumbnailViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbnail((ThumbnailViewHolder) holder, position);
    }

    public int getItemCount() {
        return this.app.getQueue().size();
    }
}
