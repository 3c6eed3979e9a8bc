/*
 * Wraps a BannerView behind the BaseAd contract. load builds a fresh BannerView from the AdModel
 * and stores it as the shared settings object. It then wires a load listener and a webview-prepare
 * listener and starts loading with reloadAd. Both inner listeners report back through the
 * inherited listener and switch the optional overlayView, hiding it on load or prepare failure and
 * showing it once the webview is prepared. The bannerView field is the only ready state: load sets
 * it and show clears it.
 */
package com.sdk.imp;

import android.content.Context;
import android.view.View;

import com.sdk.api.BannerView;
import com.sdk.imp.internal.loader.AdModel;

public class BannerAdController2 extends BaseAd {

    /**
     * Optional view whose visibility the listeners switch; null means no overlay handling.
     */
    private View overlayView = null;

    private BannerView bannerView;

    public BannerAdController2(Context context, String posId, AdListener listener) {
        super(context, posId, listener);
    }

    @Override
    public void load(AdModel ad) {
        bannerView = new BannerView(context);
        settings = bannerView;
        // All setters and listeners are applied before reloadAd, so the first callbacks of this
        // load already reach BannerListener and BannerPrepareListener.
        bannerView.setPosId(this.adId);
        bannerView.setNeedPrepareView(ad.isEnabled());
        bannerView.setCommonRawAd(ad);
        bannerView.setBannerAdListener(new BannerListener());
        bannerView.setPrepareWebviewListener(new BannerPrepareListener());
        bannerView.reloadAd();
    }

    @Override
    public boolean isReady() {
        // True from load until show clears the field.
        return bannerView != null;
    }

    @Override
    public void show() {
        if (null != bannerView) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Should be set before the banner callbacks fire; a later call only affects callbacks still to
     * come.
     */
    public void setOverlayView(View view) {
        this.overlayView = view;
    }

    private class BannerListener implements BannerView.BannerAdListener {

        @Override
        public void onAdClicked(BannerView adView) {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdLoaded(BannerView adView, int errCode) {
            String log = "CommonBannerAdController onBannerLoaded and pcache=" + errCode;
            // A successful load hides the overlay before the view is handed on.
            if (null != overlayView) {
                overlayView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onAdViewReady(adView);
            }
        }

        @Override
        public void onAdFailed(BannerView view, int errorCode) {
            if (listener != null) {
                listener.onAdError(errorCode);
            }
        }

        @Override
        public void onAdReady(BannerView view) {
            if (listener != null) {
                listener.onAdViewReady(view);
            }
        }
    }

    private class BannerPrepareListener implements BannerView.PrepareWebviewListener {

        @Override
        public void onPrepared() {
            if (null != overlayView) {
                overlayView.setVisibility(View.VISIBLE);
            }
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onPrepareFailed(int errCode) {
            if (null != overlayView) {
                overlayView.setVisibility(View.GONE);
            }
            if (listener != null) {
                listener.onAdError(errCode);
            }
        }
    }
}
