package app.ads;

import app.premium.BasePremiumActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import birthday.util.StringRes;

import app.ui.PreferenceStore;

/**
 * Uses the same shared-banner scheme as BaseActivity, but with its own static medium-rectangle
 * banner and no timed refresh.
 */
public abstract class AdMobRectangleActivity extends BasePremiumActivity {
    protected static AdView bannerAd;
    private FrameLayout adContainer;
    private AdView secondaryBannerAd;
    protected boolean adDisplayReady = false;

    /**
     * Empties the container, adds the new view, then requests a load; the caller keeps the
     * returned view.
     */
    private AdView createRectangleBannerAd(FrameLayout adContainer) {
        AdView newBannerAd = new AdView(this);
        newBannerAd.setAdUnitId(getString(StringRes.rectangle_ad_unit_id));

        if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
        }

        adContainer.addView(newBannerAd);

        AdRequest adRequest = new AdRequest.Builder().build();
        new AdSize(300, 250);
        // MEDIUM_RECTANGLE is the fixed 300x250 dp size.
        newBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        newBannerAd.loadAd(adRequest);

        return newBannerAd;
    }

    /**
     * nullView is hidden only when ads will show. Any exception during setup is caught and
     * ignored, leaving the layout as it was.
     */
    protected void loadBannerAd(FrameLayout primaryAdContainer, ImageView nullView) {
        try {
            PreferenceStore preferences = new PreferenceStore(this);

            if (!preferences.isAdFree() && AdManager.canShowAds(this)) {
                if (nullView != null) {
                    nullView.setVisibility(View.GONE);
                }
                adContainer = primaryAdContainer;
                if (bannerAd == null) {
                    Log.d("SlowmotionApp_ads", "getAdmobAds: One new Request");
                    bannerAd = createRectangleBannerAd(adContainer);
                } else {
                    Log.d("SlowmotionApp_ads", "getAdmobAds: One old Request");
                    // Detach from the previous activity's container, since addView rejects a view
                    // with a parent.
                    if (bannerAd.getParent() != null) {
                        ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
                    }
                    bannerAd.resume();
                    primaryAdContainer.addView(bannerAd);
                }
            } else {
                primaryAdContainer.setVisibility(View.GONE);
            }
        } catch (Exception e) {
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
        // Re-attaches only when a subclass has set adDisplayReady, because this class leaves it
        // false.
        if (bannerAd != null && adDisplayReady) {
            // Passing null leaves the placeholder view untouched.
            loadBannerAd(adContainer, null);
            bannerAd.resume();
        }
        if (secondaryBannerAd != null) {
            secondaryBannerAd.resume();
        }
    }

    /** Ad hooks the screens override: an ad could not be had, an ad is up, an ad is closed. */
    protected void onAdLoadFailed(String adName, com.google.android.gms.ads.AdError error) {
    }

    protected void onAdsShown() {
    }

    protected void onAdsHidden() {
    }
}
