/*
 * Runs one process-wide manager that holds at most one loaded interstitial and a loading flag,
 * both shared by the preload and show paths. preloadInterstitial starts a load only when no ad is
 * held or loading, the user is not premium in PreferenceStore, and a network is connected.
 * showInterstitial takes the held ad, clears the field and requests the next one after it closes,
 * so each loaded interstitial is shown at most once. The reward panel gets its ads from
 * RewardedAdManager, and every banner and rectangle slot is filled by fill with a new AdView per
 * call.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.ui.PreferenceStore;
import birthday.util.StringRes;

/**
 * The app's ad facade: keeps one interstitial loaded and shows it between screens, and puts
 * banner ads into the screens' containers. Ad-free users and offline devices get no ads.
 */
public class AdManager {

    /** Called once the interstitial is closed, or at once when none is shown. */
    public interface AdCallback {
        void onAdClosed();
    }

    /**
     * Created by the first getInstance call; isAdAvailable reads it directly and reports false
     * until then.
     */
    private static AdManager instance;

    private final Context context;
    /**
     * The loaded ad waiting for showInterstitial; null while none has loaded or after
     * showInterstitial has taken it.
     */
    private InterstitialAd interstitialAd;
    /**
     * True from the start of a load until its loaded or failed callback, so preloadInterstitial
     * does not start a second request meanwhile.
     */
    private boolean loading;

    private AdManager(Context context) {
        // The application context, because the instance outlives any one screen and every load
        // request uses it.
        this.context = context.getApplicationContext();
    }

    public static AdManager getInstance(Context context) {
        // Only the first caller's context is used; the context of any later call is ignored.
        if (instance == null) {
            instance = new AdManager(context);
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network instead of failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline(Context context) {
        // Gives the same answer as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    public static boolean hasInternet(Context context) {
        // Gives the same answer as isNetworkAvailable.
        return isNetworkAvailable(context);
    }

    /** Ads are asked for only with a network. */
    public static boolean canShowAds(Context context) {
        // Checks the network only; the premium check happens separately in preloadInterstitial,
        // showInterstitial, showRewardDialog and fill.
        return isNetworkAvailable(context);
    }

    /** Whether an interstitial is loaded and ready to show. */
    public static boolean isAdAvailable(Context context) {
        // Static, so it can answer before any instance exists; it stays false until getInstance
        // has run and a load has succeeded.
        return instance != null && instance.interstitialAd != null;
    }

    private boolean isAdFree() {
        // Reads the preference again on every call, so a change to premium applies to the next
        // load, show or fill.
        return new PreferenceStore(context).isAdFree();
    }

    public void preloadInterstitial() {
        // Any one of these skips the request: an ad already held, a load in flight, a premium
        // user, or no connection. After a failed load only the flag is cleared, so the next call
        // tries again.
        if (interstitialAd != null || loading || isAdFree() || !isNetworkAvailable(context)) {
            return;
        }
        // Set before the asynchronous load so that calls made while it runs return early.
        loading = true;
        InterstitialAd.load(context, context.getString(StringRes.interstitial_ad_unit_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                // Stored for the next showInterstitial; nothing is shown here.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Nothing is stored and the error is dropped; the next preload call retries.
                loading = false;
            }
        });
    }

    public void preloadAds() {
        // Same as preloadInterstitial.
        preloadInterstitial();
    }

    public void loadInterstitialAd() {
        // Same as preloadInterstitial.
        preloadInterstitial();
    }

    /**
     * Shows the loaded interstitial with the overlay views visible while it is up; the callback
     * runs when it closes. Without a loaded ad (or for ad-free users) the callback runs at once
     * and the next ad is loaded. Returns whether an ad was shown.
     */
    public boolean showInterstitial(Activity activity, AdCallback callback, View overlay, View background) {
        // Local copy so the field can be cleared before the ad is shown.
        InterstitialAd ad = interstitialAd;
        // A premium user never sees a held ad. For that user preloadInterstitial returns early, so
        // only the callback runs; for anyone else it starts the next load.
        if (ad == null || isAdFree()) {
            preloadInterstitial();
            if (callback != null) {
                callback.onAdClosed();
            }
            return false;
        }
        // Cleared before showing, so a second call while the ad is up takes the no-ad branch
        // instead of showing the same ad again.
        interstitialAd = null;
        // The two views stay visible until onClosed hides them again.
        setVisible(overlay, true);
        setVisible(background, true);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                onClosed();
            }

            // Reached on both dismissal and failure to show. Each time it hides the views, asks
            // for the next ad and then runs the callback.
            private void onClosed() {
                setVisible(overlay, false);
                setVisible(background, false);
                preloadInterstitial();
                if (callback != null) {
                    callback.onAdClosed();
                }
            }
        });
        // Returns at once; the callback runs later from onClosed.
        ad.show(activity);
        return true;
    }

    public boolean showAd(Activity activity, AdCallback callback, View overlay, View background) {
        // Same as showInterstitial.
        return showInterstitial(activity, callback, overlay, background);
    }

    public boolean showFullScreenAd(Activity activity, AdCallback callback, View overlay, View background) {
        // Same as showInterstitial.
        return showInterstitial(activity, callback, overlay, background);
    }

    /**
     * Shows the reward panel; its button plays a rewarded ad, and the callback runs once the ad
     * is closed with the reward earned. Ad-free users get the callback at once.
     */
    public void showRewardDialog(Activity activity, AdCallback callback, View rewardLayout, View rewardButton) {
        if (isAdFree()) {
            // A premium user skips the panel and the ad entirely.
            callback.onAdClosed();
            return;
        }
        setVisible(rewardLayout, true);
        // The panel stays up until the button is pressed. Each press hides it and asks
        // RewardedAdManager for an ad.
        rewardButton.setOnClickListener(v -> {
            setVisible(rewardLayout, false);
            RewardedAdManager.getInstance().showRewardedAd(activity, new RewardedAdManager.RewardedAdListener() {
                @Override
                public void onAdReady(RewardedInterstitialAd rewardedAd) {
                    // A one-element array, so the reward lambda can set the flag and the dismissal
                    // callback can read it.
                    boolean[] earned = {false};
                    rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // When the ad is dismissed without the reward, the callback does not
                            // run and the panel stays hidden.
                            if (earned[0]) {
                                callback.onAdClosed();
                            }
                        }
                    });
                    rewardedAd.show(activity, reward -> earned[0] = true);
                }

                @Override
                public void onAdFailed() {
                    // When no rewarded ad can be shown, the callback runs just as it would for a
                    // reward.
                    callback.onAdClosed();
                }
            });
        });
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden views take no layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Puts a new ad of the given size into the container; for ad-free users or offline the
     * container is hidden instead.
     */
    private void fill(Activity activity, View container, AdSize size, int adUnitId) {
        // A null container or a view that cannot hold children is left unchanged.
        if (!(container instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) container;
        // Uses the activity's connectivity. A premium user or a device with no connection gets the
        // slot hidden instead.
        if (isAdFree() || !isNetworkAvailable(activity)) {
            group.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(adUnitId));
        adView.setAdSize(size);
        // Old children are removed so that repeated calls replace the previous AdView instead of
        // stacking a new one on it.
        group.removeAllViews();
        group.addView(adView);
        group.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void showBanner(Activity activity, FrameLayout container, View loading, View placeholder) {
        // Standard banner size from the banner ad unit; the loading and placeholder views are not
        // touched.
        fill(activity, container, AdSize.BANNER, StringRes.banner_ad_unit_id);
    }

    // The native and inline slots take a medium-rectangle ad.
    public void loadAd(Activity activity, FrameLayout container, View loading, View placeholder) {
        // Same medium-rectangle fill as the other inline and native entry points.
        fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
    }

    public void showInlineAd(Activity activity, FrameLayout container, View loading, View placeholder) {
        fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
    }

    public void showNativeAd(Activity activity, View container, View loading, View placeholder) {
        fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
    }

    public void showNative(Activity activity, FrameLayout container, View loading, View placeholder) {
        fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
    }

    public void loadNativeAd(Activity activity, FrameLayout container) {
        fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
    }

    public void loadNativeAds(Activity activity, FrameLayout... containers) {
        // Each container gets its own AdView and request; an empty argument list does nothing.
        for (FrameLayout container : containers) {
            fill(activity, container, AdSize.MEDIUM_RECTANGLE, StringRes.rectangle_ad_unit_id);
        }
    }
}
