/*
 * Picks an activity to open web links by resolving a sample http VIEW intent. It prefers the
 * system default if that appears among the matching activities. Failing that it takes the stock
 * Android browser package, then the first match, then whatever resolveActivity returned.
 */
package com.valriria.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class DefaultBrowserResolver {

  /**
   * Finds the activity that should open web links, preferring the default browser.
   *
   * @param context the {@link Context} for package manager.
   * @return {@link ComponentName} of the resolved browser, or null if not resolved.
   */
  public static ComponentName findBrowser(Context context) {
    ComponentName componentName = null;
    // The URI only serves as a probe that http handlers will match; it is never opened.
    Intent intent = new Intent()
      .setAction(Intent.ACTION_VIEW)
      .setData(new Uri.Builder().scheme("http").authority("x.y.z").appendQueryParameter("q", "x").build());

    PackageManager pm = context.getPackageManager();
    // With no default set this may be a chooser entry rather than a browser, which is why it is
    // matched against the query list below.
    ResolveInfo defaultBrowser = pm.resolveActivity(intent, 0);
    ResolveInfo resolvedBrowserOrMenu = null;

    List<ResolveInfo> resolvedBrowserList = pm.queryIntentActivities(intent, 0);
    // The loop stops at the default. Stock-browser entries seen before it are kept as a fallback,
    // and the last one seen wins.
    for (ResolveInfo info : resolvedBrowserList) {
      if (info.activityInfo.packageName.equals(defaultBrowser.activityInfo.packageName)
        && info.activityInfo.name.equals(defaultBrowser.activityInfo.name)) {
        componentName = toComponent(defaultBrowser);
        break;
      } else if ("com.android.browser".equals(info.activityInfo.packageName)) {
        resolvedBrowserOrMenu = info;
      }
    }

    if (componentName == null) {
      if (resolvedBrowserOrMenu != null) {
        componentName = toComponent(resolvedBrowserOrMenu);
      } else if (resolvedBrowserList.size() > 0) {
        componentName = toComponent(resolvedBrowserList.get(0));
      } else if (defaultBrowser != null) {
        componentName = toComponent(defaultBrowser);
      }
    }
    return componentName;
  }

  private static ComponentName toComponent(ResolveInfo info) {
    return new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
  }

}
