/*
 * Runs one request and reports the outcome to a RequestListener. execute checks connectivity when
 * a listener is set, submits a RequestTask to a new single-thread executor and blocks the caller
 * for up to three seconds. The stream the task delivers goes to readBody, which subclasses
 * override to fill bitmap or file instead of the text body. Timeouts, execution errors and
 * interrupts become onFail messages.
 */
package com.valriria.c.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.valriria.enums.RequestMethod;
import com.valriria.enums.Environment;
import com.valriria.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class UrlRequest<I extends UrlRequest> {

  /* ------------------------------------------------------------
   * Attributes
   * ------------------------------------------------------------ */
  private Context context;
  private RequestMethod method;
  private URL url;
  private String userAgent = "";
  private RequestListener listener = null;

  /**
   * Result slots: readBody fills body, bitmap or file, and the result handler stores finalUrl.
   */
  public String body = null;
  public Bitmap bitmap = null;
  public File file = null;
  public URL finalUrl;

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  public UrlRequest(Context context, RequestMethod method, URL url) {
    this.context = context;
    this.method = method;
    this.url = url;
  }

  /**
   * Like the three-argument constructor, but also sets the user agent handed to RequestTask.
   */
  public UrlRequest(Context context, RequestMethod method, URL url, String userAgent) {
    this.context = context;
    this.method = method;
    this.url = url;
    this.userAgent = userAgent;
  }

  /* ------------------------------------------------------------
   * Internal Function
   * ------------------------------------------------------------ */
  private boolean hasListener() {
    return listener != null;
  }

  /* ------------------------------------------------------------
   * Public Function
   * ------------------------------------------------------------ */
  public I setListener(RequestListener listener) {
    // Returns this cast to I, so chained calls keep the subclass type, as in new
    // ImageRequest(...).setListener(l).execute().
    this.listener = listener;
    return (I) this;
  }

  public void execute() {
    // The connectivity check runs only when a listener is set, since its only outcome is an onFail
    // call; without one the request proceeds regardless.
    if (hasListener()) {
      if (!isNetworkAvailable(this.context)) {
        this.listener.onFail("context is not connectible");
        return;
      }
    }
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    RequestTask requestTask = new RequestTask(this.method, this.url, this.userAgent);
    requestTask.setCallback(new RequestTask.RequestCallback() {
      @Override
      public void onStream(InputStream in) {
        // Dispatches to the runtime class's readBody, so an ImageRequest decodes a bitmap here
        // instead of reading text.
        UrlRequest.this.readBody(in);
      }

      @Override
      public void onResult(int res, URL finalUrl) {
        UrlRequest.this.finalUrl = finalUrl;
        // A null final URL counts as failure even when readBody already filled a result.
        if (finalUrl == null) {
          UrlRequest.this.listener.onFail("FinalURL is null, FinalURL: " + UrlRequest.this.finalUrl);
        } else {
          Logger.logInfo("Request", "Request success, final URL: " + UrlRequest.this.finalUrl.toString());
          // Precedence is bitmap, then file, then body; body stays null if a subclass read the
          // stream but set nothing.
          if (UrlRequest.this.bitmap != null) {
            UrlRequest.this.listener.onSuccess(res, UrlRequest.this.bitmap);
          } else if (UrlRequest.this.file != null) {
            UrlRequest.this.listener.onSuccess(res, UrlRequest.this.file);
          } else {
            UrlRequest.this.listener.onSuccess(res, UrlRequest.this.body);
          }
        }
      }

      @Override
      public void onError(String message) {
        UrlRequest.this.listener.onFail(message);
      }

    });

    final Future<?> future = executorService.submit(requestTask);
    // Example: if the task takes five seconds, get throws TimeoutException after three, the
    // listener hears "Request Timeout" and cancel(true) interrupts the worker.
    long adTimeoutMs = 3000;
    // Blocks the caller until the task finishes or the timeout elapses
    try {
      future.get(adTimeoutMs, TimeUnit.MILLISECONDS);
    } catch (TimeoutException e) {
      if (Environment.MODE.getValue() == "dev") e.printStackTrace();
      Log.w("Request", "ACME Ads request timeout, cancel request and task");
      this.listener.onFail("Request Timeout");
      future.cancel(true);
    } catch (ExecutionException e) {
      if (Environment.MODE.getValue() == "dev") e.printStackTrace();
      Log.w("Request", "ACME Ads request execution error, cancel request and task");
      // ExecutionException means the task itself threw; its stack trace is printed only in dev
      // mode.
      this.listener.onFail("Request Execution Error");
      future.cancel(true);
    } catch (InterruptedException e) {
      if (Environment.MODE.getValue() == "dev") e.printStackTrace();
      Log.w("Request", "ACME Ads request interrupted, cancel request and task");
      this.listener.onFail("Request Interrupted");
      future.cancel(true);
    }
  }

  @SuppressLint("MissingPermission")
  private boolean isNetworkAvailable(Context context) {
    boolean res = false;
    try {
      // Any failure here yields false, which execute reports as "context is not connectible".
      ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
      NetworkInfo network = connectivity.getActiveNetworkInfo();
      if (network != null && network.isConnected())
        res = true;
    } catch (Exception e) {
      // ignore
    }
    return res;
  }

  public void readBody(InputStream in) {
    // The default reader decodes the stream as text in the platform charset.
    BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
    StringBuilder responseStrBuilder = new StringBuilder();
    try {
      String inputStr;
      while ((inputStr = streamReader.readLine()) != null) {
        // readLine drops line terminators, so a response of two lines "a" and "b" becomes "ab".
        responseStrBuilder.append(inputStr);
      }
      streamReader.close();
    } catch (IOException e) {
      if (this.hasListener()) {
        this.listener.onFail(e.toString());
      }
      e.printStackTrace();
    }
    // Runs after an IOException too, so body keeps whatever was read before the error.
    this.body = responseStrBuilder.toString();
  }

}
