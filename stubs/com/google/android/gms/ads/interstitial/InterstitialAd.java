// Stand-in for the Google Mobile Ads SDK (play-services-ads): a load always succeeds.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdLoadCallback.deliver(callback, new InterstitialAd());
    }

    public void show(Activity activity) {
        showAndDismiss(null);
    }
}
