/*
 * Gives every callback an empty default, so a listener overrides only what it needs; UrlRequest
 * picks the onSuccess overload by which result field is set.
 */
package com.valriria.c.network;

import android.graphics.Bitmap;

import java.io.File;

public abstract class RequestListener {

  /* ------------------------------------------------------------
   * Function
   * ------------------------------------------------------------ */
  public void onSuccess(int res, Bitmap body) {}
  public void onSuccess(int res, String body) {}
  public void onSuccess(int res, File file) {}
  public void onFail(String message) {}

}
