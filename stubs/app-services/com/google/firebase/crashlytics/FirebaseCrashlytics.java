// Stand-in for Firebase Crashlytics (crash reporting service): the served SDK needs a FirebaseApp
// configured from google-services values, which this build has not. Keeps the collection switch and
// writes recorded exceptions to the log instead of sending them.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private boolean enabled;

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setCrashlyticsCollectionEnabled(boolean enabled) { this.enabled = enabled; }

    /**
     * Ignored in this stub; Crashlytics attaches the user id and custom keys to later reports.
     */
    public void setUserId(String id) { }

    public void setCustomKey(String key, String value) { }

    public void recordException(Throwable throwable) {
        if (enabled) Log.w("Crashlytics", "recorded", throwable);
    }
}
