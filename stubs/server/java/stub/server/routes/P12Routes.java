// Backend stand-in routes of part P12 (merchant, shop, wallet): store info and its edit, the wallet (balance, trade
// records, withdraw rules, withdrawals and their records).
// Tables: stores (P04's; user, merchant_name, desc, contact, contact_mobile, background_url, store_img_url),
// wallets (user, usable_amount, process_amount, freeze_amount, alipay_account, wechat_account),
// wallet_records (user, action 1 income / 2 expense, amount, desc, created_at), withdraw_configs (rule_desc, ...),
// withdraw_records (user, amount, account_type 1 Alipay / 2 WeChat, account, check_status 0 pending, created_at),
// buyer_attributes (templateId, attributeItemType, attributeItemName, items), buyer_tips (tipType 1 with redirectUrl, tipText).
// The store homepage itself is P10's (api/store/homepage/{pk}/).
package stub.server.routes;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

@SuppressWarnings("unchecked")
public class P12Routes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- J78/J80 store info (pk = the merchant's user id) ----
        s.get("api/store/(?=\\d+$){pk}/", r -> {
            int user = Integer.parseInt(r.require("pk"));
            Map<String, Object> store = storeOf(user);
            if (store == null) return new ArrayList<>();
            Map<String, Object> v = new LinkedHashMap<>(store);
            Integer viewer = r.userId();
            v.put("can_edit", viewer != null && viewer == user);
            if (v.get("store_img_url") == null) v.put("store_img_url", new ArrayList<>());
            return Collections.singletonList(v);
        });
        s.post("api/store/edit/", r -> {
            int user = r.requireUser();
            Map<String, Object> store = storeOf(user);
            if (store == null) throw new ApiError("0", "店铺不存在");
            for (String key : new String[]{"contact", "contact_mobile", "desc", "background_url", "merchant_name"}) {
                if (r.param(key) != null) store.put(key, r.param(key));
            }
            if (r.json.get("store_img_url") instanceof List) store.put("store_img_url", new ArrayList<>((List<Object>) r.json.get("store_img_url")));
            return new ArrayList<>();
        });

        // ---- J81 wallet ----
        s.get("api/balance/", r -> Collections.singletonList(wallet(r.requireUser())));
        s.get("api/balance/record/", r -> {
            int user = r.requireUser();
            int action = r.intParam("action", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rec : s.store.where("wallet_records", "user", user)) {
                if (action == 0 || num(rec.get("action")) == action) out.add(rec);
            }
            out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            return BackendServer.page(out, r);
        });
        s.get("api/balance/withdraw_config/", r -> s.store.table("withdraw_configs"));
        s.post("api/balance/withdraw/", r -> {
            int user = r.requireUser();
            Map<String, Object> wallet = wallet(user);
            double amount;
            try {
                amount = Double.parseDouble(r.require("amount"));
            } catch (NumberFormatException e) {
                throw new ApiError("0", "提现金额无效");
            }
            if (amount <= 0) throw new ApiError("0", "提现金额不能为0");
            double usable = dbl(wallet.get("usable_amount"));
            if (amount > usable) throw new ApiError("0", "可提现金额不足");
            int type = r.intParam("account_type", 0);
            String account = type == 1 ? str(wallet.get("alipay_account")) : type == 2 ? str(wallet.get("wechat_account")) : "";
            if (account.isEmpty()) throw new ApiError("0", "请先绑定提现账户");
            wallet.put("usable_amount", round(usable - amount));
            wallet.put("process_amount", round(dbl(wallet.get("process_amount")) + amount));
            String now = now();
            s.store.insert("withdraw_records", row("user", user, "amount", amount, "account_type", (long) type, "account", account,
                    "check_status", 0L, "desc", "提现", "created_at", now));
            s.store.insert("wallet_records", row("user", user, "action", 2L, "amount", amount, "desc", "提现", "created_at", now));
            return new ArrayList<>();
        });
        s.get("api/balance/withdraw_record/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>(s.store.where("withdraw_records", "user", r.requireUser()));
            out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            return BackendServer.page(out, r);
        });
        s.get("api/balance/withdraw_record/{pk}/", r -> {
            Map<String, Object> rec = s.store.get("withdraw_records", r.require("pk"));
            if (num(rec.get("user")) != r.requireUser()) throw new ApiError("0", "记录不存在");
            return Collections.singletonList(rec);
        });

        // ---- J82 buyer agent: a breed template's attributes (grade, gender, age, colour) and the tips ----
        s.get("api/buyer/template/attribute/list/", r -> s.store.where("buyer_attributes", "templateId", r.intParam("template_id", 0)));
        s.get("api/buyer/tip/list/", r -> s.store.table("buyer_tips"));
    }

    // ---- helpers ----

    private Map<String, Object> storeOf(int user) {
        List<Map<String, Object>> stores = s.store.where("stores", "user", user);
        return stores.isEmpty() ? null : stores.get(0);
    }

    /** The user's wallet; a user without one gets an empty wallet. */
    private Map<String, Object> wallet(int user) {
        List<Map<String, Object>> wallets = s.store.where("wallets", "user", user);
        if (!wallets.isEmpty()) return wallets.get(0);
        return s.store.insert("wallets", row("user", user, "usable_amount", 0.0, "process_amount", 0.0, "freeze_amount", 0.0,
                "alipay_account", "", "wechat_account", "", "created_at", now()));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : (int) Double.parseDouble(o.toString());
    }

    private static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(o.toString());
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
