// Stand-in (not the Google Mobile Ads SDK): the banner listener with the 20.x failure callback.
// It also passes the code to the older onAdFailedToLoad(int) that com.valriria's AdMobAdapter
// overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }
}
