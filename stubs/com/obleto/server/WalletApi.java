// Part of the app's server stand-in: wallets, withdrawals, transfers, bank cards, dealers and grades.
// Wallets share the "wallets" list with the cashier ({userId, walletType 1 personal, 2 merchant person, 3 merchant
// company, balance in fen}); merchant accounts, bound cards and the withholding agreement are made on pages that stand
// in for LianLian's hosted pages (/files/page/ll-<token>.html, a form posted to /app-api/pay/lianlian/submit).
// Money moves only after every check (pay password, SMS code, real name, balance, limits) has passed.
package com.obleto.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

import static com.obleto.server.ObleToServer.*;

/**
 * Registers the wallet, withdrawal, transfer, merchant-account and dealer routes on the server and
 * keeps their state as JSON in its db: seeded users and wallets, pending tokens under "lianlian",
 * and lists such as withdrawals, transfers, merchantAccounts and bankCards. A withdrawal or
 * merchant account starts under review. Within this class only reviewAccount and reviewWithdrawal
 * decide that review, so tests call them in place of the platform's reviewers. Company withdrawals
 * and transfers take two calls: the SMS call stores a token that the apply call must present.
 */
public final class WalletApi {
    private WalletApi() { }

    static final int FAILURE = 0, SUCCESS = 1, REVIEWING = 2;

    static void register(ObleToServer s) {
        s.seed("seed-wallet.json");
        for (String[] k : new String[][]{{"walletUsers", "users"}, {"walletRealNames", "realNames"}, {"walletSeed", "wallets"}}) {
            if (!s.db.has(k[1])) s.db.add(k[1], new JsonArray());
            s.db.getAsJsonArray(k[1]).addAll(s.db.remove(k[0]).getAsJsonArray());
        }
        for (String k : new String[]{"users", "walletTransactions"})
            for (JsonObject o : s.list(k)) if (o.has("agoMinutes")) {
                o.addProperty(k.equals("users") ? "userCreateTime" : "createTime", now() - 60_000 * num(o, "agoMinutes"));
                o.remove("agoMinutes");
            }
        for (String k : new String[]{"withdrawals", "transfers"}) s.db.add(k, new JsonArray());
        s.db.add("lianlian", new JsonObject());
        JsonObject scenes = s.db.getAsJsonObject("smsScenes");
        scenes.addProperty("withdraw", 21);
        scenes.addProperty("shopWithdraw", 22);
        scenes.addProperty("transfer", 23);

        // ---- wallets ----
        s.on("GET", "/app-api/pay/wallet/get", r -> {
            JsonObject u = s.auth(r), w = wallet(s, u, (int) r.num("walletType", 1)), o = new JsonObject();
            int type = (int) num(w, "walletType");
            o.addProperty("id", num(w, "id"));
            o.addProperty("balance", num(w, "balance"));
            o.addProperty("totalHistory", txs(s, u, type).stream().filter(t -> num(t, "type") == 1 && !t.has("transfer")).mapToLong(t -> num(t, "price")).sum());
            o.addProperty("totalExpense", mine(s, u, "withdrawals").stream().filter(x -> num(x, "walletType") == type && num(x, "auditStatus") != FAILURE)
                    .mapToLong(x -> num(x, "amount")).sum());
            JsonArray limits = s.db.getAsJsonArray("priceLimits");
            o.addProperty("priceLimit", type == 1 ? limits.get((int) Math.min(num(u, "cardLevel"), limits.size() - 1)).getAsLong() : -1);
            return o;
        });
        s.on("GET", "/app-api/pay/wallet-transaction/page", r -> {
            JsonObject u = s.auth(r);
            long type = r.num("type", 0);
            return page(r, txs(s, u, (int) r.num("walletType", 1)).stream()
                    .filter(t -> type == 0 || (type == 1) == (num(t, "type") == 1)).collect(Collectors.toList()));
        });
        s.on("GET", "/app-api/pay/premium/config", r -> s.db.getAsJsonArray("feeConfigs"));

        // ---- personal withdrawal (Alipay or bank card) ----
        s.on("GET", "/app-api/pay/withdrawal/getLastUnreadInfo", r -> {
            JsonObject u = s.auth(r);
            List<JsonObject> l = mine(s, u, "withdrawals").stream().filter(x -> num(x, "walletType") == r.num("type", 1)).collect(Collectors.toList());
            JsonObject last = l.isEmpty() ? null : l.get(l.size() - 1);
            if (last == null || last.has("read")) return null;
            if (num(last, "auditStatus") != REVIEWING) last.addProperty("read", true);
            JsonObject o = new JsonObject();
            o.addProperty("accountType", num(last, "accountType"));
            o.addProperty("withdrawalAmount", yuan(num(last, "amount")));
            o.addProperty("auditStatus", num(last, "auditStatus"));
            o.addProperty("auditRemark", str(last, "auditRemark"));
            return o;
        });
        s.on("GET", "/app-api/pay/withdrawal/sendSmsCode", r -> {
            s.sendSms(str(s.auth(r), "mobile"), "withdraw");
            return true;
        });
        s.on("POST", "/app-api/pay/withdrawal/personalApply", r -> {
            JsonObject u = s.auth(r), w = wallet(s, u, 1);
            JsonObject real = find(s.list("realNames"), "userId", str(u, "userId"));
            if (real == null || num(real, "auditStatus") != SUCCESS) throw err("请先完成实名认证");
            reviewing(s, u, 1);
            long amount = fen(r.need("withdrawalAmount", "请输入提现金额"));
            limits(s, amount, w, 3, 4);
            int way = (int) r.num("accountType", 0);
            String no = r.need("accountNo", way == 2 ? "请输入支付宝账号" : "请输入银行卡卡号").replace(" ", "");
            if (way == 1 && !no.matches("\\d{12,19}")) throw err("银行卡卡号格式不正确");
            if (way == 2 && !no.matches("1\\d{10}|[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw err("支付宝账号格式不正确");
            if (way != 1 && way != 2) throw err("提现方式不正确");
            if (!str(real, "realName").equals(r.str("realName"))) throw err("收款人姓名与实名认证信息不一致");
            password(u, r);
            s.checkSms(str(u, "mobile"), "withdraw", r.need("verifyCode", "请输入验证码"), true);
            JsonObject x = withdraw(s, u, w, amount, fee(s, amount, 1, 2), "提现到" + (way == 2 ? "支付宝" : "银行卡"));
            x.addProperty("accountType", way);
            x.addProperty("accountNo", no);
            x.addProperty("realName", r.str("realName"));
            if (way == 1 && mine(s, u, "historyBankCards").stream().noneMatch(c -> no.equals(str(c, "bankCard"))))
                s.db.getAsJsonArray("historyBankCards").add(obj("id", String.valueOf(nextId(s, "historyBankCards")), "userId", str(u, "userId"), "bankCard", no));
            return true;
        });
        s.on("GET", "/app-api/pay/historyBankCard/getList", r -> mine(s, s.auth(r), "historyBankCards"));
        s.on("GET", "/app-api/pay/historyBankCard/delete", r -> {
            JsonObject c = find(mine(s, s.auth(r), "historyBankCards"), "id", r.str("id"));
            if (c == null) throw err("银行卡不存在");
            s.db.getAsJsonArray("historyBankCards").remove(c);
            return true;
        });

        // ---- company merchant withdrawal to a bound card ----
        s.on("POST", "/app-api/pay/withdrawal/shop/send-sms-code", r -> {
            JsonObject u = s.auth(r), acct = account(s, u, (int) r.num("accountType", 2), true), w = wallet(s, u, 3);
            JsonObject card = find(cards(s, acct), "linkedAgrtno", r.str("linkedAgrtno"));
            if (card == null) throw err("请选择已绑定的银行卡");
            reviewing(s, u, 3);
            long amount = fen(r.need("totalAmount", "请输入提现金额"));
            limits(s, amount, w, 7, 8);
            JsonObject p = pending(s, "shopWithdraw", u);
            long id = now();
            p.addProperty("withDrawalId", id);
            p.addProperty("amount", amount);
            p.addProperty("cardId", str(card, "id"));
            s.sendSms(str(u, "mobile"), "shopWithdraw");
            return obj("withDrawalId", id, "token", str(p, "token"), "amount", yuan(amount));
        });
        s.on("POST", "/app-api/pay/withdrawal/shopApply", r -> {
            JsonObject u = s.auth(r), p = take(s, "shopWithdraw", u, r.str("token"));
            if (p == null || num(p, "withDrawalId") != r.num("withDrawalId", -1)) throw err("提现申请已失效，请重新获取验证码");
            JsonObject acct = account(s, u, 2, true), card = find(cards(s, acct), "id", str(p, "cardId")), w = wallet(s, u, 3);
            if (card == null) throw err("银行卡已解绑，请重新选择");
            long amount = num(p, "amount");
            limits(s, amount, w, 7, 8);
            password(u, r);
            s.checkSms(str(u, "mobile"), "shopWithdraw", r.need("verifyCode", "请输入验证码"), true);
            s.db.getAsJsonObject("lianlian").remove(str(p, "token"));
            JsonObject x = withdraw(s, u, w, amount, fee(s, amount, 5, 6), "提现到" + str(card, "linkedBrbankname"));
            x.addProperty("id", num(p, "withDrawalId"));
            x.addProperty("accountType", 1);
            x.addProperty("accountNo", str(card, "linkedAcctno"));
            x.addProperty("invoice", r.str("invoice"));
            return "";
        });

        s.on("GET", "/app-api/pay/invoice/openinfo", r -> { s.auth(r); return s.db.get("invoiceInfo"); });

        // ---- transfer: merchant person wallet -> merchant company wallet ----
        s.on("POST", "/app-api/pay/wallet/transfer/send-sms-code", r -> {
            JsonObject u = s.auth(r);
            long amount = r.num("amount", 0);
            checkTransfer(s, u, amount);
            JsonObject p = pending(s, "transfer", u);
            p.addProperty("amount", amount);
            p.addProperty("txnSeqno", "TS" + now() + nextId(s, "transfers"));
            s.sendSms(str(u, "mobile"), "transfer");
            return obj("amount", amount, "txnSeqno", str(p, "txnSeqno"), "token", str(p, "token"));
        });
        s.on("POST", "/app-api/pay/wallet/transfer", r -> {
            JsonObject u = s.auth(r), p = take(s, "transfer", u, r.str("token"));
            if (p == null || !str(p, "txnSeqno").equals(r.str("txnSeqno")) || num(p, "amount") != r.num("amount", -1))
                throw err("划转申请已失效，请重新发起");
            long amount = num(p, "amount");
            checkTransfer(s, u, amount);
            password(u, r);
            s.checkSms(str(u, "mobile"), "transfer", r.need("verifyCode", "请输入验证码"), true);
            s.db.getAsJsonObject("lianlian").remove(str(p, "token"));
            JsonObject from = wallet(s, u, 2), to = wallet(s, u, 3);
            from.addProperty("balance", num(from, "balance") - amount);
            to.addProperty("balance", num(to, "balance") + amount);
            tx(s, u, 2, -amount, "划转至企业商户").addProperty("transfer", true);
            tx(s, u, 3, amount, "个人商户划入").addProperty("transfer", true);
            s.db.getAsJsonArray("transfers").add(obj("id", nextId(s, "transfers"), "userId", str(u, "userId"), "amount", amount,
                    "txnSeqno", str(p, "txnSeqno"), "createTime", now()));
            return true;
        });

        // ---- merchant accounts, bound cards, withholding agreement (LianLian pages) ----
        s.on("GET", "/app-api/pay/merchant/account/myAccount", r -> mine(s, s.auth(r), "merchantAccounts"));
        s.on("GET", "/app-api/trade/order/createLlianACCTApply", r -> {
            JsonObject u = s.auth(r);
            int type = (int) r.num("merchantType", 0);
            if (type != 1 && type != 2) throw err("商户类型不正确");
            JsonObject acct = account(s, u, type, false);
            if (acct != null && num(acct, "accountStatus") != FAILURE) throw err(num(acct, "accountStatus") == SUCCESS ? "商户账户已开通" : "商户申请审核中");
            JsonObject o = applyOrder(s, u, type);
            if (o == null) {
                o = ShopApi.newOrder(s, u, 5, s.db.getAsJsonObject("applyFees").get(String.valueOf(type)).getAsLong());
                o.addProperty("merchantType", type);
            }
            return obj("id", num(o, "id"), "payOrderId", num(o, "payOrderId"), "payPrice", yuan(num(o, "payPrice")),
                    "isCompleted", num(o, "status") != ShopApi.PENDING);
        });
        s.on("POST", "/app-api/pay/merchant/account/openacct/page", r -> {
            JsonObject u = s.auth(r);
            int type = (int) r.num("accountType", 0);
            JsonObject acct = account(s, u, type, false), o = applyOrder(s, u, type);
            if (acct != null && num(acct, "accountStatus") != FAILURE) throw err("商户申请已提交");
            if (o == null || num(o, "status") == ShopApi.PENDING) throw err("请先支付申请费用");
            return llPage(s, u, "open", type, (type == 2 ? "<p>企业名称 <input name=\"userName\"></p>" : "<p>姓名 <input name=\"userName\"></p>")
                    + "<p>证件号码 <input name=\"idNo\"></p><p>手机号 <input name=\"regPhone\"></p>", "提交开户申请");
        });
        s.on("POST", "/app-api/pay/merchant/account/papAgreeApply/page", r -> {
            JsonObject u = s.auth(r);
            int type = (int) r.num("accountType", 0);
            if (!"WITH_HOLD".equals(r.str("agreementType"))) throw err("协议类型不正确");
            JsonObject acct = account(s, u, type, true);
            if (!"-1".equals(str(acct, "holdAgrtno"))) throw err("委托代扣协议已签约");
            return llPage(s, u, "sign", type, "<p>委托代扣协议：本人授权连连支付从商户账户扣划应付款项。</p>", "同意并签约");
        });
        s.on("POST", "/app-api/pay/merchant/account/bindcard/page", r -> {
            JsonObject u = s.auth(r);
            int type = (int) r.num("accountType", 0);
            account(s, u, type, true);
            StringBuilder banks = new StringBuilder("<p>开户银行 <select name=\"bankCode\">");
            s.db.getAsJsonObject("banks").entrySet().forEach(e -> banks.append("<option value=\"").append(e.getKey()).append("\">")
                    .append(e.getValue().getAsString()).append("</option>"));
            return llPage(s, u, "bind", type, banks + "</select></p><p>银行卡号 <input name=\"linkedAcctno\"></p>"
                    + "<p>预留手机号 <input name=\"linkedPhone\"></p>", "确认绑卡");
        });
        s.on("GET", "/app-api/pay/merchant/account/bindcard/list", r ->
                cards(s, account(s, s.auth(r), (int) r.num("accountType", 2), false)));
        s.on("POST", "/app-api/pay/merchant/account/unbindcard", r -> {
            JsonObject u = s.auth(r), c = find(s.list("bankCards"), "id", r.str("id"));
            if (c == null || !str(u, "userId").equals(str(c, "userId")) || !str(c, "accountId").equals(r.str("accountId"))) throw err("银行卡不存在");
            s.db.getAsJsonArray("bankCards").remove(c);
            return true;
        });
        s.on("POST", "/app-api/pay/lianlian/submit", r -> {
            JsonObject p = s.db.getAsJsonObject("lianlian").has(String.valueOf(r.str("token")))
                    ? s.db.getAsJsonObject("lianlian").getAsJsonObject(r.str("token")) : null;
            if (p == null || !str(p, "kind").matches("open|sign|bind")) throw err("页面已失效");
            JsonObject u = s.userBy("userId", str(p, "userId"));
            int type = (int) num(p, "accountType");
            switch (str(p, "kind")) {
                case "open" -> {
                    String name = r.need("userName", "请输入名称"), idNo = r.need("idNo", "请输入证件号码"), phone = r.need("regPhone", "请输入手机号");
                    if (type == 1 ? !idNo.matches("\\d{17}[\\dXx]") : !idNo.matches("[0-9A-Z]{18}")) throw err("证件号码格式不正确");
                    if (!phone.matches("1\\d{10}")) throw err("手机号格式不正确");
                    JsonObject old = account(s, u, type, false);
                    if (old != null) s.db.getAsJsonArray("merchantAccounts").remove(old);
                    long id = nextId(s, "merchantAccounts");
                    s.db.getAsJsonArray("merchantAccounts").add(obj("id", String.valueOf(id), "userId", str(u, "userId"), "accountType", type,
                            "accountStatus", REVIEWING, "accountId", "LL" + (100000 + id), "userName", name, "regPhone", phone,
                            "idType", type == 1 ? "ID_CARD" : "UNIFIED_SOCIAL_CREDIT_CODE", "idNo", idNo, "holdAgrtno", "-1", "createTime", date(now())));
                }
                case "sign" -> account(s, u, type, true).addProperty("holdAgrtno", "HA" + (100000 + now() % 900000));
                default -> {
                    JsonObject acct = account(s, u, type, true);
                    String no = r.need("linkedAcctno", "请输入银行卡号").replace(" ", ""), phone = r.need("linkedPhone", "请输入预留手机号");
                    String bank = r.str("bankCode") == null ? null : str(s.db.getAsJsonObject("banks"), r.str("bankCode"));
                    if (!no.matches("\\d{12,19}")) throw err("银行卡号格式不正确");
                    if (!phone.matches("1\\d{10}")) throw err("手机号格式不正确");
                    if (bank == null) throw err("请选择开户银行");
                    if (find(cards(s, acct), "linkedAcctno", no) != null) throw err("该银行卡已绑定");
                    long id = nextId(s, "bankCards");
                    s.db.getAsJsonArray("bankCards").add(obj("id", String.valueOf(id), "userId", str(u, "userId"), "accountId", str(acct, "accountId"),
                            "linkedAgrtno", "LA" + (100000 + id), "linkedAcctno", no, "linkedBrbankname", bank, "linkedBankcode", r.str("bankCode"),
                            "bankIcon", "/files/img/bank_" + r.str("bankCode").toLowerCase() + "_80x80.png", "linkedPhone", phone,
                            "userName", str(acct, "userName"), "isDefault", cards(s, acct).isEmpty() ? "1" : "0", "createTime", date(now())));
                }
            }
            s.db.getAsJsonObject("lianlian").remove(r.str("token"));
            s.db.getAsJsonObject("pages").remove("ll-" + r.str("token"));
            return "操作成功，请返回应用";
        });

        // ---- dealers ----
        s.on("GET", "/app-api/pay/merchant/account/dealerInfo", r -> {
            JsonObject u = s.auth(r);
            long today = today();
            List<JsonObject> invited = s.list("users").stream().filter(x -> num(x, "inviterId") == num(u, "userId"))
                    .sorted((a, b) -> Long.compare(num(b, "userCreateTime"), num(a, "userCreateTime"))).collect(Collectors.toList());
            JsonArray rows = new JsonArray();
            for (JsonElement e : page(r, invited).getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                rows.add(obj("userUniqueId", str(x, "userUniqueId"), "mobile", str(x, "mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                        "createTime", date(num(x, "userCreateTime"))));
            }
            long balance = 0, income = 0;
            for (int t = 2; t <= 3; t++) {
                JsonObject w = optWallet(s, u, t);
                if (w != null) balance += num(w, "balance");
                income += txs(s, u, t).stream().filter(x -> num(x, "type") == 1 && !x.has("transfer") && num(x, "createTime") >= today)
                        .mapToLong(x -> num(x, "price")).sum();
            }
            JsonObject o = obj("walletBalance", yuan(balance), "todayIncome", yuan(income), "totalPromotionNum", invited.size(),
                    "todayPromotionNum", invited.stream().filter(x -> num(x, "userCreateTime") >= today).count());
            o.add("promotionDetailList", rows);
            return o;
        });
        s.on("GET", "/app-api/member/dealer-level/page", r -> page(r, s.list("dealerLevels")));
    }

    // ---- for tests: what the platform's reviewers decide ----
    /** Reviews the user's merchant account of [accountType] (1 person, 2 company); a passed one gets its wallet and makes the user a dealer. */
    public static void reviewAccount(ObleToServer s, String mobile, int accountType, boolean pass) {
        synchronized (s) {
            JsonObject u = s.user(mobile), a = account(s, u, accountType, false);
            a.addProperty("accountStatus", pass ? SUCCESS : FAILURE);
            if (!pass) return;
            if (optWallet(s, u, accountType + 1) == null)
                s.db.getAsJsonArray("wallets").add(obj("id", String.valueOf(nextId(s, "wallets")), "userId", str(u, "userId"), "walletType", accountType + 1, "balance", 0));
            u.addProperty("agentEnabled", 2);
            if (num(u, "agentLevel") == 0) u.addProperty("agentLevel", 1);
        }
    }

    /** Reviews the user's last withdrawal; a refused one gives the money back. */
    public static void reviewWithdrawal(ObleToServer s, String mobile, boolean pass, String remark) {
        synchronized (s) {
            JsonObject u = s.user(mobile);
            List<JsonObject> l = mine(s, u, "withdrawals");
            JsonObject x = l.get(l.size() - 1);
            x.addProperty("auditStatus", pass ? SUCCESS : FAILURE);
            x.addProperty("auditRemark", remark);
            if (!pass) {
                JsonObject w = wallet(s, u, (int) num(x, "walletType"));
                w.addProperty("balance", num(w, "balance") + num(x, "amount"));
                tx(s, u, (int) num(x, "walletType"), num(x, "amount"), "提现退回").addProperty("transfer", true);
            }
        }
    }

    // ---- helpers ----
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<JsonObject> mine(ObleToServer s, JsonObject u, String key) {
        return s.list(key).stream().filter(x -> str(u, "userId").equals(str(x, "userId"))).collect(Collectors.toList());
    }

    static long nextId(ObleToServer s, String key) {
        return s.list(key).stream().mapToLong(x -> num(x, "id")).max().orElse(0) + 1;
    }

    static JsonObject optWallet(ObleToServer s, JsonObject u, int type) {
        return mine(s, u, "wallets").stream().filter(w -> num(w, "walletType") == type).findFirst().orElse(null);
    }

    /** The user's wallet; the personal one opens on first use, merchant ones with their approved account. */
    static JsonObject wallet(ObleToServer s, JsonObject u, int type) {
        JsonObject w = optWallet(s, u, type);
        if (w != null) return w;
        if (type != 1) throw err("商户钱包未开通");
        w = obj("id", String.valueOf(nextId(s, "wallets")), "userId", str(u, "userId"), "walletType", 1, "balance", 0);
        s.db.getAsJsonArray("wallets").add(w);
        return w;
    }

    static List<JsonObject> txs(ObleToServer s, JsonObject u, int walletType) {
        return mine(s, u, "walletTransactions").stream().filter(t -> num(t, "walletType") == walletType)
                .sorted((a, b) -> Long.compare(num(b, "createTime"), num(a, "createTime"))).collect(Collectors.toList());
    }

    static JsonObject tx(ObleToServer s, JsonObject u, int walletType, long fen, String title) {
        long id = nextId(s, "walletTransactions");
        JsonObject t = obj("id", id, "userId", str(u, "userId"), "walletType", walletType, "no", "T" + (1_000_000 + id), "price", Math.abs(fen),
                "type", fen >= 0 ? 1 : 0, "title", title, "amountStr", (fen >= 0 ? "+" : "-") + yuan(Math.abs(fen)), "createTime", now());
        s.db.getAsJsonArray("walletTransactions").add(t);
        return t;
    }

    static JsonObject account(ObleToServer s, JsonObject u, int type, boolean approved) {
        JsonObject a = mine(s, u, "merchantAccounts").stream().filter(x -> num(x, "accountType") == type).findFirst().orElse(null);
        if (approved && (a == null || num(a, "accountStatus") != SUCCESS)) throw err(type == 2 ? "企业商户未开通" : "个人商户未开通");
        return a;
    }

    static List<JsonObject> cards(ObleToServer s, JsonObject acct) {
        return acct == null ? new ArrayList<>() : s.list("bankCards").stream().filter(c -> str(acct, "accountId").equals(str(c, "accountId"))).collect(Collectors.toList());
    }

    static JsonObject applyOrder(ObleToServer s, JsonObject u, int type) {
        return mine(s, u, "orders").stream().filter(o -> num(o, "type") == 5 && num(o, "merchantType") == type && num(o, "status") != ShopApi.CANCELLED)
                .reduce((a, b) -> b).orElse(null);
    }

    /** A LianLian page for the user: the form posts its fields with the page's token. */
    static JsonObject llPage(ObleToServer s, JsonObject u, String kind, int type, String fields, String button) {
        JsonObject p = pending(s, kind, u);
        p.addProperty("accountType", type);
        String token = str(p, "token");
        s.db.getAsJsonObject("pages").addProperty("ll-" + token, "<h2>连连支付</h2><form method=\"post\" action=\"/app-api/pay/lianlian/submit\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + token + "\">" + fields + "<button type=\"submit\">" + button + "</button></form>");
        return obj("openacctUrl", "/files/page/ll-" + token + ".html", "returnUrl", "");
    }

    static JsonObject pending(ObleToServer s, String kind, JsonObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject p = obj("kind", kind, "userId", str(u, "userId"), "token", token);
        s.db.getAsJsonObject("lianlian").add(token, p);
        return p;
    }

    static JsonObject take(ObleToServer s, String kind, JsonObject u, String token) {
        JsonObject l = s.db.getAsJsonObject("lianlian");
        JsonObject p = token != null && l.has(token) ? l.getAsJsonObject(token) : null;
        return p != null && kind.equals(str(p, "kind")) && str(u, "userId").equals(str(p, "userId")) ? p : null;
    }

    static void reviewing(ObleToServer s, JsonObject u, int walletType) {
        if (mine(s, u, "withdrawals").stream().anyMatch(x -> num(x, "walletType") == walletType && num(x, "auditStatus") == REVIEWING))
            throw err("您有一笔提现正在审核中，请审核后再申请");
    }

    static void password(JsonObject u, Req r) {
        if (str(u, "payPassword") == null) throw err("请先设置支付密码");
        if (!str(u, "payPassword").equals(r.str("password"))) throw err("支付密码错误");
    }

    /** Amount within the balance and the configured minimum and maximum (fee codes [min], [max]). */
    static void limits(ObleToServer s, long amount, JsonObject w, int min, int max) {
        if (amount <= 0) throw err("请输入有效提现金额");
        long lo = config(s, min), hi = config(s, max);
        if (lo > 0 && amount < lo) throw err("单笔提现金额最低" + yuan(lo) + "元");
        if (hi > 0 && amount > hi) throw err("单笔提现金额最高" + yuan(hi) + "元");
        if (amount > num(w, "balance")) throw err("申请提现金额已超过账户余额");
    }

    static void checkTransfer(ObleToServer s, JsonObject u, long amount) {
        account(s, u, 1, true);
        account(s, u, 2, true);
        if (amount <= 0) throw err("请输入有效划转金额");
        if (amount > num(wallet(s, u, 2), "balance")) throw err("划转金额已超出账户余额");
        long cap = config(s, 9), today = today();
        long done = mine(s, u, "transfers").stream().filter(t -> num(t, "createTime") >= today).mapToLong(t -> num(t, "amount")).sum();
        if (cap > 0 && done + amount > cap) throw err("划转金额已超出每日划转金额上限");
    }

    /** Moves [amount] out of the wallet into a withdrawal under review (the fee is taken from it). */
    static JsonObject withdraw(ObleToServer s, JsonObject u, JsonObject w, long amount, long fee, String title) {
        w.addProperty("balance", num(w, "balance") - amount);
        tx(s, u, (int) num(w, "walletType"), -amount, title);
        JsonObject x = obj("id", nextId(s, "withdrawals"), "userId", str(u, "userId"), "walletType", num(w, "walletType"), "amount", amount,
                "fee", fee, "arrival", amount - fee, "auditStatus", REVIEWING, "createTime", now());
        s.db.getAsJsonArray("withdrawals").add(x);
        return x;
    }

    /** Fee in fen for fee codes [app] and [platform]: "%" of the amount, else a fixed sum in 元/角/分. */
    static long fee(ObleToServer s, long amount, int... codes) {
        long sum = 0;
        for (int code : codes) {
            JsonObject c = find(s.list("feeConfigs"), "code", String.valueOf(code));
            if (c == null) continue;
            BigDecimal p = new BigDecimal(str(c, "premium"));
            sum += "%".equals(str(c, "unit")) ? p.multiply(BigDecimal.valueOf(amount)).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue()
                    : config(s, code);
        }
        return sum;
    }

    /** A fixed config value in fen (0 when absent). */
    static long config(ObleToServer s, int code) {
        JsonObject c = find(s.list("feeConfigs"), "code", String.valueOf(code));
        if (c == null) return 0;
        BigDecimal scale = switch (String.valueOf(str(c, "unit"))) { case "角" -> BigDecimal.TEN; case "分" -> BigDecimal.ONE; default -> BigDecimal.valueOf(100); };
        return new BigDecimal(str(c, "premium")).multiply(scale).longValue();
    }

    static long fen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (RuntimeException e) { throw err("金额格式不正确"); }
    }

    static String yuan(long fen) { return BigDecimal.valueOf(fen, 2).toPlainString(); }

    static String date(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms)); }

    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
