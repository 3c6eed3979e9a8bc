// Stand-in (com.ftv.signalr is not served): hub messages over one WebSocket (OkHttp's), opened at
// <hub>/signalr/connect?transport=webSockets&<query>; each text frame is one JSON message.
package com.ftv.signalr.client.transport;

import com.ftv.signalr.client.LogLevel;
import com.ftv.signalr.client.Logger;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebsocketTransport implements ClientTransport {
    private final Logger logger;
    private WebSocket socket;

    public WebsocketTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void start(String baseUrl, String query, final Listener listener) {
        String url = baseUrl + "connect?transport=webSockets&" + query;
        logger.log("webSockets connect " + url, LogLevel.Information);
        OkHttpClient http = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
        socket = http.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) { listener.onOpen(); }
            @Override public void onMessage(WebSocket ws, String text) {
                logger.log("webSockets received " + text, LogLevel.Verbose);
                listener.onMessage(text);
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { listener.onClosed(null); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
                logger.log("webSockets failure " + t, LogLevel.Critical);
                listener.onClosed(t);
            }
        });
    }

    @Override
    public void send(String json) {
        logger.log("webSockets send " + json, LogLevel.Verbose);
        socket.send(json);
    }

    @Override
    public void abort() {
        if (socket != null) socket.cancel();
    }
}
