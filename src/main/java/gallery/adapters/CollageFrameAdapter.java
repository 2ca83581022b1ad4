/*
 * Shows a grid of collage frames, each a MediaItem, and tracks one selected position that starts
 * at 0, so the first frame is highlighted before any tap. A tap goes through onFrameClicked, which
 * refuses the tap when offline and the frame is not on disk. Otherwise it moves the selection,
 * refreshes the old and new rows and tells the FrameClickListener whether the frame is locked or
 * usable. bindFrame reads the same selection and the purchase state from PreferenceStore to choose
 * each row's outline, premium marker and lock or download icon.
 */
package gallery.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.ui.PreferenceStore;

import com.bumptech.glide.Glide;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

public class CollageFrameAdapter extends RecyclerView.Adapter {

    private ProgressDialog progressDialog;

    public static class CollageFrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public View selectedView;
        public ImageView lockIcon;
        public com.airbnb.lottie.LottieAnimationView premiumAnimation;
        public ImageView premiumSelectedIcon;

        public CollageFrameViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            selectedView = itemView.findViewById(R.id.selectedView);
            lockIcon = itemView.findViewById(R.id.imgLock);
            premiumAnimation = itemView.findViewById(R.id.lavPrem);
            premiumSelectedIcon = itemView.findViewById(R.id.imgPremSltc);
        }
    }

    public interface FrameClickListener {
        void onLockedFrameClicked(int pos);

        void onFrameSelected(int pos);
    }

    private final FrameClickListener listener;
    /**
     * Index of the highlighted frame; 0 preselects the first item, and both onFrameClicked and
     * setSelectedPosition refresh the old and new rows when it moves.
     */
    private int selectedPosition = 0;
    private final ArrayList<MediaItem> frames;
    private final Activity activity;
    private final PreferenceStore purchaseManager;
    private boolean loaded = false;

    public CollageFrameAdapter(Activity activity, ArrayList<MediaItem> frames, FrameClickListener listener) {
        this.frames = frames;
        this.listener = listener;
        this.activity = activity;
        this.purchaseManager = new PreferenceStore(activity);
        initProgressDialog(activity);
    }

    /**
     * Tapping the already selected frame does nothing. Otherwise, say 0 is selected and premium
     * frame 3 is tapped while not purchased: row 0 is rebound without its outline,
     * onLockedFrameClicked(3) fires, selectedPosition becomes 3 and row 3 is rebound with the
     * premium selection icon.
     */
    private void onFrameClicked(int position, View view) {
        if (position != selectedPosition) {
            // Remote frames that are not downloaded yet need a connection
            if (!AdManager.isNetworkAvailable(activity) && !frames.get(position).getPath().startsWith("file") && !(new File(frames.get(position).getPath()).exists())) {
                // The toast is the only effect, needing all three conditions: offline, a path not
                // starting with "file", and no file at that path; selection and listener are left
                // as they were.
                Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            } else {
                // Rebinding the previous row lets it drop its outline once selectedPosition has
                // moved.
                notifyItemChanged(selectedPosition);

                // A premium frame counts as locked only while no purchase is recorded; a locked
                // frame still becomes selected, and bindFrame then shows the premium icon instead
                // of the outline.
                if (frames.get(position).isPremium() && !purchaseManager.isPurchased()) {
                    listener.onLockedFrameClicked(position);
                } else {
                    listener.onFrameSelected(position);
                }
                selectedPosition = position;
                notifyItemChanged(position);

                Log.d("TAG_main", "onBindViewHolder: " + frames.get(position).getPath());
            }
        }
    }

    /**
     * Prepares a spinner dialog that the user cannot cancel, labelled with the ads-loading string;
     * the constructor builds it once through this method.
     */
    public void initProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    /**
     * The click lambda keeps the position given at bind time, not the holder's current position.
     */
    public void bindFrame(CollageFrameViewHolder holder, final int position) {
        try {
            Glide.with(activity.getApplicationContext())
                    .load(frames.get(position).getThumbUrl())
                    .into(holder.image);

            holder.image.setOnClickListener(view -> onFrameClicked(position, view));

            // Selected rows show either the plain outline or, for a locked premium frame, the
            // premium selection icon; unselected rows hide both, so recycled views lose the marks
            // of their previous item.
            if (selectedPosition == position) {
                if (frames.get(position).isPremium() && !purchaseManager.isPurchased()) {
                    holder.premiumSelectedIcon.setVisibility(View.VISIBLE);
                    holder.selectedView.setVisibility(View.INVISIBLE);
                } else {
                    holder.selectedView.setVisibility(View.VISIBLE);
                    holder.premiumSelectedIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.selectedView.setVisibility(View.INVISIBLE);
                holder.premiumSelectedIcon.setVisibility(View.INVISIBLE);
            }

            // Badge priority: a locked premium frame plays the animation; otherwise a frame whose
            // path is not a file reference and has no local copy shows the download icon; any
            // other frame shows no badge and its animation is paused.
            if (frames.get(position).isPremium() && !purchaseManager.isPurchased()) {
                holder.lockIcon.setVisibility(View.GONE);
                holder.premiumAnimation.playAnimation();
                holder.premiumAnimation.setVisibility(View.VISIBLE);
            } else if (!frames.get(position).getPath().startsWith("file") && !(new File(frames.get(position).getPath()).exists())) {
                holder.lockIcon.setVisibility(View.VISIBLE);
                holder.lockIcon.setImageResource(R.drawable.ic_download);
                holder.premiumAnimation.pauseAnimation();
                holder.premiumAnimation.setVisibility(View.INVISIBLE);
            } else {
                holder.premiumAnimation.pauseAnimation();
                holder.lockIcon.setVisibility(View.GONE);
                holder.premiumAnimation.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public CollageFrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage_frame, parent, false);
        return new CollageFrameViewHolder(view);
    }

    /**
     * Moves the highlight without calling the listener, refreshing both the old and the new row.
     */
    public void setSelectedPosition(int pos) {
        notifyItemChanged(selectedPosition);
        selectedPosition = pos;
        notifyItemChanged(selectedPosition);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrame((CollageFrameViewHolder) holder, position);
    }
}
