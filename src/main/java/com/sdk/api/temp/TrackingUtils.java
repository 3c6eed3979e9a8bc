/*
 * Three kinds of HTTP call share one connect and read timeout of 15 seconds. get blocks the caller
 * and returns the status and body. post writes a JSON body on the IO thread and hands the raw
 * response to a listener. sendUrl runs get on the IO thread and drops the result. I/O failures
 * never escape as exceptions; they show up as code -1 or as an onError call.
 */
package com.sdk.api.temp;

import com.sdk.api.LoadError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plain HTTP calls of the SDK: the ad request (GET), result reports (POST) and tracking pings. */
public class TrackingUtils {
    private static final int TIMEOUT = 15000;

    /**
     * What get returns: url echoes the request, and body stays an empty string when nothing could
     * be read.
     */
    public static class HttpResult {
        /** -1 when no connection could be made. */
        public int code = -1;
        public String body = "";
        public String url;
    }

    public interface Callback {
        void onResult(HttpResult result);
    }

    public interface ResponseListener {
        void onResponse(int responseCode, HashMap<String, String> headers, InputStream stream, String encoding, int extra);

        void onError(int responseCode, LoadError error);
    }

    /**
     * Blocks the calling thread for up to the connect timeout plus the read timeout per blocking
     * step.
     */
    public static HttpResult get(String url) {
        HttpResult result = new HttpResult();
        result.url = url;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            result.code = conn.getResponseCode();
            // Statuses of 400 and above carry their body in the error stream, so a 404 page is
            // read from getErrorStream. That stream may be null, which readStream turns into an
            // empty string.
            InputStream in = result.code < 400 ? conn.getInputStream() : conn.getErrorStream();
            result.body = readStream(in, "UTF-8");
        } catch (IOException e) {
            // A malformed URL lands here as well, since MalformedURLException is an IOException.
            result.code = -1;
        } finally {
            if (conn != null) conn.disconnect();
        }
        return result;
    }

    /**
     * The callback runs synchronously on the calling thread once the request has ended, and the
     * same result is also returned.
     */
    public static HttpResult getWithCallback(String url, Callback callback) {
        HttpResult result = get(url);
        if (callback != null) {
            callback.onResult(result);
        }
        return result;
    }

    /** Posts body on the IO thread; the listener, when given, hears the answer. */
    public static void post(final String url, final String body, final ResponseListener listener) {
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(TIMEOUT);
                    conn.setReadTimeout(TIMEOUT);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/json");
                    OutputStream out = conn.getOutputStream();
                    // A null body sends an empty request body.
                    out.write(body == null ? new byte[0] : body.getBytes("UTF-8"));
                    out.close();
                    int code = conn.getResponseCode();
                    if (listener != null) {
                        HashMap<String, String> headers = new HashMap<>();
                        // Keeps the first value of each header; the status-line entry, which has a
                        // null key, is skipped.
                        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
                            if (e.getKey() != null && !e.getValue().isEmpty()) headers.put(e.getKey(), e.getValue().get(0));
                        }
                        // The listener gets the open stream on the IO thread and has to read it
                        // inside onResponse, because the finally block disconnects as soon as it
                        // returns. For statuses of 400 and above, getInputStream throws, and that
                        // failure reaches onError instead.
                        listener.onResponse(code, headers, conn.getInputStream(), conn.getContentEncoding(), 0);
                    }
                } catch (IOException e) {
                    // Every failure is reported the same way, as code -1 with NETWORK_ERROR.
                    if (listener != null) listener.onError(-1, LoadError.NETWORK_ERROR);
                } finally {
                    if (conn != null) conn.disconnect();
                }
            }
        });
    }

    /** Fires a tracking URL (impression, click) on the IO thread and ignores the answer. */
    public static void sendUrl(final String url) {
        // Null or empty URLs are dropped before any thread work is queued.
        if (url == null || url.isEmpty()) {
            return;
        }
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                get(url);
            }
        });
    }

    public static String readStream(InputStream stream, String encoding) {
        if (stream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = stream.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            stream.close();
            // A null or empty encoding falls back to UTF-8. An unknown charset name throws
            // UnsupportedEncodingException, an IOException, so the result is then an empty string.
            return out.toString(encoding == null || encoding.isEmpty() ? "UTF-8" : encoding);
        } catch (IOException e) {
            return "";
        }
    }
}
