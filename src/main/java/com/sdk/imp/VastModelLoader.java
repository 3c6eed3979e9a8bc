/*
 * Turns a VAST source into an AdData. load resolves the source to XML on the IO thread and parse
 * walks it with a pull parser; the callback then runs on that IO thread, not the caller's. A model
 * counts as loaded only with a non-empty media URL, and only then is the ad given to setAd
 * attached to it.
 */
package com.sdk.imp;

import android.text.TextUtils;
import android.util.Xml;

import com.sdk.api.LoadError;
import com.sdk.api.temp.IoThreadHelper;
import com.sdk.api.temp.TrackingUtils;
import com.sdk.imp.internal.loader.AdModel;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Reads one VAST document into an AdData on the IO thread: the ad's own VAST text (Base64, as the
 * ad server sends it) or a VAST URL that is fetched first. The callback gets the model and a null
 * error on success, or the error and the time the attempt took.
 */
public class VastModelLoader {

    public interface LoadCallback {
        void onResult(AdData model, LoadError error, int adRequestTime);
    }

    private AdModel ad;

    /** The ad the model is loaded for. */
    public void setAd(AdModel ad) {
        this.ad = ad;
    }

    /** Loads the VAST named by vast (Base64 VAST text or its URL). */
    public void load(final String vast, final LoadCallback callback) {
        IoThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                AdData model = null;
                // FILE_ERROR is the default, so a bad payload, a parse exception or a model
                // without media reports it, unless the HTTP fetch already set NETWORK_ERROR.
                LoadError error = LoadError.FILE_ERROR;
                try {
                    String xml = vast;
                    if (vast != null && (vast.startsWith("http://") || vast.startsWith("https://"))) {
                        TrackingUtils.HttpResult result = TrackingUtils.get(vast);
                        // Only a 200 body is used; any other status leaves no XML.
                        xml = result.code == 200 ? result.body : null;
                        if (xml == null) error = LoadError.NETWORK_ERROR;
                    } else if (!AdUtils.isVastContent(vast)) {
                        xml = AdUtils.base64Decode(vast);
                    }
                    if (AdUtils.isVastContent(xml)) {
                        model = parse(xml);
                    }
                } catch (Exception e) {
                    // Any exception, including a non-numeric duration in parseClock, drops the
                    // model entirely.
                    model = null;
                }
                // Milliseconds spent on fetch and parse, narrowed to int.
                int time = (int) (System.currentTimeMillis() - start);
                if (model != null && !TextUtils.isEmpty(model.mediaUrl)) {
                    model.setAd(ad);
                    callback.onResult(model, null, time);
                } else {
                    // The model may be non-null here when it parsed but has no media URL.
                    callback.onResult(model, error, time);
                }
            }
        });
    }

    private static AdData parse(String xml) throws Exception {
        AdData model = new AdData();
        AdData.VastTrackingSet companion = null;
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml));
        String event = null, offset = null;
        int pending = -1;
        // A START_TAG handler reads one event ahead to get its text. When that event is not text,
        // it is stored in pending and replayed as the next loop event instead of calling next(),
        // so nested tags are never skipped.
        for (int type = p.getEventType(); type != XmlPullParser.END_DOCUMENT; type = pending >= 0 ? pending : p.next()) {
            pending = -1;
            // Leaving a Companion ends its scope, so later StaticResource and Tracking tags go to
            // the main model.
            if (type == XmlPullParser.END_TAG && "Companion".equals(p.getName())) {
                companion = null;
            }
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            String name = p.getName();
            if ("Companion".equals(name)) {
                companion = new AdData.VastTrackingSet();
                companion.width = parseInt(p.getAttributeValue(null, "width"));
                companion.height = parseInt(p.getAttributeValue(null, "height"));
                model.trackingSets.add(companion);
                continue;
            }
            if ("Tracking".equals(name)) {
                // The event and offset attributes must be read now, on the start tag, before the
                // parser moves on to the text.
                event = p.getAttributeValue(null, "event");
                offset = p.getAttributeValue(null, "offset");
            }
            // The skipped MediaFile's text then arrives as a TEXT event, which the loop ignores.
            if ("MediaFile".equals(name) && model.mediaUrl != null) {
                continue; // the first media file is played
            }
            int next = p.next();
            // Text is trimmed, and a tag with child elements or no content yields an empty string.
            String text = next == XmlPullParser.TEXT ? p.getText().trim() : "";
            if (next != XmlPullParser.TEXT) pending = next;
            if (companion != null) {
                if ("StaticResource".equals(name)) companion.imageUrls.add(text);
                else if ("CompanionClickTracking".equals(name)) AdData.addUrl(companion.trackingUrls, VastTracker.TrackingEvent.COMPANION_CLICK_TRACKING, text);
                else if ("Tracking".equals(name)) AdData.addUrl(companion.trackingUrls, VastTracker.TrackingEvent.fromString(event), text);
            } else if ("AdTitle".equals(name)) model.title = text;
            else if ("Description".equals(name)) model.description = text;
            else if ("Duration".equals(name)) model.duration = parseClock(text);
            else if ("ClickThrough".equals(name)) model.clickUrl = text;
            else if ("MediaFile".equals(name)) model.mediaUrl = text;
            else if ("StaticResource".equals(name) && model.iconUrl == null) model.iconUrl = text;
            else if ("Impression".equals(name) || "Error".equals(name) || "ClickTracking".equals(name)) {
                AdData.addUrl(model.trackingUrls, VastTracker.TrackingEvent.fromString(name), text);
            } else if ("Tracking".equals(name)) {
                VastTracker.TrackingEvent e = VastTracker.TrackingEvent.fromString(event);
                // PROGRESS trackers keep their offset and are grouped in one list per event; every
                // other Tracking event goes into trackingUrls.
                if (e == VastTracker.TrackingEvent.PROGRESS) {
                    java.util.List<AdData.VastProgressEntry> list = model.progressTrackers.get(e);
                    if (list == null) model.progressTrackers.put(e, list = new java.util.ArrayList<>());
                    list.add(new AdData.VastProgressEntry(offset, text));
                } else {
                    AdData.addUrl(model.trackingUrls, e, text);
                }
            }
        }
        return model;
    }

    /**
     * A missing or non-numeric width or height becomes 0.
     */
    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /** HH:MM:SS(.mmm) in milliseconds. */
    private static long parseClock(String s) {
        // Example: 00:01:30.5 is (0*3600 + 1*60 + 30.5)*1000 = 90500 ms. Text not in three parts
        // gives 0, while a non-numeric part throws.
        String[] parts = s.split(":");
        if (parts.length != 3) return 0;
        return (long) ((Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2])) * 1000);
    }
}
