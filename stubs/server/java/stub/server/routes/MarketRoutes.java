// Backend stand-in routes for pet market, pet details, buying a pet, pet orders: the market's tags (the
// recommended pet categories as its category strip, market_tags as its recommended groups) and a tag's categories,
// the standard-product categories and their pets, the ranking of pets in one status, the details of one pet (the
// shared "pets" table of HomeRoutes/PublishRoutes), unboxing posts of a pet, creating and paying a pet order (payment answers unpaid: only a
// test may set an order paid), the bought / sold order lists by status, details, cancel (also the refund of a paid
// order), take or refuse (seller), change price (seller, unpaid only), ship (seller), confirm receipt, review, delete;
// the same orders by sub-order number (order_no) for the other version's order details.
// Tables: pet_orders (buyer, seller, product, order_no, amount, shipping_price, shipping_method, status 1 待付款 /
// 2 待接单 / 3 待发货 / 4 待收货 / 5 交易成功 / 7 已取消 / 8 已拒单 / 9 已退款, pay_status, pay_method, address,
// snapshot, shipping_info (a pet_shippings row: shipping_name, shipping_no, shipping_method, ...), comment,
// hidden_for [user ids that deleted it], created_at, remarks).
package stub.server.routes;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

@SuppressWarnings("unchecked")
public class MarketRoutes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- pet market ----
        s.get("api/market/tag/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Object> strip = new ArrayList<>();
            for (Map<String, Object> c : s.store.table("pet_categories")) {
                if (!Boolean.TRUE.equals(c.get("is_recommend"))) continue;
                strip.add(tagView(c.get("id"), c.get("name"), picture(1, c.get("image"), null)));
            }
            out.add(tagGroup(0, "分类", strip));
            for (Map<String, Object> t : s.store.table("market_tags")) {
                int type = num(t.get("tag_type"));
                Map<String, Object> group = null;
                for (Map<String, Object> g : out) if (num(g.get("tagType")) == type) group = g;
                if (group == null) out.add(group = tagGroup(type, t.get("tag_type_text"), new ArrayList<>()));
                ((List<Object>) group.get("tags")).add(tagView(t.get("id"), t.get("name"), t.get("pictures")));
            }
            return out;
        });
        // the pet categories a market tag gathers
        s.get("api/market/tag/category/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : (List<Object>) s.store.get("market_tags", r.require("tag_id")).get("categories")) {
                Map<String, Object> c = findCategory(s.store.table("pet_categories"), num(id));
                if (c == null) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("categoryId", String.valueOf(num(c.get("id"))));
                v.put("categoryName", c.get("name"));
                v.put("categoryPictureUrl", c.get("image"));
                out.add(v);
            }
            return out;
        });
        s.get("api/pet/standard/category/list/", r -> s.store.table("standard_categories"));
        // on-sale pets of a standard category, newest first; -2 is the season's new arrivals of every category
        s.get("api/pet/standard/list/", r -> {
            int category = r.intParam("category", -2);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.table("pets")) {
                if (p.get("standard_category") == null || num(p.get("status")) != 3) continue;
                if (category != -2 && num(p.get("standard_category")) != category) continue;
                out.add(petView(p, r.userId()));
            }
            out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            return BackendServer.page(out, r);
        });
        // the ranking of the pets in one status (6: sold), the most wanted first
        s.get("api/pet/rank/list/", r -> {
            int status = r.intParam("status", 6);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.table("pets")) {
                if (num(p.get("status")) != status) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("spuId", p.get("id"));
                v.put("spuTitle", p.get("title"));
                v.put("salePrice", dbl(p.get("price")));
                v.put("likedQuantity", num(p.get("want_num")));
                List<Object> photos = p.get("photos") instanceof List ? (List<Object>) p.get("photos") : new ArrayList<>();
                v.put("defaultPictureUrl", photos.isEmpty() ? "" : photos.get(0));
                out.add(v);
            }
            out.sort((a, b) -> num(b.get("likedQuantity")) - num(a.get("likedQuantity")));
            return BackendServer.page(out, r);
        });

        // ---- pet details ----
        // a signed-in viewer leaves a footprint (MineRoutes' 足迹), one a pet: the newest view
        s.get("api/pet/{pk}/", r -> {
            Map<String, Object> pet = s.store.get("pets", r.require("pk"));
            Integer viewer = r.userId();
            if (viewer != null) {
                s.store.table("footprints").removeIf(f -> num(f.get("user")) == viewer && num(f.get("product")) == num(pet.get("id")));
                Map<String, Object> footprint = new LinkedHashMap<>();
                footprint.put("user", (long) viewer);
                footprint.put("product", (long) num(pet.get("id")));
                footprint.put("created_at", now());
                s.store.insert("footprints", footprint);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(petView(pet, viewer));
            return out;
        });
        // unboxing posts: trends that name the pet (unpack_type 1) among their products
        s.get("api/dynamic/unpack/list/", r -> {
            int spu = r.intParam("spu_id", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : s.store.table("moments")) {
                List<Object> products = m.get("products") instanceof List ? (List<Object>) m.get("products") : new ArrayList<>();
                boolean names = false;
                for (Object p : products) names |= num(p) == spu;
                if (names) out.add(unpackView(m, r.userId()));
            }
            return BackendServer.page(out, r);
        });

        // the age tab: the records the seller added to the pet (PublishRoutes' vaccine_records), newest first
        s.get("api/pet/moon_age_records/{pk}/", r -> {
            List<Map<String, Object>> out = new ArrayList<>(s.store.where("vaccine_records", "pet_product", r.require("pk")));
            out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
            return BackendServer.page(out, r);
        });

        // ---- buy a pet ----
        s.post("api/order/", r -> {
            int buyer = r.requireUser();
            Map<String, Object> pet = s.store.get("pets", r.require("product"));
            if (num(pet.get("user")) == buyer) throw new ApiError("0", "不能购买自己的宠物");
            int status = pet.get("status") == null ? 3 : num(pet.get("status"));
            if (status != 3) throw new ApiError("0", "该宠物当前不可购买");
            Map<String, Object> address = s.store.get("addresses", r.require("address"));
            if (num(address.get("user")) != buyer) throw new ApiError("0", "收货地址无效");
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("buyer", (long) buyer);
            order.put("seller", (long) num(pet.get("user")));
            order.put("product", (long) num(pet.get("id")));
            order.put("order_no", "P" + System.nanoTime());
            order.put("amount", dbl(pet.get("price")));
            order.put("shipping_price", dbl(pet.get("shipping_price")));
            order.put("shipping_method", (long) num(pet.get("shipping_method")));
            order.put("pay_method", (long) r.intParam("shipping_method", 0));
            order.put("status", 1L);
            order.put("pay_status", 0L);
            order.put("address", new LinkedHashMap<>(address));
            Map<String, Object> product = new LinkedHashMap<>();
            product.put("id", pet.get("id"));
            product.put("title", pet.get("title"));
            product.put("photos", pet.get("photos"));
            product.put("video", pet.get("video"));
            product.put("price", pet.get("price"));
            order.put("product_snapshot", product);
            order.put("hidden_for", new ArrayList<>());
            order.put("created_at", now());
            s.store.insert("pet_orders", order);
            // the pet is held while the deal is open
            pet.put("status", 5L);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(payView(order));
            return out;
        });
        // a pay order for Alipay (1) or WeChat (2); the stand-in never takes money, so the order stays unpaid
        s.post("api/order/pay/", r -> {
            Map<String, Object> order = buyerOrder(r, r.require("order"));
            if (num(order.get("status")) != 1) throw new ApiError("0", "订单状态不可支付");
            int method = r.intParam("pay_method", 0);
            if (method != 1 && method != 2) throw new ApiError("0", "请选择支付方式");
            order.put("pay_method", (long) method);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(payView(order));
            return out;
        });

        // ---- my pet orders: state 0 bought, 1 sold; status 0 all, else that status ----
        s.get("api/order/list/", r -> {
            int user = r.requireUser();
            String role = r.intParam("state", 0) == 1 ? "seller" : "buyer";
            int status = r.intParam("status", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> rows = new ArrayList<>(s.store.table("pet_orders"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> o = rows.get(i);
                if (num(o.get(role)) != user || hiddenFor(o, user)) continue;
                if (status != 0 && num(o.get("status")) != status) continue;
                out.add(orderView(o, user));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/order/{pk}/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(orderView(partyOrder(r, r.require("pk")), r.requireUser()));
            return out;
        });
        // buyer cancels an unpaid order, or asks the refund of a paid one not shipped yet
        s.post("api/order/cancel/", r -> cancel(buyerOrder(r, r.require("order"))));
        // seller takes (receive true) or refuses a paid order
        s.post("api/order/receive/", r -> receive(sellerOrder(r, r.require("order")), "true".equals(r.param("receive"))));
        // seller changes the price (and freight) before the buyer pays
        s.post("api/order/edit/{pk}/", r -> {
            Map<String, Object> order = sellerOrder(r, r.require("pk"));
            if (num(order.get("status")) != 1) throw new ApiError("0", "买家已付款，不能改价");
            double amount = dbl(r.param("amount"));
            if (amount <= 0) throw new ApiError("0", "请输入大于0的价格");
            order.put("amount", amount);
            if (r.param("shipping_price") != null && !r.param("shipping_price").isEmpty()) {
                order.put("shipping_price", dbl(r.param("shipping_price")));
            }
            return new ArrayList<>();
        });
        // seller ships a taken order
        s.post("api/server/shipping/{pk}/", r -> {
            Map<String, Object> order = sellerOrder(r, r.require("pk"));
            if (num(order.get("status")) != 3) throw new ApiError("0", "当前订单不可发货");
            Map<String, Object> shipping = new LinkedHashMap<>();
            for (String k : new String[]{"shipping_name", "shipping_mobile", "conveyance_no", "remarks"}) {
                shipping.put(k, r.param(k));
            }
            shipping.put("shipping_no", r.param("shipping_number"));
            shipping.put("shipping_method", order.get("shipping_method"));
            shipping.put("shipping_status", 1L);
            shipping.put("created_at", now());
            shipping.put("pictures", r.json.get("pictures") == null ? new ArrayList<>() : r.json.get("pictures"));
            Map<String, Object> from = s.store.find("addresses", r.param("address_id"));
            shipping.put("send_address", from == null ? null : new LinkedHashMap<>(from));
            order.put("shipping_info", s.store.insert("pet_shippings", shipping));
            order.put("status", 4L);
            order.put("shipping_time", now());
            return new ArrayList<>();
        });
        // the transport of a shipped order, for either party
        s.get("api/order/logistics/{pk}/", r -> {
            Map<String, Object> order = partyOrder(r, r.require("pk"));
            Map<String, Object> shipping = (Map<String, Object>) order.get("shipping_info");
            if (shipping == null) throw new ApiError("0", "卖家尚未发货");
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", order.get("id"));
            v.put("orderId", order.get("id"));
            v.put("transportType", order.get("shipping_method"));
            v.put("expressCompany", shipping.get("shipping_name"));
            v.put("expressOrderNo", shipping.get("shipping_no"));
            v.put("licensePlateNumber", shipping.get("conveyance_no"));
            v.put("phone", shipping.get("shipping_mobile"));
            v.put("sendDescription", shipping.get("remarks"));
            v.put("deliverVideo", BackendServer.GSON.toJson(shipping.get("pictures")));
            v.put("dispatchTime", order.get("shipping_time"));
            v.put("sendAddress", addressView((Map<String, Object>) shipping.get("send_address"), true));
            v.put("receiveAddress", addressView((Map<String, Object>) order.get("address"), false));
            v.put("logisticsStatusFlows", new ArrayList<>());
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(v);
            return out;
        });
        // buyer confirms receipt: the deal is done and the pet sold
        s.post("api/order/confirm/", r -> confirm(buyerOrder(r, r.require("order"))));
        // ---- review a finished deal ----
        s.post("api/order/comment/", r -> {
            Map<String, Object> order = buyerOrder(r, r.require("order"));
            if (num(order.get("status")) != 5) throw new ApiError("0", "交易完成后才能评价");
            if (order.get("comment_info") != null) throw new ApiError("0", "已评价");
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) throw new ApiError("0", "请输入评价内容");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("content", content);
            comment.put("desc_score", dbl(r.param("desc_score")));
            comment.put("server_score", dbl(r.param("server_score")));
            comment.put("ship_score", dbl(r.param("ship_score")));
            comment.put("pictures", r.json.get("pictures") == null ? new ArrayList<>() : r.json.get("pictures"));
            comment.put("created_at", now());
            comment.put("order", order.get("id"));
            comment.put("user", order.get("buyer"));
            comment.put("seller", order.get("seller"));
            s.store.insert("pet_order_comments", comment);
            order.put("comment_info", comment);
            return new ArrayList<>();
        });
        // delete a closed or finished order from my list
        s.post("api/order/del/", r -> delete(partyOrder(r, r.require("ids")), r.requireUser()));

        // ---- the same pet orders by sub-order number (the other version's order details) ----
        s.get("api/order/sub_order/{sub_order_no}/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(subOrderView(partyOrder(r, subOrder(r.require("sub_order_no")))));
            return out;
        });
        s.post("api/order/sub_order/cancel/{sub_order_no}/", r -> {
            Map<String, Object> order = buyerOrder(r, subOrder(r.require("sub_order_no")));
            if (num(order.get("status")) != 1) throw new ApiError("0", "当前订单不可取消");
            return cancel(order);
        });
        s.post("api/order/sub_order/refund/{sub_order_no}/", r -> {
            Map<String, Object> order = buyerOrder(r, subOrder(r.require("sub_order_no")));
            int status = num(order.get("status"));
            if (status != 2 && status != 3) throw new ApiError("0", "当前订单不可退款");
            return cancel(order);
        });
        s.post("api/order/sub_order/receive/{sub_order_no}/", r ->
                receive(sellerOrder(r, subOrder(r.require("sub_order_no"))), "true".equals(r.param("receive"))));
        s.post("api/order/sub_order/finish/{sub_order_no}/", r -> confirm(buyerOrder(r, subOrder(r.require("sub_order_no")))));
        s.post("api/order/sub_order/delete/{sub_order_no}/", r -> delete(partyOrder(r, subOrder(r.require("sub_order_no"))), r.requireUser()));
        // pay_way 1 WeChat (pay info), 2 Alipay (order string); the stand-in never takes money
        s.post("api/order/sub_order/pay/", r -> {
            Map<String, Object> order = buyerOrder(r, subOrder(r.require("sub_order_no")));
            if (num(order.get("status")) != 1) throw new ApiError("0", "订单状态不可支付");
            int way = r.intParam("pay_way", 0);
            if (way != 1 && way != 2) throw new ApiError("0", "请选择支付方式");
            order.put("pay_method", (long) way);
            String no = String.valueOf(order.get("order_no"));
            List<Object> out = new ArrayList<>();
            if (way == 2) {
                out.add("out_trade_no=" + no + "&total_amount=" + (dbl(order.get("amount")) + dbl(order.get("shipping_price"))));
            } else {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("appId", "wx-stand-in");
                info.put("partnerId", "stand-in");
                info.put("prepayId", "prepay-" + no);
                info.put("nonceStr", Long.toHexString(System.nanoTime()));
                info.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                info.put("paySign", "unsigned");
                out.add(info);
            }
            return out;
        });
    }

    // ---- order steps ----

    /** The buyer cancels an unpaid order, or asks the refund of a paid one not shipped yet. */
    private List<Object> cancel(Map<String, Object> order) {
        int status = num(order.get("status"));
        if (status == 1) {
            close(order, 7, "已取消");
        } else if (status == 2 || status == 3) {
            close(order, 9, "已退款");
        } else {
            throw new ApiError("0", "当前订单不可取消");
        }
        return new ArrayList<>();
    }

    /** The seller takes (true) or refuses a paid order. */
    private List<Object> receive(Map<String, Object> order, boolean take) {
        if (num(order.get("status")) != 2) throw new ApiError("0", "当前订单不可接单");
        if (take) {
            order.put("status", 3L);
            order.put("receive_time", now());
        } else {
            close(order, 8, "卖家已拒单，款项已退回");
            order.put("refuse_time", now());
        }
        return new ArrayList<>();
    }

    /** The buyer confirms receipt: the deal is done and the pet sold. */
    private List<Object> confirm(Map<String, Object> order) {
        if (num(order.get("status")) != 4) throw new ApiError("0", "当前订单不可确认收货");
        order.put("status", 5L);
        order.put("finish_time", now());
        Map<String, Object> pet = s.store.find("pets", order.get("product"));
        if (pet != null) pet.put("status", 6L);
        return new ArrayList<>();
    }

    /** A closed or finished order leaves the user's lists. */
    private List<Object> delete(Map<String, Object> order, int user) {
        int status = num(order.get("status"));
        if (status != 5 && status < 7) throw new ApiError("0", "进行中的订单不能删除");
        ((List<Object>) order.get("hidden_for")).add((long) user);
        return new ArrayList<>();
    }

    // ---- views ----

    private static Map<String, Object> tagGroup(int type, Object text, List<Object> tags) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("tagType", type);
        v.put("tagTypeText", text);
        v.put("tags", tags);
        return v;
    }

    private static Map<String, Object> tagView(Object id, Object name, Object pictures) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("tagId", String.valueOf(num(id)));
        v.put("tagName", name);
        v.put("tagPictures", pictures);
        return v;
    }

    private static List<Object> picture(int type, Object url, Object skipUrl) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("pictureType", type);
        v.put("pictureUrl", url);
        v.put("skipUrl", skipUrl);
        List<Object> out = new ArrayList<>();
        out.add(v);
        return out;
    }

    private Map<String, Object> petView(Map<String, Object> p, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        int owner = num(p.get("user"));
        v.put("status", p.get("status") == null ? 3L : p.get("status"));
        v.put("user_info", userInfo(owner));
        v.put("can_edit", viewer != null && viewer == owner);
        v.put("collected", viewer != null && stated(viewer, 2, num(p.get("id"))));
        v.put("praised", viewer != null && stated(viewer, 1, num(p.get("id"))));
        Map<String, Object> category = findCategory(s.store.table("pet_categories"), num(p.get("category")));
        v.put("category", category == null ? null : categoryView(category));
        if (v.get("photos") == null) v.put("photos", new ArrayList<>());
        if (v.get("vaccination") == null) v.put("vaccination", new ArrayList<>());
        return v;
    }

    /** A category anywhere in the tree (top level, its items_list, theirs); MerchantRoutes' reviews name it too. */
    static Map<String, Object> findCategory(List<?> level, int id) {
        for (Object o : level) {
            Map<String, Object> c = (Map<String, Object>) o;
            if (num(c.get("id")) == id) return c;
            if (c.get("items_list") instanceof List) {
                Map<String, Object> inner = findCategory((List<?>) c.get("items_list"), id);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    private Map<String, Object> categoryView(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.remove("items_list");
        return v;
    }

    private Map<String, Object> unpackView(Map<String, Object> m, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("dynamicId", m.get("id"));
        v.put("content", m.get("content"));
        v.put("createDateTime", m.get("created_at"));
        v.put("likedQuantity", String.valueOf(num(m.get("praise_num"))));
        v.put("collectedQuantity", String.valueOf(num(m.get("collect_num"))));
        v.put("reviewedQuantity", String.valueOf(num(m.get("comment_num"))));
        boolean liked = false;
        if (viewer != null) {
            for (Map<String, Object> st : s.store.where("states", "user", viewer)) {
                liked |= num(st.get("state")) == 1 && "moments".equals(st.get("type")) && num(st.get("obj")) == num(m.get("id"));
            }
        }
        v.put("liked", liked);
        List<Map<String, Object>> media = new ArrayList<>();
        if (m.get("photos") instanceof List) {
            for (Object url : (List<Object>) m.get("photos")) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("mediaUrl", url);
                media.add(one);
            }
        }
        v.put("mediaList", media);
        Map<String, Object> u = userInfo(num(m.get("user")));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", u.get("id"));
        user.put("nickname", u.get("nickname"));
        user.put("avatar", u.get("avatar"));
        v.put("user", user);
        return v;
    }

    private Map<String, Object> orderView(Map<String, Object> o, int viewer) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("hidden_for");
        v.put("role", num(o.get("seller")) == viewer ? "seller" : "buyer");
        v.put("buyer_info", userInfo(num(o.get("buyer"))));
        v.put("seller_info", userInfo(num(o.get("seller"))));
        Map<String, Object> snapshot = new LinkedHashMap<>();
        snapshot.put("address", o.get("address"));
        snapshot.put("product", o.get("product_snapshot"));
        v.put("snapshot_info", snapshot);
        v.remove("product_snapshot");
        return v;
    }

    /**
     * An order as the other version's details read it. Its shipping methods are 0 free express, 1
     * express, 2 air, 3 road (here 2, 1, 4, 3); refused and refunded orders are closed (7) there.
     */
    private Map<String, Object> subOrderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>();
        int status = num(o.get("status"));
        Map<String, Object> seller = userInfo(num(o.get("seller")));
        Map<String, Object> product = (Map<String, Object>) o.get("product_snapshot");
        List<Object> photos = product != null && product.get("photos") instanceof List ? (List<Object>) product.get("photos") : new ArrayList<>();
        Map<String, Object> address = o.get("address") instanceof Map ? (Map<String, Object>) o.get("address") : new LinkedHashMap<>();
        v.put("subOrderId", o.get("id"));
        v.put("subOrderNo", o.get("order_no"));
        v.put("orderState", status >= 7 ? 7 : status);
        v.put("orderTitle", status >= 7 ? o.get("remarks") : "");
        v.put("shippingMethod", new int[]{0, 1, 0, 3, 2}[Math.min(Math.max(num(o.get("shipping_method")), 0), 4)]);
        v.put("sellerUserId", o.get("seller"));
        v.put("sellUserName", seller.get("nickname"));
        v.put("sellUserImage", seller.get("avatar"));
        v.put("buyerUserId", o.get("buyer"));
        v.put("buyerUserName", userInfo(num(o.get("buyer"))).get("nickname"));
        v.put("spuId", o.get("product"));
        v.put("spuName", product == null ? "" : product.get("title"));
        v.put("spuImage", photos.isEmpty() ? "" : photos.get(0));
        v.put("productCount", 1);
        v.put("productPrice", dbl(o.get("amount")));
        v.put("freight", dbl(o.get("shipping_price")));
        v.put("actualPaidAmount", dbl(o.get("amount")) + dbl(o.get("shipping_price")));
        v.put("receiveName", address.get("contact"));
        v.put("receivePhone", address.get("mobile"));
        v.put("receiveDetailAddress", address.get("detail_address"));
        v.put("createDatetime", String.valueOf(o.get("created_at")).replace('T', ' '));
        v.put("deliverGoodsTime", o.get("shipping_time"));
        v.put("receiveGoodsTime", o.get("finish_time"));
        v.put("commented", o.get("comment_info") != null);
        return v;
    }

    /** The id of the order with this number. */
    private Object subOrder(String no) {
        for (Map<String, Object> o : s.store.table("pet_orders")) {
            if (no.equals(o.get("order_no"))) return o.get("id");
        }
        throw new ApiError("0", "记录不存在");
    }

    private Map<String, Object> payView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", o.get("id"));
        v.put("order_no", o.get("order_no"));
        v.put("amount", String.valueOf(dbl(o.get("amount")) + dbl(o.get("shipping_price"))));
        v.put("status", String.valueOf(num(o.get("status"))));
        v.put("order_string", "");
        v.put("pay_info", null);
        return v;
    }

    private static Map<String, Object> addressView(Map<String, Object> a, boolean send) {
        if (a == null) return null;
        Map<String, Object> v = new LinkedHashMap<>();
        v.put(send ? "sendName" : "receiveName", a.get("contact"));
        v.put(send ? "sendPhone" : "receivePhone", a.get("mobile"));
        v.put("provinceName", a.get("province_name"));
        v.put("cityName", a.get("city_name"));
        v.put("areaName", a.get("area_name"));
        v.put("detailAddress", a.get("detail_address"));
        return v;
    }

    private Map<String, Object> userInfo(int id) {
        Map<String, Object> u = s.store.find("users", id);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", id);
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null || u.get("avatar") == null ? "" : u.get("avatar"));
        v.put("mobile", u == null ? "" : u.get("phone"));
        v.put("certification_type", u == null ? 0 : num(u.get("certification_type")));
        v.put("region", u == null ? "" : u.get("region"));
        List<Map<String, Object>> shops = s.store.where("stores", "user", id);
        v.put("merchant_info", shops.isEmpty() ? null : new LinkedHashMap<>(shops.get(0)));
        // the seller card: finished deals, reviews of them and their average score, followers
        int sold = 0;
        for (Map<String, Object> o : s.store.where("pet_orders", "seller", id)) if (num(o.get("status")) == 5) sold++;
        List<Map<String, Object>> comments = s.store.where("pet_order_comments", "seller", id);
        double score = 0;
        for (Map<String, Object> c : comments) score += (dbl(c.get("desc_score")) + dbl(c.get("server_score")) + dbl(c.get("ship_score"))) / 3;
        v.put("sold_product_num", sold);
        v.put("comments_num", comments.size());
        v.put("starts", comments.isEmpty() ? "5.0" : String.format("%.1f", score / comments.size()));
        v.put("collected_num", s.store.where("follows", "follow", id).size());
        return v;
    }

    // ---- records ----

    private boolean stated(int user, int state, int pet) {
        for (Map<String, Object> st : s.store.where("states", "user", user)) {
            if (num(st.get("state")) == state && "pet_product".equals(st.get("type")) && num(st.get("obj")) == pet) return true;
        }
        return false;
    }

    private Map<String, Object> partyOrder(Request r, Object id) {
        int user = r.requireUser();
        Map<String, Object> order = s.store.get("pet_orders", id);
        if (num(order.get("buyer")) != user && num(order.get("seller")) != user) throw new ApiError("0", "无权操作");
        return order;
    }

    private Map<String, Object> buyerOrder(Request r, Object id) {
        Map<String, Object> order = partyOrder(r, id);
        if (num(order.get("buyer")) != r.requireUser()) throw new ApiError("0", "无权操作");
        return order;
    }

    private Map<String, Object> sellerOrder(Request r, Object id) {
        Map<String, Object> order = partyOrder(r, id);
        if (num(order.get("seller")) != r.requireUser()) throw new ApiError("0", "无权操作");
        return order;
    }

    private static boolean hiddenFor(Map<String, Object> order, int user) {
        for (Object u : (List<Object>) order.get("hidden_for")) {
            if (num(u) == user) return true;
        }
        return false;
    }

    /** Closes an order; the pet goes back on sale. */
    private void close(Map<String, Object> order, int status, String remarks) {
        order.put("status", (long) status);
        order.put("remarks", remarks);
        order.put("close_time", now());
        Map<String, Object> pet = s.store.find("pets", order.get("product"));
        if (pet != null && num(pet.get("status")) == 5) pet.put("status", 3L);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        if (o == null || String.valueOf(o).isEmpty()) return 0;
        return (int) Double.parseDouble(String.valueOf(o));
    }

    private static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o == null || String.valueOf(o).isEmpty() || "null".equals(String.valueOf(o))) return 0;
        return Double.parseDouble(String.valueOf(o));
    }
}
