/*
 * Listener that copies the first lifetime product's price text into PurchasedActivity and shows it
 * on the UI thread, followed by the lifetime suffix string.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import java.util.List;

import billing.BillingHelper;
import billing.SkuInfo;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

class LifetimePriceCallback implements BillingHelper.SkuDetailsListener {
    final PurchasedActivity activity;

    @Override
    public void onDetailsError(String str) {
    }

    LifetimePriceCallback(PurchasedActivity purchasedActivity) {
        this.activity = purchasedActivity;
    }

    @Override
    public void onDetailsLoaded(final List list) {
        // A null or empty list keeps the earlier price, which starts empty, so only the suffix
        // text appears.
        if (list != null && list.size() > 0) {
            activity.lifetimePrice = ((SkuInfo) list.get(0)).priceText;
        }
        // The view is changed through runOnUiThread because PurchasedActivity issues the request
        // from a background thread. Any exception from setText is swallowed.
        activity.runOnUiThread(() -> showLifetimePrice());
    }

    private void showLifetimePrice() {
        try {
            activity.lifetimePriceText.setText(activity.lifetimePrice + activity.getString(R.string.lifetime_price));
        } catch (Exception unused) {
        }
    }
}
