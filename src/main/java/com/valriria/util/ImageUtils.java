/*
 * Turns an image Uri into a file path or into a Base64 JPEG string. getPathFromUri reads the
 * content resolver's data column and falls back to the Uri path or a JPEG copy in the app cache.
 * encodeImageBase64 tries up to three decoders, rescales tall images and encodes at quality 100.
 * Errors are logged and become empty strings or null, except in createImageFile, which throws.
 */
package com.valriria.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

  /**
   * Compared with the image height, but used as the target width when scaling.
   */
  private static int maxImageHeight = 720;

  /**
   * The file goes in a browser-cache folder under the external cache dir. createTempFile adds a
   * unique part after the timestamp prefix, so two calls in the same second get different names.
   */
  public static File createImageFile(Context context)
    throws IOException {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File cacheDir = new File(context.getExternalCacheDir(), "browser-cache");
    cacheDir.mkdirs();
    File image = File.createTempFile(
      imageFileName,  /* prefix */
      ".jpg",         /* suffix */
      cacheDir        /* directory */
    );
    return image;
  }


  /**
   * Returns the path of the new cache file, or an empty string when decoding gives null or any
   * step throws.
   */
  private static String copyToCache(Context context, Uri uri) {
    try {
      InputStream inputStream = context.getContentResolver().openInputStream(uri);
      Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
      if (bitmap != null) {
        String fileName = System.currentTimeMillis() + ".jpg";
        String dstPath = context.getCacheDir().getAbsolutePath() + File.separator
          + fileName;

        FileOutputStream out = new FileOutputStream(dstPath);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();

        String cacheFile = new File(context.getCacheDir(), fileName).getAbsolutePath();
        if (!bitmap.isRecycled()) {
          bitmap.recycle();
        }
        return cacheFile;
      }
      return "";
    } catch (FileNotFoundException e) {
      Logger.logException(e);
    } catch (Exception e) {
      Logger.logException(e);
    }
    return "";
  }


  /**
   * A null cursor uses the Uri's own path. Otherwise the DATA column of the first row is read. Any
   * exception there sends control to the catch, which copies the image into the cache instead. A
   * null or empty result falls back to uri.getPath().
   */
  public static String getPathFromUri(Context context, Uri uri) {
    String res = "";
    try {
      Cursor cursor = context.getContentResolver().query(uri, null, null,
        null, null);
      if (cursor == null) {
        res = uri.getPath();
      } else {
        cursor.moveToFirst();
        int idx = cursor
          .getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        res = cursor.getString(idx);
        cursor.close();
      }
    } catch (Exception e) {
      Logger.logException(e);
      res = copyToCache(context, uri);
    }
    return (res == null || res.isEmpty()) ? uri.getPath() : res;
  }

  private static Bitmap loadStoreBitmap(Context context, Uri uri) {
    Bitmap b = null;
    try {
      b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    } catch (Exception e) {
      Logger.logException(e);
    }
    return b;
  }

  public static String encodeImageBase64(Context context, Uri uri, String path) {
    String strEncode = "";
    try {
      Bitmap bitmap = null;
      // Above KitKat the MediaStore loader goes first and the file path second; on older releases
      // the order is reversed. Decoding the raw stream is the last resort.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        bitmap = loadStoreBitmap(context, uri);
        if (bitmap == null) {
          bitmap = BitmapFactory.decodeFile(path);
        }
      } else {
        bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
          bitmap = loadStoreBitmap(context, uri);
        }
      }
      if (bitmap == null) {
        bitmap = decodeUriBitmap(context, uri);
      }
      if (bitmap != null) {
        int bitmapHeight = bitmap.getHeight();
        // The width becomes 720 and the height keeps the aspect ratio: a 2000x1000 image becomes
        // 720x360, and a 1080x1920 one becomes 720x1280.
        if (bitmapHeight > maxImageHeight) {
          bitmap = Bitmap.createScaledBitmap(bitmap, maxImageHeight, scaleHeight(maxImageHeight,
            bitmap.getWidth(), bitmap.getHeight()), false);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        // NO_WRAP keeps the output on a single line with no line breaks.
        strEncode = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        if (bitmap != null && !bitmap.isRecycled()) {
          bitmap.recycle();
        }
      }
    } catch (Exception e) {
      Logger.logException(e);
    }
    return strEncode;
  }

  private static Bitmap decodeUriBitmap(Context context, Uri uri) {
    Bitmap bitmap = null;
    try {
      InputStream inputStream = context.getContentResolver().openInputStream(uri);
      bitmap = BitmapFactory.decodeStream(inputStream);
    } catch (Exception e) {
      Logger.logException(e);
    }
    return bitmap;
  }


  /**
   * Returns oldHeight times newWidth over oldWidth, truncated; for (720, 2000, 1000) that is 0.36
   * × 1000 = 360.
   */
  private static int scaleHeight(int newWidth, int oldWidth, int oldHeight) {
    float sc = (float) newWidth / (float) oldWidth;
    return (int) (sc * oldHeight);
  }

}
