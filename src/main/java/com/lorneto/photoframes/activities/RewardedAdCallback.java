/*
 * Reacts to the rewarded ad requested from the unlock dialog, using the UnlockWaitCallback it was
 * built with to reach the activity and the item position. A ready ad is shown only while the
 * activity is still waiting, after the pending fallback and loading dialog are cleared, and
 * AdDismissCallback unlocks the item when it closes. A failed load falls back to an interstitial
 * followed by an unlock.
 */
package com.lorneto.photoframes.activities;

import android.view.View;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ads.AdManager;
import app.ads.RewardedAdManager;

import model.MediaItem;

/**
 * Callback handler for rewarded ad events
 */
class RewardedAdCallback implements RewardedAdManager.RewardedAdListener {
    final UnlockWaitCallback unlockCallback;

    RewardedAdCallback(UnlockWaitCallback callback) {
        this.unlockCallback = callback;
    }

    @Override
    public void onAdReady(RewardedInterstitialAd ad) {
        // False once finishWaiting has run, so an ad arriving after the 4-second fallback is
        // dropped.
        if (unlockCallback.activity.waitingForAd) {
            if (unlockCallback.activity.handler != null) {
                // Cancels the pending finishWaiting so the fallback interstitial does not also
                // run.
                unlockCallback.activity.handler.removeCallbacksAndMessages(null);
            }
            if (unlockCallback.activity.progressDialog != null) {
                unlockCallback.activity.progressDialog.dismiss();
            }
            ad.setFullScreenContentCallback(new AdDismissCallback(this));
            // The reward listener does nothing; the unlock happens when the ad is dismissed.
            ad.show(unlockCallback.activity, RewardedAdCallback::onRewardEarned);
        }
    }

    @Override
    public void onAdFailed() {
        if (unlockCallback.activity.handler != null) {
            unlockCallback.activity.handler.removeCallbacksAndMessages(null);
        }
        unlockCallback.activity.progressDialog.dismiss();
        AdManager.getInstance(unlockCallback.activity).showInterstitial(
                unlockCallback.activity,
                () -> unlockItem(unlockCallback.position),
                unlockCallback.activity.findViewById(R.id.layoutAdsIntestitial),
                unlockCallback.activity.findViewById(R.id.viewBlack)
        );
    }

    private static void onRewardEarned(RewardItem item) {
    }

    /**
     * Clears the lock, switches the buttons and redraws the pager without calling onPurchased, so
     * no download starts from this path.
     */
    private void unlockItem(int pos) {
        ((MediaItem) unlockCallback.activity.items.get(pos)).setLocked(false);
        unlockCallback.activity.findViewById(R.id.txtLock).setVisibility(View.INVISIBLE);
        unlockCallback.activity.findViewById(R.id.imgShare).setVisibility(View.VISIBLE);
        unlockCallback.activity.findViewById(R.id.imgDone).setVisibility(View.VISIBLE);
        unlockCallback.activity.viewPager.refresh();
    }
}
