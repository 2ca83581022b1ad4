/*
 * Shows a grid of frame thumbnails backed by a list of MediaItem objects and routes each tap to a
 * FrameClickListener. The constructor flags the entries at indexes 2, 3 and 4 as premium, so the
 * list must hold at least five items. bindItem loads the thumbnail URL with Glide, picks a lock
 * badge, a download badge or no badge, and wires the tap to onItemClick. onItemClick applies the
 * same premium and local-file checks to choose between onLockedClick, a no-connection toast and
 * onItemSelected. Subscription state is read from PreferenceStore at every bind and every click.
 */
package gallery.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

import app.ui.PreferenceStore;

public class FrameCategoryAdapter extends RecyclerView.Adapter {


    private final PreferenceStore premiumHelper;
    private final Activity activity;
    /**
     * The caller's list itself is stored and returned by getItems, so the premium flags set in the
     * constructor are visible to the caller.
     */
    private final ArrayList items;
    private final FrameClickListener listener;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean loading = false;
    private ProgressDialog progressDialog;


    public FrameCategoryAdapter(Activity activity, ArrayList items, FrameClickListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.items = items;

        ((MediaItem) items.get(2)).setPremium(true);
        ((MediaItem) items.get(3)).setPremium(true);
        ((MediaItem) items.get(4)).setPremium(true);


        premiumHelper = new PreferenceStore(activity);
        prepareProgressDialog(activity);
    }

    public ArrayList getItems() {
        return items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder vHolder = (FrameViewHolder) holder;
        bindItem((FrameViewHolder) vHolder, position);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_ctg, parent, false);
        FrameViewHolder mainHolder = new FrameViewHolder(itemView);
        return mainHolder;

    }


    /**
     * Checks run in priority order. An unsubscribed premium item goes to onLockedClick even if it
     * is already local. Otherwise, when AdManager reports no network, an item whose path neither
     * starts with "file" nor exists on disk gets the toast. Everything else reaches
     * onItemSelected. Example: offline, non-premium, path missing on disk gives the toast.
     */
    private void onItemClick(int position, View view) {
        if (((MediaItem) this.items.get(position)).isPremium() && !this.premiumHelper.isSubscribed()) {
            this.listener.onLockedClick(position);
        } else if (!AdManager.isNetworkAvailable(this.activity) && !((MediaItem) this.items.get(position)).getPath().startsWith("file") && !new File(((MediaItem) this.items.get(position)).getPath()).exists()) {
            Activity activity = this.activity;
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onItemSelected(position);
        }
    }


    public static class FrameViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView lockIcon;
        public ImageView thumbnail;


        public FrameViewHolder(View view) {

            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            lockIcon = view.findViewById(R.id.imgLock);
            cardView = view.findViewById(R.id.cardView);

        }
    }


    /**
     * Each position animates only the first time it is reached while scrolling forward. Rebinding
     * a lower position, such as when scrolling back, skips the animation.
     */
    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down));
            lastAnimatedPosition = position;
        }
    }

    public void prepareProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    public void bindItem(FrameViewHolder vHolder, final int position) {


        // A null entry returns before any view is touched, so a recycled holder keeps the image,
        // badge and click listener it showed before.
        if (items.get(position) == null) return;

        Glide.with(activity).load(((MediaItem) items.get(position)).getThumbUrl()).into(vHolder.thumbnail);

        // The lambda captures the position at bind time, so the adapter must be rebound after the
        // list changes for taps to hit the right item.
        vHolder.thumbnail.setOnClickListener(view -> onItemClick(position, view));

        // The badge mirrors onItemClick: a lock icon for unsubscribed premium items, no badge for
        // local items, and a download icon for items not yet on disk.
        if (((MediaItem) items.get(position)).isPremium() && !premiumHelper.isSubscribed()) {
            vHolder.lockIcon.setVisibility(View.VISIBLE);
            vHolder.lockIcon.setImageResource(R.drawable.ic_slide_lock_frame_img);
        } else if (((MediaItem) items.get(position)).getPath().startsWith("file") || new File(((MediaItem) items.get(position)).getPath()).exists()) {
            vHolder.lockIcon.setVisibility(View.GONE);
        } else {
            vHolder.lockIcon.setVisibility(View.VISIBLE);
            vHolder.lockIcon.setImageResource(R.drawable.ic_download);
        }


        animateItem(vHolder.itemView, position);
    }


    public interface FrameClickListener {
        void onItemSelected(int position);

        void onLockedClick(int position);

    }


}
