/*
 * Tells whether this app holds a permission. From API 23 it asks the context; below that it asks
 * the package manager about the app's own package. Any exception is printed and counts as not
 * granted.
 */
package com.valriria.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionChecker {

  private Context context;

  public PermissionChecker(Context ctx) {
    this.context = ctx;
  }

  public boolean hasPermission(String permission) {
    boolean hasPermission = false;
    try {
      if (Build.VERSION.SDK_INT >= 23) {
        if (context.checkSelfPermission(permission)
          == PackageManager.PERMISSION_GRANTED) {
          hasPermission = true;
        }
      } else {
        // Below API 23, permissions declared in the manifest are granted at install, so this check
        // is enough.
        PackageManager pm = context.getPackageManager();
        if (pm.checkPermission(permission, context.getPackageName()) ==
          PackageManager.PERMISSION_GRANTED) {
          hasPermission = true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      hasPermission = false;
    }
    return hasPermission;
  }

}
