package com.sdk.api.temp;

import android.content.Context;
import android.webkit.WebView;

/** The web view a banner's HTML is shown in. */
public class BannerView2 extends WebView {
    public BannerView2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
    }
}
