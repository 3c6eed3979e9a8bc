/*
 * A web view one pixel square, with JavaScript turned on, that the SDK adds to an ad so the ad's
 * tracking page runs.
 */
package com.valriria.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * An invisible 1x1 web view that loads an ad's tracking page inside the ad's view, so the page's
 * scripts and pixels run while the ad is shown.
 */
public class AdTrackingWebView extends WebView {

  @SuppressLint("SetJavaScriptEnabled")
  public AdTrackingWebView(Context context) {
    super(context);
    getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps links and redirects loading inside this view instead of opening
    // a browser app.
    setWebViewClient(new WebViewClient());
    setLayoutParams(new ViewGroup.LayoutParams(1, 1));
  }
}
