/*
 * Lazily created singleton that fetches a rewarded interstitial on demand and hands it to a
 * listener. showRewardedAd stores the listener; when no ad is cached, it initializes the Mobile
 * Ads SDK, and only after initialization completes does it start the load. LoadCallback delivers
 * the result to whichever listener was set last.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import birthday.util.StringRes;

public class RewardedAdManager extends FullScreenContentCallback {
    private static RewardedAdManager instance;
    /**
     * Replaced on every showRewardedAd call, so an earlier caller whose load is still pending is
     * no longer notified.
     */
    private RewardedAdListener callback;

    RewardedInterstitialAd rewardedAd;

    private RewardedAdManager() {
    }

    public RewardedAdListener getCallback() {
        return callback;
    }

    public static RewardedAdManager getInstance() {
        if (instance == null) {
            instance = new RewardedAdManager();
        }
        return instance;
    }

    public void setCallback(RewardedAdListener callback) {
        this.callback = callback;
    }

    private void onMobileAdsInitialized(Activity activity, InitializationStatus initializationStatus) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedInterstitialAd.load(activity, activity.getString(StringRes.rewarded_interstitial_ad_unit_id), adRequest, new LoadCallback(this));
    }

    class LoadCallback extends RewardedInterstitialAdLoadCallback {
        final RewardedAdManager manager;

        @Override
        public void onAdLoaded(RewardedInterstitialAd rewardedAd) {
            // The ad is passed to the listener and then cleared, so the manager does not keep it.
            // The next show call starts a new initialization and load.
            this.manager.rewardedAd = rewardedAd;
            this.manager.getCallback().onAdReady(this.manager.rewardedAd);
            this.manager.rewardedAd = null;

        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            this.manager.rewardedAd = null;
            this.manager.getCallback().onAdFailed();
        }

        LoadCallback(RewardedAdManager rewardedAdManager) {
            this.manager = rewardedAdManager;
        }
    }

    private void initializeMobileAds(Activity activity) {
        // The load is chained inside the initialization callback, so a request is only made after
        // the SDK reports it is ready.
        MobileAds.initialize(activity, initializationStatus -> RewardedAdManager.this.onMobileAdsInitialized(activity, initializationStatus));
    }

    /**
     * Returns true when a cached ad was handed over at once. Returns false when a load was
     * started, in which case the result arrives later through onAdReady or onAdFailed.
     */
    public boolean showRewardedAd(Activity activity, RewardedAdListener callback) {
        setCallback(callback);
        if (rewardedAd != null) {
            callback.onAdReady(rewardedAd);
            rewardedAd = null;
            return true;
        } else {
            initializeMobileAds(activity);
            return false;
        }
    }


    public interface RewardedAdListener {
        void onAdReady(RewardedInterstitialAd rewardedAd);

        void onAdFailed();
    }

}
