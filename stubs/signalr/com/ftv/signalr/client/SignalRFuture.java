// Stand-in (com.ftv.signalr is not served): result of a connection start or a hub invocation.
// done() actions run once it completes successfully; get() blocks until it completes.
package com.ftv.signalr.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public class SignalRFuture<V> {
    private final CountDownLatch latch = new CountDownLatch(1);
    private final List<Action<V>> actions = new ArrayList<>();
    private V result;
    private Throwable error;

    public void setResult(V value) {
        List<Action<V>> run;
        synchronized (this) {
            if (latch.getCount() == 0) return;
            result = value;
            latch.countDown();
            run = new ArrayList<>(actions);
        }
        for (Action<V> a : run) runAction(a);
    }

    public void triggerError(Throwable t) {
        synchronized (this) {
            if (latch.getCount() == 0) return;
            error = t;
            latch.countDown();
        }
    }

    public SignalRFuture<V> done(Action<V> action) {
        synchronized (this) {
            if (latch.getCount() > 0) { actions.add(action); return this; }
        }
        if (error == null) runAction(action);
        return this;
    }

    public V get() throws InterruptedException, ExecutionException {
        latch.await();
        if (error != null) throw new ExecutionException(error);
        return result;
    }

    private void runAction(Action<V> a) {
        try { a.run(result); } catch (Exception e) { throw new RuntimeException(e); }
    }
}
