/*
 * Builds one ad controller for each shown ad, and preloads a list of ads one at a time. showAd
 * picks a native, banner or video BaseAd from the model's load state and loads it.
 * ControlInterfaceImpl then turns that controller's events into ViewUpdateTask runs on the main
 * thread. play, pause, setMuted, isAdReady and release all forward to the most recently created
 * controller, and before showAd has built one they do nothing, with isAdReady returning false.
 * preloadAds uses up its list recursively and reports the success count to the PreloadCallback
 * once the list is empty.
 */
package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.sdk.api.LoadError;
import com.sdk.api.R;
import com.sdk.api.temp.ImageLoader;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.internal.loader.AdModel;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class CommonAdController {

    String unitId;
    Context context;
    /**
     * Set by showAd to the kind of controller it built, and stays Unknown for an unsupported load
     * state.
     */
    AdType adType = AdType.Unknown;

    ViewCallback listener;
    CloseCallback closeListener;
    RelativeLayout adContainer = null;
    View rootView;

    /**
     * Only ever incremented and never reset, so it accumulates across preloadAds calls on the same
     * instance.
     */
    private int loadedCount = 0; //the count of ads preloaded successfully
    private PreloadCallback preloadListener = null;
    /**
     * Read only by showAd for banner models, so it must be set before showAd to have any effect.
     */
    private boolean autoPlay = true;

    /**
     * Replaced on each supported showAd, and the forwarding methods below act on whichever
     * instance was assigned last.
     */
    private BaseAd controller;


    public CommonAdController(Context context) {
        this.context = context;
        // Inflated with a null parent so the layout starts detached, and the banner branch of
        // showAd passes rootView to its controller as the overlay view.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_ad_layout, null);
        adContainer = rootView.findViewById(R.id.common_ad_container);
    }

    public void setListener(ViewCallback listener) {
        this.listener = listener;
    }


    public void setPreloadListener(PreloadCallback preloadListener) {
        this.preloadListener = preloadListener;
    }


    /**
     * Load states 1, 2 and 3 select the native, banner and video controllers. unitId is read here,
     * so setUnitId must come first. Any other state sends failure status 2 with code 108 to the
     * main thread when a listener is set, and posts an abandon report to the IO thread.
     */
    public void showAd(AdModel adModel) {
        if (adModel.getLoadState() == 1) {
            adType = AdType.Native;
            controller = new NativeAdController(context, unitId, new ControlInterfaceImpl());
        } else if (adModel.getLoadState() == 2) {
            adType = AdType.Banner;
            adModel.setEnabled(autoPlay);
            controller = new BannerAdController2(context, unitId, new ControlInterfaceImpl());
            ((BannerAdController2) controller).setOverlayView(rootView);
        } else if (adModel.getLoadState() == 3) {
            adType = AdType.Video;
            controller = new CommonVideoAdController(context, unitId, new ControlInterfaceImpl());
        } else {
            Logger.newBuilder("CommonAdControllerCenter commonAdControl not support appshowtype:").append(adModel.getLoadState()).toString();
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(this, 2, null, 108));
            }

            IoThreadHelper.post(new AbandonRunnable(this, adModel));
        }
        // Loading starts only after the controller and, for banners, its overlay view are fully
        // set up.
        if (controller != null) controller.load(adModel);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }


    /**
     * Removes the head of the list and recurses from each completion callback, so items load
     * strictly one after another and the list must support remove(0); the caller's list ends
     * empty. For example, on a fresh instance the list [video that becomes ready, native with an
     * empty label, banner] ends with onFinished(1).
     */
    public void preloadAds(List<AdModel> adInfo) {

        // This is both the end of the recursion and the result for a null input: the listener gets
        // the running count.
        if (adInfo == null || adInfo.isEmpty()) {
            Logger.newBuilder("CommonAdControllerCenter preLoadAds adlist is empty:").append(loadedCount).toString();
            if (preloadListener != null) {
                preloadListener.onFinished(loadedCount);
            }
            return;
        }

        final List<AdModel> adList = adInfo;
        final AdModel adModel = adList.remove(0);


        if (adModel.getLoadState() == 3) {
            Logger.newBuilder("CommonAdControllerCenter preLoadAds:").append(adModel.getPlacementId()).toString();
            CommonVideoAdController commonAdController = new CommonVideoAdController(context, unitId, new BaseAd.AdListener() {
                // Progress depends only on onAdViewReady and onAdError, so a load that reports
                // neither stalls the rest of the list.
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdError(int code) {
                    Logger.newBuilder("CommonAdControllerCenter preLoadAds failed:").append(adModel.getPlacementId()).toString();
                    preloadAds(adList);
                }

                @Override
                public void onAdViewReady(View view) {
                    Logger.newBuilder("CommonAdControllerCenter preLoadAds success:").append(adModel.getPlacementId()).toString();
                    loadedCount++;
                    preloadAds(adList);
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            commonAdController.load(adModel);

        } else if (adModel.getLoadState() == 1) {
            // The label is fetched as an image URL, and an empty label moves on without counting.
            final String url = adModel.getLabel();
            if (!TextUtils.isEmpty(url)) {

                ImageLoader.load(context, url, false, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadFailed(String url, LoadError loadError) {
                        preloadAds(adList);
                    }

                    @Override
                    public void onLoaded(String url, String drawable, boolean isGif) {
                        loadedCount++;
                        preloadAds(adList);
                    }
                });
            } else {
                preloadAds(adList);
            }
        } else {
            Logger.newBuilder("CommonAdControllerCenter preLoadAds:").append(adModel.getPlacementId()).append(" donnt need preload").toString();
            preloadAds(adList);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public boolean isAdReady() {
        return controller != null && controller.isReady();
    }

    public void play() {
        if (controller != null) {
            controller.show();
        }
    }

    public void setMuted(boolean isMuted) {
        if (controller != null) {
            controller.setAutoPlay(isMuted);
        }
    }

    public void pause() {
        if (controller != null) {
            controller.pause();
        }
    }

    public void release() {
        if (controller != null) {
            controller.destroy();
        }
    }

    public interface ViewCallback {
        void onViewPrepared(View rootView);

        void onViewPrepareFailed(int status);

        void onAdClicked2();

        void onAdSkipped();
    }

    enum AdType {
        Unknown,
        Native,
        Banner,
        Video
    }

    public interface CloseCallback {
        void onClose();
    }

    public interface PreloadCallback {
        void onFinished(int loadedCount);
    }

    /**
     * base ad controller listener
     */
    private class ControlInterfaceImpl implements BaseAd.AdListener {
        /**
         * Each event is posted only when a listener is set, using status 5 for loaded, 3 for
         * clicked, 2 for an error with its code, 1 for a ready view with that view, and 4 for
         * closed.
         */
        @Override
        public void onAdLoaded() {
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(CommonAdController.this, 5, null, 0));
            }
        }

        @Override
        public void onAdClicked() {
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(CommonAdController.this, 3, null, 0));
            }
        }

        @Override
        public void onAdError(int errorCode) {
            String message = "CommonAdControllerCenter CommonAdControlInterfaceImp onViewPrepareFailed:" + errorCode;
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(CommonAdController.this, 2, null, errorCode));
            }
        }

        @Override
        public void onAdViewReady(View adView) {
            String message = "CommonAdControllerCenter CommonAdControlInterfaceImp onViewPrepared:" + adView;
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(CommonAdController.this, 1, adView, 0));
            }
        }


        @Override
        public void onAdClosed() {
            if (listener != null) {
                MainThreadExecutor.execute(new ViewUpdateTask(CommonAdController.this, 4, null, 0));
            }
        }
    }

}
