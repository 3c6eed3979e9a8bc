/*
 * Runs UrlFetcher's redirect following on the IO thread and delivers the result to the listener on
 * the main thread; the list of visited URLs is thrown away.
 */
package com.sdk.utils.internal;

import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.imp.webview.UrlFetchResult;

import java.util.ArrayList;

/** Resolves a click URL through its redirects to the store URL; the listener hears it on the main thread. */
public class GooglePlayUrlFetcher {

    public interface UrlFetchListener {
        void onUrlFetched(UrlFetchResult result);
    }

    private final String url;
    private final UrlFetchListener listener;

    public GooglePlayUrlFetcher(String url, UrlFetchListener listener) {
        this.url = url;
        this.listener = listener;
    }

    /**
     * Each call starts a new fetch. The listener is called without a null check, and also after a
     * failure, in which case errorCode is set.
     */
    public void start() {
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                final UrlFetchResult result = UrlFetcher.follow(url, new ArrayList<String>());
                MainThreadExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUrlFetched(result);
                    }
                });
            }
        });
    }
}
