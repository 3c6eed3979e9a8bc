// Stand-in (not the Google Mobile Ads SDK): 20.x app-open ad. Every load is answered with no
// fill, so no instance is ever handed out.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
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
