/*
 * Turns an ad's target into an Intent and starts it from the stored Context. Web addresses go
 * through openUrl, which pins the browser that DefaultBrowserResolver finds; other schemes get a
 * plain view intent. Every intent passes through start, which adds FLAG_ACTIVITY_NEW_TASK and
 * catches ActivityNotFoundException.
 */
package com.valriria.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Carries out what a tap on an ad asks for: open a link, a download, a phone call, a share. A
 * missing app is only logged.
 */
public class ActionHandler {

  private Context context;

  public ActionHandler(Context context) {
    this.context = context;
  }

  /** Opens the ad's target: a web address in the browser, any other URI with its app. */
  public void handleAction(String url) {
    if (url == null || url.isEmpty()) {
      Logger.logError("ActionHandler", "Action url is empty");
    } else if (url.startsWith("http")) {
      openUrl(url);
    } else {
      start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
  }

  public void openUrl(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    ComponentName browser = DefaultBrowserResolver.findBrowser(context);
    // When no browser is found, the intent stays implicit and the system picks the app.
    if (browser != null) intent.setComponent(browser);
    start(intent);
  }

  public void download(String url) {
    start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public void call(String number) {
    start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
  }

  public void shareFacebook(String link, String quote) {
    // Both parts are URL-encoded. A null quote is sent as an empty quote parameter.
    openUrl("https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(link)
      + "&quote=" + Uri.encode(quote == null ? "" : quote));
  }

  public void openLine(String text) {
    openUrl("https://line.me/R/msg/text/?" + Uri.encode(text));
  }

  private void start(Intent intent) {
    // NEW_TASK lets the stored context start an activity even when that context is not an
    // Activity, such as an application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Logger.logException(e);
    }
  }
}
