// Stand-in (com.ftv.signalr is not served): handler of a hub event with one argument.
package com.ftv.signalr.client.hubs;

public interface SubscriptionHandler1<E1> {
    void run(E1 p1);
}
