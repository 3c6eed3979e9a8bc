/*
 * Static helpers for the ad code: music-stream volume, free storage, video frames and durations,
 * intent launching, file cleanup, stream copying, Base64 and MD5. The launch helpers form a chain.
 * openUri builds a VIEW intent for handleIntent, which starts it through startActivitySafely when
 * an activity resolves it. Otherwise it tries a fallback URL, the in-app web page or a market
 * link, and throws Exception when none of these works. The media, storage and hash helpers instead
 * catch failures and return 0, null or an empty string.
 */
package com.sdk.imp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;

import com.sdk.api.temp.Checks;
import com.sdk.api.temp.Logger;
import com.sdk.api.temp.DeepLinkType;
import com.sdk.imp.webview.MarketAppWebActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.util.Random;

public class AdUtils {

    /**
     * Returns the maximum music-stream volume index as a float, or 0 when there is no
     * AudioManager; getCurrentVolume reads the same stream.
     */
    public static float getMaxVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    public static long getAvailableStorage(File directory) {
        try {
            long size = 0;
            StatFs statFs = new StatFs(directory.getAbsolutePath());
            long blockSize;
            long availableBlocks;
            // The long getters are used from API 18 on, with the int getters as fallback, and any
            // failure, such as an invalid path, returns 0. Example: 1000 free blocks of 4096 bytes
            // gives 4,096,000.
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    blockSize = statFs.getBlockSizeLong();
                    availableBlocks = statFs.getAvailableBlocksLong();
                } catch (NoSuchMethodError exception) {
                    blockSize = statFs.getBlockSize();
                    availableBlocks = (long) statFs.getAvailableBlocks();
                }
            } else {
                blockSize = statFs.getBlockSize();
                availableBlocks = (long) statFs.getAvailableBlocks();
            }
            size = availableBlocks * blockSize;
            return size;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Accepts only URIs that DeepLinkType.OPEN_NATIVE_BROWSER matches and whose host is
     * "navigate", and wraps their "url" query parameter in a VIEW intent. Every other shape
     * becomes an Exception, including an opaque URI, on which getQueryParameter throws.
     */
    public static Intent buildBrowserIntent(Uri uri) throws Exception {
        Checks.checkNotNull(uri);
        if (DeepLinkType.OPEN_NATIVE_BROWSER.matches(uri)) {
            if ("navigate".equals(uri.getHost())) {
                try {
                    String uriString = uri.getQueryParameter("url");
                    if (uriString == null) {
                        throw new Exception("URL missing 'url' query parameter.");
                    }
                    Uri parsedUri = Uri.parse(uriString);
                    return new Intent("android.intent.action.VIEW", parsedUri);
                } catch (UnsupportedOperationException e) {
                    throw new Exception("Passed-in URL did not create a hierarchical URI.");
                }
            } else {
                throw new Exception("URL missing 'navigate' host parameter.");
            }
        } else {
            throw new Exception("URL does not have mobnativebrowser:// scheme.");
        }
    }

    public static Bitmap getVideoFrame(String video) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            FileInputStream sourceStream = new FileInputStream(video);
            retriever.setDataSource(sourceStream.getFD());
            sourceStream.close();
            // Asks for the frame at time 0 first; if that is null, getFrameAtTime() lets the
            // retriever choose a representative frame. Any exception yields null.
            Bitmap bitmap = retriever.getFrameAtTime(0);
            if(bitmap == null){
                bitmap = retriever.getFrameAtTime();
            }
            retriever.release();
            return bitmap;
        } catch (Exception e) {
        }
        return null;
    }

    public static String generateRandomNumber() {
        try {
            Random random = new Random();
            // nextInt(99999999) gives 0 to 99999998, so the value spans 10000000 to 109999998,
            // eight or nine digits. Commas from locale formatting are then removed, so 12,345,678
            // becomes 12345678.
            int randomNumber = 10000000 + random.nextInt(99999999);
            String formatedNumber = NumberFormat.getInstance().format(randomNumber);
            return formatedNumber.replace(",", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every failure, including a wrapped ActivityNotFoundException, is rethrown as an Exception
     * whose message is errorMessage, a newline and the cause's message.
     */
    public static void startActivitySafely(Context context, Intent intent, String errorMessage) throws Exception {
        Checks.checkNotNull(context);
        Checks.checkNotNull(intent);
        try {
            Checks.checkNotNull(context);
            Checks.checkNotNull(intent);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                // from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                throw new Exception(exception);
            }
        } catch (Exception exception2) {
            throw new Exception(errorMessage + "\n" + exception2.getMessage());
        }
    }

    public static void openUri(Context context, Uri uri) throws Exception {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        Checks.checkNotNull(context);
        Checks.checkNotNull(uri);
        // The check comes before handleIntent, so an unresolvable URI throws here instead of
        // entering handleIntent's fallbacks.
        if (canHandleIntent(context, intent)) {
            handleIntent(context, intent);
            return;
        }
        throw new Exception("Could not handle application specific action: " + uri + "\n\tYou may be running in the emulator or another device which does not have the required application.");
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException exception) {
            }
        }
    }

    /**
     * Deletes each direct child of a directory whose last-modified time is more than timeLimit ms
     * ago; for example, 86400000 removes entries older than a day. Non-empty subdirectories stay,
     * since File.delete fails on them.
     */
    public static void deleteOldFiles(File file, long timeLimit) {
        if (file != null && file.exists() && !file.isFile()) {
            File[] childFiles = file.listFiles();
            if (childFiles != null) {
                for (File childFile : childFiles) {
                    if (System.currentTimeMillis() - childFile.lastModified() > timeLimit) {
                        childFile.delete();
                    }
                }
            }
        }
    }

    /**
     * Copies in 16 KB chunks until read returns -1, then flushes; closing both streams is left to
     * the caller.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        if (inputStream == null || outputStream == null) {
            throw new IOException("Unable to copy from or to a null stream.");
        }
        byte[] buffer = new byte[16384];
        while (true) {
            int readLength = inputStream.read(buffer);
            if (readLength != -1) {
                outputStream.write(buffer, 0, readLength);
            } else {
                outputStream.flush();
                return;
            }
        }
    }

    /**
     * Returns true when at least one activity matches the intent; a NullPointerException gives
     * false.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        try {
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (NullPointerException e) {
            return false;
        }
    }

    public static float getCurrentVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    /**
     * Null or empty input gives an empty string. Decoded bytes become text in the platform default
     * charset, and invalid Base64 is not caught.
     */
    public static String base64Decode(String base64Str) {
        return TextUtils.isEmpty(base64Str) ? "" : new String(Base64.decode(base64Str.getBytes(), Base64.DEFAULT));
    }

    /**
     * The order is: start the intent if any activity matches. Otherwise follow its
     * "browser_fallback_url" extra, with http or https going to the in-app web page and other
     * schemes to openUri. Otherwise throw for a market intent. Otherwise open the market page for
     * the intent's package.
     */
    public static void handleIntent(Context context, Intent intent) throws Exception {
        Checks.checkNotNull(context);
        Checks.checkNotNull(intent);
        if (canHandleIntent(context, intent)) {
            String errorMessage = "Unable to open intent: " + intent;
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivitySafely(context, intent, errorMessage);
            return;
        }
        String urlString = intent.getStringExtra("browser_fallback_url");
        if (!TextUtils.isEmpty(urlString)) {
            Uri uri = Uri.parse(urlString);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                openInBrowser(context, uri);
            } else {
                openUri(context, uri);
            }
        } else if ("market".equalsIgnoreCase(intent.getScheme())) {
            throw new Exception(Logger.newBuilder("Device could not handle neither intent nor market url.\nIntent: ").append(intent.toString()).toString());
        } else {
            Checks.checkNotNull(intent);
            openUri(context, Uri.parse("market://details?id=" + intent.getPackage()));
        }
    }

    /**
     * Shows the URI inside MarketAppWebActivity with the fixed title "title" rather than in an
     * external browser app.
     */
    public static void openInBrowser(Context context, Uri uri) throws Exception {
        Checks.checkNotNull(context);
        Checks.checkNotNull(uri);
        String message = "Final URI to show in browser: " + uri;
        MarketAppWebActivity.start(context, uri.toString(), "title");
    }

    /**
     * The duration metadata is in milliseconds, and long division by 1000 truncates before
     * Math.round, so 5999 ms gives 5. Any failure, such as missing metadata, returns 0.
     */
    public static int getVideoDuration(String video) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            FileInputStream sourceStream = new FileInputStream(video);
            retriever.setDataSource(sourceStream.getFD());
            sourceStream.close();
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            return Math.round(Long.valueOf(duration) / 1000);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Returns true only for an existing path that is not a directory; null or empty gives false.
     */
    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Returns true only for non-empty text that contains "VAST" and does not start with "http".
     */
    public static boolean isVastContent(String content) {
        return (TextUtils.isEmpty(content) || TextUtils.isEmpty(content) || !content.contains("VAST") || content.startsWith("http")) ? false : true;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as hex, two lowercase digits per byte, 32 characters in
     * all. Any exception, including one from null input, returns an empty string.
     */
    public static String md5Hex(String input) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(input.getBytes("UTF-8"));
            byte[] md5HexBytes = messageDigest.digest();
            if (md5HexBytes == null || md5HexBytes.length <= 0) {
                return "";
            }
            StringBuilder md5HexBuilder = new StringBuilder();
            for (byte md5HexByte : md5HexBytes) {
                md5HexBuilder.append(String.format("%02x", md5HexByte));
            }
            return md5HexBuilder.toString();
        } catch (Exception exception) {
            return "";
        }
    }

}
