/*
 * Reports a banner ad's impression on the banner's ready callback, at most once per banner, and
 * then updates the ad view's status with that ad.
 */
package com.sdk.api;

import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.imp.internal.loader.AdModel;

class BannerImpressionListener implements BannerView.BannerReadyCallback {
    final BannerView banner;
    final AdModel ad;

    BannerImpressionListener(BannerView banner, AdModel ad) {
        this.banner = banner;
        this.ad = ad;
    }

    @Override
    public void onReady() {
        // hasAd is set before reporting, so later onReady calls for the same banner skip
        // everything. A null ad reports nothing and leaves the flag unset.
        if (ad != null && !banner.hasAd) {
            banner.hasAd = true;
            String message = "to report imp pkg:" + ad.getPlacementId();
            AnalyticsReporter.reportImpression(ad.getImpTrack());
            if (banner.bannerAdView != null) {
                banner.bannerAdView.updateAdStatus(ad);
            }
        }
    }
}
