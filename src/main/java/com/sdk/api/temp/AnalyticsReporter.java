/*
 * Every report method ends in log, which hands Logger an event name, a placement id and one chosen
 * value, so nothing is printed unless debug logging is on. Only updateAdStatus changes stored
 * state. Only reportImpression and reportClick make network requests, through
 * TrackingUtils.sendUrl on the IO thread. The event parameters accept both AdEventType values and
 * plain strings, because log takes any Object and prints it through string concatenation.
 */
package com.sdk.api.temp;

import com.sdk.api.AdEventType;
import com.sdk.api.DismissReason;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.internal.loader.PrefsStore;

import org.json.JSONArray;

import java.util.Map;

/**
 * The SDK's event reports. Impression and click tracking URLs of an ad are fired; other events go
 * to the debug log only (the SDK names no analytics endpoint).
 */
public class AnalyticsReporter {

    /**
     * String.valueOf turns a null info into the text "null" instead of throwing.
     */
    private static void log(Object event, String posId, Object info) {
        Logger.log("event " + event + " pos=" + posId + " ", String.valueOf(info));
    }

    public static void report(AdEventType event, String posId, int code, long value, Map extra) {
        log(event, posId, extra);
    }

    public static void report(AdEventType event, AdModel ad, String posId, int code, long value) {
        log(event, posId, code);
    }

    public static void report(String event, AdModel ad, String posId, String info, Map extra) {
        log(event, posId, info);
    }

    public static void reportAction(String action, AdModel ad, String posId, String info, Map extra) {
        log(action, posId, info);
    }

    public static void reportEvent(String event, AdModel ad, String posId, String info, Map extra) {
        log(event, posId, info);
    }

    public static void reportDuration(AdEventType event, String posId, int code, long duration, Map extra) {
        log(event, posId, duration);
    }

    public static void reportLoadEvent(AdEventType event, AdModel ad, String posId, int code, long duration) {
        log(event, posId, duration);
    }

    public static void reportSplashEvent(AdEventType event, String posId, int code, long value, Map extra) {
        log(event, posId, extra);
    }

    public static void trackEvent(AdEventType event, AdModel ad, String posId, int code, long duration) {
        log(event, posId, duration);
    }

    public static void trackWithParams(AdEventType event, String posId, int code, int value, Map extra) {
        log(event, posId, extra);
    }

    public static void reportDismiss(String posId, AdModel ad, DismissReason reason) {
        log("dismiss", posId, reason);
    }

    public static void recordAd(String posId, AdModel ad) {
        // A null ad logs a null id instead of failing.
        log("record", posId, ad == null ? null : ad.getNumericAdId());
    }

    /** Counts a show of the ad for its per-ad cap (see PrefsStore.getShowCountOf). */
    public static void updateAdStatus(String posId, AdModel ad) {
        // The ad must not be null. The count on the AdModel grows by one, and PrefsStore records
        // the show under the ad's numeric id and its getEday value.
        ad.setShowCount(ad.getShowCount() + 1);
        PrefsStore.addShowCount(ad.getNumericAdId(), ad.getEday());
    }

    /** Fires the ad's impression tracking URLs: one URL or a JSON array of URLs. */
    public static void reportImpression(String urls) {
        sendAll(urls);
    }

    public static void reportClick(String urls) {
        sendAll(urls);
    }

    private static void sendAll(String urls) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // A leading "[" marks a JSON array. For example, ["u1","u2"] fires two pings, while any
        // other text is sent as a single URL.
        if (urls.startsWith("[")) {
            try {
                // The whole array is parsed before any send, so a malformed array fires nothing,
                // and sendUrl skips entries that come out empty.
                JSONArray array = new JSONArray(urls);
                for (int i = 0; i < array.length(); i++) {
                    TrackingUtils.sendUrl(array.optString(i));
                }
            } catch (Exception e) {
            }
        } else {
            TrackingUtils.sendUrl(urls);
        }
    }
}
