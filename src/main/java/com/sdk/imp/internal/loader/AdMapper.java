package com.sdk.imp.internal.loader;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Converts ads between AdModel, database rows (ContentValues/Cursor) and server JSON, and creates
 * the table. Column names must match in toContentValues, fromCursor and createTable, or values are
 * written to one column and read from another.
 */
public class AdMapper {

    /**
     * This changes the model passed in: a non-empty pos replaces its extra with the text before
     * the first underscore, e.g. "123_0" gives "123" and "123" stays "123". An empty or null pos
     * leaves extra as it is.
     */
    public static ContentValues toContentValues(AdModel adModel, String pos) {
        if (!TextUtils.isEmpty(pos)) {
            adModel.setExtra(pos.split("_")[0]);
        }

        ContentValues values = new ContentValues();
        // If any getter throws, the exception is swallowed and the values put so far are returned,
        // so the row may be missing later columns.
        try {
            String title = adModel.getTitle();
            // Only the first six text columns turn null into ""; the other strings are stored
            // exactly as returned, including null.
            values.put("title", title == null ? "" : title);
            String logo = adModel.getLabel();
            values.put("logo", logo == null ? "" : logo);
            String pkg = adModel.getPlacementId();
            values.put("pkg", pkg == null ? "" : pkg);
            String curl = adModel.getDescription();
            values.put("curl", curl == null ? "" : curl);
            String desc = adModel.getSubtitle();
            values.put("desc", desc == null ? "" : desc);
            String downloadNum = adModel.getDownloadNum();
            values.put("download_num", downloadNum == null ? "" : downloadNum);
            values.put("rating", adModel.getRating());
            values.put("ctype", adModel.getCtype());
            values.put("style", adModel.getLoadState());
            values.put("bagp", adModel.getBagp());
            values.put("button_txt", adModel.getButtonTxt());
            values.put("ad", adModel.getCoverUrl());
            values.put("tact", adModel.getLocalPath());
            values.put("durl", adModel.getDurl());
            values.put("clk_tack", adModel.getClickTrack());
            values.put("imp_tack", adModel.getImpTrack());
            values.put("create_time", adModel.getTimestamp());
            values.put("pos", adModel.getExtra());
            // The boolean is stored as 1/0 because fromCursor reads it back with getInt.
            values.put("is_show", adModel.isShow() ? 1 : 0);
            values.put("adid", adModel.getNumericAdId());
            values.put("bdt", adModel.getBdt());
            values.put("ad_status", adModel.getStatus());
            values.put("width", adModel.getWidth());
            values.put("height", adModel.getHeight());
            values.put("wurl", adModel.getWurl());
            values.put("eday", adModel.getEday());
            values.put("sday", adModel.getSday());
            values.put("imp", adModel.getImp());
            values.put("pcache", adModel.getCacheMinutes());
            values.put("fw", adModel.getFw());
        } catch (Exception e) {
        }
        return values;
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first. Every
     * column named here must be in the query projection. A null cursor gives null, not an empty
     * model.
     */
    public static AdModel fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        AdModel mAdModel = new AdModel();
        mAdModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
        mAdModel.setLabel(cursor.getString(cursor.getColumnIndex("logo")));
        mAdModel.setPlacementId(cursor.getString(cursor.getColumnIndex("pkg")));
        mAdModel.setDescription(cursor.getString(cursor.getColumnIndex("curl")));
        mAdModel.setSubtitle(cursor.getString(cursor.getColumnIndex("desc")));
        mAdModel.setDownloadNum(cursor.getString(cursor.getColumnIndex("download_num")));
        mAdModel.setRating(cursor.getDouble(cursor.getColumnIndex("rating")));
        mAdModel.setCtype(cursor.getInt(cursor.getColumnIndex("ctype")));
        mAdModel.setLoadState(cursor.getInt(cursor.getColumnIndex("style")));
        mAdModel.setBagp(cursor.getString(cursor.getColumnIndex("bagp")));
        mAdModel.setButtonTxt(cursor.getString(cursor.getColumnIndex("button_txt")));
        mAdModel.setCoverUrl(cursor.getString(cursor.getColumnIndex("ad")));
        mAdModel.setLocalPath(cursor.getString(cursor.getColumnIndex("tact")));
        mAdModel.setDurl(cursor.getString(cursor.getColumnIndex("durl")));
        mAdModel.setClickTrack(cursor.getString(cursor.getColumnIndex("clk_tack")));
        mAdModel.setImpTrack(cursor.getString(cursor.getColumnIndex("imp_tack")));
        mAdModel.setTimestamp(cursor.getLong(cursor.getColumnIndex("create_time")));
        // The pos column goes back into extra, the same field toContentValues fills from its pos
        // argument.
        mAdModel.setExtra(cursor.getString(cursor.getColumnIndex("pos")));
        mAdModel.setIsShow(cursor.getInt(cursor.getColumnIndex("is_show")));
        mAdModel.setNumericAdId(cursor.getInt(cursor.getColumnIndex("adid")));
        mAdModel.setBdt(cursor.getInt(cursor.getColumnIndex("bdt")));
        mAdModel.setStatus(cursor.getInt(cursor.getColumnIndex("ad_status")));
        mAdModel.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
        mAdModel.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
        mAdModel.setWurl(cursor.getString(cursor.getColumnIndex("wurl")));
        mAdModel.setEday(cursor.getInt(cursor.getColumnIndex("eday")));
        mAdModel.setSday(cursor.getInt(cursor.getColumnIndex("sday")));
        mAdModel.setImp(cursor.getInt(cursor.getColumnIndex("imp")));
        mAdModel.setCacheMinutes(cursor.getInt(cursor.getColumnIndex("pcache")));
        mAdModel.setFw(cursor.getInt(cursor.getColumnIndex("fw")));
        return mAdModel;

    }

    /**
     * A null picksJson gives an empty AdModel, never null. Missing keys fall back to "" or 0, and
     * create_time falls back to the current time.
     */
    public static AdModel fromJson(String pos, JSONObject picksJson) {
        AdModel mAdModel = new AdModel();
        if (picksJson != null) {
            mAdModel.setTitle(picksJson.optString("title", ""));
            mAdModel.setSubtitle(picksJson.optString("desc", ""));
            mAdModel.setLabel(picksJson.optString("logo", ""));
            mAdModel.setPlacementId(picksJson.optString("pkg", ""));
            mAdModel.setDescription(picksJson.optString("curl", ""));
            mAdModel.setDownloadNum(picksJson.optString("download_num", ""));
            mAdModel.setRating(picksJson.optDouble("rating", 0));
            mAdModel.setCtype(picksJson.optInt("ctype", 0));
            mAdModel.setLoadState(picksJson.optInt("style", 0));
            mAdModel.setBagp(picksJson.optString("bagp", ""));
            mAdModel.setButtonTxt(picksJson.optString("button_txt", ""));
            mAdModel.setCoverUrl(picksJson.optString("ad", ""));
            mAdModel.setLocalPath(picksJson.optString("tact", ""));
            mAdModel.setClickTrack(picksJson.optString("clk_tack", ""));
            mAdModel.setImpTrack(picksJson.optString("imp_tack", ""));
            mAdModel.setTimestamp(picksJson.optLong("create_time", System.currentTimeMillis()));
            // An explicit pos argument wins over the pos inside the JSON.
            if (!TextUtils.isEmpty(pos)) {
                mAdModel.setExtra(pos);
            } else {
                // optString without a fallback yields "" when the key is absent.
                mAdModel.setExtra(picksJson.optString("pos"));
            }
            mAdModel.setIsShow(picksJson.optInt("is_show", 0));
            mAdModel.setNumericAdId(picksJson.optInt("adid", 0));
            mAdModel.setBdt(picksJson.optInt("bdt", 0));
            mAdModel.setStatus(picksJson.optInt("ad_status", 0));
            mAdModel.setWidth(picksJson.optInt("width"));
            mAdModel.setHeight(picksJson.optInt("height"));
            mAdModel.setAppName(picksJson.optString("dlink", ""));
            // These calls must come after the setters above, because they take getAdId() and
            // getLocalPath() from the model already filled. pcache defaults to 60, which the
            // loader reads as minutes (60 gives 3,600,000 ms).
            mAdModel.setDurl(mAdModel.optStringFromJson("durl", mAdModel.getAdId()));
            mAdModel.setWurl(mAdModel.optStringFromJson("wurl", mAdModel.getAdId()));
            mAdModel.setEday(mAdModel.optIntFromJson("eday", mAdModel.getLocalPath(), -1));
            mAdModel.setSday(mAdModel.optIntFromJson("sday", mAdModel.getLocalPath(), -1));
            mAdModel.setImp(mAdModel.optIntFromJson("imp", mAdModel.getLocalPath(), -1));
            mAdModel.setCacheMinutes(mAdModel.optIntFromJson("pcache", mAdModel.getLocalPath(), 60));
            mAdModel.setFw(picksJson.optInt("fw", 0));
        }
        return mAdModel;
    }

    /**
     * IF NOT EXISTS makes repeated calls harmless, but an existing table keeps its old columns, so
     * adding a column here needs a separate migration. tableName is spliced in as-is and must be a
     * plain SQL identifier. _id is never put by toContentValues, so SQLite assigns it.
     */
    public static void createTable(SQLiteDatabase db, String tableName) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + "(" +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "desc TEXT," +
                "logo TEXT," +
                "pkg TEXT," +
                "curl TEXT," +
                "download_num TEXT," +
                "rating DOUBLE," +
                "style INTEGER," +
                "ctype INTEGER," +
                "bagp TEXT," +
                "button_txt TEXT," +
                "ad TEXT," +
                "tact TEXT," +
                "durl TEXT," +
                "clk_tack TEXT," +
                "imp_tack TEXT," +
                "create_time INTEGER," +
                "pos TEXT," +
                "is_show INTEGER," +
                "adid INTEGER," +
                "bdt INTEGER," +
                "ad_status INTEGER," +
                "width INTEGER," +
                "height INTEGER," +
                "wurl TEXT," +
                "pcache INTEGER," +
                "eday INTEGER," +
                "sday INTEGER," +
                "imp INTEGER," +
                "fw INTEGER);");
    }

}
