/*
 * Polls whether a banner view is visible on screen and calls the ready callback once when it is. A
 * one-shot Timer task runs after delayMillis, checks visibility and reschedules itself while
 * active is set. Checks repeat until the view is seen, the view or callback is garbage-collected,
 * or stopChecking runs. onWindowAttached starts polling. pause/resume and onInactive/onActive
 * cancel and restart it, with restarts skipped after a report or while paused. Once viewRef is
 * cleared, pause, resume, onActive and onInactive do nothing.
 */
package com.sdk.imp;

import android.content.Context;
import android.view.View;

import com.sdk.api.BannerView;
import com.sdk.api.temp.DensityUtil;
import com.sdk.api.temp.Logger;
import com.sdk.imp.internal.loader.PrefsStore;
import com.sdk.utils.internal.ReceiverUtils;
import com.sdk.utils.internal.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ImpressionTracker implements ReceiverUtils.StateListener {

    private final int delayMillis;
    private WeakReference<View> viewRef;
    private Context context;
    private Timer timer;
    private boolean active;
    private boolean reported = false;
    private boolean firstCheck = true;
    private WeakReference<BannerView.BannerReadyCallback> listenerRef;

    private boolean paused = false;

    public ImpressionTracker(Context context,View view, BannerView.BannerReadyCallback listener) {
        this.context = context.getApplicationContext();
        this.viewRef = new WeakReference<>(view);
        this.listenerRef = new WeakReference<>(listener);
        active = true;
        // The preference value is used directly as the timer delay in milliseconds, defaulting to
        // 1000.
        delayMillis = PrefsStore.getInt("impression_delayed_second", 1000);
        ReceiverUtils.register(this);
    }

    /**
     * Clearing active also stops a task that is already running from rescheduling, because the
     * task tests active both before and after its check.
     */
    private synchronized void cancelTimer() {
        try {
            if (viewRef == null) {
                return;
            }
            if (active) {
                if (timer != null) {

                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                active = false;
            }
        } catch (Throwable e) {
            Logger.newBuilder("cancelImpressionRetry: ").append(e.getMessage()).toString();
        }
    }

    /**
     * When reached from the timer task, this runs on the Timer's background thread, so onReady is
     * delivered there.
     */
    private void checkImpression() {
        WeakReference<View> ref = viewRef;
        if (ref == null) {
            return;
        }
        BannerView.BannerReadyCallback listener = listenerRef.get();
        View view = ref.get();
        if (view == null || listener == null) {
            stopChecking("view.released");
            return;
        }
        boolean onView = ViewUtils.isVisibleOnScreen(context, view, PrefsStore.getInt("impression_height", 50));
        if (onView) {
            listener.onReady();
            reported = true;
            stopChecking("view.onscreen");
            return;
        }
    }

    /**
     * Any earlier Timer is cancelled first, so at most one check is pending. Each task then
     * schedules a fresh Timer instead of using a repeating schedule.
     */
    private synchronized void scheduleCheck() {
        try {
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    if (active) {
                        checkImpression();
                        if (active) {
                            scheduleCheck();
                        }
                    }
                }
            }, delayMillis);
        } catch (Throwable e) {
            Logger.newBuilder("scheduleImpressionCheckTask: ").append(e.getMessage()).toString();
        }
    }

    private synchronized void resumeChecking() {
        if (viewRef == null) {
            return;
        }

        // active is true from construction, so resume or onActive before any pause or inactive
        // event does nothing. Polling first starts through onWindowAttached.
        if (active) return;
        active = true;
        scheduleCheck();
    }

    @Override
    public void onActive() {
        if (viewRef == null) {
            return;
        }
        if (!paused && !reported) {
            resumeChecking();
        }
    }

    public void stopChecking(String causation) {
        Logger.log("stop check view: ", causation);
        cancelTimer();
        this.viewRef = null;
        ReceiverUtils.unregister(this);
    }

    public void pause() {
        if (viewRef == null) {
            return;
        }
        paused = true;
        cancelTimer();
    }

    public void resume() {
        if (viewRef == null) {
            return;
        }
        paused = false;
        if (!reported) {
            resumeChecking();
        }
    }

    public void onWindowAttached() {
        if (!firstCheck) {
            checkImpression();
        }
        scheduleCheck();
        // When the screen is off and nothing has been reported yet, the check just scheduled is
        // cancelled, leaving resume or onActive to restart it.
        if (!reported && !DensityUtil.isScreenOn(context)){
            cancelTimer();
        }
    }

    @Override
    public void onInactive() {
        if (viewRef == null) {
            return;
        }
        cancelTimer();
    }
}
