/*
 * A RelativeLayout that fetches a batch of ads with AdLoader and shows them one at a time through
 * CommonAdController. loadAd checks network, API level and posId, refuses overlapping loads, then
 * starts AdLoader with a request count of adNum; its events go to the top-level
 * CommonAdLoadListener class. adList is the queue that loadNextAd pops from and startPreload
 * copies. Controller callbacks arrive in CommonAdViewListener and become typed results that
 * notifyResult delivers on the main thread, where a loaded view replaces all children.
 */
package com.sdk.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.sdk.api.temp.AdLoader;
import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.api.temp.NetworkUtils;
import com.sdk.api.temp.StringHelper;
import com.sdk.imp.CommonAdController;
import com.sdk.imp.internal.loader.AdModel;

import java.util.ArrayList;
import java.util.List;

public class CommonAdView extends RelativeLayout {

	CommonAdPreLoadListener preloadListener;
	/**
	 * Queue of ads still to try; loadNextAd removes from the front.
	 */
	List<AdModel> adList = new ArrayList();
	private CommonAdLoadListener commonAdLoadListener;
	/**
	 * Set by loadAd and cleared only when a view is prepared or the last queued ad fails, so a
	 * second loadAd in between fails with 119.
	 */
	private boolean loading = false;
	private Context context;
	/**
	 * Request count given to AdLoader on every startLoad.
	 */
	private int adNum = 10;
	/**
	 * The ad being shown; getPkg and getPosId read it.
	 */
	private AdModel currentAd = null;
	private WebViewReadyListener webViewReadyListener;
	LoadMode loadMode = LoadMode.LOAD;
	private String posId;
	private int requestMode = 1;
	CommonAdController adLoader;
	private AdLoader adManager;
	private AdLoader.AdLoadListener adEventListener;

	public CommonAdView(Context context) {
		this(context, null);
	}

	public CommonAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		adLoader = new CommonAdController(context);
		// The full name is needed because inside this class the nested interface
		// CommonAdLoadListener hides the top-level class of that name.
		adEventListener = new com.sdk.api.CommonAdLoadListener(this);
	}

	private class CommonAdViewListener implements CommonAdController.ViewCallback {
		@Override
		public void onViewPrepared(View paramView) {
			loading = false;
			notifyResult(1, paramView, 0);
		}

		@Override
		public void onViewPrepareFailed(int layoutId) {
			String message = "CommonAd onViewPrepareFailed:" + layoutId;
			// With ads still queued the next one is tried, so three queued ads give up to three
			// attempts; only when the queue is empty does loading end and the listener get
			// layoutId as the error code.
			if ((adList == null) || (adList.isEmpty())) {
				loading = false;
				notifyResult(2, null, layoutId);
				return;
			}
			loadNextAd();
		}

		@Override
		public void onAdSkipped() {
			notifyResult(4, null, 0);
		}

		@Override
		public void onAdClicked2() {
			notifyResult(5, null, 0);
		}
	}

	/**
	 * Note the argument order: delay goes into the notifier's code slot and layoutId into its
	 * errorCode slot, so a failure passes layoutId to onPreloadFailed.
	 */
	final void notifyPreload(int type, int layoutId, int delay) {
		if (preloadListener != null) {
			MainThreadExecutor.execute(new PreloadNotifier(CommonAdView.this, type,
					delay, layoutId));
		}
	}

	/**
	 * Types: 1 shows the view and reports success, 2 reports failure with errorCode, 3 WebView
	 * ready, 4 prepared, 5 clicked; any other type does nothing.
	 */
	final void notifyResult(int type, View view, int errorCode) {
		if (commonAdLoadListener != null) {
			final int t = type;
			final View v = view;
			final int code = errorCode;
			MainThreadExecutor.execute(new Runnable() {
				public void run() {
					if (t == 1) {
						// Children change here on the main thread, and only the newest loaded view
						// is kept.
						removeAllViews();
						addView(v);
						commonAdLoadListener.onAdLoaded(CommonAdView.this);
						AnalyticsReporter.report(AdEventType.BS_LOAD_SUCCESS,
								null, posId, code, 0L);
					} else if (t == 2) {
						commonAdLoadListener.onAdFailed(CommonAdView.this, code);
						AnalyticsReporter.report(AdEventType.BS_LOAD_FAIL, null,
								posId, code, 0L);
						StringHelper.newBuilder("CommonAd ad notifyResult view failed:")
								.append(code).toString();
					} else if (t == 3) {
						if (webViewReadyListener != null)
							webViewReadyListener.onWebViewReady();
					} else if (t == 4) {
						if (commonAdLoadListener != null)
							commonAdLoadListener.onAdPrepared();
					} else if ((t == 5)
							&& (commonAdLoadListener != null))
						commonAdLoadListener.onAdClicked();
				}
			});
		}
	}

	/**
	 * Checks run in order and the first failure decides the code: 115 no network, 127 below Ice
	 * Cream Sandwich, 129 empty posId.
	 */
	private boolean checkPreconditions() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			notifyResult(2, null, 115);
			return false;
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			notifyResult(2, null, 127);
			return false;
		}
		if (TextUtils.isEmpty(posId)) {
			notifyResult(2, null, 129);
			return false;
		}
		return true;
	}

	final void loadNextAd() {
		if ((adList == null) || (adList.isEmpty())) {
			// An empty queue reports 124 but leaves loading as it was.
			notifyResult(2, null, 124);
			return;
		}
		// Removing the head means each queued ad is shown at most once.
		currentAd = adList.remove(0);
		adLoader.showAd(currentAd);
	}

	private void startLoad() {
		// AdLoader is created once, with the posId of the first load; later setPosId calls do not
		// reach it, while count and mode are set again on every call.
		if (adManager == null) {
			this.adManager = new AdLoader(this.posId);
			this.adManager.setListener(this.adEventListener);
		}
		this.adManager.setRequestCount(this.adNum);
		this.adManager.setLoadMode(this.requestMode);
		if (this.loadMode == LoadMode.PRELOAD) {
			// The preload flag is only ever turned on here.
			this.adManager.setPreload(true);
		}
		this.adManager.load();
	}

	// Hands a copy of the cached ads to the controller for preloading.
	final void startPreload() {
		if ((adList == null) || (adList.isEmpty())) {
			notifyPreload(2, 124, 0);
			return;
		}
		adLoader.setPreloadListener(new CommonAdErrorListener(this));
		// Copying keeps adList and the controller's list independent, so later loadNextAd removals
		// do not change what is preloaded.
		adLoader.preloadAds(new ArrayList<>(adList));
	}

	public String getPkg() {

		// Empty string until an ad has been shown.
		return this.currentAd != null ? this.currentAd.getPlacementId() : "";
	}

	public String getPosId() {

		// Returns the current ad's extra field, or "0" before any ad has been shown.
		return this.currentAd != null ? this.currentAd.getExtra() : "0";
	}

	public boolean isReady() {
		// False when there is no controller.
		if (adLoader != null) {
			return adLoader.isAdReady();
		}
		return false;
	}

	public void loadAd() {
		if (!checkPreconditions()) {
			return;
		}
		// The precondition checks come first, so a missing network reports 115 even while a load
		// is running.
		if (loading) {
			notifyResult(2, null, 119);
			return;
		}
		loading = true;
		loadMode = LoadMode.LOAD;

		// A fresh callback per load replaces the controller's previous one before the request
		// starts.
		this.adLoader.setListener(new CommonAdViewListener());
		AnalyticsReporter.report(AdEventType.BS_LOAD, null, posId, 0, 0L);

		startLoad();
	}

	public void destroy() {
		if (adLoader != null) {
			adLoader.play();
		}
	}

	public void pause() {
		if (adLoader != null) {
			adLoader.pause();
		}
	}

	public void setAdNum(int num) {
		adNum = num;
	}

	public void setBannerNeedPrepareView(boolean should) {
		this.adLoader.setAutoPlay(should);
	}

	public void setCommonAdLoadListener(CommonAdLoadListener listener) {
		commonAdLoadListener = listener;
	}

	public void setCommonAdPreLoadListener(CommonAdPreLoadListener listener) {
		preloadListener = listener;
	}

	public void setDefaultMute(boolean should) {
		if (adLoader != null) {
			adLoader.setMuted(should);
		}
	}

	public void setPosId(String id) {
		posId = id;
		// The controller gets the id at once; AdLoader gets it only when startLoad first creates
		// it.
		adLoader.setUnitId(id);
	}

	public void setRequestMode(int mode) {
		requestMode = mode;
	}

	public void setWebViewReadyListener(WebViewReadyListener listener) {
		webViewReadyListener = listener;
	}

	public void show() {
		if (adLoader != null)
			adLoader.release();
	}

	/**
	 * loadAd sets LOAD; startLoad marks the request as a preload only under PRELOAD.
	 */
	enum LoadMode {
		LOAD, PRELOAD;

		private LoadMode() {
		}
	}

	public static abstract interface WebViewReadyListener {
		public abstract void onWebViewReady();
	}

	/**
	 * Receives load results, clicks and preparation from notifyResult, always on the main thread.
	 */
	public static abstract interface CommonAdLoadListener {
		public abstract void onAdLoaded(CommonAdView paramCommonAdView);

		public abstract void onAdFailed(CommonAdView paramCommonAdView,
				int paramInt);

		public abstract void onAdClicked();

		public abstract void onAdPrepared();
	}

	/**
	 * Called through PreloadNotifier with the result of a preload.
	 */
	public static abstract interface CommonAdPreLoadListener {

		public abstract void onPreloaded(int errorCode);

		public abstract void onPreloadFailed(int errorCode);
	}
}
