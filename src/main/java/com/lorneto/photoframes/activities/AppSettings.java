package com.lorneto.photoframes.activities;

import android.content.Context;

import app.ui.PreferenceStore;

/**
 * Static access to the app's stored settings (PreferenceStore) for screens that have no store of
 * their own. setup must run first; SplashActivity calls it.
 */
public class AppSettings {
    /**
     * Null until setup runs; every method below throws NullPointerException before that.
     */
    private static PreferenceStore store;

    public static void setup(Context context, int mode) {
        // mode is not used. The application context keeps the store from holding on to an
        // activity.
        store = new PreferenceStore(context.getApplicationContext());
    }

    public static boolean isPremium() {
        return store.isPremium();
    }

    public static boolean isAdFree() {
        return store.isAdFree();
    }

    public static int getThemeMode() {
        return store.getThemeMode();
    }

    /** Recorded as "consent required", which SettingsActivity reads to offer the consent form. */
    public static void setConsentFormAvailable(boolean available) {
        store.setConsentRequired(available);
    }

    public static long getLong(String key) {
        return store.getLong(key);
    }

    public static void putLong(String key, long value) {
        store.putLong(key, value);
    }
}
