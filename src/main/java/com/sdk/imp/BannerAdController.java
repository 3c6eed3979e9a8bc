/*
 * Drives one banner load at a time: loadAd starts a timeout timer and either reuses queued ads or
 * asks AdLoader for ten. The load callback appends results to the queue, and showNextAd pops ads
 * until loadBannerFromAd accepts one and posts a LoadHtmlTask. BannerAdHandler receives the built
 * view and passes it to notifyLoaded, which scales it to the screen. The running flag, shared with
 * CancelTask and FailureTask, lets one result per load reach the listener, and each outcome
 * cancels the timer. With needPrepareWebview false, showing waits for onWebviewPrepared.
 */
package com.sdk.imp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.sdk.api.AdEventType;
import com.sdk.api.DismissReason;
import com.sdk.api.SdkManager;
import com.sdk.api.temp.AdLoader;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.BannerWebView;
import com.sdk.api.temp.DeepLinkHandler;
import com.sdk.api.temp.DensityUtil;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.api.temp.view.ClickableView;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.internal.loader.AdResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

public class BannerAdController {

  /**
   * Queue of fetched or added ads; showNextAd consumes it from index 0, so list order is the order
   * ads are tried.
   */
  private List<AdModel> ads = new ArrayList<AdModel>();
  private AdLoader.AdLoadListener loadCallback;
  private AdLoader adLoader;
  BannerEventListener listener;
  Context context;
  private BannerWebView bannerView;
  private ClickableView overlayView;
  private Timer timer;
  private int loadMode = 1;
  String placementId;
  /**
   * True from loadAd until notifyLoaded or FailureTask clears it; loadAd ignores calls while it is
   * set, and the posted tasks drop their callbacks once it is false.
   */
  boolean running = false;
  /**
   * Delay before TimeoutTask fires, 600000 ms by default; read only when loadAd schedules the
   * timer.
   */
  private int timeoutMillis = 10 * 60 * 1000;
  /**
   * When true, a successful load shows an ad at once; when false, showing is deferred to
   * onWebviewPrepared and the timeout is cancelled.
   */
  private boolean needPrepareWebview = true;
  BannerAdHandler adHandler;
  /**
   * Set by loadBannerFromAd just before it posts LoadHtmlTask with this controller.
   */
  String html = "";
  boolean useDefaultHtml = false;

  public BannerAdController(Context context) {
    this.context = context;
    loadCallback = new AdLoader.AdLoadListener() {
      @Override
      public void onLoadFailed(final AdResponse response) {
        int error = 0x7c;
        if (response != null) {
          error = response.getErrorCode();
        }
        notifyFailed(error);
        HashMap extra = new HashMap();
        extra.put("need_prepare_webview", needPrepareWebview ? "1" : "0");
        AnalyticsReporter.report(AdEventType.BannerViewController_onFailed, placementId, 0, 0, extra);
      }

      @Override
      public void onLoadSucceeded(final AdResponse response) {
        if (response != null) {
          // Ads are appended, so ads still queued from an earlier load stay ahead of the new ones.
          ads.addAll(response.getAds());
          if (ads.size() > 0) {
            if (ads != null && !ads.isEmpty()) {
              schedulePrepare();
            }
          }
          // In immediate mode the first ad is shown now; in deferred mode onWebviewPrepared
          // triggers it later.
          if (needPrepareWebview) {
            showNextAd();
          }
          HashMap extra = new HashMap();
          extra.put("need_prepare_webview", needPrepareWebview ? "1" : "0");
          extra.put("ad_count", response.getAds().size() + "");
          AnalyticsReporter.report(AdEventType.BannerViewController_onAdLoaded, placementId, 0, 0, extra);
        } else {
          onLoadFailed(response);
        }
      }
    };
  }

  /**
   * Drops the timeout when display will wait for onWebviewPrepared, then tells the listener on the
   * UI thread that ads are ready.
   */
  private void schedulePrepare() {
    if (!needPrepareWebview) {
      cancelTimer();
    }
    MainThreadExecutor.runOnUiThread(new CancelTask(this));
  }

  /**
   * A null timer means none is pending, so the repeated calls on every exit path are harmless.
   */
  final void cancelTimer() {
    if (timer != null) {
      timer.purge();
      timer.cancel();
      timer = null;
    }
  }

  /**
   * Status is the ad's load state; zero or a null view counts as not displayed and is reported as
   * error 125 instead of onAdLoaded. Clearing running first turns any later second result into a
   * no-op.
   */
  private void notifyLoaded(int status, final View view, int sleepSeconds, final AdModel ad) {
    cancelTimer();
    if (!running) {
      return;
    }
    running = false;
    if (listener != null) {
      boolean adDisplay = true;
      if (status == 0 || view == null) {
        adDisplay = false;
      } else {
        try {
          FrameLayout.LayoutParams layoutParams = null;
          AdModel handlerAd = adHandler.ad;
          // The frame size in dp comes from getWidth and getHeight.
          int layoutDpWidth = handlerAd.getWidth();
          int layoutDpHeight = handlerAd.getHeight();
          int width = DensityUtil.toPx(layoutDpWidth, context);
          int height = DensityUtil.toPx(layoutDpHeight, context);
          // The frame is resized only when both pixel sizes are positive; otherwise the view keeps
          // its own layout params.
          if (width > 0 && height > 0){
            layoutParams = new FrameLayout.LayoutParams(width, height);
          }
          if (layoutParams != null) {
            //This is how you get the screen width and height size.
            int deviceWidth = context.getResources().getDisplayMetrics().widthPixels;
            int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
            //If device is smaller than the LayoutParams, size the frame so it fits
            if ((deviceWidth < layoutParams.width) || (deviceHeight < layoutParams.height)) {
              // Cross-multiplying compares aspect ratios without division: if the ad is relatively
              // wider than the screen, width is the limit. Example: 1200x600 px on a 1080x1920
              // screen gives 2304000 > 648000, so width becomes 1080 and height 600 * 0.9 = 540.
              if ((layoutParams.width * deviceHeight) > (layoutParams.height * deviceWidth)) {
                //Your smaller dimension is the width
                layoutParams.width = deviceWidth;
                float aspectRatio = (float) deviceWidth / (float) width;
                layoutParams.height = (int) (height * aspectRatio);
              } else {
                //Your smaller dimension is the height
                layoutParams.height = deviceHeight;
                float aspectRatio = (float) deviceHeight / (float) height;
                layoutParams.width = (int) (width * aspectRatio);
              }
            }
            view.setLayoutParams(layoutParams);
          }
        } catch (Exception e) {
          // Any failure while sizing, including a null handler or handler ad, sends the result
          // down the not-displayed path.
          adDisplay = false;
        }
      }

      final boolean adsShowed = adDisplay;

      if (adsShowed) {
        listener.onAdLoaded(view, sleepSeconds, ad);
      } else {
        cancelTimer();
        MainThreadExecutor.runOnUiThread(new ErrorTask(this, 125));
      }
    }
  }

  private void notifyFailed(final int error) {
    cancelTimer();
    MainThreadExecutor.runOnUiThread(new FailureTask(this, error));
  }

  /**
   * Pops the head ad; an ad that cannot be loaded is reported as abandoned and the next one is
   * tried recursively, ending in failure once the queue is empty.
   */
  private void showNextAd() {
    if (ads == null || ads.isEmpty()) {
      notifyFailed(0x7c);
      return;
    }
    final AdModel ad = ads.remove(0);
    if (ad != null) {
      if (!loadBannerFromAd(ad)) {
        AnalyticsReporter.reportDismiss(placementId, ad, DismissReason.ABANDON);
        showNextAd();
      }
    }
  }

  /**
   * Releases both views and drops the callback, handler and listener, so tasks that run later find
   * no listener to call.
   */
  public void destroy() {
    cancelTimer();
    if (bannerView != null) {
      bannerView.destroy();
    }
    if (overlayView != null) {
      overlayView.destroy();
    }
    loadCallback = null;
    adHandler = null;
    listener = null;
  }

  public void setTimeoutMillis(int timeMills) {
    if (timeMills > 0) {
      this.timeoutMillis = timeMills;
    }
  }

  public void setListener(BannerEventListener listener) {
    this.listener = listener;
  }

  public void setPlacementId(String placementId) {
    this.placementId = placementId;
  }

  public void setNeedPrepareWebview(boolean flag) {
    this.needPrepareWebview = flag;
  }

  /**
   * Accepts an ad only with load state 2 and a non-empty cover URL holding Base64 HTML; rejected
   * ads are reported with their state and local path. Returns true once the HTML load is posted to
   * the main thread, before any view exists.
   */
  public boolean loadBannerFromAd(AdModel ad) {
    if (ad == null) {
      return false;
    }
    if (ad.getLoadState() != 2 || TextUtils.isEmpty(ad.getCoverUrl())) {
      HashMap extra = new HashMap();
      extra.put("need_prepare_webview", needPrepareWebview ? "1" : "0");
      extra.put("ad_extension", ad.getLocalPath());
      extra.put("showType", ad.getLoadState() + "");
      AnalyticsReporter.report(AdEventType.BannerViewController_loadBannerFromAd, placementId, 0, 0, extra);
      return false;
    }
    HashMap extra = new HashMap();
    extra.put("need_prepare_webview", needPrepareWebview ? "1" : "0");
    extra.put("html", ad.getCoverUrl());
    AnalyticsReporter.report(AdEventType.BannerViewController_parseHtmlData, placementId, 0, 0, extra);
    if (context == null || TextUtils.isEmpty(ad.getCoverUrl())) {
      return false;
    }
    // the banner html arrives Base64-encoded
    byte[] data;
    try {
      data = Base64.decode(ad.getCoverUrl(), Base64.DEFAULT);
    } catch (Exception e) {
      data = null;
    }
    // Undecodable or empty data rejects the ad, so showNextAd moves on to the next one.
    if (data == null || data.length == 0) {
      return false;
    }

    // After SDK initialization the shared tracking HTML replaces the decoded markup and the flag
    // is always set; otherwise the flag depends on the ad's sort order being 5.
    if (SdkManager.isInitialized()) {
      html = SdkManager.trackingHtml;
      useDefaultHtml = true;
    } else {
      html = new String(data);
      useDefaultHtml = (ad.getSortOrder() == 5);
    }
    adHandler = new BannerAdHandler(ad);
    MainThreadExecutor.post(new LoadHtmlTask(this));
    return true;
  }

  /**
   * Only modes 1, 2 and 3 are accepted; any other value keeps the previous mode, initially 1.
   */
  public void setLoadMode(final int loadMode) {
    if (loadMode == 1
        || loadMode == 3 || loadMode == 2) {
      this.loadMode = loadMode;
    }
  }

  public void updateAdStatus(AdModel ad) {
    if (ad == null) {
      return;
    }
    AnalyticsReporter.updateAdStatus(ad.getExtra(), ad);
  }

  /**
   * Receives callbacks for the ad it was built with and reaches the controller's listener, timer
   * and views through the outer instance.
   */
  public class BannerAdHandler implements BannerAd.LoadListener {

    AdModel ad;

    public BannerAdHandler(AdModel ad) {
      this.ad = ad;
    }

    @Override
    public void onLinkClicked() {
      if (listener != null) {
        listener.onClicked();
        if (ad != null) {
          AnalyticsReporter.reportClick(ad.getClickTrack());
        }
      }
    }

    @Override
    public void onError(int reason) {
      cancelTimer();
      MainThreadExecutor.runOnUiThread(new ErrorTask(BannerAdController.this, reason));
    }

    /**
     * Builds a throwaway AdModel from the pkg, pkg_url and link query parameters and hands it to
     * DeepLinkHandler; any exception ends the load with error 126 on the UI thread.
     */
    @Override
    public void handleUri(Uri uri) {
      if (uri == null) {
        return;
      }
      try {
        String pkg = uri.getQueryParameter("pkg");
        String pkgUrl = uri.getQueryParameter("pkg_url");
        String link = uri.getQueryParameter("link");
        AdModel ad = AdModel.create(pkg);
        ad.setStatus(4);
        ad.setDescription(pkgUrl);
        ad.setAppName(link);
        DeepLinkHandler.handleClick(context, ad.getExtra(), ad);
      } catch (Exception e) {
        cancelTimer();
        MainThreadExecutor.runOnUiThread(new ErrorTask(BannerAdController.this, 126));
      }
    }

    @Override
    public void onViewLoaded(final View view) {
      if (view == null) {
        return;
      }
      // A web view is kept for destroy; in a frame, each ClickableView child gets a click listener
      // when an ad is set, and the last one found is kept as the overlay.
      if (view instanceof BannerWebView) {
        bannerView = (BannerWebView) view;
      } else if (view instanceof FrameLayout) {
        final FrameLayout layout = (FrameLayout) view;
        for (int i = 0; i < layout.getChildCount(); i++) {
          final View v = layout.getChildAt(i);
          if (v != null && (v instanceof ClickableView)) {
            ClickableView clickableView = (ClickableView) v;
            overlayView = clickableView;
            if (ad != null) {
              clickableView.setOnClickListener(new BannerLinkClickListener(this, clickableView));
            }
          }
        }
      }

      // The ad's load state becomes notifyLoaded's status, so a state of 0 reports error 125
      // rather than a loaded view.
      notifyLoaded(ad.getLoadState(), view, ad.getCacheMinutes(), ad);
    }
  }

  /**
   * onFailed and onPrepared arrive only while a load is running, and onAdLoaded at most once per
   * load.
   */
  public interface BannerEventListener {

    /**
     * Loaded.
     */
    void onAdLoaded(View view, int sleepSeconds, AdModel ad);

    /**
     * Failed.
     */
    void onFailed(int errorCode);

    /**
     * Clicked.
     */
    void onClicked();

    void onError(int errorCode);

    void onPrepared();
  }

  public boolean isNeedPrepareWebview() {
    return needPrepareWebview;
  }

  /**
   * Starts showing only in deferred mode; in immediate mode the load callback has already shown an
   * ad.
   */
  public void onWebviewPrepared() {
    if (needPrepareWebview) {
      return;
    }
    showNextAd();
  }

  /**
   * The timeout starts before the placement is checked, so an empty ID fails with 129 through the
   * same FailureTask path. Queued ads skip the network; in deferred mode the listener is only told
   * the ads are prepared.
   */
  public void loadAd() {
    if (running)
      return;
    running = true;
    cancelTimer();
    timer = new Timer();
    Timer guard = timer;
    guard.schedule(new TimeoutTask(BannerAdController.this), timeoutMillis);
    if (TextUtils.isEmpty(placementId)) {
      notifyFailed(129);
      return;
    }
    if (!ads.isEmpty()) {
      if (!needPrepareWebview) {
        cancelTimer();
      }
      MainThreadExecutor.runOnUiThread(new CancelTask(this));
      if (!needPrepareWebview) {
        return;
      }
      showNextAd();
      return;
    }


    // The loader is created once, with ten ads per request, and keeps loadCallback; the load mode
    // is reapplied on every call.
    if (adLoader == null) {
      adLoader = new AdLoader(placementId);
      adLoader.setRequestCount(10);
      adLoader.setListener(loadCallback);
    }

    adLoader.setLoadMode(loadMode);
    adLoader.load();
    HashMap extra = new HashMap();
    AnalyticsReporter.report(AdEventType.BannerViewController_loadAd, placementId, 0, 0, extra);
  }

  public void addAd(AdModel addedAd) {
    if (addedAd != null) {
      ads.add(addedAd);
    }
  }

}
