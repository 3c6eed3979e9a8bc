/*
 * Follows HTTP redirects one connection at a time, with automatic redirects turned off. It stops
 * at a URL that AdUtil counts as direct, at a non-redirect answer, at a redirect without Location,
 * or after ten hops. execute runs this on the IO thread and calls the listener there, passing
 * every URL that was requested, in order.
 */
package com.sdk.utils.internal;

import com.sdk.api.temp.AdUtil;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.imp.webview.UrlFetchResult;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows a URL's HTTP redirects on the IO thread until a direct URL (store or non-web link) or a
 * final answer; reports the result, the number of hops and the URLs passed.
 */
public class UrlFetcher {
    /**
     * Caps the number of requests; after ten redirects, the last Location becomes the result
     * without being requested.
     */
    private static final int MAX_HOPS = 10;

    public interface FetchListener {
        void onResult(UrlFetchResult result, int error, List<String> trackUrls);
    }

    private final String url;
    private final FetchListener listener;

    public UrlFetcher(String url, FetchListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void execute() {
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                List<String> passed = new ArrayList<>();
                UrlFetchResult result = follow(url, passed);
                if (listener != null) {
                    // The int passed is the number of URLs requested; the failure status is in
                    // result.errorCode.
                    listener.onResult(result, passed.size(), passed);
                }
            }
        });
    }

    static UrlFetchResult follow(String start, List<String> passed) {
        UrlFetchResult result = new UrlFetchResult();
        String current = start;
        try {
            // A start URL that is already direct is returned with no request, a code of 0 and an
            // empty list.
            for (int hop = 0; hop < MAX_HOPS && !AdUtil.isDirectUrl(current); hop++) {
                passed.add(current);
                HttpURLConnection conn = (HttpURLConnection) new URL(current).openConnection();
                // With automatic redirects off, each hop can be checked for a direct URL before it
                // is requested.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                result.code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                conn.disconnect();
                // For example, a 302 with a Location continues; a 200, a 404 or a 3xx without
                // Location ends the loop with that code.
                if (result.code < 300 || result.code >= 400 || location == null) {
                    break;
                }
                current = new URL(new URL(current), location).toString();
            }
        } catch (IOException e) {
            // A malformed URL also lands here, as MalformedURLException is an IOException. The
            // result then keeps the URL being tried and the last code read.
            result.errorCode = 1;
        }
        result.url = current;
        return result;
    }
}
