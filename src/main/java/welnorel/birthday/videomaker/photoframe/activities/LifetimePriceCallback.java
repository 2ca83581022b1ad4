package welnorel.birthday.videomaker.photoframe.activities;

import java.util.List;

import payments.LazyBase;
import payments.SemanticVersion;

import resources.R;

class LifetimePriceCallback implements SemanticVersion.ProductDetailsListener {
    final PurchasedActivity activity;

    @Override
    public void onDetailsError(String str) {
    }

    LifetimePriceCallback(PurchasedActivity purchasedActivity) {
        this.activity = purchasedActivity;
    }

    /**
     * Only the first entry's priceText is used. A null or empty list leaves the stored price as it
     * was, but the label is still rewritten.
     */
    @Override
    public void onDetailsLoaded(final List list) {
        if (list != null && list.size() > 0) {
            activity.lifetimePrice = ((LazyBase) list.get(0)).priceText;
        }
        activity.runOnUiThread(() -> showLifetimePrice());
    }

    /**
     * Runs on the UI thread. Label failures are ignored.
     */
    private void showLifetimePrice() {
        try {
            activity.lifetimePriceText.setText(activity.lifetimePrice + activity.getString(R.string.lifetime_price));
        } catch (Exception unused) {
        }
    }
}
