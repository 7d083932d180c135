// Stand-in for the app's server (not part of the app): an in-process HTTP server that answers every
// /app-api/... request with the app's envelope {code, msg, data} (code 0 = ok, 401 = token invalid),
// keeps its state in memory seeded from seed.json beside this class and serves its own files under /files/.
package com.obleto.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ObleToServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    public static final class ApiError extends RuntimeException {
        public final int code;
        public ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Tok {
        final long uid; final String access, refresh; long accessExp, refreshExp;
        Tok(long uid, String access, String refresh, long accessExp, long refreshExp) {
            this.uid = uid; this.access = access; this.refresh = refresh; this.accessExp = accessExp; this.refreshExp = refreshExp;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int NEW_DEVICE = 1004001004;
    final SecureRandom rnd = new SecureRandom();
    final JsonObject db;
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, Tok> byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService pool;
    private String base;

    ObleToServer() {
        try (var in = new InputStreamReader(Objects.requireNonNull(ObleToServer.class.getResourceAsStream("seed.json"),
                "seed.json not on the class path"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException(e); }
        StartApi.register(this);
        AccountApi.register(this);
        CatalogApi.register(this);
        MineApi.register(this);
        BookApi.register(this);
        VideoApi.register(this);
        StudyApi.register(this);
        WalletApi.register(this);
        ShopApi.register(this);
        on("POST", "/app-api/infra/file/upload", r -> {
            auth(r);
            Req.Part p = r.parts.get("file");
            if (p == null || p.fileName == null) throw err("请选择文件");
            String url = "/files/upload/" + (files.size() + 1) + "/" + p.fileName.replaceAll("[^\\w.-]", "_");
            files.put(url, p.bytes);
            return url;
        });
    }

    // ---- API for tests and the start command ----
    public static ObleToServer start() { return start(0); }

    public static ObleToServer start(int port) {
        ObleToServer s = new ObleToServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) { throw new IllegalStateException(e); }
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "obleto-server"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        System.out.println("[ObleToServer] listening on " + s.base);
        return s;
    }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public String baseUrl() { return base; }

    /** The live state (users, books, versions...); synchronize on this server while changing it. */
    public JsonObject data() { return db; }

    /** "METHOD /path?query" of every request received, in order. */
    public List<String> requests() { return new ArrayList<>(requests); }

    /** Last code "sent" to a mobile for a scene (the scene's name, e.g. "smsLogin", or its value, e.g. 1). */
    public synchronized String lastSmsCode(String mobile, Object scene) {
        String[] c = sms.get(mobile + "|" + sceneName(String.valueOf(scene)));
        return c == null ? null : c[0];
    }

    public synchronized JsonObject user(String mobile) { return userBy("mobile", mobile); }

    /** Makes every access token of the user expired (the next request answers code 401). */
    public synchronized void expireAccessToken(String mobile) { expire(mobile, true); }

    /** Makes every refresh token of the user expired (a refresh then answers code 401). */
    public synchronized void expireRefreshToken(String mobile) { expire(mobile, false); }

    /** Publishes a new app version for platform android, channel official. */
    public synchronized void setLatestVersion(String version, int versionCode, int updateType, String description) {
        JsonObject v = new JsonObject();
        v.addProperty("platform", "android"); v.addProperty("channelCode", "official");
        v.addProperty("version", version); v.addProperty("versionCode", versionCode);
        v.addProperty("downloadUrl", "/files/app/" + version + ".apk"); v.addProperty("description", description);
        v.addProperty("updateType", updateType); v.addProperty("allowLowestVersion", "1.0.0");
        db.getAsJsonArray("versions").add(v);
    }

    /** Bytes of a file uploaded through /app-api/infra/file/upload (by the URL the upload answered). */
    public synchronized byte[] uploaded(String url) { return files.get(url.startsWith(base) ? url.substring(base.length()) : url); }

    /** Marks the order of a payOrderId paid, as WeChat or Alipay would report it (their stand-ins never pay). */
    public synchronized void markPaid(long payOrderId) { BookApi.markPaid(this, payOrderId); }

    // ---- routing and envelope ----
    void on(String method, String path, Handler h) { routes.put(method + " " + path, h); }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath(), q = ex.getRequestURI().getRawQuery();
            requests.add(ex.getRequestMethod() + " " + path + (q == null ? "" : "?" + q));
            if (path.startsWith("/files/")) { serveFile(ex, path); return; }
            Handler h = routes.get(ex.getRequestMethod() + " " + path);
            // a route ending in "/*" takes any last path segment (an id in the path)
            if (h == null) h = routes.get(ex.getRequestMethod() + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
            if (h == null) {
                System.err.println("[ObleToServer] no handler: " + ex.getRequestMethod() + " " + path);
                send(ex, 404, "application/json;charset=utf-8", envelope(404, "Not Found", null));
                return;
            }
            Req r = new Req(ex);
            byte[] out;
            try {
                Object data;
                synchronized (this) { data = h.handle(r); }
                out = envelope(0, "", data);
            } catch (ApiError e) {
                out = envelope(e.code, e.getMessage(), null);
                if (e.code == 401) System.err.println("[ObleToServer] 401 " + path + ": " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "application/json;charset=utf-8", envelope(500, "系统异常", null));
                return;
            }
            send(ex, 200, "application/json;charset=utf-8", out);
        }
    }

    private byte[] envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", abs(data instanceof JsonElement e ? e.deepCopy() : GSON.toJsonTree(data)));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** Server paths ("/files/...") in answers become full URLs of this server. */
    private JsonElement abs(JsonElement e) {
        if (e.isJsonObject()) for (var m : e.getAsJsonObject().entrySet()) m.setValue(abs(m.getValue()));
        else if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int i = 0; i < a.size(); i++) a.set(i, abs(a.get(i))); }
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/"))
            return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String stem = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        byte[] b = null;
        String type = "text/html;charset=utf-8";
        synchronized (this) {
            if (path.startsWith("/files/img/")) { b = png(stem); type = "image/png"; }
            else if (path.startsWith("/files/page/") && db.getAsJsonObject("pages").has(stem))
                b = html(stem, db.getAsJsonObject("pages").get(stem).getAsString());
            else if (path.startsWith("/files/protocol/")) {
                JsonObject p = find(list("protocols"), "type", stem);
                if (p != null) b = html(str(p, "title"), str(p, "html"));
            } else if (path.startsWith("/files/app/")) {
                b = ("obleto-apk " + stem).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else if (files.containsKey(path)) { b = files.get(path); type = "application/octet-stream"; }
        }
        if (b == null) send(ex, 404, "text/plain", "Not Found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, b);
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private final Map<String, byte[]> pngs = new HashMap<>();

    /** Placeholder image: a checked pattern in a colour taken from the name; a "_WxH" suffix sets the size. */
    byte[] png(String name) {
        return pngs.computeIfAbsent(name, n -> {
            int w = 360, h = 200;
            var m = java.util.regex.Pattern.compile("_(\\d{1,4})x(\\d{1,4})$").matcher(n);
            if (m.find()) { w = Integer.parseInt(m.group(1)); h = Integer.parseInt(m.group(2)); }
            int c1 = 0x404040 | (n.hashCode() & 0xBFBFBF), c2 = (c1 >> 1) & 0x7F7F7F;
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int c = ((x / 40 + y / 40) & 1) == 0 ? c1 : c2;
                    raw.write(c >> 16); raw.write(c >> 8 & 255); raw.write(c & 255);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray()); d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        });
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- state helpers for the handlers ----
    /** Adds the top-level keys of a seed file beside this class (one per part of the stand-in) to the state. */
    void seed(String resource) {
        try (var in = new InputStreamReader(Objects.requireNonNull(ObleToServer.class.getResourceAsStream(resource), resource),
                StandardCharsets.UTF_8)) {
            JsonParser.parseReader(in).getAsJsonObject().entrySet().forEach(e -> db.add(e.getKey(), e.getValue()));
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    static ApiError err(String msg) { return new ApiError(400, msg); }

    static long now() { return System.currentTimeMillis(); }

    List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String k) {
        try { return o.get(k).getAsLong(); } catch (RuntimeException e) { return 0; }
    }

    static JsonObject find(List<JsonObject> l, String k, String v) {
        for (JsonObject o : l) if (v != null && v.equals(str(o, k))) return o;
        return null;
    }

    JsonObject userBy(String k, String v) { return find(list("users"), k, v); }

    /** A page of items: pageNo from 1, pageSize 10 by default, -1 = everything. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int no = (int) Math.max(1, r.num("pageNo", 1)), size = (int) r.num("pageSize", 10);
        JsonArray a = new JsonArray();
        int from = size < 0 ? 0 : Math.min((no - 1) * size, all.size()), to = size < 0 ? all.size() : Math.min(from + size, all.size());
        for (JsonObject o : all.subList(from, to)) a.add(o);
        JsonObject p = new JsonObject();
        p.addProperty("total", all.size());
        p.add("list", a);
        return p;
    }

    /** The logged-in user of the request; code 401 when the Authorization token is missing, unknown or expired. */
    JsonObject auth(Req r) {
        String h = r.header("Authorization");
        if (h == null || h.isBlank()) throw new ApiError(401, "账号未登录");
        Tok t = byAccess.get(h.replaceFirst("^Bearer\\s+", "").trim());
        if (t == null) throw new ApiError(401, "令牌无效，请重新登录");
        if (t.accessExp < now()) throw new ApiError(401, "令牌已过期");
        JsonObject u = userBy("userId", String.valueOf(t.uid));
        if (u == null) throw new ApiError(401, "账号不存在");
        r.token = t;
        return u;
    }

    Tok issue(JsonObject u) {
        Tok t = new Tok(num(u, "userId"), token(), token(), now() + 1000 * num(db, "accessTokenSeconds"),
                now() + 1000 * num(db, "refreshTokenSeconds"));
        byAccess.put(t.access, t);
        byRefresh.put(t.refresh, t);
        return t;
    }

    void revoke(Tok t) { byAccess.remove(t.access); byRefresh.remove(t.refresh); }

    void revokeAll(long uid) {
        for (Tok t : new ArrayList<>(byAccess.values())) if (t.uid == uid) revoke(t);
    }

    private void expire(String mobile, boolean access) {
        JsonObject u = user(mobile);
        if (u == null) return;
        for (Tok t : byAccess.values()) if (t.uid == num(u, "userId")) { if (access) t.accessExp = 0; else t.refreshExp = 0; }
    }

    private String token() { return UUID.randomUUID().toString().replace("-", ""); }

    /** The profile as the app reads it (no secrets). */
    JsonObject info(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password"); o.remove("payPassword"); o.remove("devices");
        o.addProperty("payPasswordEnabled", str(u, "payPassword") == null ? 0 : 1);
        o.addProperty("promotionUrl", "/files/page/register.html?code=" + str(u, "inviteCode"));
        return o;
    }

    /** The profile plus the token pair, as login, register and refresh answer. */
    JsonObject session(JsonObject u, Tok t) {
        JsonObject o = info(u);
        o.addProperty("userToken", t.access);
        o.addProperty("refreshToken", t.refresh);
        o.addProperty("expiresTime", t.accessExp);
        return o;
    }

    /** Scene name ("smsLogin", "register", ...) for a scene value sent by the app, or the name itself. */
    String sceneName(String v) {
        for (var e : db.getAsJsonObject("smsScenes").entrySet())
            if (e.getKey().equals(v) || e.getValue().getAsString().equals(v)) return e.getKey();
        return null;
    }

    void sendSms(String mobile, String scene) {
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        sms.put(mobile + "|" + scene, new String[]{code, String.valueOf(now() + 1000 * num(db, "smsCodeSeconds"))});
        System.out.println("[ObleToServer] SMS to " + mobile + " (" + scene + "): " + code);
    }

    void checkSms(String mobile, String scene, String code, boolean consume) {
        String[] c = sms.get(mobile + "|" + scene);
        if (c == null || !c[0].equals(code)) throw err("验证码不正确");
        if (Long.parseLong(c[1]) < now()) throw err("验证码已过期");
        if (consume) sms.remove(mobile + "|" + scene);
    }
}
