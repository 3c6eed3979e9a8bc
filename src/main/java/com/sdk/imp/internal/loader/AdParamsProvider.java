/*
 * Keeps ad rows per placement in one SQLite table behind a process-wide singleton built on the app
 * context. saveAds replaces a placement's rows in one transaction, loadAds reads them back with an
 * optional extra filter, and countAds and removeCache query or clear them. Every method
 * synchronizes on the instance, so reads and writes do not interleave.
 */
package com.sdk.imp.internal.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sdk.api.SdkManager;

import java.util.ArrayList;
import java.util.List;

/** The database copy of loaded ads, one row per ad, keyed by placement ("pos"). */
public class AdParamsProvider extends SQLiteOpenHelper {
    private static final String TABLE = "ads";
    private static AdParamsProvider instance;

    private AdParamsProvider(Context context) {
        super(context, "sdk_ads.db", null, 1);
    }

    public static synchronized AdParamsProvider getInstance() {
        if (instance == null) {
            instance = new AdParamsProvider(SdkManager.getAppContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        AdMapper.createTable(db, TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Replaces the rows of the placement; returns how many were inserted. */
    public synchronized int saveAds(String pos, List<AdModel> ads) {
        SQLiteDatabase db = getWritableDatabase();
        int inserted = 0;
        db.beginTransaction();
        try {
            // The delete and the inserts share one transaction, so an exception midway rolls back
            // and the old rows stay.
            db.delete(TABLE, "pos=?", new String[]{pos});
            for (AdModel ad : ads) {
                // insert returns -1 for a failed row, which is left out of the count but stops
                // neither the other rows nor the commit.
                if (db.insert(TABLE, null, AdMapper.toContentValues(ad, pos)) != -1) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    public synchronized int countAds(String pos) {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE pos=?", new String[]{pos});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Rows of the placement; a database error sets error 110. */
    public synchronized List<AdModel> loadAds(String pos, String selection, String[] args, String order, JsonFields error) {
        List<AdModel> list = new ArrayList<>();
        try {
            // Example: selection "status=?" with args {"1"} becomes "pos=? AND (status=?)" with
            // {pos, "1"}; the placement argument always comes first.
            String where = selection == null || selection.isEmpty() ? "pos=?" : "pos=? AND (" + selection + ")";
            String[] whereArgs = new String[1 + (args == null ? 0 : args.length)];
            whereArgs[0] = pos;
            if (args != null) {
                System.arraycopy(args, 0, whereArgs, 1, args.length);
            }
            // Without an order, rows come back by _id, which is the order they were inserted in.
            String orderBy = order == null || order.isEmpty() ? "_id" : order;
            Cursor c = getReadableDatabase().query(TABLE, null, where, whereArgs, null, null, orderBy);
            try {
                while (c.moveToNext()) {
                    list.add(AdMapper.fromCursor(c));
                }
            } finally {
                c.close();
            }
        } catch (RuntimeException e) {
            // The list then holds whatever rows were read before the error.
            JsonFields.setError(error, 110);
        }
        return list;
    }

    public synchronized void removeCache(String pos) {
        getWritableDatabase().delete(TABLE, "pos=?", new String[]{pos});
    }
}
