/*
 * Fetches the device advertising ID and caches it in a static field. A cached non-empty value goes
 * to the callback at once, on the caller's thread. Otherwise a worker thread queries Google Play
 * services, stores any non-null ID and posts the result to the main thread.
 */
package com.valriria.c.identity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valriria.enums.AdError;
import com.valriria.util.Logger;

public class UuidProvider {
  private static String uuid = "";

  static String getUuid() {
    return uuid;
  }

  public static void fetchUuid(final Context context, final UuidCallback callback) {
    if (!uuid.isEmpty()) {
      callback.onResult(uuid);
      return;
    }

    try {
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {

          try {
            // Runs on the worker thread because this Play services lookup must not run on the main
            // thread.
            String id = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            if (id != null) {
              uuid = id;
            }

          } catch (ClassCastException e) {
            Logger.logException(e);
          } catch (Exception e) {
            Logger.logException(e);
          }

          if (getUuid().isEmpty()) {
            Logger.logError("UUID", AdError.ERROR_UUID_EMPTY.getMessage());
          }

          // The callback always fires on the main looper, even after a failed lookup, in which
          // case it gets an empty string.
          new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              callback.onResult(getUuid());
            }
          });
        }
      });
      thread.start();


    } catch (Exception e) {
      if (!uuid.isEmpty()) {
        Logger.logInfo("UUID", "UUID: " + uuid);
      } else {
        Logger.logException(e);
      }
    }
  }
}
