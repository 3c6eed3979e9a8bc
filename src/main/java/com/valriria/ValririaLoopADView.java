/*
 * A RelativeLayout that shows ads by holding one ValririaADView child at a time and swapping in a
 * new one. A one-second tick on the shared Handler adds to elapsedMillis until it reaches
 * refreshInterval. Then reloadAdView destroys the child, adds a fresh one, applies the stored
 * settings and loads again. Failed loads and onFinish go through the same reload using
 * retryRunnable. The setters only take effect at the next load, because configureAdView copies
 * them onto each new child.
 */
package com.valriria;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.valriria.util.CommonUtil;
import com.valriria.enums.Orientation;
import com.google.android.gms.ads.AdSize;

public class ValririaLoopADView extends RelativeLayout{

	private ValririaADView adView;
	private String adUnitId = "";
	private String adUnitType = "";
	private AdSize bannerSize;

	private Context context;
	private Handler handler = new Handler();

	/**
	 * Grows by 1000 per tick. With refreshInterval 30000, the reload fires on the 30th tick, which
	 * is about 30 seconds after the first tick is posted.
	 */
	private int elapsedMillis = 0;
	private int refreshInterval = 30000;
	private int retryInterval = 30000;
	private boolean destroyed;
	private Orientation orientation;

	private ValririaAdSize adSize;
	private ValririaADListener adListener;
	private boolean loading = false;
	Runnable refreshRunnable = null;
	boolean refreshEnabled = true;
	private Runnable retryRunnable = null;
	private boolean paused = false;

	public ValririaLoopADView(Context context) {
        super(context);
        this.context = context;
        if (isInEditMode()) {
        	return;
        }
        initAdView();
    }
    
    public ValririaLoopADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (isInEditMode()) {
        	return;
        }
        initAdView();
    }
    
    public ValririaLoopADView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (isInEditMode()) {
        	return;
        }
        initAdView();
    }
    
    /**
     * <p>清除旗下產生的廣告內容</p>
     */
    public void destroy(){
    	destroyed = true;
		handler.removeCallbacks(refreshRunnable);
    	adView.destroy();
    }
    /**
     * 隱藏CI
     */
    public void hideCI(){
    	adView.hideCI();;
    }
    /**
     * 開始載入廣告並自動更換，只會執行一次
     */
    public void loadAd(){
    	// loading is never cleared, so only the first call starts the cycle. Later loads come from
    	// reloadAdView.
    	if (!loading) {
    		loading = true;
    		loadAdInternal();
    	}
    }
    /**
     * 停止自動更換廣告
     */
    public void pause(){
    	paused = true;
		handler.removeCallbacks(retryRunnable);
		handler.removeCallbacks(refreshRunnable);
    	adView.pause();
    }
    /**
     * 開始自動更換廣告
     */
    public void resume(){
    	// A pending retry is posted at once on resume rather than after its remaining delay.
    	if (paused && retryRunnable != null) {
    		handler.post(retryRunnable);
    	}
    	paused = false;
    	if (!refreshEnabled) {
    		return;
    	}
    	// elapsedMillis is not reset here, so the countdown carries on from where pause stopped
    	// it.
    	scheduleRefresh();
		handler.postDelayed(refreshRunnable, 1000);
    	adView.resume();
    }
    public void setAdListener(ValririaADListener listener){
    	adListener = listener;
    }
    public void setAdUnit(String adUnitId, String adUnitType){
        this.adUnitId = adUnitId;
    	this.adUnitType = adUnitType;
    }
    public void setValririaAdSize(ValririaAdSize size){
    	adSize = size;
    }
    /**
     * <p>設置廣告呈現方式</p>
     * @param mode 廣告呈現方式
     */
    public void setMode(Orientation mode){
    	orientation = mode;
    }

    private void initAdView(){
    	addView(adView = new ValririaADView(context));
    	// Sets a static flag in CommonUtil that every instance shares.
    	CommonUtil.loopMode = true;
    }
    private void reloadAdView(){
    	// Restarts the countdown so the new child gets a full refreshInterval.
    	elapsedMillis = 0;
    	adView.destroy();
    	removeView(adView);
    	addView(adView = new ValririaADView(context));
		loadAdInternal();
    }
    private void loadAdInternal(){
    	// A reloaded ValririaADView starts unconfigured, so settings must be applied before
    	// loadAd().
    	configureAdView();
    	adView.loadAd();
    	scheduleRefresh();
    	if (refreshEnabled) {
			handler.postDelayed(refreshRunnable, 1000);
		}
    }
    /**
     * Builds the tick but does not post it; callers post it. Removing the old runnable first keeps
     * a single tick chain running.
     */
    private void scheduleRefresh(){
    	if (refreshRunnable != null) {
    		handler.removeCallbacks(refreshRunnable);
		}
		refreshRunnable = new Runnable() {
			@Override
			public void run() {
				elapsedMillis += 1000;
				if (destroyed) {
					handler.postDelayed(this, 1000);
					return;
				}
				if (elapsedMillis >= refreshInterval) {
					elapsedMillis = 0;
					reloadAdView();
					// reloadAdView has already posted a new tick, so this chain stops here.
					handler.removeCallbacks(this);
				}else {
					handler.postDelayed(this, 1000);
				}
			}
		};
    }
    private void configureAdView(){
		if (orientation != null) {
			adView.setMode(orientation);
		}
		if (bannerSize != null) {
			adView.setBannerSize(bannerSize);
		}
		adView.setAdUnit(adUnitId, adUnitType);
		adView.setValririaAdSize(adSize);
		adView.setAdListener(new ValririaADListenerAdapter() {
			@Override
			public void onAdLoaded(String adNet) {
				if (adListener!=null) {
					adListener.onAdLoaded(adNet);
				}
			}
			@Override
			public void onAdFailLoaded(String failDesc) {
				if (adListener!=null) {
					adListener.onAdFailLoaded(failDesc);
				}
				
				// A failure is passed on to the listener, and a new child is tried after
				// retryInterval.
				reloadAfter(retryInterval);
			}
			@Override
			public void onFinish() {
				// A finished ad is replaced right away.
				reloadAfter(0);
			}
			
			private void reloadAfter(int delayMillis){
				// This uses the view's Handler, so pause() holds it until resume(); the
				// destroyed flag is checked when it runs.
				handler.removeCallbacks(retryRunnable);
				retryRunnable = new Runnable() {
					@Override
					public void run() {
						// Cleared so that resume does not post a retry that has already run.
						retryRunnable = null;
						if (!destroyed) {
							reloadAdView();
						}
					}
				};
				// While paused, the retry is only stored, and resume posts it.
				if (!paused) {
					handler.postDelayed(retryRunnable, delayMillis);
				}
			}
		});
    }
}
