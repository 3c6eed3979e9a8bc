/*
 * Turns the asynchronous service binding callback into a blocking call: onServiceConnected queues
 * the binder and takeBinder waits for it on the caller's thread.
 */
package com.sdk.api.temp;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BinderServiceConnection implements ServiceConnection {
    
    
    boolean bound = false;
    /**
     * Blocks until onServiceConnected has put a binder in the queue, so it must not run on the
     * thread that delivers that callback. A second call throws IllegalStateException.
     */
    public IBinder takeBinder() throws InterruptedException {
        if( bound )
            throw new IllegalStateException();
        bound = true;
        return binderQueue.take();
    }

    private final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>();

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            binderQueue.put(binder);
        } catch (InterruptedException e) {
        }    
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
