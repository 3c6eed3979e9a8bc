/*
 * Builds a GET UrlRequest for an ad unit by adding the unit, the ids, the ad type and device
 * details as query parameters to a server address shared by all instances. setServerUrl must be
 * called before createRequest; an empty address yields a request with a null URL.
 */
package com.valriria.c.network;

import android.content.Context;
import android.net.Uri;

import com.valriria.enums.RequestMethod;
import com.valriria.enums.SensorType;
import com.valriria.util.DeviceInfo;
import com.valriria.util.Logger;
import com.valriria.util.PermissionChecker;
import com.valriria.util.ScreenInfo;
import com.valriria.util.SensorDetector;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds the ad request for a unit: a GET to the ad server address with the unit, its key, the
 * advertising id and what the ad may use of the device (model, OS, screen, connection, carrier,
 * sensors).
 */
public class AdRequestManager {

  /**
   * Static, so every instance uses one address; null is stored as "" and other values are trimmed.
   */
  private static String serverUrl = "";

  private Context context;
  private DeviceInfo deviceInfo;
  private SensorDetector sensorDetector;
  private ScreenInfo screenInfo;

  public AdRequestManager(Context context, PermissionChecker permissionChecker, DeviceInfo deviceInfo,
                          SensorDetector sensorDetector, ScreenInfo screenInfo) {
    this.context = context;
    this.deviceInfo = deviceInfo;
    this.sensorDetector = sensorDetector;
    this.screenInfo = screenInfo;
  }

  public static String getServerUrl() {
    return serverUrl;
  }

  public static void setServerUrl(String url) {
    serverUrl = url == null ? "" : url.trim();
  }

  public UrlRequest createRequest(String adUnit, String adId, String uuid, boolean interstitial) {
    StringBuilder sensors = new StringBuilder();
    for (SensorType type : SensorType.values()) {
      // Present sensor types are joined with commas in enum order; two present types A and B give
      // "A,B", and none give "".
      if (sensorDetector.hasSensor(type)) sensors.append(sensors.length() > 0 ? "," : "").append(type.name());
    }
    String address = Uri.parse(serverUrl).buildUpon()
      .appendQueryParameter("unit", adUnit)
      .appendQueryParameter("id", adId)
      .appendQueryParameter("uuid", uuid)
      .appendQueryParameter("type", interstitial ? "interstitial" : "banner")
      .appendQueryParameter("model", DeviceInfo.getDeviceModel())
      .appendQueryParameter("os", DeviceInfo.getOsVersion())
      .appendQueryParameter("screen", screenInfo.getResolution())
      .appendQueryParameter("conn", deviceInfo.getConnectionTypes())
      .appendQueryParameter("carrier", deviceInfo.getCarrierName())
      .appendQueryParameter("sensors", sensors.toString())
      .build().toString();
    // With an empty serverUrl the built address is only a query string with no protocol, which new
    // URL rejects.
    URL url = null;
    try {
      url = new URL(address);
    } catch (MalformedURLException e) {
      // No server address: the request fails when it runs.
      Logger.logException(e);
    }
    return new UrlRequest<>(context, RequestMethod.GET, url);
  }
}
