/*
 * Lists CakeWithTexts frames and reports taps through FrameSelectionListener. Each tap goes to
 * onFrameClicked, which chooses the listener method from the purchase state alone and moves
 * selectedPosition. bindFrame loads the cake image and then either draws the selection outline or
 * runs the entry animation, depending on the mode fixed in the constructor.
 */
package gallery.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PreferenceStore;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import cake.CakeWithTexts;

import java.util.ArrayList;

/**
 * Frame list in two modes. In picker mode it shows a selection outline; in category mode each item
 * is animated in. selectedPosition -1 means nothing has been selected yet.
 */
public class FrameListAdapter extends RecyclerView.Adapter {

    public interface FrameSelectionListener {
        void onLockedFrameClicked(int pos);

        void onFrameSelected(int pos);
    }

    private int selectedPosition = -1;
    /**
     * Highest position that has run the entry animation, so each row animates at most once as the
     * list is scrolled downward.
     */
    private int lastAnimatedPosition = -1;
    private final FrameSelectionListener listener;
    private final ArrayList<CakeWithTexts> frames;
    private final Activity activity;
    private final boolean isCategory;
    private final PreferenceStore purchaseManager;

    public FrameListAdapter(Activity activity, ArrayList<CakeWithTexts> frames, FrameSelectionListener listener, boolean isCategory) {
        this.listener = listener;
        this.activity = activity;
        this.frames = frames;
        this.isCategory = isCategory;
        this.purchaseManager = new PreferenceStore(activity);
    }

    /**
     * In category mode every tap is reported, even on the same item; in picker mode a tap on the
     * current selection is ignored. Whether the item is premium is not checked: any tap while
     * nothing is purchased goes to onLockedFrameClicked.
     */
    private void onFrameClicked(int position, View view) {
        if (isCategory || selectedPosition != position) {
            notifyItemChanged(selectedPosition);
            if (!purchaseManager.isPurchased()) {
                listener.onLockedFrameClicked(position);
            } else {
                listener.onFrameSelected(position);
            }
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Example: binding positions 0 to 5 animates each one and leaves lastAnimatedPosition at 5;
     * scrolling back binds position 2 again, which is not greater than 5, so it stays still.
     */
    private void animateItem(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down));
            lastAnimatedPosition = position;
        }
    }

    public void bindFrame(FrameListViewHolder holder, final int position) {
        // A null entry returns before any image, click listener or outline is set.
        if (frames.get(position) == null) {
            return;
        }
        Glide.with(activity)
            .load(frames.get(position).cake.getImageUrl())
            .into(holder.image);

        holder.image.setOnClickListener(view -> onFrameClicked(position, view));

        // Only picker mode touches selectedView; category rows never change its visibility.
        if (!isCategory) {
            if (position == selectedPosition) {
                holder.selectedView.setVisibility(View.VISIBLE);
            } else {
                holder.selectedView.setVisibility(View.INVISIBLE);
            }
        } else {
            animateItem(holder.itemView, position);
        }
    }

    @Override
    public FrameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Picker mode reuses the collage frame layout and category mode uses its own; bindFrame
        // uses the image view in both modes, so each layout needs that id.
        int layoutRes = !isCategory ? R.layout.item_collage_frame : R.layout.item_frame_ctg;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new FrameListViewHolder(view);
    }

    /**
     * Sets the highlight without calling the listener; only the new position is notified here.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((FrameListViewHolder) holder, position);
    }

    public static class FrameListViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView lockIcon;
        public CardView cardView;
        public View selectedView;
        public com.airbnb.lottie.LottieAnimationView premiumAnimation;
        public ImageView premiumIcon;

        public FrameListViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            lockIcon = itemView.findViewById(R.id.imgLock);
            cardView = itemView.findViewById(R.id.cardView);
            selectedView = itemView.findViewById(R.id.selectedView);
            premiumAnimation = itemView.findViewById(R.id.lavPrem);
            premiumIcon = itemView.findViewById(R.id.imgPremSltc);
        }
    }
}
