// Backend stand-in routes of part P10 (Mine: profile, settings, personal content): pet files, profile edit,
// sign out, feedback, invite records, community rules, logistics ticker, month income, own/collected trends,
// footprints, favourite goods and shops, who liked my trends, user and store homepages.
// Tables: pet_files (user, name, avatar, sex 1 female / 2 male / 3 unknown, category, birthdate, weight),
// shipping_records (user, refer_type order / goods_order, order_id, status_display, shipping_message, image_url),
// balance_records (user, amount, created_at: income), feedbacks, rules (title, content, context),
// footprints (user, product, created_at), favorites (user, type goods / store, obj), goods; users.inviter for invites.
// Likes and collections of trends are P06's "states" (state 1 praise / 2 collect, type, obj).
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

public class P10Routes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- J52/J59 my pets ----
        s.get("api/pet_file/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : newestFirst(s.store.where("pet_files", "user", user))) out.add(petView(p));
            return BackendServer.page(out, r);
        });
        s.post("api/pet_file/", r -> {
            int user = r.requireUser();
            s.store.insert("pet_files", petFields(r, row("user", user, "created_at", now())));
            return new ArrayList<>();
        });
        s.post("api/pet_file/edit/{pk}/", r -> {
            petFields(r, ownPet(r));
            return new ArrayList<>();
        });
        s.post("api/pet_file/del/{pk}/", r -> {
            s.store.delete("pet_files", ownPet(r).get("id"));
            return new ArrayList<>();
        });

        // ---- J52 logistics ticker and month income ----
        s.get("api/user/shipping_record/", r -> newestFirst(s.store.where("shipping_records", "user", r.requireUser())));
        s.get("api/balance/month_total/", r -> {
            int user = r.requireUser();
            String month = now().substring(0, 7);
            double total = 0;
            for (Map<String, Object> b : s.store.where("balance_records", "user", user)) {
                if (String.valueOf(b.get("created_at")).startsWith(month)) total += dbl(b.get("amount"));
            }
            return Collections.singletonList(String.format("%.2f", total));
        });

        // ---- J53 edit my profile ----
        s.post("api/user/edit/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            String nickname = r.param("nickname");
            if (nickname == null || nickname.trim().isEmpty()) throw new ApiError("0", "请填写昵称");
            if (nickname.trim().length() > 16) throw new ApiError("0", "昵称不能超过16个字");
            for (String key : new String[]{"avatar", "nickname", "region", "desc"}) {
                if (r.param(key) != null) user.put(key, key.equals("nickname") ? nickname.trim() : r.param(key));
            }
            return new ArrayList<>();
        });

        // ---- J55 sign out: the token stops working ----
        s.post("api/user/logout/", r -> {
            r.requireUser();
            s.tokens.remove(r.header("Authorization"));
            return new ArrayList<>();
        });

        // ---- J58 feedback ----
        s.post("api/server/feedback/", r -> {
            int user = r.requireUser();
            String desc = r.param("desc");
            if (desc == null || desc.trim().isEmpty()) throw new ApiError("0", "请输入反馈内容");
            Object pics = r.json.get("pictures");
            s.store.insert("feedbacks", row("user", user, "desc", desc.trim(), "pictures", pics == null ? new ArrayList<>() : pics,
                    "created_at", now()));
            return new ArrayList<>();
        });

        // ---- J63 community convention (rules) ----
        s.get("api/rule/list/", r -> BackendServer.page(s.store.table("rules"), r));
        s.get("api/rule/{pk}/", r -> Collections.singletonList(s.store.get("rules", r.require("pk"))));

        // ---- J64 invite records: users who signed up with my share code ----
        s.get("api/user/invite_record/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : newestFirst(s.store.where("users", "inviter", user))) {
                out.add(row("userId", num(u.get("id")), "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                        "mobile", maskMobile(str(u.get("phone"))), "createDateTime", str(u.get("created_at"))));
            }
            return BackendServer.page(out, r);
        });

        // ---- J54/J60 trends: state 1 mine, 2 my collections, else one user's trends ----
        s.get("api/moments/list/", r -> {
            int state = r.intParam("state", 0);
            Integer viewer = r.userId();
            List<Map<String, Object>> list;
            if (state == 1 || state == 2) {
                int user = r.requireUser();
                if (state == 1) {
                    list = s.store.where("moments", "user", user);
                } else {
                    list = new ArrayList<>();
                    for (Map<String, Object> st : s.store.where("states", "user", user)) {
                        Map<String, Object> m = num(st.get("state")) == 2 && "moments".equals(st.get("type"))
                                ? s.store.find("moments", st.get("obj")) : null;
                        if (m != null) list.add(m);
                    }
                }
            } else {
                list = s.store.where("moments", "user", state);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(list)) out.add(trendView(m, viewer));
            return BackendServer.page(out, r);
        });
        s.post("api/moments/del/", r -> {
            int user = r.requireUser();
            List<Object> ids = list(r.json.get("moments"));
            for (Object id : ids) {
                Map<String, Object> m = s.store.get("moments", num(id));
                if (num(m.get("user")) != user) throw new ApiError("0", "只能删除自己的动态");
            }
            for (Object id : ids) s.store.delete("moments", num(id));
            return new ArrayList<>();
        });

        // ---- J62 who liked my trends ----
        s.get("api/user/praised/list/{pk}/", r -> {
            int owner = num(s.store.get("users", r.require("pk")).get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> st : newestFirst(s.store.table("states"))) {
                if (num(st.get("state")) != 1 || !"moments".equals(st.get("type"))) continue;
                Map<String, Object> m = s.store.find("moments", st.get("obj"));
                if (m == null || num(m.get("user")) != owner) continue;
                out.add(row("id", num(st.get("id")), "created_at", str(st.get("created_at")),
                        "user_info", userInfo(num(st.get("user"))),
                        "moments_info", row("id", num(m.get("id")), "content", m.get("content"), "video", str(m.get("video")),
                                "photos", m.get("photos") == null ? new ArrayList<>() : m.get("photos"))));
            }
            return BackendServer.page(out, r);
        });

        // ---- J61 footprints, grouped by day ----
        s.get("api/footprint/list/", r -> {
            int user = r.requireUser();
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> f : newestFirst(s.store.where("footprints", "user", user))) {
                Map<String, Object> pet = s.store.find("pets", f.get("product"));
                if (pet == null) continue;
                String date = str(f.get("created_at")).length() >= 10 ? str(f.get("created_at")).substring(0, 10) : "";
                days.computeIfAbsent(date, k -> new ArrayList<>()).add(row("id", num(f.get("id")), "created_at", f.get("created_at"),
                        "product_info", row("id", num(pet.get("id")), "desc", str(pet.get("desc")), "price", dbl(pet.get("price")),
                                "video", str(pet.get("video")), "want_num", num(pet.get("want_num")),
                                "photos", pet.get("photos") == null ? new ArrayList<>() : pet.get("photos"))));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
                out.add(row("date", e.getKey(), "footprint_list", e.getValue()));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/footprint/del/", r -> {
            int user = r.requireUser();
            for (Object id : list(r.json.get("ids"))) {
                Map<String, Object> f = s.store.find("footprints", num(id));
                if (f != null && num(f.get("user")) == user) s.store.delete("footprints", num(id));
            }
            return new ArrayList<>();
        });

        // ---- J60 favourite goods and shops ----
        s.get("api/goods_store/goods/favorite/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : favorites(r.requireUser(), "goods")) {
                Map<String, Object> g = s.store.find("goods", f.get("obj"));
                if (g != null) out.add(g);
            }
            return BackendServer.page(out, r);
        });
        s.get("api/store/favorite/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : favorites(r.requireUser(), "store")) {
                Map<String, Object> u = s.store.find("users", f.get("obj"));
                if (u == null) continue;
                out.add(row("id", num(u.get("id")), "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                        "region", str(u.get("region")), "certification_type", num(u.get("certification_type")),
                        "comment_num", num(u.get("comments_num")), "follower_num", s.store.where("follows", "follow", u.get("id")).size(),
                        "sold_product_num", num(u.get("sold_product_num")), "merchant_info", u.get("merchant_info")));
            }
            return BackendServer.page(out, r);
        });

        // ---- J54 homepages ----
        s.get("api/user/homepage/{pk}/", r -> {
            Map<String, Object> u = s.store.get("users", r.require("pk"));
            int id = num(u.get("id"));
            Integer viewer = r.userId();
            int praise = 0;
            for (Map<String, Object> m : s.store.where("moments", "user", id)) praise += num(m.get("praise_num"));
            return Collections.singletonList(row("nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                    "desc", str(u.get("desc")), "region", str(u.get("region")), "is_expert", bool(u.get("is_expert")),
                    "following_num", s.store.where("follows", "user", id).size(),
                    "follower_num", s.store.where("follows", "follow", id).size(), "praise_num", praise,
                    "is_following", viewer != null && following(viewer, id), "can_edit", viewer != null && viewer == id));
        });
        s.get("api/store/homepage/{pk}/", r -> {
            Map<String, Object> u = s.store.get("users", r.require("pk"));
            int id = num(u.get("id"));
            Integer viewer = r.userId();
            boolean collected = false;
            if (viewer != null) {
                for (Map<String, Object> f : favorites(viewer, "store")) collected |= num(f.get("obj")) == id;
            }
            return Collections.singletonList(row("id", id, "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                    "region", str(u.get("region")), "uuid", str(u.get("uuid")), "certification_type", num(u.get("certification_type")),
                    "collected", collected, "collected_num", s.store.where("favorites", "obj", id).size(),
                    "comments_num", num(u.get("comments_num")), "sold_product_num", num(u.get("sold_product_num")),
                    "starts", u.get("starts") == null ? "5.0" : str(u.get("starts")), "can_edit", viewer != null && viewer == id));
        });
    }

    // ---- helpers ----

    private Map<String, Object> ownPet(Request r) {
        Map<String, Object> pet = s.store.get("pet_files", r.require("pk"));
        if (num(pet.get("user")) != r.requireUser()) throw new ApiError("0", "记录不存在");
        return pet;
    }

    /** The fields the add/edit screen sends; the screen checks them too, the server again. */
    private Map<String, Object> petFields(Request r, Map<String, Object> pet) {
        String name = r.param("name");
        if (name == null || name.trim().isEmpty()) throw new ApiError("0", "请输入宠物名称");
        int sex = r.intParam("sex", 0);
        if (sex < 1 || sex > 3) throw new ApiError("0", "请选择性别");
        int category = r.intParam("category", 0);
        if (category(category) == null) throw new ApiError("0", "请选择宠物种类");
        pet.put("name", name.trim());
        pet.put("avatar", str(r.param("avatar")));
        pet.put("sex", (long) sex);
        pet.put("category", (long) category);
        pet.put("birthdate", str(r.param("birthdate")));
        pet.put("weight", str(r.param("weight")));
        return pet;
    }

    private Map<String, Object> petView(Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Map<String, Object> c = category(num(p.get("category")));
        v.put("category", c == null ? null : row("id", num(c.get("id")), "name", c.get("name")));
        return v;
    }

    /** A pet category at any level of the category tree (P04's pet_categories with items_list). */
    private Map<String, Object> category(int id) {
        return find(s.store.table("pet_categories"), id);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(List<?> items, int id) {
        for (Object o : items) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> c = (Map<String, Object>) o;
            if (num(c.get("id")) == id) return c;
            Map<String, Object> inner = find(list(c.get("items_list")), id);
            if (inner != null) return inner;
        }
        return null;
    }

    private List<Map<String, Object>> favorites(int user, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : newestFirst(s.store.where("favorites", "user", user))) {
            if (type.equals(f.get("type"))) out.add(f);
        }
        return out;
    }

    private boolean following(int user, int target) {
        for (Map<String, Object> f : s.store.where("follows", "user", user)) {
            if (num(f.get("follow")) == target) return true;
        }
        return false;
    }

    private boolean stateOn(Integer user, int state, String type, Object obj) {
        if (user == null) return false;
        for (Map<String, Object> st : s.store.where("states", "user", user)) {
            if (num(st.get("state")) == state && type.equals(st.get("type")) && num(st.get("obj")) == num(obj)) return true;
        }
        return false;
    }

    private Map<String, Object> userInfo(int id) {
        Map<String, Object> u = s.store.find("users", id);
        return row("id", id, "nickname", u == null ? "" : u.get("nickname"), "avatar", u == null ? "" : str(u.get("avatar")),
                "certification_type", u == null ? 0 : num(u.get("certification_type")), "merchant_info", null);
    }

    private Map<String, Object> trendView(Map<String, Object> m, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        v.put("user_info", userInfo(num(m.get("user"))));
        v.put("comment_num", num(m.get("comments_num")));
        v.put("praised", stateOn(viewer, 1, "moments", m.get("id")));
        v.put("collected", stateOn(viewer, 2, "moments", m.get("id")));
        if (v.get("photos") == null) v.put("photos", new ArrayList<>());
        return v;
    }

    private static String maskMobile(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("id"))).reversed());
        return list;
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

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(String.valueOf(kv[i]), kv[i + 1]);
        return m;
    }
}
