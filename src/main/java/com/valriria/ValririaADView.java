/*
 * Hosts a ValririaNativeAD that holds an ImageView and the mark. loadAd wraps the caller's
 * listener: a loaded native ad triggers an image fetch from its "image" data field. Only a decoded
 * bitmap completes the load, by sizing the container, registering it and calling onAdLoaded. Every
 * failure along the way goes to onAdFailLoaded. Each step hops to the main looper through handler,
 * and destroyed stops late callbacks from touching the view.
 */
package com.valriria;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.valriria.c.network.ImageRequest;
import com.valriria.c.network.RequestListener;
import com.valriria.enums.RequestMethod;
import com.valriria.enums.Orientation;
import com.valriria.util.CommonUtil;
import com.valriria.view.AdTrackingWebView;

import java.net.URL;

import tv.cybenex.mobile.R;

/**
 * A banner: loads one ad through a ValririaNativeAD, fetches its image and shows it with the SDK's
 * mark at the bottom; the shown ad counts its impression, and a tap opens its landing page.
 * Listener callbacks come on the main thread.
 */
public class ValririaADView extends RelativeLayout {

  private final ValririaNativeAD nativeAD;
  private final ImageView creative;
  private final View ci;
  /**
   * Posting through the main looper lets callbacks from worker threads touch the views.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private ValririaADListener adListener;
  private ValririaAdSize adSize;
  private AdSize bannerSize;
  private Orientation mode = Orientation.NORMAL;
  /**
   * Set only once show succeeds; nothing here resets it.
   */
  private boolean loaded;
  /**
   * Once set, pending loads and failures are dropped without any callback.
   */
  private boolean destroyed;

  public ValririaADView(Context context) {
    super(context);
    nativeAD = new ValririaNativeAD(context);
    creative = new ImageView(context);
    creative.setScaleType(ImageView.ScaleType.FIT_CENTER);
    nativeAD.addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(nativeAD);
    // the mark sits at the bottom of the creative (the ad's own size), not of this view, which wraps it
    CommonUtil.addImageView(context, R.drawable.valriria_ci, nativeAD, true);
    // Assumes addImageView appends the mark as nativeAD's last child, so it is read right after
    // that call.
    ci = nativeAD.getChildAt(nativeAD.getChildCount() - 1);
  }

  public void setAdUnit(String adUnitId, String adUnitType) {
    nativeAD.setAdUnit(adUnitId, adUnitType);
  }

  /** "unit|key", as ValririaNativeAD.setAdUnit(String) takes it. */
  public void setAdUnit(String idKey) {
    nativeAD.setAdUnit(idKey);
  }

  public void setAdListener(ValririaADListener listener) {
    adListener = listener;
  }

  public void setValririaAdSize(ValririaAdSize size) {
    adSize = size;
  }

  public void setBannerSize(AdSize size) {
    bannerSize = size;
  }

  public void setMode(Orientation mode) {
    this.mode = mode;
  }

  public boolean isReady() {
    return loaded;
  }

  public void hideCI() {
    ci.setVisibility(GONE);
  }

  public void pause() {
    // The tracking web view is searched for among nativeAD's children; when there is none, pause,
    // resume and destroy skip it.
    AdTrackingWebView tracker = tracker();
    if (tracker != null) tracker.onPause();
  }

  public void resume() {
    AdTrackingWebView tracker = tracker();
    if (tracker != null) tracker.onResume();
  }

  public void destroy() {
    destroyed = true;
    // Unregisters the same container that show registered.
    nativeAD.unregisterView(nativeAD);
    AdTrackingWebView tracker = tracker();
    if (tracker != null) tracker.destroy();
    removeAllViews();
  }

  public void loadAd() {
    // Replaces any listener already set on the native ad; the caller's listener is reached only
    // through show and notifyFailed.
    nativeAD.setAdListener(new ValririaADListenerAdapter() {
      @Override
      public void onAdLoaded(final String message) {
        handler.post(() -> loadImage(message));
      }

      @Override
      public void onAdFailLoaded(final String error) {
        handler.post(() -> notifyFailed(error));
      }
    });
    nativeAD.loadAd();
  }

  private void loadImage(final String message) {
    if (destroyed) return;
    try {
      // The image URL comes from the native ad's data. A missing key or a bad URL throws and is
      // reported as a failure at once.
      new ImageRequest(getContext(), RequestMethod.GET, new URL(nativeAD.getData().getString("image")))
        .setListener(new RequestListener() {
          @Override
          public void onSuccess(int res, Bitmap body) {
            handler.post(() -> show(body, message));
          }

          // A text body instead of a bitmap means the image could not be decoded, so it counts as
          // a failure.
          @Override
          public void onSuccess(int res, String body) {
            handler.post(() -> notifyFailed("Ad image could not be read"));
          }

          @Override
          public void onFail(String error) {
            handler.post(() -> notifyFailed(error));
          }
        }).execute();
    } catch (Exception e) {
      notifyFailed(e.toString());
    }
  }

  private void show(Bitmap image, String message) {
    if (destroyed) return;
    int w = LayoutParams.MATCH_PARENT;
    int h = LayoutParams.MATCH_PARENT;
    // bannerSize takes priority over adSize, which is in dp: 320x50 at density 2.0 gives 640x100
    // pixels. Without either, the container fills this view.
    if (bannerSize != null) {
      w = bannerSize.getWidthInPixels(getContext());
      h = bannerSize.getHeightInPixels(getContext());
    } else if (adSize != null) {
      float density = getResources().getDisplayMetrics().density;
      w = Math.round(adSize.getWidth() * density);
      h = Math.round(adSize.getHeight() * density);
    }
    nativeAD.setLayoutParams(new LayoutParams(w, h));
    creative.setImageBitmap(image);
    // Registration comes after the image is set, so the ad is registered only once it is showing.
    nativeAD.registerView(nativeAD);
    loaded = true;
    if (adListener != null) adListener.onAdLoaded(message);
  }

  private void notifyFailed(String error) {
    // After destroy, failures are no longer reported.
    if (!destroyed && adListener != null) adListener.onAdFailLoaded(error);
  }

  private AdTrackingWebView tracker() {
    for (int i = 0; i < nativeAD.getChildCount(); i++) {
      if (nativeAD.getChildAt(i) instanceof AdTrackingWebView) return (AdTrackingWebView) nativeAD.getChildAt(i);
    }
    return null;
  }
}
