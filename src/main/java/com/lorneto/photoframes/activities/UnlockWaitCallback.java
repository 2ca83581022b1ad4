/*
 * Handles the unlock prompt's two buttons for one pager position. The primary button marks the
 * activity as waiting and asks RewardedAdManager for an ad through a RewardedAdCallback; if none
 * is shown at once, a loading dialog and a 4-second fallback start, and the fallback runs only if
 * no ad callback cancels it first. The secondary button closes the preview screen.
 */
package com.lorneto.photoframes.activities;

import android.os.Handler;
import android.view.View;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ads.AdManager;
import app.ads.RewardedAdManager;

import app.ui.DialogHelper;

import model.MediaItem;

/**
 * Callback handler for unlock action selection
 */
class UnlockWaitCallback implements DialogHelper.DialogListener {
    final PrvStickersGifsActivity activity;
    final int position;

    UnlockWaitCallback(PrvStickersGifsActivity act, int pos) {
        this.activity = act;
        this.position = pos;
    }

    @Override
    public void onPrimary() {
        // Set first: a cached ad reaches RewardedAdCallback before showRewardedAd returns.
        activity.waitingForAd = true;
        boolean shown = RewardedAdManager.getInstance().showRewardedAd(
                activity,
                new RewardedAdCallback(this)
        );

        if (!shown) {
            // Not shown right away: show the loading dialog and fall back after a delay
            activity.progressDialog.show();
            // Kept on the activity so RewardedAdCallback can cancel the fallback when the ad is
            // ready or fails.
            activity.handler = new Handler();
            activity.handler.postDelayed(() -> finishWaiting(position), 4000);
        }
    }

    @Override
    public void onSecondary() {
        // Declining finishes the whole activity.
        activity.finish();
    }

    /**
     * Fallback after 4 seconds without an ad: clearing waitingForAd makes a later onAdReady do
     * nothing, and an interstitial runs before the item is unlocked.
     */
    private void finishWaiting(int pos) {
        activity.progressDialog.dismiss();
        activity.waitingForAd = false;
        AdManager.getInstance(activity).showInterstitial(
                activity,
                () -> unlockItem(pos),
                activity.findViewById(R.id.layoutAdsIntestitial),
                activity.findViewById(R.id.viewBlack)
        );
    }

    /**
     * Same unlock as RewardedAdCallback.unlockItem: lock flag cleared in the shared list, buttons
     * switched, pager redrawn.
     */
    private void unlockItem(int pos) {
        ((MediaItem) activity.items.get(pos)).setLocked(false);
        activity.findViewById(R.id.txtLock).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgShare).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgDone).setVisibility(View.VISIBLE);
        activity.viewPager.refresh();
    }
}
