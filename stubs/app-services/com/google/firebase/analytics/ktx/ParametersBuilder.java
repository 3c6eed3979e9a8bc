// Stand-in for firebase-analytics-ktx's ParametersBuilder (that artifact is not served here):
// collects an event's parameters into the Bundle that FirebaseAnalytics.logEvent takes.
package com.google.firebase.analytics.ktx;

import android.os.Bundle;

public final class ParametersBuilder {
    private final Bundle bundle = new Bundle();

    public Bundle getBundle() { return bundle; }

    public void param(String key, String value) { bundle.putString(key, value); }

    public void param(String key, long value) { bundle.putLong(key, value); }

    public void param(String key, double value) { bundle.putDouble(key, value); }

    public void param(String key, Bundle value) { bundle.putBundle(key, value); }
}
