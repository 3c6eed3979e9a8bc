/*
 * Stand-in for the ad server of the bundled valriria ad SDK (com.valriria), for tests and local
 * runs: plain Java on com.sun.net.httpserver, listening on loopback only. GET /ad answers one plain
 * ad built from the request (its unit and id, addresses on this server for the image, landing
 * page, tracking page and the impression and click reports); a unit it was told has no fill gets
 * 404. Every other path (the image, pages, reports, pixels) answers 200.
 * Run alone: java stubs/valriria-server/src/stubs/valriria/ValririaAdServer.java [port] [no-fill unit...]
 */
package stubs.valriria;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public class ValririaAdServer {

  private final HttpServer server;
  private final Set<String> noFillUnits;

  /** Port 0 picks a free one. */
  public ValririaAdServer(int port, String... noFillUnits) throws IOException {
    this.noFillUnits = new HashSet<>(Arrays.asList(noFillUnits));
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The address the SDK's ad requests go to (AdRequestManager.setServerUrl). */
  public String url() {
    return "http://127.0.0.1:" + port() + "/ad";
  }

  public void stop() {
    server.stop(0);
  }

  private void handle(HttpExchange ex) throws IOException {
    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
    String path = ex.getRequestURI().getPath();
    String unit = q.getOrDefault("unit", "");
    if (path.equals("/ad")) {
      if (unit.isEmpty() || noFillUnits.contains(unit)) {
        send(ex, 404, "application/json", "{\"error\":\"no fill\",\"unit\":\"" + esc(unit) + "\"}");
        return;
      }
      String base = "http://" + ex.getRequestHeaders().getFirst("Host");
      String u = "?unit=" + URLEncoder.encode(unit, "UTF-8");
      send(ex, 200, "application/json", "{"
        + "\"unit\":\"" + esc(unit) + "\",\"id\":\"" + esc(q.getOrDefault("id", "")) + "\","
        + "\"type\":\"" + esc(q.getOrDefault("type", "")) + "\",\"title\":\"Ad for " + esc(unit) + "\","
        + "\"image\":\"" + base + "/image" + u + "\",\"landing\":\"" + base + "/landing" + u + "\","
        + "\"tracking\":\"" + base + "/tracking" + u + "\",\"impression\":\"" + base + "/impression" + u
        + "&uuid=" + URLEncoder.encode(q.getOrDefault("uuid", ""), "UTF-8") + "\","
        + "\"click\":\"" + base + "/click" + u + "\"}");
    } else if (path.equals("/image")) {
      BufferedImage img = new BufferedImage(320, 50, BufferedImage.TYPE_INT_RGB);
      int rgb = new Color(unit.hashCode() & 0xffffff).getRGB();
      for (int x = 0; x < 320; x++) for (int y = 0; y < 50; y++) img.setRGB(x, y, rgb);
      ByteArrayOutputStream png = new ByteArrayOutputStream();
      ImageIO.write(img, "png", png);
      send(ex, 200, "image/png", png.toByteArray());
    } else if (path.equals("/landing") || path.equals("/tracking")) {
      send(ex, 200, "text/html", "<html><body>Ad for " + esc(unit) + "</body></html>");
    } else {
      send(ex, 200, "text/plain", "");
    }
  }

  private static Map<String, String> query(String raw) throws IOException {
    Map<String, String> q = new HashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
    }
    return q;
  }

  private static String esc(String s) {
    return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003c");
  }

  private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
    send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
    ValririaAdServer s = new ValririaAdServer(port, Arrays.copyOfRange(args, Math.min(1, args.length), args.length));
    System.out.println("valriria stand-in ad server on " + s.url());
  }
}
