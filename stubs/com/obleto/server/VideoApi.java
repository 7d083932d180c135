// Part of the app's server stand-in: chapter videos, likes, favourites, comments, watch time and ink.
// Each chapter's media is a short tone (WAV) this part generates and serves under /files/video/.
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class VideoApi {
    private VideoApi() { }

    static void register(ObleToServer s) {
        s.seed("seed-video.json");
        for (JsonObject v : s.list("videos")) s.files.put(media(v), wav(num(v, "second"), 220 + 55 * (int) num(v, "sort")));

        // A chapter's detail with its media URL, for a user whose card level reaches the chapter's level.
        s.on("GET", "/app-api/product/video/get", r -> {
            JsonObject u = optUser(s, r), v = video(s, r.need("id", "视频编号不能为空"));
            if (num(v, "requireLevel") > (u == null ? 0 : num(u, "cardLevel"))) throw err("此章节需要开通会员才可以观看");
            v.addProperty("browseCount", num(v, "browseCount") + 1);
            return out(s, v, u, true);
        });
        s.on("GET", "/app-api/product/video/like", r -> mark(s, r, "likedBy", true, "已经点赞过了"));
        s.on("GET", "/app-api/product/video/unlike", r -> mark(s, r, "likedBy", false, "还没有点赞"));
        s.on("GET", "/app-api/product/video/favorite", r -> mark(s, r, "favoredBy", true, "已经收藏过了"));
        s.on("GET", "/app-api/product/video/favorite-cancel", r -> mark(s, r, "favoredBy", false, "还没有收藏"));

        // Watch time: rounds of inkRule.seconds watched pay inkRule.ink (hundredths of a 墨点) each, inkRule.rounds a day.
        s.on("GET", "/app-api/product/video/countdown", r -> {
            JsonObject w = watch(s, s.auth(r)), rule = s.db.getAsJsonObject("inkRule"), o = new JsonObject();
            boolean done = num(w, "rounds") >= num(rule, "rounds");
            o.addProperty("sec", done ? 0 : (int) Math.max(1, Math.ceil(num(rule, "seconds") - num(w, "ms") / 1000.0)));
            o.addProperty("ink", done ? 0 : num(rule, "ink"));
            return o;
        });
        // startFlag true: playback started; false: stopped, or a minute's report while playing.
        s.on("GET", "/app-api/product/video/submit", r -> {
            JsonObject u = s.auth(r), v = video(s, r.need("videoId", "视频编号不能为空"));
            // mark: when playback was last reported running (its start, or a minute's report)
            JsonObject w = watch(s, u);
            long now = now(), mark = num(w, "mark");
            w.remove("mark");
            if ("true".equals(r.str("startFlag"))) w.addProperty("mark", now);
            else if (mark > 0) {
                // the app reports every minute while playing: such a report keeps the session open
                credit(s, u, v, Math.min(now - mark, 61_000));
                if (now - mark >= 59_000) w.addProperty("mark", now);
            }
            return true;
        });

        s.on("POST", "/app-api/product/video/page", r -> {
            JsonObject u = optUser(s, r);
            String vid = video(s, r.need("videoId", "视频编号不能为空")).get("id").getAsString();
            return page(r, comments(s, c -> vid.equals(str(c, "videoId")) && str(c, "parentId") == null,
                    Comparator.<JsonObject>comparingLong(c -> -num(c, "sort")).thenComparingLong(c -> -num(c, "createTime")), u));
        });
        s.on("POST", "/app-api/product/video/subComment/page", r -> {
            JsonObject u = optUser(s, r);
            String pid = comment(s, r.need("parentId", "评论编号不能为空")).get("id").getAsString();
            return page(r, comments(s, c -> pid.equals(str(c, "parentId")), Comparator.comparingLong(c -> -num(c, "createTime")), u));
        });
        s.on("GET", "/app-api/product/video/like-comment", r -> markComment(s, r, true));
        s.on("GET", "/app-api/product/video/unlike-comment", r -> markComment(s, r, false));
        s.on("POST", "/app-api/product/video/comment", r -> newComment(s, r, false));
        s.on("POST", "/app-api/product/video/comment-user", r -> newComment(s, r, true));
    }

    /** The chapters of a book as a book's detail lists them (no media URL: the app asks video/get for it). */
    static JsonArray bookVideos(ObleToServer s, String spuId, JsonObject user) {
        JsonArray a = new JsonArray();
        s.list("videos").stream().filter(v -> String.valueOf(spuId).equals(str(v, "spuId")))
                .sorted(Comparator.comparingLong(v -> num(v, "sort"))).forEach(v -> a.add(out(s, v, user, false)));
        return a;
    }

    static String media(JsonObject v) { return "/files/video/" + str(v, "id") + ".wav"; }

    private static JsonObject optUser(ObleToServer s, Req r) {
        try { return s.auth(r); } catch (ApiError e) { return null; }
    }

    private static JsonObject video(ObleToServer s, String id) {
        JsonObject v = find(s.list("videos"), "id", id);
        if (v == null) throw err("视频不存在");
        return v;
    }

    private static JsonObject comment(ObleToServer s, String id) {
        JsonObject c = find(s.list("videoComments"), "id", id);
        if (c == null) throw err("评论不存在");
        return c;
    }

    private static boolean has(JsonObject o, String key, JsonObject u) {
        return u != null && o.getAsJsonArray(key).contains(u.get("userId"));
    }

    private static JsonObject out(ObleToServer s, JsonObject v, JsonObject u, boolean withUrl) {
        JsonObject o = v.deepCopy();
        o.remove("likedBy"); o.remove("favoredBy");
        o.addProperty("likes", v.getAsJsonArray("likedBy").size());
        o.addProperty("favorite", v.getAsJsonArray("favoredBy").size());
        o.addProperty("myLikes", has(v, "likedBy", u) ? 1 : 0);
        o.addProperty("myFavorite", has(v, "favoredBy", u) ? 1 : 0);
        o.addProperty("comments", s.list("videoComments").stream().filter(c -> str(v, "id").equals(str(c, "videoId"))).count());
        if (withUrl) o.addProperty("url", media(v));
        return o;
    }

    private static Object mark(ObleToServer s, Req r, String key, boolean on, String already) {
        JsonObject u = s.auth(r), v = video(s, r.need("videoId", "视频编号不能为空"));
        JsonArray a = v.getAsJsonArray(key);
        if (a.contains(u.get("userId")) == on) throw err(already);
        if (on) a.add(u.get("userId")); else a.remove(u.get("userId"));
        return true;
    }

    private static Object markComment(ObleToServer s, Req r, boolean on) {
        JsonObject u = s.auth(r), c = comment(s, r.need("commentId", "评论编号不能为空"));
        JsonArray a = c.getAsJsonArray("likedBy");
        if (a.contains(u.get("userId")) == on) throw err(on ? "已经点赞过了" : "还没有点赞");
        if (on) a.add(u.get("userId")); else a.remove(u.get("userId"));
        return true;
    }

    private static List<JsonObject> comments(ObleToServer s, java.util.function.Predicate<JsonObject> p, Comparator<JsonObject> order, JsonObject u) {
        return s.list("videoComments").stream().filter(p).sorted(order).map(c -> commentOut(s, c, u)).collect(Collectors.toList());
    }

    private static JsonObject commentOut(ObleToServer s, JsonObject c, JsonObject u) {
        JsonObject o = c.deepCopy(), author = s.userBy("userId", str(c, "userId"));
        o.remove("likedBy");
        o.addProperty("likes", c.getAsJsonArray("likedBy").size());
        o.addProperty("myLike", has(c, "likedBy", u) ? 1 : 0);
        o.addProperty("subComments", s.list("videoComments").stream().filter(k -> str(c, "id").equals(str(k, "parentId"))).count());
        o.addProperty("nickName", author == null ? null : str(author, "nickname"));
        o.addProperty("avatar", author == null ? null : str(author, "avatar"));
        JsonObject to = str(c, "toUserId") == null ? null : s.userBy("userId", str(c, "toUserId"));
        o.addProperty("toNickName", to == null ? null : str(to, "nickname"));
        return o;
    }

    /** A comment on a video, or (reply) an answer inside a top-level comment's thread, optionally to one of its users. */
    private static Object newComment(ObleToServer s, Req r, boolean reply) {
        JsonObject u = s.auth(r), v = video(s, r.need("videoId", "视频编号不能为空"));
        String content = r.need("content", "请输入评论内容"), parent = reply ? r.need("parentId", "回复的评论不能为空") : null;
        if (content.length() > 500) throw err("评论内容不能超过500字");
        if (reply && !str(v, "id").equals(str(comment(s, parent), "videoId"))) throw err("评论不存在");
        String to = reply ? r.str("toUserId") : null;
        if (to != null && s.userBy("userId", to) == null) throw err("回复的用户不存在");
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(s.list("videoComments").stream().mapToLong(k -> num(k, "id")).max().orElse(0) + 1));
        c.addProperty("videoId", str(v, "id"));
        c.addProperty("parentId", parent);
        c.addProperty("userId", str(u, "userId"));
        c.addProperty("toUserId", to);
        c.addProperty("content", content);
        c.addProperty("region", "本地");
        c.addProperty("sort", 0);
        c.addProperty("createTime", now());
        c.add("likedBy", new JsonArray());
        s.db.getAsJsonArray("videoComments").add(c);
        return commentOut(s, c, u);
    }

    /** The user's watch record of today: ms watched in the current round and rounds paid. */
    private static JsonObject watch(ObleToServer s, JsonObject u) {
        String day = java.time.LocalDate.now().toString();
        JsonObject w = u.has("videoWatch") ? u.getAsJsonObject("videoWatch") : null;
        if (w == null || !day.equals(str(w, "day"))) {
            w = new JsonObject();
            w.addProperty("day", day); w.addProperty("ms", 0); w.addProperty("rounds", 0);
            u.add("videoWatch", w);
        }
        return w;
    }

    /** Adds watched time (also the book's study time); a finished round pays its ink to the user. */
    private static void credit(ObleToServer s, JsonObject u, JsonObject video, long ms) {
        if (ms >= 1000) StudyApi.study(s, u, num(video, "spuId"), ms / 1000);
        JsonObject w = watch(s, u), rule = s.db.getAsJsonObject("inkRule");
        if (num(w, "rounds") >= num(rule, "rounds")) return;
        long total = num(w, "ms") + ms;
        // half a second of slack: the app's own countdown and the requests' travel differ a little
        if (total < num(rule, "seconds") * 1000 - 500) { w.addProperty("ms", total); return; }
        w.addProperty("ms", 0);
        w.addProperty("rounds", num(w, "rounds") + 1);
        StudyApi.credit(s, u, num(rule, "ink"), 4, "观看视频奖励", 0);
    }

    /** A mono 8 kHz 8-bit WAV tone of the given seconds. */
    static byte[] wav(long seconds, int hz) {
        int rate = 8000, n = (int) (rate * Math.max(1, seconds));
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.writeBytes(h.array());
        for (int i = 0; i < n; i++) out.write(128 + (int) (60 * Math.sin(2 * Math.PI * hz * i / rate)));
        return out.toByteArray();
    }
}
