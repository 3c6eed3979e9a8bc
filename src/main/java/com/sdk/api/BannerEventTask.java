/*
 * Runnable that delivers one banner event to a BannerView's listeners, choosing the event from an
 * integer type code. Each instance carries every value any branch might need, so a branch simply
 * ignores the fields it does not use. Type codes outside 0 to 4 do nothing.
 */
package com.sdk.api;

import android.view.View;

import com.sdk.imp.internal.loader.AdModel;

class BannerEventTask implements Runnable {
    final int type;
    final int errorCode;
    final View view;
    final BannerView banner;
    final int position;
    final AdModel ad;

    BannerEventTask(BannerView banner, int type, View view, int position, AdModel ad, int errorCode) {
        this.banner = banner;
        this.type = type;
        this.view = view;
        this.position = position;
        this.ad = ad;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Type 0 marks the view as ready. onAdLoaded and attachAd fire only when the ad view needs
        // webview preparation, while prepareWebviewListener.onPrepared runs whenever that listener
        // is set.
        if (type == 0) {
            // Clearing the children first leaves the new view as the banner's only child.
            banner.removeAllViews();
            banner.addView(this.view);
            if (this.banner.bannerAdView != null && this.banner.bannerAdView.isNeedPrepareWebview()) {
                this.banner.adListener.onAdLoaded(banner, position);
                this.banner.attachAd(this.banner, this.ad);
            }

            if (banner.prepareWebviewListener != null) {
                banner.prepareWebviewListener.onPrepared();
            }
        } else if (type == 1) {
            if (banner.prepareWebviewListener != null) {
                banner.prepareWebviewListener.onPrepareFailed(this.errorCode);
            }
        } else if (type == 2) {
            this.banner.adListener.onAdClicked(banner);
        } else if (type == 3) {
            if (this.banner.bannerAdView != null && !this.banner.bannerAdView.isNeedPrepareWebview()) {
                this.banner.adListener.onAdReady(this.banner);
            }
        } else if (type == 4) {
            this.banner.adListener.onAdFailed(banner, errorCode);
        }
    }
}
