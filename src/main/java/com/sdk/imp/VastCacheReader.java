/*
 * Handles a cached VAST model stream. If the model deserializes and its key was stamped within the
 * last hour, the cached AdData is bound to the current ad and delivered with parse start and
 * success events. Otherwise the entry is removed and the model is fetched from url. That fetch may
 * first stop with a not-Wi-Fi error, and if not, it hands VastModelLoader a VastLoadCallback that
 * later reads this object's reporter, context and callback.
 */
package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.api.AdEventType;
import com.sdk.api.AdLoader;
import com.sdk.api.LoadError;
import com.sdk.api.temp.CacheManager;
import com.sdk.api.temp.Logger;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.internal.loader.PrefsStore;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

final class VastCacheReader implements CacheManager.StreamCallback {
    final AdLoader reporter;
    final AdModel adInfo;
    final VastLoader.LoadCallback callback;
    final Context context;
    final String url, fileName;

    VastCacheReader(AdLoader reporter, AdModel adInfo, VastLoader.LoadCallback callback, Context context, String url, String fileName) {
        this.reporter = reporter;
        this.adInfo = adInfo;
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onStream(String key, InputStream inputStream) {
        AdData modelCache = null;
        // A null stream or an empty key skips straight to the removal and refetch path below.
        if (inputStream != null && !TextUtils.isEmpty(key)) {

            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(inputStream);
                modelCache = (AdData) ois.readObject();

            } catch (Exception e) {
                // an unreadable cache entry is handled like a missing one
            } finally {
                // Both streams are closed whether or not readObject succeeded, and close failures
                // are ignored.
                try {
                    if (ois != null) ois.close();
                    inputStream.close();

                } catch (IOException e) {
                    // ignored
                }
            }
            if (modelCache != null && modelCache instanceof AdData) {
                // The timestamp is kept under the MD5 hex of the key, and a missing entry reads as
                // 0, which always counts as expired. For example, a stamp written at time T is
                // still fresh at T+3,600,000 ms and expired at T+3,600,001 ms.
                long lastTimestamp = PrefsStore.getLong(AdUtils.md5Hex(key), 0L);
                // cached models expire after one hour
                final boolean isExpired = System.currentTimeMillis() - lastTimestamp > 3600000L;
                String message = "vast:model has expired:" + isExpired + ",key =" + AdUtils.md5Hex(key);
                if (!isExpired) {
                    reporter.reportEvent(AdEventType.PARSE_START, 0, 0);
                    reporter.reportEvent(AdEventType.PARSE_SUCCESS, 0, 0);
                    modelCache.setAd(adInfo);
                    callback.onLoaded(modelCache);
                    return;
                }
            }

        }

        Logger.newBuilder("vast:to remove this key:").append(AdUtils.md5Hex(key)).toString();
        // Reached for missing, unreadable and expired entries alike, so a bad entry is never read
        // twice.
        CacheManager.removeCache(key);
        // Ads whose width is 80 skip this check; for the others, when VastLoader.requiresWifi
        // holds, loading ends with NOT_WIFI_ERROR and a PARSE_FAIL event with code 100.
        if (adInfo.getWidth() != 80 && VastLoader.requiresWifi(context, reporter)) {
            callback.onError(LoadError.NOT_WIFI_ERROR);
            reporter.reportEvent(AdEventType.PARSE_FAIL, 100, 0);
            return;
        }
        reporter.reportEvent(AdEventType.PARSE_START, 0, 0);
        VastModelLoader modelLoader = new VastModelLoader();
        modelLoader.setAd(adInfo);
        modelLoader.load(url, new VastLoadCallback(this));

    }

}
