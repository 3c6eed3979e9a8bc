/*
 * Static helpers for ad clicks and cached material. The path checks decide whether a material file
 * still has to be fetched. The URL checks sort links into store links and non-web links. openUrl
 * fires a view intent and opens MarketAppWebActivity only when no activity accepts that intent.
 */
package com.sdk.api.temp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.sdk.imp.internal.loader.AdModel;
import com.sdk.imp.webview.MarketAppWebActivity;

import java.io.File;

/** Files, URLs and intents of ad clicks. */
public class AdUtil {

    /**
     * Needs a non-empty absolute path that names an existing regular file; a directory or a
     * missing file gives false.
     */
    public static boolean isLocalFile(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("/") && new File(path).isFile();
    }

    /** The ad's material is a file already on disk. */
    public static boolean isCached(String path) {
        return isLocalFile(path);
    }

    /** An ad that names no material file needs nothing fetched; one that names a file needs it on disk. */
    public static boolean isFileReady(String path, boolean wifiOnly, boolean filterImpressed) {
        // Examples: null or an empty string gives true, as does an http URL, since neither is a
        // local path; "/data/x.jpg" gives true only if that file exists.
        return TextUtils.isEmpty(path) || !path.startsWith("/") || isLocalFile(path);
    }

    public static boolean isFileAvailable(String path, boolean wifiOnly, boolean filterImpressed) {
        return isFileReady(path, wifiOnly, filterImpressed);
    }

    /** A URL that leads to its target without a redirect chain: a store link or a non-web link. */
    public static boolean isDirectUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isMarketUrl(url) || !(url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isMarketUrl(String url) {
        return !TextUtils.isEmpty(url)
                && (url.startsWith("market://") || url.contains("play.google.com/store") || url.contains("market.android.com"));
    }

    public static boolean isAppInstalled(Context context, String pkg, boolean any) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            // A missing package throws NameNotFoundException, which is read as not installed; a
            // null context or empty package name returns false before the lookup.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean canOpenApp(Context context, String pkg, boolean any) {
        return isAppInstalled(context, pkg, any);
    }

    /**
     * Returns false instead of throwing when no activity handles the intent or the start is
     * refused.
     */
    public static boolean startIntent(Context context, Intent intent) {
        try {
            // Lets a context that is not an activity start the intent; the flag is added to the
            // caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /** Store links go to the store app, other links to the browser; the in-app page is the fallback. */
    public static void openUrl(String url, Context context, AdModel ad) {
        if (TextUtils.isEmpty(url) || context == null) {
            return;
        }
        // ACTION_VIEW lets the system pick the store app or the browser by the URL's scheme. Only
        // when that start fails does the in-app page open, titled with the ad's title or with an
        // empty string.
        if (!startIntent(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)))) {
            MarketAppWebActivity.start(context, url, ad == null ? "" : ad.getTitle());
        }
    }

    /**
     * Goes through openUrl with no ad, so the fallback page gets an empty title.
     */
    public static void openInBrowser(Context context, String url) {
        openUrl(url, context, null);
    }
}
