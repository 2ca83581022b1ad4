/*
 * Runs the home screen: it fills seven horizontal feature lists, wires the buttons, builds a
 * sliding side menu, and decides when to show interstitial and native ads. onCreate sets the
 * layout, then posts setupHome 100 ms later, so views are wired and some fields stay null until
 * then. Each feature tap stores a code in the shared static HomeActivity.selectedDestination and
 * calls navigateToSelectedScreen. That method either opens the screen at once through onAdClosed
 * or shows an interstitial with this activity as its AdCallback, counting taps in
 * HomeActivity.adCounter. Before leaving for another app, the code raises the application's
 * ad-paused flag, and onResume clears it again after 500 ms.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import app.transition.TransitionStyle;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ReminderActivity;
import com.safedk.android.utils.Logger;

import com.google.android.gms.tasks.Task;

import analytics.Analytics;

import gallery.adapters.HomeItemAdapter;

import java.util.Random;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;
import welnorel.birthday.videomaker.photoframe.activities.VideoPraparingActivity;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideCreateVideoServices;
import welnorel.birthday.videomaker.photoframe.video_service.ProvideImageCreatorServices;
import birthday.util.BirthdayFileUtils;

import billing.AdError2;

import guide.BubbleGuide;

import app.ui.AppConfig;
import app.ui.DialogHelper;
import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;
import com.codemybrainsout.ratingdialog.RatingDialog;

public class NewHomeActivity extends BaseActivity implements AdManager.AdCallback {
    /**
     * Created in initHomeScreen and only resumed in onResume; it is null until the delayed setup
     * has run, which is why onResume checks it.
     */
    private AdView adLoader;
    public static final int DEFAULT_STATE = 0;
    /**
     * Stays null until setupNavDrawer runs inside the delayed setup, so onBackPressed checks it
     * before use.
     */
    private SlidingRootNav sideMenu;
    /**
     * Assigned in initHomeScreen within the same posted runnable that attaches the list and button
     * listeners, so no tap can reach dismissBubbleGuide before it exists.
     */
    private BubbleGuide bubbleGuide;

    private PreferenceStore preferenceStore;
    /**
     * Built again on each back press that finds no dialog showing, and kept here so the next back
     * press can dismiss it.
     */
    private Dialog exitDialog;

    /**
     * Created in initHomeScreen; requestReview depends on it being set first.
     */
    private ReviewManager reviewManager;

    /**
     * Holds the SystemClock.elapsedRealtime value of the last tap that checkClickInterval
     * accepted.
     */
    private long lastClickTime = 0;
    /**
     * Holds a future wall-clock deadline, not a past time: GIF-ad taps before this moment are
     * ignored.
     */
    private long lastAdClickTime = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the incoming context before the superclass attaches it, so resources and strings
        // of this activity resolve in the wrapped locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    // opens the screen chosen by HomeActivity.selectedDestination
    @Override
    public void onAdClosed() {
        // Each branch starts one screen and logs its own analytics event; a destination outside 0
        // to 14 matches no branch, so nothing opens and nothing is logged.
        if(HomeActivity.selectedDestination == 0){
            //Show video maker
            BirthMyApplication.isEditing=false;
            // Resets the shared editing state for a fresh video: no selected index, no theme
            // config, Shine as both the current and the saved theme, and empty history and memory.
            // It also deletes the temp and editor directories in the background, all before image
            // selection opens.
            BirthMyApplication.getInstance().setSelectedIndex(-1);
            BirthMyApplication.getInstance().setThemeConfig(null);
            // The chained assignment sets the application's current theme and the local variable
            // in one step, so the saved name matches the theme now in use.
            TransitionStyle transition = BirthMyApplication.getInstance().currentTheme = TransitionStyle.Shine;
            BirthMyApplication.getInstance().saveTheme(transition.toString());
            BirthMyApplication.getInstance().history.clear();
            BirthMyApplication.getInstance().clearMemory();
            BirthdayFileUtils.deleteTempDirInBackground();
            BirthdayFileUtils.deleteEditorDirInBackground();
            Analytics.getInstance(this).logEvent("btn_hs_video_maker");
            safeStartActivity(this, new Intent(this, ImageSelectionActivity.class));
        }else if(HomeActivity.selectedDestination == 1){
            //Show Collage
            AppConfig.counter = -1;
            // Collage, frames and photo-on-cake all open SelectPhotoActivity and are told apart by
            // AppConfig. Collage uses counter -1 with multiSelect true, frames uses 0, and
            // photo-on-cake uses 1, both with multiSelect false. The frameImage extra is true only
            // for collage.
            AppConfig.multiSelect = true;

            Analytics.getInstance(this).logEvent("btn_hs_collage");
            safeStartActivity(this, new Intent(this, SelectPhotoActivity.class).putExtra("frameImage",true));

        }else if(HomeActivity.selectedDestination == 2){
            AppConfig.multiSelect = false;
            AppConfig.counter = 0;
            safeStartActivity(this, new Intent(this,SelectPhotoActivity.class).putExtra("frameImage",false));

            //Show Frames
            Analytics.getInstance(this).logEvent("btn_hs_frame");

        }else if(HomeActivity.selectedDestination == 3){
            //Show My Creation
            safeStartActivity(this, new Intent(this,MyCreationActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_my_creation");
        }else if(HomeActivity.selectedDestination == 4){
            //Show Text On cake screen
            safeStartActivity(this, new Intent(this, FramCatagoryActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_text_on_cake");
        }else if(HomeActivity.selectedDestination == 5){
            //Show Photo On cake screen
            AppConfig.multiSelect = false;
            safeStartActivity(this, new Intent(this,SelectPhotoActivity.class).putExtra("frameImage",false));

            // The counter is assigned after startActivity, but it still lands before the new
            // screen is created, because startActivity returns before the target activity's
            // onCreate runs on this thread.
            AppConfig.counter = 1;
            Analytics.getInstance(this).logEvent("btn_hs_photo_on_cake");
        }else if(HomeActivity.selectedDestination == 6){
            safeStartActivity(this, new Intent(this,BirthdayQoutesActivity.class));
            //Show Quotes Screen
            Analytics.getInstance(this).logEvent("btn_hs_quotes");
        } else if (HomeActivity.selectedDestination == 7) {
            //Show More Features screen
            safeStartActivity(this, new Intent(this,MoreFeatureActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_more_feature");

        } else if (HomeActivity.selectedDestination == 8) {
            //Show Reminder screen
            safeStartActivity(this, new Intent(this, ReminderActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_reminder");

        } else if (HomeActivity.selectedDestination == 9) {
            //Show Wish card screen
            safeStartActivity(this, new Intent(this,WishingCardActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_wishing_card");

        } else if (HomeActivity.selectedDestination == 10) {
            //Show Stickers screen
            safeStartActivity(this, new Intent(this, StickersAndGifsActivity.class));
            // Destinations 10 and 11 open the same StickersAndGifsActivity; only 11 adds
            // isGifs=true.
            Analytics.getInstance(this).logEvent("btn_hs_stickers");

        } else if (HomeActivity.selectedDestination == 11) {
            //Show Gifs screen
            safeStartActivity(this, new Intent(this, StickersAndGifsActivity.class).putExtra("isGifs",true));
            Analytics.getInstance(this).logEvent("btn_hs_gifs");

        } else if (HomeActivity.selectedDestination == 12) {
            //Show Age calculator screen
            safeStartActivity(this, new Intent(this, BirthdayDateSelectorActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_age_calculator");

        } else if (HomeActivity.selectedDestination == 13) {
            //Show Birthday music screen
            safeStartActivity(this, new Intent(this, MusicsActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_birthday_music");

        } else if (HomeActivity.selectedDestination == 14) {
            //Show Settings screen
            safeStartActivity(this, new Intent(this, SettingsActivity.class));
            Analytics.getInstance(this).logEvent("btn_hs_settings");

        }
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open side menu is closed first, then a showing exit dialog is
        // dismissed, and only a third back press builds and shows a new exit dialog.
        if (sideMenu != null && sideMenu.isMenuOpened()) {
            sideMenu.closeMenu();
        } else {
            if (exitDialog != null && exitDialog.isShowing()) {
                exitDialog.dismiss();
            } else {
                // The primary action only dismisses the dialog and keeps the user here; the
                // secondary action sends the user to the launcher and closes every activity of
                // this task.
                exitDialog = DialogHelper.createActionDialog(this, 0, new DialogHelper.DialogListener() {
                    @Override
                    public void onPrimary() {
                        exitDialog.dismiss();
                    }

                    @Override
                    public void onSecondary() {
                        // leave to the launcher
                        exitToHome();
                    }
                });
                exitDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else because onResume's updateNativeAdVisibility reads isPremium
        // from it right after onCreate.
        preferenceStore = new PreferenceStore(this);
        setContentView(R.layout.activity_new_home);

        // Preloads an interstitial only when the user settings allow interstitials on home, the
        // same setting navigateToSelectedScreen checks before showing one.
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            // preload interstitial ad
            AdManager.getInstance(this).preloadInterstitial();
        }

        // Setup runs 100 ms after onCreate, and the saved state is captured so the side menu can
        // restore whether it was open. Until the runnable runs, sideMenu, bubbleGuide, adLoader
        // and reviewManager are still null.
        new Handler().postDelayed(() -> setupHome(savedInstanceState), 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adLoader != null) {
            adLoader.resume();
        }
        // This can run before the delayed setup, which is fine because it only needs the layout
        // set in onCreate and the preference store.
        updateNativeAdVisibility();

        // The flag is raised before the user is sent to another app (share, store, email, review);
        // clearing it only after 500 ms keeps it set for the first moments after returning.
        if (((BirthMyApplication) getApplicationContext()).isAdPaused()) {
            new Handler().postDelayed(() -> disableAdsFlag(), 500);
        }
    }


    private void showInterstitialAd() {
        // Passes null as the callback, so closing this ad does not trigger onAdClosed and no
        // screen opens afterwards.
        AdManager.getInstance(this).showInterstitial(this, null,
                findViewById(R.id.layoutAdsIntestitial), null);
    }

    private void exitToHome() {
        // An ACTION_MAIN intent with CATEGORY_HOME opens the device launcher.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        safeStartActivity(this, startMain);
        // Finishes this activity and every activity below it with the same affinity, so the app
        // leaves no screens behind.
        finishAffinity();
    }

    private void updateNativeAdVisibility() {
        // Only hides: for premium users or when offline, the five native-ad slots, the settings
        // icon and the premium banner are removed. Otherwise their visibility is left as the
        // layout set it.
        if (preferenceStore.isPremium()||!AdManager.hasInternet(this)) {
            findViewById(R.id.flNative).setVisibility(View.GONE);
            findViewById(R.id.flNative1).setVisibility(View.GONE);
            findViewById(R.id.flNative2).setVisibility(View.GONE);
            findViewById(R.id.flNative3).setVisibility(View.GONE);
            findViewById(R.id.flNative4).setVisibility(View.GONE);

            findViewById(R.id.imgSettings).setVisibility(View.GONE);
            findViewById(R.id.llPrem1).setVisibility(View.GONE);
        }
    }

    private void setupHome(Bundle savedInstanceState) {
        // home screen
        setupLists();
        // Lists are set up before initHomeScreen, which may finish the activity and jump to the
        // video-preparing screen when a creation service is running; the drawer is still built
        // after that.
        initHomeScreen();

        // navigation drawer
        setupNavDrawer(savedInstanceState);
    }

    private void setupGifAdClick() {
        final LottieAnimationView animationView = findViewById(R.id.lotAnim);
        // The click hands the Lottie view to onGifAdClick so the confetti can play on it.
        findViewById(R.id.imgGifAd).setOnClickListener(view -> onGifAdClick(animationView, view));
    }

    private void disableAdsFlag() {
        ((BirthMyApplication) getApplicationContext()).setAdPaused(false);
    }


    private void setupNavDrawer(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Clearing the title leaves the toolbar without text. The side menu below starts closed,
        // toggles from the toolbar, ignores taps on the content while open, and restores its state
        // from the saved bundle.
        if (getSupportActionBar() != null) getSupportActionBar().setTitle(null);

        // side menu
        sideMenu = new SlidingRootNavBuilder(this)
                .withToolbarMenuToggle(toolbar)
                .withMenuOpened(false)
                .withContentClickableWhenMenuOpened(false)
                .withSavedState(savedInstanceState)
                .withMenuLayout(R.layout.layout_side_menu)
                .inject();

        // nav drawer clicks
        findViewById(R.id.navLang).setOnClickListener(this::onNavLangClick);
        findViewById(R.id.navBack).setOnClickListener(this::onNavBackClick);
        findViewById(R.id.navShareApp).setOnClickListener(this::onNavShareClick);
        findViewById(R.id.navRateUs).setOnClickListener(this::onNavRateClick);
        findViewById(R.id.navPrivacy).setOnClickListener(this::onNavPrivacyClick);
        findViewById(R.id.navMoreApps).setOnClickListener(this::onNavMoreAppsClick);
        findViewById(R.id.navPrem).setOnClickListener(this::onNavPremiumClick);
        findViewById(R.id.navTheme).setOnClickListener(this::onNavThemeClick);
    }

    private void onGifAdClick(LottieAnimationView lottieAnimationView,View view){
        // Logged before the debounce check, so every tap is counted even when it does nothing
        // else.
        Analytics.getInstance(this).logEvent("HM_btn_Ad_Click");

        // Debounce example: a tap at t=10000 ms sets the deadline to 13500, a tap at 12000 returns
        // here, and a tap at 13501 is accepted.
        if (System.currentTimeMillis() > lastAdClickTime){
            lastAdClickTime = System.currentTimeMillis()+3500;
        }else return;

        // randomIndex returns 0 or 1, choosing one of two confetti animations with equal chance.
        if (randomIndex()==0){
            lottieAnimationView.setAnimation(R.raw.confittie_1);
        }else lottieAnimationView.setAnimation(R.raw.confittie_2);
        lottieAnimationView.playAnimation();
        // Non-premium users get an interstitial 3500 ms later, the same span in which further taps
        // are ignored.
        if (!preferenceStore.isPremium()){
            new Handler().postDelayed(this::showInterstitialAd,3500);
        }

    }

    private void  onNavLangClick(View view) {
        safeStartActivity(this, new Intent(this, LanguageActivity.class));
        sideMenu.closeMenu();
    }

    private void onNavBackClick(View view) {
        sideMenu.closeMenu();
    }

    private void onNavShareClick(View view) {
        sideMenu.closeMenu();
        shareApp();
    }

    private void onNavRateClick(View view) {
        showRatingDialog(true);
        sideMenu.closeMenu();
    }

    private void onNavPrivacyClick(View view) {
        openPrivacyPolicy();
        sideMenu.closeMenu();
    }

    private void onNavMoreAppsClick(View view) {
        openDeveloperPage();
        sideMenu.closeMenu();
    }

    private void onNavPremiumClick(View view) {
        safeStartActivity(this, new Intent(NewHomeActivity.this, PurchasedActivity.class));
        sideMenu.closeMenu();
    }

    private void onNavThemeClick(View view) {
        // Opens the theme radio dialog; choosing in it calls restartApp.
        showRestartPrompt();
        sideMenu.closeMenu();
    }
    private void shareApp() {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            // The shared text joins the app name with a store link built from this package name.
            shareIntent.putExtra("android.intent.extra.TEXT", (("Hey check out this beautiful " + getString(R.string.app_name)) + " app at: ") + "https://play.google.com/store/apps/details?id=" + getPackageName());
            shareIntent.setType("text/plain");
            // safeStartActivity does not catch launch errors, so a missing share target throws and
            // is swallowed by the catch below, after which the ad-paused flag is still set.
            safeStartActivity(this, shareIntent);
        } catch (Exception e) {
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void openPrivacyPolicy() {
        final String url = "https://privacy.example/birthday-video-maker.html";
        try {
            // Any ActivityNotFoundException from the launch reaches the catch below, because
            // safeStartActivity passes it through.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            safeStartActivity(this, browserIntent);
        } catch (ActivityNotFoundException e) {
            // No app opens the link: the policy opens in the app's own page.
            safeStartActivity(this, new Intent(this, PrivacyPolicyActivity.class));
        }
    }

    /**
     * The ad-paused flag is set after the attempt whether or not a viewer was found.
     */
    private void openDeveloperPage() {
        final String url = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            safeStartActivity(this, intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                safeStartActivity(this, intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void setupLists() {
        // Each list gets an adapter with its own type index and click callback. The index does not
        // equal the destination code: types 0 to 6 lead to destinations 4, 5, 1, 2, 9, 10 and 11.
        setupCakeList();
        setupPhotoList();
        setupCollageList();
        setupFramesList();
        setupWishList();
        setupGreetingList();
        setupGifList();
    }

    private void setupCakeList() {
        RecyclerView rvCake = findViewById(R.id.rvNameOnCake);
        rvCake.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Example: a tap in the type-0 list calls launchTextOnCake, which sets destination 4 and
        // opens FramCatagoryActivity.
        rvCake.setAdapter(new HomeItemAdapter(this, 0, this::launchTextOnCake));

        findViewById(R.id.txtSeeAllCake).setOnClickListener(this::onSeeAllCakeClick);
    }

    private void setupPhotoList() {
        RecyclerView rvPhoto = findViewById(R.id.rvPhotoOnCake);
        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.setAdapter(new HomeItemAdapter(this, 1, this::launchPhotoOnCake));

        findViewById(R.id.txtSeeAllPhoto).setOnClickListener(this::onSeeAllPhotoClick);
    }

    private void setupCollageList() {
        RecyclerView rvCollage = findViewById(R.id.rvCollages);
        rvCollage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCollage.setAdapter(new HomeItemAdapter(this, 2, this::launchCollageScreen));

        findViewById(R.id.txtSeeAllCollage).setOnClickListener(this::onSeeAllCollageClick);
    }

    private void setupFramesList() {
        RecyclerView rvFrames = findViewById(R.id.rvFrames);
        rvFrames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFrames.setAdapter(new HomeItemAdapter(this, 3, this::launchFramesScreen));

        findViewById(R.id.txtSeeAllFrames).setOnClickListener(this::onSeeAllFramesClick);
    }

    private void setupGifList() {
        RecyclerView rvFrames = findViewById(R.id.rvGif);
        rvFrames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The type-6 list leads to destination 11, which opens the stickers screen with isGifs
        // set.
        rvFrames.setAdapter(new HomeItemAdapter(this, 6, this::launchGifScreen));

        findViewById(R.id.txtSeeAllGif).setOnClickListener(this::onSeeAllGifClick);
    }



    private void setupWishList() {
        RecyclerView rvFrames = findViewById(R.id.rvWish);
        rvFrames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFrames.setAdapter(new HomeItemAdapter(this, 4, this::launchWishCard));

        findViewById(R.id.txtSeeAllWish).setOnClickListener(this::onSeeAllWishClick);
    }

    private void setupGreetingList() {
        RecyclerView rvFrames = findViewById(R.id.rvGreetingCard);
        rvFrames.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvFrames.setAdapter(new HomeItemAdapter(this, 5, this::launchStickersScreen));

        findViewById(R.id.txtSeeAllGreeting).setOnClickListener(this::onSeeAllGreetingClick);
    }

    private void initHomeScreen() {
        // A fresh AdView that onResume later resumes.
        adLoader = new AdView(this);
        Analytics.getInstance(this).logEvent("Home_Screen_New");
        bubbleGuide = new BubbleGuide(this);            // bubble guide

        // While either video or image creation service runs, the home screen sends the user to the
        // preparing screen and finishes, so nothing below (ads, clicks, rating prompt) is set up.
        if (isVideoServiceRunning()) {
            // stop user from changing anything if movie is being created
            safeStartActivity(this, new Intent(this, VideoPraparingActivity.class));
            // remove any animations
            overridePendingTransition(0, 0);
            finish();
        } else {
            // preload and show native ad
            AdManager.getInstance(this).loadNativeAd(this, (FrameLayout)findViewById(R.id.flNative));
            // One native ad goes to the top slot and a batch call fills the four other slots;
            // updateNativeAdVisibility hides all five for premium or offline users.
            AdManager.getInstance(this).loadNativeAds(this,(FrameLayout)findViewById(R.id.flNative1),
                    (FrameLayout)findViewById(R.id.flNative2),(FrameLayout)findViewById(R.id.flNative3),(FrameLayout)findViewById(R.id.flNative4));

            initBillingInBackground();
            // clicks
            setupHomeClicks();
            setupGifAdClick();

            // When the guide is up it is closed at once and home ads are turned off for the
            // application; otherwise they are turned on.
            if (bubbleGuide.isVisible()) {
                bubbleGuide.dismiss();
                //dont want to show ad
                ((BirthMyApplication) getApplicationContext()).isHomeAdEnabled = false;
            } else {
                ((BirthMyApplication) getApplicationContext()).isHomeAdEnabled = true;
            }

            reviewManager = ReviewManagerFactory.create(this);
            // Arrivals marked isSvd drive the rating prompt. From a stored counter of 1, arrivals
            // raise it to 2, 3, 4 and 5, and the next one sees 5, shows the prompt and resets it
            // to 1. Once onRatingSubmitted stores 6, later arrivals only raise it further, so the
            // prompt no longer appears.
            if (getIntent().getBooleanExtra("isSvd", false)) {
                if (preferenceStore.getCounter() == 5) {
                    showRatingDialog(false);
                    preferenceStore.setCounter(this, 1);
                } else {
                    preferenceStore.setCounter(this, preferenceStore.getCounter() + 1);
                }

            }
        }
    }

    private void setupHomeClicks() {
        // Despite its id, this icon opens the purchase screen through onSettingsClick.
        findViewById(R.id.imgSettings).setOnClickListener(this::onSettingsClick);
        // clicks: image buttons
        findViewById(R.id.imgBirhDayVideomaker).setOnClickListener(this::onVideoMakerClick);
        findViewById(R.id.imgMyCreation).setOnClickListener(this::onMyCreationClick);
        findViewById(R.id.imgMoreF).setOnClickListener(this::onMoreFeatureClick);
        findViewById(R.id.imgReminder).setOnClickListener(this::onReminderClick);
        findViewById(R.id.llReminder).setOnClickListener(this::onReminderLayoutClick);
        findViewById(R.id.imgMusic).setOnClickListener(this::onMusicClick);
        findViewById(R.id.btnMusic).setOnClickListener(this::onMusicButtonClick);
        findViewById(R.id.imgAgeCalcu).setOnClickListener(this::onAgeCalcClick);
        findViewById(R.id.llAgeCal).setOnClickListener(this::onAgeCalcLayoutClick);
        findViewById(R.id.imgQoutes).setOnClickListener(this::onQuotesClick);
        findViewById(R.id.clSetting).setOnClickListener(this::onSettingsLayoutClick);
        findViewById(R.id.btnSettings).setOnClickListener(this::onSettingsButtonClick);
        findViewById(R.id.clTheme).setOnClickListener(this::onThemeLayoutClick);
        findViewById(R.id.btnTheme).setOnClickListener(this::onThemeButtonClick);
        findViewById(R.id.llPrem1).setOnClickListener(this::onPremLayoutClick);
        findViewById(R.id.btnPrem).setOnClickListener(this::onPremButtonClick);


    }

    private void onThemeLayoutClick(View view) {
        showRestartPrompt();
    }

    private void onThemeButtonClick(View view) {
        showRestartPrompt();
    }

    private void onPremLayoutClick(View view) {
        safeStartActivity(this, new Intent(this, PurchasedActivity.class));
    }

    private void onPremButtonClick(View view) {
        safeStartActivity(this, new Intent(this, PurchasedActivity.class));
    }

    // home screen clicks
    private void onSettingsClick(View view) {
        // Logged as a purchase tap, matching where it leads.
        safeStartActivity(this, new Intent(this, PurchasedActivity.class));
        Analytics.getInstance(this).logEvent("btn_hs_purchase");
    }

    private void onVideoMakerClick(View view) {
        checkClickInterval();
        dismissBubbleGuide();
        HomeActivity.selectedDestination = 0;
        navigateToSelectedScreen();
    }

    private void onMyCreationClick(View view) {
        dismissBubbleGuide();
        HomeActivity.selectedDestination = 3;
        navigateToSelectedScreen();
    }

    private void onMoreFeatureClick(View view) {
        HomeActivity.selectedDestination = 7;
        // Lowering the counter before navigating cancels the increment made when the screen opens
        // directly. Example: 2 becomes 1 and then 2 again. From 3 it drops to 2, so the
        // interstitial is skipped and the counter ends at 3.
        HomeActivity.adCounter--;
        navigateToSelectedScreen();
    }

    private void onReminderClick(View view) {
        HomeActivity.selectedDestination = 8;
        navigateToSelectedScreen();
    }

    private void onReminderLayoutClick(View view) {
        HomeActivity.selectedDestination = 8;
        navigateToSelectedScreen();
    }

    private void onMusicClick(View view) {
        dismissBubbleGuide();
        HomeActivity.selectedDestination = 13;
        navigateToSelectedScreen();
    }

    private void onMusicButtonClick(View view) {
        dismissBubbleGuide();
        HomeActivity.selectedDestination = 13;
        navigateToSelectedScreen();
    }

    private void onAgeCalcClick(View view) {
        HomeActivity.selectedDestination = 12;
        navigateToSelectedScreen();
    }

    private void onAgeCalcLayoutClick(View view) {
        HomeActivity.selectedDestination = 12;
        navigateToSelectedScreen();
    }

    private void onQuotesClick(View view) {
        HomeActivity.selectedDestination = 6;
        navigateToSelectedScreen();
    }

    private void onSettingsLayoutClick(View view) {
        HomeActivity.selectedDestination = 14;
        navigateToSelectedScreen();
    }

    private void onSettingsButtonClick(View view) {
        HomeActivity.selectedDestination = 14;
        navigateToSelectedScreen();
    }

    // list clicks
    private void launchTextOnCake() {
        HomeActivity.selectedDestination = 4;
        navigateToSelectedScreen();
    }

    private void onSeeAllCakeClick(View view) {
        HomeActivity.selectedDestination = 4;
        navigateToSelectedScreen();
    }

    private void launchPhotoOnCake() {
        dismissBubbleGuide();

        HomeActivity.selectedDestination = 5;
        navigateToSelectedScreen();
    }

    private void onSeeAllPhotoClick(View view) {
        HomeActivity.selectedDestination = 5;
        navigateToSelectedScreen();
    }

    private void launchCollageScreen() {
        dismissBubbleGuide();

        HomeActivity.selectedDestination = 1;
        navigateToSelectedScreen();
    }

    private void onSeeAllCollageClick(View view) {
        HomeActivity.selectedDestination = 1;
        navigateToSelectedScreen();
    }

    private void launchFramesScreen() {
        dismissBubbleGuide();

        HomeActivity.selectedDestination = 2;
        navigateToSelectedScreen();
    }

    private void onSeeAllFramesClick(View view) {
        HomeActivity.selectedDestination = 2;
        navigateToSelectedScreen();
    }
    private void launchGifScreen() {
        HomeActivity.selectedDestination = 11;
        navigateToSelectedScreen();
    }

    private void onSeeAllGifClick(View view){
        HomeActivity.selectedDestination = 11;
        navigateToSelectedScreen();
    }


    private void launchWishCard() {
        HomeActivity.selectedDestination = 9;
        navigateToSelectedScreen();
    }

    private void onSeeAllWishClick(View view) {
        HomeActivity.selectedDestination = 9;
        navigateToSelectedScreen();
    }

    private void launchStickersScreen() {
        HomeActivity.selectedDestination = 10;
        navigateToSelectedScreen();
    }

    private void onSeeAllGreetingClick(View view) {
        HomeActivity.selectedDestination = 10;
        navigateToSelectedScreen();
    }

    // every third navigation tries an interstitial first; otherwise the screen opens directly
    private void navigateToSelectedScreen() {
        checkClickInterval();
        // A cycle with interstitials enabled: counter 1 becomes 2 and opens directly, then 2
        // becomes 3 and opens directly, and at 3 the interstitial is tried. After it is shown, the
        // counter goes to 2 (or stays 3), so the next ad comes one tap later (or on the next tap).
        if (HomeActivity.adCounter == 3 && ((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            // This branch does not call onAdClosed itself; the activity is handed over as the
            // AdCallback, and the selected destination stays in the static field for that
            // callback. If no ad is shown, the counter stays 3.
            if (AdManager.getInstance(this).showInterstitial(this, this,
                    findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack))) {
                // With the more-interstitials setting the counter stays at 3, so every following
                // navigation tries an ad again.
                if (((BirthMyApplication) getApplicationContext()).getUserSettings().isMoreIntAds()) {
                    HomeActivity.adCounter = 3;
                } else {
                    HomeActivity.adCounter = 2;
                }
            }
        } else {
            // No ad this time: the tap moves the counter one step toward 3 and the chosen screen
            // opens at once.
            HomeActivity.adCounter++;
            onAdClosed();
        }
    }

    // helpers
    private void showRatingDialog(boolean openStoreForReview) {
        // The builder sends a rating that clears the 4.0 threshold to onRatingSubmitted, and the
        // text typed into the feedback form to onFeedbackEntered; openStoreForReview is true from
        // the side menu and false from the automatic prompt.
        new RatingDialog.Builder(this)
                .threshold(4.0f)
                .session(1)
                .onRatingBarFormSumbit(this::onFeedbackEntered)
                .onThresholdCleared((dialog, rating, comment) -> onRatingSubmitted(openStoreForReview, dialog, rating, comment))
                .build()
                .show();
    }

    private void onRatingSubmitted(boolean openStoreForReview, RatingDialog dialog, float rating, boolean comment) {
        // From the side menu the user goes straight to the store listing; the automatic prompt
        // uses the in-app review flow instead.
        if (openStoreForReview) {
            openStoreListing();
        } else {
            // start the in-app review flow
            requestReview();
            // Storing 6 moves the counter past 5, so the automatic prompt in initHomeScreen does
            // not match again.
            preferenceStore.setCounter(this, 6);
        }
        dialog.dismiss();
    }

    private void openStoreListing() {
        // The market scheme opens the store app's page for this package; a missing handler is
        // ignored, and the ad-paused flag is set either way.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        try {
            safeStartActivity(this, new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private void onFeedbackEntered(String feedback) {
        // Empty feedback sends nothing; the text must not be null, since equals is called on it.
        if (!feedback.equals(""))
            sendFeedbackEmail(feedback);
    }

    public void requestReview() {
        // Needs reviewManager from initHomeScreen; the result is handled asynchronously in
        // onReviewTaskComplete.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(this::onReviewTaskComplete);
    }

    private void onReviewTaskComplete(Task<ReviewInfo> request) {
        // Only when the request succeeds is the review flow launched, and only then is the
        // ad-paused flag set here.
        if (request.isSuccessful()) {
            ReviewInfo reviewInfo = request.getResult();
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(NewHomeActivity::onReviewFlowDone);
            ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
        } else {
            // A failed review request falls back to the store listing, which sets the ad-paused
            // flag itself.
            openStoreListing();
        }
    }

    /**
     * Completion of the review flow needs no action; the listener only satisfies the Task API.
     */
    private static void onReviewFlowDone(Task<Void> task) {
        // do nothing
    }

    private void sendFeedbackEmail(String feedbackText) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a bare mailto URI limits the choices to email apps; the address,
        // subject and body go in as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + getString(R.string.feedback));
        intent.putExtra(Intent.EXTRA_TEXT, feedbackText);
        // Wrapping the intent in a chooser lets the user pick the mail app each time.
        safeStartActivity(this, Intent.createChooser(intent, getString(R.string.send_email)));
        ((BirthMyApplication) getApplicationContext()).setAdPaused(true);
    }

    private boolean isVideoServiceRunning() {
        // True if either the video creation service or the image creation service is running.
        return BirthMyApplication.isServiceRunning(this, ProvideCreateVideoServices.class) ||
                BirthMyApplication.isServiceRunning(this, ProvideImageCreatorServices.class);
    }

    /**
     * These billing callbacks from BaseActivity take no action on this screen.
     */
    @Override
    protected void onOwnedSkuFound() {

    }

    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String error, AdError2 error1) {

    }

    private void checkClickInterval() {
        // A tap within 1500 ms of the last accepted one leaves lastClickTime unchanged. Example:
        // taps at 1000 and 2000 keep 1000, and a tap at 2600 moves it to 2600.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return;
        }
        // remember the time of the last tap that was at least 1.5 s after the previous one
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private void dismissBubbleGuide() {
        // Safe to call when the guide is hidden, as it dismisses only a visible guide.
        if (bubbleGuide.isVisible()) bubbleGuide.dismiss();
    }

    private int randomIndex(){
        // Returns 0 or 1, from a new Random for each call.
        return new Random().nextInt(2);
    }

    private void showRestartPrompt() {
        checkClickInterval();
        // Shows the theme radio dialog, which calls restartApp when the user confirms.
        DialogHelper.createRadioDialog(this, this::restartApp).show();
    }

    private void restartApp() {
        // The saved theme mode is applied before the restart so the splash screen and everything
        // after it come up in that mode.
        AppConfig.applyNightMode(getDelegate(), preferenceStore.getThemeMode());
        // Resetting this static flag lets the splash screen run its full timing again on the
        // restart.
        SplashActivity.isSplashTimeUp = false;
        safeStartActivity(this, new Intent(this, SplashActivity.class));
        finish();
        // finish closes this screen and finishAffinity closes the rest of the task, leaving only
        // the new splash screen.
        finishAffinity();
    }

    public static void safeStartActivity(Context context, Intent intent) {
        // Writes one fixed debug line through Logger before every launch, even when the intent is
        // null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped without error.
        if (intent == null) {
            return;
        }
        // Launch errors such as ActivityNotFoundException are not caught here; they reach the
        // caller, which is why several callers wrap this call in try blocks.
        context.startActivity(intent);
    }
}
