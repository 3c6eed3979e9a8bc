// Stand-in (com.ftv.signalr is not served): told of connection and transport failures.
package com.ftv.signalr.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
