/*
 * Unlocks the item chosen in the unlock dialog once a rewarded ad's full-screen content is closed.
 * It reaches the screen through the RewardedAdCallback that created it and that listener's
 * UnlockWaitCallback, which hold the activity and the position. On dismissal it clears the item's
 * lock flag, has the activity fetch the item, swaps the lock label for the share and done buttons
 * and redraws the pager.
 */
package com.lorneto.photoframes.activities;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import model.MediaItem;

/**
 * Callback for ad dismiss events
 */
class AdDismissCallback extends FullScreenContentCallback {
    /**
     * Link back to the listener that attached this callback; its unlockCallback supplies the
     * activity and position.
     */
    final RewardedAdCallback rewardedCallback;

    AdDismissCallback(RewardedAdCallback callback) {
        this.rewardedCallback = callback;
    }

    /**
     * Empty, so if the ad cannot be shown the item stays locked and the buttons stay as they were.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    /**
     * Unlocking is tied to the ad closing, since the reward listener passed to show() does
     * nothing.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        ((MediaItem) rewardedCallback.unlockCallback.activity.items
                .get(rewardedCallback.unlockCallback.position))
                .setLocked(false);
        // The activity's unlock hook downloads the item (at the dialog's position) for save and share.
        rewardedCallback.unlockCallback.activity.onPurchased(null, null);
        // Same switch the page listener makes for an unlocked item.
        rewardedCallback.unlockCallback.activity.findViewById(R.id.txtLock)
                .setVisibility(View.INVISIBLE);
        rewardedCallback.unlockCallback.activity.findViewById(R.id.imgShare)
                .setVisibility(View.VISIBLE);
        rewardedCallback.unlockCallback.activity.findViewById(R.id.imgDone)
                .setVisibility(View.VISIBLE);
        rewardedCallback.unlockCallback.activity.viewPager.refresh();
    }
}
