package app.ads;

import app.premium.BasePremiumActivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import birthday.util.StringRes;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.ui.PreferenceStore;

/**
 * One static banner is shared by every subclass activity and moved between their containers.
 */
public abstract class BaseActivity extends BasePremiumActivity {
    protected static AdView bannerAd;
    private FrameLayout adContainer;
    private AdView secondaryBannerAd;
    /**
     * Static, so the one-minute refresh window spans all activities rather than each instance.
     */
    private static long nextAdRequestTime;
    protected boolean adDisplayReady = false;

    private AdSize createAdaptiveBannerSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;
        // Ad width is in dp, pixels divided by density; for example, 1080 px at density 3.0 gives
        // 360.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    private void resumeBannerAd(FrameLayout adContainer) {
        Log.d("birthday", "getAdmobAds: old Request");
        // addView throws if the banner still has a parent, so it is first detached from the
        // previous container.
        if (bannerAd.getParent() != null) {
            ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }
        bannerAd.resume();
        adContainer.addView(bannerAd);
    }

    protected void loadBannerAd(FrameLayout primaryAdContainer, FrameLayout secondaryAdContainer) {
        PreferenceStore preferences = new PreferenceStore(this);

        boolean isNotificationEnabled = ((BirthMyApplication) getApplicationContext()).getUserSettings().isNotificationsEnabled();
        // With notifications enabled and a secondary container supplied, the banner goes there and
        // the primary is hidden; otherwise the primary is used.
        if (isNotificationEnabled && secondaryAdContainer != null) {
            this.adContainer = secondaryAdContainer;
            primaryAdContainer.setVisibility(View.GONE);
        } else {
            this.adContainer = primaryAdContainer;
            if (secondaryAdContainer != null) {
                secondaryAdContainer.setVisibility(View.GONE);
            }
        }

        if (!preferences.isAdFree() && AdManager.canShowAds(this)) {
            // Check if the current time is past the next ad request time
            if (System.currentTimeMillis() > nextAdRequestTime) {
                // Past the deadline, the shared banner is destroyed so the branch below makes a
                // fresh request.
                if (bannerAd != null) {
                    bannerAd.destroy();
                }
                bannerAd = null;
                Log.d("birthday", "getAdmobAds: new Request with timer");
            }

            // The deadline is set only when a banner is created, so reuse within the minute does
            // not extend it.
            if (bannerAd == null) {
                nextAdRequestTime = System.currentTimeMillis() + 60000; // Set the next request time to 1 minute from now
                Log.d("birthday", "getAdmobAds: new Request");
                bannerAd = new AdView(this);
                bannerAd.setAdUnitId(getString(StringRes.banner_ad_unit_id));
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                adContainer.addView(bannerAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                final AdSize adSize = createAdaptiveBannerSize(this);
                bannerAd.setAdSize(adSize);
                bannerAd.loadAd(adRequest);
                // Add a delay to mark the ad as ready for display
                new Handler().postDelayed(this::markAdDisplayReady, 500);
            } else {
                Log.d("birthday", "getAdmobAds: old Request");
                // Detach first, because addView rejects a view that still has a parent.
                if (bannerAd.getParent() != null) {
                    ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                }
                bannerAd.resume();
                adContainer.addView(bannerAd);
                // Add a delay to mark the ad as ready for display
                new Handler().postDelayed(this::markAdDisplayReadyAfterResume, 500);
            }
        } else {
            // Only the chosen container is hidden here, and the other one was already hidden
            // above.
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (secondaryBannerAd != null) {
            secondaryBannerAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check if the ad is ready for display before resuming
        if (bannerAd != null && adDisplayReady) {
            // Moves the shared banner back into this activity's container in case another activity
            // took it.
            resumeBannerAd(adContainer);
            bannerAd.resume();
        }
        if (secondaryBannerAd != null) {
            secondaryBannerAd.resume();
        }
    }

    /**
     * Posted 500 ms after loadBannerAd, and onResume re-attaches the banner only once this is
     * true.
     */
    private void markAdDisplayReady() {
        adDisplayReady = true;
    }

    private void markAdDisplayReadyAfterResume() {
        adDisplayReady = true;
    }

    private RewardedInterstitialAd rewardedAd;

    /** Loads the rewarded ad that unlocks an item; ad-free users get none. */
    protected void loadRewardedAd() {
        if (new PreferenceStore(this).isAdFree() || !AdManager.canShowAds(this)) {
            return;
        }
        RewardedInterstitialAd.load(this, getString(StringRes.rewarded_interstitial_ad_unit_id), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedAd = ad;
            }
        });
    }

    /**
     * Shows the loaded rewarded ad; once it closes with the reward earned, onPurchased gets the ad
     * unit, as for a bought item. Without a loaded ad the item is unlocked at once.
     */
    protected void showRewardedAd() {
        String unitId = getString(StringRes.rewarded_interstitial_ad_unit_id);
        RewardedInterstitialAd ad = rewardedAd;
        rewardedAd = null;
        if (ad == null) {
            onPurchased(unitId, null);
            loadRewardedAd();
            return;
        }
        boolean[] earned = {false};
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (earned[0]) {
                    onPurchased(unitId, null);
                }
                loadRewardedAd();
            }
        });
        ad.show(this, reward -> earned[0] = true);
    }

    /** Ad hooks the screens override: an ad could not be had, an ad is up, an ad is closed. */
    protected void onAdLoadFailed(String adName, com.google.android.gms.ads.AdError error) {
    }

    protected void onAdsShown() {
    }

    protected void onAdsHidden() {
    }
}
