package app.ads;

/**
 * Plain mutable holder of flags, where defaults hold until a setter overrides them.
 */
public class RemoteConfigParams {
    private boolean soundEnabled = true;
    private boolean ratingDone = false;
    private boolean vibrationEnabled = true;
    private boolean premiumUser = false;
    private boolean notificationsEnabled = true;
    /**
     * Defaults: rating, premium and debug are off, and every other flag is on.
     */
    private boolean trialActive = true;
    private boolean watermarkEnabled = true;
    private boolean debugMode = false;
    private boolean autoSave = true;
    private boolean slowMotion = true;
    private boolean shareEnabled = true;

    // Getters
    public boolean isSoundEnabled() { return soundEnabled; }
    public boolean isWatermarkEnabled() { return watermarkEnabled; }
    public boolean isNotificationsEnabled() { return notificationsEnabled; }
    public boolean isRatingDone() { return ratingDone; }
    /**
     * Stored as trialActive but exposed inverted, so setTrialActive(false) makes isTrialExpired()
     * return true.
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
     * Pass true for an active trial; the getter reports the opposite as expired.
     */
    public void setTrialActive(boolean trialActive) { this.trialActive = trialActive; }
    public void setAutoSave(boolean autoSave) { this.autoSave = autoSave; }
    public void setVibrationEnabled(boolean vibrationEnabled) { this.vibrationEnabled = vibrationEnabled; }
    public void setPremiumUser(boolean premiumUser) { this.premiumUser = premiumUser; }
    public void setShareEnabled(boolean shareEnabled) { this.shareEnabled = shareEnabled; }
    public void setSlowMotion(boolean slowMotion) { this.slowMotion = slowMotion; }
    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    // Ad flags of the video screens; off until set.
    private boolean adsEnabled;
    private boolean adManagerEnabled;
    private boolean localAdEnabled;

    public boolean isAdsEnabled() { return adsEnabled; }
    public boolean isAdManagerEnabled() { return adManagerEnabled; }
    public boolean isLocalAdEnabled() { return localAdEnabled; }
}
