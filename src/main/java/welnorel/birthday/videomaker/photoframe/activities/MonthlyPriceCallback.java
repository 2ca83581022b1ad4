/*
 * Listener that copies the first monthly subscription's price text into PurchasedActivity and
 * shows it on the UI thread, followed by the per-month suffix string.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import java.util.List;

import billing.BillingHelper;
import billing.SkuInfo;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

class MonthlyPriceCallback implements BillingHelper.SkuDetailsListener {
    final PurchasedActivity activity;

    @Override
    public void onDetailsError(String str) {
    }

    MonthlyPriceCallback(PurchasedActivity purchasedActivity) {
        this.activity = purchasedActivity;
    }

    @Override
    public void onDetailsLoaded(final List list) {
        // A null or empty list keeps the earlier price, which starts empty, so only the suffix
        // text appears.
        if (list != null && list.size() > 0) {
            activity.monthlyPrice = ((SkuInfo) list.get(0)).priceText;
        }
        // The view is changed through runOnUiThread because PurchasedActivity issues the request
        // from a background thread. Any exception from setText is swallowed.
        activity.runOnUiThread(() -> showMonthlyPrice());
    }

    private void showMonthlyPrice() {
        try {
            activity.monthlyPriceText.setText(activity.monthlyPrice + activity.getString(R.string.price_per_month));
        } catch (Exception unused) {
        }
    }
}
