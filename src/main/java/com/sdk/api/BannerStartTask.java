/*
 * Runnable that tells the banner's ad view its webview is prepared, only when the banner is
 * neither paused nor waiting for view preparation.
 */
package com.sdk.api;

class BannerStartTask implements Runnable {
    final BannerView banner;

    BannerStartTask(BannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.bannerAdView != null && !banner.paused && !banner.needPrepareView) {
            // Setting paused before the call makes any repeated run of this task a no-op.
            banner.paused = true;
            banner.bannerAdView.onWebviewPrepared();
        }
    }
}
