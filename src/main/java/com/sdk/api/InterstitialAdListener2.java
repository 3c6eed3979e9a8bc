package com.sdk.api;

/**
 * Callbacks for InterstitialAd2; onAdFailed gets the loader's code, or -1 for a null banner.
 */
public interface InterstitialAdListener2 {
    void onAdLoaded();
    void onAdFailed(int code);
	void onAdClicked();
    void onAdDismissed();
	void onAdDisplayed();
}
