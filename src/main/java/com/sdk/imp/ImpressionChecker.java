/*
 * Watches a view until it is on screen enough to count as an impression, then calls the impression
 * callback and stops. Checks run on a one-shot java.util.Timer that re-arms itself every
 * delayMillis while checkScheduled is true. Screen off, pause and stopChecking cancel the timer;
 * screen on and resume re-arm it unless an impression was recorded. The view and callback are held
 * weakly, and a null viewRef marks the checker as stopped, so pause, resume and the screen
 * callbacks return early after that. It registers for screen events on construction and
 * unregisters when stopped.
 */
package com.sdk.imp;

import android.content.Context;
import android.view.View;

import com.sdk.api.NativeAd;
import com.sdk.api.temp.DensityUtil;
import com.sdk.api.temp.Logger;
import com.sdk.imp.internal.loader.PrefsStore;
import com.sdk.utils.internal.ReceiverUtils;
import com.sdk.utils.internal.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ImpressionChecker implements ReceiverUtils.ScreenListener {
    private Context context;

    private WeakReference<NativeAd.ImpressionCallback> adRef;
    private WeakReference<View> viewRef;

    private Timer timer;

    private boolean checkScheduled;
    private final int delayMillis;

    private boolean impressionRecorded = false;
    private boolean skipVisibilityCheck;
    private boolean paused = false;

    public ImpressionChecker(Context context, View view,
                             NativeAd.ImpressionCallback impressionCallback,
                             boolean skipVisibilityCheck) {
        this.context = context.getApplicationContext();
        viewRef = new WeakReference<>(view);
        this.skipVisibilityCheck = skipVisibilityCheck;
        adRef = new WeakReference<>(impressionCallback);

        // Starts true so that start() arms the timer; resumeImpressionCheck reads true as already
        // running.
        checkScheduled = true;
        // Delay between checks in milliseconds, 1000 when PrefsStore has no value.
        delayMillis = PrefsStore.getInt("impression_delayed_second", 1000);

        ReceiverUtils.register(this);
    }

    /**
     * Shares the instance lock with scheduling and resuming. Clears checkScheduled even when no
     * timer exists, so a later resume can arm a new one.
     */
    private synchronized void cancelImpressionCheck() {
        try {
            if (viewRef == null) {
                return;
            }

            if (checkScheduled && timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            checkScheduled = false;
        } catch (Throwable t) {
            Logger.newBuilder("cancelImpressionRetry: ").append(t.getMessage()).toString();
        }
    }

    /**
     * Not synchronized: it runs on the caller's thread from start() and on the timer thread
     * otherwise. A cleared weak reference stops checking for good. An on-screen result fires
     * onImpression and then stops, after which viewRef is null and later checks return at once.
     */
    private void checkImpression() {
        WeakReference<View> ref = viewRef;
        if (ref == null) {
            return;
        }

        NativeAd.ImpressionCallback adCallback = adRef.get();
        View view = ref.get();

        if (view == null || adCallback == null) {
            stopChecking("view.released");
            return;
        }

        // Threshold passed to ViewUtils.isVisibleOnScreen, 50 when PrefsStore has none.
        int percent = PrefsStore.getInt("impression_height", 50);
        boolean onScreen = ViewUtils.isVisibleOnScreen(context, view, percent);
        if (onScreen) {
            adCallback.onImpression();
            impressionRecorded = true;
            stopChecking("view.onscreen");
        }
    }

    /**
     * Replaces any existing timer with a new one holding a single delayed task. The task reads
     * checkScheduled before and after the check, because the check itself may stop the checker.
     * Only then does it re-arm by calling this method again from the timer thread; java.util.Timer
     * allows cancelling the timer whose task is running.
     */
    private synchronized void scheduleImpressionCheck() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }

            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (checkScheduled) {
                        checkImpression();
                        if (checkScheduled) {
                            scheduleImpressionCheck();
                        }
                    }
                }
            }, delayMillis);
        } catch (Throwable t) {
            Logger.newBuilder("scheduleImpressionCheckTask: ").append(t.getMessage()).toString();
        }
    }

    /**
     * Does nothing when stopped or already scheduled, so repeated screen-on or resume calls leave
     * the current timer and its delay untouched.
     */
    private synchronized void resumeImpressionCheck() {
        if (viewRef == null) {
            return;
        }

        if (checkScheduled) {
            return;
        }

        checkScheduled = true;
        scheduleImpressionCheck();
    }

    @Override
    public void onScreenOn() {
        if (viewRef == null) {
            return;
        }

        if (paused) {
            return;
        }

        if (impressionRecorded) {
            return;
        }

        resumeImpressionCheck();
    }

    @Override
    public void onScreenOff() {
        if (viewRef == null) {
            return;
        }

        cancelImpressionCheck();
    }

    /**
     * Order matters: cancelImpressionCheck returns early once viewRef is null, so it must run
     * before viewRef is cleared or the timer keeps running.
     */
    public void stopChecking(String reason) {
        Logger.log("stop check view: ", reason);

        cancelImpressionCheck();
        viewRef = null;

        ReceiverUtils.unregister(this);
    }

    public void pause() {
        if (viewRef == null) {
            return;
        }

        paused = true;
        cancelImpressionCheck();
    }

    public void resume() {
        if (viewRef == null) {
            return;
        }

        paused = false;
        if (impressionRecorded) {
            return;
        }

        resumeImpressionCheck();
    }

    /**
     * skipVisibilityCheck only skips this first immediate check; timer-driven checks still run. If
     * the screen is off and no impression was recorded, the timer just armed is cancelled again
     * until onScreenOn.
     */
    public void start() {
        if (!skipVisibilityCheck) {
            checkImpression();
        }

        if (checkScheduled) {
            scheduleImpressionCheck();
        }

        if (impressionRecorded || DensityUtil.isScreenOn(context)) {
            return;
        }

        cancelImpressionCheck();
    }
}
