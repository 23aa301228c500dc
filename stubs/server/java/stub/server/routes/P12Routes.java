// Backend stand-in routes of part P12 (merchant, shop, wallet): merchant culture and team, store info and its edit,
// the shop page (shop info, merchant info, pets on sale, reviews), the wallet (balance, trade records, withdraw rules,
// withdrawals and their records).
// Tables: stores (P04's; user, merchant_name, desc, contact, contact_mobile, background_url, store_img_url),
// wallets (user, usable_amount, process_amount, freeze_amount, alipay_account, wechat_account),
// wallet_records (user, action 1 income / 2 expense, amount, desc, created_at), withdraw_configs (rule_desc, ...),
// withdraw_records (user, amount, account_type 1 Alipay / 2 WeChat, account, check_status 0 pending, created_at),
// buyer_attributes (templateId, attributeItemType, attributeItemName, items), buyer_tips (tipType 1 with redirectUrl, tipText).
// store_extras (merchant, category 1 brand / 3 honour / 4 other, title, desc, url), store_teams (merchant, director_photo,
// director_name, director_desc, member_photos). Reviews are P05's pet_order_comments. The store homepage itself is P10's
// (api/store/homepage/{pk}/).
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

        // ---- J78 merchant culture (introductions: category 1 brand, 3 honour, 4 other) and team; pk = merchant ----
        s.get("api/store/extra/{pk}/", r -> {
            int merchant = Integer.parseInt(r.require("pk"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : s.store.where("store_extras", "merchant", merchant)) out.add(editable(e, merchant, r));
            return out;
        });
        s.post("api/store/extra/", r -> {
            int user = r.requireUser();
            if (storeOf(user) == null) throw new ApiError("0", "店铺不存在");
            int category = r.intParam("category", 0);
            if (!s.store.where("store_extras", "merchant", user).stream().noneMatch(e -> num(e.get("category")) == category)) {
                throw new ApiError("0", "该介绍已存在");
            }
            Map<String, Object> e = s.store.insert("store_extras", row("merchant", (long) user, "category", (long) category));
            return Collections.singletonList(editable(introduction(e, r), user, r));
        });
        s.post("api/store/extra/edit/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> e = s.store.get("store_extras", r.require("pk"));
            if (num(e.get("merchant")) != user) throw new ApiError("0", "无权编辑");
            return Collections.singletonList(editable(introduction(e, r), user, r));
        });
        s.get("api/store/team_info/{pk}/", r -> {
            int merchant = Integer.parseInt(r.require("pk"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.store.where("store_teams", "merchant", merchant)) out.add(editable(t, merchant, r));
            return out;
        });
        s.post("api/store/team_info/", r -> {
            int user = r.requireUser();
            if (storeOf(user) == null) throw new ApiError("0", "店铺不存在");
            if (!s.store.where("store_teams", "merchant", user).isEmpty()) throw new ApiError("0", "团队信息已存在");
            Map<String, Object> t = s.store.insert("store_teams", row("merchant", (long) user));
            return Collections.singletonList(editable(team(t, r), user, r));
        });
        s.post("api/store/team_info/edit/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> teams = s.store.where("store_teams", "merchant", user);
            if (teams.isEmpty()) throw new ApiError("0", "团队信息不存在");
            return Collections.singletonList(editable(team(teams.get(0), r), user, r));
        });

        // ---- J78/J79 reviews of a seller's deals (P05's pet_order_comments): category sell, or buy for the buyer's ----
        s.get("api/order/comments/list/{pk}/", r -> {
            int user = Integer.parseInt(r.require("pk"));
            String side = "buy".equals(r.param("category")) ? "user" : "seller";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("pet_order_comments", side, user)) {
                Map<String, Object> order = s.store.find("pet_orders", c.get("order"));
                Map<String, Object> pet = order == null ? null : s.store.find("pets", order.get("product"));
                Map<String, Object> buyer = s.store.find("users", c.get("user"));
                Map<String, Object> comment = new LinkedHashMap<>(c);
                comment.put("average_score", round((dbl(c.get("desc_score")) + dbl(c.get("server_score")) + dbl(c.get("ship_score"))) / 3));
                out.add(row("comment_info", comment, "product_info", pet == null ? null : row("id", pet.get("id"), "title", pet.get("title"),
                                "photos", pet.get("photos"), "price", pet.get("price")),
                        "buyer_info", buyer == null ? null : row("id", buyer.get("id"), "nickname", buyer.get("nickname"), "avatar", str(buyer.get("avatar")))));
            }
            out.sort((a, b) -> str(((Map<String, Object>) b.get("comment_info")).get("created_at"))
                    .compareTo(str(((Map<String, Object>) a.get("comment_info")).get("created_at"))));
            return BackendServer.page(out, r);
        });

        // ---- J79 shop page (newer beans, pk = the owner's user id): shop info, merchant info sections, pets on sale ----
        s.get("api/shop/info/{user_id}/", r -> {
            Map<String, Object> u = s.store.get("users", r.require("user_id"));
            int id = num(u.get("id"));
            Map<String, Object> store = storeOf(id);
            Integer viewer = r.userId();
            int sold = 0;
            for (Map<String, Object> o : s.store.where("pet_orders", "seller", id)) if (num(o.get("status")) == 5) sold++;
            int type = num(u.get("certification_type"));
            return Collections.singletonList(row("shopId", store == null ? 0 : store.get("id"), "shopName",
                    store == null ? u.get("nickname") : store.get("merchant_name"), "shopLogo", str(u.get("avatar")),
                    "authRole", type == 2 ? 20 : type == 1 ? 10 : 0, "certified", type == 1 || type == 2,
                    "fansQuantity", s.store.where("follows", "follow", id).size(), "spuQuantity", onSale(id).size(),
                    "tradeQuantity", sold, "praiseQuantity", s.store.where("pet_order_comments", "seller", id).size(),
                    "followed", viewer != null && s.store.where("follows", "user", viewer).stream().anyMatch(f -> num(f.get("follow")) == id),
                    "provinceName", "", "cityName", "", "areaName", "", "detailAddress", store == null ? "" : str(store.get("address"))));
        });
        s.get("api/shop/desc/{user_id}/", r -> {
            int id = Integer.parseInt(r.require("user_id"));
            Map<String, Object> store = storeOf(id);
            List<Map<String, Object>> out = new ArrayList<>();
            if (store == null) return out;
            out.add(row("type", 0, "name", store.get("merchant_name"), "description", str(store.get("desc")),
                    "pictureUrl", store.get("store_img_url") == null ? new ArrayList<>() : store.get("store_img_url")));
            for (Map<String, Object> e : s.store.where("store_extras", "merchant", id)) {
                out.add(row("type", num(e.get("category")), "name", str(e.get("title")), "description", str(e.get("desc")), "pictureUrl", e.get("url")));
            }
            return out;
        });
        s.get("api/shop/spu/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : onSale(r.intParam("user_id", 0))) {
                List<Object> photos = p.get("photos") instanceof List ? (List<Object>) p.get("photos") : new ArrayList<>();
                Map<String, Object> category = s.store.find("pet_categories", p.get("category"));
                out.add(row("spuId", p.get("id"), "spuTitle", p.get("title"), "defaultPictureUrl", photos.isEmpty() ? "" : photos.get(0),
                        "salePrice", dbl(p.get("price")), "likedQuantity", num(p.get("want_num")), "saleQuantity", 0,
                        "categoryName", category == null ? "" : category.get("name")));
            }
            int sort = r.intParam("sort_type", 1);
            if (sort == 4 || sort == 5) {
                out.sort((a, b) -> Double.compare(dbl(a.get("salePrice")), dbl(b.get("salePrice"))) * (sort == 4 ? 1 : -1));
            } else if ("true".equals(r.param("sort_by_new"))) {
                out.sort((a, b) -> num(b.get("spuId")) - num(a.get("spuId")));
            } else {
                out.sort((a, b) -> num(b.get("likedQuantity")) - num(a.get("likedQuantity")));
            }
            return BackendServer.page(out, r);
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

    /** A merchant's own record with can_edit for the viewer. */
    private static Map<String, Object> editable(Map<String, Object> rec, int owner, Request r) {
        Map<String, Object> v = new LinkedHashMap<>(rec);
        Integer viewer = r.userId();
        v.put("can_edit", viewer != null && viewer == owner);
        return v;
    }

    /** Sets an introduction's title, text and images from the request. */
    private static Map<String, Object> introduction(Map<String, Object> e, Request r) {
        e.put("title", str(r.param("title")));
        e.put("desc", str(r.param("desc")));
        e.put("url", r.json.get("url") instanceof List ? new ArrayList<>((List<Object>) r.json.get("url")) : new ArrayList<>());
        return e;
    }

    /** Sets the team's director and member photos from the request. */
    private static Map<String, Object> team(Map<String, Object> t, Request r) {
        t.put("director_photo", str(r.param("director_photo")));
        t.put("director_name", str(r.param("director_name")));
        t.put("director_desc", str(r.param("director_desc")));
        t.put("member_photos", r.json.get("member_photos") instanceof List ? new ArrayList<>((List<Object>) r.json.get("member_photos")) : new ArrayList<>());
        return t;
    }

    /** A user's pets on sale (status 3; the seed leaves it out for pets on sale). */
    private List<Map<String, Object>> onSale(int user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.store.where("pets", "user", user)) {
            if (p.get("status") == null || num(p.get("status")) == 3) out.add(p);
        }
        return out;
    }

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
