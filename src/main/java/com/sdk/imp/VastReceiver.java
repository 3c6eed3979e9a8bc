package com.sdk.imp;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom broadcast receiver used to track user screen interaction events.
 */

public class VastReceiver extends BroadcastReceiver {
    /**
     * Volume change broadcast, which has no public Intent constant.
     */
    private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * One receiver per process. It is registered on the application context so it outlives the
     * activity that registered it.
     */
    private static VastReceiver instance;
    /**
     * Whether unlock has been reported since the last SCREEN_OFF. Both USER_PRESENT and an
     * unlocked SCREEN_ON can signal an unlock, and this lets only the first one through.
     */
    private static boolean userPresent = false;
    private static final List<WeakReference<ScreenEventListener>> listeners = new ArrayList<>();

    /**
     * Listener interface to capture screen state events on device.
     */
    public interface ScreenEventListener {
        void onScreenOff(Intent intent);
        void onSystemDialogsClosed(Intent intent);
        void onScreenUnlocked(Intent intent);
        void onVolumeChanged(Intent intent);
    }

    /**
     * Registers a BroadcastReceiver for the specified context if it is not already registered.
     * This ensures that the receiver is active and only one instance is registered.
     * @param context the context to register the receiver with
     */
    public static void register(Context context) {
        if (context == null) {
            return;
        }
        if (null == instance) {
            instance = new VastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(ACTION_VOLUME_CHANGED);
            intentFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.getApplicationContext().registerReceiver(instance, intentFilter);
        }
    }

    /**
     * Adds a screen event listener to be notified when screen-related broadcasts occur.
     * The listener is held using a WeakReference to avoid memory leaks.
     * @param listener the listener to add
     */
    public static void addListener(ScreenEventListener listener) {
        if (listener != null) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    /**
     * Unregisters the broadcast receiver from the context if conditions allow:
     * no listeners are attached and an instance exists.
     * @param context the context to unregister the receiver from
     */
    public static void unregister(Context context) {
        if (context == null) {
            return;
        }
        // Stays registered while any entry remains in the list, including references whose
        // listener has already been collected, because size() counts them too.
        if (instance != null && listeners.size() == 0) {
            context.getApplicationContext().unregisterReceiver(instance);
            instance = null;
        }
    }

    /**
     * Removes a previously added screen event listener.
     * @param listener the listener to remove
     */
    public static void removeListener(ScreenEventListener listener) {
        // Compares by identity and removes only the first match, so a listener added twice needs
        // two calls. Breaking right after the removal keeps the for-each iterator from failing.
        for (WeakReference<ScreenEventListener> listenerWeakReference:listeners) {
            if (listenerWeakReference.get() == listener) {
                listeners.remove(listenerWeakReference);
                break;
            }
        }
    }

    /**
     * Handles incoming broadcasts and notifies registered listeners based on the action.
     * Uses WeakReferences to avoid memory leaks.
     * Detects screen off, user presence, volume changes, and system dialog closures.
     * @param context the context in which the receiver is running
     * @param intent the intent that was received
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        ScreenEventListener listener;
        KeyguardManager km;
        boolean wasPresent = userPresent;

        for (WeakReference<ScreenEventListener> listenerWeakReference:listeners) {
            if (listenerWeakReference != null && (listener = listenerWeakReference.get()) != null) {
                action = intent.getAction();
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    userPresent = false;
                    listener.onScreenOff(intent);
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                    if (!wasPresent) {
                        userPresent = true;
                        listener.onScreenUnlocked(intent);
                    }
                } else if (ACTION_VOLUME_CHANGED.equals(action)) {
                    listener.onVolumeChanged(intent);
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                    listener.onSystemDialogsClosed(intent);
                } else if (Intent.ACTION_SCREEN_ON.equals(action) && !wasPresent) {
                    km = context != null ? (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE) :
                            null;
                    boolean locked = true;
                    if (null != km && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        locked = km.isKeyguardLocked();
                    }

                    if (!locked) {
                        userPresent = true;
                        listener.onScreenUnlocked(intent);
                    }
                }
            }
        }
    }
}
