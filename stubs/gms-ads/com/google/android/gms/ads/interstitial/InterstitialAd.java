// Stand-in (not the Google Mobile Ads SDK): 20.x AdMob interstitial. The stand-in ad service
// answers every load with no fill, so no instance is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        LoadAdError.NoFill.answer(callback::onAdFailedToLoad);
    }

    /**
     * Unlike the SDK's class, this one declares no setFullScreenContentCallback.
     */
    public abstract void show(Activity activity);
}
