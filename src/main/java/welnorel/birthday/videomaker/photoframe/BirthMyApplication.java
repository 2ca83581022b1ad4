/*
 * Process-wide application object. It sets the UI locale before any screen exists, installs
 * start-up services and a crash handler, and holds the state shared by the video screens: selected
 * images, theme, frame, slide timing and music choice. It also drives app-open ads: loadAppOpenAd
 * fetches one into appOpenAd, and onActivityResumed shows it when the current activity resumes
 * again, subject to adPaused, the ad-free flag and per-activity checks. getAppContext is set in
 * attachBaseContext and getInstance in onCreate; both return null before then.
 */
package welnorel.birthday.videomaker.photoframe;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.ads.RemoteConfigParams;

import app.imagefilter.FilterPreset;
import app.imagefilter.ImageData;
import app.imagefilter.ImageFile;

import app.transition.TransitionStyle;

import app.ui.LocaleContextWrapper;
import app.ui.PreferenceStore;

import birthday.util.CrashHandler;
import birthday.util.StringRes;
import birthday.util.VideoProgressListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BirthMyApplication extends Application implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set near the end of safedkOnCreate, so getInstance() returns null until then, unlike
     * getAppContext().
     */
    private static BirthMyApplication instance;
    public int maxCount = Integer.MAX_VALUE;
    /**
     * Public static defaults of 1080 by 720, shared by every caller and writable by any of them.
     */
    public static int screenWidth = (int) 1080;
    public static int screenHeight = (int) 720;
    public TransitionStyle currentTheme = TransitionStyle.Shine;
    /**
     * clearMemory empties this list in place, while clearSelectedItems swaps in a new one, so a
     * caller still holding the old list sees it emptied only in the first case.
     */
    public ArrayList<String> selectedItems = new ArrayList<>();
    public ArrayList<String> history = new ArrayList<>();
    private ImageFile themeConfig;
    /**
     * Non-null once safedkOnCreate has run, unless setUserSettings is later given null; the ad
     * dismissal callback dereferences it without a check.
     */
    private RemoteConfigParams userSettings;
    public  static boolean sIsAdShowing =false;
    /**
     * Stays at -1 until setSelectedIndex is called; clearMemory does not reset it.
     */
    private int selectedIndex = -1;
    /**
     * Final, so getQueue, setSelection, removeItem and clearMemory all act on this one list;
     * setSelection copies into it rather than keeping the caller's list.
     */
    private final ArrayList<ImageData> queue = new ArrayList<>();
    private float scaleFactor = 3f;
    public HashMap cache;
    /**
     * Holds this application from attachBaseContext onward; null before that.
     */
    private static Context appContext = null;
    /**
     * When false, showAppOpenAd skips the home activity, which it identifies by class name.
     */
    public boolean isHomeAdEnabled = false;
    public boolean isInitialized = false;
    private boolean isLoadingAd = false;

    /**
     * Called from loadAppOpenAd's callback: onAppOpenAdLoaded after appOpenAd is stored, or
     * onAdFailed on a load error. The listener is read when the result arrives, so the one set at
     * that moment is told, not the one set when loading began.
     */
    public interface AppOpenAdListener {
        void onAppOpenAdLoaded();

        void onAdFailed();
    }
    public interface AdCloseListener {
        void onClosed();
    }

    /**
     * While true, onActivityResumed never shows an ad and only records the activity.
     */
    private boolean adPaused = false;

    private VideoProgressListener adHelper;
    private AdCloseListener adCloseListener;

    public interface AdReadyListener {
        void onReady();
    }

    private AdReadyListener sessionTracker;

    public boolean isFirstLaunch = false;
    private AppOpenAdListener appOpenListener;
    private FilterPreset loadListener;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Written by the load callback or by setAppOpenAd; showAppOpenAd does nothing while it is
     * null.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * The last activity seen resuming, or the one given to setCurrentActivity; a repeat resume of
     * this same activity is what triggers an ad.
     */
    Activity currentActivity = null;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // Example: activity A resumes first, so it becomes currentActivity and no ad shows. When A
        // resumes again after the user returns from the background, it equals currentActivity, and
        // the ad is shown if adPaused is false. Opening activity B instead just makes B current.
        if (currentActivity == activity && !adPaused) {
            showAppOpenAd(activity);
        } else {
            currentActivity = activity;
        }
    }

    /**
     * Languages setLocale accepts when none is saved; the list is rebuilt on each call and
     * compared with Locale.getLanguage() by exact string.
     */
    private ArrayList<String> supportedLocales() {
        ArrayList<String> list = new ArrayList<>();
        list.add("ar");
        list.add("bn");
        list.add("en");
        list.add("de");
        list.add("es");
        list.add("fa");
        list.add("fil");
        list.add("fr");
        list.add("gu");
        list.add("hi");
        list.add("in-rID");
        list.add("in");
        list.add("ID");
        list.add("it");
        list.add("ja");
        list.add("ko");
        list.add("mr");
        list.add("ne");
        list.add("pt");
        list.add("ru");
        list.add("ta");
        list.add("th");
        list.add("tr");
        list.add("zh-rCN");
        list.add("zh-rTW");
        list.add("zh");
        return list;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void saveTheme(String theme) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // getSavedTheme returns the new value immediately.
        SharedPreferences.Editor themePreferences = getSharedPreferences("theme", MODE_PRIVATE).edit();
        themePreferences.putString("current_theme", theme);
        themePreferences.apply();
    }

    public String getSavedTheme() {
        // When nothing is saved, it falls back to the name of TransitionStyle.Shine, matching
        // currentTheme's starting value.
        return getSharedPreferences("theme", MODE_PRIVATE).getString("current_theme", TransitionStyle.Shine.toString());
    }

    public void setThemeConfig(ImageFile themeConfig) {
        // Any call, even with null, also clears isFirstLaunch.
        this.isFirstLaunch = false;
        this.themeConfig = themeConfig;

    }

    @Override
    protected void attachBaseContext(Context base) {
        // super must run first so that this has a base context before it is stored and handed to
        // PreferenceStore in setLocale.
        super.attachBaseContext(base);
        MultiDex.install(this);
        // From here getAppContext works, before onCreate sets instance.
        appContext = ( BirthMyApplication) this;
        setLocale();
        MultiDex.install(this);
    }

    private void setLocale() {
        PreferenceStore saveHelper = new PreferenceStore(this);
        // The stored text "null" means no language was chosen. Example: a saved "fr" gives
        // Locale("fr"). With nothing saved, a device language of "de" keeps the full device
        // locale, while "sw", absent from the list, falls back to English.
        if (!saveHelper.getLanguage().equals("null"))
            LocaleContextWrapper.defaultLocale = new Locale(saveHelper.getLanguage());
        else {
            if (supportedLocales().contains(Locale.getDefault().getLanguage()))
                LocaleContextWrapper.defaultLocale = Locale.getDefault();
            else LocaleContextWrapper.defaultLocale = new Locale("en");
        }
    }


    /*Will clear memory of app*/
    public void clearMemory() {
        // Emptied in place; processLimit, selectedIndex, scaleFactor, themeConfig and currentTheme
        // keep their values.
        selectedItems.clear();
        // The map is dropped rather than cleared, so later readers of cache must handle null.
        cache = null;
        // getQueue returns the queue field itself, so this empties the selection for every holder
        // of that list.
        getQueue().clear();
        // A new video starts with no frame or filter, the default seconds per slide and song.
        frame = -1;
        secondsPerSlide = 3f;
        isCustomMusic = false;
        loadListener = null;
        System.gc();
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lphototovideo/birthday/videomaker/photoframe/BirthMyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        safedkOnCreate(this);
    }

    // Actual onCreate work, run after the SafeDK hook above.
    public static void safedkOnCreate(BirthMyApplication app) {
        app.superOnCreate();
        // What the manifest's start-up provider does where no provider runs; a second call is a no-op.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
        // Starts from defaults and swaps in the stored settings only when the store returns some,
        // so userSettings is non-null after this step.
        app.userSettings = new RemoteConfigParams();
        PreferenceStore prefs = new PreferenceStore(app);
        if (prefs.getUserSettings() != null) {
            app.userSettings = prefs.getUserSettings();
        }

        // Published only after the settings are ready.
        instance = app;
        // Makes onActivityResumed run for every activity in the process, which is what shows
        // app-open ads.
        app.registerActivityLifecycleCallbacks(app);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(app);
        // Replaces the default handler for uncaught exceptions on any thread that has no handler
        // of its own.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(app));
    }

    /**
     * Lets the static safedkOnCreate reach Application.onCreate, since super can only be used
     * inside an instance method.
     */
    private void superOnCreate() {
        super.onCreate();
    }


    public void setUserSettings(RemoteConfigParams userSettings) {
        this.userSettings = userSettings;
    }
    public RemoteConfigParams getUserSettings() {
        return userSettings;
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        // On recent Android releases, getRunningServices returns only the caller's own services to
        // ordinary apps. Matching is by fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public void setAppOpenAd(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }

    public AppOpenAd getAppOpenAd() {
        return appOpenAd;
    }
    public static Context getAppContext() {
        return BirthMyApplication.appContext;
    }
    public static BirthMyApplication getInstance(){return  instance;}
    public void loadAppOpenAd() {
        PreferenceStore prefs = new PreferenceStore(getApplicationContext());
        // Ad-free users get neither SDK initialisation nor a load request.
        if (prefs.isAdFree()) {
            return;
        }

        Log.d("TAG_details", "onCreate: App request");
        // This runs on every call, its completion handler does nothing, and the load below is sent
        // without waiting for it.
        MobileAds.initialize(
                this,
                initializationStatus -> onAdsInitialized(initializationStatus));

        Log.e("TAG", "initAppOpenAds: ");
        // Each call replaces this field with a new callback.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.e("TAG", "onAppOpenAdLoaded: ");
                        BirthMyApplication.this.appOpenAd = ad;
                        if (getAppOpenListener() != null)
                            getAppOpenListener().onAppOpenAdLoaded();
                    }


                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("TAG", "onAppOpenAdFailedToLoad: " + loadAdError.getMessage());
                        if (getAppOpenListener() != null)
                            getAppOpenListener().onAdFailed();
                    }
                };

        // Requests a portrait app-open ad for the unit id in the app_open_ad_id string resource.
        AppOpenAd.load(
                BirthMyApplication.getAppContext(),
                getString(StringRes.app_open_ad_id),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback);
    }

    private void showAppOpenAd(Activity currentActivity) {

        Log.d("TAG_S", "showAppOpenAds: " + currentActivity.getClass().getName());

        PreferenceStore prefs = new PreferenceStore(this);
        boolean isAppOpenAdToShow = true;

        // Each of these checks can only turn showing off: the ad activity itself or a splash
        // activity by class name, the home activity unless isHomeAdEnabled, and the ad-free flag.
        if (currentActivity.getClass().getName().equals("com.google.android.gms.ads.AdActivity")
                || currentActivity.getClass().getName().equals("com.lorneto.photoframes.activities.SplashActivity"))
            isAppOpenAdToShow = false;
        if ((!isHomeAdEnabled) && (currentActivity.getClass().getName().equals("com.lorneto.photoframes.activities.HomeActivity")))
            isAppOpenAdToShow = false;
        if(prefs.isAdFree())
            isAppOpenAdToShow = false;

         if (isAppOpenAdToShow) {

          Log.d("TAG_S", "showAppOpenAds: MYAPP ");
          if (getAppOpenAd() != null) {
              // The callback is attached before show so that dismissal is caught; on dismissal a
              // new ad is loaded only when the settings' isSoundEnabled() returns true.
              getAppOpenAd().setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      super.onAdDismissedFullScreenContent();
                      if (getUserSettings().isSoundEnabled())
                          BirthMyApplication.this.loadAppOpenAd();
                  }

                  @Override
                  public void onAdShowedFullScreenContent() {
                      super.onAdShowedFullScreenContent();
                  }
              });
              getAppOpenAd().show(currentActivity);

          }

        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ImageFile getThemeConfig() {
        return themeConfig;
    }

    public void setLoadListener(FilterPreset loadListener) {
        this.loadListener = loadListener;
    }

    public FilterPreset getLoadListener() {
        return loadListener;
    }

    public void setAdPaused(boolean adPaused) {
        this.adPaused = adPaused;
    }

    public boolean isAdPaused() {
        return adPaused;
    }

    public void setAppOpenListener(AppOpenAdListener appOpenListener) {
        this.appOpenListener = appOpenListener;
    }

    public AppOpenAdListener getAppOpenListener() {
        return appOpenListener;
    }

    public void setAdHelper(VideoProgressListener adHelper) {
        this.adHelper = adHelper;
    }

    public void setSessionTracker(AdReadyListener sessionTracker) {
        this.sessionTracker = sessionTracker;
    }

    public VideoProgressListener getAdHelper() {
        return adHelper;
    }

    public AdReadyListener getSessionTracker() {
        return sessionTracker;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public ArrayList<ImageData> getQueue() {
        return queue;
    }

    public void setAdCloseListener(AdCloseListener adCloseListener) {
        this.adCloseListener = adCloseListener;
    }

    public AdCloseListener getAdCloseListener() {
        return adCloseListener;
    }

    public void clearSelectedItems() {
        // Replaces the list instead of clearing it; see selectedItems.
        this.selectedItems = new ArrayList<>();
    }

    public void removeItem(final int insertPosition) {
        // Only the upper bound is checked: an index at or past the end does nothing, while a
        // negative one makes ArrayList.remove throw. Example: with 3 items, removeItem(3) is
        // ignored, and removeItem(1) removes the second item and decrements its imageCount.
        if (insertPosition < queue.size()) {
            ImageData imageFile = queue.remove(insertPosition);
            imageFile.imageCount--;
        }
    }

    private static void onAdsInitialized(InitializationStatus initializationStatus) {

    }

    /** Set once the user has chosen the video's music, so the preview keeps it. */
    public boolean isCustomMusic = false;
    /** Lowest slide position changed since the frames were made; MAX_VALUE when none. */
    public int processLimit = Integer.MAX_VALUE;
    private float secondsPerSlide = 3f;
    /** The overlay frame drawable of the video, -1 for none. */
    private int frame = -1;

    public void setSecondsPerSlide(float secondsPerSlide) {
        this.secondsPerSlide = secondsPerSlide;
    }

    public float getSecondsPerSlide() {
        return secondsPerSlide;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getFrame() {
        return frame;
    }

    public int getImageCount() {
        // Counts the entries in queue; no item's imageCount field is read.
        return queue.size();
    }

    /** Replaces the selected images; null leaves none selected. */
    public void setSelection(ArrayList<ImageData> selection) {
        // The queue is cleared before copying, so passing getQueue() itself leaves the queue
        // empty.
        queue.clear();
        if (selection != null) {
            queue.addAll(selection);
        }
    }

    /** True while the video screens edit an existing slideshow; the home screens clear it. */
    public static boolean isEditing = false;

    public void setCurrentActivity(Activity currentActivity) {
        // An activity set here counts as already seen, so its next resume may show an ad.
        this.currentActivity = currentActivity;
    }

    /** Gives the text that the transition names end with. */
    public interface SuffixProvider {
        String getSuffix();
    }

    private SuffixProvider suffixProvider;

    public SuffixProvider getSuffixProvider() {
        return suffixProvider;
    }
}
