/*
 * Opens one HttpURLConnection with three-second timeouts and sends an empty body for POST. It then
 * hands the callback the answer stream, the status and the final URL, in that order. Any
 * exception, including one thrown by the callback, ends in onError, and the connection is always
 * disconnected.
 */
package com.valriria.c.network;

import com.valriria.enums.RequestMethod;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request, run on UrlRequest's worker thread. The callback gets the answer's stream (the
 * error stream for codes of 400 and above, when there is one), then the code and the final URL
 * after redirects; a failure to connect or read goes to onError.
 */
public class RequestTask implements Runnable {

  public interface RequestCallback {
    void onStream(InputStream in);

    void onResult(int res, URL finalUrl);

    void onError(String message);
  }

  private final RequestMethod method;
  private final URL url;
  private final String userAgent;
  /**
   * Must be set before run, which calls it without a null check.
   */
  private RequestCallback callback;

  public RequestTask(RequestMethod method, URL url, String userAgent) {
    this.method = method;
    this.url = url;
    this.userAgent = userAgent;
  }

  public void setCallback(RequestCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    HttpURLConnection conn = null;
    try {
      conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod(method.name());
      conn.setConnectTimeout(3000);
      conn.setReadTimeout(3000);
      if (userAgent != null && !userAgent.isEmpty()) conn.setRequestProperty("User-Agent", userAgent);
      if (method == RequestMethod.POST) {
        conn.setDoOutput(true);
        // Opening and closing the output stream sends the POST with an empty body.
        conn.getOutputStream().close();
      }
      int code = conn.getResponseCode();
      // getInputStream throws for error codes, so codes of 400 and up read the error stream, which
      // may be null.
      InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
      if (in != null) {
        callback.onStream(in);
        // The stream is closed as soon as onStream returns, so the callback must read all it needs
        // inside onStream.
        in.close();
      }
      // getURL reflects any redirects the connection followed, so it can differ from the requested
      // url.
      callback.onResult(code, conn.getURL());
    } catch (Exception e) {
      callback.onError(e.toString());
    } finally {
      if (conn != null) conn.disconnect();
    }
  }
}
