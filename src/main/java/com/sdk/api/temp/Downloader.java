/*
 * Downloads ad material on the calling thread. The body is written to a ".part" file next to the
 * target, and that file is renamed to the target only after the whole body has been read. The
 * target name therefore never points at a partial download.
 */
package com.sdk.api.temp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads ad material (images, video files) to a local file. */
public class Downloader {

    public interface DownloadListener {
    }

    /** Fetches url into target on the calling thread; false (and no file) on any failure. */
    public static boolean download(String url, File target) {
        HttpURLConnection conn = null;
        File part = new File(target.getPath() + ".part");
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any final status other than 200 is a failure; this return happens before the part
            // file is created, and the finally block still disconnects.
            if (conn.getResponseCode() != 200) {
                return false;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return part.renameTo(target);
        } catch (Exception e) {
            // On any exception the partial file is removed, so a failed transfer leaves neither
            // file behind.
            part.delete();
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
