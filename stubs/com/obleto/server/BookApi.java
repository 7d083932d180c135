// Part of the app's server stand-in: book detail, favourites, orders from a book, addresses, cashier.
// Orders live in the shared "orders" list; wallets in "wallets" ({userId, walletType 1 personal, 2 merchant person,
// 3 merchant company, balance in fen}). WeChat and Alipay payments stay unpaid until markPaid is called.
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class BookApi {
    private BookApi() { }

    static final int PENDING = 10, PAID = 20, CLOSED = 60;
    /** Merchant-wallet payments waiting for their SMS code: token -> {payOrderId, walletType}. */
    static final Map<String, long[]> pending = new HashMap<>();

    static void register(ObleToServer s) {
        s.seed("seed-book.json");
        if (!s.db.has("orders")) s.db.add("orders", new JsonArray());
        for (var e : s.db.remove("bookDetails").getAsJsonObject().entrySet()) {
            JsonObject b = find(s.list("books"), "id", e.getKey());
            if (b != null) e.getValue().getAsJsonObject().entrySet().forEach(kv -> b.add(kv.getKey(), kv.getValue()));
        }
        s.db.getAsJsonObject("smsScenes").addProperty("payOrder", 7);
        s.db.getAsJsonObject("pages").addProperty("alipay", "<h2>支付宝收银台</h2><p>请在支付宝中完成付款。</p>");

        // ---- book detail and favourites ----
        s.on("GET", "/app-api/product/spu/get-detail", r -> {
            JsonObject b = book(s, r.str("id")), u = optUser(s, r);
            b.addProperty("hotCount", num(b, "hotCount") + 1);
            JsonObject o = b.deepCopy();
            JsonObject c = find(s.list("categories"), "id", str(b, "categoryId"));
            o.addProperty("categoryName", c == null ? "" : str(c, "name"));
            o.addProperty("myFavorite", u != null && favorite(s, u, str(b, "id")) != null ? 1 : 0);
            if (!o.has("description")) o.addProperty("description", "<p>" + str(b, "introduction") + "</p>");
            JsonObject sku = new JsonObject();
            for (String k : new String[]{"price", "vipPrice", "marketPrice", "stock", "picUrl"}) sku.add(k, b.get(k));
            sku.addProperty("id", str(b, "id"));
            sku.addProperty("spuId", str(b, "id"));
            JsonArray skus = new JsonArray();
            skus.add(sku);
            o.add("skus", skus);
            o.add("video", VideoApi.bookVideos(s, str(b, "id"), u));
            return o;
        });
        s.on("POST", "/app-api/product/favorite/create", r -> {
            JsonObject u = s.auth(r), b = book(s, r.need("spuId", "书籍不能为空"));
            if (favorite(s, u, str(b, "id")) != null) throw err("已收藏该书籍");
            JsonObject f = new JsonObject();
            f.addProperty("userId", str(u, "userId"));
            f.addProperty("spuId", str(b, "id"));
            f.addProperty("createTime", now());
            s.db.getAsJsonArray("favorites").add(f);
            return true;
        });
        s.on("DELETE", "/app-api/product/favorite/delete", r -> {
            JsonObject f = favorite(s, s.auth(r), r.need("spuId", "书籍不能为空"));
            if (f == null) throw err("未收藏该书籍");
            s.db.getAsJsonArray("favorites").remove(f);
            return true;
        });
        s.on("GET", "/app-api/product/favorite/page", r -> {
            JsonObject u = s.auth(r);
            String kw = r.str("keyword");
            List<JsonObject> l = new ArrayList<>();
            s.list("favorites").stream().filter(f -> str(u, "userId").equals(str(f, "userId")))
                    .sorted(Comparator.comparingLong(f -> -num(f, "createTime"))).forEach(f -> {
                        JsonObject b = find(s.list("books"), "id", str(f, "spuId"));
                        if (b != null && (kw == null || (str(b, "name") + str(b, "author")).toLowerCase(Locale.ROOT)
                                .contains(kw.toLowerCase(Locale.ROOT)))) l.add(b);
                    });
            return page(r, l);
        });

        // ---- addresses ----
        if (!s.routes.containsKey("GET /app-api/system/area/tree")) s.on("GET", "/app-api/system/area/tree", r -> s.db.get("areaTree"));
        s.on("GET", "/app-api/member/address/list", r -> page(r, addresses(s, s.auth(r))).get("list"));
        s.on("GET", "/app-api/member/address/get-default", r ->
                addresses(s, s.auth(r)).stream().filter(a -> a.get("defaultStatus").getAsBoolean()).findFirst().orElse(null));
        s.on("POST", "/app-api/member/address/create", r -> {
            JsonObject u = s.auth(r), a = new JsonObject();
            a.addProperty("id", String.valueOf(s.list("addresses").stream().mapToLong(x -> num(x, "id")).max().orElse(0) + 1));
            a.addProperty("userId", str(u, "userId"));
            fill(s, u, a, r);
            s.db.getAsJsonArray("addresses").add(a);
            return str(a, "id");
        });
        s.on("PUT", "/app-api/member/address/update", r -> {
            JsonObject u = s.auth(r);
            fill(s, u, address(s, u, r.str("id")), r);
            return true;
        });
        s.on("DELETE", "/app-api/member/address/delete", r -> {
            JsonObject u = s.auth(r), a = address(s, u, r.str("id"));
            s.db.getAsJsonArray("addresses").remove(a);
            List<JsonObject> rest = addresses(s, u);
            if (a.get("defaultStatus").getAsBoolean() && !rest.isEmpty()) rest.get(0).addProperty("defaultStatus", true);
            return true;
        });

        // ---- orders from a book ----
        s.on("POST", "/app-api/trade/order/settlement", r -> {
            JsonObject u = s.auth(r);
            JsonArray items = items(s, u, r);
            long total = 0, pay = 0;
            for (JsonElement e : items) {
                total += num(e.getAsJsonObject(), "marketTotal");
                pay += num(e.getAsJsonObject(), "payPrice");
            }
            JsonObject price = new JsonObject();
            price.addProperty("totalPrice", total);
            price.addProperty("payPrice", pay);
            price.addProperty("vipPrice", total - pay);
            price.addProperty("discountPrice", 0);
            price.addProperty("deliveryPrice", 0);
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("price", price);
            return o;
        });
        s.on("POST", "/app-api/trade/order/create", r -> {
            JsonObject u = s.auth(r);
            JsonArray items = items(s, u, r);
            if (r.str("addressId") == null) throw err("请填写地址信息");
            JsonObject a = address(s, u, r.str("addressId"));
            long id = s.list("orders").stream().mapToLong(o -> num(o, "id")).max().orElse(0) + 1, pay = 0;
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject(), b = book(s, str(it, "spuId"));
                if (num(b, "stock") < num(it, "count")) throw err("库存不足");
                pay += num(it, "payPrice");
            }
            for (JsonElement e : items) {
                JsonObject b = book(s, str(e.getAsJsonObject(), "spuId"));
                b.addProperty("stock", num(b, "stock") - num(e.getAsJsonObject(), "count"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(id));
            o.addProperty("no", "NO" + id);
            o.addProperty("payOrderId", id + 500000);
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("type", 0);
            o.addProperty("status", PENDING);
            o.addProperty("payPrice", pay);
            o.addProperty("deliveryType", r.num("deliveryType", 1));
            o.addProperty("author", str(book(s, str(items.get(0).getAsJsonObject(), "spuId")), "author"));
            o.addProperty("createTime", now());
            o.addProperty("payFinishTime", now() + 30 * 60_000);
            o.add("address", a.deepCopy());
            o.add("items", items);
            s.db.getAsJsonArray("orders").add(o);
            JsonObject out = new JsonObject();
            out.addProperty("id", id);
            out.addProperty("payOrderId", id + 500000);
            out.addProperty("payPrice", String.format(Locale.ROOT, "%d.%02d", pay / 100, pay % 100));
            out.addProperty("isCompleted", false);
            return out;
        });

        // ---- cashier (every order with a payOrderId: books, cards) ----
        s.on("GET", "/app-api/pay/wallet/getAvailableWallets", r -> {
            JsonObject u = s.auth(r);
            payOrder(s, u, r.str("id"));
            JsonArray a = new JsonArray();
            wallets(s, u).stream().sorted(Comparator.comparingLong(w -> num(w, "walletType"))).forEach(w -> {
                JsonObject x = w.deepCopy();
                x.remove("userId");
                a.add(x);
            });
            return a;
        });
        s.on("POST", "/app-api/pay/order/submit", r -> {
            JsonObject u = s.auth(r), o = payOrder(s, u, r.str("id")), out = new JsonObject();
            if (num(o, "status") != PENDING) throw err(num(o, "status") == CLOSED ? "订单已关闭" : "订单已支付");
            String channel = String.valueOf(r.str("channelCode"));
            out.addProperty("status", 0);
            if (channel.startsWith("PERSONAL") || channel.startsWith("LLIAN")) {
                if (str(u, "payPassword") == null) throw err("请先设置支付密码");
                if (!str(u, "payPassword").equals(r.str("password"))) throw err("支付密码错误");
            }
            switch (channel) {
                case "PERSONAL_WALLET" -> {
                    take(wallet(s, u, 1), num(o, "payPrice"));
                    paid(o, channel);
                    out.addProperty("status", 10);
                    out.addProperty("displayContent", "");
                }
                case "LLIAN_PERSONAL", "LLIAN_ENTERPRISE" -> {
                    int type = channel.equals("LLIAN_PERSONAL") ? 2 : 3;
                    if (num(wallet(s, u, type), "balance") < num(o, "payPrice")) throw err("余额不足");
                    String token = UUID.randomUUID().toString().replace("-", "");
                    pending.put(token, new long[]{num(o, "payOrderId"), type});
                    s.sendSms(str(u, "mobile"), "payOrder");
                    out.addProperty("displayContent", token);
                }
                case "WECHAT_APP_WXA" -> {
                    JsonObject wx = new JsonObject();
                    wx.addProperty("appid", "wx0bleto0000000001");
                    wx.addProperty("gh_appid", "gh_0bleto000001");
                    wx.addProperty("token", str(o, "payOrderId") + "-" + UUID.randomUUID().toString().substring(0, 8));
                    out.addProperty("displayContent", wx.toString());
                }
                case "ALIPAY_NATIVE" -> out.addProperty("displayContent", "/files/page/alipay.html?payOrderId=" + str(o, "payOrderId"));
                default -> throw err("不支持的支付方式");
            }
            o.addProperty("payChannel", channel);
            return out;
        });
        s.on("POST", "/app-api/pay/order/balanceSubmit", r -> {
            JsonObject u = s.auth(r), o = payOrder(s, u, r.str("id"));
            long[] p = pending.get(String.valueOf(r.str("token")));
            if (p == null || p[0] != num(o, "payOrderId")) throw err("支付单无效，请重新支付");
            if (p[1] != r.num("accountType", 0) + 1) throw err("账户类型不正确");
            if (num(o, "status") != PENDING) throw err("订单已支付");
            s.checkSms(str(u, "mobile"), "payOrder", r.need("verifyCode", "请输入验证码"), true);
            take(wallet(s, u, (int) p[1]), num(o, "payPrice"));
            pending.remove(r.str("token"));
            paid(o, p[1] == 2 ? "LLIAN_PERSONAL" : "LLIAN_ENTERPRISE");
            return true;
        });
        s.on("GET", "/app-api/pay/order/get", r -> payOrder(s, s.auth(r), r.str("id")));
    }

    /** What a third-party channel (WeChat, Alipay) reports once the user has paid there. */
    static void markPaid(ObleToServer s, long payOrderId) {
        JsonObject o = s.list("orders").stream().filter(x -> num(x, "payOrderId") == payOrderId).findFirst()
                .orElseThrow(() -> err("订单不存在"));
        if (num(o, "status") == PENDING) paid(o, str(o, "payChannel"));
    }

    static void paid(JsonObject o, String channel) {
        o.addProperty("status", PAID);
        o.addProperty("payChannel", channel);
        o.addProperty("payTime", now());
    }

    static void take(JsonObject wallet, long fen) {
        if (num(wallet, "balance") < fen) throw err("余额不足");
        wallet.addProperty("balance", num(wallet, "balance") - fen);
    }

    static JsonObject optUser(ObleToServer s, Req r) {
        try { return s.auth(r); } catch (ApiError e) { return null; }
    }

    static JsonObject book(ObleToServer s, String id) {
        JsonObject b = find(s.list("books"), "id", id);
        if (b == null) throw err("书籍不存在");
        return b;
    }

    static JsonObject favorite(ObleToServer s, JsonObject u, String spuId) {
        return s.list("favorites").stream().filter(f -> str(u, "userId").equals(str(f, "userId")) && String.valueOf(spuId).equals(str(f, "spuId")))
                .findFirst().orElse(null);
    }

    /** The price a user of a level pays: VIP, gold and diamond prices fall back to the level below. */
    static long price(JsonObject b, long level) {
        long p = num(b, "price");
        String[] keys = {"vipPrice", "goldPrice", "diamondPrice"};
        for (int i = 0; i < Math.min(level, 3); i++) if (b.has(keys[i])) p = num(b, keys[i]);
        return p;
    }

    /** The order lines of a settlement or order request, priced for the user. */
    static JsonArray items(ObleToServer s, JsonObject u, Req r) {
        JsonElement in = r.json.get("items");
        if (in == null || !in.isJsonArray() || in.getAsJsonArray().isEmpty()) throw err("请选择商品");
        JsonArray out = new JsonArray();
        for (JsonElement e : in.getAsJsonArray()) {
            JsonObject i = e.getAsJsonObject(), b = book(s, str(i, "skuId"));
            long count = Math.max(1, num(i, "count")), unit = price(b, num(u, "cardLevel"));
            JsonObject o = new JsonObject();
            o.addProperty("spuId", str(b, "id"));
            o.addProperty("skuId", str(b, "id"));
            o.addProperty("spuName", str(b, "name"));
            o.addProperty("picUrl", str(b, "picUrl"));
            o.addProperty("count", count);
            o.addProperty("price", unit);
            o.addProperty("payPrice", unit * count);
            o.addProperty("marketTotal", num(b, "price") * count);
            out.add(o);
        }
        return out;
    }

    static List<JsonObject> addresses(ObleToServer s, JsonObject u) {
        return s.list("addresses").stream().filter(a -> str(u, "userId").equals(str(a, "userId")))
                .sorted(Comparator.comparing((JsonObject a) -> !a.get("defaultStatus").getAsBoolean()).thenComparingLong(a -> num(a, "id")))
                .collect(Collectors.toList());
    }

    static JsonObject address(ObleToServer s, JsonObject u, String id) {
        JsonObject a = find(addresses(s, u), "id", id);
        if (a == null) throw err("收货地址不存在");
        return a;
    }

    /** Checks and stores the fields of an address; its area name is the path of areaId in the area tree. */
    static void fill(ObleToServer s, JsonObject u, JsonObject a, Req r) {
        String name = r.need("name", "请输入收货人姓名"), mobile = r.need("mobile", "请输入联系电话");
        if (!mobile.matches("1\\d{10}")) throw err("请输入正确的手机号");
        String path = areaPath(s.db.getAsJsonArray("areaTree"), r.need("areaId", "请选择所在地区"));
        if (path == null) throw err("所在地区不存在");
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        a.addProperty("areaId", r.str("areaId"));
        a.addProperty("areaName", path);
        a.addProperty("detailAddress", r.need("detailAddress", "请输入详细地址"));
        // Default when asked, or when no other address of the user is the default (the first one, say).
        boolean def = Boolean.parseBoolean(r.str("defaultStatus"))
                || addresses(s, u).stream().noneMatch(x -> x != a && x.get("defaultStatus").getAsBoolean());
        if (def) addresses(s, u).forEach(x -> x.addProperty("defaultStatus", false));
        a.addProperty("defaultStatus", def);
    }

    static String areaPath(JsonArray level, String id) {
        if (level == null) return null;
        for (JsonElement e : level) {
            JsonObject n = e.getAsJsonObject();
            if (id.equals(str(n, "id"))) return str(n, "label");
            String sub = areaPath(n.getAsJsonArray("children"), id);
            if (sub != null) return str(n, "label") + " " + sub;
        }
        return null;
    }

    static List<JsonObject> wallets(ObleToServer s, JsonObject u) {
        return s.list("wallets").stream().filter(w -> str(u, "userId").equals(str(w, "userId"))).collect(Collectors.toList());
    }

    static JsonObject wallet(ObleToServer s, JsonObject u, int type) {
        return wallets(s, u).stream().filter(w -> num(w, "walletType") == type).findFirst().orElseThrow(() -> err("钱包未开通"));
    }

    static JsonObject payOrder(ObleToServer s, JsonObject u, String payOrderId) {
        return s.list("orders").stream().filter(o -> String.valueOf(payOrderId).equals(str(o, "payOrderId"))
                && str(u, "userId").equals(str(o, "userId"))).findFirst().orElseThrow(() -> err("支付订单不存在"));
    }
}
