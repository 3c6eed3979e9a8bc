/*
 * Every reply is built from the request's query alone, except the ADLog.ashx calls, which append
 * their raw query to a synchronized list that logs() hands out as a copy. The tags that adList
 * returns point back at this server's /vast.xml, so a client that follows them stays on the
 * loopback port.
 */
package stub.videoad;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the video ad service that tv.cybenex.player.AdManager asks (the real one is not
 * reachable here). Plain JDK HTTP server on a loopback port:
 * - GET /api/Data/GetAD.ashx?Platform&Project&ContentType&Content&DisplayType answers the
 *   {"preroll":[...],"midroll":[...]} lists of ad tags, built from the request: one preroll and
 *   one midroll tag per request, "ima" schema, tag_id "Content-roll-seq", the tag URL a VAST
 *   address on this server that keeps AdUrlBuilder's [DEVICEID]/[timestamp]/[vtitle] template
 *   fields. DisplayType preroll or midroll answers only that list.
 * - GET /vast.xml?roll&seq&content answers a VAST 3.0 document with one linear ad of 5 s; content
 *   "noad" gets a VAST without ads (no fill).
 * - GET /api/Data/ADLog.ashx?... records the query (see logs()) and answers OK.
 */
public class VideoAdServer {
    private final HttpServer server;
    private final List<String> logs = Collections.synchronizedList(new ArrayList<String>());

    public VideoAdServer() throws IOException {
        this(0);
    }

    /** On [port] (0 picks a free one). */
    public VideoAdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/Data/GetAD.ashx", ex -> send(ex, "application/json", adList(query(ex))));
        server.createContext("/api/Data/ADLog.ashx", ex -> {
            logs.add(ex.getRequestURI().getRawQuery());
            send(ex, "text/plain", "OK");
        });
        server.createContext("/vast.xml", ex -> send(ex, "application/xml", vast(query(ex))));
        server.start();
    }

    /** http://127.0.0.1:port, the host AdManager.adServer is set to. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Queries of the ADLog.ashx calls, in order. */
    public List<String> logs() {
        return new ArrayList<>(logs);
    }

    public void stop() {
        server.stop(0);
    }

    private String adList(Map<String, String> q) {
        String display = q.getOrDefault("DisplayType", "all");
        StringBuilder sb = new StringBuilder("{");
        for (String roll : new String[]{"preroll", "midroll"}) {
            if (!display.equals("all") && !display.equals(roll)) continue;
            if (sb.length() > 1) sb.append(',');
            sb.append('"').append(roll).append("\":[").append(tag(q, roll, 1)).append(']');
        }
        return sb.append('}').toString();
    }

    private String tag(Map<String, String> q, String roll, int seq) {
        String content = q.getOrDefault("Content", "");
        String vast = url() + "/vast.xml?roll=" + roll + "&seq=" + seq + "&content=" + content
                + "&platform=" + q.getOrDefault("Platform", "") + "&type=" + q.getOrDefault("ContentType", "")
                + "&did=[DEVICEID]&ts=[timestamp]&title=[vtitle]";
        return "{\"media_type\":\"video\",\"schema\":\"ima\",\"project\":\"" + q.getOrDefault("Project", "")
                + "\",\"vendor\":\"stand-in\",\"tag_id\":\"" + content + "-" + roll + "-" + seq
                + "\",\"remark\":\"\",\"reuse\":" + roll.equals("preroll")
                + ",\"data\":{\"tag\":\"" + vast + "\"}}";
    }

    private String vast(Map<String, String> q) {
        if ("noad".equals(q.get("content"))) return "<VAST version=\"3.0\"/>";
        String id = q.get("roll") + "-" + q.get("seq");
        return "<VAST version=\"3.0\"><Ad id=\"" + id + "\"><InLine><AdSystem>stand-in</AdSystem>"
                + "<AdTitle>" + id + "</AdTitle><Creatives><Creative><Linear><Duration>00:00:05</Duration>"
                + "<MediaFiles><MediaFile delivery=\"progressive\" type=\"video/mp4\" width=\"640\" height=\"360\">"
                + url() + "/" + id + ".mp4</MediaFile></MediaFiles></Linear></Creative></Creatives>"
                + "</InLine></Ad></VAST>";
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static void send(HttpExchange ex, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
