/*
 * A RelativeLayout that hosts one banner ad. The caller sets posId, timeout, prepare flag and
 * request mode, then loadAd pushes them into a BannerAdController and starts it. Controller events
 * come back through BannerViewListener, which posts a BannerEventTask to the main thread and
 * reports each event's elapsed time since loadStartTime. attachAd gathers the shown ad's view tree
 * into registeredViews and starts an ImpressionTracker, which pause, resume, unregister and
 * destroy then drive. If the WebView database cannot be opened in the constructor, no controller
 * exists and every loadAd fails with code 129.
 */
package com.sdk.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewDatabase;
import android.widget.RelativeLayout;

import com.sdk.api.temp.AdHost;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.BannerAdController;
import com.sdk.imp.ImpressionTracker;
import com.sdk.imp.internal.loader.AdModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class BannerView extends RelativeLayout implements AdHost {

	BannerAdListener adListener;
	private BannerReadyCallback viewListener;
	PrepareWebviewListener prepareWebviewListener;
	/**
	 * Defaults to true and is handed to the controller on each loadAd, so changing it affects only
	 * later loads.
	 */
	boolean needPrepareView = true;
	boolean paused = false;
	private String posId;
	/**
	 * Milliseconds passed to the controller; setLoadAdTimeout keeps the 15000 default unless given
	 * a value above 100.
	 */
	int loadAdTimeout = 15000;
	private int requestMode = 1;
	private ImpressionTracker impression;
	/**
	 * Every view in the currently attached ad's tree; cleared by unregister so views from an
	 * earlier ad never mix in.
	 */
	private Set<View> registeredViews = new HashSet();
	boolean hasAd = false;
	/**
	 * Set at the start of loadAd; each callback reports now minus this as the event's duration,
	 * e.g. a click 4000 ms after loadAd reports 4000.
	 */
	private long loadStartTime;
	/**
	 * Stays null when the constructor returns early, which loadAd checks before using it.
	 */
	BannerAdController bannerAdView;

	public BannerView(Context context) {
		this(context, null);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		// Probing the WebView database first means a null result or any exception returns before
		// the controller is created, leaving bannerAdView null.
		try {
			WebViewDatabase instance = WebViewDatabase.getInstance(context);
			if (null == instance) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		bannerAdView = new BannerAdController(context);
	}

	/**
	 * A new instance is set on the controller by every loadAd, replacing the previous one; each
	 * callback notifies the listener and reports one analytics event.
	 */
	private class BannerViewListener implements BannerAdController.BannerEventListener {

		@Override
		public void onAdLoaded(View view, int layoutId, AdModel adModelCopy) {
			String message = "banner view onLoaded:" + view;
			if (adListener != null) {
				// The loaded event carries the layout id and ad model, which notifyListener has no
				// slot for, so the task is built here with type 0.
				MainThreadExecutor.execute(new BannerEventTask(BannerView.this, 0, view, layoutId, adModelCopy, 0));
			}
			HashMap map = new HashMap();
			AnalyticsReporter.reportDuration(AdEventType.BannerView_onLoaded, posId, 0, System.currentTimeMillis() - loadStartTime, map);
		}

		@Override
		public void onFailed(int errorCode) {
			notifyListener(4, null, errorCode);
			HashMap map = new HashMap();
			AnalyticsReporter.reportDuration(AdEventType.BannerView_onAdPrepareFail, posId, errorCode, System.currentTimeMillis() - loadStartTime, map);
		}

		@Override
		public void onClicked() {
			notifyListener(2, null, 0);
			HashMap map = new HashMap();
			AnalyticsReporter.reportDuration(AdEventType.BannerView_onClicked, posId, 0, System.currentTimeMillis() - loadStartTime, map);
		}

		@Override
		public void onError(int errorCode) {
			String message = "banner view onFailed:" + errorCode;
			notifyListener(1, null, errorCode);
			HashMap map = new HashMap();
			AnalyticsReporter.reportDuration(AdEventType.BannerView_onFailed, posId, errorCode, System.currentTimeMillis() - loadStartTime, map);
		}

		@Override
		public void onPrepared() {
			notifyListener(3, null, 0);
			HashMap map = new HashMap();
			AnalyticsReporter.reportDuration(AdEventType.BannerView_onAdPrepared, posId, 0, System.currentTimeMillis() - loadStartTime, map);
		}
	}

	/**
	 * Type codes: 1 prepare failure, 2 click, 3 prepared, 4 failure. The third parameter carries the
	 * callers' error code into the last constructor slot; the fourth slot is always 0 here.
	 * Nothing is posted without an adListener.
	 */
	private void notifyListener(final int type, final View view, final int layoutId) {
		if (adListener != null) {
			MainThreadExecutor.execute(new BannerEventTask(BannerView.this, type,
					view, 0, null, layoutId));
		}

	}

	/**
	 * Adds rootView and then each descendant depth-first; the set keeps a view reached twice only
	 * once.
	 */
	private void collectViews(Set<View> viewSet, View rootView) {
		viewSet.add(rootView);
		if (rootView instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) rootView;
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				collectViews(viewSet, viewGroup.getChildAt(i));
			}
		}
	}

	public boolean getNeedPrepareView() {
		return needPrepareView;
	}

	public void destroy() {
		// Unregistering first stops impression checking before the child views are removed.
		unregister();
		removeAllViews();
		if (bannerAdView != null) {
			bannerAdView.destroy();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs on every attach, so a view attached again posts another start task.
		IoThreadHelper.post(new BannerStartTask(this));
	}

	public void loadAd() {
		// Fails early with 129 when there is no controller or no posId, without touching
		// loadStartTime.
		if ((bannerAdView == null) || (TextUtils.isEmpty(posId))) {
			notifyListener(4, null, 129);
			return;
		}
		loadStartTime = System.currentTimeMillis();
		bannerAdView.setPlacementId(posId);
		bannerAdView.setTimeoutMillis(loadAdTimeout);
		bannerAdView.setNeedPrepareWebview(needPrepareView);
		bannerAdView.setLoadMode(requestMode);

		// The controller is fully configured before the listener and loadAd, so the request uses
		// the current settings.
		bannerAdView.setListener(new BannerViewListener());
		bannerAdView.loadAd();
		HashMap map = new HashMap();
		// Reported with duration 0 because timing starts at this call.
		AnalyticsReporter.reportDuration(AdEventType.BannerView_loadAd, posId, 0, 0L, map);
	}

	/**
	 * Same as loadAd, including a fresh listener and a new start time.
	 */
	public void reloadAd() {
		loadAd();
	}

	public void pause() {
		// Does nothing until attachAd has created a tracker.
		if (impression != null) {
			impression.pause();
		}
	}

	public void resume() {
		if (impression != null) {
			impression.resume();
		}
	}

	public void setBannerAdListener(BannerAdListener bannerListener) {
		adListener = bannerListener;
	}

	public void setCommonRawAd(AdModel ad) {
		if (bannerAdView != null) {
			bannerAdView.addAd(ad);
		}
	}

	/**
	 * Values of 100 ms or less are ignored and the previous timeout stays.
	 */
	public void setLoadAdTimeout(int ms) {
		if (ms > 100)
			this.loadAdTimeout = ms;
		else {
			String message = "invalid params:" + ms + " is too short";
		}
	}

	public void setNeedPrepareView(boolean should) {
		needPrepareView = should;
	}

	public void setPosId(String mNativeAdUnitIds) {
		posId = mNativeAdUnitIds;
	}

	public void setPrepareWebviewListener(PrepareWebviewListener listener) {
		prepareWebviewListener = listener;
	}

	public void setRequestMode(int mode) {
		requestMode = mode;
	}

	public void attachAd(View view, AdModel adModel) {
		// Clearing the previous registration first stops the old tracker and empties
		// registeredViews before the new ad's views are collected.
		unregister();
		collectViews(registeredViews, view);
		viewListener = new BannerImpressionListener(this, adModel);
		// The tracker gets this view as its host and a listener bound to the given ad model.
		impression = new ImpressionTracker(SdkManager.getAppContext(), this,
				viewListener);
		impression.onWindowAttached();
	}

	public void unregister() {
		if (impression != null) {
			// Only stops checking; the tracker object stays, so pause and resume still reach it.
			impression.stopChecking("unregisterView");
		}
		if (registeredViews != null)
			registeredViews.clear();
		viewListener = null;
	}

	/**
	 * Stored by setPrepareWebviewListener for code that reports WebView preparation results.
	 */
	public static abstract interface PrepareWebviewListener {

		public abstract void onPrepareFailed(int paramInt);

		public abstract void onPrepared();
	}

	/**
	 * Receives this view with each load, failure, click and ready event, on the main thread
	 * through BannerEventTask.
	 */
	public static abstract interface BannerAdListener {

		public abstract void onAdLoaded(BannerView bannerView, int layoutId);

		public abstract void onAdFailed(BannerView bannerView, int errorCode);

		public abstract void onAdClicked(BannerView bannerView);

		public abstract void onAdReady(BannerView bannerView);
	}

	/**
	 * Type of the listener that attachAd builds for the impression tracker.
	 */
	public static abstract interface BannerReadyCallback {

		public abstract void onReady();
	}

}
