/*
 * load stamps a shared start time and opens the cache entry under the ad's VAST URL, with a
 * VastCacheReader holding the reporter, the callback and the key's MD5 hash. onParsed is the path
 * taken by a model parsed anew, and requiresWifi gates video material on the network type.
 */
package com.sdk.imp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sdk.api.AdEventType;
import com.sdk.api.AdLoader;
import com.sdk.api.LoadError;
import com.sdk.api.temp.CacheManager;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.internal.loader.PrefsStore;

import java.util.HashMap;

/**
 * Gets the VAST model of a video ad: from the cache while it is under an hour old
 * (VastCacheReader), else parsed anew (VastModelLoader) and cached again (CacheResultCallback
 * stamps the time).
 */
public class VastLoader {
    /** Setting: video material only over Wi-Fi. */
    public static final String KEY_WIFI_ONLY = "vast_wifi_only";
    /**
     * Set at the start of each load and read in onParsed, so the reported parse time spans from
     * load start to the finished parse.
     */
    static long startTime;

    public interface LoadCallback {
        void onError(LoadError error);

        void onLoaded(AdData model);
    }

    public interface ModelCallback {
        void onLoaded(HashMap params, AdData model);
    }

    public static void load(Context context, AdLoader reporter, AdModel ad, LoadCallback callback) {
        startTime = System.currentTimeMillis();
        String vast = ad.getCoverUrl();
        CacheManager.openStream(vast, new VastCacheReader(reporter, ad, callback, context, vast, AdUtils.md5Hex(vast)));
    }

    /** A freshly parsed model: reported, cached under its VAST key, handed on. */
    static void onParsed(VastCacheReader reader, AdData model) {
        reader.reporter.reportEvent(AdEventType.PARSE_SUCCESS, 0, System.currentTimeMillis() - startTime);
        CacheManager.putObject(reader.url, model, new CacheResultCallback(reader.callback));
        reader.callback.onLoaded(model);
    }

    /**
     * True only when the Wi-Fi-only setting is on and the active network is missing or not Wi-Fi.
     * With the setting off, no network check is made.
     */
    public static boolean requiresWifi(Context context, AdLoader reporter) {
        if (!PrefsStore.getBoolean(KEY_WIFI_ONLY, false)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || info.getType() != ConnectivityManager.TYPE_WIFI;
    }
}
