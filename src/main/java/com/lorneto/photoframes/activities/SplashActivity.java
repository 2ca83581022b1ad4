/*
 * Runs the launch screen. It starts remote-config loading and billing setup, and seeds the cake
 * templates once on a background thread. When the device is online and not premium, it asks for
 * privacy consent before loading an app-open ad. A Handler timer (8 s by default, 4 s when offline
 * or premium) races the ad-load callbacks, and the winner either shows the ad, reveals the Start
 * button or moves on. Each route to another screen goes through openNextScreen, which finishes the
 * activity. The loaded ad and user settings are shared through BirthMyApplication, and several
 * static flags outlive a single splash.
 */
package com.lorneto.photoframes.activities;

import app.premium.BasePremiumActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.ads.AdManager;
import app.ads.RemoteConfigParams;

import analytics.Analytics;

import billing.AdError2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.happybirthdayvideomaker.birthday.video.maker.slideshow.music.R;
import com.safedk.android.utils.Logger;

import app.birthday.dao.BirthdayDao;

import model.Cake;
import model.FontStyle;
import model.Stroke;
import model.TextLayer;

import welnorel.birthday.videomaker.photoframe.BirthMyApplication;
import welnorel.birthday.videomaker.photoframe.activities.PurchasedActivity;
import welnorel.birthday.videomaker.photoframe.db_opration.BirthdayDatabase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import com.google.firebase.FirebaseApp;

import app.ui.ApiConfig;
import app.ui.AppConfig;
import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BasePremiumActivity implements AdManager.AdCallback {

    /**
     * Time before onSplashTimeout runs. Because it is static, once scheduleNextStep lowers it to
     * 4000 it stays 4000 for any later splash in the same process.
     */
    private static long splashDelayMs = 8000L;

    /**
     * Static, so the purchase screen is offered at most once per process. openNextScreen sets it
     * the first time it routes there.
     */
    private static boolean purchaseScreenShown = false;
    private BirthMyApplication app;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Copy of the loaded ad. The copy held by BirthMyApplication is the one displayAppOpenAd
     * actually shows and clears.
     */
    private AppOpenAd appOpenAd = null;
    LottieAnimationView splashAnimation;
    /**
     * Created in scheduleNextStep and holds the pending onSplashTimeout. The ad callbacks and
     * onBackPressed clear it so the timeout cannot also fire.
     */
    private Handler delayHandler;

    /**
     * Set once the timer fires. After that, a late-loading ad is only stored and is not shown
     * until the Start button is tapped.
     */
    public static boolean isSplashTimeUp = false;
    /**
     * Assigned in requestConsent and read by the consent callbacks to check the form's
     * availability and status.
     */
    private ConsentInformation consentInfo;

    /**
     * Does nothing when ads were removed by purchase. Otherwise it initialises Mobile Ads and
     * loads asynchronously, and the outcome is handled by the callbacks below.
     */
    private void loadAppOpenAd() {
        if (new PreferenceStore(getApplicationContext()).isAdsRemoved()) return;
        MobileAds.initialize(this);
        Log.e("TAG", "initAppOpenAds: ");
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd myAd) {
                Log.e("TAG_", "onAppOpenAdLoaded: ");
                appOpenAd = myAd;
                app.setAppOpenAd(appOpenAd);
                // An ad that arrives before the timeout cancels the timer and shows at once. One
                // that arrives after is only kept for the Start button.
                if (delayHandler != null && !isSplashTimeUp) {
                    delayHandler.removeCallbacksAndMessages(null);
                    displayAppOpenAd();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("TAG", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
                // On failure the timer is cancelled and the user must tap Start, which then calls
                // onAdClosed because no ad is stored.
                if (delayHandler != null) {
                    delayHandler.removeCallbacksAndMessages(null);
                    findViewById(R.id.btnStart).setVisibility(View.VISIBLE);
                }
            }
        };
        // The ad unit id comes from a string resource, and the request carries no extra targeting.
        AppOpenAd.load(this, getString(R.string.admob_app_open_ads), new AdRequest.Builder().build()
                , loadCallback);
    }

    private void displayAppOpenAd() {
        // A splash the user has left with Back shows no ad and so opens no next screen.
        if (isFinishing()) return;
        if (app.getAppOpenAd() != null) {

            // The ad frame is hidden before showing so it is not visible behind or after the
            // full-screen ad.
            findViewById(R.id.framelayoutAds).setVisibility(View.INVISIBLE);
            app.getAppOpenAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    Log.d("TAG_show", "onAdDismissedFullScreenContent: ");


                    openNextScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // The stored ad is dropped once shown, so the Start button cannot show it a
                    // second time. The blank view covers the splash while the ad is up.
                    app.setAppOpenAd(null);
                    findViewById(R.id.viewBlank).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // An ad that cannot show is not kept, and the user goes on as after a dismissal.
                    app.setAppOpenAd(null);
                    openNextScreen();
                }
            });
            // Without an ad, control stays on this screen until the user taps Start.
            app.getAppOpenAd().show(SplashActivity.this);
        } else {
            findViewById(R.id.btnStart).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the fetch chain and its listener run asynchronously, so the splash does not wait for
     * them. Any exception during setup is swallowed and the splash goes on with previously saved
     * values.
     */
    private void initRemoteConfig() {
        try {
            FirebaseApp.initializeApp(SplashActivity.this);

            remoteConfig = FirebaseRemoteConfig.getInstance();

            FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();

            Log.d("TAG_info", "firebaseRemoteConfig...1");

            // The settings builder is left at its defaults, so fetch intervals are whatever the
            // library uses unless given per call.
            remoteConfig.setConfigSettingsAsync(configSettings.build());

            // Asks for values with a one-hour cache expiry. Its result is only logged and not
            // applied here.
            remoteConfig.fetch(3600L).addOnCompleteListener(task -> {
                Log.d("TAG_info", "firebaseRemoteConfig...3");
            });

            PreferenceStore preferenceStore = new PreferenceStore(this);

            // The listener is bound to this activity, so the Tasks API drops it if the activity
            // stops before the fetch completes.
            remoteConfig.fetchAndActivate().addOnCompleteListener(SplashActivity.this, task -> {
                Log.d("TAG_info", "firebaseRemoteConfig...2");
                if (task.isSuccessful()) {
                    boolean update = task.getResult();

                    try {
                        final RemoteConfigParams remoteConfigParam = new RemoteConfigParams();
                        // Eleven boolean flags are copied into RemoteConfigParams. A key with no
                        // fetched or default value reads as false.
                        remoteConfigParam.setBannerOrNativeOnHome(remoteConfig.getBoolean("bannerOrNativeOnHome"));
                        remoteConfigParam.setInterstitialFirstClickOnHome(remoteConfig.getBoolean("interstitialFirstClickOnHome"));
                        remoteConfigParam.setAppOpenInResume(remoteConfig.getBoolean("appOpenInResume"));
                        remoteConfigParam.setNativeOnDialog(remoteConfig.getBoolean("nativeOnDialog"));
                        remoteConfigParam.setMoreIntAds(remoteConfig.getBoolean("moreIntAds"));
                        remoteConfigParam.setNativeOrBanner(remoteConfig.getBoolean("nativeOrBanner"));
                        remoteConfigParam.setBannerTop(remoteConfig.getBoolean("bannerTop"));
                        remoteConfigParam.setNewHome(remoteConfig.getBoolean("isNewHome"));
                        remoteConfigParam.setInterstitialOnHome(remoteConfig.getBoolean("interstitialOnHome"));
                        remoteConfigParam.setNativeOnNewHomeScreenTop(remoteConfig.getBoolean("nativeOnNewHomeScreenTop"));
                        remoteConfigParam.setNativeOnNewHomeScreenBottom(remoteConfig.getBoolean("nativeOnNewHomeScreenBottom"));

                        // The params are persisted first so later launches can use them. The live
                        // application copy is replaced only when the store already held user
                        // settings.
                        preferenceStore.saveRemoteConfig(this, remoteConfigParam);
                        if (preferenceStore.getUserSettings() != null) {

                            ((BirthMyApplication) getApplicationContext()).setUserSettings(remoteConfigParam);
                        }

                        // An empty baseURL keeps the current ApiConfig.BDAY_VIDEO_URL. Only a non-empty
                        // value replaces it.
                        if (!remoteConfig.getString("baseURL").equals("")) {
                            ApiConfig.BDAY_VIDEO_URL = remoteConfig.getString("baseURL");
                        }

                    } catch (Exception e) {

                    }

                }
            });

        } catch (Exception e) {

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping happens before the base context is attached, so every resource this activity
        // loads resolves in the default locale.
        super.attachBaseContext(LocaleContextWrapper.wrapWithLocale(newBase, LocaleContextWrapper.defaultLocale));
    }

    @Override
    public void finish() {
        super.finish();
        // Clears the application's current-activity pointer after finishing, so nothing keeps
        // referring to this splash.
        app.setCurrentActivity(null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels the pending timeout so that leaving with Back does not later show an ad or open
        // a home screen.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Analytics.getInstance(this).logEvent("SplashScreenStart");
        // The application object must be set here because the ad, consent and navigation code all
        // read it.
        app = (BirthMyApplication) getApplicationContext();
        splashAnimation = findViewById(R.id.ltaGif);
        findViewById(R.id.btnStart).setOnClickListener(this::onStartButtonClick);
        // App settings are set up before any isPremium call below, which depends on them.
        AppSettings.setup(this, 4);

        // Remote config, billing and template seeding all start without waiting for each other or
        // for consent.
        initRemoteConfig();
        initBillingInBackground();
        // Seeding runs on its own thread so the database work stays off the UI thread.
        new Thread(this::seedCakeTemplates).start();

        if (AdManager.isNetworkAvailable(this) && !AppSettings.isPremium()) {
            // Consent is requested only when online and not premium. Every consent outcome leads
            // to scheduleNextStep, except a dismissed form whose status is not OBTAINED, which
            // shows the Start button.
            new Thread(this::requestConsent).start();
        } else {
            scheduleNextStep();
        }

        // The night mode is applied after the flow has started, using the stored theme setting.
        AppConfig.applyNightMode(getDelegate(), AppSettings.getThemeMode());
    }

    /**
     * Entry point of the timed phase, reached from onCreate or from any consent outcome except a
     * declined form.
     */
    private void scheduleNextStep() {
        if (AdManager.isNetworkAvailable(this) && !AppSettings.isPremium()) {
            loadAppOpenAd();
            // The animation starts 50 ms after the ad load begins. Offline or premium, it plays at
            // once with the shorter 4000 ms delay.
            new Handler().postDelayed(this::playAnimation, 50);
        } else {
            splashDelayMs = 4000L;
            splashAnimation.playAnimation();
        }
        // A fresh Handler is created on each call and replaces any earlier reference held in
        // delayHandler.
        delayHandler = new Handler();
        delayHandler.postDelayed(this::onSplashTimeout, splashDelayMs);
    }

    private void playAnimation() {
        splashAnimation.playAnimation();
    }

    /**
     * Runs on the thread started in onCreate. The under-age tag is false in every request.
     */
    private void requestConsent() {

        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInfo = UserMessagingPlatform.getConsentInformation(this);
        consentInfo.requestConsentInfoUpdate(this, params, this::onConsentInfoReady, this::onConsentInfoFailed);
    }

    /**
     * If a form can be shown, that fact is recorded in app settings and the form is loaded.
     * Otherwise the splash goes straight on.
     */
    private void onConsentInfoReady() {
        boolean formAvailable = consentInfo.isConsentFormAvailable();
        if (formAvailable) {

            AppSettings.setConsentFormAvailable(true);

            loadConsentForm();
        } else {

            scheduleNextStep();
        }
    }

    /**
     * A failed consent update does not block the user, and the splash continues as if no form were
     * needed.
     */
    private void onConsentInfoFailed(FormError formError) {
        scheduleNextStep();
    }

    /**
     * With an ad allowed, displayAppOpenAd either shows the stored ad or reveals Start. Offline or
     * premium, it goes straight to the next screen.
     */
    private void onSplashTimeout() {
        isSplashTimeUp = true;
        if (AdManager.isNetworkAvailable(this) && !AppSettings.isPremium()) {
            displayAppOpenAd();
        } else {
            openNextScreen();
        }
    }

    /**
     * The form loads asynchronously, and its result arrives in onConsentFormLoaded or
     * onConsentFormLoadFailed.
     */
    private void loadConsentForm() {
        UserMessagingPlatform.loadConsentForm(this, this::onConsentFormLoaded, this::onConsentFormLoadFailed);
    }

    private void onConsentFormDismissed(FormError formError) {
        // The splash flow continues from here only when consent was obtained. Otherwise no ad is
        // asked for, and the Start button leads on.
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {

            scheduleNextStep();
        } else {
            findViewById(R.id.btnStart).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A form that fails to load is treated like no form, and the splash continues.
     */
    private void onConsentFormLoadFailed(FormError error) {
        scheduleNextStep();
    }

    /**
     * The form is shown only while consent is REQUIRED. Any other status means no prompt, and the
     * timed phase starts.
     */
    private void onConsentFormLoaded(ConsentForm consentForm) {
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            consentForm.show(this, this::onConsentFormDismissed);
        } else {
            scheduleNextStep();
        }
    }

    /**
     * Purchase results are ignored on this screen.
     */
    @Override
    protected void onPurchased(String productId, AdError2 error) {
    }

    /**
     * Finding an owned product changes nothing on the splash itself.
     */
    @Override
    protected void onOwnedSkuFound() {
    }

    /**
     * Billing readiness needs no action here, because billing is started from onCreate and its
     * results are read elsewhere.
     */
    @Override
    protected void onBillingReady() {
    }

    /**
     * A stored ad is shown first and the next screen opens when it is dismissed. With no ad, it
     * moves on directly.
     */
    private void onStartButtonClick(View v) {
        if (app.getAppOpenAd() != null) {
            displayAppOpenAd();

        } else {
            onAdClosed();

        }
        Analytics.getInstance(this).logEvent("splash_start_button");
    }

    /**
     * The home screen is chosen from the user settings flag, for example the new home when
     * isNewHomeEnabled is true.
     */
    private void openNextScreen() {
        Intent intent;
        if (app.getUserSettings().isNewHomeEnabled()) {
            intent = new Intent(this, NewHomeActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }

        // The home intent is used when offline, when premium or when the purchase screen was
        // already offered. Otherwise it is replaced, so that launch goes to the purchase screen
        // instead of home.
        if (!AdManager.isNetworkAvailable(this) || AppSettings.isPremium() || purchaseScreenShown) {
            safeStartActivity(this, intent);
        } else {
            // The isP extra set to true is passed to the purchase screen.
            intent = new Intent(this, PurchasedActivity.class).putExtra("isP", true);
            purchaseScreenShown = true;
            safeStartActivity(this, intent);
        }
        // These steps run whichever screen was started, and they prepare ads for the next screens
        // according to the saved flags.
        if (app.getUserSettings().isAppOpenInResume()) {
            app.loadAppOpenAd();

        }
        if (app.getUserSettings().isInterstitialFirstClickOnHome()) {
            // Sets the home screen's static ad counter to 2 when the first-click interstitial flag
            // is on.
            HomeActivity.adCounter = 2;
        }
        if (((BirthMyApplication) getApplicationContext()).getUserSettings().isInterstitialOnHome()) {
            AdManager.getInstance(this).loadInterstitialAd();
        }
        // Finishing removes the splash from the back stack and, through finish above, clears the
        // application's current activity.
        finish();
    }

    /**
     * Static helper that any Context can use. It logs the call, then starts the activity unless
     * the intent is null.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * AdManager's ad-closed callback and the Start button without an ad both lead to the next
     * screen.
     */
    @Override
    public void onAdClosed() {
        openNextScreen();
    }

    /**
     * Fills the template tables with the built-in cake templates on first run,
     * when no cake is stored yet.
     */
    private void seedCakeTemplates() {
        // The DAO comes from the shared database instance, and this method runs on the background
        // thread started in onCreate.
        BirthdayDao dao = BirthdayDatabase.getInstance(this).getBirthdayDao();
        // An empty cake table is the only trigger, so templates are inserted once and not
        // duplicated on later launches.
        if (dao.countCakes() == 0) {

            // Template A (Cake 0)
            dao.insertCake(new Cake(0, "file:///android_asset/thumb_text_on_cakes/nameoncake_13.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_21.webp"));
            // Every row in a template passes the same leading id as its Cake row, which groups the
            // rows under that cake.
            dao.insertTextSpace(new TextLayer(0, 0, "Happy", 0.55F, 0.4F, 25.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(0, 0, "Birthday", 0.55F, 0.54F, 25.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(0, 0, "Sophia", 0.55F, 0.68F, 25.0F, 0.0F, 0.5F));
            dao.insertText(new FontStyle(0, "thunder_demo.otf", "#FFFDD0", -1));
            dao.insertStroke(new Stroke(0, "#602C00", 20.0F, "#8E8E8E", 0.0F, 5.0F, 0.0F, 5.0F, -1));
            dao.insertStroke(new Stroke(0, "#9A5A09", 6.0F, "#8E8E8E", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(0, "#D4772B", 3.0F, "#8E8E8E", 0.0F, 1.0F, 0.0F, 3.0F, -1));

            // Template B (Cake 1)
            dao.insertCake(new Cake(1, "file:///android_asset/text_on _cake/nameoncake_9.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_11.webp"));
            // Each of the ten templates, with ids 0 to 9, gets one font row, three text layers and
            // one to three stroke rows.
            dao.insertText(new FontStyle(1, "lucy_the_cat.otf", "#C22B51", -1));
            dao.insertTextSpace(new TextLayer(1, 1, "Happy", 0.42F, 0.6F, 25.0F, 0.3F, 0.5F));
            dao.insertTextSpace(new TextLayer(1, 1, "Birthday", 0.6F, 0.66F, 25.0F, 0.3F, 0.5F));
            dao.insertTextSpace(new TextLayer(1, 1, "Sam", 0.66F, 0.75F, 25.0F, 0.3F, 0.5F));
            dao.insertStroke(new Stroke(1, "#6C6C6C", 2.0F, "#6C6C6C", 5.0F, 5.0F, 0.0F, 5.0F, -1));

            // Template C (Cake 2)
            dao.insertCake(new Cake(2, "file:///android_asset/text_on _cake/nameoncake_4.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_1.webp"));
            dao.insertText(new FontStyle(2, "scriptbl.TTF", "#372B24", -1));
            dao.insertTextSpace(new TextLayer(2, 2, "Happy", 0.56F, 0.36F, 35.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(2, 2, "Birthday", 0.58F, 0.52F, 35.0F, 0.0F, 0.52F));
            dao.insertTextSpace(new TextLayer(2, 2, "Najam", 0.58F, 0.64F, 35.0F, 0.0F, 0.52F));
            dao.insertStroke(new Stroke(2, "#372B24", 3.0F, "#7A4D2E", 10.0F, 10.0F, 7.0F, 7.0F, -1));

            // Template D (Cake 3)
            dao.insertCake(new Cake(3, "file:///android_asset/text_on _cake/nameoncake_6.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_2.webp"));
            dao.insertText(new FontStyle(3, "scripto_2rov2.ttf", "#FDFEFF", -1));
            dao.insertTextSpace(new TextLayer(3, 3, "Happy", 0.7F, 0.295F, 27.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(3, 3, "Birthday", 0.62F, 0.44F, 30.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(3, 3, "John", 0.581F, 0.54F, 28.0F, 0.0F, 0.5F));
            dao.insertStroke(new Stroke(3, "#C74142", 8.0F, "#F86055", 8.0F, 5.0F, 0.0F, 5.0F, -1));

            // Template E (Cake 4)
            dao.insertCake(new Cake(4, "file:///android_asset/text_on _cake/nameoncake_12.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_14.webp"));
            dao.insertText(new FontStyle(4, "action_main_bold.ttf", "#f5971f", -1));
            dao.insertTextSpace(new TextLayer(4, 4, "Happy", 0.55F, 0.28F, 30.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(4, 4, "Birthday", 0.55F, 0.43F, 30.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(4, 4, "James", 0.55F, 0.58F, 30.0F, 0.0F, 0.5F));
            dao.insertStroke(new Stroke(4, "#FFFFFF", 7.0F, "#393939", 2.0F, 2.0F, 2.0F, 2.0F, -1));
            dao.insertStroke(new Stroke(4, "#da9934", 6.0F, "#da9934", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(4, "#99342D", 5.0F, "#99342D", 0.0F, 0.0F, 0.0F, 0.0F, -1));

            // Template F (Cake 5)
            dao.insertCake(new Cake(5, "file:///android_asset/text_on _cake/nameoncake_10.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_12.webp"));
            dao.insertText(new FontStyle(5, "action_main_bold.ttf", "#f2b061", -1));
            dao.insertTextSpace(new TextLayer(5, 5, "Happy", 0.55F, 0.34F, 30.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(5, 5, "Birthday", 0.54F, 0.47F, 30.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(5, 5, "Emily", 0.53F, 0.61F, 30.0F, 0.0F, 0.5F));
            dao.insertStroke(new Stroke(5, "#FFFFFF", 13.5F, "#FFFFFF", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(5, "#c0610d", 12.0F, "#75626a", 3.0F, 2.0F, 0.0F, 2.0F, -1));

            // Template G (Cake 6)
            dao.insertCake(new Cake(6, "file:///android_asset/text_on _cake/nameoncake_11.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_13.webp"));
            dao.insertText(new FontStyle(6, "glimmer_of_light.otf", "#e4cc5e", -1));
            dao.insertTextSpace(new TextLayer(6, 6, "Happy", 0.55F, 0.32F, 22.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(6, 6, "Birthday", 0.54F, 0.41F, 22.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(6, 6, "Jisa", 0.53F, 0.51F, 22.0F, 0.0F, 0.5F));
            dao.insertStroke(new Stroke(6, "#f5c337", 8.0F, "#c9c9c9", 2.0F, 2.0F, 2.0F, 2.0F, -1));
            dao.insertStroke(new Stroke(6, "#b7933d", 7.0F, "#c9c9c9", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(6, "#896022", 6.0F, "#c9c9c9", 0.0F, 0.0F, 0.0F, 0.0F, -1));

            // Template H (Cake 7)
            dao.insertCake(new Cake(7, "file:///android_asset/thumb_text_on_cakes/nameoncake_14.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_22.webp"));
            // From here on the text layers are inserted before the font row. Only the order of
            // inserts differs, and the rows still share the cake's id.
            dao.insertTextSpace(new TextLayer(7, 7, "Happy", 0.58F, 0.45F, 22.0F, 0.1F, 0.5F));
            dao.insertTextSpace(new TextLayer(7, 7, "Birthday", 0.58F, 0.57F, 22.0F, 0.1F, 0.5F));
            dao.insertTextSpace(new TextLayer(7, 7, "Romilly", 0.55F, 0.68F, 22.0F, 0.1F, 0.5F));
            dao.insertText(new FontStyle(7, "thunder_demo.otf", "#FFFDD0", -1));
            dao.insertStroke(new Stroke(7, "#3e2c00", 20.0F, "#8E8E8E", 0.0F, 5.0F, 0.0F, 5.0F, -1));
            dao.insertStroke(new Stroke(7, "#9A5A09", 6.0F, "#8E8E8E", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(7, "#D4772B", 3.0F, "#8E8E8E", 0.0F, 1.0F, 0.0F, 3.0F, -1));

            // Template I (Cake 8)
            dao.insertCake(new Cake(8, "file:///android_asset/thumb_text_on_cakes/nameoncake_15.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_15.webp"));
            dao.insertTextSpace(new TextLayer(8, 8, "Happy", 0.58F, 0.24F, 27.0F, 0.1F, 0.5F));
            dao.insertTextSpace(new TextLayer(8, 8, "Birthday", 0.58F, 0.39F, 27.0F, 0.1F, 0.5F));
            dao.insertTextSpace(new TextLayer(8, 8, "Lorcan", 0.55F, 0.53F, 27.0F, 0.1F, 0.5F));
            dao.insertText(new FontStyle(8, "lucy_the_cat.otf", "#edb82e", -1));
            dao.insertStroke(new Stroke(8, "#ffffff", 23.0F, "#727272", 0.0F, 5.0F, 0.0F, 5.0F, -1));
            dao.insertStroke(new Stroke(8, "#e2bc7b", 15.0F, "#8E8E8E", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(8, "#883e0c", 10.0F, "#8E8E8E", 0.0F, 1.0F, 0.0F, 3.0F, -1));

            // Template J (Cake 9)
            dao.insertCake(new Cake(9, "file:///android_asset/text_on _cake/nameoncake_16.webp",
                    "file:///android_asset/thumb_text_on_cakes/thumb_16.webp"));
            dao.insertTextSpace(new TextLayer(9, 9, "Happy", 0.54F, 0.25F, 27.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(9, 9, "Birthday", 0.51F, 0.4F, 27.0F, 0.0F, 0.5F));
            dao.insertTextSpace(new TextLayer(9, 9, "Julia", 0.53F, 0.54F, 27.0F, 0.0F, 0.5F));
            dao.insertText(new FontStyle(9, "brusher.ttf", "#aaff73", -1));
            // Template J is the last one inserted, so once this insert completes the cake count is
            // ten.
            dao.insertStroke(new Stroke(9, "#bfc936", 15.0F, "#8e8e8e", 0.0F, 2.0F, 0.0F, 2.0F, -1));
            dao.insertStroke(new Stroke(9, "#009245", 8.0F, "#8E8E8E", 0.0F, 0.0F, 0.0F, 0.0F, -1));
            dao.insertStroke(new Stroke(9, "#6cd844", 5.0F, "#8e8e8e", 0.0F, 0.0F, 0.0F, 0.0F, -1));

        }
    }
}
