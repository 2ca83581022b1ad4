/*
 * Plain mutable holder of app settings and ad-placement flags, with no logic beyond storing and
 * returning booleans. Nothing is persisted or synchronized, so values last only as long as the
 * instance, and readers see whatever the last setter wrote. The flags fall into two groups:
 * feature settings with explicit defaults, and remote-config flags that start false.
 */
package app.ads;

public class RemoteConfigParams {
    /**
     * Defaults: sound, vibration, notifications, trial, watermark, auto save, slow motion and
     * sharing start true. Rating, premium and debug start false.
     */
    private boolean soundEnabled = true;
    private boolean ratingDone = false;
    private boolean vibrationEnabled = true;
    private boolean premiumUser = false;
    private boolean notificationsEnabled = true;
    /**
     * Stored as active but read as expired through isTrialExpired. With the default of true, a
     * fresh instance reports the trial as not expired.
     */
    private boolean trialActive = true;
    private boolean watermarkEnabled = true;
    private boolean debugMode = false;
    private boolean autoSave = true;
    private boolean slowMotion = true;
    private boolean shareEnabled = true;

    // Remote config flags (SplashActivity sets them from the remote keys of the same names).
    private boolean bannerOrNativeOnHome;
    /**
     * With no initializer, these take Java's default of false. Each placement therefore stays off
     * until its setter is called with true.
     */
    private boolean interstitialFirstClickOnHome;
    private boolean appOpenInResume;
    private boolean nativeOnDialog;
    private boolean moreIntAds;
    private boolean nativeOrBanner;
    private boolean bannerTop;
    private boolean newHome;
    private boolean interstitialOnHome;
    private boolean nativeOnNewHomeScreenTop;
    private boolean nativeOnNewHomeScreenBottom;

    public boolean isBannerOrNativeOnHome() { return bannerOrNativeOnHome; }
    public boolean isInterstitialFirstClickOnHome() { return interstitialFirstClickOnHome; }
    public boolean isAppOpenInResume() { return appOpenInResume; }
    public boolean isNativeOnDialog() { return nativeOnDialog; }
    public boolean isMoreIntAds() { return moreIntAds; }
    public boolean isNativeOrBanner() { return nativeOrBanner; }
    /**
     * The getter's name differs from its field and setter. It reads newHome, which setNewHome
     * writes.
     */
    public boolean isNewHomeEnabled() { return newHome; }
    public boolean isInterstitialOnHome() { return interstitialOnHome; }

    public void setBannerOrNativeOnHome(boolean bannerOrNativeOnHome) { this.bannerOrNativeOnHome = bannerOrNativeOnHome; }
    public void setInterstitialFirstClickOnHome(boolean interstitialFirstClickOnHome) { this.interstitialFirstClickOnHome = interstitialFirstClickOnHome; }
    public void setAppOpenInResume(boolean appOpenInResume) { this.appOpenInResume = appOpenInResume; }
    public void setNativeOnDialog(boolean nativeOnDialog) { this.nativeOnDialog = nativeOnDialog; }
    public void setMoreIntAds(boolean moreIntAds) { this.moreIntAds = moreIntAds; }
    public void setNativeOrBanner(boolean nativeOrBanner) { this.nativeOrBanner = nativeOrBanner; }
    public void setBannerTop(boolean bannerTop) { this.bannerTop = bannerTop; }
    public void setNewHome(boolean newHome) { this.newHome = newHome; }
    public void setInterstitialOnHome(boolean interstitialOnHome) { this.interstitialOnHome = interstitialOnHome; }
    public void setNativeOnNewHomeScreenTop(boolean nativeOnNewHomeScreenTop) { this.nativeOnNewHomeScreenTop = nativeOnNewHomeScreenTop; }
    public void setNativeOnNewHomeScreenBottom(boolean nativeOnNewHomeScreenBottom) { this.nativeOnNewHomeScreenBottom = nativeOnNewHomeScreenBottom; }

    // Getters
    public boolean isSoundEnabled() { return soundEnabled; }
    public boolean isWatermarkEnabled() { return watermarkEnabled; }
    public boolean isNotificationsEnabled() { return notificationsEnabled; }
    public boolean isRatingDone() { return ratingDone; }
    /**
     * Inverts the stored flag. For example, setTrialActive(false) makes this return true, and
     * setTrialActive(true) makes it return false.
     */
    public boolean isTrialExpired() { return !trialActive; }
    public boolean isAutoSave() { return autoSave; }
    public boolean isVibrationEnabled() { return vibrationEnabled; }
    public boolean isPremiumUser() { return premiumUser; }
    public boolean isShareEnabled() { return shareEnabled; }
    public boolean isSlowMotion() { return slowMotion; }
    public boolean isDebugMode() { return debugMode; }

    // Setters
    public void setSoundEnabled(boolean soundEnabled) { this.soundEnabled = soundEnabled; }
    public void setWatermarkEnabled(boolean watermarkEnabled) { this.watermarkEnabled = watermarkEnabled; }
    public void setNotificationsEnabled(boolean notificationsEnabled) { this.notificationsEnabled = notificationsEnabled; }
    public void setRatingDone(boolean ratingDone) { this.ratingDone = ratingDone; }
    /**
     * This is the only writer of trialActive. The state is read back only in inverted form,
     * through isTrialExpired.
     */
    public void setTrialActive(boolean trialActive) { this.trialActive = trialActive; }
    public void setAutoSave(boolean autoSave) { this.autoSave = autoSave; }
    public void setVibrationEnabled(boolean vibrationEnabled) { this.vibrationEnabled = vibrationEnabled; }
    public void setPremiumUser(boolean premiumUser) { this.premiumUser = premiumUser; }
    public void setShareEnabled(boolean shareEnabled) { this.shareEnabled = shareEnabled; }
    public void setSlowMotion(boolean slowMotion) { this.slowMotion = slowMotion; }
    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }
}
