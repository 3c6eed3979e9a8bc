/*
 * Stand-in for the com.sdk ad server (not the real service): a loopback HTTP server that answers
 * the SDK's ad request (GET <url>?pid=...) with one plain HTML banner ad built from the request,
 * in the answer shape AdResponse.parse and AdMapper.fromJson read. Placements it was not told to
 * serve get an empty answer. Impression and click tracking URLs point back at it and are counted.
 */
package com.sdk.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdServer {
    private final HttpServer server;
    private final Set<String> placements;
    private final AtomicInteger nextAdId = new AtomicInteger(1);
    public final AtomicInteger impressions = new AtomicInteger();
    public final AtomicInteger clicks = new AtomicInteger();

    public AdServer(String... placements) throws IOException {
        this(0, placements);
    }

    /** On [port] (0 picks a free one). */
    public AdServer(int port, String... placements) throws IOException {
        this.placements = new HashSet<>(Arrays.asList(placements));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/bidder/", this::ad);
        server.createContext("/imp", ex -> { impressions.incrementAndGet(); answer(ex, ""); });
        server.createContext("/click", ex -> { clicks.incrementAndGet(); answer(ex, "clicked"); });
        server.start();
    }

    /** The value for the SDK's "ad_server_url" setting. */
    public String url() {
        return base() + "/bidder/";
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void ad(HttpExchange ex) throws IOException {
        String pid = query(ex).get("pid");
        if (pid == null || !placements.contains(pid)) {
            answer(ex, "");
            return;
        }
        int adId = nextAdId.getAndIncrement();
        String click = base() + "/click?pid=" + pid + "&adid=" + adId;
        String html = "<html><body style=\"margin:0\"><a href=\"" + click + "\">Ad " + adId + " for " + pid
                + "</a></body></html>";
        String ad = "{\"title\":\"Ad " + adId + "\",\"desc\":\"Plain ad for " + pid + "\",\"pkg\":\"\","
                + "\"curl\":\"" + click + "\",\"style\":2,\"ad_status\":2,\"adid\":" + adId + ","
                + "\"width\":320,\"height\":50,\"pos\":\"" + pid + "\","
                + "\"imp_tack\":\"" + base() + "/imp?pid=" + pid + "\",\"clk_tack\":\"" + click + "\","
                + "\"ad\":\"" + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8)) + "\"}";
        answer(ex, "{\"code\":0,\"offset\":1,\"ads\":[" + ad + "]}");
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void answer(HttpExchange ex, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
