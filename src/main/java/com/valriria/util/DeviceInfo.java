/*
 * Reads device, OS and connection details. Each instance method first asks PermissionChecker for
 * the permission it needs and returns an empty string or false when that permission is missing.
 * The static methods read only Build constants.
 */
package com.valriria.util;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;

public class DeviceInfo {

  private Context context;
  private PermissionChecker permissionChecker;

  public DeviceInfo(Context c, PermissionChecker permissionHelper) {
    this.context = c;
    this.permissionChecker = permissionHelper;
  }

  /**
   * Joins device and model with a slash and turns spaces into underscores, so device "d" with
   * model "A B" gives "d/A_B".
   */
  public static String getDeviceModel() {
    String m = Build.DEVICE + "/" + Build.MODEL;
    if (m.contains(" ")) {
      m = m.replace(" ", "_");
    }
    return m;
  }

  /**
   * The five listed types map to 2G and LTE maps to 4G. Every other value, unknown included, falls
   * through to 3G.
   */
  private String getNetworkType2() {
    if (!permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
      return "";
    }
    String sNetWorkName = "";
    TelephonyManager mgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    int networkType = mgr.getNetworkType();
    //família 2g
    if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
      || networkType == TelephonyManager.NETWORK_TYPE_EDGE
      || networkType == TelephonyManager.NETWORK_TYPE_CDMA
      || networkType == TelephonyManager.NETWORK_TYPE_1xRTT
      || networkType == TelephonyManager.NETWORK_TYPE_IDEN) {
      sNetWorkName = "2G";
    } else if (networkType == TelephonyManager.NETWORK_TYPE_LTE) {
      sNetWorkName = "4G";
    } else {
      sNetWorkName = "3G";
    }
    return sNetWorkName;
  }

  /**
   * Release "9" on API 28 gives "9(28)".
   */
  public static String getOsVersion() {
    return Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")";
  }

  /**
   * Mobile comes first, then WiFi, joined by a slash: both up gives "4G/WiFi" and neither gives an
   * empty string. A network that is still connecting counts here. Without READ_PHONE_STATE the
   * mobile entry is empty, which yields "/WiFi".
   */
  public String getConnectionTypes() {
    if (!permissionChecker.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
      return "";
    } else {
      ArrayList<String> connectionTypes = new ArrayList<String>();
      ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
      boolean isMobile = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
      boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();
      if (isMobile) {
        connectionTypes.add(getNetworkType2());
      }
      if (isWifi) {
        connectionTypes.add("WiFi");
      }
      return TextUtils.join("/", connectionTypes);
    }
  }

  public String getWifiMacAddress() {
    // Returns empty above API 22 without querying anything.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      return "";
    }
    if (!permissionChecker.hasPermission(Manifest.permission.ACCESS_WIFI_STATE)) {
      return "";
    } else {
      WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context
        .WIFI_SERVICE);
      WifiInfo info = manager.getConnectionInfo();
      return info.getMacAddress();
    }
  }

  public String getCarrierName() {
    if (!permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
      return "";
    } else {
      TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      return manager.getNetworkOperatorName();
    }
  }

  /**
   * Unlike getConnectionTypes this needs the active network to be fully connected; any exception
   * during the lookup leaves the result false.
   */
  public boolean isNetworkConnected() {
    if (!permissionChecker.hasPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
      return false;
    } else {
      boolean result = false;
      try {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        result = activeNetwork != null && activeNetwork.isConnected();
      } catch (Exception e) {
      }
      return result;
    }
  }
}
