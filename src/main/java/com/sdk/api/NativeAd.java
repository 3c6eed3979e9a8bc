/*
 * Binds a loaded AdModel to a view tree that the app supplies. registerView makes this object the
 * click listener of the view and all its descendants and starts an ImpressionChecker, whose
 * ImpressionReporter calls back into dispatchInteraction and the view report. Clicks pass an
 * optional ClickInterceptor, then either notify at once or go through DeepLinkHandler, and are
 * reported as "click" actions. Load results reach the NativeAdListener on the main thread through
 * notifyLoadResult. registerView and clicks read adData directly, so setAdData or attachAd comes
 * first.
 */
package com.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.DeepLinkHandler;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.api.temp.NativeAdApi;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.ImpressionChecker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class NativeAd implements View.OnClickListener, NativeAdApi {

    /**
     * Depth-first: adds the view, then recurses into each child of a ViewGroup, so every nested
     * view becomes clickable. The set ignores duplicates.
     */
    private void collectViews(Set<View> views, View view) {
        views.add(view);

        if (view instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) view;
            for (int i = 0; i < container.getChildCount(); ++i) {
                View child = container.getChildAt(i);
                collectViews(views, child);
            }
        }
    }

    /**
     * dispatchInteraction maps showCode to onExposed and hideCode to onClicked; any other code
     * notifies nothing.
     */
    int showCode = 1;
    private int hideCode = 2;
    private Set<View> registeredViews = new HashSet<View>();

    protected String placementId;

    // Posts an exposure (showCode) or click (hideCode) notification to the interaction listener.
    final void dispatchInteraction(final int code) {
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (interactionListener != null) {
                    if (code == showCode) {
                        interactionListener.onExposed();
                    } else if (code == hideCode) {
                        interactionListener.onClicked();
                    }
                }
            }
        });
    }


    public void resume() {
        if (impressionTracker != null) {
            impressionTracker.resume();
        }
    }

    private View registeredView;
    public void registerView(View view) {
        // Clears the previous registration first, so views from an earlier call lose this click
        // listener and the old tracker stops checking.
        unregisterViews();
        collectViews(registeredViews, view);
        if (view == null) {
            throw new IllegalArgumentException("registerViewForInteraction: must provide a view");
        }
        if (registeredViews != null && registeredViews.size() > 0) {
            for (View v : registeredViews) {
                v.setOnClickListener(this);
            }
        }
        this.registeredView = view;
        impressionCallback = new ImpressionReporter(this);
        // Passed to ImpressionChecker as its last argument: true when skipPrepare is set or the ad
        // width is exactly 56.
        boolean directMode = skipPrepare || adData.getWidth() == 56;
        impressionTracker = new ImpressionChecker(SdkManager.getAppContext(), this.registeredView, this.impressionCallback, directMode);
        impressionTracker.start();
    }

    public void attachAd(AdModel ad) {
        setAdData(ad);
    }

    private InteractionListener interactionListener;
    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    private ImpressionCallback impressionCallback;
    private NativeAdListener listener;
    private ImpressionChecker impressionTracker;

    private long loadStartTime;
    private ClickInterceptor clickInterceptor;

    protected AdModel adData;

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    HashMap<String, String> extras = new HashMap<>();
    boolean impressionReported = false;

    public interface NativeAdListener {
        void onLoaded(NativeAd ad);
        void onError(int code);
    }

    public void setAdData(AdModel data) {
        adData = data;
    }

    public interface InteractionListener {
        void onClicked();
        void onExposed();
    }

    public interface ClickInterceptor {
        boolean canClick();
    }

    public interface ImpressionCallback {
        void onImpression();
    }

    /**
     * impressionCallback is nulled here, but the stopped tracker was built with its own reference
     * to the reporter.
     */
    public void unregisterViews() {
        if (impressionTracker != null) {
            impressionTracker.stopChecking("unregisterView");
        }
        for (View v : registeredViews) {
            v.setOnClickListener(null);
        }
        registeredViews.clear();
        impressionCallback = null;
    }

    /**
     * The branch is chosen from adData when the runnable runs, so code only reaches onError if
     * adData is still null at that point. The ad is recorded before posting.
     */
    protected void notifyLoadResult(final int code) {
        Logger.newBuilder("native ad callback:").append(adData == null ? "code:" + code : adData.getTitle()).toString();
        if(adData != null) {
            AnalyticsReporter.recordAd(placementId, adData);
        }
        if (listener != null) {
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    if (adData != null) {
                        listener.onLoaded(NativeAd.this);
                        AnalyticsReporter.reportLoadEvent(AdEventType.LOADED, null, placementId, 0, System.currentTimeMillis() - loadStartTime);
                    } else {
                        listener.onError(code);
                        AnalyticsReporter.reportLoadEvent(AdEventType.LOADFAIL, null, placementId, 0, System.currentTimeMillis() - loadStartTime);
                    }
                }
            });
        }
    }

    public NativeAd(String posId) {
        placementId = posId;
    }


    public void reset() {
        unregisterViews();
        registeredViews.clear();
    }

    @Override
    public void onClick(View v) {
        boolean allowed = true;
        if (clickInterceptor != null) {
            allowed = clickInterceptor.canClick();
        }
        if (allowed) {

            if(interactionDeferred){
                if (interactionListener != null) {
                    interactionListener.onClicked();
                }
                AdModel ad = getAdData();
                AnalyticsReporter.reportAction("click", ad, ad.getExtra(), null, null);

            }else {
                trackClick();
                AdModel ad = getAdData();
                AnalyticsReporter.reportAction("click", ad, ad.getExtra(), null, null);
            }
        }
    }

    public String getTitle() {
        return adData == null ? "" : adData.getTitle();
    }

    public String getDescription() {
        return adData == null ? "" : adData.getSubtitle();
    }


    public String getIconUrl() {
        return adData == null ? "" : adData.getLabel();
    }

    public String getImageUrl() {
        return adData == null ? "" : adData.getClickUrl();
    }


    public AdModel getAdData() {
        return adData;
    }

    public String getAdId() {
        return adData == null ? "" : adData.getTitle();
    }

    public void trackClick() {
        // hideCode is dispatched only when the handler calls onFinished, so the click notification
        // follows the deep-link handling.
        DeepLinkHandler.handleDeepLink(SdkManager.getAppContext(),placementId, adData, "", new DeepLinkHandler.CompleteCallback() {
            @Override
            public void onFinished() {
                dispatchInteraction(hideCode);
            }
        });
    }

    public boolean isVideoAd() {
        return adData == null ? false : adData.isValid();
    }


    public void notifyLoadFinished() {
        // Passes 114 when no ad data is attached and 0 otherwise; with no ad, the listener
        // receives onError(114).
        notifyLoadResult(adData == null ? 114 : 0);
    }

    private boolean skipPrepare = false;
    /**
     * Pauses the impression tracker; resume() restarts it.
     */
    public void prepare() {
        if (impressionTracker != null) {
            impressionTracker.pause();
        }
    }

    private boolean interactionDeferred = false;
}
