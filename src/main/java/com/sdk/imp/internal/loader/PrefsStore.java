/*
 * Every accessor goes through store, which opens the preferences file lazily. Until SdkManager has
 * an app context, store keeps returning null and tries again on the next call. On top of the plain
 * typed accessors, the class keeps per-campaign show counters, reads the EU consent flags, and
 * copies the server's sdk_point object into typed entries.
 */
package com.sdk.imp.internal.loader;

import com.sdk.api.SdkManager;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The SDK's settings and counters, kept in the "market_config" preferences that
 * MultiProcessPreferences also serves. Without an app context reads give the default and writes
 * are dropped.
 */
public class PrefsStore {
    private static PreferenceStorage storage;

    private static synchronized PreferenceStorage store() {
        if (storage == null && SdkManager.getAppContext() != null) {
            storage = new PreferenceStorage(SdkManager.getAppContext(), "market_config");
        }
        return storage;
    }

    public static String getString(String key, String def) {
        PreferenceStorage s = store();
        return s == null ? def : s.getString(key, def);
    }

    public static int getInt(String key, int def) {
        PreferenceStorage s = store();
        return s == null ? def : s.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        PreferenceStorage s = store();
        return s == null ? def : s.getLong(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        PreferenceStorage s = store();
        return s == null ? def : s.getBoolean(key, def);
    }

    public static void putString(String key, String value) {
        PreferenceStorage s = store();
        if (s != null) s.putString(key, value);
    }

    /**
     * Same as putString, just as saveLong is the same as putLong.
     */
    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        PreferenceStorage s = store();
        if (s != null) s.putBoolean(key, value);
    }

    public static void putLong(String key, long value) {
        PreferenceStorage s = store();
        if (s != null) s.putLong(key, value);
    }

    public static void saveLong(String key, long value) {
        putLong(key, value);
    }

    public static void putInt(String key, int value) {
        PreferenceStorage s = store();
        if (s != null) s.putInt(key, value);
    }

    /** Consent holds unless the user is an EU user without personalization. */
    public static boolean isConsentGranted(boolean def) {
        // Example: a non-EU user is always granted; an EU user with no stored personalization flag
        // gets def.
        return !getBoolean("key_is_eu_user", false) || getBoolean("key_personalization_enabled", def);
    }

    private static String showCountKey(int adId, int eday) {
        // Example: ad 42 with eday 7 uses the key show_count_42_7, so each campaign end day is
        // counted separately.
        return "show_count_" + adId + "_" + eday;
    }

    /** Shows of an ad within its campaign (ad id and end day). */
    public static int getShowCountOf(int adId, int eday) {
        return getInt(showCountKey(adId, eday), 0);
    }

    public static void addShowCount(int adId, int eday) {
        // Starts from 0 when no count is stored.
        putInt(showCountKey(adId, eday), getShowCountOf(adId, eday) + 1);
    }

    /** Stores the server's "sdk_point" settings (e.g. impression_delayed_second) under their names. */
    public static void saveSdkPoint(JSONObject point) {
        Iterator<String> keys = point.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = point.opt(key);
            // Each value keeps its JSON type: ints and longs are stored as numbers and booleans as
            // flags. Anything else, such as a double or a nested object, is stored in its string
            // form, and a key already stored is overwritten.
            if (value instanceof Integer) {
                putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                putBoolean(key, (Boolean) value);
            } else if (value != null) {
                putString(key, value.toString());
            }
        }
    }
}
