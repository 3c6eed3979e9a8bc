/*
 * Holds one parsed VAST ad: plain fields filled within this package, tracking URL lists keyed by
 * event, progress trackers with their offsets, and companion sets. The getters for button text,
 * rating and download count fall back to the attached AdModel when the VAST value is empty or
 * zero. A copy read back from the cache has no AdModel, so these getters answer from VAST values
 * alone until setAd runs.
 */
package com.sdk.imp;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.imp.internal.loader.AdModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A video ad's VAST model as VastModelLoader reads it: media file, click-through, duration and
 * the tracking URLs per event. Cached whole in CacheManager (Serializable); the AdModel it was
 * loaded for is set again after reading it back.
 */
public class AdData implements Serializable {
    /**
     * A fixed serialVersionUID lets copies cached earlier be read back while the class's
     * serialized form stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is left out of the cached form and is null after deserialization.
     */
    private transient AdModel adModel;
    String title;
    String description;
    String iconUrl;
    String clickUrl;
    String mediaUrl;
    String buttonText;
    String downloadCount;
    double rating;
    long duration;
    boolean viewed;
    /**
     * EnumMap keeps its keys in TrackingEvent declaration order; an event's list is created on the
     * first addUrl for that event.
     */
    final Map<VastTracker.TrackingEvent, List<String>> trackingUrls = new EnumMap<>(VastTracker.TrackingEvent.class);
    final Map<VastTracker.TrackingEvent, List<VastProgressEntry>> progressTrackers = new EnumMap<>(VastTracker.TrackingEvent.class);
    final List<VastTrackingSet> trackingSets = new ArrayList<>();

    /** A companion creative: its size, images and its own tracking URLs. */
    public static class VastTrackingSet implements Serializable {
        int width;
        int height;
        final List<String> imageUrls = new ArrayList<>();
        /**
         * Filled the same way as the ad's own trackingUrls, through addUrl, with lists made on
         * first use.
         */
        final Map<VastTracker.TrackingEvent, List<String>> trackingUrls = new EnumMap<>(VastTracker.TrackingEvent.class);

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public List<String> getImageUrls() { return imageUrls; }

        public Map<VastTracker.TrackingEvent, List<String>> getTrackingUrls() { return trackingUrls; }
    }

    /** A "progress" tracking URL sent once playback reaches its offset ("25%" or HH:MM:SS). */
    public static class VastProgressEntry implements Serializable {
        final String offset;
        final String url;
        /**
         * Not transient, so a cached copy keeps the sent flags it had when it was written.
         */
        boolean sent;

        VastProgressEntry(String offset, String url) {
            this.offset = offset;
            this.url = url;
        }

        public String getOffset() { return offset; }

        public String getUrl() { return url; }

        public boolean isSent() { return sent; }

        public void setSent(boolean sent) { this.sent = sent; }
    }

    /**
     * Ignores a null event or an empty URL, creates the event's list on first use, and stores the
     * URL trimmed. A URL of only spaces passes the check and is stored as an empty string, and
     * duplicates are kept as separate entries.
     */
    static void addUrl(Map<VastTracker.TrackingEvent, List<String>> map, VastTracker.TrackingEvent event, String url) {
        if (event == null || TextUtils.isEmpty(url)) {
            return;
        }
        List<String> list = map.get(event);
        if (list == null) {
            map.put(event, list = new ArrayList<>());
        }
        list.add(url.trim());
    }

    public AdModel getAdModel() { return adModel; }

    public void setAd(AdModel ad) { this.adModel = ad; }

    public Map<VastTracker.TrackingEvent, List<String>> getTrackingUrls() { return trackingUrls; }

    public Map<VastTracker.TrackingEvent, List<VastProgressEntry>> getProgressTrackers() { return progressTrackers; }

    public List<VastTrackingSet> getTrackingSets() { return trackingSets; }

    /** The media file's URL, also the key its downloaded copy is cached under. */
    public String getMediaUrl(Context context) { return mediaUrl; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getIconUrl() { return iconUrl; }

    public String getClickUrl() { return clickUrl; }

    /** Milliseconds. */
    public long getDuration() { return duration; }

    /** The ad's own button text when the VAST names none. */
    public String getButtonText() {
        // Example: with buttonText null and an AdModel that has button text, the AdModel's text is
        // returned; without an AdModel, the null comes back.
        return TextUtils.isEmpty(buttonText) && adModel != null ? adModel.getButtonTxt() : buttonText;
    }

    public void setViewed(boolean viewed) { this.viewed = viewed; }

    public double getRating() {
        // A rating of 0 counts as missing, so 0 with an AdModel attached gives the AdModel's
        // rating instead.
        return rating == 0 && adModel != null ? adModel.getRating() : rating;
    }

    /**
     * Text that does not parse, such as "4,5", stores 0, which getRating then treats as missing. A
     * null string makes parseDouble throw NullPointerException, which this catch does not take.
     */
    public void setRating(String rating) {
        try {
            this.rating = Double.parseDouble(rating);
        } catch (NumberFormatException e) {
            this.rating = 0;
        }
    }

    public String getDownloadCount() {
        // Same fallback as the button text: an empty or null VAST count yields the AdModel's
        // download number when an AdModel is attached.
        return TextUtils.isEmpty(downloadCount) && adModel != null ? adModel.getDownloadNum() : downloadCount;
    }

    public void setDownloadCount(String downloadCount) { this.downloadCount = downloadCount; }
}
