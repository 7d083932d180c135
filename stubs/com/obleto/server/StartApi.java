// Part of the app's server stand-in: start-up answers (splash images, protocol texts, version check).
package com.obleto.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

final class StartApi {
    private StartApi() { }

    static void register(ObleToServer s) {
        // type: 3 = launch splash, 2 = ad list; only entries inside their time window, in display order;
        // with pageNo, only that page of them
        s.on("GET", "/app-api/member/splash/list", r -> {
            String type = r.need("type", "类型不能为空");
            long now = now();
            List<JsonObject> l = s.list("splash").stream()
                    .filter(o -> type.equals(str(o, "position")) && num(o, "startTime") <= now
                            && (num(o, "endTime") == 0 || num(o, "endTime") > now))
                    .sorted(Comparator.comparingLong(o -> num(o, "order"))).collect(Collectors.toList());
            return r.str("pageNo") == null ? l : page(r, l).get("list");
        });
        // types 1-4 are pages (content = full URL of the page on this server), the others HTML text
        s.on("GET", "/app-api/member/app-protocol/get", r -> {
            JsonObject p = find(s.list("protocols"), "type", r.need("type", "类型不能为空"));
            if (p == null) throw err("协议不存在");
            JsonObject o = new JsonObject();
            o.addProperty("type", num(p, "type"));
            o.addProperty("title", str(p, "title"));
            o.addProperty("content", p.has("page") && p.get("page").getAsBoolean()
                    ? s.baseUrl() + "/files/protocol/" + str(p, "type") + ".html" : str(p, "html"));
            return o;
        });
        // the newest version published for the platform and channel; the app compares it with its own
        s.on("GET", "/app-api/app/version/check-new-version", r -> {
            String platform = r.need("platform", "平台不能为空"), channel = r.need("channelCode", "渠道不能为空");
            List<JsonObject> l = s.list("versions").stream()
                    .filter(v -> platform.equals(str(v, "platform")) && channel.equals(str(v, "channelCode")))
                    .sorted(Comparator.comparingLong(v -> -num(v, "versionCode"))).collect(Collectors.toList());
            if (l.isEmpty()) return null;
            JsonObject v = l.get(0).deepCopy();
            v.addProperty("hasNew", num(v, "versionCode") > r.num("version", 0));
            return v;
        });
    }
}
