// Part of the app's server stand-in: VIP cards, gift cards, orders, invoices, offline shops.
// Orders live in the shared "orders" list (other parts' orders too); a card order paid through the cashier
// raises the buyer's level (deliveryType 2) or becomes a gift card (3) before the next request is answered.
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

import static com.obleto.server.ObleToServer.*;

final class ShopApi {
    private ShopApi() { }

    static final int PENDING = 10, WAIT_DELIVERY = 20, TO_RECEIVE = 30, FINISHED = 50, CANCELLED = 60;
    static final int CAN_GIVE = 1, SENT = 2, FAILURE = 0, SUCCESS = 1, REVIEWING = 2, COMPANY = 2;
    static final long PAY_MINUTES = 30;
    static final int[] CARD_PRICES = {0, 19900, 199000, 1990000};
    static final String[] LEVEL_NAMES = {"普通", "VIP卡", "金卡", "钻卡"};

    static void register(ObleToServer s) {
        s.seed("seed-shop.json");
        s.db.getAsJsonArray("users").addAll(s.db.remove("shopUsers").getAsJsonArray());
        JsonArray orders = s.db.has("orders") ? s.db.getAsJsonArray("orders") : new JsonArray();
        for (JsonElement e : s.db.remove("shopOrders").getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "status") == PENDING && num(o, "createTime") == 0) {
                o.addProperty("createTime", now() - 300_000);
                o.addProperty("payFinishTime", num(o, "createTime") + PAY_MINUTES * 60_000);
            }
            orders.add(o);
        }
        s.db.add("orders", orders);
        s.files.put("/files/invoice/1.png", s.png("invoice_360x240"));
        s.files.put("/files/invoice/2.pdf", pdf("Invoice 2"));

        s.on("GET", "/app-api/trade/order/create-card", r -> {
            JsonObject u = s.auth(r);
            int level = (int) r.num("cardType", 0), delivery = (int) r.num("deliveryType", 2);
            if (level < 1 || level > 3) throw err("卡片类型不正确");
            if (r.str("province") == null || r.str("city") == null) throw err("缺少定位信息");
            if (delivery == 2 && num(u, "cardLevel") >= level) throw err("您已是" + LEVEL_NAMES[(int) num(u, "cardLevel")] + "会员");
            JsonObject o = newOrder(s, u, 1, CARD_PRICES[level]);
            o.addProperty("cardType", level);
            o.addProperty("deliveryType", delivery);
            for (String k : new String[]{"province", "city", "district"}) o.addProperty(k, r.str(k));
            JsonObject a = new JsonObject();
            a.addProperty("id", num(o, "id"));
            a.addProperty("payOrderId", num(o, "payOrderId"));
            a.addProperty("payPrice", yuan(CARD_PRICES[level]));
            a.addProperty("isCompleted", false);
            return a;
        });
        s.on("GET", "/app-api/trade/order/page", r -> {
            JsonObject u = s.auth(r);
            String status = r.str("status"), kw = r.str("keyword");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : mine(s, u, "orders")) {
                if (status != null && !status.equals(str(o, "status"))) continue;
                if (kw != null && !(str(o, "id") + str(o, "no") + o.get("items") + cardName(o)).contains(kw)) continue;
                l.add(o);
            }
            l.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
            return page(r, l);
        });
        s.on("DELETE", "/app-api/trade/order/cancel", r -> status(order(s, r), PENDING, CANCELLED, "只能取消待付款的订单"));
        s.on("PUT", "/app-api/trade/order/receive", r -> status(order(s, r), TO_RECEIVE, FINISHED, "订单不是待收货状态"));
        s.on("DELETE", "/app-api/trade/order/delete", r -> {
            JsonObject o = order(s, r);
            int st = (int) num(o, "status");
            if (st != FINISHED && st != CANCELLED) throw err("只能删除已完成或已取消的订单");
            o.addProperty("deleted", true);
            return true;
        });
        s.on("GET", "/app-api/trade/order/get-detail", r -> order(s, r));
        s.on("GET", "/app-api/trade/order/get-express-track-list", r -> {
            JsonObject o = order(s, r);
            return o.has("tracks") ? o.get("tracks") : new JsonArray();
        });

        // ---- invoices ----
        s.on("GET", "/app-api/trade/invoice/unbilledOrderPage", r -> page(r, unbilled(s, s.auth(r))));
        s.on("POST", "/app-api/trade/invoice/submit", r -> {
            JsonObject u = s.auth(r);
            JsonElement ids = r.json.get("orderIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw err("请选择开票订单");
            header(r, (int) r.num("headerType", 0));
            List<JsonObject> open = unbilled(s, u), chosen = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject o = find(open, "id", id.getAsString());
                if (o == null) throw err("订单" + id.getAsString() + "不可开票");
                chosen.add(o);
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", String.valueOf(nextId(s, "invoiceRecords")));
            rec.addProperty("userId", num(u, "userId"));
            rec.addProperty("headerType", (int) r.num("headerType", 0));
            for (String k : new String[]{"name", "dutyParagraph", "address", "phoneNumber", "bankName", "bankAccount", "remark"})
                rec.addProperty(k, r.str(k));
            rec.addProperty("auditStatus", REVIEWING);
            rec.addProperty("createTime", now());
            rec.add("orderIds", ids.deepCopy());
            long total = 0;
            for (JsonObject o : chosen) total += num(o, "payPrice");
            rec.addProperty("total", total);
            s.db.getAsJsonArray("invoiceRecords").add(rec);
            return true;
        });
        s.on("GET", "/app-api/trade/invoice/headerPage", r -> {
            List<JsonObject> l = mine(s, s.auth(r), "invoiceHeaders");
            l.sort(Comparator.comparingLong(h -> num(h, "defaultFlag")));
            return page(r, l);
        });
        s.on("POST", "/app-api/trade/invoice/saveHeader", r -> {
            JsonObject u = s.auth(r);
            int type = (int) r.num("type", 0);
            header(r, type);
            List<JsonObject> mine = mine(s, u, "invoiceHeaders");
            JsonObject h = r.str("id") == null ? null : find(mine, "id", r.str("id"));
            if (r.str("id") != null && h == null) throw err("抬头不存在");
            if (h == null) {
                h = new JsonObject();
                h.addProperty("id", String.valueOf(nextId(s, "invoiceHeaders")));
                h.addProperty("userId", str(u, "userId"));
                s.db.getAsJsonArray("invoiceHeaders").add(h);
            }
            int flag = (int) r.num("defaultFlag", 1);
            if (flag == 0) for (JsonObject o : mine) if (num(o, "type") == type) o.addProperty("defaultFlag", 1);
            h.addProperty("type", type);
            h.addProperty("defaultFlag", flag);
            for (String k : new String[]{"name", "dutyParagraph", "address", "phoneNumber", "bankName", "bankAccount"})
                h.addProperty(k, type == COMPANY || k.equals("name") || k.equals("phoneNumber") ? r.str(k) : null);
            return h.get("id");
        });
        s.on("POST", "/app-api/trade/invoice/deleteHeader", r -> {
            JsonObject h = find(mine(s, s.auth(r), "invoiceHeaders"), "id", r.str("id"));
            return h != null && s.db.getAsJsonArray("invoiceHeaders").remove(h);
        });
        s.on("GET", "/app-api/trade/invoice/recordPage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject rec : mine(s, s.auth(r), "invoiceRecords")) l.add(record(s, rec, false));
            l.sort((a, b) -> Long.compare(Long.parseLong(str(b, "id")), Long.parseLong(str(a, "id"))));
            return page(r, l);
        });
        s.on("GET", "/app-api/trade/invoice/recordDetail", r -> {
            JsonObject rec = find(mine(s, s.auth(r), "invoiceRecords"), "id", r.str("id"));
            if (rec == null) throw err("开票记录不存在");
            return record(s, rec, true);
        });

        // ---- offline shops ----
        s.on("POST", "/app-api/member/store-address/list", r -> {
            s.auth(r);
            double lat = Double.parseDouble(r.need("lat", "缺少定位信息")), lng = Double.parseDouble(r.need("lng", "缺少定位信息"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject st : s.list("stores")) {
                if (!"1".equals(str(st, "status"))) continue;
                JsonObject o = st.deepCopy();
                o.addProperty("areaName", areaName(s, str(st, "areaId")));
                o.addProperty("km", String.format(Locale.ROOT, "%.1f", km(lat, lng, Double.parseDouble(str(st, "lat")), Double.parseDouble(str(st, "lng")))));
                l.add(o);
            }
            l.sort(Comparator.comparingDouble(o -> Double.parseDouble(str(o, "km"))));
            return l;
        });
        s.on("POST", "/app-api/member/store-address/submit", r -> {
            JsonObject u = s.auth(r);
            String contact = r.need("contact", "请输入您的姓名"), mobile = r.need("mobile", "请输入您的电话");
            if (!mobile.matches("1\\d{10}")) throw err("请输入正确的联系方式");
            JsonObject st = new JsonObject();
            st.addProperty("id", String.valueOf(nextId(s, "stores")));
            st.addProperty("userId", str(u, "userId"));
            st.addProperty("contact", contact);
            st.addProperty("mobile", mobile);
            st.addProperty("detailAddress", r.need("detailAddress", "请输入您的详细地址"));
            if (r.str("areaId") != null && areaName(s, r.str("areaId")) == null) throw err("所在地区不存在");
            st.addProperty("areaId", r.str("areaId"));
            st.addProperty("status", "0");
            st.addProperty("createTime", String.valueOf(now()));
            s.db.getAsJsonArray("stores").add(st);
            return str(st, "id");
        });

        // ---- gift cards ----
        s.on("GET", "/app-api/pay/give-card/page", r -> {
            JsonObject u = s.auth(r);
            String st = r.str("redemptionStatus");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : s.list("giftCards")) {
                if (!str(u, "userId").equals(str(c, "ownerId")) || st != null && !st.equals(str(c, "redemptionStatus"))) continue;
                JsonObject o = c.deepCopy();
                JsonObject to = c.has("receiverId") ? s.userBy("userId", str(c, "receiverId")) : null;
                if (to != null) for (String k : new String[]{"nickname", "mobile", "avatar"}) o.add(k, to.get(k));
                if (to != null) o.addProperty("donorId", str(to, "userUniqueId"));
                l.add(o);
            }
            l.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
            return page(r, l);
        });
        s.on("POST", "/app-api/pay/give-card/give", r -> {
            JsonObject u = s.auth(r);
            JsonObject c = find(s.list("giftCards"), "id", r.str("id"));
            if (c == null || !str(u, "userId").equals(str(c, "ownerId"))) throw err("礼品卡不存在");
            if (num(c, "redemptionStatus") != CAN_GIVE) throw err("该礼品卡已送出");
            JsonObject to = s.userBy("userUniqueId", r.need("donorId", "请输入用户id"));
            if (to == null) throw err("用户不存在");
            if (to == u) throw err("不能赠送给自己");
            int level = (int) num(to, "cardLevel");
            if (num(c, "cardLevel") < level)
                throw err(String.format("该用户已是%s用户，只能赠送%s及以上的礼品卡噢~", LEVEL_NAMES[level], LEVEL_NAMES[level]));
            String pw = str(u, "payPassword");
            if (pw == null) throw err("请先设置支付密码");
            if (!pw.equals(r.str("password"))) throw err("支付密码错误");
            redeem(c, to);
            return true;
        });
        s.on("POST", "/app-api/pay/give-card/redeem", r -> {
            JsonObject u = s.auth(r);
            JsonObject c = find(s.list("giftCards"), "redeemCode", r.need("redeemCode", "请输入兑换码"));
            if (c == null) throw err("兑换码无效");
            if (num(c, "redemptionStatus") != CAN_GIVE) throw err("兑换码已使用");
            redeem(c, u);
            return LEVEL_NAMES[(int) num(c, "cardLevel")];
        });

        // Every request first settles what time and payments changed: overdue unpaid orders close,
        // paid card orders take effect once (the cashier is another part, so this runs around all routes).
        for (Map.Entry<String, Handler> e : s.routes.entrySet()) {
            Handler h = e.getValue();
            e.setValue(r -> { settle(s); return h.handle(r); });
        }
    }

    static void settle(ObleToServer s) {
        for (JsonObject o : s.list("orders")) {
            int st = (int) num(o, "status");
            if (st == PENDING && num(o, "payFinishTime") > 0 && num(o, "payFinishTime") < now()) o.addProperty("status", CANCELLED);
            if (num(o, "type") != 1 || st == PENDING || st == CANCELLED || o.has("applied")) continue;
            o.addProperty("applied", true);
            JsonObject u = s.userBy("userId", str(o, "userId"));
            if (u == null) continue;
            if (num(o, "deliveryType") == 3) {
                JsonObject c = new JsonObject();
                c.addProperty("id", String.valueOf(nextId(s, "giftCards")));
                c.addProperty("ownerId", str(u, "userId"));
                c.addProperty("cardLevel", num(o, "cardType"));
                c.addProperty("redeemCode", UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
                c.addProperty("createTime", now());
                c.addProperty("redemptionStatus", CAN_GIVE);
                s.db.getAsJsonArray("giftCards").add(c);
            } else raise(u, (int) num(o, "cardType"));
        }
    }

    /** Marks the card used by [to] and gives them its level. */
    static void redeem(JsonObject c, JsonObject to) {
        c.addProperty("redemptionStatus", SENT);
        c.addProperty("receiverId", str(to, "userId"));
        c.addProperty("giveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        raise(to, (int) num(c, "cardLevel"));
    }

    /** The user's level becomes at least [level]; that level's period runs a year from now or from its end. */
    static void raise(JsonObject u, int level) {
        if (num(u, "cardLevel") < level) u.addProperty("cardLevel", level);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        if (!u.has("cardPeriodList") || !u.get("cardPeriodList").isJsonArray()) u.add("cardPeriodList", new JsonArray());
        JsonObject p = null;
        for (JsonElement e : u.getAsJsonArray("cardPeriodList")) if (num(e.getAsJsonObject(), "cardLevel") == level) p = e.getAsJsonObject();
        Calendar c = Calendar.getInstance();
        if (p == null) {
            p = new JsonObject();
            p.addProperty("cardLevel", level);
            p.addProperty("startTime", f.format(c.getTime()));
            u.getAsJsonArray("cardPeriodList").add(p);
        } else try {
            Date end = f.parse(str(p, "endTime"));
            if (end.after(c.getTime())) c.setTime(end);
        } catch (Exception ignored) { }
        c.add(Calendar.YEAR, 1);
        p.addProperty("endTime", f.format(c.getTime()));
    }

    static JsonObject newOrder(ObleToServer s, JsonObject u, int type, long price) {
        long id = nextId(s, "orders");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.addProperty("no", "NO" + id);
        o.addProperty("payOrderId", id + 500000);
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("type", type);
        o.addProperty("payPrice", price);
        o.addProperty("status", PENDING);
        o.addProperty("createTime", now());
        o.addProperty("payFinishTime", now() + PAY_MINUTES * 60_000);
        o.add("items", new JsonArray());
        s.db.getAsJsonArray("orders").add(o);
        return o;
    }

    static long nextId(ObleToServer s, String key) {
        long max = 0;
        for (JsonObject o : s.list(key)) try { max = Math.max(max, Long.parseLong(str(o, "id"))); } catch (RuntimeException ignored) { }
        return max + 1;
    }

    /** The user's items of a list (not deleted). */
    static List<JsonObject> mine(ObleToServer s, JsonObject u, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : s.list(key)) if (str(u, "userId").equals(str(o, "userId")) && !o.has("deleted")) l.add(o);
        return l;
    }

    static JsonObject order(ObleToServer s, Req r) {
        JsonObject o = find(mine(s, s.auth(r), "orders"), "id", r.str("id"));
        if (o == null) throw err("订单不存在");
        return o;
    }

    static Object status(JsonObject o, int from, int to, String msg) {
        if (num(o, "status") != from) throw err(msg);
        o.addProperty("status", to);
        return true;
    }

    static String cardName(JsonObject o) {
        return num(o, "type") == 1 ? LEVEL_NAMES[(int) num(o, "cardType")] : "";
    }

    /** Paid orders (to deliver, to receive, finished) not in a record that is issued or under review. */
    static List<JsonObject> unbilled(ObleToServer s, JsonObject u) {
        Set<String> billed = new HashSet<>();
        for (JsonObject rec : mine(s, u, "invoiceRecords"))
            if (num(rec, "auditStatus") != FAILURE) for (JsonElement id : rec.getAsJsonArray("orderIds")) billed.add(id.getAsString());
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : mine(s, u, "orders")) {
            int st = (int) num(o, "status");
            if ((st == WAIT_DELIVERY || st == TO_RECEIVE || st == FINISHED) && !billed.contains(str(o, "id"))) l.add(o);
        }
        l.sort((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime")));
        return l;
    }

    static void header(Req r, int type) {
        if (type != COMPANY && type != 1) throw err("抬头类型不正确");
        if (type == COMPANY) { r.need("name", "公司名称不能为空"); r.need("dutyParagraph", "公司税号不能为空"); }
        else r.need("name", "抬头名称不能为空");
    }

    static JsonObject record(ObleToServer s, JsonObject rec, boolean detail) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        JsonObject o = rec.deepCopy();
        boolean company = num(rec, "headerType") == COMPANY;
        o.addProperty("type", (int) num(rec, "headerType"));
        o.addProperty("typeName", company ? "企业" : "个人");
        o.addProperty("totalAmount", "￥" + yuan(num(rec, "total")));
        o.addProperty("createTime", f.format(new Date(num(rec, "createTime"))));
        o.addProperty("auditStatusName", new String[]{"开票失败", "已开票", "开票中"}[(int) num(rec, "auditStatus")]);
        JsonArray items = new JsonArray();
        for (JsonElement id : rec.getAsJsonArray("orderIds")) {
            JsonObject ord = find(s.list("orders"), "id", id.getAsString());
            if (ord == null) continue;
            JsonObject it = new JsonObject();
            JsonArray skus = ord.getAsJsonArray("items");
            it.addProperty("orderId", id.getAsString());
            it.addProperty("orderInfo", skus != null && !skus.isEmpty() ? str(skus.get(0).getAsJsonObject(), "spuName") : cardName(ord));
            it.addProperty("orderTime", f.format(new Date(num(ord, "createTime"))));
            it.addProperty("orderAmount", yuan(num(ord, "payPrice")));
            items.add(it);
        }
        o.addProperty("orderTitle", items.isEmpty() ? "订单开票" : str(items.get(0).getAsJsonObject(), "orderInfo")
                + (items.size() > 1 ? "等" + items.size() + "笔订单" : ""));
        if (detail) o.add("orderDetailList", items);
        return o;
    }

    /** "北京市东城区" for a district id: the labels of its path in the area tree, a repeated city label once. */
    static String areaName(ObleToServer s, String areaId) {
        String path = areaId == null ? null : BookApi.areaPath(s.db.getAsJsonArray("areaTree"), areaId);
        return path == null ? null : String.join("", new LinkedHashSet<>(Arrays.asList(path.split(" "))));
    }

    static String yuan(long fen) { return String.format(Locale.ROOT, "%d.%02d", fen / 100, fen % 100); }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A one-page PDF showing [text]. */
    static byte[] pdf(String text) {
        String content = "BT /F1 24 Tf 40 100 Td (" + text + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        out.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            out.writeBytes(((i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int at = out.size();
        out.writeBytes((xref + "trailer\n<< /Size " + (objs.length + 1) + " /Root 1 0 R >>\nstartxref\n" + at + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return out.toByteArray();
    }
}
