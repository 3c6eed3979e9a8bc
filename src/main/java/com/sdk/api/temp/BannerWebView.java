/*
 * Turns JavaScript on so the ad HTML's scripts run, and hides both scroll bars so the banner shows
 * as a fixed panel.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.webkit.WebView;

/** The web view a banner's HTML is shown in. */
public class BannerWebView extends WebView {
    public BannerWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
