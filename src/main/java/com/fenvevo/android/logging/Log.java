package com.fenvevo.android.logging;

/**
 * The SDK's logger: writes to the Android log under one tag.
 */
public final class Log {
    private static final String TAG = "fenvevo";

    private Log() {
    }

    public static void v(String message) {
        android.util.Log.v(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        android.util.Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        android.util.Log.d(TAG, tag + ": " + message);
    }

    public static void dAndCrashTracker(String message) {
        d(message);
    }

    public static void i(String message) {
        android.util.Log.i(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        android.util.Log.w(TAG, String.valueOf(message));
    }

    public static void w(String message, Throwable throwable) {
        android.util.Log.w(TAG, String.valueOf(message), throwable);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message, String detail) {
        android.util.Log.e(TAG, message + ": " + detail);
    }

    public static void e(String message, Throwable throwable) {
        android.util.Log.e(TAG, String.valueOf(message), throwable);
    }
}
