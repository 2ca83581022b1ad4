package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.ads.RemoteConfigParams;

/**
 * The app's stored user state (premium, language, theme mode, counters, refresh times) in one
 * SharedPreferences file.
 */
public class PreferenceStore {

    /**
     * Every value lives in this file; renaming it loses all stored state.
     */
    private static final String PREFS_NAME = "birthday_prefs";

    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        // The context itself: during Application.attachBaseContext there is no application context yet.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        // Defaults to false, so a fresh install is not premium and gets ads.
        return prefs.getBoolean("premium", false);
    }

    public void setPremium(boolean premium) {
        // apply writes in the background; a read right after already sees the new value.
        prefs.edit().putBoolean("premium", premium).apply();
    }

    // Callers ask for premium under these names too: subscribed, purchased, unlocked, ad-free.
    public boolean isSubscribed() {
        return isPremium();
    }

    public boolean isPurchased() {
        return isPremium();
    }

    public boolean isUnlocked() {
        return isPremium();
    }

    public boolean isAdFree() {
        return isPremium();
    }

    public boolean isAdsRemoved() {
        return isPremium();
    }

    public boolean isLifetimePremium() {
        // Kept apart from "premium": isPremium and the ad-free checks never read this key.
        return prefs.getBoolean("lifetimePremium", false);
    }

    public void setLifetimePremium(boolean lifetimePremium) {
        prefs.edit().putBoolean("lifetimePremium", lifetimePremium).apply();
    }

    /** "dd-MM-yyyy", or null when no date is stored. */
    public String getExpiryDate() {
        return prefs.getString("expiryDate", null);
    }

    public void setExpiryDate(String expiryDate) {
        prefs.edit().putString("expiryDate", expiryDate).apply();
    }

    public void saveSkuToken(String sku, String purchaseToken) {
        // One key per SKU; saving again for the same SKU overwrites the token.
        prefs.edit().putString("token_" + sku, purchaseToken).apply();
    }

    /** The literal "null" when no language is stored. */
    public String getLanguage() {
        return prefs.getString("language", "null");
    }

    public void setLanguage(String language) {
        prefs.edit().putString("language", language).apply();
    }

    /** Theme mode for AppConfig.applyNightMode: 0 light, 1 dark, 2 follow the system. */
    public int getSelectedMode() {
        // Defaults to 0, light mode, when nothing is stored.
        return prefs.getInt("themeMode", 0);
    }

    public void setSelectedMode(int mode) {
        prefs.edit().putInt("themeMode", mode).apply();
    }

    public int getThemeMode() {
        return getSelectedMode();
    }

    public long getLong(String key) {
        // 0 when the key is missing.
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getCounter() {
        return prefs.getInt("counter", 0);
    }

    public void setCounter(Context context, int counter) {
        // The context argument is not used; the store's own file is written.
        prefs.edit().putInt("counter", counter).apply();
    }

    public int getSaveCount() {
        return prefs.getInt("saveCount", 0);
    }

    public void setSaveCount(Context context, int saveCount) {
        prefs.edit().putInt("saveCount", saveCount).apply();
    }

    public boolean isSwipeTutorialShown() {
        return prefs.getBoolean("swipeTutorialShown", false);
    }

    public void setSwipeTutorialShown(Context context, boolean shown) {
        prefs.edit().putBoolean("swipeTutorialShown", shown).apply();
    }

    public boolean isConsentRequired() {
        return prefs.getBoolean("consentRequired", false);
    }

    /** The stored user settings, or null when none are stored. */
    public RemoteConfigParams getUserSettings() {
        String json = prefs.getString("userSettings", null);
        // Gson fills in only the fields found in the stored JSON; others keep their defaults.
        return json == null ? null : new Gson().fromJson(json, RemoteConfigParams.class);
    }

    public void setConsentRequired(boolean required) {
        prefs.edit().putBoolean("consentRequired", required).apply();
    }

    /** Stores the settings that getUserSettings returns. */
    public void saveRemoteConfig(Context context, RemoteConfigParams settings) {
        // The object is stored as one JSON string under "userSettings".
        prefs.edit().putString("userSettings", new Gson().toJson(settings)).apply();
    }
}
