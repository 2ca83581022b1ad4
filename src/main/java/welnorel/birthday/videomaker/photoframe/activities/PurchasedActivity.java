/*
 * Paywall offering weekly, monthly and lifetime plans, with monthly selected at start. Once the
 * base class reports billing ready, a background thread requests the three prices.
 * LifetimePriceCallback, MonthlyPriceCallback and WeeklyPriceCallback write the results into this
 * activity's package-visible fields and views. Plan clicks set two flags, and onPurchaseClick
 * reads them to pick a product string and either subscribe or buy. After a purchase or an
 * already-owned product, an isP launch opens a home screen, and any other launch returns RESULT_OK
 * with the pos extra it received.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import analytics.Analytics;

import com.lorneto.photoframes.activities.HomeActivity;
import com.lorneto.photoframes.activities.NewHomeActivity;
import com.safedk.android.utils.Logger;

import billing.AdError2;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import app.premium.BasePremiumActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import app.ui.LocaleContextWrapper;

public class PurchasedActivity extends BasePremiumActivity {
    private BirthMyApplication app;
    /**
     * Product id string that starts as the monthly id. onPurchaseClick overwrites it immediately
     * before each billing call.
     */
    private String selectedProduct;

    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale);
        super.attachBaseContext(context);
    }

    @Override
    public void onBackPressed() {
        // A launch flagged with isP opens a home screen instead of simply finishing.
        if (getIntent().getBooleanExtra("isP", false)) {
            navigateToHome();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Package-visible so the price callbacks can write the texts and views from outside the class.
     */
    TextView lifetimePriceText;
    TextView monthlyPriceText;
    TextView weeklyPriceText;
    /**
     * These start empty. If no details arrive, the views show only their suffix strings.
     */
    String lifetimePrice = "";
    String monthlyPrice = "";
    String weeklyPrice = "";
    /**
     * Monthly is chosen when monthlySelected is true, weekly when weeklySelected is true, and
     * lifetime when both are false. Exactly one handler sets these flags at a time.
     */
    private boolean monthlySelected = true;
    private boolean weeklySelected = false;

    @Override
    protected void onBillingReady() {

        // Prices are requested off the UI thread. Each callback posts its view update back with
        // runOnUiThread.
        new Thread(this::loadPrices).start();

    }

    @Override
    protected void onPurchased(String string, AdError2 extras) {
        if (getIntent().getBooleanExtra("isP", false)) {
            navigateToHome();

        } else {
            // Returns the launch intent's pos extra with RESULT_OK, using 0 when that extra is
            // absent.
            setResult(RESULT_OK, new Intent().putExtra("pos", getIntent().getIntExtra("pos", 0)));
            finish();
        }
    }

    @Override
    protected void onOwnedSkuFound() {


        // A product already owned ends the screen by the same two routes as a fresh purchase.
        if (getIntent().getBooleanExtra("isP", false)) {
            navigateToHome();
        } else {

            setResult(RESULT_OK, new Intent().putExtra("pos", getIntent().getIntExtra("pos", 0)));
            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_purchased);
        Analytics.getInstance(this).logEvent("Purchased_Screen");
        // Matches the initial monthlySelected = true.
        selectedProduct = getResources().getString(R.string.product_monthly);
        app = (BirthMyApplication) getApplicationContext();

        findViewById(R.id.close).setOnClickListener(this::onCloseClick);

        lifetimePriceText = findViewById(R.id.priceEfrom);
        TextView efree = findViewById(R.id.priceEfree);
        monthlyPriceText = findViewById(R.id.priceAfrom);
        weeklyPriceText = findViewById(R.id.priceAfree);

        // Adds the strike-through flag to the priceEfree text while keeping the flags it already
        // has.
        efree.setPaintFlags(efree.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        // The handlers receive these three ticks in different orders, so left, center and right in
        // the handlers name argument positions, not fixed views. For example, selectMonthly gets
        // the monthly, weekly and lifetime ticks in that order.
        ImageView check_monthly = findViewById(R.id.imgTick3);
        ImageView check_lifetime = findViewById(R.id.imgTick2);
        ImageView check_weekly = findViewById(R.id.imgTick1);
        findViewById(R.id.layoutS2).setOnClickListener(v -> PurchasedActivity.this.selectMonthly(check_monthly, check_weekly, check_lifetime, v));
        findViewById(R.id.layoutS1).setOnClickListener(v -> PurchasedActivity.this.selectLifetime(check_monthly, check_lifetime, check_weekly, v));
        findViewById(R.id.layoutS3).setOnClickListener(v -> PurchasedActivity.this.selectWeekly(check_monthly, check_lifetime, check_weekly, v));
        findViewById(R.id.tvSubscribe).setOnClickListener(PurchasedActivity.this::onPurchaseClick);
        // Starts the endless auto-scroll of the feature strip.
        animateScroll();
        // Base-class billing setup. It later calls onBillingReady, and it sets billingReady, which
        // onPurchaseClick checks.
        initBillingInBackground();

    }

    /**
     * Gives layoutS2 the btn_unselect_bg background and the other two rows circle_pri_bg_color.
     * Given the argument order, the monthly and weekly ticks get ic_check and the lifetime tick
     * gets ic_uncheck.
     */
    private void selectMonthly(ImageView left, ImageView center, ImageView right, View view) {
        monthlySelected = true; // Default selected
        weeklySelected = false;

        findViewById(R.id.layoutS2).setBackgroundResource(R.drawable.btn_unselect_bg);
        findViewById(R.id.layoutS1).setBackgroundResource(R.drawable.circle_pri_bg_color);
        findViewById(R.id.layoutS3).setBackgroundResource(R.drawable.circle_pri_bg_color);
        left.setImageResource(R.drawable.ic_check);
        center.setImageResource(R.drawable.ic_check);
        right.setImageResource(R.drawable.ic_uncheck);

        // Show discount label
        findViewById(R.id.tv_discount).setVisibility(View.VISIBLE);
    }

    /**
     * Gives layoutS1 the btn_unselect_bg background. Given the argument order (monthly, lifetime,
     * weekly), the monthly tick gets ic_uncheck and the lifetime and weekly ticks get ic_check.
     */
    private void selectLifetime(ImageView left, ImageView center, ImageView right, View view) {
        monthlySelected = false;
        weeklySelected = false;

        findViewById(R.id.layoutS1).setBackgroundResource(R.drawable.btn_unselect_bg);
        findViewById(R.id.layoutS2).setBackgroundResource(R.drawable.circle_pri_bg_color);
        findViewById(R.id.layoutS3).setBackgroundResource(R.drawable.circle_pri_bg_color);
        left.setImageResource(R.drawable.ic_uncheck);
        center.setImageResource(R.drawable.ic_check);
        right.setImageResource(R.drawable.ic_check);

        // Hide discount label
        findViewById(R.id.tv_discount).setVisibility(View.INVISIBLE);
    }

    /**
     * Gives layoutS3 the btn_unselect_bg background. Given the argument order (monthly, lifetime,
     * weekly), the weekly tick gets ic_uncheck and the other two ticks get ic_check.
     */
    private void selectWeekly(ImageView left, ImageView center, ImageView right, View view) {
        monthlySelected = false;
        weeklySelected = true;

        findViewById(R.id.layoutS1).setBackgroundResource(R.drawable.circle_pri_bg_color);
        findViewById(R.id.layoutS2).setBackgroundResource(R.drawable.circle_pri_bg_color);
        findViewById(R.id.layoutS3).setBackgroundResource(R.drawable.btn_unselect_bg);
        left.setImageResource(R.drawable.ic_check);
        center.setImageResource(R.drawable.ic_check);
        right.setImageResource(R.drawable.ic_uncheck);

        // Hide discount label
        findViewById(R.id.tv_discount).setVisibility(View.INVISIBLE);
    }

    private void onPurchaseClick(View v) {
        // Until the base class marks billing ready, a toast is shown and nothing is bought.
        if (billingReady) {
            // Weekly is checked before monthly. Lifetime is the fallback and uses a one-time
            // purchase of the easy_free_animation id instead of a subscription.
            if (weeklySelected) {
                Analytics.getInstance(this).logEvent("btn_purchased_Weekly");

                selectedProduct = getResources().getString(R.string.product_weekly);
                billing.subscribe(this, selectedProduct);
            } else if (monthlySelected) {
                Analytics.getInstance(this).logEvent("btn_purchased_Monthly");

                selectedProduct = getResources().getString(R.string.product_monthly);
                billing.subscribe(this, selectedProduct);
            } else {
                Analytics.getInstance(this).logEvent("btn_purchased_Life_time");

                selectedProduct = getResources().getString(R.string.easy_free_animation);
                billing.purchase(this, selectedProduct);
            }
        } else {
            Toast.makeText(this, "Something went wrong, please check internet or try again later", Toast.LENGTH_LONG).show();
        }
    }

    private void navigateToHome() {
        try {
            Class<?> target;
            // The user setting chooses between NewHomeActivity and HomeActivity.
            if (app.getUserSettings().isNewHomeEnabled()) {
                target = NewHomeActivity.class;
                int state = NewHomeActivity.DEFAULT_STATE;
            } else {
                target = HomeActivity.class;
                int state = HomeActivity.DEFAULT_STATE;
            }
            // Any exception while starting home is swallowed. This activity is not finished on
            // this path.
            safeStartActivity(this, new Intent(this, target));
        } catch (Exception ignored) {
        }
    }

    private void onCloseClick(View v) {
        onBackPressed();
    }

    private void loadPrices() {
        try {
            // The three requests run in order. An exception from one skips the rest and is
            // ignored, leaving those prices empty.
            billing.loadProductDetails(getString(R.string.easy_free_animation), new LifetimePriceCallback(this));
            billing.loadSubscriptionDetails(getString(R.string.product_monthly), new MonthlyPriceCallback(this));
            billing.loadSubscriptionDetails(getString(R.string.product_weekly), new WeeklyPriceCallback(this));
        } catch (Exception ignored) {
        }
    }

    private void animateScroll() {
        // The strip scrolls to x = 1300 px over 15 s and back to 0 over 15 s, then repeats,
        // because each animator's end listener starts the other. The listeners are attached just
        // after start, which works because the first end only comes 15 s later.
        HorizontalScrollView scrollView = findViewById(R.id.scroll);

        // Animate right
        ObjectAnimator animRight = ObjectAnimator.ofInt(scrollView, "scrollX", 1300).setDuration(15000);
        // Animate left
        ObjectAnimator animLeft = ObjectAnimator.ofInt(scrollView, "scrollX", 0).setDuration(15000);

        // Start with right animation
        animRight.start();

        // Chain animations
        animRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                animLeft.start();
            }
        });

        animLeft.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
                animRight.start();
            }
        });
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored. Any other intent is started on the given context after a fixed
        // log line.
        if (intent == null) return;
        context.startActivity(intent);
    }
}
