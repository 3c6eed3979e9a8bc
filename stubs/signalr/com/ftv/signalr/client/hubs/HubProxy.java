// Stand-in (com.ftv.signalr is not served): one hub of a HubConnection. on() subscribes a handler to
// a hub event (arguments read with Gson into the given classes); invoke() calls a hub method.
package com.ftv.signalr.client.hubs;

import com.ftv.signalr.client.SignalRFuture;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HubProxy {
    private interface Subscription {
        void run(JsonArray args);
    }

    private static final Gson GSON = new Gson();
    private final HubConnection connection;
    final String name;
    private final Map<String, List<Subscription>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String name) {
        this.connection = connection;
        this.name = name;
    }

    public SignalRFuture<Void> invoke(String method, Object... args) {
        return connection.invoke(name, method, args);
    }

    public void on(String event, final SubscriptionHandler handler) {
        subscribe(event, a -> handler.run());
    }

    public <E1> void on(String event, final SubscriptionHandler1<E1> handler, final Class<E1> c1) {
        subscribe(event, a -> handler.run(arg(a, 0, c1)));
    }

    public <E1, E2, E3, E4, E5, E6, E7> void on(String event, final SubscriptionHandler7<E1, E2, E3, E4, E5, E6, E7> handler,
            final Class<E1> c1, final Class<E2> c2, final Class<E3> c3, final Class<E4> c4, final Class<E5> c5,
            final Class<E6> c6, final Class<E7> c7) {
        subscribe(event, a -> handler.run(arg(a, 0, c1), arg(a, 1, c2), arg(a, 2, c3), arg(a, 3, c4), arg(a, 4, c5),
                arg(a, 5, c6), arg(a, 6, c7)));
    }

    void dispatch(String event, JsonArray args) {
        List<Subscription> list = subscriptions.get(event.toLowerCase());
        if (list == null) return;
        for (Subscription s : list) s.run(args == null ? new JsonArray() : args);
    }

    private void subscribe(String event, Subscription s) {
        subscriptions.computeIfAbsent(event.toLowerCase(), k -> new CopyOnWriteArrayList<>()).add(s);
    }

    private static <T> T arg(JsonArray args, int i, Class<T> c) {
        return i < args.size() ? GSON.fromJson(args.get(i), c) : null;
    }
}
