/*
 * Base activity that connects a BillingHelper to a PreferenceStore holding the user's premium,
 * lifetime and expiry state. A subclass calls initBillingInBackground, which builds the helper on
 * a new thread. When the helper reports it is initialized, billingReady is set, the subclass is
 * notified, and another thread restores purchase tokens, loads owned purchases and checks expiry,
 * in that order. Purchase callbacks write an expiry date from formatDateAfterDays in dd-MM-yyyy
 * form, and checkTrialExpiry parses dates in that same form. Subclasses react through three
 * abstract hooks.
 */
package app.premium;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import billing.AdError2;
import billing.BillingHelper;
import billing.SkuInfo;

import app.ui.PreferenceStore;

import resources.StringRes;

public abstract class BasePremiumActivity extends AppCompatActivity {

    /**
     * Null until initBilling runs; onPurchaseClicked and onDestroy check for null, the other
     * methods assume it is set.
     */
    protected BillingHelper billing;
    protected PreferenceStore userStore;
    /**
     * Set to true only in onBillingInitialized, and checked by onPurchaseClicked before it starts
     * a purchase.
     */
    protected boolean billingReady = false;
    /**
     * Holds the SKU of the last purchase started; while it is null no owned subscription matches
     * in onHistoryRestored, because equals(null) returns false.
     */
    protected String pendingSku;

    /**
     * Works only for non-lifetime users: it clears premium when neither subscription is active,
     * and otherwise compares the stored expiry with today.
     */
    private void checkTrialExpiry() {
        PreferenceStore userStore = new PreferenceStore(this);
        if (!userStore.isLifetimePremium()) {
            if (!(billing.isSubscribed(getResources().getString(StringRes.sku_full)) || billing.isSubscribed(getResources().getString(StringRes.sku_short)))) {
                userStore.setPremium(false);
            } else {
                Calendar c = Calendar.getInstance();
                DecimalFormat timer = new DecimalFormat("00");
                timer.format(c.get(Calendar.DATE));
                // Calendar.MONTH is zero-based, hence the +1; building and parsing a dd-MM-yyyy
                // string gives today at midnight, so the time of day is dropped from the
                // comparison.
                String today = timer.format(c.get(Calendar.DATE)) + "-" + timer.format(c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                try {
                    Date today_date = format.parse(today);
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    Date expire_date = format2.parse(userStore.getExpiryDate());

                    // Premium stays active until the stored expiry date lies before today
                    if (userStore.isPremium() && !userStore.isLifetimePremium()) {
                        if (expire_date != null) {
                            // before() is false on the same day, so a stored expiry equal to today
                            // still keeps premium on.
                            boolean isExpire = !expire_date.before(today_date);
                            userStore.setPremium(isExpire);
                        }
                    }


                } catch (ParseException e) {
                    // When the stored expiry cannot be parsed, the premium flag is left as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests details for the lifetime product and both subscriptions; each listener stores the
     * first entry's purchaseToken under its own SKU, and null or empty lists and errors change
     * nothing.
     */
    private void restorePurchases() {
        try {
            billing.loadProductDetails(getString(StringRes.sku_lifetime), new BillingHelper.SkuDetailsListener() {
                @Override
                public void onDetailsLoaded(List details) {
                    if (details != null && details.size() > 0) {
                        String purchaseToken = ((SkuInfo) details.get(0)).purchaseToken;
                        userStore.saveSkuToken(getString(StringRes.sku_lifetime), purchaseToken);
                    }

                }

                @Override
                public void onDetailsError(String error) {

                }
            });

            billing.loadSubscriptionDetails(getString(StringRes.sku_full), new BillingHelper.SkuDetailsListener() {
                @Override
                public void onDetailsLoaded(List details) {
                    if (details != null && details.size() > 0) {
                        String purchaseToken = ((SkuInfo) details.get(0)).purchaseToken;
                        userStore.saveSkuToken(getString(StringRes.sku_full), purchaseToken);
                    }

                }

                @Override
                public void onDetailsError(String error) {

                }
            });

            billing.loadSubscriptionDetails(getString(StringRes.sku_short), new BillingHelper.SkuDetailsListener() {
                @Override
                public void onDetailsLoaded(List details) {
                    if (details != null && details.size() > 0) {
                        String purchaseToken = ((SkuInfo) details.get(0)).purchaseToken;
                        userStore.saveSkuToken(getString(StringRes.sku_short), purchaseToken);
                    }

                }

                @Override
                public void onDetailsError(String error) {

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * DAY_OF_YEAR addition rolls over month and year ends, e.g. 15 days after day 20 of a 30-day
     * month gives day 05 of the next month, written with two-digit day and month.
     */
    public String formatDateAfterDays(int days) {
        String returnDate = "";
        Calendar c = Calendar.getInstance();

        SimpleDateFormat dmyFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.CANADA);
        c.add(Calendar.DAY_OF_YEAR, days);

        DecimalFormat timer = new DecimalFormat("00");
        timer.format(c.get(Calendar.DATE));
        returnDate = timer.format(c.get(Calendar.DATE)) + "-" + timer.format(c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);

        return returnDate;

    }


    /**
     * Does nothing while billing is null; the purchase is always the short subscription, recorded
     * in pendingSku so onHistoryRestored can match it.
     */
    protected void onPurchaseClicked() {
        if (billing != null) {
            if (!billingReady) {
                Toast.makeText(this, "Something went wrong, please check internet or try again later", Toast.LENGTH_LONG).show();
            } else {
                pendingSku = getResources().getString(StringRes.sku_short);
                billing.subscribe(BasePremiumActivity.this, pendingSku);

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store must exist before initBillingInBackground, since every billing callback writes
        // to it.
        userStore = new PreferenceStore(this);
    }

    @Override
    protected void onDestroy() {
        if (billing != null) {
            // Releases the billing connection before the activity itself is torn down.
            billing.release();
        }
        super.onDestroy();
    }


    /**
     * Failure clears both premium flags and writes a fixed expiry string; success, for
     * non-lifetime users, grants premium whenever details for either subscription are found.
     */
    private void registerPurchaseListener() {

        billing.loadOwnedPurchases(new BillingHelper.PurchasesListener() {
            @Override
            public void onPurchasesError() {
                userStore.setPremium(false);
                userStore.setLifetimePremium(false);
                userStore.setExpiryDate("8-4-2021");
            }

            @Override
            public void onPurchasesSuccess() {

                if (!userStore.isLifetimePremium()) {
                    AdError2 sku_full = billing.getSubscriptionDetails(getString(StringRes.sku_full));
                    AdError2 sku_short = billing.getSubscriptionDetails(getString(StringRes.sku_short));

                    if (sku_full != null || sku_short != null) {
                        // The window is 15 days from today whichever subscription was found, and
                        // it is rewritten on each successful load.
                        userStore.setExpiryDate(formatDateAfterDays(15));
                        userStore.setLifetimePremium(false);
                        userStore.setPremium(true);
                    } else {
                        userStore.setPremium(false);
                        userStore.setLifetimePremium(false);
                        userStore.setExpiryDate("8-4-2021");
                    }
                }

            }
        });
    }

    private void initBilling() {
        billing = new BillingHelper(BasePremiumActivity.this, "YOUR_LICENSE_KEY", new BillingHelper.BillingHandler() {

            @Override
            public void onHistoryRestored() {
                // Unchecked cast of the helper's raw list; every match with pendingSku sets
                // premium and fires onOwnedSkuFound once.
                for (String s : (List<String>) billing.listOwnedSubscriptions()) {
                    if (s.equals(pendingSku)) {
                        userStore.setPremium(true);
                        onOwnedSkuFound();
                    }
                }
            }

            @Override
            public void onBillingInitialized() {
                billingReady = true;
                onBillingReady();
                // Runs the restore sequence on its own thread so the callback returns at once.
                new Thread(() -> f()).start();
            }

            // Tokens are restored first, then owned purchases, then expiry; checkTrialExpiry sees
            // a new expiry only if the purchases callback has already run.
            private void f() {
                restorePurchases();
                registerPurchaseListener();
                checkTrialExpiry();
            }

            @Override
            public void onProductPurchased(String purchaseInfo, AdError2 details) {
                userStore.setPremium(true);
                if (purchaseInfo.equals(getString(StringRes.sku_full))) {
                    userStore.setExpiryDate(formatDateAfterDays(30));
                    userStore.setLifetimePremium(false);
                } else if (purchaseInfo.equals(getString(StringRes.sku_short))) {
                    userStore.setExpiryDate(formatDateAfterDays(15));
                    userStore.setLifetimePremium(false);
                } else if (purchaseInfo.equals(getString(StringRes.sku_lifetime))) {
                    userStore.setLifetimePremium(true);
                }
                onPurchased(purchaseInfo, details);
                Toast.makeText(BasePremiumActivity.this, "Congratulations, you are now a premium member!", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onBillingError(int error, Throwable throwable) {

            }
        });

    }

    /**
     * Entry point for subclasses; billing stays null until the started thread has run initBilling.
     */
    protected void initBillingInBackground() {
        new Thread(() -> initBilling()).start();
    }

    /**
     * Called for each owned subscription that equals pendingSku.
     */
    protected abstract void onOwnedSkuFound();

    /**
     * Called after billingReady becomes true and before the background restore starts.
     */
    protected abstract void onBillingReady();

    /**
     * Called after the store has been updated for the purchased SKU.
     */
    protected abstract void onPurchased(String purchaseInfo, AdError2 details);

}
