/*
 * Loads one ad over the network into this layout and ties it to a view the caller supplies, which
 * then reports impressions and clicks. Callers set the unit and key, optionally a listener, then
 * call loadAd. loadAd checks the ids and connectivity, fetches a uuid and sends the request, and
 * handleResponse parses the reply into adData and sets adLoaded. registerView stores the view and
 * installs the tap detector. The exposure report and the tracking web view are each sent at most
 * once per instance, whichever of load and register comes second, because their flags are never
 * reset.
 */
package com.valriria;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valriria.enums.AdError;
import com.valriria.model.JsonAdData;
import com.valriria.util.ActionHandler;
import com.valriria.util.DeviceInfo;
import com.valriria.util.Logger;
import com.valriria.util.PermissionChecker;
import com.valriria.util.ReturnDataUtil;
import com.valriria.util.ScreenInfo;
import com.valriria.util.SensorDetector;
import com.valriria.c.identity.UuidCallback;
import com.valriria.c.identity.UuidProvider;
import com.valriria.c.network.AdRequestManager;
import com.valriria.c.network.RequestListener;
import com.valriria.c.network.UrlRequest;
import com.valriria.util.parser.JsonAdParser;
import com.valriria.util.setup.SdkInitializer;
import com.valriria.view.AdTrackingWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class ValririaNativeAD extends RelativeLayout {
  private Context context;
  private String adUnit = "";
  private String adId = "";
  private JsonAdData adData;
  /**
   * Holds the uuid from UuidProvider; it is sent with the ad request and passed to requestCookie
   * after a successful reply.
   */
  private String requestData = "";
  private boolean adLoaded = false;
  /**
   * Cleared by the first exposure report and never set again, so loading a second ad on the same
   * instance reports no new exposure.
   */
  private boolean adFirstImpression = true;
  /**
   * Set only after the tracking web view has been added and loaded; a failed attempt leaves it
   * false so a later call can retry.
   */
  private boolean adTrackingViewLoaded = false;
  /**
   * True while a share report is in flight; the report's callback clears it, and taps in between
   * send nothing more.
   */
  private Boolean adClicking = false;
  /**
   * Set by registerView, so a load that finishes later can still attach the tracking view and
   * report the impression.
   */
  View adView = null;
  private ScreenInfo screenInfo;
  private ActionHandler actionHandler;
  private ValririaADListener valririaAdListener;
  private AdRequestManager adRequestManager;
  private SensorDetector sensorDetector;
  private DeviceInfo deviceInfo;
  private PermissionChecker permissionChecker;


  /**
   * In edit mode the helpers are never created, so such an instance is only fit for the layout
   * preview.
   */
  public ValririaNativeAD(Context context) {
    super(context);
    this.context = context;
    if (isInEditMode())
      return;
    createTools();
  }


  public ValririaNativeAD(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    if (isInEditMode())
      return;
    createTools();
  }

  public ValririaNativeAD(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    if (isInEditMode())
      return;
    createTools();
  }


  /**
   * Needs adData to be set; with an empty iconUrl no share report is sent at all.
   */
  private void doClick() {
    if (!adClicking) {
      if (!adData.iconUrl.isEmpty()) {
        adClicking = true;
        ReturnDataUtil.reportShare(context, adData, new Runnable() {
          @Override
          public void run() {
            adClicking = false;
          }
        });
      }
    }
  }


  private void trackImp() {
    if (adFirstImpression) {
      ReturnDataUtil.reportExposure(context, adData, null);
      adFirstImpression = false;
    }
  }

  /**
   * adData stays null until a reply parses, so this only has data after a successful load.
   */
  public JSONObject getData() {
    return adData.rawData;
  }

  /**
   * The view is cast to ViewGroup; a view that is not one throws, the exception is logged, and the
   * flag stays false. The web view is added as a child and given adData.body to load.
   */
  private void setTrackingView(final View view) {
    if (!adTrackingViewLoaded && context != null) {
      try {
        ViewGroup parent = (ViewGroup) view;
        AdTrackingWebView tracker = new AdTrackingWebView(context);
        parent.addView(tracker);
        tracker.loadUrl(adData.body);
        adTrackingViewLoaded = true;
      } catch (Exception e) {
        Logger.logException(e);
      }
    }
  }

  /**
   * Order matters: PermissionChecker is built before DeviceInfo, and both are built with the
   * sensor and screen helpers before AdRequestManager, which takes them all.
   */
  private void createTools() {
    this.screenInfo = new ScreenInfo(this.context);
    this.permissionChecker = new PermissionChecker(this.context);
    this.deviceInfo = new DeviceInfo(this.context, this.permissionChecker);
    this.sensorDetector = new SensorDetector(this.context);
    this.adRequestManager = new AdRequestManager(this.context, this.permissionChecker, this.deviceInfo, this.sensorDetector, this.screenInfo);
    SdkInitializer.initialize(context);
    this.actionHandler = new ActionHandler(this.context);
  }


  public boolean isReady() {
    return this.adLoaded;
  }

  /**
   * The two early failures reach the listener synchronously. isNetworkConnected also returns false
   * when ACCESS_NETWORK_STATE is not granted, which is reported as a connection error. Otherwise
   * the request starts inside the uuid callback.
   */
  public void loadAd() {
    if (adUnit.isEmpty() || adId.isEmpty()) {
      notifyLoadFailed(AdError.ERROR_ID_NULL.getMessage());
      return;
    }
    if (!deviceInfo.isNetworkConnected()) {
      notifyLoadFailed(AdError.ERROR_CONNECTION.getMessage());
      return;
    }
    UuidProvider.fetchUuid(context, new UuidCallback() {
      @Override
      public void onResult(String uuid) {
        requestData = uuid;
        requestAd();
      }
    });
  }

  public void registerView(final View view) {
    setView(view);
  }

  /**
   * The new touch listener returns false, so events pass through and handleClick is no longer
   * reached. adView is kept, so a later load still reports the impression.
   */
  public void unregisterView(final View view) {
    if (view != null) {
      view.setClickable(false);
      view.setOnTouchListener(new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          return false;
        }
      });
    }
  }

  public void setAdListener(ValririaADListener adListener) {
    this.valririaAdListener = adListener;
  }

  /**
   * Both values are trimmed; a null argument throws NullPointerException.
   */
  public void setAdUnit(String id, String key) {
    adUnit = id.trim();
    adId = key.trim();
  }

  /**
   * The string is split at the first bar, so "a|b|c" gives unit "a" and key "b|c". Without a bar
   * nothing changes, and the parts are not trimmed.
   */
  public void setAdUnit(String idKey) {
    if (idKey.contains("|")) {
      adUnit = idKey.substring(0, idKey.indexOf("|"));
      adId = idKey.substring(idKey.indexOf("|") + 1);
    }
  }

  public void buttonViewClick() {
    handleClick();
  }

  /**
   * The listener hears every call, but the exposure report goes out only the first time.
   */
  public void setImpression() {
    if (valririaAdListener != null)
      valririaAdListener.onAdImpression();
    trackImp();
  }

  /**
   * Unlike handleClick, this neither checks adLoaded nor passes trackingUrl to ActionHandler.
   */
  public void sethandleClick() {
    if (valririaAdListener != null)
      valririaAdListener.onAdClicked();
    doClick();
  }

  private void notifyLoaded(String loadedString) {
    Logger.logInfo("ValririaNativeAD", loadedString);
    if (valririaAdListener != null)
      valririaAdListener.onAdLoaded(loadedString);
  }

  private void notifyLoadFailed(String error) {
    Logger.logError("ValririaNativeAD", error);
    if (valririaAdListener != null)
      valririaAdListener.onAdFailLoaded(error);
  }

  /**
   * onFail only calls the base listener, so the ad listener gets no callback from this method when
   * the request fails.
   */
  private void requestAd() {
    UrlRequest urlRequest = adRequestManager.createRequest(adUnit, adId, requestData, false);
    urlRequest.setListener(new RequestListener() {
      @Override
      public void onFail(String error) {
        super.onFail(error);
      }

      @Override
      public void onSuccess(int code, String response) {
        super.onSuccess(code, response);
        handleResponse(code, response);
        ReturnDataUtil.requestCookie(context, requestData);
      }
    });
    urlRequest.execute();
  }

  /**
   * A 200 reply with a null body matches no branch and reports nothing. When parsing fails the
   * load is reported as a service error and adLoaded stays as it was.
   */
  private void handleResponse(int code, String str) {
    if (code != 200) {
      notifyLoadFailed(AdError.ERROR_SERVICE.getMessage());
    } else if ((str != null && str.isEmpty())) {
      notifyLoadFailed(AdError.ERROR_JSON_EMPTY.getMessage());
    } else if (str != null && !str.isEmpty()) {
      try {
        adData = new JsonAdParser(str).parse();
      } catch (JSONException e) {
        Logger.logException(e);
        notifyLoadFailed(AdError.ERROR_SERVICE.getMessage());
        return;
      }
      // The tracking view is added here only if a view is already registered; otherwise
      // setViewEvent adds it when one is.
      if (!adData.body.isEmpty()) {
        if (adView != null)
          setTrackingView(adView);
      }
      adLoaded = true;
      if (adView != null)
        trackImp();
      requestData = requestData;
      notifyLoaded("Success");
    }
  }

  /**
   * A tap is an ACTION_UP within 3 px of the down point on both axes. For example, down at
   * (100,200) and up at (102,201) is a tap. Up at (104,200) is not a tap, and the method returns
   * false so the view handles it.
   */
  private void setViewEvent(View view) {
    view.setClickable(true);
    view.setOnTouchListener(new OnTouchListener() {
      private long lastTouchDown = 0;
      private int downX = 0;
      private int downY = 0;

      public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          downX = Math.round(event.getX());
          downY = Math.round(event.getY());
        }
        // Events within 250 ms of the last accepted tap are consumed and ignored, so a quick
        // double tap counts once.
        if (Math.abs(lastTouchDown - event.getEventTime()) < 250)
          return true;

        // The start point is where the gesture went down.
        int y = downY;
        int x = downX;
        int y2 = Math.round(event.getY());
        int x2 = Math.round(event.getX());
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP && Math.abs(x2 - x) < 3 && Math.abs(y2 - y) < 3) {
          // Drops an UP whose gesture began before the last accepted tap.
          if (lastTouchDown > event.getDownTime()) {
            return true;
          }
          handleClick();
          lastTouchDown = event.getEventTime();
          return true;
        } else {
          return false;
        }
      }
    });

    if (adLoaded && !adData.body.isEmpty()) {
      if (view != null) {
        setTrackingView(view);
      }
    }
  }

  /**
   * Does nothing before a load; afterwards it sends the share report, then hands trackingUrl to
   * ActionHandler.
   */
  void handleClick() {
    if (adLoaded) {
      doClick();
      actionHandler.handleAction(adData.trackingUrl);
    }
  }

  /**
   * Registering a view counts as an impression once an ad has loaded. The view must not be null.
   */
  private void setView(View view) {
    // Kept so that a load finishing later can attach the tracking view and report the exposure.
    adView = view;
    adView.setClickable(true);
    setViewEvent(adView);
    if (adLoaded)
      trackImp();
  }


}
