// Stand-in (not the Google Mobile Ads SDK): 20.x app-open ad. Every load is answered with no
// fill, so no instance is ever handed out; each request is logged (tag "Ads") with its unit. As the
// SDK, it takes no null context.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        if (context == null) throw new NullPointerException("Context cannot be null.");
        Log.i("Ads", "App open ad request: " + adUnitId);
        // Orientation and request are ignored, unlike in the SDK.
        LoadAdError.NoFill.answer(callback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
