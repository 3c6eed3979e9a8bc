// Stand-in (not the Google Mobile Ads SDK): load callback of the 20.x AdMob interstitial.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
