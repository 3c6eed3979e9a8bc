/*
 * Builds the URI for one ad request. The server comes from a stored setting, or from
 * RequestConfig's host and path when none is stored. Placement, privacy, device id, ad count and
 * extra params are then added as query parameters. setPlacementId must be called before buildUri.
 */
package com.sdk.imp.internal.loader;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.sdk.api.SdkManager;

import java.net.URI;
import java.util.Map;

/**
 * Builds the ad request URL: the server from the "ad_server_url" setting (default
 * https://host/path of RequestConfig), placement id, ad count and privacy fields as query.
 */
public class RequestBuilder extends RequestConfig {
    public static final String KEY_AD_SERVER_URL = "ad_server_url";

    private String placementId;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Each entry is added to the inherited params list, so a second call adds to the list rather
     * than replacing it, and the map's iteration order decides the query order.
     */
    public void setParams(Map<String, String> extra) {
        for (Map.Entry<String, String> e : extra.entrySet()) {
            params.add(new Pair<>(e.getKey(), e.getValue()));
        }
    }

    /** Null without a placement id or when the URL does not parse. */
    public URI buildUri() {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        String server = PrefsStore.getString(KEY_AD_SERVER_URL, "https://" + host + path);
        Uri.Builder builder = Uri.parse(server).buildUpon()
                .appendQueryParameter("pid", placementId)
                .appendQueryParameter("us_privacy", SdkManager.getUsPrivacy(null))
                .appendQueryParameter("aid", DeviceInfo.getAndroidIdIfEnabled());
        // Zero or a negative count leaves "n" out of the query altogether.
        if (maxAds > 0) {
            builder.appendQueryParameter("n", String.valueOf(maxAds));
        }
        // Extra params come after the fixed ones; an extra key of "pid" adds a second pid rather
        // than replacing the first.
        for (Pair<String, String> p : params) {
            builder.appendQueryParameter(p.first, p.second);
        }
        try {
            return new URI(builder.build().toString());
        } catch (Exception e) {
            return null;
        }
    }
}
