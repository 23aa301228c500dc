// Backend stand-in routes for merchant, shop, wallet: merchant culture and team, store info and its edit,
// the shop page (shop info, merchant info, pets on sale, reviews), the wallet (balance, trade records, withdraw rules,
// withdrawals and their records).
// Tables: stores (HomeRoutes'; user, merchant_name, desc, contact, contact_mobile, background_url, store_img_url),
// wallets (user, usable_amount, process_amount, freeze_amount, alipay_account, wechat_account),
// wallet_records (user, action 1 income / 2 expense, amount, desc, created_at), withdraw_configs (rule_desc, ...),
// withdraw_records (user, amount, account_type 1 Alipay / 2 WeChat, account, check_status 1 accepted, created_at),
// buyer_attributes (templateId, attributeItemType 1 grade / 2 gender / 4 colour, items), buyer_tips (tipType 1 with redirectUrl,
// tipText), buyer_categories (categoryParentId 0 for the top ones), buyer_packages, buyer_activities (page_code, page_elements),
// buyer_service_orders (orderNo, createUser, traderHelpUser, orderState, the form's fields, price = the package's fee).
// store_extras (merchant, category 1 brand / 3 honour / 4 other, title, desc, url), store_teams (merchant, director_photo,
// director_name, director_desc, member_photos). Reviews are MarketRoutes' pet_order_comments. The store homepage itself is MineRoutes'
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
public class MerchantRoutes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- store info (pk = the merchant's user id) ----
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

        // ---- merchant culture (introductions: category 1 brand, 3 honour, 4 other) and team; pk = merchant ----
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

        // ---- reviews of a seller's deals (MarketRoutes' pet_order_comments): category sell, or buy for the buyer's ----
        s.get("api/order/comments/list/{pk}/", r -> {
            int user = Integer.parseInt(r.require("pk"));
            String side = "buy".equals(r.param("category")) ? "user" : "seller";
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("pet_order_comments", side, user)) {
                Map<String, Object> order = s.store.find("pet_orders", c.get("order"));
                Map<String, Object> pet = order == null ? null : s.store.find("pets", order.get("product"));
                Map<String, Object> category = pet == null ? null : MarketRoutes.findCategory(s.store.table("pet_categories"), num(pet.get("category")));
                Map<String, Object> buyer = s.store.find("users", c.get("user"));
                Map<String, Object> comment = new LinkedHashMap<>(c);
                comment.put("average_score", round((dbl(c.get("desc_score")) + dbl(c.get("server_score")) + dbl(c.get("ship_score"))) / 3));
                out.add(row("comment_info", comment, "product_info", pet == null ? null : row("id", pet.get("id"), "title", pet.get("title"),
                                "photos", pet.get("photos"), "price", pet.get("price"),
                                "category_name", category == null ? null : category.get("name")),
                        "buyer_info", buyer == null ? null : row("id", buyer.get("id"), "nickname", buyer.get("nickname"), "avatar", str(buyer.get("avatar")))));
            }
            out.sort((a, b) -> str(((Map<String, Object>) b.get("comment_info")).get("created_at"))
                    .compareTo(str(((Map<String, Object>) a.get("comment_info")).get("created_at"))));
            return BackendServer.page(out, r);
        });

        // ---- shop page (newer beans, pk = the owner's user id): shop info, merchant info sections, pets on sale ----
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

        // ---- wallet ----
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
        // action 1 binds the account given (Alipay or WeChat), 2 unbinds it
        s.post("api/balance/bind_account/", r -> {
            Map<String, Object> wallet = wallet(r.requireUser());
            String key = !str(r.param("alipay_account")).trim().isEmpty() ? "alipay_account"
                    : !str(r.param("wechat_account")).trim().isEmpty() ? "wechat_account" : null;
            if (key == null) throw new ApiError("0", "请输入账号");
            int action = r.intParam("action", 0);
            if (action == 1) wallet.put(key, r.param(key).trim());
            else if (action == 2 && r.param(key).equals(wallet.get(key))) wallet.put(key, "");
            else throw new ApiError("0", "账号不存在");
            return new ArrayList<>();
        });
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
                    "check_status", 1L, "desc", "提现", "created_at", now));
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

        // ---- buyer agent: a breed template's attributes (grade, gender, age, colour) and the tips ----
        s.get("api/buyer/template/attribute/list/", r -> s.store.where("buyer_attributes", "templateId", r.intParam("template_id", 0)));
        s.get("api/buyer/tip/list/", r -> s.store.table("buyer_tips"));
        s.get("api/buyer/activity/", r -> s.store.where("buyer_activities", "page_code", r.param("page_code")));
        // breeds under their parent category; a keyword keeps the breeds whose name holds it
        s.get("api/buyer/category/list/", r -> {
            String keyword = str(r.param("keyword"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> parent : s.store.where("buyer_categories", "categoryParentId", 0)) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> c : s.store.where("buyer_categories", "categoryParentId", parent.get("categoryId"))) {
                    if (str(c.get("categoryName")).contains(keyword)) children.add(c);
                }
                if (children.isEmpty()) continue;
                Map<String, Object> v = new LinkedHashMap<>(parent);
                v.put("children", children);
                out.add(v);
            }
            return out;
        });
        s.get("api/buyer/package/list/", r -> s.store.table("buyer_packages"));
        // the signed-in user's addresses (OrderRoutes' table) in the newer fields
        s.get("api/address/info/list/", r -> {
            int user = r.requireUser();
            int category = r.intParam("category", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.where("addresses", "user", user)) {
                if (category != 0 && num(a.get("category")) != category) continue;
                out.add(row("addressId", a.get("id"), "contactPerson", a.get("contact"), "telephone", a.get("mobile"),
                        "provinceName", a.get("province_name"), "cityName", a.get("city_name"), "areaName", a.get("area_name"),
                        "detailAddress", a.get("detail_address"), "defaulted", Boolean.TRUE.equals(a.get("is_default"))));
            }
            return out;
        });

        // ---- buyer service orders: 1 待支付 (pay the service fee), 2 待接单 (paid; an agent takes or returns it),
        // 5 交易成功 (taken: an agent pet order is made), 6 交易取消. Payment answers unpaid: only a test sets an order paid.
        s.post("api/buyer/service_order/", r -> {
            int user = r.requireUser();
            Map<String, Object> order = serviceOrderFields(r, row("createUser", String.valueOf(user), "orderState", 1L,
                    "createDateTime", now(), "remark", "", "hidden_for", new ArrayList<>()));
            order.put("orderNo", "BS" + System.nanoTime());
            s.store.insert("buyer_service_orders", order);
            return Collections.singletonList(row("orderNo", order.get("orderNo")));
        });
        s.post("api/buyer/service_order/edit/", r -> {
            Map<String, Object> order = ownServiceOrder(r, r.require("orderNo"));
            if (num(order.get("orderState")) != 1) throw new ApiError("0", "订单已支付，不能修改");
            serviceOrderFields(r, order);
            return Collections.singletonList(row("orderNo", order.get("orderNo")));
        });
        s.post("api/buyer/service_order/pay/", r -> {
            Map<String, Object> order = ownServiceOrder(r, r.require("order_no"));
            if (num(order.get("orderState")) != 1) throw new ApiError("0", "订单状态不可支付");
            return payInfo(r, str(order.get("orderNo")), dbl(order.get("price")));
        });
        s.get("api/buyer/service_order/list/", r -> {
            int user = r.requireUser();
            boolean agent = r.intParam("user_type", 1) == 2;
            int state = r.intParam("order_state", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.store.table("buyer_service_orders")) {
                boolean mine = agent ? (num(o.get("orderState")) == 2 && !String.valueOf(user).equals(o.get("createUser")))
                        || num(o.get("traderHelpUser")) == user : String.valueOf(user).equals(o.get("createUser"));
                if (!mine || ((List<Object>) o.get("hidden_for")).contains((long) user)) continue;
                if (state != -1 && num(o.get("orderState")) != state) continue;
                out.add(serviceOrderView(o));
            }
            Collections.reverse(out);
            return BackendServer.page(out, r);
        });
        s.get("api/buyer/service_order/{order_no}/", r -> {
            int user = r.requireUser();
            Map<String, Object> o = serviceOrder(r.require("order_no"));
            if (!String.valueOf(user).equals(o.get("createUser")) && num(o.get("orderState")) != 2 && num(o.get("traderHelpUser")) != user) {
                throw new ApiError("0", "订单不存在");
            }
            return Collections.singletonList(serviceOrderView(o));
        });
        s.post("api/buyer/service_order/cancel/{order_no}/", r -> {
            Map<String, Object> o = ownServiceOrder(r, r.require("order_no"));
            int state = num(o.get("orderState"));
            if (state != 1 && state != 2) throw new ApiError("0", "当前订单不可取消");
            o.put("orderState", 6L);
            o.put("remark", state == 2 ? "订单已取消，服务费将原路退回" : "订单已取消");
            return new ArrayList<>();
        });
        s.post("api/buyer/service_order/delete/{order_no}/", r -> {
            Map<String, Object> o = ownServiceOrder(r, r.require("order_no"));
            if (num(o.get("orderState")) < 5) throw new ApiError("0", "进行中的订单不能删除");
            ((List<Object>) o.get("hidden_for")).add((long) r.requireUser());
            return new ArrayList<>();
        });
        s.post("api/buyer/service_order/return/{order_no}/", r -> {
            Map<String, Object> o = openServiceOrder(r, r.require("order_no"));
            o.put("orderState", 6L);
            o.put("remark", "买手已退单，服务费将原路退回");
            return new ArrayList<>();
        });
        s.post("api/buyer/service_order/take/{order_no}/", r -> {
            Map<String, Object> o = openServiceOrder(r, r.require("order_no"));
            int agent = r.requireUser();
            o.put("orderState", 5L);
            o.put("traderHelpUser", String.valueOf(agent));
            String sku = str(o.get("breedName")) + " " + str(o.get("age")) + " " + str(o.get("color"));
            Map<String, Object> pet = row("order_no", "BP" + System.nanoTime(), "agent", true, "service_order", o.get("orderNo"),
                    "buyer", (long) Integer.parseInt(str(o.get("createUser"))), "seller", (long) agent, "status", 0L,
                    "title", str(o.get("breedName")), "sku", sku, "picture", o.get("pictureUrl"), "amount", null,
                    "intention_price", o.get("intentionPrice"), "server_price", o.get("price"), "address", o.get("address"),
                    "user_remark", "", "pictures", new ArrayList<>(), "shipping_method", 1L, "created_at", now(), "hidden_for", new ArrayList<>());
            pet.put("product_snapshot", row("title", pet.get("title"), "photos", Collections.singletonList(str(o.get("pictureUrl")))));
            s.store.insert("pet_orders", pet);
            return new ArrayList<>();
        });

        // ---- agent pet orders (MarketRoutes' pet_orders, agent true; buyer = customer, seller = agent): 0 待报价, 1 待付款,
        // 3 待发货 (paid), 4 待收货 (shipped by the seller outside the app), 5 交易成功, 7 已关闭 ----
        s.get("api/buyer/pet_order/list/", r -> {
            int user = r.requireUser();
            String side = r.intParam("user_type", 3) == 4 ? "seller" : "buyer";
            int state = r.intParam("order_state", -1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.store.table("pet_orders")) {
                if (!Boolean.TRUE.equals(o.get("agent")) || num(o.get(side)) != user) continue;
                if (((List<Object>) o.get("hidden_for")).contains((long) user)) continue;
                if (state != -1 && num(o.get("status")) != state) continue;
                out.add(petOrderView(o));
            }
            Collections.reverse(out);
            return BackendServer.page(out, r);
        });
        s.get("api/buyer/pet_order/{sub_order_no}/", r -> Collections.singletonList(petOrderView(agentOrder(r, r.require("sub_order_no"), null))));
        s.post("api/buyer/pet_order/quote/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), "seller");
            if (num(o.get("status")) > 1) throw new ApiError("0", "用户已付款，不能修改报价");
            double price;
            try {
                price = Double.parseDouble(str(r.param("price")));
            } catch (NumberFormatException e) {
                price = 0;
            }
            if (price <= 0) throw new ApiError("0", "请输入正确的报价");
            o.put("amount", round(price));
            o.put("status", 1L);
            o.put("quoted_at", now());
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/pictures/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), "seller");
            o.put("pictures", r.json.get("pictures") instanceof List ? new ArrayList<>((List<Object>) r.json.get("pictures")) : new ArrayList<>());
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/remark/", r -> {
            agentOrder(r, r.require("sub_order_no"), "buyer").put("user_remark", str(r.param("remark")));
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/cancel/{sub_order_no}/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), "buyer");
            if (num(o.get("status")) > 1) throw new ApiError("0", "已付款的订单请申请退款");
            o.put("status", 7L);
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/delete/{sub_order_no}/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), null);
            if (num(o.get("status")) < 5) throw new ApiError("0", "进行中的订单不能删除");
            ((List<Object>) o.get("hidden_for")).add((long) r.requireUser());
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/refund/{sub_order_no}/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), "buyer");
            if (num(o.get("status")) != 3) throw new ApiError("0", "当前订单不可退款");
            o.put("status", 7L);
            o.put("remarks", "已退款");
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/receive/{sub_order_no}/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("sub_order_no"), "buyer");
            if (num(o.get("status")) != 4) throw new ApiError("0", "当前订单不可确认收货");
            o.put("status", 5L);
            o.put("finish_time", now());
            return new ArrayList<>();
        });
        s.post("api/buyer/pet_order/pay/", r -> {
            Map<String, Object> o = agentOrder(r, r.require("order_no"), "buyer");
            if (num(o.get("status")) != 1) throw new ApiError("0", "订单状态不可支付");
            return payInfo(r, str(o.get("order_no")), dbl(o.get("amount")));
        });
    }

    // ---- helpers ----

    /** The pay request's answer: WeChat prepay fields (pay_way 1) or an Alipay order string (2); the order stays unpaid. */
    private static List<Object> payInfo(Request r, String orderNo, double amount) {
        int way = r.intParam("pay_way", 0);
        if (way == 1) {
            // WeChat app payment needs a prepay id issued by WeChat and a paySign computed over
            // these fields, but this stub returns fixed appId and partnerId values, a prepayId
            // built from the order number and the fixed text "unsigned" as paySign, so the WeChat
            // SDK cannot complete a payment with this answer.
            return Collections.singletonList(row("appId", "wx-app", "partnerId", "partner", "prepayId", "prepay-" + orderNo,
                    "nonceStr", orderNo, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "unsigned"));
        }
        // An Alipay app order string carries the app id, method, charset and a signature among its
        // parameters, but this stub gives only the trade number and the amount rounded to cents,
        // so the Alipay SDK cannot pay with it.
        if (way == 2) return Collections.singletonList("out_trade_no=" + orderNo + "&total_amount=" + round(amount));
        throw new ApiError("0", "请选择支付方式");
    }

    private Map<String, Object> serviceOrder(String orderNo) {
        List<Map<String, Object>> orders = s.store.where("buyer_service_orders", "orderNo", orderNo);
        if (orders.isEmpty()) throw new ApiError("0", "订单不存在");
        return orders.get(0);
    }

    /** A service order of the signed-in customer. */
    private Map<String, Object> ownServiceOrder(Request r, String orderNo) {
        Map<String, Object> o = serviceOrder(orderNo);
        if (!String.valueOf(r.requireUser()).equals(o.get("createUser"))) throw new ApiError("0", "订单不存在");
        return o;
    }

    /** A paid service order waiting for an agent, for an agent other than its customer. */
    private Map<String, Object> openServiceOrder(Request r, String orderNo) {
        Map<String, Object> o = serviceOrder(orderNo);
        if (String.valueOf(r.requireUser()).equals(o.get("createUser"))) throw new ApiError("0", "不能接自己的订单");
        if (num(o.get("orderState")) != 2) throw new ApiError("0", "订单已被处理");
        return o;
    }

    /** Fills a service order from the form; the service fee comes from the package, the address from the user's. */
    private Map<String, Object> serviceOrderFields(Request r, Map<String, Object> o) {
        int user = r.requireUser();
        for (String key : new String[]{"breedName", "gradeName", "age", "color", "pictureUrl", "characteristic", "breedId"}) {
            o.put(key, str(r.param(key)));
        }
        if (str(o.get("breedName")).isEmpty() || str(o.get("characteristic")).isEmpty()) throw new ApiError("0", "请填写品种和特征信息");
        o.put("sex", (long) r.intParam("sex", 0));
        o.put("gradeId", (long) r.intParam("gradeId", 0));
        o.put("colorId", (long) r.intParam("colorId", 0));
        java.util.regex.Matcher ages = java.util.regex.Pattern.compile("(\\d+)").matcher(str(o.get("age")));
        long start = ages.find() ? Long.parseLong(ages.group(1)) : 0;
        o.put("startAgeNum", start);
        o.put("endAgeNum", ages.find() ? Long.parseLong(ages.group(1)) : start);
        double intention;
        try {
            intention = Double.parseDouble(str(r.param("intentionPrice")));
        } catch (NumberFormatException e) {
            throw new ApiError("0", "请填写意向价格");
        }
        o.put("intentionPrice", round(intention));
        o.put("pictureVideos", r.json.get("pictureVideos") instanceof List ? new ArrayList<>((List<Object>) r.json.get("pictureVideos")) : new ArrayList<>());
        List<Map<String, Object>> packages = s.store.where("buyer_packages", "buyerPackageId", r.intParam("buyerPackageId", 0));
        if (packages.isEmpty()) throw new ApiError("0", "请选择服务套餐");
        o.put("buyerPackageId", packages.get(0).get("buyerPackageId"));
        o.put("serverTitle", packages.get(0).get("buyerPackageName"));
        o.put("price", packages.get(0).get("serviceFeeAmount"));
        Map<String, Object> address = s.store.find("addresses", r.intParam("receiveAddressId", 0));
        if (address == null || num(address.get("user")) != user) throw new ApiError("0", "请选择收货地址");
        o.put("address", address);
        o.put("receiveAddressId", address.get("id"));
        o.put("receiveName", address.get("contact"));
        o.put("receivePhone", address.get("mobile"));
        o.put("receiveProvinceName", address.get("province_name"));
        o.put("receiveCityName", address.get("city_name"));
        o.put("receiveAreaName", address.get("area_name"));
        o.put("receiveDetailAddress", address.get("detail_address"));
        return o;
    }

    /** A service order as the app reads it, with the seconds left to pay (30 min) or to be taken (48 h). */
    private static Map<String, Object> serviceOrderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("hidden_for");
        v.remove("address");
        v.put("countdownPaymentSecond", num(o.get("orderState")) == 1 ? secondsLeft(o.get("createDateTime"), 1800) : 0);
        v.put("countdownReceiveSecond", num(o.get("orderState")) == 2 ? secondsLeft(o.get("paymentTime"), 48 * 3600) : 0);
        return v;
    }

    private static long secondsLeft(Object since, long span) {
        if (since == null) return span;
        LocalDateTime start = LocalDateTime.parse(str(since), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return Math.max(0, span - java.time.Duration.between(start, LocalDateTime.now()).getSeconds());
    }

    /** An agent pet order of the signed-in user, on the side asked (null: either side). */
    private Map<String, Object> agentOrder(Request r, String subOrderNo, String side) {
        int user = r.requireUser();
        for (Map<String, Object> o : s.store.where("pet_orders", "order_no", subOrderNo)) {
            if (!Boolean.TRUE.equals(o.get("agent"))) continue;
            if (side == null ? num(o.get("buyer")) == user || num(o.get("seller")) == user : num(o.get(side)) == user) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    private Map<String, Object> petOrderView(Map<String, Object> o) {
        Map<String, Object> buyer = s.store.find("users", o.get("buyer"));
        Map<String, Object> seller = s.store.find("users", o.get("seller"));
        Map<String, Object> a = o.get("address") instanceof Map ? (Map<String, Object>) o.get("address") : new LinkedHashMap<>();
        int status = num(o.get("status"));
        return row("subOrderId", o.get("id"), "subOrderNo", o.get("order_no"), "serverOrderNo", o.get("service_order"),
                "orderState", status, "orderTitle", status == 0 ? "等待买手报价" : status == 1 ? "待付款" : status == 4 ? "买手已发货"
                        : status == 5 ? "交易成功" : status == 7 ? "订单已关闭" : "待商家发货",
                "spuName", o.get("title"), "skuName", o.get("sku"), "spuImage", o.get("picture"), "productCount", 1,
                "actualPaidAmount", o.get("amount"), "productPrice", o.get("amount"), "intentionPrice", o.get("intention_price"),
                "serverPrice", o.get("server_price"), "freight", 0.0, "shippingMethod", o.get("shipping_method"),
                "buyerUserId", o.get("buyer"), "buyerUserName", buyer == null ? "" : buyer.get("nickname"),
                "sellerUserId", o.get("seller"), "traderHelpUser", o.get("seller"), "sellUserName", seller == null ? "" : seller.get("nickname"),
                "sellUserImage", seller == null ? "" : str(seller.get("avatar")), "userRemark", o.get("user_remark"),
                "openBoxVideos", o.get("pictures"), "createDatetime", o.get("created_at"), "payDateTime", o.get("pay_time"),
                "countdownUpdatePriceSecond", status == 0 ? secondsLeft(o.get("created_at"), 48 * 3600) : 0,
                "countdownPaymentSecond", status == 1 ? secondsLeft(o.get("quoted_at"), 1800) : 0,
                "receiveName", a.get("contact"), "receivePhone", a.get("mobile"), "receiveProvinceName", a.get("province_name"),
                "receiveCityName", a.get("city_name"), "receiveAreaName", a.get("area_name"), "receiveDetailAddress", a.get("detail_address"));
    }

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
