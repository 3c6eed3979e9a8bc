// Stand-in (not the Google Mobile Ads SDK): 20.x load failure; NoFill sends the one this
// stand-in service ever answers.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    /**
     * Unlike the SDK's LoadAdError, this class has no getResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The stand-in ad service has no ads: every request ends in no fill, on the main thread. */
    public interface NoFill {
        void onAdFailedToLoad(LoadAdError error);

        static void answer(NoFill callback) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                    new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
        }
    }
}
