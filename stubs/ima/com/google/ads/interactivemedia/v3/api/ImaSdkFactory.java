/*
 * Every object handed out is a reflection Proxy, so calls not handled below return null, zero or
 * false instead of failing.
 */
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test-only stand-in for the IMA SDK's ImaSdkFactory (stubs/ima, on the test class path ahead of
 * the interactivemedia 3.22.0 jar, whose API interfaces it keeps). The real SDK plays ads through
 * its JavaScript in a WebView, which does not run under Robolectric: its loader takes requestAds
 * and never answers. This one does the work the player relies on: requestAds fetches the ad tag's
 * VAST document on a worker thread; no Ad in it reports an AdError "No Ads", a failed fetch one
 * with the cause; else the manager it hands to AdsLoadedListener reports LOADED on init, STARTED on
 * start, then COMPLETED and ALL_ADS_COMPLETED once the ad's Duration has run on the main looper's
 * clock (pause/resume hold it). Settings, request and display container keep what is set on them.
 */
public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() { return bean(ImaSdkSettings.class); }

    public AdDisplayContainer createAdDisplayContainer() { return bean(AdDisplayContainer.class); }

    public AdsRequest createAdsRequest() { return bean(AdsRequest.class); }

    public AdsRenderingSettings createAdsRenderingSettings() { return bean(AdsRenderingSettings.class); }

    /** Interface whose setX/getX keep values in a map; other calls answer the type's default. */
    @SuppressWarnings("unchecked")
    private static <T> T bean(Class<T> type) {
        Map<String, Object> values = new HashMap<>();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            String name = m.getName();
            // Getters of values that were never set return null, zero or false, not the defaults
            // that the SDK's own settings and request objects start with.
            if (name.startsWith("set") && args != null) values.put(name.substring(3) + (args.length > 1 ? args[0] : ""), args[args.length - 1]);
            else if (name.startsWith("get")) return values.getOrDefault(name.substring(3) + (args != null ? args[0] : ""), zero(m.getReturnType()));
            return name.equals("toString") ? type.getSimpleName() + values : zero(m.getReturnType());
        });
    }

    private static Object zero(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        return null;
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        List<AdsLoader.AdsLoadedListener> loaded = new ArrayList<>();
        List<AdErrorEvent.AdErrorListener> errors = new ArrayList<>();
        return (AdsLoader) Proxy.newProxyInstance(AdsLoader.class.getClassLoader(), new Class<?>[]{AdsLoader.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "addAdsLoadedListener": loaded.add((AdsLoader.AdsLoadedListener) args[0]); break;
                case "addAdErrorListener": errors.add((AdErrorEvent.AdErrorListener) args[0]); break;
                case "getSettings": return settings;
                case "requestAds": {
                    String tag = ((AdsRequest) args[0]).getAdTagUrl();
                    new Thread(() -> load(tag, loaded, errors)).start();
                    break;
                }
                // Everything else, including removeAdsLoadedListener, removeAdErrorListener and
                // release, does nothing here, while the SDK's loader acts on them.
                default: return zero(m.getReturnType());
            }
            return null;
        });
    }

    private void load(String tag, List<AdsLoader.AdsLoadedListener> loaded, List<AdErrorEvent.AdErrorListener> errors) {
        String vast;
        try (InputStream in = new URL(tag).openStream()) {
            vast = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            main.post(() -> fail(errors, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "Ads request failed: " + e));
            return;
        }
        // Only the first Duration is read and Wrapper tags are not followed, so a VAST holding
        // only a Wrapper reports VAST_EMPTY_RESPONSE where IMA would fetch the wrapped tag. No
        // tracking URL is ever requested.
        Matcher duration = Pattern.compile("<Duration>(\\d+):(\\d+):(\\d+)").matcher(vast);
        if (!vast.contains("<Ad ") || !duration.find()) {
            main.post(() -> fail(errors, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "No Ads in the VAST response"));
            return;
        }
        long ms = 1000L * (3600L * Integer.parseInt(duration.group(1)) + 60L * Integer.parseInt(duration.group(2))
                + Integer.parseInt(duration.group(3)));
        AdsManager manager = manager(ms);
        AdsManagerLoadedEvent event = (AdsManagerLoadedEvent) Proxy.newProxyInstance(AdsManagerLoadedEvent.class.getClassLoader(),
                new Class<?>[]{AdsManagerLoadedEvent.class}, (p, m, args) -> m.getName().equals("getAdsManager") ? manager : null);
        main.post(() -> { for (AdsLoader.AdsLoadedListener l : loaded) l.onAdsManagerLoaded(event); });
    }

    private static void fail(List<AdErrorEvent.AdErrorListener> errors, AdError.AdErrorCode code, String message) {
        AdError error = new AdError(AdError.AdErrorType.LOAD, code, message);
        AdErrorEvent event = (AdErrorEvent) Proxy.newProxyInstance(AdErrorEvent.class.getClassLoader(),
                new Class<?>[]{AdErrorEvent.class}, (p, m, args) -> m.getName().equals("getError") ? error : null);
        for (AdErrorEvent.AdErrorListener l : errors) l.onAdError(event);
    }

    /** Manager of one linear ad of durationMs: events in the order IMA sends them. */
    private AdsManager manager(long durationMs) {
        List<AdEvent.AdEventListener> listeners = new ArrayList<>();
        long[] left = {durationMs, -1}; // time left, main clock at (re)start or -1 when held
        Runnable[] complete = new Runnable[1];
        // IMA also sends CONTENT_PAUSE_REQUESTED, quartile events and CONTENT_RESUME_REQUESTED
        // around an ad; this manager never does.
        complete[0] = () -> {
            left[1] = -1;
            send(listeners, AdEvent.AdEventType.COMPLETED);
            send(listeners, AdEvent.AdEventType.ALL_ADS_COMPLETED);
        };
        return (AdsManager) Proxy.newProxyInstance(AdsManager.class.getClassLoader(), new Class<?>[]{AdsManager.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "addAdEventListener": listeners.add((AdEvent.AdEventListener) args[0]); break;
                case "init": main.post(() -> send(listeners, AdEvent.AdEventType.LOADED)); break;
                case "start":
                    send(listeners, AdEvent.AdEventType.STARTED);
                    // fall through: the ad's clock runs
                case "resume":
                    if (left[1] < 0 && left[0] > 0) { left[1] = SystemClock.uptimeMillis(); main.postDelayed(complete[0], left[0]); }
                    break;
                case "pause":
                    if (left[1] >= 0) { left[0] -= SystemClock.uptimeMillis() - left[1]; left[1] = -1; main.removeCallbacks(complete[0]); }
                    break;
                case "destroy": left[0] = 0; main.removeCallbacks(complete[0]); listeners.clear(); break;
                case "toString": return "AdsManager(stand-in, " + durationMs + " ms)";
                // getCurrentAd, getAdProgress and the other getters answer null or zero here.
                default: return zero(m.getReturnType());
            }
            return null;
        });
    }

    private static void send(List<AdEvent.AdEventListener> listeners, AdEvent.AdEventType type) {
        AdEvent event = (AdEvent) Proxy.newProxyInstance(AdEvent.class.getClassLoader(), new Class<?>[]{AdEvent.class},
                (p, m, args) -> m.getName().equals("getType") ? type : m.getName().equals("toString") ? type.toString() : null);
        for (AdEvent.AdEventListener l : new ArrayList<>(listeners)) l.onAdEvent(event);
    }
}
