// Stand-in (com.ftv.signalr is not served): handler of a hub event without arguments.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler {
    void run();
}
