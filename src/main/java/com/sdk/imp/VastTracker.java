/*
 * Sends VAST tracking pings and analytics reports for one video ad. Playback code calls markShown,
 * trackEvent or trackEventOnce, fireProgressEvents and onComplete. These expand the macros in the
 * URLs held by the AdData, fire them through TrackingUtils and, when sendEvents is on, also report
 * the event to AnalyticsReporter via reportEvent. A set of boolean flags limits most events to a
 * single send, and the quartile events are chained so that an earlier quartile is sent before a
 * later one. dispatchEvent works on the URLs of a separately set tracking set.
 */
package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.api.temp.AnalyticsReporter;
import com.sdk.api.temp.DeepLinkHandler;
import com.sdk.api.temp.MainThreadExecutor;
import com.sdk.api.temp.TrackingUtils;
import com.sdk.imp.internal.loader.AdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VastTracker {
    private boolean shown;
    private boolean resumed;
    private boolean paused;
    private boolean skipped;
    private boolean midpointSent;
    private boolean firstQuartileSent;
    private boolean thirdQuartileSent;
    private boolean fullScreen;
    private boolean exitedFullScreen;
    private boolean muted;
    private boolean unmuted;
    private boolean completeSent;
    private boolean startSent;
    private boolean createViewTracked;
    private boolean createViewSent;
    /**
     * Turned off in the constructor when the cover URL decodes to VAST content; it gates the
     * analytics reports made by markShown, dispatchEvent and trackEventOnce, not the tracking URL
     * pings.
     */
    private boolean sendEvents = true;
    /**
     * Set by the task that markShown posts, so that task's body runs at most once.
     */
    private boolean flushed = false;
    private AdData.VastTrackingSet trackingListener;
    private AdData vastModel;
    private AdModel ad;
    private boolean ended;
    private String lockPkg;
    private String adId = "";
    private int posId;
    private int duration;
    private boolean dismissed;
    /**
     * Read by the tasks posted to the main thread.
     */
    AdMarker progressTracker;

    /**
     * vastModel must not be null, or an IllegalStateException is thrown; without an AdModel, adId
     * stays empty and sendEvents stays true.
     */
    public VastTracker(AdData vastModel) {
        this.vastModel = vastModel;
        if (vastModel == null) {
            throw new IllegalStateException("the vast model is null, please check");
        }
        this.ad = vastModel.getAdModel();
        if (ad != null) {
            this.adId = ad.getExtra();
            this.sendEvents = !AdUtils.isVastContent(AdUtils.base64Decode(ad.getCoverUrl()));
        }
    }

    /**
     * Fires every non-empty ERROR URL with the literal ERRORCODE replaced by errno; for errno 402,
     * a URL ending e=ERRORCODE becomes e=402. Nothing happens for a null model or an empty list.
     */
    public static void sendErrorTrackers(AdData vastModel, int errno) {
        if (vastModel != null) {
            Map<TrackingEvent, List<String>> events = vastModel.getTrackingUrls();
            List<String> list = events.get(TrackingEvent.ERROR);
            if (list != null && list.size() > 0) {
                List<String> urls = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++) {
                    String url = list.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        urls.add(url.replaceAll("ERRORCODE", String.valueOf(errno)));
                    }
                }
                fireUrls(urls);
            }
        }
    }

    /**
     * Null or empty lists are ignored; each URL is sent as given, with no macro handling.
     */
    public static void fireUrls(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (String url : list) {
            TrackingUtils.sendUrl(url);
        }
    }

    /**
     * Expands the VAST macros in every URL for the event. CONTENTPLAYHEAD is capped at totalTime,
     * so position 25000 with totalTime 20000 gives 20000. TIMESTAMP is in Unix seconds. LOCKPKG is
     * replaced only when lockPkg is set; otherwise the placeholder stays in the URL.
     */
    private void fireProgressUrls(TrackingEvent event, int totalTime, long position) {
        if (vastModel != null) {
            Map<TrackingEvent, List<String>> events = vastModel.getTrackingUrls();
            List<String> list = events.get(event);
            if (list != null && list.size() > 0) {
                List<String> items = new ArrayList<String>();
                for (int i = 0; i < list.size(); i++) {
                    String url = list.get(i);
                    url = url.replace("{DURATION}", totalTime + "");
                    url = url.replace("{CONTENTPLAYHEAD}", String.valueOf(position > totalTime ? totalTime : position));
                    url = url.replace("{CACHEBUSTING}", AdUtils.generateRandomNumber());
                    url = url.replace("{TIMESTAMP}", String.valueOf(System.currentTimeMillis() / 1000));
                    if (lockPkg != null && !lockPkg.isEmpty()) {
                        url = url.replace("{LOCKPKG}", lockPkg);
                    }
                    items.add(url);
                }
                fireUrls(items);
            }
        }
    }

    public int getPosId() {
        return posId;
    }

    /**
     * Runs once per tracker. Only a start at position 0 sends CREATE_VIEW, START and IMPRESSION,
     * and startSent keeps START and IMPRESSION from repeating. The view report and the SHOW event
     * follow only when sendEvents is on.
     */
    public void markShown(int duration, int playPosition) {
        if (shown) {
            return;
        }
        if (playPosition == 0) {
            if (!createViewSent) {
                trackEvent(TrackingEvent.CREATE_VIEW, duration, playPosition);
            }
            if (!startSent) {
                startSent = true;
                trackEvent(TrackingEvent.START, duration, 0);
                trackEvent(TrackingEvent.IMPRESSION, duration, 0);
            }
        }
        if (this.sendEvents) {
            Map<String, String> vendor = new HashMap<String, String>();
            if (this.lockPkg != null && !this.lockPkg.isEmpty()) {
                vendor.put("lockpkg", this.lockPkg);
            }
            AnalyticsReporter.report("view", ad, adId, "", vendor.isEmpty() ? null : vendor);
            reportEvent(TrackingEvent.SHOW, false, duration, playPosition);
        }
        shown = true;
        MainThreadExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (!flushed) {
                    flushed = true;
                    AdMarker marker = progressTracker;
                }
            }
        });
    }

    /**
     * Sends each PROGRESS entry once, as soon as playTime reaches its offset. The entry's own sent
     * flag, not a tracker field, prevents repeats.
     */
    public void fireProgressEvents(int totalTime, long playTime) {
        if (this.vastModel != null) {
            Map<TrackingEvent, List<AdData.VastProgressEntry>> events = this.vastModel.getProgressTrackers();
            List<AdData.VastProgressEntry> list = events.get(TrackingEvent.PROGRESS);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    AdData.VastProgressEntry entry = list.get(i);
                    long offset = -1;
                    String offsetText = entry.getOffset();
                    // the offset is either a percentage of the duration or HH:MM:SS
                    try {
                        // A blank or null offset leaves offset at -1 (null throws and is caught),
                        // so the entry is skipped below.
                        if (TextUtils.isEmpty(offsetText.trim())) {
                        } else if (offsetText.endsWith("%")) {
                            offsetText = offsetText.substring(0, offsetText.indexOf("%"));
                            // Example: 25% of totalTime 20000 gives 5000; percentages above 100
                            // are capped at totalTime.
                            offset = (long) (totalTime * (Double.valueOf(offsetText) / 100));
                            if (offset >= totalTime) {
                                offset = totalTime;
                            }
                        } else {
                            // Fractional seconds are dropped: 00:00:05.250 becomes 00:00:05,
                            // giving 1000 * 5 = 5000, so clock offsets are in milliseconds.
                            if (offsetText.contains(".")) {
                                offsetText = offsetText.substring(0, offsetText.indexOf("."));
                            }
                            String[] pair = offsetText.split(":");
                            if (pair.length == 3) {
                                offset = 1000 * (Integer.parseInt(pair[0]) * 3600 + Integer.parseInt(pair[1]) * 60 + Integer.parseInt(pair[2]));
                            }
                        }
                    } catch (Exception ex) {
                        // Unparsable text also leaves offset at -1.
                        ex.printStackTrace();
                    }
                    // Skips entries with no offset, an offset past totalTime, or one not yet
                    // reached.
                    if (offset < 0 || offset > totalTime || playTime < offset) {
                        continue;
                    }
                    if (entry.isSent()) {
                        continue;
                    }
                    String url = entry.getUrl();
                    url = url.replace("{DURATION}", totalTime + "");
                    url = url.replace("{CONTENTPLAYHEAD}", String.valueOf(playTime > totalTime ? totalTime : playTime));
                    url = url.replace("{CACHEBUSTING}", AdUtils.generateRandomNumber());
                    url = url.replace("{TIMESTAMP}", String.valueOf(System.currentTimeMillis() / 1000));
                    if (lockPkg != null && !lockPkg.isEmpty()) {
                        url = url.replace("{LOCKPKG}", lockPkg);
                    }
                    TrackingUtils.sendUrl(url);
                    // Marked only after sending, so a later call never resends it.
                    entry.setSent(true);
                }
            }
        }
    }

    public void handleClick(Context context) {
        // vastModel is non-null by the constructor check; the AdModel's extra string is passed on
        // to DeepLinkHandler.
        AdModel ad = this.vastModel.getAdModel();
        if (ad != null && context != null) {
            String extra = ad.getExtra();
            DeepLinkHandler.handleDeepLink(context, extra, ad, "", null);
        }
    }

    /**
     * Sends the URLs of the separately set tracking set, not those of vastModel. Only CREATE_VIEW
     * is guarded, by its own flag createViewTracked, which is independent of createViewSent.
     */
    public void dispatchEvent(TrackingEvent event) {
        if (event == TrackingEvent.CREATE_VIEW && this.createViewTracked) {
            return;
        }
        if (trackingListener != null) {
            Map<TrackingEvent, List<String>> events = trackingListener.getTrackingUrls();
            List<String> list = events.get(event);
            if (list != null && list.size() > 0) {
                fireUrls(list);
            }
        }
        // A click also fires vastModel's CLICK_TRACKING URLs, with both DURATION and
        // CONTENTPLAYHEAD as 0.
        if (event == TrackingEvent.CLICK_TRACKING) {
            fireProgressUrls(event, 0, 0);
        }
        if (event == TrackingEvent.COMPANION_CLICK_TRACKING) {
            MainThreadExecutor.post(new TrackingRunnable(this));
        }
        if (event == TrackingEvent.CREATE_VIEW) {
            this.createViewTracked = true;
        }
        if (sendEvents) {
            // fromLv0 is true here, so a CREATE_VIEW from this path is reported with the
            // COMPANION_CREATE_VIEW code 20.
            reportEvent(event, true, this.duration, this.duration);
        }
    }

    /**
     * Always lets the CLICK_TRACKING task be posted.
     */
    public void trackEvent(final TrackingEvent event, final int totalTime, final long playTime) {
        trackEventOnce(event, totalTime, playTime, true);
    }

    /**
     * The checks below return early for events already sent; the flags are set only after
     * fireProgressUrls, further down.
     */
    public void trackEventOnce(TrackingEvent event, int totalTime, long playPosition, boolean triggerClick) {
        if (event == TrackingEvent.CREATE_VIEW && this.createViewSent) {
            return;
        }
        if (event == TrackingEvent.SKIP && this.skipped) {
            return;
        }
        if (event == TrackingEvent.MUTE && this.muted) {
            return;
        }
        if (event == TrackingEvent.UNMUTE && this.unmuted) {
            return;
        }
        if (event == TrackingEvent.FULL_SCREEN && this.fullScreen) {
            return;
        }
        if (event == TrackingEvent.EXIT_FULL_SCREEN && this.exitedFullScreen) {
            return;
        }
        if (event == TrackingEvent.RESUME && this.resumed) {
            return;
        }
        if (event == TrackingEvent.PAUSE && this.paused) {
            return;
        }
        // Reaching the first quartile counts as shown; markShown is called with position 0, so it
        // also sends CREATE_VIEW, START and IMPRESSION if they have not been sent yet.
        if (event == TrackingEvent.FIRSTQUARTILE) {
            if (!this.shown) {
                this.markShown(totalTime, 0); // call once
            }
            if (this.firstQuartileSent) {
                return;
            }
        }
        if (event == TrackingEvent.MIDPOINT) {
            if (!this.firstQuartileSent) {
                trackEventOnce(TrackingEvent.FIRSTQUARTILE, totalTime, (int) (totalTime * 0.25f), triggerClick);
            }
            if (this.midpointSent) {
                return;
            }
        }
        if (event == TrackingEvent.THIRDQUARTILE) {
            if (!this.midpointSent) {
                trackEventOnce(TrackingEvent.MIDPOINT, totalTime, (int) (totalTime * 0.5f), triggerClick);
            }
            if (this.thirdQuartileSent) {
                return;
            }
        }
        // Chained with the blocks above: a PLAY_COMPLETE with totalTime 20000 and no quartiles
        // sent fires FIRSTQUARTILE at 5000, MIDPOINT at 10000 and THIRDQUARTILE at 15000, in that
        // order, before the complete URLs. completeSent is set only by onComplete.
        if (event == TrackingEvent.PLAY_COMPLETE) {
            if (!this.thirdQuartileSent) {
                // send the earlier quartiles first
                trackEventOnce(TrackingEvent.THIRDQUARTILE, totalTime, (int) (totalTime * 0.75f), triggerClick);
            }
            if (this.completeSent) {
                return;
            }
        }
        fireProgressUrls(event, totalTime, playPosition);
        if (event == TrackingEvent.SKIP) {
            skipped = true;
        }
        if (event == TrackingEvent.MUTE) {
            muted = true;
        }
        if (event == TrackingEvent.UNMUTE) {
            unmuted = true;
        }
        if (event == TrackingEvent.FULL_SCREEN) {
            fullScreen = true;
        }
        if (event == TrackingEvent.EXIT_FULL_SCREEN) {
            exitedFullScreen = true;
        }
        if (event == TrackingEvent.CREATE_VIEW) {
            this.createViewSent = true;
        }
        if (event == TrackingEvent.MIDPOINT) {
            midpointSent = true;
        }
        if (event == TrackingEvent.FIRSTQUARTILE) {
            firstQuartileSent = true;
        }
        if (event == TrackingEvent.THIRDQUARTILE) {
            thirdQuartileSent = true;
        }
        // RESUME and PAUSE clear each other's flag, so alternating pause and resume each send,
        // while a repeated pause without a resume is dropped.
        if (event == TrackingEvent.RESUME) {
            resumed = true;
            paused = false;
        }
        if (event == TrackingEvent.PAUSE) {
            paused = true;
            resumed = false;
        }
        // Only the trackEvent path passes triggerClick as true; direct callers can suppress the
        // posted task.
        if (event == TrackingEvent.CLICK_TRACKING && triggerClick) {
            MainThreadExecutor.post(new TrackingRunnable(this));
        }
        if (sendEvents) {
            reportEvent(event, false, totalTime, playPosition);
        }
    }

    /**
     * Reports to analytics only when totalTime is 0 or more. A click is reported as event 0 under
     * vast_click. Everything else goes to vast_play with the enum code, and CREATE_VIEW uses code
     * 20 when fromLv0 is set and 0 otherwise.
     */
    public void reportEvent(TrackingEvent event, boolean fromLv0, int totalTime, long playTime) {
        boolean isClick = event == TrackingEvent.CLICK_TRACKING;
        if (totalTime >= 0) {
            Map<String, String> map = new HashMap<String ,String>();
            map.put("duration", String.valueOf(totalTime));
            map.put("playtime", String.valueOf(playTime));
            if (lockPkg != null && !lockPkg.isEmpty()) {
                map.put("lockpkg", lockPkg);
            }

            String eventName = isClick ? "0" : event == TrackingEvent.CREATE_VIEW ? (fromLv0 ? String.valueOf(TrackingEvent.COMPANION_CREATE_VIEW.code) :
                    String.valueOf(TrackingEvent.CREATE_VIEW.code)) : String.valueOf(event.code);
            map.put("event", eventName);
            AnalyticsReporter.report(isClick ? "vast_click" : "vast_play", this.vastModel.getAdModel(), this.adId, null, map);
        }
    }

    public void setTrackingListener(AdData.VastTrackingSet listener) {
        this.trackingListener = listener;
    }

    public void setLockPkg(String lockPkg) {
        this.lockPkg = lockPkg;
    }

    /**
     * Only the first call with ended true counts; calls with ended false leave the method callable
     * again. Completion is sent only when replaceClickWithComplete is also true, with duration as
     * both length and play position. completeSent is set after the trackEvent call, so its own
     * completeSent check does not block it.
     */
    public void onComplete(boolean ended, int duration, boolean replaceClickWithComplete) {
        if (this.ended) {
            return;
        }
        this.ended = ended;
        if (ended && replaceClickWithComplete && !this.completeSent) {
            trackEvent(TrackingEvent.PLAY_COMPLETE, duration, duration);
            MainThreadExecutor.post(new Runnable() {
                @Override
                public void run() {
                    AdMarker marker = progressTracker;
                }
            });
            this.completeSent = true;
        }
    }

    public AdData.VastTrackingSet getTrackingListener() {
        return this.trackingListener;
    }

    public AdData getVastModel() {
        return this.vastModel;
    }

    /**
     * True once onComplete has run with ended true, while dismissed is false.
     */
    public boolean isEndedNotDismissed() {
        return ended && !dismissed;
    }

    /**
     * The numeric codes are what reportEvent sends as the event value.
     */
    public enum TrackingEvent {
        CREATE_VIEW(0),
        SHOW(1),
        PLAY_COMPLETE(2),
        PUSH_BACK(3),
        PAUSE(4),
        FIRSTQUARTILE(5),
        MIDPOINT(6),
        THIRDQUARTILE(7),
        MUTE(8),
        UNMUTE(9),
        ERROR(10),
        RESUME(11),
        FULL_SCREEN(12),
        EXIT_FULL_SCREEN(13),
        IMPRESSION(14),
        START(15),
        CLOSE(16),
        CLICK_TRACKING(17),
        COMPANION_CREATE_VIEW(20),
        COMPANION_CLICK_TRACKING(21),
        PROGRESS(22),
        SKIP(23);

        private final int code;

        TrackingEvent(int code) {
            this.code = code;
        }

        /**
         * Maps the VAST tracking event names to constants, case-sensitively. Empty, null or
         * unknown names give null, and SHOW, PUSH_BACK and COMPANION_CREATE_VIEW have no name.
         */
        public static TrackingEvent fromString(String s) {
            if (TextUtils.isEmpty(s)) return null;
            if ("creativeView".equals(s)) {
                return TrackingEvent.CREATE_VIEW;
            } else if ("start".equals(s)) {
                return TrackingEvent.START;
            } else if ("firstQuartile".equals(s)) {
                return TrackingEvent.FIRSTQUARTILE;
            } else if ("midpoint".equals(s)) {
                return TrackingEvent.MIDPOINT;
            } else if ("thirdQuartile".equals(s)) {
                return TrackingEvent.THIRDQUARTILE;
            } else if ("complete".equals(s)) {
                return TrackingEvent.PLAY_COMPLETE;
            } else if ("close".equals(s)) {
                return TrackingEvent.CLOSE;
            } else if ("pause".equals(s)) {
                return TrackingEvent.PAUSE;
            } else if ("resume".equals(s)) {
                return TrackingEvent.RESUME;
            } else if ("mute".equals(s)) {
                return TrackingEvent.MUTE;
            } else if ("unmute".equals(s)) {
                return TrackingEvent.UNMUTE;
            } else if ("fullscreen".equals(s)) {
                return TrackingEvent.FULL_SCREEN;
            } else if ("exitFullscreen".equals(s)) {
                return TrackingEvent.EXIT_FULL_SCREEN;
            } else if ("ClickTracking".equals(s)) {
                return TrackingEvent.CLICK_TRACKING;
            } else if ("Error".equals(s)) {
                return TrackingEvent.ERROR;
            } else if ("Impression".equals(s)) {
                return TrackingEvent.IMPRESSION;
            } else if ("CompanionClickTracking".equals(s)) {
                return TrackingEvent.COMPANION_CLICK_TRACKING;
            } else if ("progress".equals(s)) {
                return TrackingEvent.PROGRESS;
            } else if ("skip".equals(s)) {
                return TrackingEvent.SKIP;
            } else {
                return null;
            }
        }
    }
}
