// Backend stand-in routes for the home tab, search, articles, report photos, offline activities.
// Tables: configs, banners (category), banner_groups (banners: banner ids), stores (merchant shops with
// coordinates), pet_categories, pets (seller_type 1 player / 2 merchant, is_fine), articles, article_comments,
// article_sub_comments, uploads, activities and activity_orders (offline activities, in the camelCase fields of the
// other-version beans). Likes/collects of articles and their comments are rows of GroupRoutes' "states" table
// (api/server/state/); reports go to GroupRoutes' api/server/report/.
package stub.server.routes;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

/**
 * Registers the home tab's GET and POST handlers on the server and answers them from the in-memory
 * tables in s.store. register must run before any request, because every handler and helper
 * reaches the store through s. Most views copy a store row into a new LinkedHashMap before adding
 * derived fields such as user_info or praised, and answer with either a single-element list or a
 * page from BackendServer.page. Writes change rows in place, and the same handler keeps the
 * counters in step: comments_num on articles, and surplusQuota and signUpNumber on activities.
 * num, dbl and bool turn loose values into 0, 0.0 or false when a value is null or can't be
 * parsed.
 */
public class HomeRoutes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- home feed ----
        s.get("api/tools/system/config/", r -> {
            String name = r.param("config_name");
            return name == null || name.isEmpty() ? s.store.table("configs") : s.store.where("configs", "name", name);
        });
        s.get("api/banner/list/", r -> BackendServer.page(banners(r.intParam("category", 0)), r));
        s.get("api/banner/group/list/", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("banner_groups")) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object id : list(g.get("banners"))) {
                    Map<String, Object> b = s.store.find("banners", num(id));
                    if (b != null) list.add(banner(b));
                }
                groups.add(row("id", g.get("id"), "name", g.get("name"), "vice_name", g.get("vice_name"), "banner_list", list));
            }
            return BackendServer.page(groups, r);
        });
        // shops within distance metres of the point; sort=true nearest first
        s.get("api/store/nearby/list/", r -> {
            double lng = dbl(r.param("longitude"));
            double lat = dbl(r.param("latitude"));
            int distance = r.intParam("distance", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> st : s.store.table("stores")) {
                double d = metres(lat, lng, dbl(st.get("latitude")), dbl(st.get("longitude")));
                if (distance > 0 && d > distance) continue;
                Map<String, Object> v = new LinkedHashMap<>(st);
                v.put("distance", Math.round(d));
                list.add(v);
            }
            if ("true".equals(r.param("sort"))) {
                list.sort(Comparator.comparingDouble(v -> dbl(v.get("distance"))));
            }
            return BackendServer.page(list, r);
        });
        s.get("api/pet/categories/", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.store.table("pet_categories")) {
                if (r.param("is_recommend") != null && bool(c.get("is_recommend")) != "true".equals(r.param("is_recommend"))) continue;
                list.add(c);
            }
            return list;
        });
        // on-sale pets, is_fine ones only when asked, of one category when category_id is given
        s.get("api/pet/list/", r -> {
            int category = r.intParam("category_id", 0);
            boolean fine = "true".equals(r.param("is_fine"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.store.table("pets"))) {
                // status 3 is on sale; a seed pet without one is on sale too
                if (p.get("status") != null && num(p.get("status")) != 3) continue;
                if (fine && !bool(p.get("is_fine"))) continue;
                if (category != 0 && num(p.get("category")) != category) continue;
                list.add(pet(p, r.userId()));
            }
            return BackendServer.page(list, r);
        });

        // ---- home search ----
        s.get("api/server/search/", r -> {
            String keyword = r.param("keyword");
            List<Map<String, Object>> players = sellers(1, keyword);
            List<Map<String, Object>> merchants = sellers(2, keyword);
            List<Map<String, Object>> playerPets = pets(1, keyword, r.userId());
            List<Map<String, Object>> merchantPets = pets(2, keyword, r.userId());
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("player_pets", first(playerPets, 4));
            v.put("player_pets_count", playerPets.size());
            v.put("merchant_pets", first(merchantPets, 4));
            v.put("merchant_pets_count", merchantPets.size());
            v.put("merchants", first(merchants, 3));
            v.put("merchants_count", merchants.size());
            v.put("players", first(players, 3));
            v.put("players_count", players.size());
            return Collections.singletonList(v);
        });
        s.get("api/server/search/merchant/list/", r -> BackendServer.page(sellers(2, r.param("keyword")), r));
        s.get("api/server/search/player/list/", r -> BackendServer.page(sellers(1, r.param("keyword")), r));
        s.get("api/server/search/merchant_pet/list/", r -> BackendServer.page(pets(2, r.param("keyword"), r.userId()), r));
        s.get("api/server/search/player_pet/list/", r -> BackendServer.page(pets(1, r.param("keyword"), r.userId()), r));

        // ---- articles ----
        s.get("api/article/(?=\\d+$){pk}/", r -> Collections.singletonList(article(s.store.get("articles", r.require("pk")), r.userId())));
        s.get("api/article_comment/comment/list/{pk}/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(s.store.where("article_comments", "article", r.require("pk")))) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("user_info", userInfo(num(c.get("user"))));
                v.put("sub_comments_num", s.store.where("article_sub_comments", "primary_comment", c.get("id")).size());
                v.put("praised", stated(viewer, 1, "article_comment", num(c.get("id"))));
                out.add(v);
            }
            return out;
        });
        s.post("api/article_comment/", r -> {
            int user = r.requireUser();
            Map<String, Object> a = s.store.get("articles", r.require("article"));
            String content = r.require("content");
            s.store.insert("article_comments", row("article", num(a.get("id")), "user", user, "content", content,
                    "is_top", false, "praise_num", 0, "created_at", now()));
            a.put("comments_num", num(a.get("comments_num")) + 1);
            return null;
        });
        s.post("api/article_comment/delete/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("article_comments", r.require("pk"));
            if (num(c.get("user")) != user) throw new ApiError("0", "只能删除自己的评论");
            List<Map<String, Object>> subs = s.store.where("article_sub_comments", "primary_comment", c.get("id"));
            s.store.table("article_sub_comments").removeAll(subs);
            s.store.table("article_comments").remove(c);
            Map<String, Object> a = s.store.find("articles", c.get("article"));
            if (a != null) a.put("comments_num", Math.max(0, num(a.get("comments_num")) - 1 - subs.size()));
            return null;
        });
        s.post("api/article_comment/sub_comment/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("article_comments", r.require("primary_comment"));
            String content = r.require("content");
            s.store.insert("article_sub_comments", row("primary_comment", num(c.get("id")), "user", user,
                    "to_user", r.intParam("to_user", 0), "content", content, "praise_num", 0, "created_at", now()));
            Map<String, Object> a = s.store.find("articles", c.get("article"));
            if (a != null) a.put("comments_num", num(a.get("comments_num")) + 1);
            return null;
        });
        s.post("api/article_comment/sub_comment/delete/{pk}/", r -> {
            int user = r.requireUser();
            Map<String, Object> c = s.store.get("article_sub_comments", r.require("pk"));
            if (num(c.get("user")) != user) throw new ApiError("0", "只能删除自己的评论");
            s.store.table("article_sub_comments").remove(c);
            Map<String, Object> parent = s.store.find("article_comments", c.get("primary_comment"));
            Map<String, Object> a = parent == null ? null : s.store.find("articles", parent.get("article"));
            if (a != null) a.put("comments_num", Math.max(0, num(a.get("comments_num")) - 1));
            return null;
        });
        // replies of one comment, oldest first
        s.get("api/article_comment/sub_comment/list/{pk}/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("article_sub_comments", "primary_comment", r.require("pk"))) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("from_user_info", userInfo(num(c.get("user"))));
                v.put("to_user_info", num(c.get("to_user")) == 0 ? null : userInfo(num(c.get("to_user"))));
                v.put("praised", stated(viewer, 1, "sub_article_comment", num(c.get("id"))));
                out.add(v);
            }
            return BackendServer.page(out, r);
        });

        // ---- report photos: one file a request ----
        s.post("api/server/file_upload/", r -> {
            int user = r.requireUser();
            Map<String, Object> u = s.store.insert("uploads", row("user", user, "created_at", now()));
            u.put("file_url", "http://127.0.0.1/upload/" + u.get("id") + ".jpg");
            return Collections.singletonList(row("file_url", u.get("file_url")));
        });

        // ---- newer search (other-version beans: PetInfo, SearchShop, SearchUser) ----
        // sort_type 1 综合 (newest when sort_by_new), 4 price up, 5 price down; merchant_type 0 all, else the seller type
        s.get("api/search/spu/list/", r -> {
            int merchantType = r.intParam("merchant_type", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 1; type <= 2; type++) {
                if (merchantType != 0 && merchantType != type) continue;
                for (Map<String, Object> p : pets(type, r.param("keyword"), r.userId())) list.add(spu(p));
            }
            int sort = r.intParam("sort_type", 1);
            if (sort == 4 || sort == 5) {
                list.sort(Comparator.comparingDouble(v -> dbl(v.get("salePrice"))));
                if (sort == 5) Collections.reverse(list);
            } else {
                list.sort(Comparator.comparingInt((Map<String, Object> v) -> num(v.get("spuId"))).reversed());
            }
            return BackendServer.page(list, r);
        });
        // sort_type 20 口碑商家 (merchants), 10 个人商家 (personal sellers), otherwise both
        s.get("api/search/shop/list/", r -> {
            int sort = r.intParam("sort_type", 1);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int type = 2; type >= 1; type--) {
                if ((sort == 20 && type != 2) || (sort == 10 && type != 1)) continue;
                for (Map<String, Object> seller : sellers(type, r.param("keyword"))) {
                    int user = num(seller.get("id"));
                    Map<String, Object> shop = shopOf(user);
                    List<Map<String, Object>> spus = new ArrayList<>();
                    for (Map<String, Object> p : newestFirst(s.store.where("pets", "user", user))) spus.add(spu(p));
                    list.add(row("shopId", shop == null ? 0 : shop.get("id"), "userId", user,
                            "shopName", shop == null ? seller.get("nickname") : shop.get("merchant_name"),
                            "shopLogo", seller.get("avatar"), "intro", shop == null ? "" : shop.get("address"),
                            "authRole", type == 2 ? 20 : 10, "spus", first(spus, 3)));
                }
            }
            return BackendServer.page(list, r);
        });
        s.get("api/search/user/list/", r -> {
            String keyword = r.param("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.store.table("users")) {
                if (keyword != null && !keyword.isEmpty() && !String.valueOf(u.get("nickname")).contains(keyword)) continue;
                list.add(searchUser(u, r.userId()));
            }
            return BackendServer.page(list, r);
        });
        // users with the most followers first, the viewer left out
        s.get("api/search/user/recommend/", r -> {
            Integer viewer = r.userId();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.store.table("users")) {
                if (viewer == null || num(u.get("id")) != viewer) list.add(searchUser(u, viewer));
            }
            list.sort(Comparator.comparingInt((Map<String, Object> v) -> num(v.get("fansQuantity"))).reversed());
            return BackendServer.page(list, r);
        });

        // ---- offline activities: sign up, pay (the stand-in leaves orders unpaid), my sign-ups ----
        // order states: 1 待付款, 2 待参与, 3 已完成, 4 已过期, 6 已取消
        s.get("api/activity/list/", r -> BackendServer.page(newestFirst(s.store.table("activities")), r));
        s.get("api/activity/(?=\\d+$){pk}/", r -> Collections.singletonList(s.store.get("activities", r.require("pk"))));
        s.post("api/activity/order/", r -> {
            int user = r.requireUser();
            Map<String, Object> a = s.store.get("activities", r.require("activity"));
            if (!bool(a.get("signUp"))) throw new ApiError("0", "报名已结束");
            if (bool(a.get("numberLimit")) && num(a.get("surplusQuota")) <= 0) throw new ApiError("0", "名额已满");
            for (Map<String, Object> o : s.store.where("activity_orders", "createUser", user)) {
                int state = num(o.get("orderState"));
                if (num(o.get("activity")) == num(a.get("id")) && (state == 1 || state == 2)) throw new ApiError("0", "您已报名该活动");
            }
            boolean free = bool(a.get("activityType"));
            Map<String, Object> o = new LinkedHashMap<>(a);
            o.remove("id");
            o.put("activity", a.get("id"));
            o.put("createUser", user);
            o.put("orderState", free ? 2 : 1);
            o.put("price", a.get("payMoney"));
            o.put("numberLimit", String.valueOf(a.get("numberLimit")));
            o.put("countdownPaymentSecond", free ? 0 : 900);
            o.put("createDateTime", now());
            o = s.store.insert("activity_orders", o);
            o.put("orderId", o.get("id"));
            o.put("orderNo", String.format("HD%08d", num(o.get("id"))));
            if (bool(a.get("numberLimit"))) a.put("surplusQuota", num(a.get("surplusQuota")) - 1);
            a.put("signUpNumber", num(a.get("signUpNumber")) + 1);
            return Collections.singletonList(o);
        });
        s.get("api/activity/order/list/", r -> {
            int user = r.requireUser();
            int state = r.intParam("order_state", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(s.store.where("activity_orders", "createUser", user))) {
                if (state == 0 || num(o.get("orderState")) == state) list.add(o);
            }
            return BackendServer.page(list, r);
        });
        s.get("api/activity/order/{order_no}/", r -> Collections.singletonList(order(r.requireUser(), r.require("order_no"))));
        s.post("api/activity/order/cancel/{order_no}/", r -> {
            Map<String, Object> o = order(r.requireUser(), r.require("order_no"));
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "该订单不能取消");
            o.put("orderState", 6);
            Map<String, Object> a = s.store.find("activities", o.get("activity"));
            if (a != null && bool(a.get("numberLimit"))) a.put("surplusQuota", num(a.get("surplusQuota")) + 1);
            return null;
        });
        // pay_way 1 WeChat (prepay parameters), 2 Alipay (order string); the order stays 待付款
        s.post("api/activity/order/pay/", r -> {
            Map<String, Object> o = order(r.requireUser(), r.require("order_no"));
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "订单状态不可支付");
            int way = r.intParam("pay_way", 0);
            String no = String.valueOf(o.get("orderNo"));
            if (way == 1) {
                return Collections.singletonList(row("appId", "wx-stand-in", "partnerId", "1900000001", "prepayId", "prepay-" + no,
                        "nonceStr", no, "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "unsigned"));
            }
            if (way == 2) return Collections.singletonList("out_trade_no=" + no + "&total_amount=" + o.get("payMoney"));
            throw new ApiError("0", "不支持的支付方式");
        });
    }

    // ---- views ----

    private List<Map<String, Object>> banners(int category) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> b : s.store.table("banners")) {
            if (category == 0 || num(b.get("category")) == category) list.add(banner(b));
        }
        list.sort(Comparator.comparingInt(b -> num(b.get("sort"))));
        return list;
    }

    private Map<String, Object> banner(Map<String, Object> b) {
        return new LinkedHashMap<>(b);
    }

    /** Users of one certification type (1 personal seller, 2 merchant) whose name holds the keyword. */
    private List<Map<String, Object>> sellers(int type, String keyword) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : s.store.table("users")) {
            if (num(u.get("certification_type")) != type) continue;
            Map<String, Object> shop = shopOf(num(u.get("id")));
            String name = String.valueOf(u.get("nickname")) + (shop == null ? "" : shop.get("merchant_name"));
            if (keyword != null && !keyword.isEmpty() && !name.contains(keyword)) continue;
            Map<String, Object> v = userInfo(num(u.get("id")));
            v.put("region", u.get("region"));
            v.put("starts", u.get("starts"));
            v.put("comments_num", num(u.get("comments_num")));
            v.put("collected_num", num(u.get("collected_num")));
            v.put("sold_product_num", num(u.get("sold_product_num")));
            list.add(v);
        }
        return list;
    }

    /** On-sale pets of sellers of one type whose title, description or category holds the keyword. */
    private List<Map<String, Object>> pets(int sellerType, String keyword, Integer viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : newestFirst(s.store.table("pets"))) {
            if (num(p.get("seller_type")) != sellerType) continue;
            Map<String, Object> category = s.store.find("pet_categories", p.get("category"));
            String text = p.get("title") + " " + p.get("desc") + " " + (category == null ? "" : category.get("name"));
            if (keyword != null && !keyword.isEmpty() && !text.contains(keyword)) continue;
            list.add(pet(p, viewer));
        }
        return list;
    }

    private Map<String, Object> pet(Map<String, Object> p, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        v.put("user_info", userInfo(num(p.get("user"))));
        v.put("praised", stated(viewer, 1, "pet_product", num(p.get("id"))));
        return v;
    }

    private Map<String, Object> article(Map<String, Object> a, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        int id = num(a.get("id"));
        v.put("praised", stated(viewer, 1, "article", id));
        v.put("collected", stated(viewer, 2, "article", id));
        return v;
    }

    private Map<String, Object> userInfo(int id) {
        Map<String, Object> u = s.store.find("users", id);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", id);
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null || u.get("avatar") == null ? "" : u.get("avatar"));
        v.put("certification_type", u == null ? 0 : num(u.get("certification_type")));
        v.put("merchant_info", shopOf(id));
        return v;
    }

    private Map<String, Object> shopOf(int user) {
        List<Map<String, Object>> shops = s.store.where("stores", "user", user);
        return shops.isEmpty() ? null : new LinkedHashMap<>(shops.get(0));
    }

    /** Whether the viewer has set this state (1 like, 2 collect) on the object (GroupRoutes' states table). */
    private boolean stated(Integer viewer, int state, String type, int obj) {
        if (viewer == null) return false;
        for (Map<String, Object> st : s.store.where("states", "user", viewer)) {
            if (num(st.get("state")) == state && type.equals(st.get("type")) && num(st.get("obj")) == obj) return true;
        }
        return false;
    }

    private Map<String, Object> spu(Map<String, Object> p) {
        Map<String, Object> category = s.store.find("pet_categories", p.get("category"));
        Map<String, Object> shop = shopOf(num(p.get("user")));
        List<Object> photos = list(p.get("photos"));
        return row("spuId", p.get("id"), "spuTitle", p.get("title"), "defaultPictureUrl", photos.isEmpty() ? "" : photos.get(0),
                "salePrice", dbl(p.get("price")), "likedQuantity", num(p.get("want_num")), "saleQuantity", 0,
                "categoryName", category == null ? "" : category.get("name"), "shopId", shop == null ? 0 : shop.get("id"));
    }

    private Map<String, Object> searchUser(Map<String, Object> u, Integer viewer) {
        int id = num(u.get("id"));
        int fans = s.store.where("follows", "follow", id).size();
        boolean followed = false;
        if (viewer != null) {
            for (Map<String, Object> f : s.store.where("follows", "user", viewer)) followed |= num(f.get("follow")) == id;
        }
        return row("userId", id, "nickname", u.get("nickname"), "avatar", u.get("avatar") == null ? "" : u.get("avatar"),
                "authRole", num(u.get("certification_type")), "authorized", bool(u.get("is_real_name")),
                "fansQuantity", fans, "followed", followed, "remark", u.get("desc") == null ? "" : u.get("desc"));
    }

    /** The signed-in user's own activity order with this number. */
    private Map<String, Object> order(int user, String orderNo) {
        for (Map<String, Object> o : s.store.where("activity_orders", "createUser", user)) {
            if (orderNo.equals(o.get("orderNo"))) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    // ---- helpers ----

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("id"))).reversed());
        return list;
    }

    private static List<Map<String, Object>> first(List<Map<String, Object>> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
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
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean bool(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equals(String.valueOf(o));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }
}
