/*
 * Runs the app's home screen: a grid of feature tiles, a slide-out side menu, a tappable animated
 * ad, banner or native ad slots, and the exit and rating dialogs. Tile handlers store a
 * destination code in a static field, pass through the interstitial gate in showAdThenOpenScreen,
 * and onAdClosed turns the code into the screen that opens. Remote user settings on the
 * application object decide whether interstitials are preloaded, how often they appear, and
 * whether a banner or a native ad fills the slot. Helpers that leave the app set the application's
 * ad-paused flag, and onResume clears it 500 ms after the user returns.
 */
package com.lorneto.photoframes.activities;

import com.google.android.play.core.review.ReviewManager;

import com.yarolegovich.slidingrootnav.SlidingRootNav;
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.play.core.review.ReviewInfo;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ReminderActivity;
import com.safedk.android.utils.Logger;

import com.google.android.gms.tasks.Task;

import analytics.Analytics;

import java.util.Random;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPraparingActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;

import billing.AdError2;

import com.google.android.gms.ads.AdView;

import permission.PermissionHelper;

import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;
import com.codemybrainsout.ratingdialog.RatingDialog;

import app.transition.TransitionStyle;

import birthday.util.BirthdayFileUtils;

/**
 * Home screen hub. Each feature tile stores a numeric code in selectedDestination, then goes
 * through the interstitial gate in showAdThenOpenScreen; onAdClosed maps the code to the screen
 * that opens, so the codes set by the click handlers and the branches there must stay in step.
 */
public class HomeActivity extends BaseActivity implements AdManager.AdCallback {
    /**
     * Static, so one value is shared by every instance and survives until the next tile click.
     * Codes 0 to 13 are read only in onAdClosed; a code that no branch there handles opens
     * nothing.
     */
    public static int selectedDestination;
    /**
     * Interstitial gate counter, starting at 3. An ad is tried only while it equals 3. If the ad
     * shows and isMoreIntAds is off, the counter drops to 2, so the next tile skips the ad and
     * raises it back to 3. The result is an ad on every other tile.
     */
    public static int adCounter = 3;
    public static final int DEFAULT_STATE = 0;
    /**
     * Opens photo-on-cake (code 5) through the ad gate with no permission check, unlike the frames
     * and collage tiles.
     */
    private void onPhotoOnCakeClick(View view) {
        HomeActivity.selectedDestination = 5;
        showAdThenOpenScreen();
    }

    private void onQuotesClick(View view) {
        HomeActivity.selectedDestination = 6;
        showAdThenOpenScreen();
    }

    /**
     * The extra decrement changes the gate for this tile. From 3 it goes to 2, so no ad is tried
     * and showAdThenOpenScreen sets it back to 3. From 2 it goes to 1, then is raised to 2.
     */
    private void onMoreFeatureClick(View view) {
        HomeActivity.selectedDestination = 7;
        adCounter--;
        showAdThenOpenScreen();
    }

    /**
     * Elapsed-realtime timestamp written by markClickTime.
     */
    private long lastClickTime = 0;
    private AdView bannerAds;
    private PermissionHelper permissionHelper;
    private ReviewManager reviewManager;
    private Dialog exitDialog;
    private SlidingRootNav sideMenu;
    private PreferenceStore prefs;
    /**
     * Wall-clock time before which further taps on the animated ad are ignored.
     */
    private long lastAnimationTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        prefs = new PreferenceStore(this);

        // Interstitials are preloaded here only when the remote config turns them on. In the
        // other case nothing is preloaded from this screen.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            AdManager.getInstance(this).preloadAds();
        }

        // Created here so that onResume and onDestroy can resume and destroy it. It is not
        // attached to a layout in this class.
        bannerAds = new AdView(this);
        prefs = new PreferenceStore(this);
        Analytics.getInstance(this).logEvent("Home_Screen");

        // Initialize permission helper
        permissionHelper = new PermissionHelper(this);

        // Check if video service is running
        if (isVideoServiceRunning()) {
            safeStartActivity(this, new Intent(this, VideoPraparingActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return;
        }

        // Setup click listeners using lambdas
        findViewById(R.id.llSettings).setOnClickListener(v -> onSettingsClick(v));
        findViewById(R.id.imgSettings).setOnClickListener(v -> onPurchaseClick(v));
        findViewById(R.id.llFrames).setOnClickListener(v -> onFramesClick(v));
        findViewById(R.id.llCollages).setOnClickListener(v -> onCollagesClick(v));
        findViewById(R.id.imgBirhDayVideomaker).setOnClickListener(v -> onBirthdayVideoClick(v));
        findViewById(R.id.llMyCreation).setOnClickListener(v -> onMyCreationClick(v));
        findViewById(R.id.imgNameOnCake).setOnClickListener(v -> onNameOnCakeClick(v));
        findViewById(R.id.llPhotoOnCake).setOnClickListener(v -> onPhotoOnCakeClick(v));
        findViewById(R.id.llQuotes).setOnClickListener(v -> onQuotesClick(v));
        findViewById(R.id.llMoreFeature).setOnClickListener(v -> onMoreFeatureClick(v));
        findViewById(R.id.imgReminder).setOnClickListener(v -> onReminderClick(v));
        findViewById(R.id.llWish).setOnClickListener(v -> onWishClick(v));
        findViewById(R.id.llGreeting).setOnClickListener(v -> onGreetingClick(v));
        findViewById(R.id.llGif).setOnClickListener(v -> onGifClick(v));
        findViewById(R.id.llAgeCal).setOnClickListener(v -> onAgeCalClick(v));
        findViewById(R.id.llMusic).setOnClickListener(v -> onMusicClick(v));

        // Permission check
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
            ((BirthMyApplication) getApplicationContext()).isHomeAdEnabled = false;
        } else {
            ((BirthMyApplication) getApplicationContext()).isHomeAdEnabled = true;
        }

        reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(this);

        // Rating system logic
        if (getIntent().getBooleanExtra("isSvd", false)) {
            if (prefs.getSaveCount() == 5) {
                showRatingDialog(false);
                prefs.setSaveCount(this, 1);
            } else {
                prefs.setSaveCount(this, prefs.getSaveCount() + 1);
            }
        }

        initBillingInBackground();
        setupAnimatedAd();
        setupToolbarAndDrawer(savedInstanceState);
    }

    /**
     * True if either the video-render service or the image-creation service is running.
     */
    private boolean isVideoServiceRunning() {
        return BirthMyApplication.isServiceRunning(this, ProvideCreateVideoServices.class) ||
                BirthMyApplication.isServiceRunning(this, ProvideImageCreatorServices.class);
    }

    private void onSettingsClick(View view) {
        safeStartActivity(this, new Intent(this, SettingsActivity.class).putExtra("isHome", true));
    }

    private void onLanguageClick(View view) {
        safeStartActivity(this, new Intent(this, LanguageActivity.class));
        sideMenu.closeMenu();
    }

    private void onBackNavClick(View view) {
        sideMenu.closeMenu();
    }

    private void onShareAppClick(View view) {
        sideMenu.closeMenu();
        shareApp();
    }

    private void onRateUsClick(View view) {
        showRatingDialog(true);
        sideMenu.closeMenu();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
        sideMenu.closeMenu();
    }

    private void onMoreAppsClick(View view) {
        openDeveloperPage();
        sideMenu.closeMenu();
    }

    private void onPremiumClick(View view) {
        safeStartActivity(this, new Intent(this, PurchasedActivity.class));
        sideMenu.closeMenu();
    }

    private void onThemeClick(View view) {
        showRestartDialog();
        sideMenu.closeMenu();
    }

    private void setupAnimatedAd() {
        final LottieAnimationView animView = findViewById(R.id.lotAnim);
        findViewById(R.id.imgGifAd).setOnClickListener(v -> onAdClick(animView, v));
    }

    /**
     * The 3500 ms window blocks repeat taps while the confetti plays. For non-premium users, an
     * interstitial is shown when that window ends.
     */
    private void onAdClick(LottieAnimationView animView, View v) {
        Analytics.getInstance(this).logEvent("HM_btn_Ad_Click");
        if (System.currentTimeMillis() > lastAnimationTime) {
            lastAnimationTime = System.currentTimeMillis() + 3500L;
            int rand = pickRandomAnimation();
            // pickRandomAnimation returns 0 or 1, so each confetti file is chosen about half the
            // time.
            if (rand == 0) animView.setAnimation(R.raw.confittie_1);
            else animView.setAnimation(R.raw.confittie_2);
            // Starts the animation.
            animView.playAnimation();

            if (!prefs.isPremium()) {
                // Shown without a callback, so closing this ad does not go through onAdClosed or
                // open any tile's screen.
                new Handler().postDelayed(this::showInterstitialAd, 3500L);
            }
        }
    }

    private void openDeveloperPage() {
        try {
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
        } catch (ActivityNotFoundException e) {
            try {
                safeStartActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio")));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void onPurchaseClick(View view) {
        safeStartActivity(this, new Intent(this, PurchasedActivity.class));
        Analytics.getInstance(this).logEvent("btn_hs_purchase");
    }

    private void onReminderClick(View view) {
        HomeActivity.selectedDestination = 8;
        showAdThenOpenScreen();
    }

    private void onWishClick(View view) {
        HomeActivity.selectedDestination = 9;
        showAdThenOpenScreen();
    }

    private void onGreetingClick(View view) {
        HomeActivity.selectedDestination = 10;
        showAdThenOpenScreen();
    }

    private void onGifClick(View view) {
        HomeActivity.selectedDestination = 11;
        showAdThenOpenScreen();
    }

    private void onAgeCalClick(View view) {
        HomeActivity.selectedDestination = 12;
        showAdThenOpenScreen();
    }

    private void onMusicClick(View view) {
        markClickTime();
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
        } else {
            HomeActivity.selectedDestination = 13;
            showAdThenOpenScreen();
        }
    }


    /**
     * If the permission is missing, only the request is made and no code is stored. The user has
     * to tap the tile again after granting it. The music, collage, video and my-creation tiles
     * follow the same pattern.
     */
    private void onFramesClick(View view) {
        markClickTime();
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
        } else {
            HomeActivity.selectedDestination = 2;
            showAdThenOpenScreen();
        }
    }

    private void onCollagesClick(View view) {
        markClickTime();
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
        } else {
            HomeActivity.selectedDestination = 1;
            showAdThenOpenScreen();
        }
    }


    /**
     * Code 0 makes onAdClosed reset all video-editing state before opening image selection.
     */
    private void onBirthdayVideoClick(View view) {
        markClickTime();
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
        } else {
            HomeActivity.selectedDestination = 0;
            showAdThenOpenScreen();
        }
    }

    private void onMyCreationClick(View view) {
        markClickTime();
        if (permissionHelper.isPermissionMissing()) {
            permissionHelper.requestPermission();
        } else {
            HomeActivity.selectedDestination = 3;
            showAdThenOpenScreen();
        }
    }

    /**
     * Calls onAdClosed directly, so this tile never passes the interstitial gate and leaves
     * adCounter unchanged.
     */
    private void onNameOnCakeClick(View view) {
        HomeActivity.selectedDestination = 4;
        onAdClosed();
    }

    /**
     * When adCounter is 3 and interstitials are enabled on home, the screen opens only through the
     * AdManager callback after the ad. In every other case the counter is raised and the screen
     * opens at once. If interstitials are disabled, the counter simply keeps rising and every tile
     * opens directly.
     */
    private void showAdThenOpenScreen() {
        markClickTime();
        if (HomeActivity.adCounter == 3 && ((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            if (AdManager.getInstance(this).showInterstitial(this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack))) {
                // isMoreIntAds keeps the counter at 3, so every tile tries an ad. Otherwise 2
                // makes the next tile skip its ad.
                if (((BirthMyApplication) getApplicationContext()).getUserSettings().isMoreIntAds()) {
                    HomeActivity.adCounter = 3;
                } else HomeActivity.adCounter = 2;
            }
        } else {
            HomeActivity.adCounter++;
            onAdClosed();
        }
    }

    /**
     * Called by AdManager after an interstitial and directly on the no-ad path. It reads the
     * static selectedDestination, so a code must be stored before this runs.
     */
    @Override
    public void onAdClosed() {
        // Starting a new video clears the theme config, selected index, undo history, memory
        // caches and temp/editor folders. It also resets the transition to Shine and saves that
        // choice, so earlier edits do not carry into the new project.
        if (selectedDestination == 0) {
            BirthMyApplication.isEditing = false;
            BirthMyApplication.getInstance().setThemeConfig(null);
            BirthMyApplication.getInstance().setSelectedIndex(-1);
            TransitionStyle tran = TransitionStyle.Shine;
            BirthMyApplication.getInstance().currentTheme = tran;
            BirthMyApplication.getInstance().saveTheme(tran.toString());
            BirthMyApplication.getInstance().history.clear();
            BirthMyApplication.getInstance().clearMemory();
            BirthdayFileUtils.deleteTempDirInBackground();
            BirthdayFileUtils.deleteEditorDirInBackground();
            Analytics.getInstance(this).logEvent("btn_hs_video_maker");
            safeStartActivity(this, new Intent(this, ImageSelectionActivity.class));
        } else if (selectedDestination == 1) {
            // Collage and frame both open SelectPhotoActivity. They differ by the
            // multiSelect/counter globals (true/-1 for collage, false/0 for frame) and the
            // frameImage extra.
            AppConfig.multiSelect = true;
            AppConfig.counter = -1;
            Analytics.getInstance(this).logEvent("btn_hs_collage");
            safeStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", true));
        } else if (selectedDestination == 2) {
            AppConfig.multiSelect = false;
            AppConfig.counter = 0;
            safeStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));
            Analytics.getInstance(this).logEvent("btn_hs_frame");
        } else if (selectedDestination == 3) {
            safeStartActivity(this, new Intent(this, MyCreationActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_my_creation");
        } else if (selectedDestination == 4) {
            safeStartActivity(this, new Intent(this, FramCatagoryActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_text_on_cake");
        } else if (selectedDestination == 5) {
            // Photo-on-cake shares the frame path (single select, frameImage false) but sets
            // counter to 1.
            AppConfig.multiSelect = false;
            safeStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));
            AppConfig.counter = 1;
            Analytics.getInstance(this).logEvent("btn_hs_photo_on_cake");
        } else if (selectedDestination == 6) {
            safeStartActivity(this, new Intent(this, BirthdayQoutesActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_quotes");
        } else if (selectedDestination == 7) {
            safeStartActivity(this, new Intent(this, MoreFeatureActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_more_feature");
        } else if (selectedDestination == 8) {
            safeStartActivity(this, new Intent(this, ReminderActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_reminder");
        } else if (selectedDestination == 9) {
            safeStartActivity(this, new Intent(this, WishingCardActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_wishing_card");
        } else if (selectedDestination == 10) {
            safeStartActivity(this, new Intent(this, StickersAndGifsActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_stickers");
        } else if (selectedDestination == 11) {
            // Greeting (10) and GIF (11) share StickersAndGifsActivity. Only the isGifs extra
            // tells them apart.
            safeStartActivity(this, new Intent(this, StickersAndGifsActivity.class).putExtra("isGifs", true));
            Analytics.getInstance(this).logEvent("btn_hs_gifs");
        } else if (selectedDestination == 12) {
            safeStartActivity(this, new Intent(this, BirthdayDateSelectorActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_age_calculator");
        } else if (selectedDestination == 13) {
            safeStartActivity(this, new Intent(this, MusicsActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_birthday_music");
        }
    }

    @Override
    protected void onOwnedSkuFound() {
    }

    @Override
    protected void onPurchased(String type, AdError2 error) {
    }

    @Override
    protected void onBillingReady() {
    }

    private void showRestartDialog() {
        markClickTime();
        DialogHelper.createRadioDialog(this, this::restartApp).show();
    }

    /**
     * A back press while the exit dialog is showing closes it. Otherwise a new dialog is built
     * each time: primary dismisses it, secondary leaves to the launcher and finishes every
     * activity in the task.
     */
    @Override
    public void onBackPressed() {
        if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
        else {
            exitDialog = DialogHelper.createActionDialog(this, 0, new DialogHelper.DialogListener() {
                @Override
                public void onPrimary() { exitDialog.dismiss(); }
                @Override
                public void onSecondary() { goToLauncherHome(); }
            });
            exitDialog.show();
        }
    }

    /**
     * Hides the title text, then injects the sliding menu bound to the toolbar toggle. The saved
     * state restores whether the menu was open, and content under an open menu ignores taps.
     */
    private void setupToolbarAndDrawer(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        // Set title to null to hide text
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(null);
        }

        // Build the side menu
        sideMenu = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.layout_side_menu)
                .inject();

        // Setup all click listeners
        setupSideMenuClickListeners();
    }

    /**
     * The nav views come from the menu layout that inject() adds, so this must run after the side
     * menu is built. Each handler closes the menu itself.
     */
    private void setupSideMenuClickListeners() {
        findViewById(R.id.navLang).setOnClickListener(this::onLanguageClick);
        findViewById(R.id.navBack).setOnClickListener(this::onBackNavClick);
        findViewById(R.id.navShareApp).setOnClickListener(this::onShareAppClick);
        findViewById(R.id.navRateUs).setOnClickListener(this::onRateUsClick);
        findViewById(R.id.navPrivacy).setOnClickListener(this::onPrivacyClick);
        findViewById(R.id.navMoreApps).setOnClickListener(this::onMoreAppsClick);
        findViewById(R.id.navPrem).setOnClickListener(this::onPremiumClick);
        findViewById(R.id.navTheme).setOnClickListener(this::onThemeClick);
    }

    /**
     * Ratings that clear the 4.0 threshold go to onRatingSubmitted. Text typed into the feedback
     * form goes to onFeedbackEntered. isManualRating tells the menu path apart from the automatic
     * save-count path.
     */
    private void showRatingDialog(boolean isManualRating) {
        // The threshold and session values are passed to RatingDialog as they stand.
        new RatingDialog.Builder(this)
                .threshold(4.0f)
                .session(1)
                .onRatingBarFormSumbit(this::onFeedbackEntered)
                .onThresholdCleared((dialog, rating, isEmpty) -> onRatingSubmitted(isManualRating, dialog, rating, isEmpty))
                .build()
                .show();
    }

    /**
     * Starting the HOME category sends the user to the launcher. finishAffinity then closes this
     * task's activities instead of leaving them on the back stack.
     */
    private void goToLauncherHome() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safeStartActivity(this, homeIntent);
        finishAffinity();
    }

    /**
     * Runs on every resume, so a purchase made on another screen hides the purchase icon and both
     * ad slots as soon as the user returns. Non-premium users get either a banner or a native ad,
     * per remote setting, never both.
     */
    private void updateAdVisibility() {
        if (prefs.isPremium()) {
            findViewById(R.id.imgSettings).setVisibility(View.GONE);
            // Dropping the reference makes the next back press build a fresh exit dialog.
            exitDialog = null;
            findViewById(R.id.flNative).setVisibility(View.GONE);
            findViewById(R.id.flBanner).setVisibility(View.GONE);
            findViewById(R.id.imgParty).setVisibility(View.VISIBLE);
        } else if (((BirthMyApplication) getApplicationContext()).getUserSettings().isBannerOrNativeOnHome()) {

            loadBannerAd((FrameLayout) findViewById(R.id.flBanner), null);
        } else {
            findViewById(R.id.flBanner).setVisibility(View.GONE);
            AdManager.getInstance(this).showNative(this, (FrameLayout) findViewById(R.id.flNative), findViewById(R.id.imgParty), findViewById(R.id.txtTitle));
        }
    }

    /**
     * Shares a plain-text message with the app name and its store link built from the package
     * name. Any exception from building or sending it is swallowed.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "Hey check out this beautiful " + getString(R.string.app_name) +
                            " app at: https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            safeStartActivity(this, shareIntent);
            ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
        } catch (Exception ignored) {}
    }

    private int pickRandomAnimation() {
        return new Random().nextInt(2);
    }

    /**
     * Empty feedback is dropped without opening an email app.
     */
    private void onFeedbackEntered(String feedback) {
        if (!feedback.equals("")) sendFeedbackEmail(feedback);
    }

    /**
     * The automatic prompt hands off to the in-app review flow; the menu's Rate Us opens the store
     * page instead. Either way the dialog is dismissed afterwards.
     */
    private void onRatingSubmitted(boolean isManual, RatingDialog dialog, float rating, boolean isEmpty) {
        if (!isManual) {
            // Storing 6 moves the count past 5 so the automatic prompt in onCreate does not fire
            // again.
            prefs.setSaveCount(this, 6);
            requestReview();
        } else {
            openStorePage();
        }
        dialog.dismiss();
    }

    private static void onReviewFlowFinished(Task task) {
    }

    public void requestReview() {
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewRequestComplete(task));
    }

    /**
     * On success, the review flow launches and ads are paused for the return. If the review info
     * cannot be obtained, the store page opens instead.
     */
    private void onReviewRequestComplete(Task task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(result -> onReviewFlowFinished(result));
            ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
        } else {
            openStorePage();
        }
    }

    /**
     * Uses the market: scheme with this package name. With no app to handle it, the exception is
     * ignored, but ads are still paused.
     */
    private void openStorePage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        try {
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {}
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps. Subject is the app name
     * followed by the feedback string resource.
     */
    private void sendFeedbackEmail(String msg) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + getString(R.string.feedback));
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
        safeStartActivity(this, Intent.createChooser(emailIntent, getString(R.string.send_email)));
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    /**
     * If no browser can open the policy URL, the in-app PrivacyPolicyActivity is shown instead.
     */
    private void openPrivacyPolicy() {
        try {
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.studio.example/2020/11/privacy-of-birthday-video-maker-slide.html")));
        } catch (ActivityNotFoundException e) {
            safeStartActivity(this, new Intent(this, PrivacyPolicyActivity.class));
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Writes the timestamp only when at least 1500 ms have passed since the last write. Example:
     * written at 10000, a call at 11000 leaves it unchanged, and a call at 11600 writes 11600.
     */
    private void markClickTime() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) return;
        lastClickTime = SystemClock.elapsedRealtime();
    }

    /**
     * Applies the stored night mode and resets the splash timer flag, then starts the splash
     * screen and finishes the whole task so every screen is rebuilt under the new theme.
     */
    private void restartApp() {
        AppConfig.applyNightMode(getDelegate(), prefs.getThemeMode());
        SplashActivity.isSplashTimeUp = false;
        safeStartActivity(this, new Intent(this, SplashActivity.class));
        finish();
        finishAffinity();
    }

    /**
     * Wrapping the base context with the default locale makes resources on this screen resolve in
     * the app's chosen language, not the system one.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAds != null) {
            bannerAds.resume();
        }
        updateAdVisibility();
        // The ad-paused flag stays set for 500 ms after returning from another app, then
        // resetAdFlag clears it.
        if (((BirthMyApplication) getApplicationContext()).isAdPaused()) {
            new Handler().postDelayed(this::resetAdFlag, 500L);
        }
    }

    private void resetAdFlag() {
        ((BirthMyApplication) getApplicationContext()).setAdPaused(false);
    }

    /**
     * Home ads are re-enabled 500 ms after the permission result, and only if the permission is
     * now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!permissionHelper.isPermissionMissing()) {
            new Handler().postDelayed(this::enableAdsAfterPermission, 500L);
        }
    }

    private void enableAdsAfterPermission() {
        ((BirthMyApplication) getApplicationContext()).isHomeAdEnabled = true;
    }

    /**
     * Interstitial with no callback and no black overlay view, used only by the animated-ad tap.
     */
    private void showInterstitialAd() {
        AdManager.getInstance(this).showInterstitial(this, null, findViewById(R.id.layoutAdsIntestitial), null);
    }

    /**
     * The banner created in onCreate is destroyed here even when onCreate returned early to the
     * video progress screen.
     */
    @Override
    protected void onDestroy() {
        if (bannerAds != null) {
            bannerAds.destroy();
        }
        super.onDestroy();
    }

    /**
     * Ignores a null intent. It does not catch ActivityNotFoundException, so the try/catch blocks
     * around its callers still see that failure.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }
}
