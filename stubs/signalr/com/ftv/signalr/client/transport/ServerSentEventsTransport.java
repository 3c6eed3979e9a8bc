// Stand-in (com.ftv.signalr is not served): hub messages from the server as server-sent events
// (GET <hub>/signalr/connect?transport=serverSentEvents&<query>, "data: <json>" lines after
// "data: initialized"), to the server as POSTs of the form field data to <hub>/signalr/send, whose
// answer is the invocation's result message.
package com.ftv.signalr.client.transport;

import com.ftv.signalr.client.LogLevel;
import com.ftv.signalr.client.Logger;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

public class ServerSentEventsTransport implements ClientTransport {
    private final Logger logger;
    private final OkHttpClient http = new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build();
    private String sendUrl;
    private Listener listener;
    private volatile Call stream;
    private volatile boolean aborted;

    public ServerSentEventsTransport(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void start(String baseUrl, String query, final Listener listener) {
        this.listener = listener;
        sendUrl = baseUrl + "send?transport=serverSentEvents&" + query;
        String url = baseUrl + "connect?transport=serverSentEvents&" + query;
        logger.log("serverSentEvents connect " + url, LogLevel.Information);
        stream = http.newCall(new Request.Builder().url(url).build());
        Thread reader = new Thread(() -> {
            try (Response response = stream.execute()) {
                BufferedSource source = response.body().source();
                for (String line; (line = source.readUtf8Line()) != null; ) {
                    // Only lines starting with "data: " count, and each one is delivered as its
                    // own message. The server-sent events standard also accepts "data:" without
                    // the space and joins consecutive data lines of one event with newlines.
                    if (!line.startsWith("data: ")) continue;
                    String data = line.substring(6);
                    if (data.equals("initialized")) listener.onOpen();
                    else listener.onMessage(data);
                }
                listener.onClosed(null);
            } catch (IOException e) {
                listener.onClosed(aborted ? null : e);
            }
        });
        reader.setDaemon(true);
        reader.start();
    }

    @Override
    public void send(String json) {
        logger.log("serverSentEvents send " + json, LogLevel.Verbose);
        Request request = new Request.Builder().url(sendUrl).post(new FormBody.Builder().add("data", json).build()).build();
        http.newCall(request).enqueue(new Callback() {
            @Override public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!body.isEmpty()) listener.onMessage(body);
            }
            @Override public void onFailure(Call call, IOException e) { listener.onClosed(e); }
        });
    }

    @Override
    public void abort() {
        aborted = true;
        if (stream != null) stream.cancel();
    }
}
