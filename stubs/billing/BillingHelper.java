// Stand-in for the Play billing wrapper (anjlab-style BillingProcessor): nothing is paid. No
// product is owned, every purchase ends unpaid (user cancelled) and prices are plain values. Only
// a test's own call to markOwned makes a product owned; buying such a product reports it
// purchased, as the wrapper does for an item already owned. The licence key is kept and not
// checked.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingHelper {
    /** The store's "user cancelled" answer, given to every purchase. */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final String PRICE = "$1.99";

    /**
     * This set is static, so it lasts across instances and tests until clearOwned is called.
     */
    private static final Set<String> owned = new HashSet<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String licenseKey;
    private final BillingHandler handler;

    public BillingHelper(Context context, String licenseKey, BillingHandler handler) {
        this.licenseKey = licenseKey;
        this.handler = handler;
        main.post(handler::onBillingInitialized);
    }

    /** For tests only: the product counts as owned from now on. */
    public static void markOwned(String productId) {
        owned.add(productId);
    }

    /** For tests only: no product is owned any more. */
    public static void clearOwned() {
        owned.clear();
    }

    public boolean isSubscribed(String productId) {
        return owned.contains(productId);
    }

    public void loadProductDetails(String productId, SkuDetailsListener listener) {
        main.post(() -> listener.onDetailsLoaded(Collections.singletonList(new SkuInfo(productId, PRICE, null))));
    }

    public void loadSubscriptionDetails(String productId, SkuDetailsListener listener) {
        loadProductDetails(productId, listener);
    }

    public void subscribe(Activity activity, String productId) {
        purchase(activity, productId);
    }

    public void purchase(Activity activity, String productId) {
        if (owned.contains(productId)) {
            main.post(() -> handler.onProductPurchased(productId, new AdError2(productId)));
            return;
        }
        main.post(() -> handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null));
    }

    public void loadOwnedPurchases(PurchasesListener listener) {
        main.post(listener::onPurchasesSuccess);
    }

    /** Details of an owned subscription, or null. */
    public AdError2 getSubscriptionDetails(String productId) {
        return owned.contains(productId) ? new AdError2(productId) : null;
    }

    public List<String> listOwnedSubscriptions() {
        return new ArrayList<>(owned);
    }

    /**
     * This does nothing here, while the wrapper's release unbinds from the billing service.
     */
    public void release() {
    }

    public interface BillingHandler {
        void onHistoryRestored();

        void onBillingInitialized();

        void onProductPurchased(String productId, AdError2 details);

        void onBillingError(int errorCode, Throwable error);
    }

    public interface SkuDetailsListener {
        void onDetailsLoaded(List details);

        void onDetailsError(String error);
    }

    public interface PurchasesListener {
        void onPurchasesError();

        void onPurchasesSuccess();
    }
}
