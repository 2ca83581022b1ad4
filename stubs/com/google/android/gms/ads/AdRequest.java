// Stand-in for the Google Mobile Ads SDK (play-services-ads): a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
