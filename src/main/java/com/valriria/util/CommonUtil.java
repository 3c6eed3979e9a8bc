/*
 * Static helpers for the ad views. They check that strings are usable URLs, spot GIF addresses,
 * add an image view to a parent, scale a size against a 480-unit reference and produce a lowercase
 * SHA-256 hex digest. sha256Hex builds on the private sha256Bytes. scaleToScreen takes its screen
 * size from a new ScreenInfo on each call.
 */
package com.valriria.util;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valriria.view.AdImageView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CommonUtil {

    public static boolean loopMode;


    public static boolean allValid(String... strings) {
        for (String string : strings) {
            boolean notValid = string == null || string.isEmpty() || string.endsWith("/");
            if (notValid) return false;
        }
        return true;
    }

    private static byte[] sha256Bytes(String data) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        md.reset();
        // The string is encoded with the platform default charset before hashing, so the digest
        // depends on that encoding.
        return md.digest(data.getBytes());
    }

    /**
     * 檢查連結網址是否為gif
     */
    public static boolean isGifUrl(String url) {
        // url must not be null. "a.gif" and "a.gif?w=1" match, but an upper-case ".GIF" does not.
        return !url.isEmpty() && (url.endsWith(".gif") || url.contains(".gif?"));
    }

    public static void addImageView(Context context, int imageResId, ViewGroup parent, boolean toBottom) {
        ImageView view = new AdImageView(context, imageResId);
        parent.addView(view);
        if (!toBottom) return;
        // The cast holds only when parent is a RelativeLayout, because addView gives the view the
        // layout params its parent generates. It runs only when toBottom is set.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    public static int scaleToScreen(Context context, boolean fitWidth, int referenceValue) {
        ScreenInfo screen = new ScreenInfo(context);
        int w = screen.getWidth();
        int h = screen.getHeight();

        int size = fitWidth ? w : h;

        // Example: fitWidth on a 1080-pixel-wide screen gives a factor of 2.25, so a
        // referenceValue of 100 becomes 225. Fractions are truncated.
        float factor = (float) size / 480f;
        return (int) (referenceValue * factor);
    }

    public static String sha256Hex(String data) {
        byte[] bytes = sha256Bytes(data);
        // BigInteger with signum 1 reads the digest as positive. The width of bytes.length * 2 (64
        // for SHA-256) keeps leading zero digits.
        return String.format("%0" + (bytes.length * 2) + "X", new BigInteger(1, bytes)).toLowerCase();
    }
}
