/*
 * InterstitialAd reports load results itself and passes the same listener on to
 * InterstitialActivity.
 */
package com.sdk.api;

/**
 * Callbacks for InterstitialAd; onAdFailed gets the loader's code, or -1 for a null banner.
 */
public interface InterstitialAdListener {
    void onAdLoaded();
    void onAdFailed(int code);
	void onAdClicked();
    void onAdDismissed();
	void onAdDisplayed();
}
