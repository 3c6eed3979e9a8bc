/*
 * Drives a splash ad load for one placement. load() checks connectivity, API level and parameters,
 * then hands one AdModel to MaterialLoader with an AdLoadCallback, which writes the result back
 * into this object's package-private fields and calls onLoadSuccess, onLoadFailed or loadMaterial.
 * Outcomes are reported to analytics first and then posted to the UI thread for the app's
 * listeners. After a successful load, the view accessors, playback controls and canShowAd operate
 * on adView and adData, and release() drops the listeners and the view.
 */
package com.sdk.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.CacheManager;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.api.temp.NetworkState;
import com.sdk.imp.AdData;
import com.sdk.imp.AdLayout;
import com.sdk.imp.LayoutConfig;
import com.sdk.imp.MaterialLoader;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.internal.loader.PrefsStore;

import java.util.HashMap;
import java.util.List;

public class AdLoader {

    private long preloadStart;

    /**
     * Selects which listener and which analytics events the shared success and failure paths use;
     * load() sets LOAD.
     */
    enum LoadType{
        LOAD,
        PRELOAD
    }
    LoadType loadType = LoadType.LOAD;

    enum LoadState {
        IDLE(0),
        LOADING_AD(1),
        AD_LOADED(2),
        LOADING_MATERIAL(3),
        MATERIAL_LOADED(4),
        READY(5),
        ERROR(6);

        LoadState(int value) {
        }
    }

    /**
     * Turns false once an impression has been recorded through the createListener wrapper; it also
     * needs valid adData and a connection at the moment of the call.
     */
    public boolean canShowAd(){
        return adData != null && adData.isValid() && !impressed && NetworkState.isConnected(context);
    }

    public interface LoadListener extends AdLoader.FailCallback {
        void onLoad(View view, int width, int height);
    }

    public interface PreloadListener extends AdLoader.FailCallback {
        void onPreload(int count);
    }

    private boolean showSkip = true;
    private boolean showLearnMore = false;
    private boolean showEndCard = true;
    private boolean impressed = false;
    LayoutConfig layoutConfig = new LayoutConfig();
    private float progress = 0;
    private LoadListener loadListener;
    private long loadStart;
    AdModel adData;
    LoadState state;
    AdLayout adView;

    /**
     * layoutType and time are forwarded as the listener's second and third arguments. The listener
     * is checked again inside the runnable because release() may clear it before the UI thread
     * runs, and the result is then dropped.
     */
    void onLoadSuccess(final View v, final int layoutType, final int time) {
        reportEvent(AdEventType.BS_LOAD_SUCCESS, 0, System.currentTimeMillis() - loadStart);
        if (loadListener != null) {
            MainThreadExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadListener != null) {
                        loadListener.onLoad(v, layoutType, time);
                    }
                }
            });
        }
    }

    private String posId;
    int loadedCount = 0;
    /**
     * Number of loaded materials after which a preload stops; AdLoadCallback compares loadedCount
     * against it.
     */
    int maxRetries = 1;

    void onPreloadSuccess() {
        reportEvent(AdEventType.BS_PRELOAD_SUCCESS, 0, System.currentTimeMillis() - preloadStart);
        if (preloadListener != null) {
            MainThreadExecutor.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (preloadListener != null) {
                        preloadListener.onPreload(loadedCount);
                    }
                }
            });
        }
    }

    public View getMediaView() {
        return adView == null ? null : adView.getTitleView();
    }

    public View getVideoView() {
        return adView == null ? null : adView.getBodyView();
    }

    public String getPosId() {
        return posId;
    }

    public View getContentView() {
        return adView == null ? null : adView;
    }

    public View getCoverView() {
        return adView == null ? null : adView.getCloseView();
    }

    public AdData getAdResponse() {
        return adResponse;
    }

    AdData adResponse;

    public float getProgress() {
        return progress;
    }

    public boolean isShowSkip() {
        return showSkip;
    }

    public boolean isShowLearnMore() {
        return showLearnMore;
    }

    public boolean isShowEndCard() {
        return showEndCard;
    }

    /**
     * Picks the listener and the fail event by loadType and reports elapsed time from the matching
     * start stamp. The listener is captured before posting, so unlike the success path, a
     * release() in between does not suppress this callback.
     */
    void onLoadFailed(final int code) {

        final FailCallback callback;
        switch (loadType) {
            default: {
                callback = null;
                break;
            }
            case LOAD: {
                callback = loadListener;
                reportEvent(AdEventType.BS_LOAD_FAIL, code, System.currentTimeMillis() - loadStart);
                break;
            }
            case PRELOAD: {
                callback = preloadListener;
                reportEvent(AdEventType.BS_PRELOAD_FAIL, code, System.currentTimeMillis() - preloadStart);
                break;
            }
        }
        if (callback != null) {
            final FailCallback target = callback;
            MainThreadExecutor.runOnUiThread(new Runnable() {
                public final void run() {
                    FailCallback failCallback = target;
                    if (failCallback != null) {
                        failCallback.onFail(code);
                    }
                }
            });
        }
    }

    /**
     * Consumes the list in place: the head is removed and the rest goes to the new callback, which
     * calls back here on failure. Models are therefore tried in order until one binds or the list
     * runs out. A null or empty list fails with 124.
     */
    void loadMaterial(List<AdModel> adModels) {
        if (adModels != null && !adModels.isEmpty()) {
            AdModel ad = adModels.remove(0);
            MaterialLoader.load(this, context, ad, new AdLoadCallback(this, ad, adModels));
            return;
        }
        onLoadFailed(124);
    }

    private PreloadListener preloadListener;
    private SplashListener listener;

    String extraKey;

    public AdLoader(Context ctx, String posId, SplashListener listener) {
        context = ctx;
        this.posId = posId;
        this.listener = listener;
        // The per-placement expiry default is forced to 3600, with a write only when the stored
        // value differs.
        if(!TextUtils.isEmpty(this.posId)){
            String key = Logger.concat(this.posId,"_posid_expire_def_time");
            long timeDef = PrefsStore.getLong(key, 3600L);
            if (timeDef != 3600L)
                PrefsStore.putLong(key, 3600L);
        }

        // Cache availability is probed on the IO thread, and the constructor does not wait for the
        // result.
        if(!CacheManager.cacheAvailable) {
            IoThreadHelper.postImmediate(new Runnable() {
                @Override
                public void run() {
                    CacheManager.isCacheAvailable(context);
                }
            });
        }

    }

    public interface SplashListener {
        void onFinished();
        void onSkip();
        void onReplay();
        void onProgress(float time);
        void onLearnMore(String url);
        void onImpression();
    }

    private boolean checkParams() {
        if (TextUtils.isEmpty(posId) || context == null) {
            onLoadFailed(129);
            return false;
        }
        return true;
    }

    Context context;

    /**
     * Wraps the app's SplashListener so each event is reported to analytics before it is
     * forwarded. The listener field is read on every event, so setListenerIfAbsent and release
     * take effect even on a view that is already bound.
     */
    final SplashListener createListener() {
        return new SplashListener() {
            @Override
            public void onProgress(float time) {
                if(listener != null)
                    listener.onProgress(time);
            }

            @Override
            public void onLearnMore(String url) {
                Logger.combine("splash ad view on clicked: url = ", url);
                reportEvent(AdEventType.BS_LEARN_MORE, 1306, 0);
                if (listener != null) {
                    listener.onLearnMore(url);
                }
            }

            @Override
            public void onImpression() {
                // Set before reporting, so canShowAd turns false as soon as the ad has been seen.
                impressed = true;
                reportEvent(AdEventType.BS_IMPRESSION, 1304, 0);
                if (listener != null) {
                    listener.onImpression();
                }
            }

            @Override
            public void onFinished() {
                reportEvent(AdEventType.BS_FINISHED, 1305, 0);
                if (listener != null) {
                    listener.onFinished();
                }
            }

            @Override
            public void onSkip() {
                reportEvent(AdEventType.BS_SKIP, 1307, 0);
                if (listener != null) {
                    listener.onSkip();
                }
            }

            @Override
            public void onReplay() {
                reportEvent(AdEventType.BS_REPLAY, 1400, 0);
                if (listener != null) {
                    listener.onReplay();
                }
            }

        };
    }

    /**
     * The model is captured for the IO-thread task, so a later change to adData does not change
     * which ad is reported.
     */
    final void abandonAd(final AdModel ad) {
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                AnalyticsReporter.reportDismiss(ad.getExtra(), ad, DismissReason.ABANDON);
            }
        });
    }

    /**
     * posId is replaced by the model's extra value, which is then the id used for reports. Checks
     * run in order: connectivity (115), API level below 14 (127), then, after the BS_LOAD report,
     * posId and context (129). Only this model is tried: the callback gets a null remaining list,
     * so any failure ends in onLoadFailed with 124.
     */
    public void load(AdModel ad, LoadListener callback) {
        adData = ad;
        loadType = LoadType.LOAD;
        loadListener = callback;
        posId = ad.getExtra();
        loadStart = System.currentTimeMillis();
        if (!NetworkState.isConnected(context)) {
            onLoadFailed(115);
            return;
        }

        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion < 14) {
            onLoadFailed(127);
            return;
        }
        reportEvent(AdEventType.BS_LOAD, 0, 0);
        if (checkParams())
            MaterialLoader.load(this, context, ad, new AdLoadCallback(this, ad, null));
    }

    public interface FailCallback {
        void onFail(int errorCode);
    }

    /**
     * Fills the video fields with empty strings so every splash report carries the same keys;
     * reportVideoEvent sends real values instead.
     */
    public void reportEvent(AdEventType event, int info, long extra) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("video_length", "");
        extras.put("video_url", "");
        AnalyticsReporter.reportSplashEvent(event, posId, info, extra, extras);
    }

    public void reportVideoEvent(AdEventType event, int info, long extra, long videoLen, String videoUrl) {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("video_length", String.valueOf(videoLen));
        extras.put("video_url", videoUrl);
        AnalyticsReporter.reportSplashEvent(event, posId, info, extra, extras);
    }

    public void resume() {
        if (this.adView != null) {
            adView.onResume();
        }
    }

    public void stop() {
        if (this.adView != null) {
            adView.onPause();
        }
    }

    /**
     * These setters change layoutConfig, the object AdLoadCallback hands to the view constructors.
     */
    public void setShowSkip(boolean enable) {
        layoutConfig.skipConfig.visible = enable;
    }

    public void setShowLearnMore(boolean enable) {
        layoutConfig.learnMoreConfig.visible = enable;
    }

    public void setShowEndCard(boolean enable) {
        layoutConfig.replayConfig.visible = enable;
    }

    public void setShowTopBar(boolean enable) {
        layoutConfig.sponsoredConfig.visible = enable;
    }

    public void setListenerIfAbsent(SplashListener listener) {
        if (this.listener == null)
            this.listener = listener;
    }

    /**
     * The value is kept even when there is no view, but only an existing adView receives
     * setVolume.
     */
    public void setProgress(float volume) {
        this.progress = volume;
        if (this.adView != null) {
            this.adView.setVolume(volume);
        }
    }

    public void replay() {
        if (this.adView != null) {
            this.adView.onDestroy();
        }
    }

    public void releaseView() {
        if (this.adView != null) {
            this.adView.release();
        }
    }

    public void setVisible(boolean visible) {
    }

    /**
     * Listeners are nulled first, so posted UI runnables and the createListener wrapper find
     * nothing to call. The view gets onShow before its reference is dropped.
     */
    public void release() {
        this.listener = null;
        this.loadListener = null;
        this.preloadListener = null;
        if (this.adView != null) {
            this.adView.onShow();
            this.adView = null;
        }
    }
}
