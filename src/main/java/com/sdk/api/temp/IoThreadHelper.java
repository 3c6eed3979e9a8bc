/*
 * Runs work off the main thread in two ways: AsyncTasks started from the main thread, and
 * Runnables queued on one shared looper thread named IOThread. That thread is created lazily and
 * recreated if it has died. Queued tasks run in order, each wrapped in TimedRunnable.
 */
package com.sdk.api.temp;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

public class IoThreadHelper {

    private static HandlerThread ioThread;
    private static Handler ioHandler;

    private IoThreadHelper() {
    }

    /**
     * Callers hold the class lock, so two threads cannot start two looper threads. On failure the
     * handler is cleared.
     */
    private static void ensureIOThread() {
        try {
            if (ioThread == null || !ioThread.isAlive()) {
                ioThread = new HandlerThread("IOThread");
                ioThread.start();
                ioHandler = new Handler(ioThread.getLooper());
            }
            
            if (ioHandler == null) {
                ioHandler = new Handler(ioThread.getLooper());
            }
            
        } catch (Throwable e) {
            ioHandler = null;
            String errlog = "ensureIOThread: " + e.getMessage();
        }
    }

    /**
     * AsyncTask must be started from the main thread. From API 11, executeOnExecutor uses the
     * shared pool so tasks run in parallel rather than one at a time; errors while starting are
     * ignored.
     */
    public static <T> void executeAsync(final AsyncTask<T, ?, ?> task, final T... params) {
        MainThreadExecutor.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= 11) {
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                    } else {
                        task.execute(params);
                    }
                } catch (Throwable e) {
                }
            }
        });
    }

    /**
     * Drops the task when the looper thread could not be set up.
     */
    public static void post(Runnable task) {
        if (task == null) {
            return;
        }
        
        synchronized (IoThreadHelper.class) {
            ensureIOThread();
            if (ioHandler != null) {
                ioHandler.post(new TimedRunnable(task));
            }
        }
    }

    public static void postImmediate(Runnable task) {
        if (task == null) {
            return;
        }
        
        synchronized (IoThreadHelper.class) {
            ensureIOThread();
            TimedRunnable r = new TimedRunnable(task);
            ioHandler.post(r);
        }
    }

    static class TimedRunnable implements Runnable {

        private Runnable task;

        public TimedRunnable(Runnable task) {
            this.task = task;
        }

        public void run() {
            long startTime = System.currentTimeMillis();
            if (this.task != null) {
                this.task.run();
            }
            long execTime = System.currentTimeMillis() - startTime;
        }
    }

}
