/*
 * Shows the photos held in the application's queue as removable cards. Rows read the list obtained
 * from getQueue at construction, while the item count calls getQueue again each time. A tap on a
 * row's remove button deletes that photo from the application's history and queue, tells the
 * listener to select position 0, and runs the application's ad-close callback when one is set.
 */
package photo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import app.imagefilter.ImageData;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import birthday.util.IdRes;
import birthday.util.LayoutRes;

import app.listener.ItemSelectListener;

public class PhotoListAdapter2 extends RecyclerView.Adapter {
    BirthMyApplication app;
    private final List items;
    private final ItemSelectListener listener;
    private final Activity activity;

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public CardView cardView;
        public LinearLayout container;
        public ImageView removeButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            photoView = itemView.findViewById(IdRes.imgPhoto);
            cardView = itemView.findViewById(IdRes.cardItem);
            container = itemView.findViewById(IdRes.layoutContainer);
            removeButton = itemView.findViewById(IdRes.imgRemove);
        }
    }

    public PhotoListAdapter2(Activity activity, ItemSelectListener listener) {
        app = (BirthMyApplication) activity.getApplicationContext();
        this.items = app.getQueue();
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Raises the sIsAdShowing flag first. The photo's path is then looked up in items by index and
     * removed from history before removeItem is called with the same index, so the index must
     * still be valid for items.
     */
    private void removePhoto(int index, View ignored) {
        BirthMyApplication.sIsAdShowing = true;
        BirthMyApplication app = (BirthMyApplication) this.activity.getApplicationContext();
        new ImageData().setImagePath(((ImageData) this.items.get(index)).imagePath);
        app.history.remove(((ImageData) this.items.get(index)).getImagePath());
        app.removeItem(index);
        this.listener.onItemSelected(0);
        if (app.getAdCloseListener() != null) {
            app.getAdCloseListener().onClosed();
        }
    }

    public void bindPhoto(PhotoViewHolder holder, int position) {
        Glide.with(this.activity).load(((ImageData) this.items.get(position)).imagePath).into(holder.photoView);
        // The click handler reads the holder's current adapter position when the click happens.
        holder.removeButton.setOnClickListener(v -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                removePhoto(current, v);
            }
        });
    }

    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.itemSelectedPhoto, parent, false);
        return new PhotoViewHolder(itemView);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhoto((PhotoViewHolder) holder, position);
    }

    /**
     * Calls getQueue on every call rather than using the items field.
     */
    public int getItemCount() {
        return this.app.getQueue().size();
    }
}
