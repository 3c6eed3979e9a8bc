/*
 * Stand-in of the app's backend (the real service can't be had): a small HTTP server on a loopback
 * port that answers the endpoints the repositories call, with the ApiResponse envelope, from its own
 * data file (stubs/server/data.json) and in-memory state (accounts, tokens, watch positions,
 * coupons, promos). It checks the 4GTV_AUTH header, hands its header key AES-encrypted in
 * GetAPPConfig and sends /AppAccount/ answers AES-encrypted with the header SECURITY: 0. It also
 * stands in for the site: the coupon captcha (ValidateCode.aspx) and placeholder pages (*.html, article/<id>).
 * Start: see README ("Stand-in backend").
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    private final JsonObject data;
    private final byte[] aesKey, aesIv;
    private final HttpServer http;
    private final HubServer hub;
    private final Map<String, JsonObject> accounts = new HashMap<>(); // by fsUSER
    private final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user, expiry ms}
    private final Map<String, String> passcodes = new HashMap<>(); // user -> last passcode sent
    private final Set<String> captchas = new HashSet<>(); // codes drawn by ValidateCode.aspx, not yet used
    private String lastCaptcha;
    private final Map<String, String> qrSessions = new HashMap<>(); // session shown as a QR code -> user who signed it in
    private final Random random = new Random();

    public BackendServer(File dataFile, File aesProperties, int port) throws IOException {
        try (Reader r = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(aesProperties)) { p.load(in); }
        aesKey = p.getProperty("AES_KEY").getBytes(StandardCharsets.UTF_8);
        aesIv = p.getProperty("AES_IV").getBytes(StandardCharsets.UTF_8);
        for (JsonElement a : data.getAsJsonArray("accounts")) {
            accounts.put(a.getAsJsonObject().get("fsUSER").getAsString(), a.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tokens").entrySet()) {
            JsonObject o = t.getValue().getAsJsonObject();
            tokens.put(t.getKey(), new Object[]{o.get("user").getAsString(), o.get("expires").getAsLong()});
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        hub = new HubServer(this);
    }

    public BackendServer start() { http.start(); return this; }
    public void stop() { http.stop(0); hub.stop(); }
    public int port() { return http.getAddress().getPort(); }
    /** What the user reads: the last passcode "sent" to [user], the last captcha image drawn. */
    public synchronized String passcode(String user) { return passcodes.get(user); }
    public synchronized String lastCaptcha() { return lastCaptcha; }
    /** The account a scanned QR login signed in on the device that showed session [sid]. */
    public synchronized String qrSession(String sid) { return qrSessions.get(sid); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18480;
        new BackendServer(new File("stubs/server/data.json"), new File("src/main/assets/cybenex.properties"), port).start();
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "/");
    }

    /** Base64(SHA-512(GMT yyyyMMdd + plain header key)): the 4GTV_AUTH value of today. */
    public static String authValue(String headerKey) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        byte[] d = MessageDigest.getInstance("SHA-512").digest((f.format(new Date()) + headerKey).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(d);
    }

    String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** Answer of one request: HTTP status, body, whether it goes encrypted. */
    static class Reply extends RuntimeException {
        final int status; final String body;
        Reply(int status, String body) { super(null, null, false, false); this.status = status; this.body = body; }
    }

    static Reply ok(Object dataValue) { return envelope(200, true, "", dataValue); }
    static Reply fail(int status, String message) { return envelope(status, false, message, null); }
    /** A request the service turns down: HTTP 200 with Success false and the reason (the app shows ErrMessage). */
    static Reply refuse(String message) { return envelope(200, false, message, null); }
    static Reply envelope(int status, boolean success, String msg, Object dataValue) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("ErrMessage", msg);
        o.add("Data", dataValue instanceof JsonElement ? (JsonElement) dataValue : new Gson().toJsonTree(dataValue));
        return new Reply(status, o.toString());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith("/media/")) { media(ex, path.split("/")[2]); return; }
        Reply reply;
        boolean secure = false;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (path.equals("/ValidateCode.aspx")) { captcha(ex); return; }
            if (path.endsWith(".html") || path.startsWith("/article/")) { page(ex, path); return; }
            if (path.equals("/app/Data/PushDevice.ashx")) { ex.sendResponseHeaders(200, 2); ex.getResponseBody().write("OK".getBytes()); ex.close(); return; }
            if (!path.equals("/App/GetAPPConfig") && !path.startsWith("/media/")
                    && !authValue(data.get("headerKey").getAsString()).equals(ex.getRequestHeaders().getFirst("4GTV_AUTH"))) {
                throw fail(401, "authorization failed");
            }
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            req.addProperty("_headerToken", ex.getRequestHeaders().getFirst("fsVALUE"));
            String[] seg = path.substring(1).split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], "UTF-8");
            synchronized (this) { reply = route(seg, req); }
            secure = seg[0].equals("AppAccount");
        } catch (Reply r) {
            reply = r;
        } catch (Exception e) {
            reply = fail(500, String.valueOf(e));
        }
        String out = reply.body;
        if (secure && reply.status == 200) {
            try { out = encrypt(out); } catch (Exception e) { throw new IOException(e); }
            ex.getResponseHeaders().set("SECURITY", "0");
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** The play URLs' media: an HLS playlist of one 10 s segment for a known channel or title (asset, or title_episode). */
    private void media(HttpExchange ex, String asset) throws IOException {
        boolean known = data.getAsJsonArray("vods").toString().contains("\"" + asset.split("_")[0] + "\"")
                || data.getAsJsonArray("channels").toString().contains("\"" + asset + "\"");
        byte[] bytes = ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.ts\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        ex.sendResponseHeaders(known ? 200 : 404, known ? bytes.length : -1);
        if (known) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Reply route(String[] s, JsonObject req) throws Exception {
        String name = s.length > 1 && !s[0].equals("proglist") ? s[0] + "/" + s[1] : s[0]; // proglist/{asset}.txt is one route
        switch (name) {
            case "App/GetAPPConfig": {
                // addresses data.json gives on the default port (the chat domain, a VOD tab's page) are this backend's, on whatever port it has
                JsonObject c = JsonParser.parseString(data.getAsJsonObject("config").toString()
                        .replace("http://127.0.0.1:18480/", "http://127.0.0.1:" + port() + "/")).getAsJsonObject();
                c.addProperty("header_key", encrypt(data.get("headerKey").getAsString()));
                c.addProperty("hub_url", "http://127.0.0.1:" + hub.port() + "/");
                return ok(c);
            }
            case "App/GetChannelLatestTime":
                return ok(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
            case "AppAccount/Register": return register(req);
            case "AppAccount/SignIn": {
                JsonObject a = accounts.get(str(req, "fsUSER"));
                if (a == null || !a.get("fsPASSWORD").getAsString().equals(str(req, "fsPASSWORD"))) throw refuse("wrong account or password");
                String token = UUID.randomUUID().toString();
                tokens.put(token, new Object[]{str(req, "fsUSER"), System.currentTimeMillis() + 86400000L});
                return ok(token);
            }
            case "AppAccount/AccountIsLogin": account(req); return ok("1");
            case "AppAccount/GetAccountInfo": return ok(info(account(req)));
            case "AppAccount/SetAccountInfo": {
                JsonObject a = account(req);
                for (String k : new String[]{"fsREALNAME", "fsSEX", "fsPHONE", "fsADDRESS", "fsEMAIL", "fnBIRTHYEAR"}) {
                    if (req.has(k)) a.add(k, req.get(k));
                }
                return ok("1");
            }
            case "AppAccount/EditPassword": {
                JsonObject a = account(req);
                if (!a.get("fsPASSWORD").getAsString().equals(str(req, "fsPASSWORD_OLD"))) throw refuse("wrong password");
                if (!str(req, "fsPASSWORD_NEW").equals(str(req, "fsPASSWORD_NEW1"))) throw refuse("passwords differ");
                a.addProperty("fsPASSWORD", str(req, "fsPASSWORD_NEW"));
                return ok("1");
            }
            case "AppAccount/GetAccountStatus": {
                JsonObject a = accounts.get(str(req, "fsUSER"));
                JsonObject st = new JsonObject();
                st.addProperty("Registered", a != null);
                st.addProperty("Validated", a != null && a.get("fcVALIDATE").getAsBoolean());
                st.addProperty("Register_type", a == null ? 0 : a.get("fnREGISTER_TYPE").getAsInt());
                return ok(st);
            }
            case "AppAccount/GetPasscode": {
                if (!accounts.containsKey(str(req, "fsUSER"))) throw refuse("unknown account");
                String code = String.format("%06d", random.nextInt(1000000));
                passcodes.put(str(req, "fsUSER"), code);
                System.out.println("passcode for " + str(req, "fsUSER") + ": " + code); // the stand-in's "SMS/mail"
                return ok("1");
            }
            case "AppAccount/ConfirmPasscode": {
                checkPasscode(req);
                accounts.get(str(req, "fsUSER")).addProperty("fcVALIDATE", true);
                return ok("1");
            }
            case "AppAccount/ResetPassword": {
                checkPasscode(req);
                if (!str(req, "fsPASSWORD").equals(str(req, "fsPASSWORD1"))) throw refuse("passwords differ");
                accounts.get(str(req, "fsUSER")).addProperty("fsPASSWORD", str(req, "fsPASSWORD"));
                return ok("1");
            }
            case "AppAccount/GetAccountIsLink": {
                for (JsonObject a : accounts.values()) {
                    if (a.has("links") && a.getAsJsonObject("links").has(str(req, "fsLOGIN_TYPE"))
                            && a.getAsJsonObject("links").get(str(req, "fsLOGIN_TYPE")).getAsString().equals(str(req, "fsLINK_ID"))) {
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, new Object[]{a.get("fsUSER").getAsString(), System.currentTimeMillis() + 86400000L});
                        return ok(token);
                    }
                }
                throw refuse("not linked");
            }
            case "AppAccount/AccountLink": {
                JsonObject a = account(req);
                if (!a.has("links")) a.add("links", new JsonObject());
                a.getAsJsonObject("links").addProperty(str(req, "fsLOGIN_TYPE"), str(req, "fsLINK_ID"));
                return ok("1");
            }
            case "AppAccount/QrCodeLogin": {
                if (str(req, "SessionID").isEmpty()) throw refuse("no session");
                qrSessions.put(str(req, "SessionID"), account(req).get("fsUSER").getAsString());
                return ok("1");
            }
            case "AppAccount/GetAccountPromoEligible":
                return ok(account(req).has("promoUsed") ? "0" : "1");
            case "AppAccount/AccountPromo": {
                JsonObject a = account(req);
                if (a.has("promoUsed")) throw refuse("promo already used");
                a.addProperty("promoUsed", true);
                a.getAsJsonArray("services").add(service("Trial", data.get("promoDays").getAsInt()));
                return ok("1");
            }
            case "App/GetServiceInfo": return ok(account(req).get("services"));
            case "App/GetPurchaseInfo": return ok(account(req).get("purchases"));
            case "App/GetClientVar": {
                // the positions of one title when the request names it (the player's resume), else all (watch history)
                JsonArray out = new JsonArray();
                for (JsonElement v : account(req).getAsJsonArray("clientVars")) {
                    if (!req.has("fsVOD_NO") || v.getAsJsonObject().get("fsVOD_NO").getAsString().equals(str(req, "fsVOD_NO"))) out.add(v);
                }
                return ok(out);
            }
            case "App/SetClientVar": {
                JsonArray vars = account(req).getAsJsonArray("clientVars");
                for (int i = vars.size() - 1; i >= 0; i--) {
                    if (vars.get(i).getAsJsonObject().get("fsVOD_NO").getAsString().equals(str(req, "fsVOD_NO"))) vars.remove(i);
                }
                JsonObject v = req.deepCopy();
                v.remove("clsAPP_IDENTITY_VALIDATE_ARUS");
                v.remove("_headerToken");
                vars.add(v);
                return ok("1");
            }
            case "App/UseCouponCode": {
                if (!captchas.remove(str(req, "ValidateCode"))) throw refuse("wrong validate code");
                JsonObject coupon = data.getAsJsonObject("coupons").getAsJsonObject(str(req, "CouponCode"));
                if (coupon == null || coupon.has("usedBy")) throw refuse("invalid coupon");
                JsonObject a = account(req);
                coupon.addProperty("usedBy", a.get("fsUSER").getAsString());
                a.getAsJsonArray("services").add(service(coupon.get("PurchaseName").getAsString(), coupon.get("days").getAsInt()));
                return ok(coupon);
            }
            case "App/GetChannelUrl2": return playUrl(req, str(req, "fsASSET_ID"), true);
            case "App/GetVodUrl2": return playUrl(req, str(req, req.has("fsASSET_ID") ? "fsASSET_ID" : "fsVOD_NO"), false);
            case "App/AddFeedBack": case "Log/AddLog": case "Channel/AddChannelPageView": case "Vod/AddVodPageView":
                data.getAsJsonArray("log").add(req);
                return ok("1");
            case "Channel/GetAllChannel": return ok(data.get("channels"));
            case "Vod/GetVodIndex": {
                JsonArray out = new JsonArray();
                for (JsonElement v : data.getAsJsonArray("vods")) {
                    JsonObject o = v.getAsJsonObject();
                    if (o.get("Category").getAsString().equals(s[2]) && (s[3].equals("00") || o.get("SubTypes").toString().contains("\"" + s[3] + "\""))) out.add(o);
                }
                return ok(page(out, Integer.parseInt(s[4]), Integer.parseInt(s[5])));
            }
            case "Vod/GetVodRelated": {
                JsonArray out = new JsonArray();
                JsonObject self = vod(s[2]);
                for (JsonElement v : data.getAsJsonArray("vods")) {
                    if (v != self && v.getAsJsonObject().get("VODType").equals(self.get("VODType"))) out.add(v);
                }
                return ok(out);
            }
            case "News/GetNewsInfoList": {
                JsonArray all = lookup(data.getAsJsonObject("get").getAsJsonObject("News/GetNewsInfoList"), s[3]).getAsJsonArray();
                JsonObject list = new JsonObject();
                list.addProperty("Total", all.size());
                list.add("NewsInfoList", page(all, Integer.parseInt(s[4]), Integer.parseInt(s[5])));
                return ok(list);
            }
            case "AppChat/SignIn": { // the name and picture shown with the account's chat messages
                JsonObject a = account(req);
                a.addProperty("chatName", str(req, "fsNAME"));
                a.addProperty("chatImage", str(req, "fsIMAGE"));
                return ok("1");
            }
            case "AppChat/GetChatRoomIsOpen": return ok(channel(s[2]).get("fnCHAT_ID").getAsInt() > 0 ? "Y" : "N");
            case "AppChat/GetPrevMessage": return ok(page(chat(s[2]), Integer.parseInt(s[3]), Integer.parseInt(s[4])));
            case "media": // the play URLs' stream: a one-segment HLS playlist
                return new Reply(200, "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nsegment0.ts\n");
            case "proglist": {
                JsonArray out = new JsonArray();
                String asset = s[1].replace(".txt", "");
                for (JsonElement p : data.getAsJsonArray("programs")) {
                    // programmes dated TODAY run on the day they are asked for
                    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                    if (asset.equals("ftv4gtv") || p.getAsJsonObject().get("4gtvid").getAsString().equals(asset)) out.add(JsonParser.parseString(p.toString().replace("TODAY", today)));
                }
                return new Reply(200, out.toString());
            }
            case "Search/GetSearchMasterResult": case "Search/GetSearchDetailResult":
                if (s[1].equals("GetSearchMasterResult")) return ok(page(search(s[2], null), Integer.parseInt(s[3]), Integer.parseInt(s[4])));
                return ok(page(search(s[2], s[3]), Integer.parseInt(s[4]), Integer.parseInt(s[5])));
            case "Search/GetSearchChannelResult": {
                JsonArray out = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("channels")) {
                    JsonObject o = c.getAsJsonObject();
                    if (o.get("fsNAME").getAsString().toLowerCase().contains(s[2].toLowerCase())) {
                        JsonObject d = new JsonObject();
                        d.add("fsTITLE", o.get("fsNAME"));
                        d.add("fsVOD_NO", o.get("fs4GTV_ID"));
                        d.add("fsIMAGE", o.get("fsLOGO_MOBILE"));
                        d.addProperty("fsVOD_TYPE", "99");
                        out.add(d);
                    }
                }
                return ok(page(out, Integer.parseInt(s[3]), Integer.parseInt(s[4])));
            }
            case "Search/GetSearchMasterCount": case "Search/GetSearchDetailCount": {
                JsonObject c = new JsonObject();
                c.addProperty("fsTYPE", s[1].equals("GetSearchDetailCount") ? s[3] : "ALL");
                c.addProperty("fnTOTAL_COUNT", search(s[2], s[1].equals("GetSearchDetailCount") ? s[3] : null).size());
                return ok(c);
            }
            default: {
                // catalogue reads: data.get[<A/B>] descended by the remaining path segments
                JsonElement node = data.getAsJsonObject("get").get(name);
                if (node == null) throw fail(404, "no such endpoint: " + name);
                for (int i = 2; i < s.length && node.isJsonObject(); i++) node = lookup(node.getAsJsonObject(), s[i]);
                return ok(node);
            }
        }
    }

    /** The site's captcha: a PNG of a new 4-digit code; UseCouponCode takes each issued code once. */
    private void captcha(HttpExchange ex) throws IOException {
        String code = String.format("%04d", random.nextInt(10000));
        synchronized (this) { captchas.add(code); lastCaptcha = code; }
        System.out.println("captcha drawn: " + code); // what the image shows
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        ex.getResponseBody().write(png.toByteArray());
        ex.close();
    }

    /** The site's pages the app opens (law term, privacy, about, plan intro, purchase, article/<id>, a VOD tab's page): plain placeholders. */
    private void page(HttpExchange ex, String path) throws IOException {
        byte[] bytes = ("<html><body><h1>" + path.replaceAll("[<>&]", "") + "</h1><p>Placeholder page of the stand-in site.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Reply register(JsonObject req) {
        String user = str(req, "fsUser");
        if (user.isEmpty() || accounts.containsKey(user)) throw refuse("account exists");
        if (!str(req, "fsPASSWORD").equals(str(req, "fsPASSWORD1"))) throw refuse("passwords differ");
        JsonObject a = new JsonObject();
        a.addProperty("fsUSER", user);
        a.add("fsPASSWORD", req.get("fsPASSWORD"));
        a.addProperty("fsACCOUNT_ID", "A" + (accounts.size() + 1));
        a.add("fnREGISTER_TYPE", req.get("fnREGISTER_TYPE"));
        a.addProperty("fsSEX", str(req, "fsSEX"));
        for (String k : new String[]{"fsREALNAME", "fsPHONE", "fsADDRESS", "fsPICTURE"}) a.addProperty(k, "");
        a.addProperty("fsEMAIL", user);
        a.addProperty("fnBIRTHYEAR", req.has("fnBIRTH_YEAR") ? req.get("fnBIRTH_YEAR").getAsInt() : 0);
        a.addProperty("fcVALIDATE", false);
        for (String k : new String[]{"services", "purchases", "clientVars"}) a.add(k, new JsonArray());
        if (req.has("fsLINK_ID") && !str(req, "fsLINK_ID").isEmpty()) {
            a.add("links", new JsonObject());
            a.getAsJsonObject("links").addProperty(str(req, "fsLOGIN_TYPE"), str(req, "fsLINK_ID"));
        }
        accounts.put(user, a);
        return ok("1");
    }

    /** The account of the request's token (clsAPP_IDENTITY_VALIDATE_ARUS.fsVALUE or fsVALUE). */
    private JsonObject account(JsonObject req) {
        Object[] t = tokens.get(token(req));
        if (t == null) throw fail(401, "not logged in");
        if ((Long) t[1] < System.currentTimeMillis()) throw fail(401, "token expired");
        return accounts.get((String) t[0]);
    }

    /** clsAPP_IDENTITY_VALIDATE_ARUS.fsVALUE, else fsVALUE of the body, else the fsVALUE header. */
    private static String token(JsonObject req) {
        JsonObject id = req.has("clsAPP_IDENTITY_VALIDATE_ARUS") ? req.getAsJsonObject("clsAPP_IDENTITY_VALIDATE_ARUS") : req;
        return id.has("fsVALUE") ? str(id, "fsVALUE") : str(req, "_headerToken");
    }

    private JsonObject info(JsonObject a) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (e.getKey().startsWith("f")) o.add(e.getKey(), e.getValue());
        }
        o.remove("fsPASSWORD");
        o.add("fsUSER_ID", a.get("fsUSER"));
        o.addProperty("fnLEFT_PROMO_DAYS", a.has("promoUsed") ? 0 : data.get("promoDays").getAsInt());
        JsonArray types = new JsonArray();
        if (a.has("links")) for (String k : a.getAsJsonObject("links").keySet()) types.add(k);
        o.add("lstLOGIN_TYPE", types);
        return o;
    }

    private void checkPasscode(JsonObject req) {
        String code = passcodes.get(str(req, "fsUSER"));
        if (code == null || !code.equals(str(req, "fsPASSCODE"))) throw refuse("wrong passcode");
        passcodes.remove(str(req, "fsUSER"));
    }

    /** Play URLs: allowed when the title is free or a running service of the account covers it. */
    private Reply playUrl(JsonObject req, String id, boolean live) {
        JsonObject item = live ? channel(id) : vod(id.split("_")[0]); // an episode asset is <title>_<episode>
        boolean allowed = item.has("fcFREE") && item.get("fcFREE").getAsBoolean();
        Object[] t = tokens.get(token(req));
        if (!allowed && t != null && (Long) t[1] >= System.currentTimeMillis()) {
            for (JsonElement svc : accounts.get((String) t[0]).getAsJsonArray("services")) {
                JsonObject o = svc.getAsJsonObject();
                String ch = o.getAsJsonArray("channels").toString();
                if (o.get("fdEND_DATE").getAsString().compareTo(day(0)) >= 0 && (ch.contains("\"*\"") || ch.contains("\"" + id + "\""))) allowed = true;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("fsCHANNEL_NAME", live ? item.get("fsNAME").getAsString() : item.get("Title").getAsString());
        u.addProperty("fbPLAY_AD", !allowed);
        JsonArray urls = new JsonArray();
        urls.add("http://127.0.0.1:" + port() + "/media/" + id + "/index.m3u8");
        u.add("flstURLs", urls);
        u.add("fsHEAD_FRAME", item.has("fsHEAD_FRAME") ? item.get("fsHEAD_FRAME") : item.get("HeadFrame"));
        u.add("lstTIME_CODE", new JsonArray());
        u.add("flstBITRATE", data.getAsJsonArray(allowed ? "bitrates" : "freeBitrates"));
        u.addProperty("fnALLOWTIME", allowed ? -1 : data.get("freePreviewSeconds").getAsInt()); // -1: no preview limit
        return envelope(200, true, null, u); // no ErrMessage: the players read any message as an error code
    }

    /** A chat group's messages, newest first. */
    private JsonArray chat(String group) {
        JsonObject chat = data.getAsJsonObject("chat");
        if (!chat.has(group)) chat.add(group, new JsonArray());
        return chat.getAsJsonArray(group);
    }

    /**
     * A chat message of the token's account to a group (HubServer): kept first in the group's
     * messages; gives the hub's gotMessage arguments, or null when the token is not signed in.
     */
    synchronized JsonArray chatMessage(String group, String token, String text) {
        Object[] t = tokens.get(token);
        if (t == null || (Long) t[1] < System.currentTimeMillis()) return null;
        JsonObject a = accounts.get((String) t[0]);
        String name = a.has("chatName") ? a.get("chatName").getAsString() : a.get("fsUSER").getAsString();
        String image = a.has("chatImage") ? a.get("chatImage").getAsString() : "";
        JsonArray group0 = chat(group);
        JsonObject item = new JsonObject();
        item.addProperty("fnID", group0.size() + 1);
        item.add("fsUSER", a.get("fsUSER"));
        item.addProperty("fsNAME", name);
        item.addProperty("fsMESSAGE", text);
        item.addProperty("fdDATE", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
        item.addProperty("fsIMAGE", image);
        item.addProperty("fnUSER_TYPE", 1);
        JsonArray all = new JsonArray();
        all.add(item);
        all.addAll(group0);
        data.getAsJsonObject("chat").add(group, all);
        JsonArray args = new JsonArray();
        args.add(1);
        args.add(name);
        args.add(a.get("fsUSER"));
        args.add(UUID.randomUUID().toString());
        args.add(image);
        args.add(group);
        args.add(text);
        return args;
    }

    /** A running service of all channels and titles for the given days. */
    private static JsonObject service(String name, int days) {
        JsonObject svc = new JsonObject();
        svc.addProperty("fsPURCHASE_ID", name.toUpperCase());
        svc.addProperty("fsPURCHASE_NAME", name);
        svc.addProperty("fdSTART_DATE", day(0));
        svc.addProperty("fdEND_DATE", day(days));
        svc.addProperty("fsMACHINE_ID", "");
        svc.add("channels", new JsonArray());
        svc.getAsJsonArray("channels").add("*");
        return svc;
    }

    private JsonObject channel(String asset) {
        for (JsonElement c : data.getAsJsonArray("channels")) {
            if (c.getAsJsonObject().get("fs4GTV_ID").getAsString().equals(asset)) return c.getAsJsonObject();
        }
        throw fail(404, "no such channel");
    }

    private JsonObject vod(String id) {
        for (JsonElement v : data.getAsJsonArray("vods")) {
            if (v.getAsJsonObject().get("VODID").getAsString().equals(id)) return v.getAsJsonObject();
        }
        throw fail(404, "no such title");
    }

    /** Titles of the catalogue whose title or actors hold the keyword, as search rows; type "ALL" or "00" is every type. */
    private JsonArray search(String keyword, String type) {
        JsonArray out = new JsonArray();
        for (JsonElement v : data.getAsJsonArray("vods")) {
            JsonObject o = v.getAsJsonObject();
            String text = (o.get("Title").getAsString() + " " + o.get("Actor").getAsString()).toLowerCase();
            if (text.contains(keyword.toLowerCase()) && (type == null || type.equals("ALL") || type.equals("00") || type.equals(o.get("VODType").getAsString()))) {
                JsonObject d = new JsonObject();
                d.add("fsTITLE", o.get("Title"));
                d.add("fsTITLE_M", o.get("Title"));
                d.add("fsVOD_NO", o.get("VODID"));
                d.add("fsVOD_TYPE", o.get("VODType"));
                d.add("fsIMAGE", o.get("HeadFrame"));
                d.addProperty("fnEPISODE", o.get("LastEpisode").getAsInt());
                // master rows (no type asked) carry the title's episode count, detail rows its latest episode
                d.addProperty(type == null ? "fnTOTAL_EPISODE" : "fnSEQ", o.get("LastEpisode").getAsInt());
                d.addProperty("fbHAS_VIDEO", true);
                out.add(d);
            }
        }
        return out;
    }

    /** The page of [size] items from [index], the 1-based offset the app sends (1, 21, 41, ...). */
    private static JsonArray page(JsonArray all, int index, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(index - 1, 0);
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonElement lookup(JsonObject node, String key) {
        if (!node.has(key)) throw fail(404, "not found: " + key);
        return node.get(key);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static String day(int plusDays) {
        return new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }
}
