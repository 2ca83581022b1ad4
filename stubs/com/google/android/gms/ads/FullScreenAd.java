// Stand-in for the Google Mobile Ads SDK (play-services-ads): the common part of its full-screen
// ads. show() reports the ad shown, then dismissed; no screen is opened.
package com.google.android.gms.ads;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showAndDismiss(Runnable whileShown) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (whileShown != null) {
            whileShown.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
