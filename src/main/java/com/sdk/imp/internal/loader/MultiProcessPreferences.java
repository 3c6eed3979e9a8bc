/*
 * Shares one preference store across processes through a ContentProvider. PreferenceClient encodes
 * every read as a content URI of three path segments (key, type name, default value) and every
 * write as an insert of ContentValues. The provider answers a query with a one-row cursor and
 * writes each insert into a PreferenceStorage named "market_config". The static state (store,
 * matcher, authority and base URI) is filled by initialize(), which runs from onCreate() or lazily
 * from a client whose contentUri is still null. Update and delete only run the matcher and report
 * 0 rows.
 */
package com.sdk.imp.internal.loader;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import com.sdk.api.temp.Logger;

import java.util.Iterator;
import java.util.Map;

public class MultiProcessPreferences extends ContentProvider {
    /**
     * Static, so the provider and any PreferenceClient in the same process share one store; set
     * only by initialize().
     */
    private static PreferenceStorage preferences;
    private static UriMatcher uriMatcher;
    public static String authority;
    /**
     * Public so callers can build URIs; null until initialize() has run in this process.
     */
    public static Uri contentUri;

    private static void initialize(Context context) {
        if (context == null) {
            return;
        }
        preferences = new PreferenceStorage(context, "market_config");
        authority = context.getPackageName() + ".us.PREFERENCE_AUTHORITY";
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "*/*/*", 34952);
        contentUri = Uri.parse("content://" + authority);
    }

    /**
     * Any value above 0 reads as true; a null or empty cursor yields defValue, and a non-null
     * cursor is always closed.
     */
    private static boolean readBooleanResult(Cursor cursor, boolean defValue) {
        boolean result = defValue;
        if (cursor == null) {
            return result;
        }
        if (cursor.moveToFirst()) {
            result = cursor.getInt(0) > 0;
        }
        cursor.close();
        return result;
    }

    /**
     * Runs the matcher but removes nothing and always reports 0 rows; removal happens through
     * insert() with a null value.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            uriMatcher.match(uri);
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI gets the same item type, built from the authority.
        return Logger.newBuilder("vnd.android.cursor.item/vnd.").append(authority).append(".item").toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Any exception is swallowed, and the method returns null rather than a row URI in every
        // case.
        try {
            if (uriMatcher.match(uri) == 34952) {
                // Each entry is stored by its boxed Java type. A null value removes the key, and
                // types not listed, such as Double or byte arrays, are skipped.
                Iterator entryIterator = values.valueSet().iterator();
                while (entryIterator.hasNext()) {
                    Map.Entry keyValue = (Map.Entry) entryIterator.next();
                    Object value = keyValue.getValue();
                    String key = (String) keyValue.getKey();
                    if (null == value) {
                        preferences.remove(key);
                    } else if (value instanceof String) {
                        preferences.putString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        preferences.putBoolean(key, (Boolean)value);
                    } else if (value instanceof Long) {
                        preferences.putLong(key, (long)value);
                    } else if (value instanceof Integer) {
                        preferences.putInt(key, (int)value);
                    } else if (value instanceof Float) {
                        preferences.putFloat(key, (float)value);
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        try {
            // Initializes only when no matcher exists yet in this process, and reports success
            // even if initialization threw.
            if (uriMatcher == null) {
                initialize(getContext().getApplicationContext());
            }
        } catch (Exception e) {
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = null;
        try {
            // Any URI not of the three-segment form gets null instead of a cursor.
            if (uriMatcher.match(uri) != 34952) {
                return null;
            }
            // The matcher has already ensured three segments, read as key, type name and default
            // value in that order.
            String key = uri.getPathSegments().get(0);
            String type = uri.getPathSegments().get(1);
            String defValue = uri.getPathSegments().get(2);
            Object result = defValue;
            // The single column is named after the key; clients read it by index 0.
            cursor = new MatrixCursor(new String[] { key});
            MatrixCursor.RowBuilder builder = cursor.newRow();
            if (preferences.contains(key)) {
                if ("string".equals(type)) {
                    result = preferences.getString(key, defValue);
                } else if ("boolean".equals(type)) {
                    // Booleans go out as 1 or 0, and a default segment of "1" stands for true.
                    result = preferences.getBoolean(key, "1".equals(result)) ? 1 : 0;
                } else if ("long".equals(type)) {
                    result = Long.valueOf(preferences.getLong(key, Long.valueOf(defValue).longValue()));
                } else if ("integer".equals(type)) {
                    result = Integer.valueOf(preferences.getInt(key, Integer.valueOf(defValue).intValue()));
                } else if ("float".equals(type)) {
                    result = Float.valueOf(preferences.getFloat(key, Float.valueOf(defValue).floatValue()));
                }
                builder.add(result);
            } else {
                // Special key that answers with a text dump of all stored entries
                if ("tian_wang_gai_di_hu_bao_ta_zhen_he_yao".equalsIgnoreCase(key)) {
                    Map<String, ?> map = preferences.getAll();
                    // An empty store leaves result as the default segment, as for any other
                    // missing key.
                    if (map != null && !map.isEmpty()) {
                        String msg = "";
                        Iterator<String> keyIterator = map.keySet().iterator();
                        while (keyIterator.hasNext()) {
                            String entryKey = keyIterator.next();
                            String value = map.get(entryKey) == null ? "" : map.get(entryKey).toString();
                            msg = msg + "\nkey = " + entryKey + "; value = " + value;
                        }
                        result = msg;
                    }
                }
                // A missing key answers with the default segment as a string; for volume/integer/5
                // the row holds "5", and the client's getInt parses it to 5.
                builder.add(result);
            }
            return cursor;
        } catch (Exception e) {
            // Once the cursor exists, a failed read still returns it
            return cursor;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Like delete(), this matches and reports 0 rows; writes go through insert().
        try {
            uriMatcher.match(uri);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Client side, obtained through getClient(). Each getter turns the key, a type name and the
     * encoded default into one query, and each setter into one insert; a null context returns the
     * default or does nothing.
     */
    public static class PreferenceClient {
        private Context context;
        PreferenceClient(Context context) {
            this.context = context;
        }

        public boolean getBoolean(String key, boolean defValue) {
            Context context = this.context;
            boolean result = defValue;
            if (context != null) {
                // The default travels in the URI, true as "1" and false as "0", and the provider
                // echoes it back when the key is missing.
                String value = defValue ? "1" : "0";
                if (MultiProcessPreferences.contentUri == null) {
                    MultiProcessPreferences.initialize(context);
                }
                Uri uri = MultiProcessPreferences.contentUri.buildUpon().appendPath(key).appendPath("boolean").appendPath(TextUtils.isEmpty(value) ? "value_default" : value).build();
                result = MultiProcessPreferences.readBooleanResult(this.context.getContentResolver().query(uri, null, null, null, null), defValue);
            }
            return result;
        }

        public int getInt(String key, int defValue) {
            Context context = this.context;
            int result = defValue;
            if (context != null) {
                String value = String.valueOf(defValue);
                if (MultiProcessPreferences.contentUri == null) {
                    MultiProcessPreferences.initialize(context);
                }
                Uri uri = MultiProcessPreferences.contentUri.buildUpon().appendPath(key).appendPath("integer").appendPath(TextUtils.isEmpty(value) ? "value_default" : value).build();
                Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getInt(0);
                    }
                    cursor.close();
                }
            }
            return result;
        }

        public long getLong(String key, long defValue) {
            Context context = this.context;
            long result = defValue;
            if (context != null) {
                String value = String.valueOf(defValue);
                if (MultiProcessPreferences.contentUri == null) {
                    MultiProcessPreferences.initialize(context);
                }
                Uri uri = MultiProcessPreferences.contentUri.buildUpon().appendPath(key).appendPath("long").appendPath(TextUtils.isEmpty(value) ? "value_default" : value).build();
                Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getLong(0);
                    }
                    cursor.close();
                }
            }
            return result;
        }

        public String getString(String key, String defValue) {
            Context context = this.context;
            String result = defValue;
            if (context != null) {
                if (MultiProcessPreferences.contentUri == null) {
                    MultiProcessPreferences.initialize(context);
                }
                // A null or empty default is sent as "value_default", and a returned
                // "value_default" is ignored, so getString("name", null) on a missing key returns
                // null instead of that placeholder.
                Uri uri = MultiProcessPreferences.contentUri.buildUpon().appendPath(key).appendPath("string").appendPath(TextUtils.isEmpty(result) ? "value_default" : result).build();
                Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String value = cursor.getString(0);
                        if (!"value_default".equals(value)) {
                            result = value;
                        }
                    }
                    cursor.close();
                }
            }
            return result;
        }

        /**
         * Each setter wraps one entry in ContentValues and sends it through putValues().
         */
        public void putBoolean(String key, boolean value) {
            if (this.context != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(key, value);
                putValues(contentValues);
            }
        }

        public void putInt(String key, int value) {
            if (this.context != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(key, value);
                putValues(contentValues);
            }
        }

        public void putLong(String key, long value) {
            if (this.context != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(key, value);
                putValues(contentValues);
            }
        }

        public void putString(String key, String value) {
            if (this.context != null) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(key, value);
                putValues(contentValues);
            }
        }

        public void putValues(ContentValues values) {
            // Every Throwable is swallowed, so a failed write gives the caller no signal.
            try {
                if (this.context != null) {
                    if (MultiProcessPreferences.contentUri == null) {
                        MultiProcessPreferences.initialize(this.context);
                    }
                    // The path is fixed filler that only satisfies the three-segment pattern;
                    // insert() takes keys and values from the ContentValues, not from the path.
                    Uri uri = MultiProcessPreferences.contentUri.buildUpon().appendPath("key").appendPath("type").appendPath("value_default").build();
                    this.context.getContentResolver().insert(uri, values);
                }
            } catch (Throwable th) {

            }
        }
    }

    /**
     * Returns a new client on each call; it holds only the given context.
     */
    public static PreferenceClient getClient(Context context) {
        return new PreferenceClient(context);
    }
}
