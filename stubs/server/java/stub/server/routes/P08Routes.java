// Backend stand-in routes of part P08 (mall: goods, categories, search, details, reviews, collecting, adding to the
// cart, home coupons).
// Tables: goods and goods_skus (P09's shape; goods 801.. seeded here; tags: tag ids), goods_categories (parent 0 at the
// top, goods name the lowest level as their category), favorites (P10's: user, type "goods", obj),
// carts (P09's: user, goods, sku, quantity), goods_comments (goods, user, content, scores), coupon_batches
// (location_name, name, coupons [{name, threshold, reduction}]), user_coupons (P09's: user, status, name, threshold,
// reduction, batch), advert_spaces (advertSpaceCode, materials), flash_sale_rules (sessions: activity_id, start, end),
// flash_sale_skus (activity_id, rule_id, sku and prices, stock, sold), flash_sale_clicks.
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
