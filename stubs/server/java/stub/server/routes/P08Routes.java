// Backend stand-in routes of part P08 (mall: goods, categories, search, details, reviews, collecting, adding to the
// cart, home coupons, flash sales, brands and shops).
// Tables: goods and goods_skus (P09's shape; goods 801.. seeded here; tags: tag ids), goods_categories (parent 0 at the
// top, goods name the lowest level as their category), favorites (P10's: user, type "goods", obj),
// carts (P09's: user, goods, sku, quantity), goods_comments (goods, user, content, scores), coupon_batches
// (location_name, name, coupons [{name, threshold, reduction}]), user_coupons (P09's: user, status, name, threshold,
// reduction, batch), advert_spaces (advertSpaceCode, materials), flash_sale_rules (sessions: activity_id, start, end),
// flash_sale_skus (activity_id, rule_id, sku and prices, stock, sold), flash_sale_clicks, goods_brands (hot, categories:
// brand_categories ids; a goods' brand field names its brand), brand_subscriptions and shop_subscriptions (user, brand|shop),
// goods_shops (P09's; a goods' merchant is its shop). The newer screens read a goods as a spu (spuId, spuTitle, salePrice).
package stub.server.routes;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

@SuppressWarnings("unchecked")
public class P08Routes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer s) {
        this.s = s;
        // ---- J37/J38 goods grid: category 0 is every goods; a tag lists the goods that carry it ----
        s.get("api/goods_store/goods/list/", r -> {
            int category = r.intParam("category", 0);
            int tag = r.intParam("tag", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) {
                if (tag != 0 ? ids(g.get("tags")).contains(tag) : category == 0 || category == num(g.get("category"))) out.add(g);
            }
            return BackendServer.page(out, r);
        });
        // ---- J38 category tree: the top categories, each with its groups and their categories ----
        s.get("api/goods_store/category/list/", r -> BackendServer.page(children(0), r));
        // ---- J39 goods whose name or description holds the keyword ----
        s.get("api/goods_store/goods/search/", r -> {
            String keyword = r.require("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) {
                if (String.valueOf(g.get("name")).contains(keyword) || String.valueOf(g.get("desc")).contains(keyword)) out.add(g);
            }
            return BackendServer.page(out, r);
        });
        // ---- J37 coupon groups offered at a place, with the user's received flag ----
        s.get("api/coupon/batch/", r -> {
            Integer me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("coupon_batches", "location_name", r.param("location_name"))) {
                Map<String, Object> v = new LinkedHashMap<>(b);
                v.put("received", me != null && received(me, num(b.get("id"))));
                out.add(v);
            }
            return out;
        });
        s.post("api/coupon/receive/", r -> {
            int me = r.requireUser();
            Map<String, Object> b = s.store.find("coupon_batches", r.intParam("batch_id", 0));
            if (b == null) throw new ApiError("0", "优惠券不存在");
            if (received(me, num(b.get("id")))) throw new ApiError("0", "已领取");
            Object coupons = b.get("coupons");
            if (coupons instanceof List) {
                for (Object o : (List<?>) coupons) {
                    Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
                    c.remove("id");
                    c.put("user", me);
                    c.put("status", 0);
                    c.put("batch", b.get("id"));
                    s.store.insert("user_coupons", c);
                }
            }
            return new ArrayList<>();
        });
        // ---- J40 goods details: skus as spec groups, collected flag, review count ----
        s.get("api/goods_store/goods/{pk}/", r -> {
            Map<String, Object> g = s.store.find("goods", r.intParam("pk", 0));
            if (g == null) throw new ApiError("0", "商品不存在");
            Map<String, Object> v = new LinkedHashMap<>(g);
            List<Map<String, Object>> skus = s.store.where("goods_skus", "goods", g.get("id"));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> sku : skus) {
                Map<String, Object> size = new LinkedHashMap<>();
                size.put("name", sku.get("name"));
                size.put("sku", sku);
                List<Map<String, Object>> children = new ArrayList<>();
                children.add(size);
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", sku.get("id"));
                group.put("name", sku.get("name"));
                group.put("sku", sku);
                group.put("carousel", g.get("photos") instanceof List ? g.get("photos") : new ArrayList<>());
                group.put("children", children);
                groups.add(group);
            }
            v.put("skus", skus);
            v.put("sku_groups", groups);
            Integer me = r.userId();
            v.put("collected", me != null && favorite(me, num(g.get("id"))) != null);
            v.put("comment_num", s.store.where("goods_comments", "goods", g.get("id")).size());
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(v);
            return out;
        });
        s.get("api/goods_store/goods/comment/list/", r -> {
            int goods = r.intParam("goods", r.intParam("goods_id", 0));
            return BackendServer.page(s.store.where("goods_comments", "goods", goods), r);
        });
        // collecting toggles
        s.post("api/goods_store/goods/favorite/{pk}/", r -> {
            int me = r.requireUser();
            int goods = r.intParam("pk", 0);
            if (s.store.find("goods", goods) == null) throw new ApiError("0", "商品不存在");
            Map<String, Object> f = favorite(me, goods);
            if (f != null) {
                s.store.delete("favorites", f.get("id"));
            } else {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user", me);
                row.put("type", "goods");
                row.put("obj", goods);
                row.put("created_at", LocalDateTime.now().toString());
                s.store.insert("favorites", row);
            }
            return new ArrayList<>();
        });
        // adding a sku already in the cart adds to its quantity
        s.post("api/goods_store/cart/", r -> {
            int me = r.requireUser();
            int skuId = r.intParam("sku", 0);
            int quantity = r.intParam("quantity", 1);
            Map<String, Object> sku = s.store.find("goods_skus", skuId);
            if (sku == null) throw new ApiError("0", "规格不存在");
            Map<String, Object> cart = null;
            for (Map<String, Object> c : s.store.where("carts", "user", me)) {
                if (num(c.get("sku")) == skuId) cart = c;
            }
            int total = quantity + (cart == null ? 0 : num(cart.get("quantity")));
            if (quantity < 1) throw new ApiError("0", "数量不能小于1");
            if (total > num(sku.get("stock"))) throw new ApiError("0", "库存不足");
            String now = LocalDateTime.now().toString();
            if (cart == null) {
                cart = new LinkedHashMap<>();
                cart.put("user", me);
                cart.put("goods", sku.get("goods"));
                cart.put("sku", skuId);
                cart.put("created_at", now);
                cart = s.store.insert("carts", cart);
            }
            cart.put("quantity", (long) total);
            cart.put("updated_at", now);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(cart);
            return out;
        });
        // ---- J42 advert spaces by code; flash sale sessions of an activity and their skus ----
        s.get("api/advert/space/list/", r -> s.store.where("advert_spaces", "advertSpaceCode", r.require("space_code")));
        s.get("api/activity/seckill/rule/list/", r -> {
            LocalDateTime now = LocalDateTime.now();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rule : s.store.where("flash_sale_rules", "activity_id", r.require("activity_id"))) {
                LocalDateTime start = LocalDateTime.parse(String.valueOf(rule.get("start")));
                LocalDateTime end = LocalDateTime.parse(String.valueOf(rule.get("end")));
                if (!end.isAfter(now)) continue;
                boolean running = !start.isAfter(now);
                out.add(row("ruleId", rule.get("id"), "secKillStartTime", rule.get("start"), "secKillEndTime", rule.get("end"),
                        "isInSecKillTime", running, "isTomorrow", start.toLocalDate().equals(now.toLocalDate().plusDays(1)),
                        "countDown", Duration.between(now, running ? end : start).getSeconds(),
                        "datePeriod", start.toLocalTime().toString().substring(0, 5) + "-" + end.toLocalTime().toString().substring(0, 5)));
            }
            return out;
        });
        s.get("api/activity/seckill/sku/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sku : s.store.where("flash_sale_skus", "rule_id", r.intParam("rule_id", 0))) {
                if (!String.valueOf(sku.get("activity_id")).equals(r.param("activity_id"))) continue;
                double price = Double.parseDouble(String.valueOf(sku.get("productPrice")));
                double activityPrice = Double.parseDouble(String.valueOf(sku.get("activityProductPrice")));
                Map<String, Object> v = new LinkedHashMap<>(sku);
                v.put("productReducePrice", Math.round((price - activityPrice) * 100) / 100.0);
                v.put("productPercent", num(sku.get("sold")) * 100 / Math.max(1, num(sku.get("stock"))));
                out.add(v);
            }
            return BackendServer.page(out, r);
        });
        // a click is counted only while its session runs
        s.post("api/activity/seckill/sku/click/", r -> {
            Map<String, Object> rule = s.store.get("flash_sale_rules", r.intParam("ruleId", 0));
            LocalDateTime now = LocalDateTime.now();
            if (LocalDateTime.parse(String.valueOf(rule.get("start"))).isAfter(now) || !LocalDateTime.parse(String.valueOf(rule.get("end"))).isAfter(now)) {
                throw new ApiError("0", "不在抢购时间");
            }
            s.store.insert("flash_sale_clicks", row("activity_id", r.param("activityId"), "rule_id", rule.get("id"),
                    "sku_id", r.intParam("skuId", 0), "user", r.userId()));
            return new ArrayList<>();
        });
        // ---- J41 brands: hot brands, brand categories, brands of a category, subscriptions, letter groups ----
        s.get("api/mall/brand/hot/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.table("goods_brands")) if (Boolean.TRUE.equals(b.get("hot"))) out.add(brand(b, r.userId()));
            return out;
        });
        s.get("api/mall/brand/category/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.table("brand_categories")) {
                out.add(row("categoryId", c.get("id"), "categoryName", c.get("name"), "categoryParentId", 0, "sort", c.get("sort")));
            }
            return out;
        });
        s.get("api/mall/brand/list/", r -> {
            int category = r.intParam("category_id", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.table("goods_brands")) {
                if (category == 0 || ids(b.get("categories")).contains(category)) out.add(brand(b, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/mall/brand/subscribed/list/", r -> {
            int me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sub : s.store.where("brand_subscriptions", "user", me)) {
                Map<String, Object> b = s.store.find("goods_brands", sub.get("brand"));
                if (b != null) out.add(brand(b, me));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/mall/brand/letter/list/", r -> {
            String keyword = r.param("keyword");
            Map<String, List<Map<String, Object>>> groups = new java.util.TreeMap<>();
            for (Map<String, Object> b : s.store.table("goods_brands")) {
                if (keyword != null && !String.valueOf(b.get("brandName")).contains(keyword)) continue;
                groups.computeIfAbsent(String.valueOf(b.get("firstLetter")), k -> new ArrayList<>()).add(brand(b, r.userId()));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : groups.entrySet()) out.add(row("firstLetter", e.getKey(), "brands", e.getValue()));
            return out;
        });
        s.get("api/mall/brand/spu_category/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (Map<String, Object> g : s.store.where("goods", "brand", r.intParam("brand_id", 0))) {
                int category = num(g.get("category"));
                if (seen.contains(category)) continue;
                seen.add(category);
                Map<String, Object> c = s.store.find("goods_categories", category);
                out.add(row("categoryId", category, "categoryName", c == null ? "" : c.get("name"), "categoryParentId", c == null ? 0 : c.get("parent"), "sort", seen.size()));
            }
            return out;
        });
        s.get("api/mall/brand/spu/list/", r -> {
            int category = r.intParam("category_id", 0);
            String keyword = r.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.where("goods", "brand", r.intParam("brand_id", 0))) {
                if (category != 0 && category != num(g.get("category"))) continue;
                if (keyword != null && !String.valueOf(g.get("name")).contains(keyword)) continue;
                out.add(spu(g));
            }
            return BackendServer.page(sorted(out, r.intParam("sort_type", 1), false), r);
        });
        s.get("api/mall/brand/{pk}/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(brand(s.store.get("goods_brands", r.intParam("pk", 0)), r.userId()));
            return out;
        });
        s.post("api/mall/brand/subscribe/{pk}/", r -> subscribe("brand_subscriptions", "brand", "goods_brands", r, true));
        s.post("api/mall/brand/unsubscribe/{pk}/", r -> subscribe("brand_subscriptions", "brand", "goods_brands", r, false));
        // ---- J41 shops (P09's goods_shops; a goods' merchant is its shop): home, goods, subscriptions ----
        s.get("api/mall/shop/subscribed/list/", r -> {
            int me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sub : s.store.where("shop_subscriptions", "user", me)) {
                Map<String, Object> shop = s.store.find("goods_shops", sub.get("shop"));
                if (shop != null) out.add(shop(shop, me));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/mall/shop/spu/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.where("goods", "merchant", r.intParam("shop_id", 0))) out.add(spu(g));
            return BackendServer.page(sorted(out, r.intParam("sort_type", 1), "true".equals(r.param("is_new"))), r);
        });
        s.get("api/mall/shop/{pk}/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(shop(s.store.get("goods_shops", r.intParam("pk", 0)), r.userId()));
            return out;
        });
        s.post("api/mall/shop/subscribe/{pk}/", r -> subscribe("shop_subscriptions", "shop", "goods_shops", r, true));
        s.post("api/mall/shop/unsubscribe/{pk}/", r -> subscribe("shop_subscriptions", "shop", "goods_shops", r, false));
        // ---- J39 (newer screen) goods search ----
        s.get("api/mall/spu/search/", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) if (String.valueOf(g.get("name")).contains(keyword)) out.add(spu(g));
            return BackendServer.page(sorted(out, r.intParam("sort_type", 3), "true".equals(r.param("sort_desc"))), r);
        });
    }

    /** A goods as the newer screens read it (a spu). */
    private static Map<String, Object> spu(Map<String, Object> g) {
        Object sales = g.get("payed_total") != null ? g.get("payed_total") : g.get("payed_num");
        return row("spuId", g.get("id"), "spuTitle", g.get("name"), "defaultPictureUrl", g.get("image_url"),
                "salePrice", Double.parseDouble(String.valueOf(g.get("show_price"))), "saleQuantity", num(sales),
                "firstCategoryId", num(g.get("category")), "created_at", g.get("created_at"));
    }

    /** Sort 3 sales first, 4 price rising, 5 price falling, newest first when asked; else as stored. */
    private static List<Map<String, Object>> sorted(List<Map<String, Object>> spus, int sortType, boolean newest) {
        java.util.Comparator<Map<String, Object>> order = null;
        if (newest) order = java.util.Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("created_at"))).reversed();
        else if (sortType == 3) order = java.util.Comparator.comparing((Map<String, Object> m) -> num(m.get("saleQuantity"))).reversed();
        else if (sortType == 4) order = java.util.Comparator.comparing((Map<String, Object> m) -> (Double) m.get("salePrice"));
        else if (sortType == 5) order = java.util.Comparator.comparing((Map<String, Object> m) -> (Double) m.get("salePrice")).reversed();
        if (order != null) spus.sort(order);
        return spus;
    }

    private Map<String, Object> brand(Map<String, Object> b, Integer me) {
        Map<String, Object> v = new LinkedHashMap<>(b);
        v.remove("hot");
        v.remove("categories");
        List<Map<String, Object>> goods = s.store.where("goods", "brand", b.get("id"));
        List<Map<String, Object>> spus = new ArrayList<>();
        for (Map<String, Object> g : goods.subList(0, Math.min(3, goods.size()))) {
            Map<String, Object> spu = spu(g);
            spu.put("brandId", b.get("id"));
            spus.add(spu);
        }
        v.put("brandId", b.get("id"));
        v.put("spus", spus);
        v.put("spuQuantity", String.valueOf(goods.size()));
        v.put("subscribeQuantity", String.valueOf(s.store.where("brand_subscriptions", "brand", b.get("id")).size()));
        v.put("subscribed", me != null && subscription("brand_subscriptions", "brand", me, num(b.get("id"))) != null);
        return v;
    }

    private Map<String, Object> shop(Map<String, Object> shop, Integer me) {
        List<Map<String, Object>> goods = s.store.where("goods", "merchant", shop.get("id"));
        List<Map<String, Object>> spus = new ArrayList<>();
        int fresh = 0;
        for (Map<String, Object> g : goods) {
            if (spus.size() < 3) spus.add(row("spuId", g.get("id"), "shopId", shop.get("id"), "defaultPictureUrl", g.get("image_url")));
            if (LocalDateTime.parse(String.valueOf(g.get("created_at"))).isAfter(LocalDateTime.now().minusDays(30))) fresh++;
        }
        return row("shopId", shop.get("id"), "shopName", shop.get("name"), "shopLogo", shop.get("avatar"),
                "backgroundUrl", shop.get("background_url"), "intro", shop.get("desc"), "detailAddress", shop.get("address"),
                "spuTotal", goods.size(), "newSpuTotal", fresh, "spus", spus, "productInfoList", new ArrayList<>(),
                "subscribetotal", s.store.where("shop_subscriptions", "shop", shop.get("id")).size(),
                "subscribed", me != null && subscription("shop_subscriptions", "shop", me, num(shop.get("id"))) != null);
    }

    private Map<String, Object> subscription(String table, String key, int user, int target) {
        for (Map<String, Object> sub : s.store.where(table, "user", user)) if (num(sub.get(key)) == target) return sub;
        return null;
    }

    /** Subscribes the signed-in user to a brand or shop, or ends the subscription. */
    private Object subscribe(String table, String key, String targets, Request r, boolean on) {
        int me = r.requireUser();
        int target = num(s.store.get(targets, r.intParam("pk", 0)).get("id"));
        Map<String, Object> sub = subscription(table, key, me, target);
        if (on && sub != null) throw new ApiError("0", "已订阅");
        if (!on && sub == null) throw new ApiError("0", "未订阅");
        if (on) s.store.insert(table, row("user", me, key, target));
        else s.store.delete(table, sub.get("id"));
        return new ArrayList<>();
    }

    private Map<String, Object> favorite(int user, int goods) {
        for (Map<String, Object> f : s.store.where("favorites", "user", user)) {
            if ("goods".equals(f.get("type")) && num(f.get("obj")) == goods) return f;
        }
        return null;
    }

    private List<Map<String, Object>> children(int parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.store.where("goods_categories", "parent", parent)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("children", children(num(c.get("id"))));
            out.add(v);
        }
        return out;
    }

    private static List<Integer> ids(Object list) {
        List<Integer> out = new ArrayList<>();
        if (list instanceof List) for (Object o : (List<?>) list) out.add(num(o));
        return out;
    }

    private boolean received(int user, int batch) {
        for (Map<String, Object> c : s.store.where("user_coupons", "user", user)) {
            if (num(c.get("batch")) == batch) return true;
        }
        return false;
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(String.valueOf(o));
    }
}
