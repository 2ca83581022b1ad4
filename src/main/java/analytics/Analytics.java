/*
 * Keeps one Firebase Analytics handle for the whole process and sends each event name through it
 * with no parameters. The handle is built on the first getInstance call.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics wrapper: one named event per call, sent through Firebase Analytics.
 */
public class Analytics {
    private static Analytics instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized Analytics getInstance(Context context) {
        // Synchronized, so two first calls from different threads still build only one instance;
        // the context passed to any later call is ignored.
        if (instance == null) instance = new Analytics(context);
        return instance;
    }

    public void logEvent(String event) {
        firebaseAnalytics.logEvent(event, null);
    }
}
