/*
 * Takes the HTML from the params map and loads it into a new BannerWebView. The view, possibly
 * wrapped by a subclass, is handed to the BannerAd. Missing HTML fails the banner with code 125
 * before any view is made.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sdk.imp.BannerAd;

import java.util.Map;

/** Shows the banner HTML in a BannerWebView; a link the page opens counts as the ad's click. */
public class DefaultBannerLoader extends BannerLoader {

    @Override
    public void load(Context context, final BannerAd banner, Map<String, String> params) {
        String html = params.get("Html-Response-Body");
        if (TextUtils.isEmpty(html)) {
            banner.onLoadFailed(125);
            return;
        }
        BannerWebView webView = new BannerWebView(context);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                banner.onClicked();
                banner.onUriClicked(Uri.parse(url));
                return true;
            }
        });
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        // The view is handed over right after the load starts, before the page has finished
        // rendering.
        banner.onViewLoaded(wrap(context, webView));
    }

    /**
     * Hook for subclasses to put the web view in a container; the default returns the view
     * unchanged.
     */
    protected View wrap(Context context, BannerWebView webView) {
        return webView;
    }
}
