/*
 * Stand-in of the app's backend (the real service can't be had): a small HTTP server on a loopback
 * port that answers the endpoints the repositories call, with the ApiResponse envelope, from its own
 * data file (stubs/server/data.json) and in-memory state (accounts, tokens, watch positions,
 * coupons, promos). It checks the 4GTV_AUTH header, hands its header key AES-encrypted in
 * GetAPPConfig and sends /AppAccount/ answers AES-encrypted with the header SECURITY: 0.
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
    private final Map<String, JsonObject> accounts = new HashMap<>(); // by fsUSER
    private final Map<String, Object[]> tokens = new HashMap<>(); // token -> {user, expiry ms}
    private final Map<String, String> passcodes = new HashMap<>(); // user -> last passcode sent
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
    }

    public BackendServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int port() { return http.getAddress().getPort(); }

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
    static Reply envelope(int status, boolean success, String msg, Object dataValue) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", success);
        o.addProperty("ErrMessage", msg);
        o.add("Data", dataValue instanceof JsonElement ? (JsonElement) dataValue : new Gson().toJsonTree(dataValue));
        return new Reply(status, o.toString());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Reply reply;
        boolean secure = false;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (!path.equals("/App/GetAPPConfig")
                    && !authValue(data.get("headerKey").getAsString()).equals(ex.getRequestHeaders().getFirst("4GTV_AUTH"))) {
                throw fail(401, "authorization failed");
            }
            JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            req.addProperty("_headerToken", ex.getRequestHeaders().getFirst("fsVALUE"));
            String[] seg = path.substring(1).split("/");
            for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i], "UTF-8");
            reply = route(seg, req);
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

    private Reply route(String[] s, JsonObject req) throws Exception {
        String name = s.length > 1 ? s[0] + "/" + s[1] : s[0];
        switch (name) {
            case "App/GetAPPConfig": {
                JsonObject c = data.getAsJsonObject("config").deepCopy();
                c.addProperty("header_key", encrypt(data.get("headerKey").getAsString()));
                return ok(c);
            }
            case "App/GetChannelLatestTime":
                return ok(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date()));
            case "AppAccount/Register": return register(req);
            case "AppAccount/SignIn": {
                JsonObject a = accounts.get(str(req, "fsUSER"));
                if (a == null || !a.get("fsPASSWORD").getAsString().equals(str(req, "fsPASSWORD"))) throw fail(400, "wrong account or password");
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
                if (!a.get("fsPASSWORD").getAsString().equals(str(req, "fsPASSWORD_OLD"))) throw fail(400, "wrong password");
                if (!str(req, "fsPASSWORD_NEW").equals(str(req, "fsPASSWORD_NEW1"))) throw fail(400, "passwords differ");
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
                if (!accounts.containsKey(str(req, "fsUSER"))) throw fail(400, "unknown account");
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
                if (!str(req, "fsPASSWORD").equals(str(req, "fsPASSWORD1"))) throw fail(400, "passwords differ");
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
                throw fail(400, "not linked");
            }
            case "AppAccount/AccountLink": {
                JsonObject a = account(req);
                if (!a.has("links")) a.add("links", new JsonObject());
                a.getAsJsonObject("links").addProperty(str(req, "fsLOGIN_TYPE"), str(req, "fsLINK_ID"));
                return ok("1");
            }
            case "AppAccount/QrCodeLogin": {
                account(req);
                return ok("1");
            }
            case "AppAccount/GetAccountPromoEligible":
                return ok(account(req).has("promoUsed") ? "0" : "1");
            case "AppAccount/AccountPromo": {
                JsonObject a = account(req);
                if (a.has("promoUsed")) throw fail(400, "promo already used");
                a.addProperty("promoUsed", true);
                a.getAsJsonArray("services").add(service("Trial", data.get("promoDays").getAsInt()));
                return ok("1");
            }
            case "App/GetServiceInfo": return ok(account(req).get("services"));
            case "App/GetPurchaseInfo": return ok(account(req).get("purchases"));
            case "App/GetClientVar": return ok(account(req).get("clientVars"));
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
                JsonObject coupon = data.getAsJsonObject("coupons").getAsJsonObject(str(req, "CouponCode"));
                if (coupon == null || coupon.has("usedBy")) throw fail(400, "invalid coupon");
                JsonObject a = account(req);
                coupon.addProperty("usedBy", a.get("fsUSER").getAsString());
                a.getAsJsonArray("services").add(service(coupon.get("PurchaseName").getAsString(), coupon.get("days").getAsInt()));
                return ok(coupon);
            }
            case "App/GetChannelUrl2": return playUrl(req, str(req, "fsASSET_ID"), true);
            case "App/GetVodUrl2": return playUrl(req, str(req, "fsVOD_NO"), false);
            case "App/AddFeedBack": case "Log/AddLog": case "Channel/AddChannelPageView": case "Vod/AddVodPageView":
                data.getAsJsonArray("log").add(req);
                return ok("1");
            case "Channel/GetAllChannel": return ok(data.get("channels"));
            case "Vod/GetVodIndex": {
                JsonArray out = new JsonArray();
                for (JsonElement v : data.getAsJsonArray("vods")) {
                    JsonObject o = v.getAsJsonObject();
                    if (o.get("VODType").getAsString().equals(s[2]) && (s[3].equals("ALL") || o.get("SubTypes").toString().contains("\"" + s[3] + "\""))) out.add(o);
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
            case "AppChat/SignIn": account(req); return ok("1");
            case "AppChat/GetChatRoomIsOpen": return ok(channel(s[2]).get("fnCHAT_ID").getAsInt() > 0 ? "1" : "0");
            case "proglist": {
                JsonArray out = new JsonArray();
                String asset = s[1].replace(".txt", "");
                for (JsonElement p : data.getAsJsonArray("programs")) {
                    if (asset.equals("ftv4gtv") || p.getAsJsonObject().get("4gtvid").getAsString().equals(asset)) out.add(p);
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

    private Reply register(JsonObject req) {
        String user = str(req, "fsUser");
        if (user.isEmpty() || accounts.containsKey(user)) throw fail(400, "account exists");
        if (!str(req, "fsPASSWORD").equals(str(req, "fsPASSWORD1"))) throw fail(400, "passwords differ");
        JsonObject a = new JsonObject();
        a.addProperty("fsUSER", user);
        a.add("fsPASSWORD", req.get("fsPASSWORD"));
        a.addProperty("fsACCOUNT_ID", "A" + (accounts.size() + 1));
        a.add("fnREGISTER_TYPE", req.get("fnREGISTER_TYPE"));
        a.addProperty("fsSEX", str(req, "fsSEX"));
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
        if (code == null || !code.equals(str(req, "fsPASSCODE"))) throw fail(400, "wrong passcode");
        passcodes.remove(str(req, "fsUSER"));
    }

    /** Play URLs: allowed when the title is free or a running service of the account covers it. */
    private Reply playUrl(JsonObject req, String id, boolean live) {
        JsonObject item = live ? channel(id) : vod(id);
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
        urls.add(data.get("mediaBase").getAsString() + id + "/index.m3u8");
        u.add("flstURLs", urls);
        u.add("fsHEAD_FRAME", item.has("fsHEAD_FRAME") ? item.get("fsHEAD_FRAME") : item.get("HeadFrame"));
        u.add("lstTIME_CODE", new JsonArray());
        u.add("flstBITRATE", data.getAsJsonArray(allowed ? "bitrates" : "freeBitrates"));
        u.addProperty("fnALLOWTIME", allowed ? 0 : data.get("freePreviewSeconds").getAsInt());
        return ok(u);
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
