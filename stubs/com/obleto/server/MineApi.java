// Part of the app's server stand-in: mine tab, profile, real name, messages, invitations.
package com.obleto.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class MineApi {
    private MineApi() { }

    static final int REJECTED = 0, REVIEWING = 2;
    static final String[] CARD_NAMES = {"普通用户", "VIP", "金卡", "钻卡"};

    static void register(ObleToServer s) {
        s.seed("seed-mine.json");
        s.data().getAsJsonObject("pages").addProperty("service", str(s.data(), "servicePage"));
        // profile: only the fields sent change; a nickname of 1-12 characters, a signature of at most 50
        s.on("PUT", "/app-api/member/user/update", r -> {
            JsonObject u = s.auth(r);
            String nick = r.str("nickname"), mark = r.str("mark"), avatar = r.str("avatar");
            if (r.json.has("nickname") && (nick == null || nick.length() > 12)) throw err("昵称长度为1-12个字");
            if (mark != null && mark.length() > 50) throw err("签名不能超过50个字");
            if (nick == null && mark == null && avatar == null && !r.json.has("mark")) throw err("没有要修改的内容");
            if (nick != null) u.addProperty("nickname", nick);
            if (r.json.has("mark")) u.addProperty("mark", mark == null ? "" : mark);
            if (avatar != null) u.addProperty("avatar", avatar.replaceFirst("^https?://[^/]+(?=/files/)", ""));
            return true;
        });
        // the users this user invited: keyword on nickname, user number or mobile; cardLevel "1" = VIP and up, "0" = normal;
        // type 0 newest first, 1 longest sign-in streak, 2 most invitees, 3 most ink; vip/normal count the keyword's matches
        s.on("GET", "/app-api/member/user/page", r -> {
            JsonObject me = s.auth(r);
            String kw = r.str("keyword"), level = r.str("cardLevel");
            List<JsonObject> mine = s.list("users").stream()
                    .filter(o -> num(o, "inviterId") == num(me, "userId"))
                    .filter(o -> kw == null || String.valueOf(str(o, "nickname")).contains(kw)
                            || kw.equals(str(o, "userUniqueId")) || String.valueOf(str(o, "mobile")).contains(kw))
                    .map(o -> student(s, o)).collect(Collectors.toList());
            long vip = mine.stream().filter(o -> num(o, "cardLevel") > 0).count();
            int type = (int) r.num("type", 0);
            Comparator<JsonObject> by = type == 1 ? Comparator.comparingLong(o -> -num(o.getAsJsonObject("signIn"), "continuousDay"))
                    : type == 2 ? Comparator.comparingLong(o -> -num(o, "classmate"))
                    : type == 3 ? Comparator.comparingLong(o -> -num(o, "ink")) : Comparator.comparingLong(o -> -num(o, "createTime"));
            List<JsonObject> l = mine.stream().filter(o -> level == null || (level.equals("0") == (num(o, "cardLevel") == 0)))
                    .sorted(by).collect(Collectors.toList());
            JsonObject p = page(r, l);
            p.addProperty("vip", vip);
            p.addProperty("normal", mine.size() - vip);
            return p;
        });
        // real name: the agreement page, the user's submission, and a new submission (reviewed later; not while reviewing or passed)
        s.on("GET", "/app-api/member/realNameAuth/templateShow", r -> "/files/protocol/11.html");
        s.on("GET", "/app-api/member/realNameAuth/getInfo", r -> find(s.list("realNames"), "userId", str(s.auth(r), "userId")));
        s.on("POST", "/app-api/member/realNameAuth/submit", r -> {
            JsonObject u = s.auth(r);
            String name = r.need("realName", "请输入真实姓名"), no = r.need("idCardNo", "请输入身份证号码").toUpperCase();
            String front = r.need("idCardFrontImg", "请上传身份证正面照"), back = r.need("idCardBackImg", "请上传身份证反面照");
            if (!name.matches("[\\p{IsHan}·]{2,20}|[A-Za-z ]{2,40}")) throw err("真实姓名格式不正确");
            if (!idCardValid(no)) throw err("身份证号码格式不正确");
            JsonObject rec = find(s.list("realNames"), "userId", str(u, "userId"));
            if (rec != null && num(rec, "auditStatus") != REJECTED) throw err(num(rec, "auditStatus") == REVIEWING ? "实名认证审核中" : "已通过实名认证");
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("id", s.list("realNames").size() + 1);
                rec.addProperty("userId", str(u, "userId"));
                s.data().getAsJsonArray("realNames").add(rec);
            }
            rec.addProperty("realName", name);
            rec.addProperty("idCardNo", no);
            rec.addProperty("idCardFrontImg", front.replaceFirst("^https?://[^/]+(?=/files/)", ""));
            rec.addProperty("idCardBackImg", back.replaceFirst("^https?://[^/]+(?=/files/)", ""));
            rec.addProperty("auditStatus", REVIEWING);
            rec.addProperty("createTime", now());
            return "";
        });
        // messages: the user's own and those to everyone (userId 0), newest first
        s.on("GET", "/app-api/system/message/page", r -> page(r, messages(s, s.auth(r))));
        s.on("GET", "/app-api/system/message/message/*", r -> {
            String id = r.path.substring(r.path.lastIndexOf('/') + 1);
            JsonObject m = find(messages(s, s.auth(r)), "id", id);
            if (m == null) throw err("消息不存在");
            return m;
        });
    }

    static List<JsonObject> messages(ObleToServer s, JsonObject u) {
        return s.list("messages").stream().filter(m -> num(m, "userId") == 0 || num(m, "userId") == num(u, "userId"))
                .sorted(Comparator.comparingLong(m -> -num(m, "createTime"))).collect(Collectors.toList());
    }

    /** An invited user as the classmate list reads it, with sign-in figures from the sign-in records when there are any. */
    static JsonObject student(ObleToServer s, JsonObject o) {
        JsonObject st = new JsonObject();
        for (String k : new String[]{"avatar", "nickname", "mobile", "userUniqueId"}) st.addProperty(k, str(o, k));
        st.addProperty("id", str(o, "userId"));
        st.addProperty("cardLevel", num(o, "cardLevel"));
        st.addProperty("cardLevelName", CARD_NAMES[(int) Math.min(3, Math.max(0, num(o, "cardLevel")))]);
        st.addProperty("ink", num(o, "ink"));
        st.addProperty("createTime", num(o, "userCreateTime"));
        st.addProperty("classmate", s.list("users").stream().filter(x -> num(x, "inviterId") == num(o, "userId")).count());
        List<JsonObject> signs = s.data().has("signRecords") ? s.list("signRecords").stream()
                .filter(x -> num(x, "userId") == num(o, "userId")).collect(Collectors.toList()) : List.of();
        LocalDate today = LocalDate.now();
        JsonObject t = find(signs, "date", today.toString()), y = find(signs, "date", today.minusDays(1).toString());
        JsonObject sign = new JsonObject();
        sign.addProperty("todaySignIn", t != null);
        sign.addProperty("totalDay", signs.size());
        sign.addProperty("continuousDay", t != null ? num(t, "day") : y != null ? num(y, "day") : 0);
        st.add("signIn", sign);
        return st;
    }

    /** 18 characters: 17 digits and a check digit (0-9 or X) by the national ID weights, with a valid birth date. */
    static boolean idCardValid(String no) {
        if (!no.matches("\\d{17}[\\dX]")) return false;
        try { LocalDate.parse(no.substring(6, 10) + "-" + no.substring(10, 12) + "-" + no.substring(12, 14)); } catch (RuntimeException e) { return false; }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }
}
