/*
 * The active network is read from ConnectivityManager; a null context, a missing service or no
 * active network all count as disconnected.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sdk.imp.internal.loader.PrefsStore;

/** Connectivity checks. */
public class NetworkState {
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Reports go out only with a connection and the user's consent. */
    public static boolean isReportAllowed(Context context) {
        // Short-circuit: without a connection, consent is not read at all.
        return isConnected(context) && PrefsStore.isConsentGranted(true);
    }
}
