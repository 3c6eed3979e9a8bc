// Stand-in (com.ftv.signalr is not served): callback run with the result of a SignalRFuture.
package com.ftv.signalr.client;

public interface Action<E> {
    void run(E obj) throws Exception;
}
