/*
 * Keeps one static list of listeners and a single screen on/off receiver registered on the
 * application context. Each broadcast becomes a boolean that is sent to every listener of either
 * interface. register(Context) must run once for any events to arrive; adding listeners is
 * separate and may come first.
 */
package com.sdk.utils.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/** Screen on/off broadcasts, passed to the registered impression checkers. */
public class ReceiverUtils {

    public interface StateListener {
        void onActive();

        void onInactive();
    }

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();
    }

    /**
     * Holds Object so both listener interfaces share one list. Entries of other types are kept but
     * ignored, and every listener stays referenced until unregister.
     */
    private static final List<Object> listeners = new ArrayList<>();
    private static BroadcastReceiver receiver;

    /** Registers the screen receiver once on the app context. */
    public static synchronized void register(Context context) {
        // Only the first call with a non-null context registers the receiver; later calls do
        // nothing.
        if (receiver != null || context == null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Given the filter, any action other than SCREEN_ON is SCREEN_OFF and counts as
                // off.
                dispatch(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    public static synchronized void register(Object listener) {
        // contains uses equals, so adding the same listener twice still gives it one call per
        // event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(Object listener) {
        listeners.remove(listener);
    }

    static void dispatch(boolean screenOn) {
        Object[] copy;
        synchronized (ReceiverUtils.class) {
            // Copying under the lock lets a listener unregister during dispatch without a
            // ConcurrentModificationException, and keeps the callbacks outside the lock.
            copy = listeners.toArray();
        }
        for (Object l : copy) {
            // An object that implements both interfaces gets only the StateListener calls.
            if (l instanceof StateListener) {
                if (screenOn) ((StateListener) l).onActive(); else ((StateListener) l).onInactive();
            } else if (l instanceof ScreenListener) {
                if (screenOn) ((ScreenListener) l).onScreenOn(); else ((ScreenListener) l).onScreenOff();
            }
        }
    }
}
