/*
 * Turns a response stream into a Bitmap for UrlRequest, whose result handler reports a bitmap
 * ahead of any file or string body.
 */
package com.valriria.c.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valriria.enums.RequestMethod;

import java.io.InputStream;
import java.net.URL;

public class ImageRequest extends UrlRequest<ImageRequest> {

  /* ------------------------------------------------------------
   * Attributes
   * ------------------------------------------------------------ */
  private RequestListener listener = null;

  /* ------------------------------------------------------------
   * Constructor
   * ------------------------------------------------------------ */
  public ImageRequest(Context context, RequestMethod method, URL url) {
    super(context, method, url);
  }

  /* ------------------------------------------------------------
   * Override Function
   * ------------------------------------------------------------ */
  @Override
  public void readBody(InputStream in) {
    try {
      // Replaces the text reading in UrlRequest.readBody; decodeStream returns null when the bytes
      // are not a decodable image.
      Bitmap b = BitmapFactory.decodeStream(in);

      if (b == null) {
        listener.onFail("Get image fail");
        return;
      }

      // Setting the inherited bitmap field is what makes UrlRequest's result handler choose the
      // Bitmap overload of onSuccess.
      this.bitmap = b;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
