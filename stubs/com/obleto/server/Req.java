// Part of the app's server stand-in: one request with its query, form, JSON (upJson) or multipart body and headers.
package com.obleto.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    public static final class Part {
        public final String fileName; public final byte[] bytes;
        Part(String fileName, byte[] bytes) { this.fileName = fileName; this.bytes = bytes; }
    }

    public final String method, path;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, Part> parts = new HashMap<>();
    public JsonObject json = new JsonObject();
    final Headers headers;
    ObleToServer.Tok token;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        headers = ex.getRequestHeaders();
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        else if (ct.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
        else try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json = e.getAsJsonObject();
        } catch (RuntimeException ignored) { }
    }

    public String header(String name) { return headers.getFirst(name); }

    /** A parameter from the JSON body, else from the form body or the query; blank and "null" count as absent. */
    public String str(String k) {
        JsonElement e = json.get(k);
        String v = e != null && e.isJsonPrimitive() ? e.getAsString() : params.get(k);
        return v == null || v.isBlank() || v.equals("null") ? null : v.trim();
    }

    public String need(String k, String msg) {
        String v = str(k);
        if (v == null) throw ObleToServer.err(msg);
        return v;
    }

    public long num(String k, long def) {
        try { return str(k) == null ? def : (long) Double.parseDouble(str(k)); } catch (NumberFormatException e) { return def; }
    }

    private void form(String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            params.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private void multipart(byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(b, sep, 0);
        while (at >= 0) {
            int start = at + sep.length + 2, next = indexOf(b, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String head = new String(b, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(b, hEnd + 4, Math.max(hEnd + 4, next - 2));
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (n.find()) {
                if (f.find()) parts.put(n.group(1), new Part(f.group(1), content));
                else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
