/*
 * Gives the same answer as NetworkState.isConnected, including false for a null context.
 */
package com.sdk.api.temp;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetworkState.isConnected(context);
    }
}
