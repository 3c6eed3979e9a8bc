// Stand-in (not the Google Mobile Ads SDK): Ad Manager interstitial; every load is answered with
// no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AdManagerInterstitialAd extends InterstitialAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request,
                            AdManagerInterstitialAdLoadCallback callback) {
        // Context, unit and request are ignored; the SDK sends the request to the ad server.
        LoadAdError.NoFill.answer(callback::onAdFailedToLoad);
    }
}
