/*
 * Abstract step between a BannerAd and the view that renders it. Implementations such as
 * DefaultBannerLoader read the HTML from params and report either failure or a built view back to
 * the banner.
 */
package com.sdk.api.temp;

import android.content.Context;

import com.sdk.imp.BannerAd;

import java.util.Map;

/** Renders a banner's HTML ("Html-Response-Body") for a BannerAd; made by name by BannerAd. */
public abstract class BannerLoader extends CacheableObject {

    public interface Listener {
        void onLoadFailed(int error);

        void onResume();

        void onRefresh();
    }

    public abstract void load(Context context, BannerAd banner, Map<String, String> params);
}
