/*
 * Overrides only wrap, so the HTML check and the navigation handling of DefaultBannerLoader stay
 * the same. The ClickableView is added second, which puts it above the web view in the frame's
 * drawing order. Both views fill the frame.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sdk.api.temp.view.ClickableView;

/** Like DefaultBannerLoader, with a ClickableView laid over the page that takes the taps. */
public class CustomBannerLoader extends DefaultBannerLoader {

    @Override
    protected View wrap(Context context, BannerWebView webView) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(new ClickableView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }
}
