// Backend stand-in routes for cart, checkout, goods orders, after-sales, addresses: shipping/receiving
// addresses, the cart, creating and paying goods orders (payment answers unpaid: only a test may set an order paid),
// order list by status with per-status counts, details, cancel/finish/delete, shipping info and packages, reviews,
// after-sales requests (apply, cancel, send the return parcel), my coupons (the list the checkout and the coupon
// screens read; user_coupons: user, status 0 unused / 1 used, name, threshold, reduction, valid_start, valid_end,
// platform_text, desc), the same orders as sub-orders by order number (the payment-result and sub-order screens of the
// other version), and the medals a paid order brought (medals: MedalInfo's fields; a goods row's medal).
// Tables: addresses (user, category 1 receiving / 2 shipping, contact, mobile, province/city/area code+name,
// detail_address, is_default, postcode), goods_shops (name, avatar, telephone), goods_skus (goods, name, sell_price,
// image_url, stock), goods (MineRoutes' shape; merchant, tags, medal added here), carts (user, goods, sku, quantity),
// goods_orders (user, order_no, order_status 0 unpaid / 1 paid / 2 shipped / 3 received / 10 closed, pay_status,
// pay_method 1 Alipay / 2 WeChat, address snapshot, items [{id, goods, sku, quantity, merchant, total_amount,
// after_sale}], total_amount, remarks, times), goods_packages (order_id, shipping_name, shipping_no, items,
// traces [{time, status, context}]), goods_comments (user, order, goods, sku, scores), after_sales (app_user, order,
// order_item, as_type, goods_status, as_reason, as_remark, image_url, status 1 pending / 2 approved (state 2 send
// the parcel back, 3 parcel sent) / 25 refunding / 26 refunded / 4 cancelled, shipping), express_companies (name,
// category); the merchant's side (approving, refunding) is not served here: tests set it.
package stub.server.routes;

import java.time.Duration;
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

/**
 * Registers the address, cart, checkout, coupon, goods order, review, after-sales, courier,
 * sub-order and medal routes on the BackendServer, and keeps all their state as rows in its shared
 * store, which the handlers read and change in place. Ownership is checked per request by the own*
 * and subOrder helpers, which compare a row's user with requireUser; the order lookups also treat
 * a deleted order as missing. Creating an order leaves it unpaid, takes the quantities off sku
 * stock, removes the ordered cart rows and marks any coupon used. The pay routes only record a pay
 * method on an unpaid order; payGoodsOrder, which a test calls after that, sets it paid, and
 * shipping is left to tests, after which finish sets it received and a review moves it to status
 * 4. Cancelling is allowed only while unpaid and puts the stock back, and the views copy a stored
 * row and add the goods, sku, shop and parcel data joined to it.
 */
@SuppressWarnings("unchecked")
public class OrderRoutes implements BackendServer.Routes {

    /** The order statuses the order tabs count (all, unpaid, paid, shipped, received). */
    private static final int[] COUNTED = {-1, 0, 1, 2, 3};

    /** The reasons the refund screen offers, by id. */
    private static final Map<Integer, String> REASONS = new LinkedHashMap<>();

    static {
        String[] names = {"商品无货", "发货时间问题", "不想要了", "商品拍错了", "地址信息不对", "商品降价", "重复购买", "忘记使用优惠券",
                "协商一致退款", "不喜欢", "描述不符（颜色、大小等）", "商品破损", "质量问题", "漏发/错发"};
        for (int i = 0; i < names.length; i++) REASONS.put(i + 1, names[i]);
        REASONS.put(50, "其他原因");
    }

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- addresses ----
        s.get("api/address/list/", r -> {
            int user = r.requireUser();
            int category = r.intParam("category", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.where("addresses", "user", user)) {
                if (num(a.get("category")) == category) out.add(a);
            }
            // the default address first
            out.sort((a, b) -> Boolean.compare(bool(b.get("is_default")), bool(a.get("is_default"))));
            return BackendServer.page(out, r);
        });
        s.post("api/address/", r -> {
            int user = r.requireUser();
            Map<String, Object> a = addressFields(r, row("user", user, "user_id", user, "created_at", now()));
            s.store.insert("addresses", a);
            if (bool(a.get("is_default"))) makeDefault(a);
            return new ArrayList<>();
        });
        // the area stays as stored unless another one is picked (sent)
        s.post("api/address/edit/{pk}/", r -> {
            Map<String, Object> a = addressFields(r, ownAddress(r));
            if (bool(a.get("is_default"))) makeDefault(a);
            return new ArrayList<>();
        });
        s.post("api/address/del/{pk}/", r -> {
            s.store.delete("addresses", ownAddress(r).get("id"));
            return new ArrayList<>();
        });
        s.post("api/address/default/{pk}/", r -> {
            makeDefault(ownAddress(r));
            return new ArrayList<>();
        });

        // ---- cart ----
        s.get("api/goods_store/cart/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("carts", "user", user)) out.add(cartView(c));
            Collections.reverse(out);
            return BackendServer.page(out, r);
        });
        s.post("api/goods_store/cart/edit/{pk}/", r -> {
            Map<String, Object> c = ownCart(r);
            int quantity = r.intParam("quantity", 0);
            if (quantity < 1) throw new ApiError("0", "数量不能小于1");
            Map<String, Object> sku = s.store.find("goods_skus", c.get("sku"));
            if (sku != null && quantity > num(sku.get("stock"))) throw new ApiError("0", "库存不足");
            c.put("quantity", (long) quantity);
            c.put("updated_at", now());
            return new ArrayList<>();
        });
        s.post("api/goods_store/cart/del/{pk}/", r -> {
            s.store.delete("carts", ownCart(r).get("id"));
            return new ArrayList<>();
        });
        // "guess you like": goods sharing a tag with the given ones
        s.get("api/goods_store/related_goods/list/", r -> {
            List<String> tags = new ArrayList<>();
            String raw = r.param("tags");
            if (raw != null) for (String t : raw.split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) {
                Object gt = g.get("tags");
                if (!(gt instanceof List)) continue;
                for (Object t : (List<Object>) gt) {
                    if (tags.isEmpty() || tags.contains(String.valueOf(num(t)))) {
                        out.add(g);
                        break;
                    }
                }
            }
            return BackendServer.page(out, r);
        });

        // ---- checkout and paying ----
        s.post("api/goods_store/order/", r -> {
            int user = r.requireUser();
            Object itemsIn = r.json.get("items");
            if (!(itemsIn instanceof List) || ((List<Object>) itemsIn).isEmpty()) throw new ApiError("0", "请选择商品");
            Map<String, Object> address = s.store.find("addresses", r.require("address"));
            if (address == null || num(address.get("user")) != user) throw new ApiError("0", "请填写收货地址");
            List<Map<String, Object>> items = new ArrayList<>();
            double total = 0;
            // in an activity (activity_id, rule_id) a sku is priced as the activity gives it (MallRoutes')
            boolean activityPriced = false;
            for (Object o : (List<Object>) itemsIn) {
                Map<String, Object> in = (Map<String, Object>) o;
                Map<String, Object> sku = s.store.get("goods_skus", num(in.get("sku")));
                int quantity = num(in.get("quantity"));
                if (quantity < 1) throw new ApiError("0", "数量不能小于1");
                if (quantity > num(sku.get("stock"))) throw new ApiError("0", "库存不足");
                Double activityPrice = MallRoutes.orderPrice(r, num(sku.get("id")));
                activityPriced |= activityPrice != null;
                double amount = (activityPrice != null ? activityPrice : dbl(sku.get("sell_price"))) * quantity;
                total += amount;
                Map<String, Object> goods = s.store.get("goods", sku.get("goods"));
                items.add(row("id", (long) (s.store.table("goods_orders").size() * 100 + items.size() + 1),
                        "goods", goods.get("id"), "sku", sku.get("id"), "quantity", (long) quantity,
                        "merchant", goods.get("merchant"), "total_amount", money(amount), "after_sale", 0L));
            }
            double reduction = 0;
            if (r.param("coupon") != null) {
                Map<String, Object> coupon = s.store.find("user_coupons", r.param("coupon"));
                if (coupon == null || num(coupon.get("user")) != user || num(coupon.get("status")) != 0) {
                    throw new ApiError("0", "优惠券不可用");
                }
                if (total < dbl(coupon.get("threshold"))) throw new ApiError("0", "未达到优惠券使用门槛");
                reduction = dbl(coupon.get("reduction"));
                coupon.put("status", 1L);
            }
            for (Map<String, Object> in : items) {
                Map<String, Object> sku = s.store.get("goods_skus", in.get("sku"));
                sku.put("stock", (long) (num(sku.get("stock")) - num(in.get("quantity"))));
            }
            // ordered from the cart: those cart rows go
            Object cartIds = r.json.get("cart_ids");
            if (cartIds instanceof List) {
                for (Object id : (List<Object>) cartIds) {
                    Map<String, Object> c = s.store.find("carts", num(id));
                    if (c != null && num(c.get("user")) == user) s.store.delete("carts", c.get("id"));
                }
            }
            Map<String, Object> order = s.store.insert("goods_orders", row("user", user,
                    "order_no", "G" + System.currentTimeMillis(), "order_status", 0L, "pay_status", 0L, "pay_method", 0L,
                    "address", new LinkedHashMap<>(address), "items", items, "total_amount", money(total),
                    "onsale_amount", money(reduction), "shipping_amount", "0.00", "actually_amount", money(total - reduction),
                    "remarks", r.param("remarks") == null ? "" : r.param("remarks"), "created_at", now(), "updated_at", now()));
            if (activityPriced) MallRoutes.ordered(r, order.get("order_no"));
            return Collections.singletonList(payView(order));
        });
        // my coupons by status (0 unused); with an amount, only those it reaches, and the largest reduction
        s.get("api/coupon/list/", r -> {
            int user = r.requireUser();
            int status = r.intParam("status", 0);
            String amount = r.param("amount");
            List<Map<String, Object>> out = new ArrayList<>();
            double max = 0;
            for (Map<String, Object> c : s.store.where("user_coupons", "user", user)) {
                if (num(c.get("status")) != status) continue;
                if (amount != null && dbl(amount) < dbl(c.get("threshold"))) continue;
                max = Math.max(max, dbl(c.get("reduction")));
                out.add(row("id", c.get("id"), "user", c.get("user"), "status", c.get("status"), "couponType", c.get("couponType"),
                        "couponCategory", c.get("couponCategory"), "spuId", c.get("spuId"), "objectId", c.get("objectId"),
                        "coupon_info", row("id", c.get("id"), "name", c.get("name"), "threshold", c.get("threshold"),
                                "reduction", c.get("reduction"), "valid_start", c.get("valid_start"), "valid_end", c.get("valid_end"),
                                "platform_text", c.get("platform_text"), "desc", c.get("desc"), "valid", true),
                        "batch_info", row("id", c.get("id"), "name", c.get("name"), "valid_end", c.get("valid_end"))));
            }
            BackendServer.Paged page = BackendServer.page(out, r);
            if (amount != null) page.extra.put("max_reduction", max);
            return page;
        });
        // A pay order for Alipay (1) or WeChat (2); the order stays unpaid until the payment is confirmed.
        s.post("api/goods_store/order/pay/{pk}/", r -> {
            Map<String, Object> order = ownOrder(r);
            int method = r.intParam("pay_method", 0);
            if (method != 1 && method != 2) throw new ApiError("0", "请选择支付方式");
            if (num(order.get("order_status")) != 0) throw new ApiError("0", "订单状态已变更");
            order.put("pay_method", (long) method);
            return Collections.singletonList(payView(order));
        });

        // ---- goods orders ----
        s.get("api/goods_store/order/list/", r -> {
            int user = r.requireUser();
            int status = r.intParam("order_status", -1);
            List<Map<String, Object>> mine = s.store.where("goods_orders", "user", user);
            mine.removeIf(o -> bool(o.get("deleted")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                if (status == -1 || num(mine.get(i).get("order_status")) == status) out.add(orderView(mine.get(i)));
            }
            BackendServer.Paged page = BackendServer.page(out, r);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (int st : COUNTED) {
                int count = 0;
                for (Map<String, Object> o : mine) if (st == -1 || num(o.get("order_status")) == st) count++;
                groups.add(row("status", (long) st, "count", (long) count));
            }
            page.extra.put("status_group", groups);
            return page;
        });
        // by order id, or (the sub-order screens) by sub-order number
        s.post("api/goods_store/order/cancel/", r -> {
            Map<String, Object> order = r.param("order") != null ? ownOrder(r, r.param("order")) : subOrder(r, r.require("sub_order_no"));
            if (num(order.get("order_status")) != 0) throw new ApiError("0", "只能取消待付款的订单");
            order.put("order_status", 10L);
            order.put("cancel_time", now());
            for (Map<String, Object> in : items(order)) {
                Map<String, Object> sku = s.store.find("goods_skus", in.get("sku"));
                if (sku != null) sku.put("stock", (long) (num(sku.get("stock")) + num(in.get("quantity"))));
            }
            return new ArrayList<>();
        });
        // confirm receipt
        s.post("api/goods_store/order/finish/{pk}/", r -> finish(ownOrder(r)));
        s.post("api/goods_store/order/del/{pk}/", r -> {
            Map<String, Object> order = ownOrder(r);
            int st = num(order.get("order_status"));
            if (st != 3 && st != 4 && st != 10) throw new ApiError("0", "订单未完成，不能删除");
            order.put("deleted", true);
            return new ArrayList<>();
        });
        // the newest trace of each package of an order; of a pet order (state pet, MarketRoutes'), its one shipment
        s.get("api/server/shipping_info/{order_id}/", r -> {
            if ("pet".equals(r.param("state"))) {
                int me = r.requireUser();
                Map<String, Object> pet = s.store.get("pet_orders", r.require("order_id"));
                if (num(pet.get("buyer")) != me && num(pet.get("seller")) != me) throw new ApiError("0", "订单不存在");
                if (pet.get("shipping_info") == null) throw new ApiError("0", "卖家尚未发货");
                return Collections.singletonList(traceView((Map<String, Object>) pet.get("shipping_info"), r));
            }
            Map<String, Object> order = ownOrder(r, r.require("order_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.where("goods_packages", "order_id", order.get("id"))) out.add(traceView(p, r));
            return out;
        });
        s.get("api/goods_store/order/shipping/package/{pk}/", r -> {
            Map<String, Object> order = ownOrder(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.where("goods_packages", "order_id", order.get("id"))) {
                Map<String, Object> v = new LinkedHashMap<>(p);
                List<Map<String, Object>> skus = new ArrayList<>();
                for (Object id : (List<Object>) p.get("items")) skus.add(s.store.get("goods_skus", num(id)));
                v.put("items_info", skus);
                v.put("shipping_info", traceView(p, r));
                out.add(v);
            }
            return out;
        });

        // ---- reviews ----
        s.post("api/goods_store/order/comment/", r -> {
            int user = r.requireUser();
            Map<String, Object> order = ownOrder(r, r.require("order"));
            if (num(order.get("order_status")) != 3) throw new ApiError("0", "确认收货后才能评价");
            Object list = r.json.get("items");
            if (!(list instanceof List) || ((List<Object>) list).isEmpty()) throw new ApiError("0", "请评价商品");
            for (Object o : (List<Object>) list) {
                Map<String, Object> c = (Map<String, Object>) o;
                s.store.insert("goods_comments", row("user", user, "order", order.get("id"), "goods", (long) num(c.get("goods")),
                        "sku", (long) num(c.get("sku")), "quality_score", c.get("quality_score"), "apply_score", c.get("apply_score"),
                        "server_score", c.get("server_score"), "is_anonymous", (long) num(c.get("is_anonymous")), "created_at", now()));
            }
            order.put("order_status", 4L);
            order.put("finish_time", now());
            return new ArrayList<>();
        });

        // ---- after-sales ----
        s.get("api/goods_store/order/after_sales/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> mine = s.store.where("after_sales", "app_user", user);
            for (int i = mine.size() - 1; i >= 0; i--) out.add(afterSaleView(mine.get(i)));
            return BackendServer.page(out, r);
        });
        s.get("api/goods_store/order/after_sales/{pk}", r -> Collections.singletonList(afterSaleView(ownAfterSale(r))));
        s.post("api/goods_store/order/after_sales/", r -> {
            int user = r.requireUser();
            Map<String, Object> order = ownOrder(r, r.require("order"));
            int st = num(order.get("order_status"));
            if (st == 0 || st == 10) throw new ApiError("0", "该订单不能申请售后");
            Map<String, Object> item = null;
            for (Map<String, Object> in : items(order)) if (num(in.get("sku")) == r.intParam("sku", 0)) item = in;
            if (item == null) throw new ApiError("0", "商品不在该订单中");
            if (num(item.get("after_sale")) != 0) throw new ApiError("0", "该商品已申请售后");
            if (!REASONS.containsKey(r.intParam("as_reason", 0))) throw new ApiError("0", "请选择售后原因");
            Map<String, Object> a = s.store.insert("after_sales", row("app_user", user, "order", order.get("id"),
                    "order_item", item.get("id"), "sku", item.get("sku"), "as_type", (long) r.intParam("as_type", 1),
                    "goods_status", (long) r.intParam("goods_status", 0), "as_reason", (long) r.intParam("as_reason", 0),
                    "as_remark", r.param("as_remark") == null ? "" : r.param("as_remark"),
                    "image_url", r.json.get("image_url") instanceof List ? r.json.get("image_url") : new ArrayList<>(),
                    "status", 1L, "state", 1L, "serve_no", "AS" + System.currentTimeMillis(), "created_at", now()));
            item.put("after_sale", a.get("id"));
            return new ArrayList<>();
        });
        s.post("api/goods_store/order/after_sales/cancel/{pk}/", r -> {
            Map<String, Object> a = ownAfterSale(r);
            if (!revocable(a)) throw new ApiError("0", "当前售后不能撤销");
            a.put("status", 4L);
            Map<String, Object> order = s.store.find("goods_orders", a.get("order"));
            if (order != null) for (Map<String, Object> in : items(order)) {
                if (String.valueOf(in.get("id")).equals(String.valueOf(a.get("order_item")))) in.put("after_sale", 0L);
            }
            return new ArrayList<>();
        });
        // couriers: all of them (the pet shipping form), or those of a category (2: goods parcels)
        s.get("api/order/express_company/list/", r -> BackendServer.page(s.store.table("express_companies"), r));
        s.get("api/tools/express_company/", r -> s.store.where("express_companies", "category", r.intParam("category", 0)));
        // the return parcel of an approved return (status 2, state 2)
        s.post("api/goods_store/order/after_sales/send/{pk}/", r -> {
            Map<String, Object> a = ownAfterSale(r);
            if (num(a.get("status")) != 2 || num(a.get("state")) != 2) throw new ApiError("0", "当前售后状态不能寄回");
            if (r.intParam("express_company", 0) == 0) throw new ApiError("0", "请选择快递公司");
            a.put("shipping", row("express_company", (long) r.intParam("express_company", 0), "shipping_no", r.require("shipping_no")));
            a.put("state", 3L);
            return new ArrayList<>();
        });

        // ---- an order as a sub-order (the payment result and sub-order screens): by its order number ----
        s.get("api/goods_store/sub_order/{sub_order_no}/", r -> Collections.singletonList(subOrderView(subOrder(r, r.require("sub_order_no")))));
        s.post("api/goods_store/sub_order/finish/{sub_order_no}/", r -> finish(subOrder(r, r.require("sub_order_no"))));
        // a pay request for WeChat (pay_way 1) or Alipay (2); the order stays unpaid until the payment is confirmed
        s.post("api/goods_store/sub_order/pay/", r -> {
            Map<String, Object> order = subOrder(r, r.require("sub_order_no"));
            int way = r.intParam("pay_way", 0);
            if (way != 1 && way != 2) throw new ApiError("0", "请选择支付方式");
            if (num(order.get("order_status")) != 0) throw new ApiError("0", "订单状态已变更");
            order.put("pay_method", way == 1 ? 2L : 1L);
            // The Alipay order string and the WeChat pay fields here and in payView are fixed
            // placeholders with no real app id or signature, so a payment SDK cannot use them; a
            // live payment needs parameters signed through the providers' own APIs.
            if (way == 2) return Collections.singletonList("alipay_sdk=stub&out_trade_no=" + order.get("order_no"));
            return Collections.singletonList(row("appId", "stub", "partnerId", "stub", "prepayId", "wx" + order.get("order_no"),
                    "nonceStr", "stub", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "stub"));
        });
        s.get("api/goods_store/sub_order/logistics/{sub_order_no}/", r -> {
            Map<String, Object> order = subOrder(r, r.require("sub_order_no"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.where("goods_packages", "order_id", order.get("id"))) {
                Map<String, Object> trace = traceView(p, r);
                out.add(row("id", p.get("id"), "orderId", order.get("id"), "orderType", 2L, "expressCompany", p.get("shipping_name"),
                        "expressOrderNo", p.get("shipping_no"), "logisticsStatusFlows", trace.get("data"), "trailUrl", trace.get("trailUrl"),
                        "createDateTime", p.get("created_at")));
            }
            return out;
        });
        // the medals a paid goods order brought: those of its goods (order_type 2; other kinds of order are not kept here)
        s.get("api/medal/order/", r -> {
            if (r.intParam("order_type", 0) != 2) throw new ApiError("0", "订单不存在");
            Map<String, Object> order = r.param("sub_order_id") != null ? ownOrder(r, r.param("sub_order_id")) : subOrder(r, r.require("sub_order_no"));
            List<Map<String, Object>> out = new ArrayList<>();
            int st = num(order.get("order_status"));
            if (st == 0 || st == 10) return out;
            for (Map<String, Object> in : items(order)) {
                Map<String, Object> goods = s.store.find("goods", in.get("goods"));
                Map<String, Object> medal = goods == null ? null : s.store.find("medals", goods.get("medal"));
                if (medal != null && !out.contains(medal)) out.add(medal);
            }
            return out;
        });

        // last, so that the fixed paths above (after_sales/ ...) are not taken for an order id
        s.get("api/goods_store/order/{pk}/", r -> Collections.singletonList(orderView(ownOrder(r))));
    }

    /** Alipay's or WeChat's notice that the payment of an order went through (a test's own call: the stand-ins never pay). */
    public static void payGoodsOrder(BackendServer server, int orderId) {
        Map<String, Object> order = server.store.get("goods_orders", orderId);
        if (num(order.get("order_status")) != 0 || num(order.get("pay_method")) == 0) throw new ApiError("0", "订单未发起支付");
        order.put("order_status", 1L);
        order.put("pay_status", 1L);
        order.put("pay_time", now());
    }

    /** Confirms receipt of a shipped order. */
    private static List<Object> finish(Map<String, Object> order) {
        if (num(order.get("order_status")) != 2) throw new ApiError("0", "订单未发货");
        order.put("order_status", 3L);
        order.put("receive_time", now());
        return new ArrayList<>();
    }

    // ---- views ----

    /** An order as the sub-order screens read it: state 1 unpaid, 2 paid, 3 shipped, 7 received, 6 closed; one shop and its products. */
    private Map<String, Object> subOrderView(Map<String, Object> order) {
        int st = num(order.get("order_status"));
        int state = st == 0 ? 1 : st == 1 ? 2 : st == 2 ? 3 : st == 3 || st == 4 ? 7 : 6;
        String[] names = {"", "待付款", "待发货", "待收货", "", "", "已取消", "已完成"};
        Map<String, Object> address = order.get("address") instanceof Map ? (Map<String, Object>) order.get("address") : new LinkedHashMap<>();
        Map<String, Object> shop = null;
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> in : items(order)) {
            Map<String, Object> goods = s.store.get("goods", in.get("goods"));
            Map<String, Object> sku = s.store.get("goods_skus", in.get("sku"));
            Map<String, Object> merchant = s.store.find("goods_shops", in.get("merchant"));
            if (shop == null) shop = row("shopId", in.get("merchant"), "shopName", merchant == null ? "" : merchant.get("name"),
                    "shopLogo", merchant == null ? "" : merchant.get("avatar"), "productInfoList", products);
            products.add(row("orderProductId", in.get("id"), "spuId", goods.get("id"), "spuName", goods.get("name"), "skuId", sku.get("id"),
                    "skuName", sku.get("name"), "skuImageUrl", sku.get("image_url"), "productCount", in.get("quantity"),
                    "productPrice", dbl(sku.get("sell_price")), "originalPrice", dbl(sku.get("original_price")),
                    "shopId", in.get("merchant"), "showRefundFlag", state >= 2 && state != 6 && num(in.get("after_sale")) == 0));
        }
        boolean paid = num(order.get("pay_status")) == 1;
        return row("orderId", order.get("id"), "orderNo", order.get("order_no"), "subOrderId", order.get("id"),
                "subOrderNo", order.get("order_no"), "orderState", (long) state, "orderStateStr", names[state], "commented", st == 4,
                "countdownPaymentSecond", state == 1 ? secondsToPay(order) : 0L, "price", dbl(order.get("actually_amount")),
                "productSumPrice", dbl(order.get("total_amount")), "couponAmount", dbl(order.get("onsale_amount")),
                "transportPrice", dbl(order.get("shipping_amount")), "receiveName", address.get("contact"),
                "receivePhone", address.get("mobile"), "detailAddress", "" + address.get("province_name") + address.get("city_name")
                        + address.get("area_name") + address.get("detail_address"),
                "remark", order.get("remarks"), "orderCreatedTime", String.valueOf(order.get("created_at")).replace('T', ' '),
                "paymentTime", paid ? String.valueOf(order.get("pay_time")).replace('T', ' ') : null,
                "payWay", paid ? (num(order.get("pay_method")) == 2 ? "微信支付" : "支付宝") : null, "shop", shop);
    }

    /** The seconds left of the 30 minutes to pay from creation. */
    private static long secondsToPay(Map<String, Object> order) {
        long passed = Duration.between(LocalDateTime.parse(String.valueOf(order.get("created_at"))), LocalDateTime.now()).getSeconds();
        return Math.max(0, Math.min(30L * 60, 30L * 60 - passed));
    }

    private Map<String, Object> cartView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        Map<String, Object> goods = s.store.find("goods", c.get("goods"));
        Map<String, Object> sku = s.store.find("goods_skus", c.get("sku"));
        if (goods != null) {
            v.put("goods_info", row("id", goods.get("id"), "name", goods.get("name"), "is_deleted", false, "is_valid", true,
                    "tags", goods.get("tags") == null ? new ArrayList<>() : goods.get("tags")));
            v.put("merchant", s.store.find("goods_shops", goods.get("merchant")));
        }
        if (sku != null) {
            Map<String, Object> si = new LinkedHashMap<>(sku);
            si.put("is_active", true);
            si.put("is_deleted", false);
            v.put("sku_info", si);
            v.put("is_expire", num(sku.get("stock")) == 0);
        }
        return v;
    }

    private Map<String, Object> payView(Map<String, Object> order) {
        Map<String, Object> v = new LinkedHashMap<>(order);
        v.remove("items");
        v.remove("address");
        v.put("countdown", secondsToPay(order));
        v.put("order_string", "alipay_sdk=stub&out_trade_no=" + order.get("order_no"));
        v.put("pay_info", row("appid", "stub", "partnerid", "stub", "prepayid", "wx" + order.get("order_no"),
                "noncestr", "stub", "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub"));
        return v;
    }

    private Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> v = new LinkedHashMap<>(order);
        v.remove("items");
        v.remove("address");
        List<Map<String, Object>> infos = new ArrayList<>();
        Map<Object, Map<String, Object>> byShop = new LinkedHashMap<>();
        for (Map<String, Object> in : items(order)) {
            Map<String, Object> goods = new LinkedHashMap<>(s.store.get("goods", in.get("goods")));
            goods.remove("tags");
            Map<String, Object> shop = s.store.find("goods_shops", in.get("merchant"));
            Map<String, Object> info = row("id", in.get("id"), "goods", goods, "sku", s.store.find("goods_skus", in.get("sku")),
                    "merchant", shop, "quantity", in.get("quantity"), "total_amount", in.get("total_amount"),
                    "after_sale", in.get("after_sale"), "shipping", parcelOf(order, in.get("sku")),
                    "can_after_sale", num(order.get("order_status")) >= 1 && num(order.get("order_status")) <= 4);
            infos.add(info);
            Map<String, Object> group = byShop.get(in.get("merchant"));
            if (group == null) {
                group = shop == null ? row("id", in.get("merchant")) : new LinkedHashMap<>(shop);
                group.put("items_info", new ArrayList<>());
                group.put("total_amount", "0.00");
                byShop.put(in.get("merchant"), group);
            }
            ((List<Object>) group.get("items_info")).add(info);
            group.put("total_amount", money(dbl(group.get("total_amount")) + dbl(in.get("total_amount"))));
        }
        Map<String, Object> user = s.store.find("users", order.get("user"));
        v.put("snapshot_info", row("address", order.get("address"), "items_info", infos,
                "merchant_items", new ArrayList<>(byShop.values()), "total_amount", order.get("total_amount"),
                "user", user == null ? null : row("id", user.get("id"), "nickname", user.get("nickname"), "avatar", user.get("avatar"))));
        v.put("shipping_count", (long) s.store.where("goods_packages", "order_id", order.get("id")).size());
        v.put("countdown", num(order.get("order_status")) == 0 ? secondsToPay(order) : 0L);
        return v;
    }

    /** The id of the order's parcel that holds the sku, 0 if none does. */
    private Object parcelOf(Map<String, Object> order, Object sku) {
        for (Map<String, Object> p : s.store.where("goods_packages", "order_id", order.get("id"))) {
            for (Object id : (List<Object>) p.get("items")) if (num(id) == num(sku)) return p.get("id");
        }
        return 0L;
    }

    private Map<String, Object> traceView(Map<String, Object> p, Request r) {
        List<Object> traces = p.get("traces") instanceof List ? new ArrayList<>((List<Object>) p.get("traces")) : new ArrayList<>();
        Collections.reverse(traces);
        return row("com", p.get("shipping_name"), "nu", p.get("shipping_no"), "status", String.valueOf(p.get("shipping_status")),
                "message", "ok", "data", traces, "trailUrl", "http://" + r.header("Host") + "/logistics/trail/" + p.get("shipping_no"));
    }

    private Map<String, Object> afterSaleView(Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        Map<String, Object> order = s.store.find("goods_orders", a.get("order"));
        if (order != null) {
            Map<String, Object> ov = orderView(order);
            v.put("order_info", ov);
            for (Map<String, Object> in : items(order)) {
                if (String.valueOf(in.get("id")).equals(String.valueOf(a.get("order_item")))) {
                    v.put("order_item_info", row("id", in.get("id"), "order", order.get("id"), "goods", in.get("goods"),
                            "sku", in.get("sku"), "quantity", in.get("quantity"), "total_amount", in.get("total_amount"),
                            "actually_amount", in.get("total_amount"), "after_sale", in.get("after_sale")));
                }
            }
        }
        int st = num(a.get("status"));
        v.put("status_display", st == 1 ? "待商家处理" : st == 2 ? (num(a.get("state")) == 2 ? "请寄回商品" : num(a.get("state")) == 3 ? "商品已寄回" : "商家已同意")
                : st == 25 ? "退款中" : st == 26 ? "退款成功" : st == 4 ? "已撤销" : "已关闭");
        v.put("as_type_display", num(a.get("as_type")) == 2 ? "退货退款" : "仅退款");
        v.put("as_reason_display", REASONS.get(num(a.get("as_reason"))));
        v.put("goods_status_display", num(a.get("goods_status")) == 2 ? "已收到货" : "未收到货");
        v.put("revocable", revocable(a));
        return v;
    }

    /** Pending, or approved and the parcel not yet sent. */
    private static boolean revocable(Map<String, Object> a) {
        int st = num(a.get("status"));
        return st == 1 || (st == 2 && num(a.get("state")) != 3);
    }

    // ---- helpers ----

    private Map<String, Object> addressFields(Request r, Map<String, Object> a) {
        String contact = r.param("contact");
        String mobile = r.param("mobile");
        if (contact == null || contact.trim().isEmpty()) throw new ApiError("0", "请输入姓名");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiError("0", "请输入正确的手机号");
        if (r.param("detail_address") == null || r.param("detail_address").trim().isEmpty()) throw new ApiError("0", "请填写详细地址");
        a.put("category", (long) r.intParam("category", 1));
        a.put("contact", contact.trim());
        a.put("mobile", mobile);
        for (String k : new String[]{"province", "city", "area"}) {
            if (r.param(k + "_name") == null) continue;
            a.put(k + "_code", r.param(k + "_code"));
            a.put(k + "_name", r.param(k + "_name"));
        }
        a.put("detail_address", r.param("detail_address").trim());
        a.put("is_default", bool(r.param("is_default")));
        a.put("postcode", r.param("postcode") == null ? "" : r.param("postcode"));
        a.put("updated_at", now());
        return a;
    }

    /** One default per user and category. */
    private void makeDefault(Map<String, Object> a) {
        for (Map<String, Object> o : s.store.where("addresses", "user", a.get("user"))) {
            if (num(o.get("category")) == num(a.get("category"))) o.put("is_default", o == a);
        }
    }

    private Map<String, Object> ownAddress(Request r) {
        Map<String, Object> a = s.store.get("addresses", r.require("pk"));
        if (num(a.get("user")) != r.requireUser()) throw new ApiError("0", "无权操作该地址");
        return a;
    }

    private Map<String, Object> ownCart(Request r) {
        Map<String, Object> c = s.store.get("carts", r.require("pk"));
        if (num(c.get("user")) != r.requireUser()) throw new ApiError("0", "无权操作");
        return c;
    }

    private Map<String, Object> ownOrder(Request r) {
        return ownOrder(r, r.require("pk"));
    }

    private Map<String, Object> ownOrder(Request r, String id) {
        int user = r.requireUser();
        Map<String, Object> o = s.store.get("goods_orders", id);
        if (num(o.get("user")) != user || bool(o.get("deleted"))) throw new ApiError("0", "订单不存在");
        return o;
    }

    /** The signed-in user's order with this order number. */
    private Map<String, Object> subOrder(Request r, String orderNo) {
        int user = r.requireUser();
        for (Map<String, Object> o : s.store.where("goods_orders", "order_no", orderNo)) {
            if (num(o.get("user")) == user && !bool(o.get("deleted"))) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    private Map<String, Object> ownAfterSale(Request r) {
        Map<String, Object> a = s.store.get("after_sales", r.require("pk"));
        if (num(a.get("app_user")) != r.requireUser()) throw new ApiError("0", "售后不存在");
        return a;
    }

    private static List<Map<String, Object>> items(Map<String, Object> order) {
        Object items = order.get("items");
        if (!(items instanceof List)) return new ArrayList<>();
        // seed rows inside lists keep Gson's doubles: whole ones become longs, as in the store
        for (Map<String, Object> in : (List<Map<String, Object>>) items) {
            for (Map.Entry<String, Object> e : in.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Double && (Double) v == Math.rint((Double) v)) e.setValue(((Double) v).longValue());
            }
        }
        return (List<Map<String, Object>>) items;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o == null) return 0;
        try {
            return (int) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null) return 0;
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equals(String.valueOf(o)) || "1".equals(String.valueOf(o));
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
