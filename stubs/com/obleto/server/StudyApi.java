// Part of the app's server stand-in: study, medals, tasks, sign-in, ink records, reward ads.
// Ink amounts are in hundredths, as the app shows them (parseMoney). Days follow this machine's time zone.
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class StudyApi {
    private StudyApi() { }

    static final ZoneId ZONE = ZoneId.systemDefault();

    static void register(ObleToServer s) {
        s.seed("seed-study.json");

        // ---- study overview and medals ----
        s.on("GET", "/app-api/product/video/get-study-category-overview", r -> overview(s, s.auth(r)));
        s.on("GET", "/app-api/product/medal-record/page", r -> {
            JsonObject u = s.auth(r);
            return page(r, mine(s, "medalRecords", u).stream()
                    .sorted(Comparator.comparingLong(o -> -num(o, "createTime"))).collect(Collectors.toList()));
        });
        // new medals are answered once: answering marks them read
        s.on("GET", "/app-api/product/medal-record/unread-new", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : mine(s, "medalRecords", s.auth(r)))
                if (!m.get("read").getAsBoolean()) { out.add(m.deepCopy()); m.addProperty("read", true); }
            return out;
        });
        s.on("GET", "/app-api/product/medal-record/list-by-type", r -> {
            JsonObject u = s.auth(r);
            long type = r.num("medalType", -1);
            JsonArray out = new JsonArray();
            s.list("medalTemplates").stream().filter(t -> num(t, "mealType") == type)
                    .sorted(Comparator.comparingLong(t -> num(t, "sort"))).forEach(t -> out.add(medalOverview(s, u, t)));
            return out;
        });

        // ---- daily sign-in ----
        s.on("POST", "/app-api/member/sign-in/record/sign-in", r -> {
            JsonObject u = s.auth(r);
            LocalDate today = LocalDate.now(ZONE);
            if (signOn(s, u, today) != null) throw err("今日已签到");
            JsonObject y = signOn(s, u, today.minusDays(1));
            int day = y == null ? 1 : (int) num(y, "day") + 1;
            JsonObject rules = s.db.getAsJsonObject("signRules");
            long ink = signInk(rules, day) + (day % 7 == 0 ? num(rules, "weekBonusInk") : 0);
            JsonObject rec = new JsonObject();
            rec.addProperty("id", nextId(s, "signRecords"));
            rec.addProperty("userId", num(u, "userId"));
            rec.addProperty("date", today.toString());
            rec.addProperty("createTime", now());
            rec.addProperty("day", day);
            rec.addProperty("ink", ink);
            rec.addProperty("point", ink);
            rec.addProperty("experience", 0);
            s.db.getAsJsonArray("signRecords").add(rec);
            credit(s, u, ink, 1, day % 7 == 0 ? "签到奖励(含连续7天奖励)" : "签到奖励", 0);
            progress(s, u, "sign", 1);
            checkMedals(s, u);
            JsonObject o = new JsonObject();
            o.addProperty("day", day);
            o.addProperty("ink", ink);
            o.addProperty("createTime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return o;
        });
        s.on("GET", "/app-api/member/sign-in/record/get-summary", r -> {
            JsonObject u = s.auth(r);
            LocalDate today = LocalDate.now(ZONE);
            JsonObject t = signOn(s, u, today), y = signOn(s, u, today.minusDays(1));
            int streak = t != null ? (int) num(t, "day") : y != null ? (int) num(y, "day") : 0;
            JsonObject rules = s.db.getAsJsonObject("signRules");
            JsonObject o = new JsonObject();
            o.addProperty("todaySignIn", t != null);
            o.addProperty("continuousDay", streak);
            // signing tomorrow continues the streak only when today is signed
            o.addProperty("tomorrowRewardInk", signInk(rules, t != null ? streak + 1 : 1));
            o.addProperty("weekRewardInk", num(rules, "weekBonusInk"));
            o.addProperty("totalDay", mine(s, "signRecords", u).size());
            return o;
        });
        s.on("POST", "/app-api/member/sign-in/record/page", r -> page(r, inRange(r, mine(s, "signRecords", s.auth(r)), false)));

        // ---- recommended book of the day and past recommendations ----
        s.on("GET", "/app-api/product/spu/get-promotion", r -> {
            s.auth(r);
            JsonObject b = promoted(s, LocalDate.now(ZONE));
            if (b == null) return null;
            JsonObject o = b.deepCopy();
            if (!o.has("quotes")) o.addProperty("quotes", str(b, "introduction"));
            return o;
        });
        s.on("GET", "/app-api/product/spu/list-recent-promotion", r -> {
            s.auth(r);
            YearMonth month = YearMonth.parse(r.need("date", "日期不能为空"));
            LocalDate today = LocalDate.now(ZONE);
            JsonArray out = new JsonArray();
            if (month.isBefore(YearMonth.from(today).minusMonths(num(s.db, "promotionMonths")))) return out;
            for (LocalDate d = month.atEndOfMonth(); !d.isBefore(month.atDay(1)); d = d.minusDays(1)) {
                if (d.isAfter(today)) continue;
                JsonObject b = promoted(s, d);
                if (b == null) break;
                JsonObject o = new JsonObject();
                o.addProperty("id", d.format(DateTimeFormatter.BASIC_ISO_DATE));
                o.addProperty("productId", str(b, "id"));
                o.addProperty("picUrl", str(b, "picUrl"));
                o.addProperty("createTime", startOf(d));
                out.add(o);
            }
            return out;
        });

        // ---- ink records ----
        s.on("POST", "/app-api/member/ink/record/page", r -> {
            List<JsonObject> l = inRange(r, mine(s, "inkRecords", s.auth(r)), true);
            String withdraw = r.str("withdraw");
            if (withdraw != null) l = l.stream().filter(o -> withdraw.equals(str(o, "withdraw"))).collect(Collectors.toList());
            return page(r, l);
        });
        // ink earned per day of the range
        s.on("POST", "/app-api/member/ink/record/month", r -> {
            Map<LocalDate, Long> days = new TreeMap<>();
            for (JsonObject o : inRange(r, mine(s, "inkRecords", s.auth(r)), false))
                days.merge(dayOf(num(o, "createTime")), num(o, "ink"), Long::sum);
            JsonArray out = new JsonArray();
            days.forEach((d, ink) -> {
                JsonObject o = new JsonObject();
                o.addProperty("createTime", startOf(d));
                o.addProperty("day", d.getDayOfMonth());
                o.addProperty("ink", ink);
                out.add(o);
            });
            return out;
        });

        // ---- tasks ----
        s.on("GET", "/app-api/member/task-overview/page", r -> {
            JsonObject u = s.auth(r);
            long base = r.num("baseType", -1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject t : s.list("tasks")) {
                if (num(t, "baseType") != base || !open(t)) continue;
                JsonObject rec = taskRecord(s, u, t), o = new JsonObject();
                for (String k : List.of("id", "taskName", "taskType", "normal", "vip", "walkReader", "smartMentor")) o.add(k, t.get(k));
                o.addProperty("taskRecordId", str(rec, "id"));
                o.addProperty("completeStatus", num(rec, "status"));
                o.addProperty("completeInfo", Math.min(num(rec, "progress"), num(t, "target")) + "/" + num(t, "target") + str(t, "unit"));
                l.add(o);
            }
            return page(r, l);
        });
        s.on("GET", "/app-api/member/task-overview/claimReward", r -> {
            JsonObject u = s.auth(r);
            JsonObject rec = find(mine(s, "taskRecords", u), "id", r.need("taskRecordId", "任务记录不能为空"));
            if (rec == null) throw err("任务不存在");
            if (num(rec, "status") == 0) throw err("任务未完成");
            if (num(rec, "status") == 2) throw err("奖励已领取");
            JsonObject t = find(s.list("tasks"), "id", str(rec, "taskId"));
            String[] byGrade = {"normal", "vip", "walkReader", "smartMentor"};
            long ink = num(t, byGrade[(int) Math.max(0, Math.min(3, num(u, "grade")))]);
            rec.addProperty("status", 2);
            credit(s, u, ink, 2, "任务奖励：" + str(t, "taskName"), 0);
            return true;
        });
        // a watched reward ad; sign = md5("id=<id>&jy&timestamp=<seconds>&sj&userId=<userId>"), the time within 5 minutes
        s.on("POST", "/app-api/member/task-overview/ad-submit", r -> {
            JsonObject u = s.auth(r);
            String id = r.need("id", "广告不能为空"), ts = r.need("timestamp", "时间戳不能为空"), sign = r.need("sign", "签名不能为空");
            JsonObject ad = find(s.list("splash"), "id", id);
            if (ad == null || num(ad, "position") != 2) throw err("广告不存在");
            long t;
            try { t = Long.parseLong(ts); } catch (NumberFormatException e) { throw err("时间戳无效"); }
            if (Math.abs(now() / 1000 - t) > 300) throw err("时间戳无效，请开启自动时间同步");
            if (!md5("id=" + id + "&jy&timestamp=" + ts + "&sj&userId=" + str(u, "userId")).equalsIgnoreCase(sign)) throw err("签名错误");
            for (JsonObject v : mine(s, "adViews", u))
                if (id.equals(str(v, "adId")) && ts.equals(str(v, "timestamp"))) throw err("请勿重复提交");
            JsonObject v = new JsonObject();
            v.addProperty("userId", num(u, "userId"));
            v.addProperty("adId", id);
            v.addProperty("timestamp", ts);
            v.addProperty("ecpm", r.str("ecpm"));
            v.addProperty("createTime", now());
            s.db.getAsJsonArray("adViews").add(v);
            progress(s, u, "ad", 1);
            return true;
        });
        s.on("POST", "/app-api/member/task-overview/share-submit", r -> {
            JsonObject u = s.auth(r);
            String platform = r.need("platform", "平台不能为空");
            if (!List.of("wx", "moment", "wb").contains(platform)) throw err("平台不正确");
            JsonObject v = new JsonObject();
            v.addProperty("userId", num(u, "userId"));
            v.addProperty("platform", platform);
            v.addProperty("shareType", r.str("shareType"));
            v.addProperty("createTime", now());
            s.db.getAsJsonArray("shares").add(v);
            progress(s, u, "share", 1);
            return true;
        });
    }

    // ---- for the other parts: watching time and ink ----

    /** Records [seconds] of watching a book (study time of its top category), advances video tasks, awards medals. */
    static void study(ObleToServer s, JsonObject u, long bookId, long seconds) {
        JsonObject b = find(s.list("books"), "id", String.valueOf(bookId));
        JsonObject rec = new JsonObject();
        rec.addProperty("userId", num(u, "userId"));
        rec.addProperty("bookId", bookId);
        rec.addProperty("categoryId", b == null ? 0 : topCategory(s, num(b, "categoryId")));
        rec.addProperty("seconds", seconds);
        rec.addProperty("createTime", now());
        s.db.getAsJsonArray("studyRecords").add(rec);
        long before = mine(s, "studyRecords", u).stream().filter(o -> dayOf(num(o, "createTime")).equals(LocalDate.now(ZONE)))
                .mapToLong(o -> num(o, "seconds")).sum() - seconds;
        progress(s, u, "video", (before + seconds) / 60 - before / 60);
        checkMedals(s, u);
    }

    /** Adds [ink] to the user's balance and this month's ink, with a record (withdraw 1 = 共建奖励). */
    static void credit(ObleToServer s, JsonObject u, long ink, int type, String typeName, int withdraw) {
        if (ink <= 0) return;
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId(s, "inkRecords"));
        o.addProperty("userId", num(u, "userId"));
        o.addProperty("createTime", now());
        o.addProperty("ink", ink);
        o.addProperty("type", type);
        o.addProperty("typeName", typeName);
        o.addProperty("withdraw", withdraw);
        s.db.getAsJsonArray("inkRecords").add(o);
        u.addProperty("ink", num(u, "ink") + ink);
        u.addProperty("currMonthInk", num(u, "currMonthInk") + ink);
    }

    // ---- helpers ----

    static List<JsonObject> mine(ObleToServer s, String key, JsonObject u) {
        long uid = num(u, "userId");
        return s.list(key).stream().filter(o -> num(o, "userId") == uid).collect(Collectors.toList());
    }

    static long nextId(ObleToServer s, String key) {
        return s.list(key).stream().mapToLong(o -> num(o, "id")).max().orElse(0) + 1;
    }

    static LocalDate dayOf(long ms) { return Instant.ofEpochMilli(ms).atZone(ZONE).toLocalDate(); }

    static long startOf(LocalDate d) { return d.atStartOfDay(ZONE).toInstant().toEpochMilli(); }

    /** Items whose createTime lies in the request's createTime [from, to] (all when absent), oldest or newest first. */
    static List<JsonObject> inRange(Req r, List<JsonObject> l, boolean newestFirst) {
        JsonElement range = r.json.get("createTime");
        long from = Long.MIN_VALUE, to = Long.MAX_VALUE;
        if (range != null && range.isJsonArray() && range.getAsJsonArray().size() == 2) {
            from = range.getAsJsonArray().get(0).getAsLong();
            to = range.getAsJsonArray().get(1).getAsLong();
        }
        long a = from, b = to;
        Comparator<JsonObject> c = Comparator.comparingLong(o -> num(o, "createTime"));
        return l.stream().filter(o -> num(o, "createTime") >= a && num(o, "createTime") <= b)
                .sorted(newestFirst ? c.reversed() : c).collect(Collectors.toList());
    }

    static JsonObject signOn(ObleToServer s, JsonObject u, LocalDate d) {
        return find(mine(s, "signRecords", u), "date", d.toString());
    }

    /** Ink for the n-th day of a streak: the daily base, growing by a step each day of the week. */
    static long signInk(JsonObject rules, int day) {
        return num(rules, "dailyInk") + (long) ((day - 1) % 7) * num(rules, "stepInk");
    }

    static JsonObject promoted(ObleToServer s, LocalDate d) {
        List<JsonObject> books = s.list("books").stream().sorted(Comparator.comparingLong(b -> num(b, "id"))).collect(Collectors.toList());
        return books.isEmpty() ? null : books.get((int) Math.floorMod(d.toEpochDay(), (long) books.size()));
    }

    static long topCategory(ObleToServer s, long categoryId) {
        JsonObject c = find(s.list("categories"), "id", String.valueOf(categoryId));
        return c == null || num(c, "parentId") == 0 ? categoryId : num(c, "parentId");
    }

    static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? h + "小时" + m + "分钟" : m + "分钟";
    }

    static JsonObject overview(ObleToServer s, JsonObject u) {
        List<JsonObject> l = mine(s, "studyRecords", u);
        LocalDate today = LocalDate.now(ZONE);
        long total = l.stream().mapToLong(o -> num(o, "seconds")).sum();
        long todaySec = l.stream().filter(o -> dayOf(num(o, "createTime")).equals(today)).mapToLong(o -> num(o, "seconds")).sum();
        Map<Long, Long> byCategory = new HashMap<>();
        l.forEach(o -> byCategory.merge(num(o, "categoryId"), num(o, "seconds"), Long::sum));
        JsonArray children = new JsonArray();
        byCategory.entrySet().stream().sorted(Map.Entry.<Long, Long>comparingByValue().reversed()).forEach(e -> {
            JsonObject c = find(s.list("categories"), "id", String.valueOf(e.getKey())), o = new JsonObject();
            o.addProperty("topCategoryId", String.valueOf(e.getKey()));
            o.addProperty("categoryName", c == null ? "其他" : str(c, "name"));
            o.addProperty("picUrl", c == null ? null : str(c, "picUrl"));
            o.addProperty("duration", e.getValue());
            o.addProperty("durationShow", duration(e.getValue()));
            children.add(o);
        });
        JsonObject o = new JsonObject();
        o.addProperty("totalStudyDuration", total);
        o.addProperty("todayStudyDuration", todaySec);
        o.addProperty("todayStudyMinute", todaySec / 60);
        o.addProperty("totalStudyShow", duration(total));
        o.addProperty("totalDay", l.stream().map(x -> dayOf(num(x, "createTime"))).distinct().count());
        o.addProperty("totalProductNum", l.stream().map(x -> num(x, "bookId")).distinct().count());
        o.add("children", children);
        return o;
    }

    // ---- medals: each template has levels reached by one measure of the user's activity ----

    /** Period a medal record belongs to: the month for monthly medals, else the whole time. */
    static String period(JsonObject t) {
        return "monthDays".equals(str(t, "metric")) ? YearMonth.now(ZONE).toString() : "all";
    }

    static List<LocalDate> studyDays(ObleToServer s, JsonObject u, long minSeconds, long from, long to) {
        Map<LocalDate, Long> days = new TreeMap<>();
        for (JsonObject o : mine(s, "studyRecords", u))
            if (num(o, "createTime") >= from && num(o, "createTime") <= to) days.merge(dayOf(num(o, "createTime")), num(o, "seconds"), Long::sum);
        return days.entrySet().stream().filter(e -> e.getValue() >= minSeconds).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    static long measure(ObleToServer s, JsonObject u, JsonObject t) {
        switch (String.valueOf(str(t, "metric"))) {
            case "signDays": return mine(s, "signRecords", u).size();
            case "studyMinutes": return mine(s, "studyRecords", u).stream().mapToLong(o -> num(o, "seconds")).sum() / 60;
            case "categoryMinutes": return mine(s, "studyRecords", u).stream()
                    .filter(o -> num(o, "categoryId") == num(t, "topCategoryId")).mapToLong(o -> num(o, "seconds")).sum() / 60;
            case "monthDays": return studyDays(s, u, 60, startOf(YearMonth.now(ZONE).atDay(1)), Long.MAX_VALUE).size();
            case "limitDays": return studyDays(s, u, 50 * 60, num(t, "startTime"), num(t, "endTime")).size();
            default: return 0;
        }
    }

    static List<JsonObject> earned(ObleToServer s, JsonObject u, JsonObject t) {
        String p = period(t);
        return mine(s, "medalRecords", u).stream()
                .filter(m -> str(t, "id").equals(str(m, "overviewMedalId")) && p.equals(str(m, "period"))).collect(Collectors.toList());
    }

    /** Awards every level the user has reached and not yet been given (unread until unread-new answers it), with its ink. */
    static void checkMedals(ObleToServer s, JsonObject u) {
        for (JsonObject t : s.list("medalTemplates")) {
            long value = measure(s, u, t);
            List<JsonObject> got = earned(s, u, t);
            for (JsonElement e : t.getAsJsonArray("levels")) {
                JsonObject lv = e.getAsJsonObject();
                if (num(lv, "number") > value || find(got, "level", str(lv, "level")) != null) continue;
                JsonObject m = level(t, lv);
                m.addProperty("id", nextId(s, "medalRecords"));
                m.addProperty("userId", num(u, "userId"));
                m.addProperty("status", 20);
                m.addProperty("createTime", now());
                m.addProperty("period", period(t));
                m.addProperty("read", false);
                s.db.getAsJsonArray("medalRecords").add(m);
                credit(s, u, num(lv, "ink"), 3, "勋章奖励：" + str(lv, "showDescription"), 0);
            }
        }
    }

    static JsonObject level(JsonObject t, JsonObject lv) {
        JsonObject m = new JsonObject();
        m.addProperty("medalId", str(t, "id") + "-" + str(lv, "level"));
        m.addProperty("overviewMedalId", num(t, "id"));
        m.addProperty("mealName", str(t, "mealName"));
        m.addProperty("baseType", num(t, "baseType"));
        m.addProperty("unit", str(t, "unit"));
        for (String k : List.of("level", "number", "ink", "icon", "showDescription", "quote", "appHint")) m.add(k, lv.get(k));
        return m;
    }

    /** One medal of a kind: its levels (20 lit, 10 the next one in progress, 0 not yet), and for monthly medals the days read. */
    static JsonObject medalOverview(ObleToServer s, JsonObject u, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("levels");
        List<JsonObject> got = earned(s, u, t);
        JsonArray medals = new JsonArray();
        boolean next = true;
        for (JsonElement e : t.getAsJsonArray("levels")) {
            JsonObject lv = e.getAsJsonObject(), m = find(got, "level", str(lv, "level"));
            if (m == null) {
                m = level(t, lv);
                m.addProperty("status", next ? 10 : 0);
                next = false;
            }
            medals.add(m);
        }
        o.addProperty("medalNums", got.size());
        o.add("medals", medals);
        JsonArray days = new JsonArray();
        if ("monthDays".equals(str(t, "metric")))
            for (LocalDate d : studyDays(s, u, 60, startOf(YearMonth.now(ZONE).atDay(1)), Long.MAX_VALUE)) {
                JsonObject p = new JsonObject();
                p.addProperty("id", str(t, "id") + "-" + d);
                p.addProperty("overviewMedalId", str(t, "id"));
                p.addProperty("userId", str(u, "userId"));
                p.addProperty("createTime", startOf(d));
                p.addProperty("status", 20);
                days.add(p);
            }
        o.add("medalMonthProcessRecordList", days);
        return o;
    }

    // ---- tasks: one record per user, task and period (the day for daily tasks) ----

    static boolean open(JsonObject t) {
        return num(t, "startTime") <= now() && (num(t, "endTime") == 0 || num(t, "endTime") > now());
    }

    static JsonObject taskRecord(ObleToServer s, JsonObject u, JsonObject t) {
        String p = "day".equals(str(t, "period")) ? LocalDate.now(ZONE).toString() : "once";
        for (JsonObject rec : mine(s, "taskRecords", u))
            if (str(t, "id").equals(str(rec, "taskId")) && p.equals(str(rec, "period"))) return rec;
        JsonObject rec = new JsonObject();
        rec.addProperty("id", nextId(s, "taskRecords"));
        rec.addProperty("userId", num(u, "userId"));
        rec.addProperty("taskId", str(t, "id"));
        rec.addProperty("period", p);
        rec.addProperty("progress", 0);
        rec.addProperty("status", 0);
        s.db.getAsJsonArray("taskRecords").add(rec);
        return rec;
    }

    /** Advances the user's open tasks counting [event]; a task reaching its target becomes claimable. */
    static void progress(ObleToServer s, JsonObject u, String event, long amount) {
        if (amount <= 0) return;
        for (JsonObject t : s.list("tasks")) {
            if (!event.equals(str(t, "event")) || !open(t)) continue;
            JsonObject rec = taskRecord(s, u, t);
            if (num(rec, "status") != 0) continue;
            rec.addProperty("progress", num(rec, "progress") + amount);
            if (num(rec, "progress") >= num(t, "target")) rec.addProperty("status", 1);
        }
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
