/*
 * Shows frame thumbnails and lets an unsubscribed user unlock a premium item by watching an ad.
 * bindItem shows a spinner for null entries, loads the local path when the item is on disk and the
 * thumbnail URL otherwise, then sets the lock or download badge. A tap on a locked item opens a
 * prompt dialog. Its secondary action tries a rewarded ad, waits up to four seconds with a
 * progress dialog while one loads, and falls back to an interstitial. Each ad path clears the
 * item's premium flag, rebinds the list and calls onItemSelected.
 */
package gallery.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

import app.ui.DialogHelper;
import app.ui.PreferenceStore;

import app.ads.RewardedAdManager;

public class RewardedFrameAdapter extends RecyclerView.Adapter {

    private final PreferenceStore premiumHelper;
    private final Activity activity;
    private final ArrayList items;
    private final RewardedClickListener listener;
    private int lastAnimatedPosition = -1;
    /**
     * Set when showRewardedAd returns false and the progress dialog starts waiting. onAdReady and
     * onAdFailed act only while it is true, and the failure callback and the timeout both clear
     * it.
     */
    private boolean rewardPending = false;
    private ProgressDialog progressDialog;
    /**
     * A new handler is created for each wait. Its pending timeout is removed when the ad becomes
     * ready or fails, so the interstitial fallback does not also run.
     */
    private Handler handler;

    public RewardedFrameAdapter(Activity activity, ArrayList items, RewardedClickListener listener) {
        premiumHelper = new PreferenceStore(activity);
        this.listener = listener;
        this.activity = activity;
        this.items = items;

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
        RewardedViewHolder vHolder = (RewardedViewHolder) holder;
        bindItem((RewardedViewHolder) vHolder, position);
    }

    @Override
    public RewardedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame_ctg, parent, false);
        RewardedViewHolder mainHolder = new RewardedViewHolder(itemView);
        return mainHolder;

    }


    /**
     * An unsubscribed premium item opens the reward dialog; otherwise an offline item that is not
     * on disk gets a toast, and any other item reaches onItemSelected.
     */
    private void onItemClick(int position, View view) {
        if (((MediaItem) this.items.get(position)).isPremium() && !this.premiumHelper.isSubscribed()) {
            showRewardDialog(position);
        } else if (!AdManager.isNetworkAvailable(this.activity) && !((MediaItem) this.items.get(position)).getPath().startsWith("file") && !new File(((MediaItem) this.items.get(position)).getPath()).exists()) {
            Activity activity = this.activity;
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            this.listener.onItemSelected(position);
        }
    }


    public static class RewardedViewHolder extends RecyclerView.ViewHolder {
        public ImageView lockIcon;
        public ImageView thumbnail;
        public View progressBar;


        public RewardedViewHolder(View view) {

            super(view);
            thumbnail = view.findViewById(R.id.imageView);
            lockIcon = view.findViewById(R.id.imgLock);
            progressBar = view.findViewById(R.id.progress_circular);

        }
    }


    private void animateItem(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down));
            lastAnimatedPosition = position;
        }
    }


    /**
     * Shows the unlock dialog; watching a rewarded ad, or an interstitial
     * when none is available in time, unlocks the item.
     */
    private void showRewardDialog(int position) {


        DialogHelper.createPromptDialog(activity, false, new DialogHelper.DialogListener() {
            @Override
            public void onPrimary() {
                // The primary action reports the position through onItemUnlocked without showing
                // an ad or changing the item's premium flag.
                listener.onItemUnlocked(position);
            }

            @Override
            public void onSecondary() {

                RewardedAdManager.RewardedAdListener rewardedListener = new RewardedAdManager.RewardedAdListener() {
                    @Override
                    public void onAdReady(RewardedInterstitialAd ad) {
                        // Acts only while a wait is open; if the timeout has already run and
                        // cleared the flag, a late ad is not shown.
                        if (rewardPending) {
                            if (handler != null) {
                                // Cancels the four-second timeout before showing the ad, so the
                                // interstitial fallback does not start as well.
                                handler.removeCallbacksAndMessages(null);
                            }

                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }

                            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                }

                                // Unlocking happens when the ad is closed, whether or not a reward
                                // was granted. It clears the premium flag in the shared list,
                                // reports the selection and rebinds all rows.
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    ((MediaItem) items.get(position)).setPremium(false);
                                    listener.onItemSelected(position);
                                    notifyDataSetChanged();
                                }
                            });

                            // The reward callback passed here is empty, so unlocking depends only
                            // on the dismissal callback above.
                            ad.show(activity, rewardItem -> onRewardEarned(rewardItem));
                        }
                    }

                    @Override
                    public void onAdFailed() {

                        // A failure with no open wait is ignored, for example after the timeout
                        // has already shown the interstitial.
                        if (!rewardPending) {
                            return;
                        }
                        rewardPending = false;

                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }

                        progressDialog.dismiss();

                        // The interstitial's completion callback unlocks the item the same way the
                        // timeout path does.
                        AdManager.getInstance(activity)
                                .showInterstitial(activity, () -> {
                                    rewardAndNotify(position);
                                }, activity.findViewById(R.id.layoutAdsIntestitial), activity.findViewById(R.id.viewBlack));

                    }

                    private void rewardAndNotify(int position) {
                        ((MediaItem) items.get(position)).setPremium(false);
                        notifyDataSetChanged();
                        listener.onItemSelected(position);
                    }

                    private static void onRewardEarned(RewardItem rewardItem) {

                    }
                };


                // When showRewardedAd returns false, the wait starts: the spinner shows,
                // rewardPending is set and a 4000 ms timer is queued. If neither onAdReady nor
                // onAdFailed cancels the timer first, it dismisses the dialog, clears the flag and
                // unlocks the item through the interstitial's callback.
                if (!RewardedAdManager.getInstance().showRewardedAd(activity, rewardedListener)) {
                    progressDialog.show();
                    rewardPending = true;
                    handler = new Handler();
                    // Fall back to an interstitial if the rewarded ad is not ready within 4 seconds
                    handler.postDelayed(() -> {
                        progressDialog.dismiss();
                        rewardPending = false;

                        AdManager.getInstance(activity).showInterstitial(activity, () -> {
                            rewardAndNotify(position);
                        }, activity.findViewById(R.id.layoutAdsIntestitial), activity.findViewById(R.id.viewBlack));


                    }, 4000);
                }

            }

            // Clears the premium flag so the rebind drops the lock icon, then reports the chosen
            // position.
            private void rewardAndNotify(int position) {
                ((MediaItem) items.get(position)).setPremium(false);
                notifyDataSetChanged();
                listener.onItemSelected(position);
            }


        }).show();
    }


    public void prepareProgressDialog(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.ads_is_loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
    }

    public void bindItem(RewardedViewHolder vHolder, final int position) {


        // A null entry shows the cell's progress spinner and returns before loading an image or
        // setting a click listener.
        if (items.get(position) == null) {
            vHolder.progressBar.setVisibility(View.VISIBLE);
            return;
        }

        vHolder.progressBar.setVisibility(View.GONE);
        String imagePath = ((MediaItem) items.get(position)).getPath();
        // A path that neither starts with "file" nor exists on disk is not local yet, so the
        // remote thumbnail URL is shown instead.
        if (!((MediaItem) items.get(position)).getPath().startsWith("file") && !new File(((MediaItem) items.get(position)).getPath()).exists()) {
            imagePath = ((MediaItem) items.get(position)).getThumbUrl();
        }


        Glide.with(activity).load(imagePath).into(vHolder.thumbnail);

        vHolder.thumbnail.setOnClickListener(view -> onItemClick(position, view));

        // Premium status takes precedence over download state, matching the order of checks in
        // onItemClick.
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


    /**
     * onItemSelected receives positions that are ready to use, including ones just unlocked by an
     * ad; onItemUnlocked receives positions chosen through the dialog's primary action.
     */
    public interface RewardedClickListener {
        void onItemSelected(int position);

        void onItemUnlocked(int position);
    }


}
