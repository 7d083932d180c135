// Part of the app's server stand-in: home catalogue (categories, book lists, search, banners, notices).
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class CatalogApi {
    private CatalogApi() { }

    static final Comparator<JsonObject> BY_SORT = Comparator.<JsonObject>comparingLong(o -> num(o, "sort")).thenComparingLong(o -> num(o, "id"));

    /** Books of a category: its own, or those of its children for a top category. */
    static Predicate<JsonObject> inCategory(ObleToServer s, long id) {
        List<String> ids = s.list("categories").stream()
                .filter(c -> num(c, "id") == id || num(c, "parentId") == id).map(c -> str(c, "id")).collect(Collectors.toList());
        return b -> ids.contains(str(b, "categoryId"));
    }

    static List<JsonObject> books(ObleToServer s, Predicate<JsonObject> p, Comparator<JsonObject> order) {
        return s.list("books").stream().filter(p).sorted(order).collect(Collectors.toList());
    }

    static JsonArray categories(ObleToServer s, boolean children) {
        JsonArray out = new JsonArray();
        for (JsonObject c : s.list("categories").stream().sorted(BY_SORT).collect(Collectors.toList())) {
            if (num(c, "parentId") != 0) continue;
            JsonObject o = c.deepCopy();
            if (children) {
                JsonArray kids = new JsonArray();
                s.list("categories").stream().filter(k -> num(k, "parentId") == num(c, "id")).sorted(BY_SORT).forEach(kids::add);
                o.add("children", kids);
            }
            out.add(o);
        }
        return out;
    }

    static boolean live(JsonObject o) {
        long now = now();
        return num(o, "status") == 0 && num(o, "startTime") <= now && (num(o, "endTime") == 0 || num(o, "endTime") > now);
    }

    static void register(ObleToServer s) {
        Comparator<JsonObject> newest = Comparator.comparingLong(o -> -num(o, "createTime"));
        s.on("GET", "/app-api/product/category/list-parent", r -> categories(s, false));
        s.on("GET", "/app-api/product/category/list-all", r -> categories(s, true));
        s.on("GET", "/app-api/product/spu/list-recommend", r -> page(r, books(s, b -> b.get("recommend").getAsBoolean(), BY_SORT)));
        s.on("GET", "/app-api/product/spu/list-recent", r -> page(r, books(s, b -> true, newest)));
        s.on("GET", "/app-api/product/spu/list-category", r -> {
            long id = r.num("categoryId", -1);
            if (id <= 0) throw err("分类不能为空");
            return page(r, books(s, inCategory(s, id), BY_SORT));
        });
        // spuType: 1 all, 2 free, 3 limited free, 4 VIP; sortField: all, createTime, browseCount
        s.on("GET", "/app-api/product/spu/list-search", r -> {
            String kw = r.str("keyword") == null ? null : r.str("keyword").toLowerCase(Locale.ROOT);
            long type = r.num("spuType", 1), cat = r.num("categoryId", 0);
            Predicate<JsonObject> p = b -> type <= 1 || num(b, "spuType") == type;
            if (cat > 0 && kw == null) p = p.and(inCategory(s, cat));
            if (kw != null) p = p.and(b -> {
                StringBuilder t = new StringBuilder();
                for (String k : new String[]{"name", "author", "tellerName", "introduction"}) t.append(str(b, k)).append('\n');
                b.getAsJsonArray("tags").forEach(g -> t.append(str(g.getAsJsonObject(), "name")).append('\n'));
                return t.toString().toLowerCase(Locale.ROOT).contains(kw);
            });
            String sort = String.valueOf(r.str("sortField"));
            Comparator<JsonObject> order = sort.equals("createTime") ? newest
                    : sort.equals("browseCount") ? Comparator.<JsonObject>comparingLong(o -> -num(o, "hotCount")).thenComparing(BY_SORT) : BY_SORT;
            return page(r, books(s, p, order));
        });
        // banners: bannerType 1 picture only, 2 web link (link), 3 big image (h5Pic, link on tap)
        s.on("GET", "/app-api/member/activity/page", r ->
                page(r, s.list("banners").stream().filter(CatalogApi::live).sorted(BY_SORT).collect(Collectors.toList())));
        s.on("GET", "/app-api/system/notice/page", r ->
                page(r, s.list("notices").stream().filter(CatalogApi::live).sorted(newest).collect(Collectors.toList())));
    }
}
