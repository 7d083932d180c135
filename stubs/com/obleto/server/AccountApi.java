// Part of the app's server stand-in: accounts (SMS codes, logins, new-device check, register, tokens,
// passwords, logout, log-off, profile, interest tags).
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.obleto.server.ObleToServer.*;

final class AccountApi {
    private AccountApi() { }

    static String mobile(Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw err("手机号格式不正确");
        return m;
    }

    static String password(Req r, int min, int max) {
        String p = r.need("password", "请输入密码");
        if (p.length() < min || p.length() > max) throw err(min == max ? "密码须为" + min + "位" : "密码长度为" + min + "-" + max + "位");
        return p;
    }

    static JsonObject registered(ObleToServer s, String mobile) {
        JsonObject u = s.userBy("mobile", mobile);
        if (u == null) throw err("该手机号未注册");
        return u;
    }

    static void sameMobile(JsonObject u, String mobile) {
        if (!mobile.equals(str(u, "mobile"))) throw err("手机号与当前账号不一致");
    }

    static void trust(JsonObject u, String device) {
        if (device != null && !device.isBlank() && !u.getAsJsonArray("devices").contains(new JsonPrimitive(device)))
            u.getAsJsonArray("devices").add(device);
    }

    static void register(ObleToServer s) {
        s.on("POST", "/app-api/member/auth/send-sms-code", r -> {
            String m = mobile(r), scene = s.sceneName(r.need("scene", "验证码场景不能为空"));
            if (scene == null) throw err("验证码场景不正确");
            boolean known = s.userBy("mobile", m) != null;
            if (scene.equals("register") && known) throw err("该手机号已注册");
            if (!scene.equals("register") && !known) throw err("该手机号未注册");
            s.sendSms(m, scene);
            return true;
        });
        s.on("POST", "/app-api/member/auth/validate-sms-code", r -> {
            String m = mobile(r), scene = s.sceneName(r.need("scene", "验证码场景不能为空"));
            if (scene == null) throw err("验证码场景不正确");
            s.checkSms(m, scene, r.need("code", "请输入验证码"), false);
            return true;
        });
        // password login: a device other than the ones the account knows needs the SMS check (code 1004001004)
        s.on("POST", "/app-api/member/auth/login", r -> {
            JsonObject u = s.userBy("mobile", mobile(r));
            if (u == null || !r.need("password", "请输入密码").equals(str(u, "password"))) throw err("账号或密码不正确");
            String device = r.header("Device-Id");
            JsonArray known = u.getAsJsonArray("devices");
            if (device != null && !device.isBlank() && known.size() > 0 && !known.contains(new JsonPrimitive(device)))
                throw new ApiError(NEW_DEVICE, "当前设备为新设备，请完成短信验证");
            trust(u, device);
            return s.session(u, s.issue(u));
        });
        // SMS login (also the new-device check): the code proves the phone, so the device becomes known
        s.on("POST", "/app-api/member/auth/sms-login", r -> {
            String m = mobile(r);
            JsonObject u = registered(s, m);
            s.checkSms(m, "smsLogin", r.need("code", "请输入验证码"), true);
            trust(u, r.header("Device-Id"));
            return s.session(u, s.issue(u));
        });
        s.on("POST", "/app-api/member/auth/register", r -> {
            String m = mobile(r), pwd = password(r, 1, 20), invite = r.str("inviteCode");
            if (s.userBy("mobile", m) != null) throw err("该手机号已注册");
            JsonObject inviter = invite == null ? null : s.userBy("inviteCode", invite);
            if (invite != null && inviter == null) throw err("邀请码不存在");
            s.checkSms(m, "register", r.need("code", "请输入验证码"), true);
            long id = 1;
            for (JsonObject o : s.list("users")) id = Math.max(id, num(o, "userId") + 1);
            JsonObject u = new JsonObject();
            u.addProperty("userId", id);
            u.addProperty("userUniqueId", String.valueOf(100000 + id));
            u.addProperty("mobile", m);
            u.addProperty("password", pwd);
            u.add("payPassword", null);
            u.addProperty("nickname", "书友" + m.substring(7));
            u.addProperty("avatar", "/files/img/avatar" + id + "_160x160.png");
            u.addProperty("mark", "");
            u.addProperty("inviteCode", "OB" + (1000 + id));
            if (inviter != null) u.addProperty("inviterId", num(inviter, "userId"));
            for (String k : new String[]{"ink", "currMonthInk", "cardLevel", "grade", "agentEnabled", "agentLevel", "allianceLevel"})
                u.addProperty(k, 0);
            u.addProperty("isBrokerageEnabled", false);
            u.addProperty("userCreateTime", now());
            u.add("cardPeriodList", new JsonArray());
            u.add("tagIds", new JsonArray());
            u.add("devices", new JsonArray());
            trust(u, r.str("deviceId"));
            trust(u, r.header("Device-Id"));
            s.data().getAsJsonArray("users").add(u);
            return s.session(u, s.issue(u));
        });
        // refresh: form refreshToken; a refused or expired refresh token answers code 401
        s.on("POST", "/app-api/member/auth/refresh-token", r -> {
            Tok t = s.byRefresh.get(r.need("refreshToken", "刷新令牌不能为空"));
            if (t == null) throw new ApiError(401, "刷新令牌无效");
            if (t.refreshExp < now()) { s.revoke(t); throw new ApiError(401, "刷新令牌已过期"); }
            JsonObject u = s.userBy("userId", String.valueOf(t.uid));
            if (u == null) throw new ApiError(401, "账号不存在");
            s.revoke(t);
            return s.session(u, s.issue(u));
        });
        s.on("POST", "/app-api/member/auth/logout", r -> {
            try { s.auth(r); s.revoke(r.token); } catch (ApiError ignored) { }
            return true;
        });
        s.on("GET", "/app-api/member/user/get", r -> s.session(s.auth(r), r.token));
        s.on("PUT", "/app-api/member/user/reset-password", r -> {
            String m = mobile(r), pwd = password(r, 1, 20);
            JsonObject u = registered(s, m);
            s.checkSms(m, "resetPwd", r.need("code", "请输入验证码"), true);
            u.addProperty("password", pwd);
            return true;
        });
        s.on("PUT", "/app-api/member/user/update-password", r -> {
            JsonObject u = s.auth(r);
            String m = mobile(r), pwd = password(r, 1, 20);
            sameMobile(u, m);
            s.checkSms(m, "updatePwd", r.need("code", "请输入验证码"), true);
            u.addProperty("password", pwd);
            return true;
        });
        s.on("PUT", "/app-api/member/user/set-pay-password", r -> {
            JsonObject u = s.auth(r);
            String pwd = password(r, 6, 6);
            if (!pwd.matches("\\d{6}")) throw err("支付密码须为6位数字");
            if (str(u, "payPassword") != null) throw err("支付密码已设置");
            u.addProperty("payPassword", pwd);
            return true;
        });
        s.on("PUT", "/app-api/member/user/update-pay-password", r -> {
            JsonObject u = s.auth(r);
            String m = mobile(r), pwd = password(r, 6, 6);
            sameMobile(u, m);
            s.checkSms(m, "updatePayPwd", r.need("code", "请输入验证码"), true);
            u.addProperty("payPassword", pwd);
            return true;
        });
        // log-off: the code goes to the account's own mobile; the account and its tokens are removed
        s.on("PUT", "/app-api/member/user/logoff", r -> {
            JsonObject u = s.auth(r);
            s.checkSms(str(u, "mobile"), "logoff", r.need("code", "请输入验证码"), true);
            s.data().getAsJsonArray("users").remove(u);
            s.revokeAll(num(u, "userId"));
            return true;
        });
        s.on("GET", "/app-api/member/app-config/online-service", r -> "/files/page/service.html");
        s.on("GET", "/app-api/product/tag/list", r -> {
            JsonArray mine = new JsonArray();
            try { mine = s.auth(r).getAsJsonArray("tagIds"); } catch (ApiError ignored) { }
            JsonArray out = new JsonArray();
            for (JsonObject t : s.list("tags")) {
                JsonObject o = t.deepCopy();
                o.addProperty("isSelected", mine.contains(t.get("id")));
                out.add(o);
            }
            return out;
        });
        s.on("POST", "/app-api/member/user/tag-mark", r -> {
            JsonObject u = s.auth(r);
            JsonElement ids = r.json.get("tagIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw err("请选择兴趣");
            if (ids.getAsJsonArray().size() > 5) throw err("最多选择5个兴趣");
            JsonArray keep = new JsonArray();
            for (JsonElement e : ids.getAsJsonArray()) {
                JsonObject t = find(s.list("tags"), "id", e.getAsString());
                if (t == null) throw err("兴趣不存在");
                if (!keep.contains(t.get("id"))) keep.add(t.get("id"));
            }
            u.add("tagIds", keep);
            return true;
        });
    }
}
