/*
 * Opens an ad click in the right place. handleDeepLink first rewrites the AdModel from its link:
 * it picks a link by status, matches it against the supported deep-link types, and updates status,
 * description or app name before calling handleClick. handleClick routes by status to an app
 * launch, the system browser, a market web page, or openUrlWithRedirects. That last path resolves
 * other URLs to market links through GooglePlayUrlFetcher while a loading screen shows. Resolved
 * URLs are kept in redirectCache, and outcomes are reported to AnalyticsReporter.
 */
package com.sdk.api.temp;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.sdk.api.SdkManager;
import com.sdk.imp.PicksLoadingActivity;
import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.webview.MarketAppWebActivity;
import com.sdk.imp.webview.UrlFetchResult;
import com.sdk.utils.internal.GooglePlayUrlFetcher;

import java.net.URLEncoder;
import java.util.EnumSet;
import java.util.HashMap;

public class DeepLinkHandler {

    /**
     * Candidate types are tried in the enum's natural order, and the first whose matches accepts
     * the URI wins.
     */
    private static final EnumSet<DeepLinkType> deepLinkTypes = EnumSet.of(DeepLinkType.OPEN_APP_MARKET,
            DeepLinkType.OPEN_NATIVE_BROWSER, DeepLinkType.FOLLOW_DEEP_LINK_WITH_FALLBACK, DeepLinkType.US_DEEP_LINK);

    public static interface CompleteCallback {
        void onFinished();
    }

    /**
     * Maps an original click URL to the market URL it resolved to. An entry is added only when a
     * fetch yields a market URL for the ad's own placement id, and no entry is ever removed here.
     */
    static HashMap<String, String> redirectCache = new HashMap<String, String>();

    /**
     * Routes by status. 1 resolves through openUrlWithRedirects, and 2 opens the description in a
     * browser. 4 launches an app when AdUtil.canOpenApp accepts the placement id and otherwise
     * resolves the description. Any other status opens MarketAppWebActivity with the description
     * and the title, or with the image URL when the title is empty.
     */
    public static void handleClick(Context context, String positionType, AdModel model) {
        if (context == null) {
            return;
        }
        ContextWrapper contextWrapper = new ContextWrapper(context);
        if (model.getStatus() == 1) {
            openUrlWithRedirects(contextWrapper, model.getDescription(), model, positionType);
        } else if (model.getStatus() == 2) {
            AdUtil.openInBrowser(contextWrapper, model.getDescription());
        } else if (model.getStatus() == 4) {
            if (AdUtil.canOpenApp(contextWrapper, model.getPlacementId(), true)) {
                String appInfo = model.getPlacementId();
                String deepLink = model.getAppName();
                // With no deep link, the placement id is used as a package name to get a launcher
                // intent; when none is found, nothing opens.
                if (TextUtils.isEmpty(deepLink)) {
                    PackageManager packageManager = SdkManager.getAppContext().getPackageManager();
                    Intent intent = null;
                    try {
                        intent = packageManager.getLaunchIntentForPackage(appInfo);
                    } catch (Exception e) {
                    }

                    if (intent != null) {
                        AdUtil.startIntent(contextWrapper, intent);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                    AdUtil.startIntent(contextWrapper, intent);
                }
            } else {
                openUrlWithRedirects(contextWrapper, model.getDescription(), model, positionType);
            }
        } else {
            String title = model.getTitle();
            if (TextUtils.isEmpty(title)) {
                title = model.getImageUrl();
            }
            MarketAppWebActivity.start(contextWrapper, model.getDescription(), title);
        }
    }

    /**
     * Does nothing for an empty URL or a null context. A market URL opens directly when it names
     * the ad's placement id. Otherwise click_failed is reported with code 10 and the market page
     * for the placement id opens instead. Any other URL uses a cached redirect when there is one
     * and is otherwise fetched asynchronously.
     */
    private static void openUrlWithRedirects(Context context, String realUrl, AdModel adInfo, String positionId) {

        if (!TextUtils.isEmpty(realUrl) && context != null) {
            if (AdUtil.isMarketUrl(realUrl)) {
                if (isMarketUrlFor(realUrl, adInfo)) {
                    AdUtil.openUrl(realUrl, context, adInfo);
                    AnalyticsReporter.reportEvent("url_redirected", adInfo, positionId, "", null);

                } else {
                    reportClickFailed(10, realUrl, 0, adInfo, positionId);
                    AdUtil.openUrl("market://details?id=" + adInfo.getPlacementId(), context, adInfo);
                }
            } else {
                String rUrl = redirectCache.get(realUrl);
                if (AdUtil.isMarketUrl(rUrl)) {
                    AdUtil.openUrl(rUrl, context, adInfo);
                    AnalyticsReporter.reportEvent("url_redirected", adInfo, positionId, "", null);

                } else {
                    KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    // The loading screen is shown only when the keyguard is not restricting input.
                    if (km == null || !km.inKeyguardRestrictedInputMode()) {
                        PicksLoadingActivity.start(context, 0);
                    }
                    final long requestTime = System.currentTimeMillis();
                    GooglePlayUrlFetcher urlFetcher = new GooglePlayUrlFetcher(realUrl,
                            new GooglePlayUrlFetcher.UrlFetchListener() {

                                @Override
                                public void onUrlFetched(UrlFetchResult result) {
                                    // A null result opens nothing.
                                    if (result == null) {
                                        return;
                                    }
                                    String googlePlayUrl = result.url;

                                    String log = "onGetGooglePlayUrl: url = " + googlePlayUrl;
                                    log = "onGetGooglePlayUrl: error = " + result.errorCode;

                                    // Called for its effect: unless the keyguard restricts input,
                                    // it finishes the loading activity before the market opens.
                                    boolean isPicksReadyTrue = isPicksReady(context);
                                    long requestDuration = System.currentTimeMillis() - requestTime;
                                    // There are three outcomes. A non-market result reports the
                                    // fetch's error code, and a market URL for another app reports
                                    // code 10; both fall back to the placement id's market page.
                                    // Only a matching result is reported as url_redirected, with
                                    // its duration in ms as rt, and cached.
                                    if (!AdUtil.isMarketUrl(googlePlayUrl)) {
                                        reportClickFailed(result.errorCode, googlePlayUrl, requestDuration, adInfo,
                                                positionId);
                                        googlePlayUrl = "market://details?id=" + adInfo.getPlacementId();
                                    } else if (!isMarketUrlFor(googlePlayUrl, adInfo)) {
                                        reportClickFailed(10, googlePlayUrl,
                                                requestDuration, adInfo, positionId);
                                        googlePlayUrl = "market://details?id=" + adInfo.getPlacementId();
                                    } else {
                                        HashMap<String, String> parms = new HashMap<String, String>();
                                        parms.put("rt", String.valueOf(requestDuration));
                                        AnalyticsReporter.reportEvent("url_redirected", adInfo, positionId, "", parms);
                                        redirectCache.put(realUrl, googlePlayUrl);
                                    }
                                    AdUtil.openUrl(googlePlayUrl, context, adInfo);
                                }
                            });
                    urlFetcher.start();
                }
            }
        }
    }

    /**
     * Picks the link to inspect: the description for status 1 to 3, and the app name (or else the
     * description) for status 4. An unknown status, empty link or parse error returns without
     * clicking or calling back. A link that matches no type leaves the model unchanged. The
     * callback runs once handleClick returns, which can be before an asynchronous redirect fetch
     * finishes.
     */
    static public void handleDeepLink(Context context, String positionId, AdModel adModel, String url,
            CompleteCallback callback) {
        if (adModel == null) {
            return;
        }
        String redirectUrl = "";
        switch (adModel.getStatus()) {
            case 1:
                redirectUrl = adModel.getDescription();
                break;
            case 2:
                redirectUrl = adModel.getDescription();
                break;
            case 3:
                redirectUrl = adModel.getDescription();
                break;
            case 4:
                redirectUrl = adModel.getAppName();
                if (TextUtils.isEmpty(redirectUrl)) {
                    redirectUrl = adModel.getDescription();
                }
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(redirectUrl)) {
            return;
        }
        try {
            Uri uri = Uri.parse(redirectUrl);
            DeepLinkType linkType = null;
            for (DeepLinkType type : deepLinkTypes) {
                if (type.matches(uri)) {
                    linkType = type;
                    break;
                }
            }
            if (linkType == DeepLinkType.OPEN_APP_MARKET) {
                adModel.setStatus(1);
                adModel.setDescription(redirectUrl);
            } else if (linkType == DeepLinkType.OPEN_NATIVE_BROWSER) {
                adModel.setStatus(2);
                String newUrl = "";
                // getQueryParameter throws UnsupportedOperationException for opaque URIs such as
                // mailto:. The description then stays as it was, although the status is already 2.
                try {
                    newUrl = uri.getQueryParameter("url");
                } catch (UnsupportedOperationException e) {
                    String log = "Could not handle url: " + uri;
                }
                if (!TextUtils.isEmpty(newUrl)) {
                    adModel.setDescription(newUrl);
                }
            } else if (linkType == DeepLinkType.FOLLOW_DEEP_LINK_WITH_FALLBACK) {
                // The primaryUrl parameter becomes the app name, so handleClick's status 4 branch
                // tries it as the deep link.
                adModel.setStatus(4);
                String newUrl = "";
                try {
                    newUrl = uri.getQueryParameter("primaryUrl");
                } catch (UnsupportedOperationException e) {
                    String log = "Could not handle url: " + uri;
                }
                if (!TextUtils.isEmpty(newUrl)) {
                    adModel.setAppName(newUrl);
                }
            } else if (linkType == DeepLinkType.US_DEEP_LINK) {
                adModel.setStatus(4);
                String newUrl = "";
                try {
                    newUrl = uri.getQueryParameter("link");
                } catch (UnsupportedOperationException e) {
                    String log = "Could not handle url: " + uri;
                }
                if (!TextUtils.isEmpty(newUrl)) {
                    adModel.setAppName(newUrl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        handleClick(context, positionId, adModel);

        if (callback != null) {
            callback.onFinished();
        }
    }

    /**
     * Under a restricting keyguard it returns false and leaves the loading activity alone.
     * Otherwise it asks that activity to finish and returns its loadingFinished flag.
     */
    public static boolean isPicksReady(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null && km.inKeyguardRestrictedInputMode()) {
            return false;
        }
        PicksLoadingActivity.finishLoading(context);
        return PicksLoadingActivity.loadingFinished;
    }

    /**
     * Reports click_failed with rt in ms and re as the error code. For a non-empty URL it also
     * adds ru: the URL's UTF-8 bytes Base64-encoded without line breaks, then URL-encoded.
     */
    private static void reportClickFailed(int errorCode, String googlePlayUrl, long rtTime, AdModel adInfo,
            String positionId) {
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("rt", String.valueOf(rtTime));
        parms.put("re", String.valueOf(errorCode));
        try {
            if (!TextUtils.isEmpty(googlePlayUrl)) {
                String baseUrl = Base64.encodeToString(googlePlayUrl.getBytes("UTF-8"), Base64.NO_WRAP);
                parms.put("ru", URLEncoder.encode(baseUrl, "UTF-8"));
            }
        } catch (Exception e) {
            String log = "onGetGooglePlayUrl: e = " + e.getMessage();
        }
        AnalyticsReporter.reportEvent("click_failed", adInfo, positionId, "", parms);
    }

    private static boolean isMarketUrlFor(String url, AdModel model) {
        return !TextUtils.isEmpty(url) && model != null && url.contains("details?id=" + model.getPlacementId());
    }
}
