/*
 * Receives the result of a fresh VAST load started by VastCacheReader. Success passes the reader
 * and model to VastLoader.onParsed. Failure fires the model's error trackers when a model exists,
 * reports PARSE_FAIL with the time elapsed since VastLoader.startTime and the media path, then
 * calls the reader's error callback.
 */
package com.sdk.imp;

import com.sdk.api.AdEventType;
import com.sdk.api.LoadError;

class VastLoadCallback implements VastModelLoader.LoadCallback {
    final VastCacheReader reader;

    VastLoadCallback(VastCacheReader reader) {
        this.reader = reader;
    }

    @Override
    public void onResult(AdData cache, LoadError loadError, int adRequestTime) {
        if (loadError == null) {
            VastLoader.onParsed(reader, cache);
            return;
        }
        String path = cache != null ? cache.getMediaUrl(reader.context) : null;
        if (cache != null) {
            VastTracker.sendErrorTrackers(cache, adRequestTime);
        }
        reader.reporter.reportVideoEvent(AdEventType.PARSE_FAIL, loadError.getCode(), System.currentTimeMillis() - VastLoader.startTime, 0, path);
        reader.callback.onError(loadError);
    }
}
