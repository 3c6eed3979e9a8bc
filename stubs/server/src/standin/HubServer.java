/*
 * Stand-in of the chat hub "onlineHub" (the real service can't be had), started with BackendServer on
 * its own loopback port (GetAPPConfig's hub_url). It speaks the message shapes of the app's hub client
 * (stubs/signalr): GET /signalr/negotiate gives a connection token; /signalr/connect opens a WebSocket
 * or, without an Upgrade header, a server-sent event stream (then /signalr/send carries the calls).
 * Hub methods: joinGroup(asset), exitGroup(group), clientSendHello(group) and
 * gotAppClientMessage(group, token, deviceId, text), which sends gotMessage(vip, userName, userId,
 * messageId, userImg, group, text) to the group's connections when the token is signed in. A new
 * connection is sent gotServerHelloRequest.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class HubServer {
    private final BackendServer backend;
    private final ServerSocket server;
    private final Map<String, Conn> conns = new ConcurrentHashMap<>(); // by connection token

    /** One client connection; send() writes one JSON message to it. */
    private abstract static class Conn {
        final Set<String> groups = ConcurrentHashMap.newKeySet();
        abstract void send(String json) throws IOException;
    }

    HubServer(BackendServer backend) throws IOException {
        this.backend = backend;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    Thread c = new Thread(() -> serve(s));
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) { /* closed */ }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    int port() { return server.getLocalPort(); }

    void stop() {
        try { server.close(); } catch (IOException e) { /* already closed */ }
    }

    private void serve(Socket s) {
        String token = null;
        try (Socket socket = s) {
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(), h.substring(i + 1).trim());
            }
            String path = request[1].split("\\?")[0];
            Map<String, String> query = form(request[1].contains("?") ? request[1].substring(request[1].indexOf('?') + 1) : "");
            token = query.get("connectionToken");
            // The answer holds only the token, an id and ProtocolVersion, and the connectionData
            // query is never read; an ASP.NET SignalR server also sends Url, KeepAliveTimeout,
            // DisconnectTimeout, TryWebSockets and TransportConnectTimeout.
            if (path.endsWith("/signalr/negotiate")) {
                JsonObject o = new JsonObject();
                o.addProperty("ConnectionToken", UUID.randomUUID().toString());
                o.addProperty("ConnectionId", UUID.randomUUID().toString());
                o.addProperty("ProtocolVersion", "1.5");
                respond(out, "200 OK", o.toString());
            } else if (path.endsWith("/signalr/connect") && "websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                byte[] sha = MessageDigest.getInstance("SHA-1").digest((headers.get("sec-websocket-key")
                        + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                        + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Conn c = new Conn() {
                    @Override synchronized void send(String json) throws IOException { frame(out, 0x81, json.getBytes(StandardCharsets.UTF_8)); }
                };
                opened(token, c);
                for (byte[] text; (text = readTextFrame(in, out)) != null; ) c.send(call(c, new String(text, StandardCharsets.UTF_8)));
            } else if (path.endsWith("/signalr/connect")) {
                out.write("HTTP/1.1 200 OK\r\nContent-Type: text/event-stream\r\nCache-Control: no-cache\r\n\r\ndata: initialized\n\n"
                        .getBytes(StandardCharsets.UTF_8));
                out.flush();
                Conn c = new Conn() {
                    @Override synchronized void send(String json) throws IOException {
                        out.write(("data: " + json + "\n\n").getBytes(StandardCharsets.UTF_8));
                        out.flush();
                    }
                };
                opened(token, c);
                while (in.read() != -1) { /* held open until the client goes */ }
            } else if (path.endsWith("/signalr/send")) {
                byte[] body = new byte[Integer.parseInt(headers.getOrDefault("content-length", "0"))];
                new DataInputStream(in).readFully(body);
                Conn c = conns.get(token);
                String message = form(new String(body, StandardCharsets.UTF_8)).get("data");
                respond(out, c == null ? "404 Not Found" : "200 OK", c == null ? "" : call(c, message));
                token = null; // this request is not the connection
            } else {
                // Requests to /signalr/start, /signalr/abort or /signalr/reconnect land here and
                // get 404, where a SignalR 1.5 server answers start with {"Response":"started"}.
                respond(out, "404 Not Found", "");
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (token != null) conns.remove(token);
        }
    }

    private void opened(String token, Conn c) throws IOException {
        conns.put(token, c);
        // No keep-alive message is ever sent after this, and events go out as bare {"M":[...]}
        // without the "C" message cursor, unlike a SignalR server, which sends {} at intervals and
        // marks its messages with C.
        c.send(event("gotServerHelloRequest", new JsonArray()));
    }

    /** Runs one hub method call of a connection; the answer is the call's result message. */
    private String call(Conn c, String json) throws IOException {
        JsonObject m = JsonParser.parseString(json).getAsJsonObject();
        JsonArray a = m.getAsJsonArray("A");
        JsonObject result = new JsonObject();
        result.add("I", m.get("I"));
        switch (m.get("M").getAsString().toLowerCase()) {
            case "joingroup": c.groups.add(a.get(0).getAsString()); break;
            case "exitgroup": if (!a.get(0).isJsonNull()) c.groups.remove(a.get(0).getAsString()); break;
            case "clientsendhello": break;
            case "gotappclientmessage": {
                String group = a.get(0).getAsString();
                JsonArray args = backend.chatMessage(group, a.get(1).getAsString(), a.get(3).getAsString());
                if (args == null) {
                    result.addProperty("E", "not signed in to the chat");
                    break;
                }
                String message = event("gotMessage", args);
                for (Conn other : conns.values()) {
                    if (other.groups.contains(group)) other.send(message);
                }
                break;
            }
            default: result.addProperty("E", "no such hub method");
        }
        return result.toString();
    }

    private static String event(String name, JsonArray args) {
        JsonObject call = new JsonObject();
        call.addProperty("H", "onlineHub");
        call.addProperty("M", name);
        call.add("A", args);
        JsonArray calls = new JsonArray();
        calls.add(call);
        JsonObject o = new JsonObject();
        o.add("M", calls);
        return o.toString();
    }

    /** The payload of the next text frame (client frames are masked); null once the client closes. */
    private static byte[] readTextFrame(InputStream in, OutputStream out) throws IOException {
        DataInputStream d = new DataInputStream(in);
        while (true) {
            int b0 = d.read();
            if (b0 < 0) return null;
            int b1 = d.readUnsignedByte();
            long len = b1 & 0x7F;
            if (len == 126) len = d.readUnsignedShort();
            else if (len == 127) len = d.readLong();
            byte[] mask = new byte[4];
            // A client frame without the mask bit is read with an all-zero mask and accepted,
            // whereas RFC 6455 has the server close the connection.
            if ((b1 & 0x80) != 0) d.readFully(mask);
            byte[] payload = new byte[(int) len];
            d.readFully(payload);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            // Only the opcode is read, and the FIN bit is ignored. Continuation frames (opcode 0)
            // and pongs are dropped, so a text message split over frames reaches call() as its
            // first fragment alone, unlike RFC 6455, which joins the fragments.
            int opcode = b0 & 0x0F;
            if (opcode == 8) {
                frame(out, 0x88, new byte[0]);
                return null;
            }
            if (opcode == 9) frame(out, 0x8A, payload);
            if (opcode == 1) return payload;
        }
    }

    private static void frame(OutputStream out, int first, byte[] payload) throws IOException {
        out.write(first);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xFF);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write((int) ((long) payload.length >> (8 * i)) & 0xFF);
        }
        out.write(payload);
        out.flush();
    }

    private static void respond(OutputStream out, String status, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + b.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(b);
        out.flush();
    }

    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> m = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) throw new EOFException();
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }
}
