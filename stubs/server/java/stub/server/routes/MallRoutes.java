// Backend stand-in routes for the mall (goods, categories, search, details, reviews, collecting, adding to the
// cart, home coupons, flash sales, brands and shops, bargains, team buys).
// Tables: goods and goods_skus (OrderRoutes' shape; goods 801.. seeded here; tags: goods_tags ids; payed_total: the paid
// count), goods_categories (parent 0 at the top, goods name the lowest level as their category), favorites (MineRoutes':
// user, type "goods", obj), carts (OrderRoutes': user, goods, sku, quantity), goods_comments (OrderRoutes': goods, user, sku, the
// three scores), coupon_batches
// (location_name, name, coupons [{name, threshold, reduction}]; "package": the newer mall's coupon packages),
// user_coupons (OrderRoutes': user, status, name, threshold, reduction, batch), advert_spaces (advertSpaceCode, materials),
// flash_sale_rules (sessions: activity_id, start, end),
// flash_sale_skus (activity_id, rule_id, sku and prices, stock, sold), flash_sale_clicks, goods_brands (hot, categories:
// brand_categories ids; a goods' brand field names its brand), brand_subscriptions and shop_subscriptions (user, brand|shop),
// goods_shops (OrderRoutes'; a goods' merchant is its shop). The newer screens read a goods as a spu (spuId, spuTitle, salePrice).
// bargain_activities (rule_id, introduce, skus: sale, lowest and original prices, stock), bargain_sessions (a user's
// schedule of cuts), bargain_results (a bargained price held until its deadline or ordered: order_no); pets (MarketRoutes') and goods as the newer
// details read them; team_buy_activities (sku, prices, team_num, team_hours), team_buy_teams (activity_id, leader,
// members, state 1 forming / 2 full / 3 failed, deadline, order_deadline, orders: user to sub-order no), team_buy_invites
// (user, team). goods_tags (the newer mall's category entries: tagName, sort, enabled), newcomer_activities (skip_url,
// batch: the newcomer coupons, end).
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

/**
 * Registers the mall's handlers on the server, and each handler reads and edits rows of s.store
 * directly. The public static methods orderPrice and ordered build a new instance bound to the
 * request's server, so the order route can reuse activityPrice, bargainResult and myTeam. Team
 * state changes only when a team is read: teamState marks a forming team past its deadline as
 * failed whenever join, myTeam or teamDetails looks at it. activityPrice tries a running
 * flash-sale session first, then the user's open bargain, then the user's full team, and gives
 * null when none applies. num and dbl here parse strings strictly, so a null or non-numeric value
 * makes them throw NumberFormatException; num does so for a decimal string too.
 */
@SuppressWarnings("unchecked")
public class MallRoutes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer s) {
        this.s = s;
        // ---- goods grid: category 0 is every goods; a tag lists the goods that carry it ----
        s.get("api/goods_store/goods/list/", r -> {
            int category = r.intParam("category", 0);
            int tag = r.intParam("tag", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) {
                if (tag != 0 ? ids(g.get("tags")).contains(tag) : category == 0 || category == num(g.get("category"))) out.add(g);
            }
            return BackendServer.page(out, r);
        });
        // ---- category tree: the top categories, each with its groups and their categories ----
        s.get("api/goods_store/category/list/", r -> BackendServer.page(children(0), r));
        // ---- goods whose name or description holds the keyword ----
        s.get("api/goods_store/goods/search/", r -> {
            String keyword = r.require("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) {
                if (String.valueOf(g.get("name")).contains(keyword) || String.valueOf(g.get("desc")).contains(keyword)) out.add(g);
            }
            return BackendServer.page(out, r);
        });
        // ---- coupon groups offered at a place, with the user's received flag ----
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
            receive(r.requireUser(), r.intParam("batch_id", 0));
            return new ArrayList<>();
        });
        // ---- newer mall home: enabled goods tags in their order; the newcomer gift (its popup and floor until the
        // user holds its coupons, with the seconds left); coupon packages (batches at "package") not yet received ----
        s.get("api/mall/tag/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("goods_tags")) if (Boolean.TRUE.equals(t.get("enabled"))) out.add(t);
            out.sort(java.util.Comparator.comparing((Map<String, Object> t) -> num(t.get("sort"))));
            return out;
        });
        s.get("api/activity/newcomer/info/", r -> {
            Integer me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("newcomer_activities")) {
                boolean got = me != null && received(me, num(a.get("batch")));
                long left = Math.max(0, Duration.between(LocalDateTime.now(), LocalDateTime.parse(String.valueOf(a.get("end")))).getSeconds());
                out.add(row("activitySkipUrl", a.get("skip_url"), "alertWindowsFlag", !got && left > 0, "hideNewPeopleFloorFlag", got || left == 0,
                        "alertWindowsExpireTime", left, "receiveState", got ? 1 : 0));
            }
            return out;
        });
        s.get("api/coupon/package/list/", r -> {
            int me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("coupon_batches", "location_name", "package")) {
                if (!received(me, num(b.get("id")))) {
                    out.add(row("couponPackageId", String.valueOf(b.get("id")), "couponPackageName", b.get("name"), "bulletBoxPicture", b.get("image")));
                }
            }
            return out;
        });
        s.post("api/coupon/package/receive/", r -> receive(r.requireUser(), r.intParam("couponPackageId", 0)));
        // ---- goods details: skus as spec groups (each with the user's cart row of it), collected flag, review
        // count, the shop, the tags ----
        s.get("api/goods_store/goods/{pk}/", r -> {
            Map<String, Object> g = s.store.find("goods", r.intParam("pk", 0));
            if (g == null) throw new ApiError("0", "商品不存在");
            Map<String, Object> v = new LinkedHashMap<>(g);
            Integer me = r.userId();
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Map<String, Object> row : s.store.where("goods_skus", "goods", g.get("id"))) {
                Map<String, Object> sku = new LinkedHashMap<>(row);
                Map<String, Object> cart = me == null ? null : cart(me, num(row.get("id")));
                sku.put("cart_id", cart == null ? 0 : cart.get("id"));
                skus.add(sku);
            }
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
            v.put("collected", me != null && favorite(me, num(g.get("id"))) != null);
            v.put("comment_num", s.store.where("goods_comments", "goods", g.get("id")).size());
            v.put("payed_num", num(g.get("payed_total")));
            v.put("merchant_info", s.store.find("goods_shops", g.get("merchant")));
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int tag : ids(g.get("tags"))) tags.add(row("id", tag));
            v.put("tags", tags);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(v);
            return out;
        });
        // a goods' reviews (pk): one page of them, with the average of each score over all of them
        s.get("api/goods_store/goods/comment/list/", r -> {
            List<Map<String, Object>> all = s.store.where("goods_comments", "goods", r.intParam("pk", 0));
            double[] sums = new double[3];
            String[] scores = {"quality_score", "server_score", "apply_score"};
            for (Map<String, Object> c : all) for (int i = 0; i < 3; i++) sums[i] += dbl(c.get(scores[i]));
            Map<String, Object> result = new LinkedHashMap<>();
            for (int i = 0; i < 3; i++) result.put(scores[i], all.isEmpty() ? 0 : money(sums[i] / all.size()));
            int size = r.intParam("page_size", 20);
            int from = Math.min(all.size(), Math.max(0, (r.intParam("page_number", 1) - 1) * size));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : all.subList(from, Math.min(all.size(), from + size))) {
                Map<String, Object> u = s.store.find("users", c.get("user"));
                list.add(row("id", c.get("id"), "goods", s.store.find("goods", c.get("goods")), "sku", s.store.find("goods_skus", c.get("sku")),
                        "user", u == null ? null : row("id", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar")),
                        "username", u == null ? "" : u.get("nickname"), "is_anonymous", num(c.get("is_anonymous")) == 1,
                        "quality_score", c.get("quality_score"), "server_score", c.get("server_score"), "apply_score", c.get("apply_score"),
                        "created_at", c.get("created_at")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("result", result, "list", list));
            return out;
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
            Map<String, Object> cart = cart(me, skuId);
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
        // ---- advert spaces by code; flash sale sessions of an activity and their skus ----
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
        // ---- brands: hot brands, brand categories, brands of a category, subscriptions, letter groups ----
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
        // ---- shops (OrderRoutes' goods_shops; a goods' merchant is its shop): home, goods, subscriptions ----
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
        // ---- (newer screen) goods search ----
        s.get("api/mall/spu/search/", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("goods")) if (String.valueOf(g.get("name")).contains(keyword)) out.add(spu(g));
            return BackendServer.page(sorted(out, r.intParam("sort_type", 3), "true".equals(r.param("sort_desc"))), r);
        });
        // ---- bargain: the activity and its goods; a schedule of cuts; a submitted bargain holds its price for
        // half an hour; the success feed ----
        s.get("api/activity/bargain/result/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Integer me = r.userId();
            Map<String, Object> result = me == null ? null : bargainResult(me, r.intParam("activity_id", 0));
            if (result != null) {
                Map<String, Object> v = new LinkedHashMap<>(result);
                v.put("countdownSecond", Duration.between(LocalDateTime.now(), LocalDateTime.parse(String.valueOf(result.get("deadline")))).getSeconds());
                out.add(v);
            }
            return out;
        });
        s.get("api/activity/bargain/record/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> result : s.store.where("bargain_results", "activityId", r.intParam("activity_id", 0))) {
                Map<String, Object> user = s.store.find("users", result.get("userId"));
                String nickname = user == null ? "" : String.valueOf(user.get("nickname"));
                out.add(0, row("activityId", result.get("activityId"), "ruleId", result.get("ruleId"), "nickname", nickname,
                        "avatar", user == null ? "" : user.get("avatar"), "cover", result.get("skuPictureUrl"),
                        "originalPrice", result.get("originalPrice"), "bargainSalePrice", result.get("bargainSalePrice"),
                        "discountAmount", money(dbl(result.get("salePrice")) - dbl(result.get("bargainSalePrice"))),
                        "text", nickname + "砍到了" + result.get("bargainSalePrice") + "元"));
            }
            return out;
        });
        s.post("api/activity/bargain/schedule/", r -> {
            int me = r.requireUser();
            Map<String, Object> a = s.store.get("bargain_activities", r.intParam("activityId", 0));
            if (bargainResult(me, num(a.get("id"))) != null) throw new ApiError("0", "已砍价成功，请先下单");
            Map<String, Object> sku = bargainSku(a, r.intParam("skuId", 0));
            if (num(sku.get("stockQuantity")) <= 0) throw new ApiError("0", "此商品已抢光");
            // five even cuts from the sale price to the lowest price
            double from = dbl(sku.get("salePrice"));
            double step = (from - dbl(sku.get("minSalePrice"))) / 5;
            List<Double> prices = new ArrayList<>();
            for (int i = 0; i <= 5; i++) prices.add(money(from - step * i));
            Map<String, Object> session = s.store.insert("bargain_sessions", row("user", me, "activity_id", a.get("id"),
                    "rule_id", a.get("rule_id"), "sku_id", sku.get("skuId"), "prices", prices));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("activityId", a.get("id"), "bargainWithProductId", session.get("id"), "bargainPrices", prices,
                    "limitBuyNum", sku.get("limitBuyNum"), "minSalePrice", sku.get("minSalePrice"), "skuId", sku.get("skuId"),
                    "spuCategory", sku.get("spuCategory")));
            return out;
        });
        // the price after the given number of cuts must be the schedule's
        s.post("api/activity/bargain/submit/", r -> {
            int me = r.requireUser();
            Map<String, Object> session = s.store.get("bargain_sessions", r.intParam("bargainWithProductId", 0));
            if (num(session.get("user")) != me) throw new ApiError("0", "记录不存在");
            List<?> prices = (List<?>) session.get("prices");
            int cuts = r.intParam("bargainNum", 0);
            if (cuts < 1 || cuts >= prices.size() || Math.abs(dbl(prices.get(cuts)) - Double.parseDouble(r.require("bargainPrice"))) > 0.005) {
                throw new ApiError("0", "砍价数据有误");
            }
            Map<String, Object> a = s.store.get("bargain_activities", session.get("activity_id"));
            Map<String, Object> sku = bargainSku(a, num(session.get("sku_id")));
            s.store.delete("bargain_sessions", session.get("id"));
            Map<String, Object> result = s.store.insert("bargain_results", row("userId", me, "activityId", a.get("id"),
                    "ruleId", a.get("rule_id"), "skuId", sku.get("skuId"), "spuId", sku.get("spuId"), "spuCategory", sku.get("spuCategory"),
                    "spuTitle", sku.get("skuTitle"), "skuPictureUrl", sku.get("skuPictureUrl"), "originalPrice", sku.get("originalPrice"),
                    "salePrice", sku.get("salePrice"), "minSalePrice", sku.get("minSalePrice"), "limitBuyNum", sku.get("limitBuyNum"),
                    "bargainSalePrice", dbl(prices.get(cuts)), "bargainNum", cuts,
                    "discountPrice", money(dbl(sku.get("salePrice")) - dbl(prices.get(cuts))),
                    "deadline", LocalDateTime.now().plusMinutes(30).withNano(0).toString()));
            Map<String, Object> v = new LinkedHashMap<>(result);
            v.put("countdownSecond", 30 * 60);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(v);
            return out;
        });
        s.post("api/activity/bargain/reset/", r -> {
            int me = r.requireUser();
            for (Map<String, Object> session : s.store.where("bargain_sessions", "user", me)) {
                if (num(session.get("activity_id")) == r.intParam("activityId", 0) && num(session.get("sku_id")) == r.intParam("skuId", 0)) {
                    s.store.delete("bargain_sessions", session.get("id"));
                }
            }
            return new ArrayList<>();
        });
        s.get("api/activity/bargain/{activity_id}/", r -> {
            Map<String, Object> a = s.store.get("bargain_activities", r.intParam("activity_id", 0));
            if (num(a.get("rule_id")) != r.intParam("rule_id", 0)) throw new ApiError("0", "活动不存在");
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Object o : (List<?>) a.get("skus")) {
                Map<String, Object> sku = new LinkedHashMap<>((Map<String, Object>) o);
                sku.put("discountPrice", money(dbl(sku.get("salePrice")) - dbl(sku.get("minSalePrice"))));
                skus.add(sku);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("activityId", a.get("id"), "activityName", a.get("name"), "activityIntroduce", a.get("introduce"),
                    "activityBgUrl", a.get("bg_url"), "activityStartTime", a.get("start"), "activityEndTime", a.get("end"), "skus", skus));
            return out;
        });
        // ---- team buy: activities, teams of teamWorkNum members (forming until full or out of time, then a
        // half hour to order), the user's teams, recent joiners, share links ----
        s.get("api/activity/team_buy/list/", r -> {
            Integer me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("team_buy_activities")) {
                Map<String, Object> team = me == null ? null : myTeam(me, num(a.get("id")));
                out.add(teamBuy(a, team, me));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/activity/team_buy/record/list/", r -> {
            int me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> team : s.store.table("team_buy_teams")) {
                if (ids(team.get("members")).contains(me)) out.add(0, teamBuy(s.store.get("team_buy_activities", team.get("activity_id")), team, me));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/activity/team_buy/invite/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Integer me = r.userId();
            if (me == null) return out;
            for (Map<String, Object> invite : s.store.where("team_buy_invites", "user", me)) {
                Map<String, Object> team = s.store.find("team_buy_teams", invite.get("team"));
                if (team != null && num(team.get("state")) == 1 && !ids(team.get("members")).contains(me)) {
                    out.add(teamDetails(s.store.get("team_buy_activities", team.get("activity_id")), team, me));
                    break;
                }
            }
            return out;
        });
        s.get("api/activity/team_buy/detail/", r -> {
            Map<String, Object> a = s.store.get("team_buy_activities", r.intParam("activity_id", 0));
            Integer me = r.userId();
            String teamId = r.param("team_work_info_id");
            Map<String, Object> team = teamId == null || teamId.isEmpty() ? (me == null ? null : myTeam(me, num(a.get("id"))))
                    : s.store.get("team_buy_teams", teamId);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(teamDetails(a, team, me));
            return out;
        });
        s.post("api/activity/team_buy/join/", r -> {
            int me = r.requireUser();
            Map<String, Object> a = s.store.get("team_buy_activities", r.intParam("activityId", 0));
            String teamId = r.param("teamWorkInfoId");
            if (teamId == null || teamId.isEmpty() || "null".equals(teamId)) {
                if (myTeam(me, num(a.get("id"))) != null) throw new ApiError("0", "您已在此活动的团中");
                List<Integer> members = new ArrayList<>();
                members.add(me);
                s.store.insert("team_buy_teams", row("activity_id", a.get("id"), "leader", me, "members", members, "state", 1,
                        "deadline", LocalDateTime.now().plusHours(num(a.get("team_hours"))).withNano(0).toString()));
                return new ArrayList<>();
            }
            Map<String, Object> team = s.store.get("team_buy_teams", teamId);
            List<Integer> members = ids(team.get("members"));
            teamState(team);
            if (num(team.get("state")) != 1) throw new ApiError("0", "该团已结束");
            if (members.contains(me)) throw new ApiError("0", "您已在团中");
            if (myTeam(me, num(a.get("id"))) != null) throw new ApiError("0", "您已在此活动的团中");
            members.add(me);
            team.put("members", members);
            if (members.size() >= num(a.get("team_num"))) {
                team.put("state", 2);
                team.put("order_deadline", LocalDateTime.now().plusMinutes(30).withNano(0).toString());
            }
            return new ArrayList<>();
        });
        s.get("api/activity/team_buy/user/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> team : s.store.where("team_buy_teams", "activity_id", r.intParam("activity_id", 0))) {
                for (int user : ids(team.get("members"))) out.add(0, teamUser(num(team.get("activity_id")), user, num(team.get("leader"))));
            }
            return out;
        });
        // ---- the newer pet and goods details, with the activity price the user holds in the activity ----
        s.get("api/mall/pet/{pk}/", r -> {
            Map<String, Object> pet = s.store.get("pets", r.intParam("pk", 0));
            Map<String, Object> sku = row("skuId", pet.get("id"), "name", pet.get("title"), "salePrice", dbl(pet.get("price")),
                    "skuPictureUrls", pet.get("photos"), "children", new ArrayList<>(), "activity", activityPrice(r, num(pet.get("id"))));
            List<Map<String, Object>> skus = new ArrayList<>();
            skus.add(sku);
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("spuId", pet.get("id"), "spuTitle", pet.get("title"), "salePrice", dbl(pet.get("price")), "pictureUrls", pet.get("photos"),
                    "mallType", 1, "cityName", pet.get("send_address"), "freePostage", num(pet.get("shipping_method")) == 2,
                    "freight", pet.get("shipping_price") == null ? 0 : dbl(pet.get("shipping_price")), "skus", skus));
            return out;
        });
        s.get("api/mall/spu/{pk}/", r -> {
            Map<String, Object> g = s.store.get("goods", r.intParam("pk", 0));
            List<Map<String, Object>> skus = new ArrayList<>();
            for (Map<String, Object> sku : s.store.where("goods_skus", "goods", g.get("id"))) {
                List<Object> pictures = new ArrayList<>();
                pictures.add(sku.get("image_url"));
                skus.add(row("skuId", sku.get("id"), "spuId", g.get("id"), "name", sku.get("name"), "salePrice", dbl(sku.get("sell_price")),
                        "originalPrice", dbl(sku.get("original_price") == null ? sku.get("sell_price") : sku.get("original_price")),
                        "currentStockQuantity", sku.get("stock"), "skuPictureUrls", pictures, "children", new ArrayList<>(),
                        "activity", activityPrice(r, num(sku.get("id")))));
            }
            Map<String, Object> shop = s.store.find("goods_shops", g.get("merchant"));
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("spuId", g.get("id"), "spuTitle", g.get("name"), "salePrice", dbl(g.get("show_price")), "defaultPictureUrl", g.get("image_url"),
                    "shopId", g.get("merchant"), "shopName", shop == null ? "" : shop.get("name"), "skus", skus));
            return out;
        });
    }

    /** A forming team past its deadline has failed. */
    private static void teamState(Map<String, Object> team) {
        if (num(team.get("state")) == 1 && !LocalDateTime.parse(String.valueOf(team.get("deadline"))).isAfter(LocalDateTime.now())) {
            team.put("state", 3);
        }
    }

    /** The user's forming or succeeded team of an activity, if any. */
    private Map<String, Object> myTeam(int user, int activity) {
        for (Map<String, Object> team : s.store.where("team_buy_teams", "activity_id", activity)) {
            teamState(team);
            if (ids(team.get("members")).contains(user) && num(team.get("state")) != 3) return team;
        }
        return null;
    }

    private Map<String, Object> teamUser(int activity, int user, int leader) {
        Map<String, Object> u = s.store.find("users", user);
        return row("activityId", activity, "joinUser", user, "joinRole", user == leader ? 1 : 2,
                "nickName", u == null ? "" : u.get("nickname"), "avatarUrl", u == null ? "" : u.get("avatar"));
    }

    /** An activity as the list and records show it, with the given team (may be null). */
    private Map<String, Object> teamBuy(Map<String, Object> a, Map<String, Object> team, Integer me) {
        Map<String, Object> v = teamDetails(a, team, me);
        v.put("teamWorkNum", a.get("team_num"));
        return v;
    }

    /**
     * A team's state for the user: button 1 start a team, 2 invite (the user's forming team), 3 join (another's
     * forming team), 4 order (the team is full), 6 the user's order, 5 the team is full without the user, 8 failed.
     */
    private Map<String, Object> teamDetails(Map<String, Object> a, Map<String, Object> team, Integer me) {
        int type;
        String text;
        long left = 0;
        List<Map<String, Object>> users = new ArrayList<>();
        if (team == null) {
            type = 1;
            text = "发起拼团";
        } else {
            teamState(team);
            for (int user : ids(team.get("members"))) users.add(teamUser(num(a.get("id")), user, num(team.get("leader"))));
            boolean member = me != null && ids(team.get("members")).contains(me);
            int state = num(team.get("state"));
            Map<String, Object> orders = team.get("orders") instanceof Map ? (Map<String, Object>) team.get("orders") : null;
            if (state == 3) {
                type = 8;
                text = "拼团失败";
            } else if (state == 1) {
                type = member ? 2 : 3;
                text = member ? "邀请好友参团" : "参与拼团";
                left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(String.valueOf(team.get("deadline")))).getSeconds();
            } else if (!member) {
                type = 5;
                text = "再开一团";
            } else if (orders != null && orders.get(String.valueOf(me)) != null) {
                type = 6;
                text = "查看订单";
            } else {
                type = 4;
                text = "立即下单";
                left = Duration.between(LocalDateTime.now(), LocalDateTime.parse(String.valueOf(team.get("order_deadline")))).getSeconds();
            }
        }
        Map<String, Object> orders = team != null && team.get("orders") instanceof Map ? (Map<String, Object>) team.get("orders") : null;
        return row("activityId", a.get("id"), "activityRuleId", a.get("rule_id"), "productType", a.get("product_type"),
                "skuId", a.get("sku_id"), "spuId", a.get("spu_id"), "spuName", a.get("spu_name"), "skuName", a.get("sku_name"),
                "skuImage", a.get("sku_image"), "skuSalePrice", a.get("sale_price"), "activityPrice", a.get("activity_price"),
                "activitySkuStock", a.get("stock"), "buyLimitNum", 1, "teamWorkNum", a.get("team_num"),
                "teamWorkInfoId", team == null ? null : String.valueOf(team.get("id")), "teamWorkState", team == null ? 0 : num(team.get("state")),
                "userVoList", users, "buttonType", type, "buttonStr", text, "isButtonGray", type == 8, "surplusTime", Math.max(0, left),
                "subOrderNo", orders == null || me == null ? null : orders.get(String.valueOf(me)), "isTeam", team != null);
    }

    /** The user's bargain of an activity still within its time to order and not yet ordered, if any. */
    private Map<String, Object> bargainResult(int user, int activity) {
        for (Map<String, Object> result : s.store.where("bargain_results", "userId", user)) {
            if (num(result.get("activityId")) == activity && result.get("order_no") == null && LocalDateTime.parse(String.valueOf(result.get("deadline"))).isAfter(LocalDateTime.now())) {
                return result;
            }
        }
        return null;
    }

    private static Map<String, Object> bargainSku(Map<String, Object> activity, int skuId) {
        for (Object o : (List<?>) activity.get("skus")) {
            if (num(((Map<String, Object>) o).get("skuId")) == skuId) return (Map<String, Object>) o;
        }
        throw new ApiError("0", "商品不在活动中");
    }

    /**
     * The activity price of a sku in the activity asked for: the sale price of the running flash sale session; for the
     * signed-in user, the price bargained down to, or the team price once the user's team is full.
     */
    private Map<String, Object> activityPrice(Request r, int skuId) {
        Integer me = r.userId();
        int activity = r.intParam("activity_id", 0);
        Map<String, Object> rule = s.store.find("flash_sale_rules", r.intParam("rule_id", 0));
        LocalDateTime now = LocalDateTime.now();
        if (rule != null && String.valueOf(rule.get("activity_id")).equals(r.param("activity_id"))
                && !LocalDateTime.parse(String.valueOf(rule.get("start"))).isAfter(now) && LocalDateTime.parse(String.valueOf(rule.get("end"))).isAfter(now)) {
            for (Map<String, Object> sale : s.store.where("flash_sale_skus", "rule_id", rule.get("id"))) {
                if (num(sale.get("skuId")) == skuId) return row("activityId", activity, "activityPrice", sale.get("activityProductPrice"));
            }
        }
        if (me == null || activity == 0) return null;
        Map<String, Object> result = bargainResult(me, activity);
        if (result != null && num(result.get("skuId")) == skuId) return row("activityId", activity, "activityPrice", result.get("bargainSalePrice"));
        Map<String, Object> teamBuy = s.store.find("team_buy_activities", activity);
        Map<String, Object> team = teamBuy == null ? null : myTeam(me, activity);
        if (team != null && num(team.get("state")) == 2 && num(teamBuy.get("sku_id")) == skuId) {
            return row("activityId", activity, "activityPrice", teamBuy.get("activity_price"));
        }
        return null;
    }

    /** For the order route (OrderRoutes'): the activity price of an ordered sku, as the details give it; null outside one. */
    public static Double orderPrice(Request r, int skuId) {
        MallRoutes p = new MallRoutes();
        p.s = r.server;
        Map<String, Object> price = p.activityPrice(r, skuId);
        return price == null ? null : dbl(price.get("activityPrice"));
    }

    /** An order placed at the user's bargained or team price: the bargain or the team records its number. */
    public static void ordered(Request r, Object orderNo) {
        MallRoutes p = new MallRoutes();
        p.s = r.server;
        int me = r.requireUser();
        int activity = r.intParam("activity_id", 0);
        Map<String, Object> result = p.bargainResult(me, activity);
        Map<String, Object> team = p.s.store.find("team_buy_activities", activity) == null ? null : p.myTeam(me, activity);
        if (result != null) {
            result.put("order_no", orderNo);
        } else if (team != null) {
            Map<String, Object> orders = team.get("orders") instanceof Map ? (Map<String, Object>) team.get("orders") : new LinkedHashMap<>();
            orders.put(String.valueOf(me), orderNo);
            team.put("orders", orders);
        }
    }

    private static double dbl(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** A goods as the newer screens read it (a spu). */
    private static Map<String, Object> spu(Map<String, Object> g) {
        return row("spuId", g.get("id"), "spuTitle", g.get("name"), "defaultPictureUrl", g.get("image_url"),
                "salePrice", Double.parseDouble(String.valueOf(g.get("show_price"))), "saleQuantity", num(g.get("payed_total")),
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

    /** The user's cart row of a sku, if any. */
    private Map<String, Object> cart(int user, int sku) {
        for (Map<String, Object> c : s.store.where("carts", "user", user)) if (num(c.get("sku")) == sku) return c;
        return null;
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

    /** Gives the user the coupons of a batch, once; they are returned. */
    private List<Map<String, Object>> receive(int me, int batchId) {
        Map<String, Object> b = s.store.find("coupon_batches", batchId);
        if (b == null) throw new ApiError("0", "优惠券不存在");
        if (received(me, num(b.get("id")))) throw new ApiError("0", "已领取");
        List<Map<String, Object>> out = new ArrayList<>();
        Object coupons = b.get("coupons");
        if (coupons instanceof List) {
            for (Object o : (List<?>) coupons) {
                Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) o);
                c.remove("id");
                c.put("user", me);
                c.put("status", 0);
                c.put("batch", b.get("id"));
                out.add(s.store.insert("user_coupons", c));
            }
        }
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
