/*
 * Works in two hops. The cache check and the download run on the IO thread. The callback then runs
 * on the main thread, using results captured in final locals.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.api.LoadError;
import com.sdk.imp.AdUtils;

import java.io.File;

/**
 * Fetches an ad image into the app's cache folder (named by the URL's MD5) on the IO thread and
 * reports the local path on the main thread; a file already there is reused unless refresh.
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        void onLoadFailed(String url, LoadError error);

        void onLoaded(String url, String path, boolean isFromCache);
    }

    public static void load(final Context context, final String url, final boolean refresh, final ImageLoadCallback callback) {
        // A missing context, URL or callback returns at once without calling anything.
        if (context == null || TextUtils.isEmpty(url) || callback == null) {
            return;
        }
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getCacheDir(), "ad_images");
                dir.mkdirs();
                // The name is the MD5 hex of the URL, so one URL always maps to one file in the
                // cache folder.
                final File file = new File(dir, AdUtils.md5Hex(url));
                final boolean cached = !refresh && file.isFile();
                // A cached file skips the download, and every failed download is reported as
                // NETWORK_ERROR, whatever the cause.
                final boolean ok = cached || Downloader.download(url, file);
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onLoaded(url, file.getAbsolutePath(), cached);
                        } else {
                            callback.onLoadFailed(url, LoadError.NETWORK_ERROR);
                        }
                    }
                });
            }
        });
    }
}
