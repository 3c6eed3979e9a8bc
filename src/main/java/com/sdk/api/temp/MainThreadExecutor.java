/*
 * A Handler on the main looper is created lazily and backs post. init is synchronized so that
 * concurrent first calls create only one handler.
 */
package com.sdk.api.temp;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks on the main thread: at once when already there (runOnUiThread, execute), or posted. */
public class MainThreadExecutor {
    private static Handler handler;

    public static synchronized void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public static void post(Runnable task) {
        init();
        handler.post(task);
    }

    public static void runOnUiThread(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread; there the task runs
        // before this method returns, otherwise it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public static void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public static void execute(Runnable task) {
        runOnUiThread(task);
    }
}
