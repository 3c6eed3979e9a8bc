/*
 * Keeps one shared disk LRU cache of files and serialized objects, keyed by the MD5 hex of a
 * caller's key. isCacheAvailable must succeed first: it clears aged entries from the known cache
 * folders, then opens the cache under external files storage or, failing that, internal files
 * storage, sizing it from free space. Until then the other calls return null or false, or report
 * status 2. Writes, stream reads and removals run one at a time on a single background thread and
 * report through callbacks; hasCache, getCachePath and getTmpDir run on the caller's thread.
 */
package com.sdk.api.temp;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jakewharton.disklrucache.DiskLruCache;

import com.sdk.api.SdkManager;
import com.sdk.imp.AdUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CacheManager {

    /**
     * Set only by a successful initLruIn; while it is null, each keyed operation returns early.
     */
    private static DiskLruCache diskLruCache;

    /**
     * The VAST_CACHE directory the cache was opened in; getTmpDir creates its sibling folder from
     * it.
     */
    private static File lruFile;

    /**
     * Set by getTmpDir once the folder exists, and returned directly on later calls.
     */
    private static File tmpDir;

    /**
     * With core size 0, at most one thread and an unbounded queue, tasks run strictly one after
     * another in submission order. The idle thread ends after 60 ms, and a new one starts for the
     * next task.
     */
    private static Executor executor = new ThreadPoolExecutor(0, 1, 60, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), Executors.defaultThreadFactory());

    /**
     * Set only by an isCacheAvailable call made after the cache is already open; the first
     * successful open returns true without setting it.
     */
    public static boolean cacheAvailable = false;

    public interface StreamCallback {
        void onStream(String url, InputStream inputStream);
    }

    public interface StatusCallback {
        void onResult(String path, int status);
    }

    /**
     * If the cache is closed, the callback runs at once on the caller's thread with null.
     * Otherwise it runs on the cache thread with the stored stream, or with null on a miss. The
     * stream and snapshot close as soon as onStream returns, so the callback must read everything
     * before returning. If the lookup throws, the callback is not called.
     */
    public static void openStream(final String key, final StreamCallback cb) {
        if (diskLruCache == null) {
            cb.onStream(key, null);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                DiskLruCache.Snapshot snapshot = null;
                InputStream inputStream = null;
                try {
                    snapshot = diskLruCache.get(AdUtils.md5Hex(key));
                    if (snapshot == null) {
                        cb.onStream(key, null);
                    } else {
                        inputStream = snapshot.getInputStream(0);
                        cb.onStream(key, inputStream);
                    }
                } catch (Exception e) {
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (snapshot != null) {
                        snapshot.close();
                    }
                }
            }
        });
    }

    /**
     * Copies the file's bytes into the entry for key and reports status 1 after commit. It reports
     * 2 for an empty key, a null file, a closed cache, a missing or directory path, an entry
     * already being edited, or any copy error; a copy error also aborts the edit.
     */
    public static void putFile(final String key, final File file, final StatusCallback cb) {
        if (diskLruCache == null || TextUtils.isEmpty(key) || file == null) {
            notifyResult(cb, key, 2);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked on the worker thread, so a file deleted after the call but before the
                // task runs is reported as 2.
                if (!file.exists() || file.isDirectory()) {
                    notifyResult(cb, key, 2);
                    return;
                }

                DiskLruCache.Editor editor = null;
                InputStream in = null;
                OutputStream out = null;

                try {
                    editor = diskLruCache.edit(AdUtils.md5Hex(key));
                    if (editor == null) {
                        notifyResult(cb, key, 2);
                        return;
                    }

                    in = new FileInputStream(file);
                    out = editor.newOutputStream(0);

                    AdUtils.copyStream(in, out);

                    diskLruCache.flush();
                    editor.commit();
                    notifyResult(cb, key, 1);
                } catch (Exception e) {
                    try {
                        if (editor != null) {
                            // Aborting releases the entry, so later edits of the same key can
                            // still obtain an editor.
                            editor.abort();
                        }
                    } catch (IOException e1) {
                    }
                    notifyResult(cb, key, 2);
                } finally {
                    // Runs on success and failure alike, so neither stream stays open after the
                    // task.
                    AdUtils.closeQuietly(in);
                    AdUtils.closeQuietly(out);
                }
            }
        });
    }

    /**
     * Follows the same flow as putFile, but writes the value with Java serialization through
     * writeObject. A false return becomes an exception, so the edit is aborted and status 2
     * reported.
     */
    public static void putObject(final String key, final Serializable object, final StatusCallback cb) {
        if (diskLruCache == null || TextUtils.isEmpty(key) || object == null) {
            notifyResult(cb, key, 2);
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                DiskLruCache.Editor editor = null;
                OutputStream out = null;

                try {
                    editor = diskLruCache.edit(AdUtils.md5Hex(key));

                    if (editor != null) {
                        out = editor.newOutputStream(0);
                        if (!writeObject(object, out)) {
                            throw new IOException("Object serialization failed");
                        }

                        diskLruCache.flush();
                        editor.commit();

                        notifyResult(cb, key, 1);
                    } else {
                        notifyResult(cb, key, 2);
                    }
                } catch (Exception e) {
                    try {
                        if (editor != null) {
                            editor.abort();
                        }
                    } catch (IOException e1) {
                    }
                    notifyResult(cb, key, 2);
                } finally {
                    AdUtils.closeQuietly(out);
                }
            }
        });
    }

    /**
     * Returns true when the cache is already open or opens it now. External storage is tried only
     * when mounted; internal files storage is the fallback when the external directory is null or
     * too small. Any exception yields false and leaves the cache closed.
     */
    public static boolean isCacheAvailable(Context context) {
        if (cacheAvailable) {
            return true;
        }
        if (context == null) {
            return false;
        }

        try {
            if (diskLruCache == null) {
                // Runs only while the cache is still closed, and uses SdkManager's application
                // context rather than the context passed in.
                initCacheDirs();
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File extStorage = context.getExternalFilesDir(null);
                    if (!initLruIn(extStorage)) {
                        if (!initLruIn(context.getFilesDir())) {
                            return false;
                        }
                    }
                    return true;
                } else {
                    return initLruIn(context.getFilesDir());
                }
            } else {
                cacheAvailable = true;
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens the cache in a VAST_CACHE folder under cacheRoot and sets its limit from space: usable
     * = free + already used - 100 MiB, refused below 65 MiB, capped at 150 MiB. For example, 500
     * MiB free and 10 MiB used give 410 MiB, capped to 150 MiB. With 120 MiB free and nothing used
     * the result is 20 MiB, so it returns false and the static fields stay unset.
     */
    private static boolean initLruIn(File cacheRoot) {
        if (cacheRoot == null) {
            return false;
        }

        try {
            File lruFile = new File(cacheRoot.getAbsolutePath() + File.separator + "VAST_CACHE");
            // A plain file with this name would block the path from being used as the cache
            // directory, so it is removed first.
            if (lruFile.isFile()) {
                if (!lruFile.delete()) {
                    return false;
                }
            }

            int appVersion = 1;
            int valueCount = 1;
            long minCacheSize = 68157440L;
            long maxCacheSize = 157286400L;
            long minFreeMemRemain = 104857600L;
            // Opened with the minimum limit, then resized below once the usable space is known.
            DiskLruCache lruCache = DiskLruCache.open(lruFile, appVersion, valueCount, minCacheSize);

            long alreadyUsed = lruCache.size();
            long freeDiskSize = AdUtils.getAvailableStorage(lruFile);
            String currentDisk = "Current disk:" + lruFile.getAbsolutePath();
            String alreadyUsedStr = "Already used size = " + (alreadyUsed / 1024L / 1024L) + "M";
            String freeDiskSizeStr = "Remain free size = " + (freeDiskSize / 1024L / 1024L) + "M";
            long totalSizeForCache = freeDiskSize + alreadyUsed - minFreeMemRemain;
            if (totalSizeForCache < minCacheSize) {
                return false;
            }

            long finallyDetermined = Math.min(totalSizeForCache, maxCacheSize);
            String finalDetermined = "Finally determined lruCache size = "
                    + (finallyDetermined / 1024L / 1024L) + "M";

            lruCache.setMaxSize(finallyDetermined);

            // The static fields are assigned only after every check passes; the local lruFile
            // shadows the field of the same name.
            CacheManager.lruFile = lruFile;
            diskLruCache = lruCache;

            return true;
        } catch (Exception e) {
            String msg = "Lru initialize error:" + e.getMessage();
            return false;
        }
    }

    /**
     * Serializes object into outputStream and closes both the object stream and outputStream, so
     * the caller cannot write to it afterwards. Returns false on any exception, including an
     * object graph that cannot be serialized.
     */
    public static boolean writeObject(Object object, OutputStream outputStream) {
        boolean success = false;
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(outputStream);
            oos.writeObject(object);
            oos.flush();
            success = true;
        } catch (Exception e) {
        } finally {
            try {
                if (oos != null)
                    oos.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception ignored) {
            }
        }
        return success;
    }

    /**
     * Builds the path of the file that the disk LRU cache keeps for value index 0 of the hashed
     * key. That file exists only after an entry was committed, which this method does not check.
     */
    public static String getCachePath(String key) {
        if (diskLruCache == null) {
            return null;
        }
        return diskLruCache.getDirectory() + File.separator + AdUtils.md5Hex(key) + ".0";
    }

    private static void initCacheDirs() {
        Context context = SdkManager.getAppContext();
        if (context != null) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                File extStorage = context.getExternalFilesDir(null);
                if (extStorage != null) {
                    cleanOldCaches(extStorage.getAbsolutePath() + File.separator);
                }
            }

            File intStorage = context.getFilesDir();
            if (intStorage != null) {
                cleanOldCaches(intStorage.getAbsolutePath() + File.separator);
            }
        }
    }

    /**
     * Accepts a null callback, so callers may pass none.
     */
    private static void notifyResult(StatusCallback cb, final String path, final int status) {
        if (cb != null) {
            cb.onResult(path, status);
        }
    }

    /**
     * Creates a VIDEO_DOWNLOAD_TMP folder beside VAST_CACHE on first use and remembers it. Returns
     * null before the cache is opened or when the folder cannot be made.
     */
    public static File getTmpDir() {
        if (tmpDir != null) {
            return tmpDir;
        }

        if (lruFile == null) {
            return null;
        }
        File lruCacheDir = lruFile.getParentFile();
        String tmpDirStr = lruCacheDir.getAbsolutePath() + File.separator + "VIDEO_DOWNLOAD_TMP";
        File tmpFile = new File(tmpDirStr);

        // A plain file in the way is deleted so mkdirs can create the folder.
        if (tmpFile.isFile()) {
            if (!tmpFile.delete()) {
                return null;
            }
        }

        if (!tmpFile.exists()) {
            if (!tmpFile.mkdirs()) {
                return null;
            }
        }

        tmpDir = tmpFile;
        return tmpDir;
    }

    /**
     * A synchronous lookup on the caller's thread. The snapshot is closed right away, since only
     * its presence matters; errors count as a miss.
     */
    public static boolean hasCache(String key) {
        if (diskLruCache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskLruCache.get(AdUtils.md5Hex(key));
            return snapshot != null;
        } catch (Exception e) {
            return false;
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
    }

    /**
     * Queued on the same single thread as the writes, so it takes effect after any put already
     * submitted for the key.
     */
    public static void removeCache(final String key) {
        if (diskLruCache == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    diskLruCache.remove(AdUtils.md5Hex(key));
                } catch (IOException e) {
                }
            }
        });
    }

    /**
     * Passes each of five folder names under rootPath, among them VAST_CACHE and
     * VIDEO_DOWNLOAD_TMP used here, to AdUtils.deleteOldFiles with a seven-day limit. rootPath
     * must end with a separator, because the names are appended directly.
     */
    private static void cleanOldCaches(String rootPath) {
        long sevenDays = 604800000L;

        File vastCache = new File(rootPath.concat("VAST_CACHE"));
        AdUtils.deleteOldFiles(vastCache, sevenDays);

        File vastDownloadTmpCache = new File(rootPath.concat("VIDEO_DOWNLOAD_TMP"));
        AdUtils.deleteOldFiles(vastDownloadTmpCache, sevenDays);

        File vastVideoCache = new File(rootPath.concat("VastVideo"));
        AdUtils.deleteOldFiles(vastVideoCache, sevenDays);

        File brandSplashCache = new File(rootPath.concat("BRAND_SPLASH_CACHE"));
        AdUtils.deleteOldFiles(brandSplashCache, sevenDays);

        File brandSplashCacheTmp = new File(rootPath.concat("BRAND_SPLASH_CACHE_TMP"));
        AdUtils.deleteOldFiles(brandSplashCacheTmp, sevenDays);
    }
}
