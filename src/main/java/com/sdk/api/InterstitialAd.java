/*
 * Loads an interstitial through a CommonAdView and shows it in InterstitialActivity. loadAd builds
 * a fresh view from the stored position id, request mode and prepare flag, and keeps the view the
 * loader hands back in adView. showWithType passes that view, the listener and the close delay to
 * the activity. adView is the only state that loading and showing share. Setters therefore take
 * effect only on the next loadAd, and the listener should be set before loading or it misses the
 * result.
 */
package com.sdk.api;

import android.content.Context;

import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.InterstitialActivity;

/**
 * Wraps one CommonAdView per load; a loaded ad is handed to InterstitialActivity once, after which
 * loadAd must run again.
 */
public class InterstitialAd {

    /**
     * Needs both a held view and that view's own readiness; a failed load or a handoff to the
     * activity leaves adView null, so this is false.
     */
    public boolean isAdReady() {
        return adView != null && adView.isReady();
    }


    private Context context;
    private String posId;
    private CommonAdView adView;
    private InterstitialAdListener listener;
    private boolean needPrepareView = true;
    private int closeSeconds = 5;

    public void loadAd(){
        String message = posId + " loadAd";
        // A ready ad is reported as loaded again without a new request.
        if(adView != null && adView.isReady()){
            if(listener != null){
                listener.onAdLoaded();
            }
            return ;
        }
        // Each request builds a new view, and the callback replaces adView with whatever the
        // loader returns, so the previous view is dropped.
        CommonAdView view = new CommonAdView(context);
        view.setPosId(posId);
        view.setAdNum(10);
        view.setRequestMode(requestMode);
        view.setBannerNeedPrepareView(needPrepareView);
        view.setCommonAdLoadListener(new CommonAdView.CommonAdLoadListener() {
            @Override
            public void onAdLoaded(CommonAdView banner) {
                // A null banner is routed to onAdFailed with code -1, so the listener always gets
                // exactly one of the two callbacks.
                adView = banner;
                if (adView != null){
                    // Creates the shared main-thread Handler if none exists yet, before the
                    // listener hears of the load.
                    MainThreadExecutor.init();
                    if(listener != null){
                        listener.onAdLoaded();
                    }
                }else{
                    onAdFailed(null, -1);
                }
            }

            @Override
            public void onAdFailed(CommonAdView banner, final int code) {
                adView = null;
                if(listener != null){
                    listener.onAdFailed(code);
                }
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdPrepared() {

            }
        });
        view.loadAd();
    }

    public void setNeedPrepareView(boolean needPrepareView) {
        this.needPrepareView = needPrepareView;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing happens when no ad is held, for example right after a failed load or a previous
     * show.
     */
    public void show(){
        showWithType(0);
    }

    public void showWithType(int type){
        if(adView != null){
            // The activity receives the listener as it is now, so listener changes made later do
            // not reach an ad already shown.
            InterstitialActivity.start(context, adView, listener, closeSeconds, type);
            // Cleared after handoff, so a second show() does nothing and isAdReady() turns false
            // until the next load.
            adView = null;
        }
    }

    public InterstitialAd(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }




    /**
     * Copied into each new CommonAdView by loadAd; 1 unless set.
     */
    private int requestMode = 1;
    public void setRequestMode(int requestMode) {
        this.requestMode = requestMode;
    }


}
