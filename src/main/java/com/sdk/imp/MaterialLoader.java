/*
 * Chains the VAST load with the media download. VastLoader supplies the model; then, on the IO
 * thread, the media URL is looked up in CacheManager and, if absent, downloaded into a temp file
 * and registered there. Success is posted to the main thread through the done adapter, with a map
 * from the ad's VAST key to the local file. A VAST failure or a failed download reaches
 * callback.onError on the main thread.
 */
package com.sdk.imp;

import android.content.Context;

import com.sdk.api.AdLoader;
import com.sdk.api.LoadError;
import com.sdk.api.temp.CacheManager;
import com.sdk.api.temp.Downloader;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.internal.loader.AdModel;

import java.io.File;
import java.util.HashMap;

/**
 * Loads a video ad's material: its VAST model, then the media file, kept in CacheManager. The
 * callback runs on the main thread with {ad's VAST key -> local media path} and the model.
 */
public class MaterialLoader {

    public interface LoadCallback {
        void onLoaded(HashMap<String, String> files, AdData adData);

        void onError(LoadError error);
    }

    public static void load(AdLoader owner, final Context context, final AdModel ad, final LoadCallback callback) {
        // Adapts the caller's LoadCallback to the ModelCallback that the main-thread runnable is
        // built with.
        final VastLoader.ModelCallback done = new VastLoader.ModelCallback() {
            @Override
            public void onLoaded(HashMap params, AdData model) {
                callback.onLoaded(params, model);
            }
        };
        VastLoader.load(context, owner, ad, new VastLoader.LoadCallback() {
            @Override
            public void onError(final LoadError error) {
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(error);
                    }
                });
            }

            @Override
            public void onLoaded(final AdData model) {
                IoThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        String media = model.getMediaUrl(context);
                        String path = CacheManager.getCachePath(media);
                        if (!AdUtils.fileExists(path)) {
                            File dir = CacheManager.getTmpDir();
                            // The temp file is named by the MD5 hex of the media URL and placed in
                            // CacheManager's temp directory, or else in the app cache directory.
                            File tmp = new File(dir != null ? dir : context.getCacheDir(), AdUtils.md5Hex(media));
                            if (!Downloader.download(media, tmp)) {
                                // Goes through the VastLoader callback's onError, so a download
                                // failure also reaches the caller on the main thread.
                                onError(LoadError.NETWORK_ERROR);
                                return;
                            }
                            path = tmp.getAbsolutePath();
                            CacheManager.putFile(media, tmp, null);
                        }
                        HashMap<String, String> files = new HashMap<>();
                        files.put(ad.getCoverUrl(), path);
                        MainThreadExecutor.post(new CallbackRunnable(done, files, model));
                    }
                });
            }
        });
    }
}
