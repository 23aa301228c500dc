// Backend stand-in routes for Mine (profile, settings, personal content): pet files, profile edit,
// sign out, feedback, invite records, community rules, logistics ticker, month income, own/collected trends,
// footprints, favourite goods and shops, who liked my trends, user and store homepages.
// Tables: pet_files (user, name, avatar, sex 1 female / 2 male / 3 unknown, category, birthdate, weight),
// shipping_records (user, refer_type order / goods_order, order_id, status_display, shipping_message, image_url),
// balance_records (user, amount, created_at: income), feedbacks, rules (title, content, context),
// footprints (user, product, created_at), favorites (user, type goods / store, obj), goods, app_versions (v, desc,
// android_package_url, force_update), footmarks (user, objectType, objectId), handbook_categories + handbooks,
// account_binds (user, authType 1 WeChat / 2 QQ, openId); users.inviter for invites.
// Likes and collections of trends are GroupRoutes' "states" (state 1 praise / 2 collect, type, obj).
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

@SuppressWarnings("unchecked")
public class MineRoutes implements BackendServer.Routes {

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- my pets ----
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

        // ---- logistics ticker and month income ----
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

        // ---- edit my profile ----
        s.post("api/user/edit/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            // every field is optional (the per-field editors send one or two); a nickname sent must not be blank
            String nickname = r.param("nickname");
            if (nickname != null && nickname.trim().isEmpty()) throw new ApiError("0", "请填写昵称");
            if (nickname != null && nickname.trim().length() > 16) throw new ApiError("0", "昵称不能超过16个字");
            for (String key : new String[]{"avatar", "nickname", "region", "desc", "intro", "birthday"}) {
                if (r.param(key) != null) user.put(key, key.equals("nickname") ? nickname.trim() : r.param(key));
            }
            if (r.param("sex") != null) user.put("sex", (long) r.intParam("sex", 0));
            for (String key : new String[]{"sexShowed", "birthdayShowed", "ageShowed", "starShowed", "tagShowed"}) {
                if (r.param(key) != null) user.put(key, bool(r.param(key)));
            }
            if (r.json.get("tags") instanceof List) user.put("tags", r.json.get("tags"));
            return new ArrayList<>();
        });

        // ---- sign out: the token stops working ----
        s.post("api/user/logout/", r -> {
            r.requireUser();
            s.tokens.remove(r.header("Authorization"));
            return new ArrayList<>();
        });

        // ---- feedback ----
        s.post("api/server/feedback/", r -> {
            int user = r.requireUser();
            String desc = r.param("desc");
            if (desc == null || desc.trim().isEmpty()) throw new ApiError("0", "请输入反馈内容");
            Object pics = r.json.get("pictures");
            s.store.insert("feedbacks", row("user", user, "desc", desc.trim(), "pictures", pics == null ? new ArrayList<>() : pics,
                    "created_at", now()));
            return new ArrayList<>();
        });

        // ---- community convention (rules) ----
        s.get("api/rule/list/", r -> BackendServer.page(s.store.table("rules"), r));
        s.get("api/rule/{pk}/", r -> Collections.singletonList(s.store.get("rules", r.require("pk"))));

        // ---- invite records: users who signed up with my share code ----
        s.get("api/user/invite_record/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : newestFirst(s.store.where("users", "inviter", user))) {
                out.add(row("userId", num(u.get("id")), "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                        "mobile", maskMobile(str(u.get("phone"))), "createDateTime", str(u.get("created_at"))));
            }
            return BackendServer.page(out, r);
        });

        // ---- trends: state 1 mine, 2 my collections, else one user's trends ----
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
        // a pet's trends: those published with it (their products), newest first
        s.get("api/moments/by_pet/{pk}/", r -> {
            int pet = r.intParam("pk", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(s.store.table("moments"))) {
                if (list(m.get("products")).stream().anyMatch(p -> num(p) == pet)) out.add(trendView(m, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/moments/del/", r -> {
            int user = r.requireUser();
            List<Object> ids = list(r.json.get("ids"));
            for (Object id : ids) {
                Map<String, Object> m = s.store.get("moments", num(id));
                if (num(m.get("user")) != user) throw new ApiError("0", "只能删除自己的动态");
            }
            for (Object id : ids) s.store.delete("moments", num(id));
            return new ArrayList<>();
        });

        // ---- who liked my trends ----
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

        // ---- footprints, grouped by day ----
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

        // ---- favourite goods and shops ----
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
            // shops I follow (shop homepages' "关注") and shops kept as favourites
            int me = r.requireUser();
            List<Integer> shops = new ArrayList<>();
            for (Map<String, Object> f : newestFirst(s.store.where("follows", "user", me))) {
                Map<String, Object> u = s.store.find("users", f.get("follow"));
                if (u != null && num(u.get("certification_type")) >= 1 && num(u.get("certification_type")) <= 3) shops.add(num(u.get("id")));
            }
            for (Map<String, Object> f : favorites(me, "store")) {
                if (!shops.contains(num(f.get("obj")))) shops.add(num(f.get("obj")));
            }
            for (Integer shop : shops) {
                Map<String, Object> u = s.store.find("users", shop);
                if (u == null) continue;
                out.add(row("id", num(u.get("id")), "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                        "region", str(u.get("region")), "certification_type", num(u.get("certification_type")),
                        "comment_num", num(u.get("comments_num")), "follower_num", s.store.where("follows", "follow", u.get("id")).size(),
                        "sold_product_num", num(u.get("sold_product_num")), "merchant_info", u.get("merchant_info")));
            }
            return BackendServer.page(out, r);
        });

        // ---- about: the newest version against the one the app sends ----
        s.get("api/server/version/", r -> {
            List<Map<String, Object>> versions = newestFirst(s.store.table("app_versions"));
            if (versions.isEmpty()) return new ArrayList<>();
            Map<String, Object> latest = versions.get(0);
            boolean newer = compareVersions(str(latest.get("v")), str(r.param("v"))) > 0;
            return Collections.singletonList(row("v", latest.get("v"), "desc", str(latest.get("desc")),
                    "android_package_url", str(latest.get("android_package_url")), "jump_url", str(latest.get("jump_url")),
                    "need_update", newer, "force_update", newer && bool(latest.get("force_update"))));
        });

        // ---- newer-version screens (the newer Mine block of ApiService) ----
        // identity tags: AccountRoutes' labels
        s.get("api/user/identity_tag/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : s.store.table("labels")) {
                out.add(row("userTagId", str(l.get("tagId")), "tagName", l.get("tagName")));
            }
            return out;
        });
        // footmarks of one object type (1 pet, 2 goods, 3 trend), grouped by day
        s.get("api/user/footmark/list/", r -> {
            int user = r.requireUser();
            int type = r.intParam("object_type", 0);
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> f : newestFirst(s.store.where("footmarks", "user", user))) {
                if (num(f.get("objectType")) != type) continue;
                Map<String, Object> obj = footmarkObject(type, num(f.get("objectId")));
                if (obj == null) continue;
                String date = str(f.get("created_at")).length() >= 10 ? str(f.get("created_at")).substring(0, 10) : "";
                obj.put("footmarkId", num(f.get("id")));
                obj.put("date", date);
                obj.put("userId", user);
                days.computeIfAbsent(date, k -> new ArrayList<>()).add(obj);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
                out.add(row("footDate", e.getKey(), "userFootmarks", e.getValue()));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/user/footmark/delete/", r -> {
            int user = r.requireUser();
            for (Object id : list(r.json.get("footmarkIds"))) {
                Map<String, Object> f = s.store.find("footmarks", num(id));
                if (f != null && num(f.get("user")) == user) s.store.delete("footmarks", num(id));
            }
            return new ArrayList<>();
        });
        // trends as the newer screens read them (TrendInfo), from GroupRoutes' moments; likes are states (state 1)
        s.get("api/dynamic/{pk}/", r -> Collections.singletonList(trendInfo(s.store.get("moments", r.require("pk")), r.userId())));
        s.get("api/dynamic/user/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(s.store.where("moments", "user", r.intParam("user_id", 0)))) {
                out.add(trendInfo(m, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        s.post("api/dynamic/like/{pk}/", r -> like(r, true));
        s.post("api/dynamic/unlike/{pk}/", r -> like(r, false));
        // collections of a user: 1 pets (HomeRoutes' pets, state 2 pet_product), 2 goods (favorites), 3 trends (state 2 moments)
        s.get("api/user/collect/list/", r -> {
            int user = r.intParam("user_id", 0);
            int type = r.intParam("object_type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            if (type == 2) {
                for (Map<String, Object> f : favorites(user, "goods")) {
                    Map<String, Object> g = s.store.find("goods", f.get("obj"));
                    out.add(row("collectId", num(f.get("id")), "objectId", num(f.get("obj")), "deleted", g == null,
                            "objectTitle", g == null ? "" : g.get("name"), "defaultPictureUrl", g == null ? "" : str(g.get("image_url")),
                            "salePrice", g == null ? 0 : dbl(g.get("show_price")), "videoed", false));
                }
            } else {
                String stateType = type == 1 ? "pet_product" : "moments";
                for (Map<String, Object> st : newestFirst(s.store.where("states", "user", user))) {
                    if (num(st.get("state")) != 2 || !stateType.equals(st.get("type"))) continue;
                    Map<String, Object> o = s.store.find(type == 1 ? "pets" : "moments", st.get("obj"));
                    List<Object> photos = o == null ? new ArrayList<>() : list(o.get("photos"));
                    out.add(row("collectId", num(st.get("id")), "objectId", num(st.get("obj")), "deleted", o == null,
                            "objectTitle", o == null ? "" : str(o.get(type == 1 ? "title" : "content")),
                            "defaultPictureUrl", photos.isEmpty() ? "" : str(photos.get(0)),
                            "salePrice", o == null ? 0 : dbl(o.get("price")), "videoed", o != null && !str(o.get("video")).isEmpty()));
                }
            }
            return BackendServer.page(out, r);
        });
        // help handbooks: categories of one type (1 handbook, 2 customer service FAQ) with their entries
        s.get("api/server/handbook/list/", r -> {
            int type = r.intParam("handbook_type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : s.store.where("handbook_categories", "handbookType", type)) {
                Map<String, Object> v = new LinkedHashMap<>(c);
                v.put("categoryId", num(c.get("id")));
                List<Map<String, Object>> entries = new ArrayList<>();
                for (Map<String, Object> h : s.store.where("handbooks", "category", c.get("id"))) entries.add(handbook(h, c));
                v.put("handbooks", entries);
                out.add(v);
            }
            return out;
        });
        s.get("api/server/handbook/{handbook_id}/", r -> {
            Map<String, Object> h = s.store.get("handbooks", r.require("handbook_id"));
            return Collections.singletonList(handbook(h, s.store.find("handbook_categories", h.get("category"))));
        });
        // items I own, from my paid orders (MarketRoutes' pet orders 待接单 to 交易成功, OrderRoutes' paid goods orders not closed): counts, a page
        s.get("api/user/own_buy/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> o : s.store.where("pet_orders", "buyer", user)) {
                if (num(o.get("status")) < 2 || num(o.get("status")) > 5) continue;
                Map<String, Object> pet = s.store.find("pets", o.get("product"));
                List<Object> photos = list(pet == null ? null : pet.get("photos"));
                items.add(row("type", 1, "spuImage", photos.isEmpty() ? "" : str(photos.get(0)), "productCount", 1,
                        "amount", dbl(o.get("amount")), "createTime", str(o.get("created_at")).replace('T', ' ')));
            }
            for (Map<String, Object> o : s.store.where("goods_orders", "user", user)) {
                if (num(o.get("pay_status")) != 1 || num(o.get("order_status")) == 10) continue;
                for (Object in : list(o.get("items"))) {
                    Map<String, Object> item = (Map<String, Object>) in;
                    Map<String, Object> sku = s.store.find("goods_skus", item.get("sku"));
                    items.add(row("type", 2, "spuImage", sku == null ? "" : str(sku.get("image_url")), "productCount", num(item.get("quantity")),
                            "amount", dbl(item.get("total_amount")), "createTime", str(o.get("created_at")).replace('T', ' ')));
                }
            }
            items.sort(Comparator.comparing((Map<String, Object> m) -> str(m.get("createTime"))).reversed());
            int pets = 0, mall = 0;
            double total = 0;
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> o : items) {
                if (num(o.get("type")) == 1) pets++; else mall++;
                total += dbl(o.get("amount"));
            }
            int size = r.intParam("page_size", 20);
            int from = Math.min(items.size(), Math.max(0, (r.intParam("page_number", 1) - 1) * size));
            for (Map<String, Object> m : items.subList(from, Math.min(items.size(), from + size))) {
                page.add(row("spuImage", str(m.get("spuImage")), "productCount", num(m.get("productCount")), "createTime", str(m.get("createTime"))));
            }
            return Collections.singletonList(row("totalNum", items.size(), "petNum", pets, "mallNum", mall,
                    "totalAmount", total, "list", page));
        });
        // third-party accounts: authType 1 WeChat, 2 QQ
        s.get("api/user/account_bind/", r -> {
            int user = r.requireUser();
            return Collections.singletonList(row("userId", user, "wechatBindInfo", bindInfo(user, 1), "qqBindInfo", bindInfo(user, 2)));
        });
        s.post("api/user/account_bind/", r -> {
            int user = r.requireUser();
            int type = r.intParam("authType", 0);
            if (type != 1 && type != 2) throw new ApiError("0", "不支持的账号类型");
            String openId = r.require("openId");
            for (Map<String, Object> b : s.store.table("account_binds")) {
                if (num(b.get("authType")) == type && openId.equals(b.get("openId"))) throw new ApiError("0", "该账号已绑定其他用户");
            }
            if (bind(user, type) != null) throw new ApiError("0", "已绑定");
            s.store.insert("account_binds", row("user", user, "authType", (long) type, "openId", openId));
            return new ArrayList<>();
        });
        s.post("api/user/account_unbind/", r -> {
            Map<String, Object> b = bind(r.requireUser(), r.intParam("authType", 0));
            if (b == null) throw new ApiError("0", "未绑定");
            s.store.delete("account_binds", b.get("id"));
            return new ArrayList<>();
        });
        // change the phone number with a code sent to the new number (AccountRoutes' sms_codes)
        s.post("api/user/change_mobile/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            String mobile = r.require("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError("0", "请输入正确的手机号");
            Map<String, Object> code = null;
            for (Map<String, Object> c : s.store.where("sms_codes", "mobile", mobile)) {
                if (!bool(c.get("used")) && String.valueOf(c.get("code")).equals(r.require("code"))) code = c;
            }
            if (code == null) throw new ApiError("0", "验证码错误");
            for (Map<String, Object> u : s.store.table("users")) {
                if (u != user && (mobile.equals(u.get("mobile")) || mobile.equals(u.get("phone")))) throw new ApiError("0", "该手机号已注册");
            }
            code.put("used", true);
            user.put("mobile", mobile);
            user.put("phone", mobile);
            return new ArrayList<>();
        });

        // ---- homepages ----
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
            // "关注" on a shop homepage is a follow (GroupRoutes' follows, api/user/relevance/)
            boolean collected = viewer != null && following(viewer, id);
            return Collections.singletonList(row("id", id, "nickname", u.get("nickname"), "avatar", str(u.get("avatar")),
                    "region", str(u.get("region")), "uuid", str(u.get("uuid")), "certification_type", num(u.get("certification_type")),
                    "collected", collected, "collected_num", s.store.where("follows", "follow", id).size(),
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

    /** A pet category at any level of the category tree (HomeRoutes' pet_categories with items_list). */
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

    /** Compares dotted version numbers ("1.10.0" > "1.9.2"); a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }

    /** A footmark's object as FootprintNew reads it: 1 pet (HomeRoutes' pets), 2 goods, 3 trend (GroupRoutes' moments). */
    private Map<String, Object> footmarkObject(int type, int id) {
        Map<String, Object> o = s.store.find(type == 1 ? "pets" : type == 2 ? "goods" : "moments", id);
        if (o == null) return null;
        List<Object> photos = list(o.get("photos"));
        return row("objectId", id, "objectType", type, "spuId", id,
                "spuTitle", str(o.get(type == 1 ? "title" : type == 2 ? "name" : "content")),
                "defaultPictureUrl", type == 2 ? str(o.get("image_url")) : photos.isEmpty() ? "" : str(photos.get(0)),
                "pictureQuantity", String.valueOf(photos.size()), "videoed", !str(o.get("video")).isEmpty(),
                "salePrice", type == 1 ? dbl(o.get("price")) : dbl(o.get("show_price")));
    }

    private Map<String, Object> trendInfo(Map<String, Object> m, Integer viewer) {
        Map<String, Object> u = s.store.find("users", m.get("user"));
        List<Map<String, Object>> media = new ArrayList<>();
        for (Object url : list(m.get("photos"))) media.add(row("dynamicId", num(m.get("id")), "mediaType", 1, "mediaUrl", url));
        if (!str(m.get("video")).isEmpty()) media.add(row("dynamicId", num(m.get("id")), "mediaType", 2, "mediaUrl", m.get("video")));
        return row("dynamicId", num(m.get("id")), "content", str(m.get("content")), "createDateTime", str(m.get("created_at")),
                "liked", stateOn(viewer, 1, "moments", m.get("id")), "likedQuantity", String.valueOf(num(m.get("praise_num"))),
                "collected", stateOn(viewer, 2, "moments", m.get("id")), "collectedQuantity", String.valueOf(num(m.get("collect_num"))),
                "reviewedQuantity", String.valueOf(num(m.get("comments_num"))), "pictureQuantity", String.valueOf(list(m.get("photos")).size()),
                "videoed", !str(m.get("video")).isEmpty(), "mediaList", media, "enabled", true, "audited", true,
                "user", row("userId", num(m.get("user")), "nickname", u == null ? "" : u.get("nickname"),
                        "avatar", u == null ? "" : str(u.get("avatar")), "followed", viewer != null && following(viewer, num(m.get("user")))));
    }

    /** Likes a trend (or takes the like back) and keeps its praise_num in step. */
    private Object like(Request r, boolean on) {
        int user = r.requireUser();
        Map<String, Object> m = s.store.get("moments", r.require("pk"));
        Map<String, Object> existing = null;
        for (Map<String, Object> st : s.store.where("states", "user", user)) {
            if (num(st.get("state")) == 1 && "moments".equals(st.get("type")) && num(st.get("obj")) == num(m.get("id"))) existing = st;
        }
        if (on && existing == null) {
            s.store.insert("states", row("user", user, "state", 1L, "type", "moments", "obj", (long) num(m.get("id")), "created_at", now()));
            m.put("praise_num", (long) num(m.get("praise_num")) + 1);
        } else if (!on && existing != null) {
            s.store.delete("states", existing.get("id"));
            m.put("praise_num", (long) Math.max(0, num(m.get("praise_num")) - 1));
        }
        return new ArrayList<>();
    }

    private static Map<String, Object> handbook(Map<String, Object> h, Map<String, Object> category) {
        return row("handbookId", String.valueOf(num(h.get("id"))), "title", h.get("title"), "content", str(h.get("content")),
                "sort", String.valueOf(num(h.get("sort"))), "colorType", num(h.get("colorType")),
                "categoryName", category == null ? "" : category.get("categoryName"));
    }

    private Map<String, Object> bind(int user, int type) {
        for (Map<String, Object> b : s.store.where("account_binds", "user", user)) {
            if (num(b.get("authType")) == type) return b;
        }
        return null;
    }

    private Map<String, Object> bindInfo(int user, int type) {
        Map<String, Object> b = bind(user, type);
        return row("isBind", b != null, "accountNo", b == null ? "" : str(b.get("openId")), "authType", type);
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
