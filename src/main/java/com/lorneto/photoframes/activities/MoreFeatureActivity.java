/*
 * Shows a grid of feature tiles and opens the screen for whichever tile is tapped. Each tap
 * handler writes a destination code into the shared static HomeActivity.selectedDestination, then
 * either shows an interstitial through AdManager or reaches onAdClosed, which reads that code and
 * starts the matching activity. Some tiles check AdManager.isAdAvailable first; the rest go
 * through openNextScreen, which uses the shared static HomeActivity.adCounter to space out
 * interstitials. Because the destination is stored before any ad is shown, the ad's close callback
 * still opens the right screen.
 */
package com.lorneto.photoframes.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import app.ads.AdManager;
import app.ads.BaseActivity;

import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.lorneto.photoframes.activities.reminder.ReminderActivity;

import analytics.Analytics;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.ImageSelectionActivity;
import welnorel.birthday.videomaker.photoframe.activities.MusicsActivity;
import welnorel.birthday.videomaker.photoframe.activities.MyCreationActivity;

import billing.AdError2;

import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;

import app.transition.TransitionStyle;

import birthday.util.BirthdayFileUtils;

/**
 * Hub screen that routes each feature tile through HomeActivity.selectedDestination and
 * onAdClosed, with interstitials shown on a tap counter.
 */
public class MoreFeatureActivity extends BaseActivity implements AdManager.AdCallback {

    /**
     * Time of the last recorded tap in SystemClock.elapsedRealtime milliseconds; 0 until
     * throttleClick first records one.
     */
    private long lastClickTime = 0L;
    /**
     * Set in onCreate from the AdManager instance; used by the ad-gated tiles, with this activity
     * as the close callback.
     */
    private AdManager adHelper;
    /**
     * Application object cast from getApplicationContext in onCreate; onBackPressed reads its user
     * settings.
     */
    private BirthMyApplication app;

    private void openSettings(View view) {
        startActivity(new Intent(MoreFeatureActivity.this, SettingsActivity.class));
        Analytics.getInstance(this).logEvent("btn_more_s_settings");
    }

    /**
     * Ad-gated tiles show the AdHelper ad and return early when one is ready; the ad's close then
     * opens the tile's screen.
     */
    private void onMyCreationClick(View view) {
        throttleClick();
        HomeActivity.selectedDestination = 3;
        if (AdManager.isAdAvailable(this)) {
            adHelper.showInterstitial(this, this, null, null);
            return;
        }
        openNextScreen();
    }

    private void onMusicClick(View view) {
        throttleClick();
        HomeActivity.selectedDestination = 13;
        if (AdManager.isAdAvailable(this)) {
            adHelper.showInterstitial(this, this, null, null);
            return;
        }
        openNextScreen();
    }

    private void onPhotoOnCakeClick(View view) {
        HomeActivity.selectedDestination = 5;
        openNextScreen();
    }

    /**
     * Calls onAdClosed directly, so this tile never goes through the interstitial counter in
     * openNextScreen.
     */
    private void onNameOnCakeClick(View view) {
        HomeActivity.selectedDestination = 4;
        onAdClosed();
    }

    private void onReminderClick(View view) {
        HomeActivity.selectedDestination = 8;
        openNextScreen();
    }

    private void onBirthdayFramesClick(View view) {
        throttleClick();
        HomeActivity.selectedDestination = 2;
        if (AdManager.isAdAvailable(this)) {
            adHelper.showInterstitial(this, this, null, null);
            return;
        }
        openNextScreen();
    }

    private void onQuotesClick(View view) {
        HomeActivity.selectedDestination = 6;
        openNextScreen();
    }

    private void onAgeCalculatorClick(View view) {
        HomeActivity.selectedDestination = 7;
        openNextScreen();
    }
    private void onWishingCardClick(View view) {
        HomeActivity.selectedDestination = 9;
        openNextScreen();
    }
    private void onStickersClick(View view) {
        HomeActivity.selectedDestination = 10;
        openNextScreen();
    }

    private void onGifsClick(View view) {
        HomeActivity.selectedDestination = 11;
        openNextScreen();
    }
    private void onVideoMakerClick(View view) {
        throttleClick();
        HomeActivity.selectedDestination = 0;
        if (AdManager.isAdAvailable(this)) {
            adHelper.showInterstitial(this, this, null, null);
            return;
        }
        openNextScreen();
    }

    private void onCollagesClick(View view) {
        throttleClick();
        HomeActivity.selectedDestination = 1;
        if (AdManager.isAdAvailable(this)) {
            adHelper.showInterstitial(this, this, null, null);
            return;
        }
        openNextScreen();
    }

    /**
     * Stores the current time only when at least 1500 ms have passed since the stored one. For
     * example, with lastClickTime at 10000, a call at 10900 leaves it unchanged and a call at
     * 11600 stores 11600.
     */
    private void throttleClick() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500L) {

            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with LocaleContextWrapper.defaultLocale before the activity uses
        // it, so this screen's resources resolve in that locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(base, LocaleContextWrapper.defaultLocale));
    }

    @Override
    public void onAdClosed() {
        // Video maker starts fresh by clearing music, frame, transition, selected images and the
        // temporary folders before opening image selection.
        if (HomeActivity.selectedDestination == 0) {
            BirthMyApplication.isEditing = false;
            BirthMyApplication.getInstance().setThemeConfig(null);
            BirthMyApplication.getInstance().setSelectedIndex(-1);
            // Shine is the transition restored here: it is set as currentTheme and saved as a
            // string so the new project starts from it.
            TransitionStyle transitionStyle = TransitionStyle.Shine;
            BirthMyApplication.getInstance().currentTheme = transitionStyle;
            BirthMyApplication.getInstance().saveTheme(transitionStyle.toString());
            BirthMyApplication.getInstance().history.clear();
            BirthMyApplication.getInstance().clearMemory();

            BirthdayFileUtils.deleteTempDirInBackground();
            BirthdayFileUtils.deleteEditorDirInBackground();

            Analytics.getInstance(this).logEvent("btn_mf_video_maker");
            startActivity(new Intent(this, ImageSelectionActivity.class));
        } else if (HomeActivity.selectedDestination == 1) {
            // Collage mode: counter -1 and multi-select on, with frameImage true on the photo
            // picker intent.
            AppConfig.counter = -1;
            AppConfig.multiSelect = true;
            Analytics.getInstance(this).logEvent("btn_mf_collage");
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", true));
        } else if (HomeActivity.selectedDestination == 2) {
            // Single-frame mode: multi-select off, counter 0 and frameImage false; photo-on-cake
            // below uses the same intent but sets counter to 1.
            AppConfig.multiSelect = false;
            AppConfig.counter = 0;
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));
            Analytics.getInstance(this).logEvent("btn_mf_frame");
        } else if (HomeActivity.selectedDestination == 3) {
            startActivity(new Intent(this, MyCreationActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_my_creation");
        } else if (HomeActivity.selectedDestination == 4) {
            startActivity(new Intent(this, FramCatagoryActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_text_on_cake");
        } else if (HomeActivity.selectedDestination == 5) {
            AppConfig.multiSelect = false;
            startActivity(new Intent(this, SelectPhotoActivity.class).putExtra("frameImage", false));
            // This assignment runs after startActivity has been called, but it is in the same
            // main-thread call, so it finishes before the launched activity's lifecycle runs.
            AppConfig.counter = 1;
            Analytics.getInstance(this).logEvent("btn_mf_photo_on_cake");
        } else if (HomeActivity.selectedDestination == 6) {
            startActivity(new Intent(this, BirthdayQoutesActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_quotes");
        } else if (HomeActivity.selectedDestination == 7) {
            // Code 7 and code 12 open the same date selector screen but log different event names.
            startActivity(new Intent(this, BirthdayDateSelectorActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_calculator");
        } else if (HomeActivity.selectedDestination == 8) {
            startActivity(new Intent(this, ReminderActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_reminder");
        } else if (HomeActivity.selectedDestination == 9) {
            startActivity(new Intent(this, WishingCardActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_wishing_card");
        }
        else if (HomeActivity.selectedDestination == 10) {
            startActivity(new Intent(this, StickersAndGifsActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_stickers");
        }
        else if (HomeActivity.selectedDestination == 11) {
            startActivity(new Intent(this, StickersAndGifsActivity.class).putExtra("isGifs",true));
            Analytics.getInstance(this).logEvent("btn_mf_gifs");
        }
        else if (HomeActivity.selectedDestination == 12) {
            startActivity(new Intent(this, BirthdayDateSelectorActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_age_calculator");
        }
        else if (HomeActivity.selectedDestination == 13) {
            startActivity(new Intent(this, MusicsActivity.class));
            Analytics.getInstance(this).logEvent("btn_mf_birthday_music");
        }
    }

    /**
     * Billing callbacks from BaseActivity that this screen leaves empty.
     */
    @Override
    protected void onBillingReady() {

    }

    @Override
    protected void onPurchased(String str, AdError2 adError2) {

    }

    @Override
    protected void onOwnedSkuFound() {

    }

    // Shows an interstitial once the counter is full; otherwise counts up and opens the feature directly
    private void openNextScreen() {
        // onCreate sets the counter to 3, so the first tap here tries an interstitial. If the ad
        // is shown and isMoreIntAds is false, the counter drops to 2; the next tap raises it to 3
        // and opens the feature directly, and the tap after that tries an ad again. If
        // isMoreIntAds is true, the counter stays at 3, so every tap tries an ad.
        if (HomeActivity.adCounter == 3) {
            // The two views passed here are this layout's ad container and its black overlay; the
            // gated tiles pass null for both.
            if (AdManager.getInstance(this).showInterstitial(MoreFeatureActivity.this, this, findViewById(R.id.layoutAdsIntestitial), findViewById(R.id.viewBlack))) {
                if (((BirthMyApplication) getApplicationContext()).getUserSettings().isMoreIntAds()) {
                    HomeActivity.adCounter = 3;
                } else {
                    HomeActivity.adCounter = 2;
                }
            }
        } else {
            HomeActivity.adCounter++;
            onAdClosed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens a home screen, picked by the isNewHomeEnabled setting, and finishes
        // this one rather than popping the back stack.
        startActivity(new Intent(this, app.getUserSettings().isNewHomeEnabled() ? NewHomeActivity.class : HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_feature);
        Analytics.getInstance(this).logEvent("More_Feature_Screen");
        app = (BirthMyApplication) getApplicationContext();
        // Resets the shared counter on entry, so the first counter-based tap after opening this
        // screen tries an interstitial.
        HomeActivity.adCounter = 3;
        findViewById(R.id.imgBack).setOnClickListener(view -> onBackClick(view));
        adHelper = AdManager.getInstance(this);
        findViewById(R.id.imgSettings).setOnClickListener(view -> openSettings(view));
        findViewById(R.id.imgBirhdayFrames).setOnClickListener(view -> onBirthdayFramesClick(view));
        findViewById(R.id.imgQoutes).setOnClickListener(view -> onQuotesClick(view));
        findViewById(R.id.imgAgeCal).setOnClickListener(view -> onAgeCalculatorClick(view));
        findViewById(R.id.imgwishCard).setOnClickListener(view -> onWishingCardClick(view));
        findViewById(R.id.imgStickers).setOnClickListener(view -> onStickersClick(view));
        findViewById(R.id.imgGifs).setOnClickListener(view -> onGifsClick(view));
        findViewById(R.id.imgVideoMaker).setOnClickListener(view -> onVideoMakerClick(view));
        findViewById(R.id.imgCollages).setOnClickListener(view -> onCollagesClick(view));
        findViewById(R.id.imgMyCreation).setOnClickListener(view -> onMyCreationClick(view));
        findViewById(R.id.imgMusic).setOnClickListener(view -> onMusicClick(view));
        findViewById(R.id.imgPhotoOnCake).setOnClickListener(view -> onPhotoOnCakeClick(view));
        findViewById(R.id.imgNameOnCake).setOnClickListener(view -> onNameOnCakeClick(view));
        findViewById(R.id.imgReminder).setOnClickListener(view -> onReminderClick(view));
        loadAds();


    }

    private void loadAds() {
        // Loads a banner into the framelayoutAds container, also passing the bannerTop view.
        loadBannerAd(findViewById(R.id.framelayoutAds), findViewById(R.id.bannerTop));
    }
}
