/*
 * Fills in the ad server address from the app's resources, once, and only if it is still empty.
 */
package com.valriria.util.setup;

import android.content.Context;

import com.valriria.c.network.AdRequestManager;

/**
 * Sets the SDK up once per process: the ad server address comes from the app's string
 * valriria_server_url unless AdRequestManager.setServerUrl gave one already.
 */
public class SdkInitializer {

  public static void initialize(Context context) {
    if (!AdRequestManager.getServerUrl().isEmpty()) return;
    // getIdentifier returns 0 when the app defines no such string, and the address then stays
    // empty.
    int id = context.getResources().getIdentifier("valriria_server_url", "string", context.getPackageName());
    if (id != 0) AdRequestManager.setServerUrl(context.getString(id));
  }
}
