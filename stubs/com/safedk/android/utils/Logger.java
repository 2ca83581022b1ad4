// Stand-in for the SafeDK instrumentation hook (no public artifact): does nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
