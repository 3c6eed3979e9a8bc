// Stand-in (com.ftv.signalr is not served): a connection to the hubs at a server address. start()
// negotiates a connection token (GET <url>signalr/negotiate) and opens the given transport; the
// messages are JSON: invocations {"H":hub,"M":method,"A":[args],"I":id}, their results {"I":id}
// or {"I":id,"E":error}, and hub events from the server {"M":[{"H":hub,"M":event,"A":[args]}]}.
package com.ftv.signalr.client.hubs;

import com.ftv.signalr.client.ConnectionState;
import com.ftv.signalr.client.ErrorCallback;
import com.ftv.signalr.client.SignalRFuture;
import com.ftv.signalr.client.StateChangedCallback;
import com.ftv.signalr.client.transport.ClientTransport;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HubConnection {
    private final String url;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private final Map<String, SignalRFuture<Void>> pending = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();
    private volatile ConnectionState state = ConnectionState.Disconnected;
    private volatile ClientTransport transport;
    private ErrorCallback errorCallback;
    private StateChangedCallback stateCallback;

    public HubConnection(String url) {
        this.url = url.endsWith("/") ? url : url + "/";
    }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        proxies.put(hubName.toLowerCase(), proxy);
        return proxy;
    }

    public void error(ErrorCallback callback) { errorCallback = callback; }

    public void stateChanged(StateChangedCallback callback) { stateCallback = callback; }

    public ConnectionState getState() { return state; }

    public SignalRFuture<Void> start(final ClientTransport t) {
        final SignalRFuture<Void> started = new SignalRFuture<>();
        transport = t;
        setState(ConnectionState.Connecting);
        Thread negotiate = new Thread(() -> {
            try {
                JsonArray hubs = new JsonArray();
                for (HubProxy p : proxies.values()) {
                    JsonObject h = new JsonObject();
                    h.addProperty("name", p.name.toLowerCase());
                    hubs.add(h);
                }
                String data = URLEncoder.encode(hubs.toString(), "UTF-8");
                Request request = new Request.Builder().url(url + "signalr/negotiate?clientProtocol=1.5&connectionData=" + data).build();
                String token;
                try (Response r = new OkHttpClient().newCall(request).execute()) {
                    if (!r.isSuccessful()) throw new IOException("negotiate: HTTP " + r.code());
                    token = JsonParser.parseString(r.body().string()).getAsJsonObject().get("ConnectionToken").getAsString();
                }
                if (transport != t) return; // stopped or restarted meanwhile
                String query = "connectionToken=" + URLEncoder.encode(token, "UTF-8") + "&connectionData=" + data;
                t.start(url + "signalr/", query, new ClientTransport.Listener() {
                    @Override public void onOpen() {
                        if (transport != t) return;
                        // Connected is set as soon as the transport opens; under the SignalR 1.5
                        // protocol a client first sends GET signalr/start and waits for
                        // {"Response":"started"}, a request this code never makes.
                        setState(ConnectionState.Connected);
                        started.setResult(null);
                    }
                    @Override public void onMessage(String json) {
                        if (transport == t) received(json);
                    }
                    @Override public void onClosed(Throwable error) {
                        if (transport != t) return;
                        Throwable e = error != null ? error : new IOException("connection closed");
                        closed(e);
                        started.triggerError(e);
                    }
                });
            } catch (Exception e) {
                if (transport == t) closed(e);
                started.triggerError(e);
            }
        });
        negotiate.setDaemon(true);
        negotiate.start();
        return started;
    }

    /** Ends the connection; pending invocations fail. */
    public void stop() {
        ClientTransport t = transport;
        transport = null;
        if (t != null) t.abort();
        failPending(new IOException("connection stopped"));
        setState(ConnectionState.Disconnected);
    }

    public void disconnect() { stop(); }

    SignalRFuture<Void> invoke(String hub, String method, Object[] args) {
        SignalRFuture<Void> result = new SignalRFuture<>();
        ClientTransport t = transport;
        if (t == null || state != ConnectionState.Connected) {
            result.triggerError(new IllegalStateException("not connected"));
            return result;
        }
        String id = String.valueOf(ids.getAndIncrement());
        JsonObject message = new JsonObject();
        message.addProperty("H", hub);
        message.addProperty("M", method);
        message.add("A", new Gson().toJsonTree(args));
        message.addProperty("I", id);
        pending.put(id, result);
        t.send(message.toString());
        return result;
    }

    private void received(String json) {
        try {
            JsonObject message = JsonParser.parseString(json).getAsJsonObject();
            if (message.has("I")) {
                SignalRFuture<Void> result = pending.remove(message.get("I").getAsString());
                if (result != null && message.has("E")) result.triggerError(new Exception(message.get("E").getAsString()));
                else if (result != null) result.setResult(null);
            }
            if (message.has("M")) {
                for (JsonElement e : message.getAsJsonArray("M")) {
                    JsonObject call = e.getAsJsonObject();
                    HubProxy proxy = proxies.get(call.get("H").getAsString().toLowerCase());
                    if (proxy != null) proxy.dispatch(call.get("M").getAsString(), call.getAsJsonArray("A"));
                }
            }
        } catch (RuntimeException e) {
            if (errorCallback != null) errorCallback.onError(e);
        }
    }

    private void closed(Throwable error) {
        ClientTransport t = transport;
        transport = null;
        if (t != null) t.abort();
        failPending(error);
        if (errorCallback != null) errorCallback.onError(error);
        setState(ConnectionState.Disconnected);
    }

    private void failPending(Throwable error) {
        for (String id : pending.keySet()) {
            SignalRFuture<Void> result = pending.remove(id);
            if (result != null) result.triggerError(error);
        }
    }

    private synchronized void setState(ConnectionState newState) {
        ConnectionState old = state;
        if (old == newState) return;
        state = newState;
        if (stateCallback != null) stateCallback.stateChanged(old, newState);
    }
}
