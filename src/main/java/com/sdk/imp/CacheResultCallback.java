/*
 * Stores the current wall-clock time in PrefsStore whenever a cache status callback reports status
 * 1, keyed by AdUtils.md5Hex of the reported URL; any other status writes nothing.
 */
package com.sdk.imp;

import com.sdk.api.temp.CacheManager;
import com.sdk.imp.internal.loader.PrefsStore;

class CacheResultCallback implements CacheManager.StatusCallback {
    CacheResultCallback(VastLoader.LoadCallback callback) {
    }

    @Override
    public void onResult(String url, int status) {
        // remember when the file was cached successfully
        if (status == 1) {
            String filename = AdUtils.md5Hex(url);
            long time = System.currentTimeMillis();
            PrefsStore.putLong(filename, time);
        }
    }
}
