/*
 * Every logging method ends in log. log checks SdkManager's debug flag on each call and writes one
 * concatenated message under the tag "sdk".
 */
package com.sdk.api.temp;

import android.util.Log;

import com.sdk.api.SdkManager;

/** String building and debug logging of the SDK; logs only when SdkManager debug is on. */
public class Logger {
    private static final String TAG = "sdk";

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static void combine(String a, String b) {
        log(a, b);
    }

    public static void debug(String a, String b) {
        log(a, b);
    }

    /**
     * The flag is read on every call, so turning debug on or off takes effect at once.
     */
    public static void log(String a, String b) {
        if (SdkManager.isDebugEnabled()) {
            Log.d(TAG, a + b);
        }
    }
}
