/*
 * Exercises the purchase screen against a billing helper whose owned products each test sets with
 * markOwned and clears with clearOwned, so the outcomes depend on that shared static state.
 * Billing answers on other threads and posts back to the main looper. For that reason, until pumps
 * the looper and sleeps in short steps, and paywall returns only once the weekly price text is
 * filled. Premium state is read through a fresh PreferenceStore each time, so the assertions see
 * what the app last wrote. The tests cover the listed prices, a purchase that leaves the user
 * unpaid, a monthly purchase from Settings, and how a billing start reconciles stored premium
 * flags with what is owned.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.ui.PreferenceStore;
import billing.BillingHelper;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;

/** The paywall on the billing stand-in: prices, an unpaid purchase, and premium once a product is owned. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /**
     * Clears owned products after each test so the next one starts with nothing bought.
     */
    @After
    public void nothingOwned() {
        BillingHelper.clearOwned();
    }

    private static PreferenceStore store() {
        return new PreferenceStore(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, letting billing's threads work, until the condition holds. */
    private static void until(BooleanSupplier condition) throws Exception {
        // Up to 100 rounds of 20 ms, about two seconds, before the final check decides.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Hub.idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so one that never held ends as a failed assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** The paywall as the home's premium icon opens it, once billing has given its prices. */
    private static Activity paywall() throws Exception {
        Activity paywall = Hub.open(new Intent(RuntimeEnvironment.getApplication(), PurchasedActivity.class));
        // An empty weekly price means the store's product details have not arrived yet.
        until(() -> text(paywall, R.id.priceAfree).length() > 0);
        return paywall;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        // Locale.ROOT keeps digits fixed, so the string compares exactly with the stored expiry in
        // the same dd-MM-yyyy form.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(c.getTime());
    }

    @Test
    public void plansShowTheStorePrices() throws Exception {
        Hub.grantStorage();
        // Here the settings icon on home opens the paywall.
        Activity paywall = Hub.open(Hub.tap(Hub.home(false, false), R.id.imgSettings));
        until(() -> text(paywall, R.id.priceAfree).length() > 0);
        assertEquals("$1.99 / lifetime", text(paywall, R.id.priceEfrom));
        assertEquals("$1.99 / month", text(paywall, R.id.priceAfrom));
        assertEquals("$1.99 / week", text(paywall, R.id.priceAfree));
    }

    @Test
    public void purchaseEndsUnpaid() throws Exception {
        Activity paywall = paywall();
        // layoutS3 selects a plan whose product is not marked owned, so the flow ends without
        // payment: the paywall stays open and premium stays off.
        paywall.findViewById(R.id.layoutS3).performClick();
        paywall.findViewById(R.id.tvSubscribe).performClick();
        Hub.idle();
        assertFalse(paywall.isFinishing());
        assertFalse(store().isPremium());
    }

    @Test
    public void ownedProductTurnsPremiumOnAndRemovesAds() throws Exception {
        Hub.grantStorage();
        Activity settings = Hub.open(Hub.tap(Hub.home(false, false), R.id.llSettings));
        settings.findViewById(R.id.btnRemove).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        Activity paywall = Hub.open(request);
        until(() -> text(paywall, R.id.priceAfree).length() > 0);

        // Marking the product owned before the tap is what lets the purchase flow report success.
        BillingHelper.markOwned(paywall.getString(R.string.product_monthly));
        paywall.findViewById(R.id.tvSubscribe).performClick(); // monthly is preselected
        Hub.idle();
        assertTrue(store().isPremium());
        // A monthly purchase sets the expiry thirty days after today.
        assertEquals(daysAhead(30), store().getExpiryDate());
        assertTrue(paywall.isFinishing());

        // Activities built on their own do not pass results to each other in Robolectric, so the
        // paywall's result is fed to Settings by hand; Settings then hides its remove-ads button.
        shadowOf(settings).receiveResult(request, shadowOf(paywall).getResultCode(), shadowOf(paywall).getResultIntent());
        assertEquals(View.GONE, settings.findViewById(R.id.btnRemove).getVisibility());
    }

    @Test
    public void premiumFollowsWhatIsOwned() throws Exception {
        // A subscription left stored but no longer owned goes at the next billing start.
        store().setPremium(true);
        store().setExpiryDate(daysAhead(10));
        paywall();
        // Nothing is owned here, so the billing start clears the flag even though the stored
        // expiry is still ten days away.
        until(() -> !store().isPremium());

        // An owned subscription is premium for 15 more days, whatever date was stored.
        store().setExpiryDate(daysAhead(-3));
        BillingHelper.markOwned(RuntimeEnvironment.getApplication().getString(R.string.sku_short));
        paywall();
        // The expiry stored three days in the past becomes fifteen days ahead once the short
        // subscription is found owned.
        until(() -> daysAhead(15).equals(store().getExpiryDate()));
        assertTrue(store().isPremium());

        // Lifetime, once bought, stays without any subscription.
        BillingHelper.clearOwned();
        Activity paywall = paywall();
        BillingHelper.markOwned(paywall.getString(R.string.easy_free_animation));
        // layoutS1 selects the lifetime plan, whose product was just marked owned.
        paywall.findViewById(R.id.layoutS1).performClick();
        paywall.findViewById(R.id.tvSubscribe).performClick();
        Hub.idle();
        assertTrue(store().isLifetimePremium());
        BillingHelper.clearOwned();
        paywall();
        // Premium is already on, so no condition can show that billing has finished; a fixed pause
        // gives its threads time before the check that lifetime survives with nothing owned.
        Thread.sleep(200);
        Hub.idle();
        assertTrue(store().isPremium());
    }
}
