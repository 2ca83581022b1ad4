/*
 * Shows the user's saved creations in a tabbed pager and, when opened after a save, counts saves
 * to ask for a rating on the fifth. A rating that clears the 4-star threshold starts the Play
 * in-app review, falling back to the store page if the review cannot start; below it, non-empty
 * feedback opens an email chooser. Back navigation opens one of two home screens, picked by a user
 * setting, and closes this one.
 */
package welnorel.birthday.videomaker.photoframe.activities;

import com.google.android.play.core.review.ReviewManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.ads.BaseActivity;

import app.ui.LocaleContextWrapper;
import com.codemybrainsout.ratingdialog.RatingDialog;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;

import photo.adapter.MainTabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.lorneto.photoframes.activities.HomeActivity;
import com.safedk.android.utils.Logger;

import com.google.android.gms.tasks.Task;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;

import billing.AdError2;

public class MyCreationActivity extends BaseActivity {
    private ReviewManager reviewManager;
    /**
     * Stays null until showRatingDialog builds the dialog.
     */
    private com.codemybrainsout.ratingdialog.RatingDialog ratingDialog = null;
    /**
     * The application object; onBackPressed reads its user settings to choose the home screen.
     */
    private welnorel.birthday.videomaker.photoframe.BirthMyApplication app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // Set up initial UI components
        findViewById(R.id.imgvw_back).setOnClickListener((View v) -> onBackClicked(v));

        app = (welnorel.birthday.videomaker.photoframe.BirthMyApplication) getApplicationContext();


        reviewManager = ReviewManagerFactory.create(this);

        // Initialize PagerAdapter and TabLayout
        MainTabPagerAdapter pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), this, 0);

        TabLayout tabLayout = findViewById(R.id.tabs_mycreation);
        ViewPager viewPager = findViewById(R.id.mycreation_viewpager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        viewPager.setAdapter(pagerAdapter);

        // Set up TabLayout with ViewPager
        tabLayout.setupWithViewPager(viewPager);

        // Set the correct tab based on the extra value
        int index = getIntent().getIntExtra("val", 0);
        // An extra "val" of 2 opens the second page; any other value, or none, leaves the first
        // page.
        if (index == 2) {
            viewPager.setCurrentItem(1);
        }

        loadBannerAd(findViewById(R.id.ll_ad_mobView), findViewById(R.id.ll_ads_adivew));


        if (getIntent().getBooleanExtra("isSvd", false)) {
            // Each arrival flagged isSvd moves the count up by one until it equals 5; then the
            // dialog shows and the count goes back to 1. Example: 4 becomes 5 silently, and the
            // next save shows the dialog.
            if (userStore.getSaveCount() == 5) {
                showRatingDialog();
                userStore.setSaveCount(this, 1);
            } else {
                userStore.setSaveCount(this, userStore.getSaveCount() + 1);
            }
        }
    }

    private void showRatingDialog() {
        ratingDialog = new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this)
                .threshold(4f)
                .session(1)
                .onRatingBarFormSumbit(feedback -> onFeedbackTextEntered(feedback))
                .onThresholdCleared((dialog, rating, fromUser) -> onRatingSubmitted(dialog, rating, fromUser))
                .build();

        ratingDialog.show();
    }

    private void onFeedbackTextEntered(String comment) {
        // Empty feedback is dropped without opening the email chooser.
        if (!comment.equals("")) {
            sendFeedbackEmail(comment);
        }
    }

    private void onRatingSubmitted(com.codemybrainsout.ratingdialog.RatingDialog dialog, float rating, boolean thanksToAds) {
        requestReview();
        // Setting 6 ends the prompts: the dialog needs exactly 5, and from 6 the count only grows.
        userStore.setSaveCount(this, 6);
        dialog.dismiss();
    }

    private void requestReview() {
        Task request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> onReviewInfoReady(task));
    }

    private void onReviewInfoReady(Task task) {
        // Falls back to the store page when the in-app review cannot be started
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(_task -> onReviewFlowDone(_task));
        } else {
            openStorePage();
        }
    }

    private static void onReviewFlowDone(Task _task) {
    }

    private void sendFeedbackEmail(String comment) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " Feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, comment);
        // The chooser title comes from the web_error3 string resource.
        startActivitySafe(this, Intent.createChooser(emailIntent, getResources().getString(R.string.web_error3)));
    }

    private void openStorePage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // startActivitySafe does not catch ActivityNotFoundException itself, so a device with
            // no store app is handled by the empty catch here.
            startActivitySafe(this, intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onBackPressed() {
        Class<?> cls;
        try {
            // The home class is looked up by name; if it cannot be found the error is only logged
            // and this screen stays open.
            if (app.getUserSettings().isNewHomeEnabled()) {
                cls = Class.forName("com.lorneto.photoframes.activities.NewHomeActivity");
            } else {
                cls = Class.forName("com.lorneto.photoframes.activities.HomeActivity");
                int k = HomeActivity.adCounter;
            }
            Intent intent = new Intent(this, cls);
            startActivitySafe(this, intent);
            // Finishing keeps this screen from staying beneath the home screen.
            finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    public static void startActivitySafe(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored; otherwise the call is logged and passed on to startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onBillingReady() {
    }

    @Override
    protected void onPurchased(String originalJson, AdError2 billingResult) {
    }

    @Override
    protected void onOwnedSkuFound() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }
}
