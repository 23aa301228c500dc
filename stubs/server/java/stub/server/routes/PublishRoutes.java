// Backend stand-in routes for publish & verification: the signed-in user, personal and merchant
// verification, publishing a trend (GroupRoutes' "moments") or a pet for sale (HomeRoutes' "pets", the "products" of the
// manage screen), price ranges of pet categories, vaccine and deworm brands and records, publish coupons.
// Tables: users (score, public_tickets, certification_type 99 未认证 / 1 personal / 2, 3 merchant, is_real_name, merchant_info
// with check_status 1 审核中 / 2 通过 / 3 未通过), merchant_applications, pets (status 1 待审核, 2 未通过, 3 在售,
// 4 已下架, 5 交易中 (MarketRoutes' pet orders), 6 已售出), vaccine_brands (type 1 vaccine / 2 deworm, deworm_type 1 inner / 2 external, category 0 =
// every kind), vaccine_records, public_ticket_skus, public_ticket_orders (status 0 unpaid / 1 paid: the stand-in
// leaves them unpaid, only a test's payTicketOrder pays one), public_ticket_records (the coupon ledger), uploads.
package stub.server.routes;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.BackendServer;
import stub.server.BackendServer.ApiError;
import stub.server.BackendServer.Request;

public class PublishRoutes implements BackendServer.Routes {

    /** Points one pet post costs (the app's publish sheet says 5 积分/次). */
    static final int POINTS_PER_PET = 5;

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- the signed-in user (publish sheet, certification screens, coupon count) ----
        s.get("api/user/userinfo/", r -> Collections.singletonList(userView(user(r))));

        // ---- verification: certification_type 1 personal, 2 the real-name step of a merchant ----
        s.post("api/user/verify/", r -> {
            Map<String, Object> user = user(r);
            int type = r.intParam("certification_type", 0);
            if (type != 1 && type != 2) throw new ApiError("0", "认证类型错误");
            String name = r.require("name").trim();
            String idNumber = r.require("id_number").trim();
            if (name.isEmpty()) throw new ApiError("0", "请输入您的真实姓名");
            if (!idNumber.matches("\\d{17}[\\dXx]")) throw new ApiError("0", "身份证号格式不正确");
            user.put("name", name);
            user.put("id_number", idNumber);
            user.put("is_real_name", true);
            // a merchant (2, 3) stays a merchant; a personal verification never lowers it
            int current = num(user.get("certification_type"));
            if (current != 2 && current != 3) user.put("certification_type", type);
            user.put("certification_type_display", num(user.get("certification_type")) == 1 ? "个人认证" : "商家认证");
            return null;
        });
        // merchant application: reviewed by the platform, so it starts 审核中
        s.post("api/merchant/", r -> {
            Map<String, Object> user = user(r);
            if (!bool(user.get("is_real_name"))) throw new ApiError("0", "请先完成实名认证");
            Map<String, Object> current = map(user.get("merchant_info"));
            if (current != null && (num(current.get("check_status")) == 1 || num(current.get("check_status")) == 2)) {
                throw new ApiError("0", num(current.get("check_status")) == 1 ? "资料审核中" : "已是认证商家");
            }
            String name = r.require("merchant_name").trim();
            if (name.isEmpty()) throw new ApiError("0", "请输入店铺名称");
            r.require("emergent_linkman");
            r.require("emergent_mobile");
            if (!(r.json.get("storefronts") instanceof List) || ((List<?>) r.json.get("storefronts")).isEmpty()) {
                throw new ApiError("0", "请上传门头照");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : Arrays.asList("merchant_name", "emergent_linkman", "emergent_mobile", "province_code", "city_code",
                    "area_code", "detail_address", "server_type", "license_url", "longitude", "latitude")) {
                info.put(key, r.json.get(key));
            }
            info.put("storefronts", r.json.get("storefronts"));
            info.put("check_status", 1);
            info.put("check_status_display", "审核中");
            info.put("reject_msg", "");
            info.put("created_at", now());
            info = s.store.insert("merchant_applications", withUser(info, num(user.get("id"))));
            user.put("merchant_info", info);
            user.put("certification_type", 2);
            user.put("merchant_status_display", "审核中");
            return null;
        });

        // ---- uploads: one part "file_list" a file; answers the files' URLs in part order ----
        s.post("api/server/batch/file_upload/", r -> {
            int user = r.requireUser();
            List<String> urls = new ArrayList<>();
            Matcher m = Pattern.compile("name=\"file_list\"; filename=\"([^\"]*)\"").matcher(r.body);
            while (m.find()) {
                Map<String, Object> u = s.store.insert("uploads", row("user", user, "file_name", m.group(1), "created_at", now()));
                String ext = m.group(1).contains(".") ? m.group(1).substring(m.group(1).lastIndexOf('.')) : "";
                u.put("file_url", "http://127.0.0.1/upload/" + u.get("id") + ext);
                urls.add((String) u.get("file_url"));
            }
            if (urls.isEmpty()) throw new ApiError("0", "请选择上传文件");
            return urls;
        });

        // ---- publish a trend: photos or one video, topics, own pets, location; order/state for a buy show ----
        s.post("api/moments/", r -> {
            int user = r.requireUser();
            String content = r.param("content") == null ? "" : r.param("content").trim();
            if (content.isEmpty()) throw new ApiError("0", "请输入精彩内容");
            List<Object> photos = list(r.json.get("photos"));
            String video = r.param("video") == null ? "" : r.param("video");
            if (photos.isEmpty() && video.isEmpty()) throw new ApiError("0", "请添加图片或视频");
            if (photos.size() > 9) throw new ApiError("0", "最多添加9张图片");
            List<Object> topics = ids(r.json.get("topics"));
            if (topics.size() > 5) throw new ApiError("0", "最多5个话题");
            for (Object t : topics) s.store.get("topics", t);
            List<Object> products = ids(r.json.get("products"));
            for (Object p : products) {
                if (num(s.store.get("pets", p).get("user")) != user) throw new ApiError("0", "只能关联自己的宠物");
            }
            Map<String, Object> m = row("user", user, "content", content, "video", video, "photos", photos, "topics", topics,
                    "products", products, "category", 1, "is_community", bool(r.json.get("is_community")),
                    "location", r.param("location"), "longitude", r.json.get("longitude"), "latitude", r.json.get("latitude"),
                    "praise_num", 0, "collect_num", 0, "comments_num", 0, "is_recommend", false, "created_at", now());
            if (r.intParam("order", 0) != 0) {
                m.put("order", r.intParam("order", 0));
                m.put("state", r.intParam("state", 0));
            }
            s.store.insert("moments", m);
            return null;
        });

        // ---- publish / edit a pet for sale ----
        s.get("api/pet/category/price_range/{pk}/", r -> {
            List<Map<String, Object>> path = categoryPath(r.intParam("pk", 0));
            if (path == null) throw new ApiError("0", "分类不存在");
            Map<String, Object> leaf = path.get(path.size() - 1);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", num(leaf.get("id")));
            v.put("name", leaf.get("name"));
            for (String key : Arrays.asList("single_min", "single_max", "breed_min", "breed_max")) v.put(key, dbl(leaf.get(key)));
            v.put("is_mammal", true);
            v.put("need_vaccine", needVaccine(path));
            return Collections.singletonList(v);
        });
        // a new pet costs POINTS_PER_PET points (consume_state 1) or one publish coupon (2); it waits for review
        s.post("api/product/", r -> {
            Map<String, Object> user = user(r);
            int certification = num(user.get("certification_type"));
            Map<String, Object> merchant = map(user.get("merchant_info"));
            if (certification != 1 && !(certification == 2 && merchant != null && num(merchant.get("check_status")) == 2)) {
                throw new ApiError("0", "请先完成认证");
            }
            Map<String, Object> pet = petFields(r, new LinkedHashMap<>());
            int consume = r.intParam("consume_state", 0);
            if (consume == 1) {
                if (num(user.get("score")) < POINTS_PER_PET) throw new ApiError("0", "积分不足");
                user.put("score", num(user.get("score")) - POINTS_PER_PET);
            } else if (consume == 2) {
                if (num(user.get("public_tickets")) < 1) throw new ApiError("0", "发布券不足");
                user.put("public_tickets", num(user.get("public_tickets")) - 1);
                ledger(num(user.get("id")), -1, num(user.get("public_tickets")) + 1, "发布宠物");
            } else {
                throw new ApiError("0", "请选择发布方式");
            }
            pet.put("user", user.get("id"));
            pet.put("seller_type", certification == 2 ? 2 : 1);
            pet.put("consume_state", consume);
            pet.put("status", 1);
            pet.put("is_fine", false);
            pet.put("allow_buy", true);
            pet.put("praise_num", 0);
            pet.put("want_num", 0);
            pet.put("collect_num", 0);
            pet.put("created_at", now());
            s.store.insert("pets", pet);
            return null;
        });
        // an edited pet goes back to review
        s.post("api/product/edit/{pk}/", r -> {
            Map<String, Object> pet = ownPet(r);
            if (num(pet.get("status")) == 6) throw new ApiError("0", "已售出的宠物不能编辑");
            if (num(pet.get("status")) == 5) throw new ApiError("0", "交易中的宠物不能编辑");
            petFields(r, pet);
            pet.put("status", 1);
            return null;
        });
        // tab status 3 在售 (with 待审核, 未通过 and 交易中), 6 已售出, 4 已下架; state 1 my pets, 2 the pets I collected
        s.get("api/product/list/", r -> {
            int state = r.intParam("state", 1);
            int status = r.intParam("status", 0);
            List<Map<String, Object>> pets = new ArrayList<>();
            if (r.param("user_id") != null && !r.param("user_id").isEmpty()) {
                pets.addAll(s.store.where("pets", "user", r.intParam("user_id", 0)));
            } else if (state == 2) {
                int user = r.requireUser();
                for (Map<String, Object> st : s.store.where("states", "user", user)) {
                    if (num(st.get("state")) != 2 || !"pet_product".equals(st.get("type"))) continue;
                    Map<String, Object> pet = s.store.find("pets", st.get("obj"));
                    if (pet != null) pets.add(pet);
                }
            } else {
                pets.addAll(s.store.where("pets", "user", r.requireUser()));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> pet : newestFirst(pets)) {
                int st = num(pet.get("status"));
                if (status == 3 ? st == 4 || st == 6 : status != 0 && st != status) continue;
                out.add(productView(pet, r.userId()));
            }
            return BackendServer.page(out, r);
        });
        // 下架 (4) an on-sale pet, 上架 (3) an off-shelf one
        s.post("api/product/status/{pk}/", r -> {
            Map<String, Object> pet = ownPet(r);
            int to = r.intParam("status", 0);
            int from = num(pet.get("status"));
            if (!(to == 3 && from == 4) && !(to == 4 && from == 3)) throw new ApiError("0", "当前状态不可操作");
            pet.put("status", to);
            return null;
        });
        // delete one of my pets (not a sold one)
        s.post("api/product/hide/{pk}/", r -> {
            Map<String, Object> pet = ownPet(r);
            if (num(pet.get("status")) == 6) throw new ApiError("0", "已售出的宠物不能删除");
            if (num(pet.get("status")) == 5) throw new ApiError("0", "交易中的宠物不能删除");
            s.store.delete("pets", pet.get("id"));
            return null;
        });

        // ---- vaccine and deworm brands, the records a seller adds to a pet ----
        s.get("api/vaccin/", r -> {
            int type = r.intParam("type", 1);
            int dewormType = r.intParam("deworm_type", 0);
            List<Map<String, Object>> path = categoryPath(r.intParam("category_id", 0));
            List<Object> kinds = new ArrayList<>();
            kinds.add(0L);
            if (path != null) for (Map<String, Object> c : path) kinds.add(((Number) c.get("id")).longValue());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("vaccine_brands", "type", type)) {
                if (type == 2 && num(b.get("deworm_type")) != dewormType) continue;
                if (!kinds.contains(((Number) b.get("category")).longValue())) continue;
                out.add(row("id", b.get("id"), "name", b.get("name")));
            }
            return out;
        });
        s.post("api/vaccin/record/", r -> {
            int user = r.requireUser();
            Map<String, Object> pet = s.store.get("pets", r.require("pet_product"));
            if (num(pet.get("user")) != user) throw new ApiError("0", "无权操作");
            List<Object> vaccination = list(r.json.get("vaccination"));
            Map<String, Object> inner = map(r.json.get("inner_deworm"));
            Map<String, Object> external = map(r.json.get("external_deworm"));
            if (vaccination.isEmpty() && filled(inner) == null && filled(external) == null) throw new ApiError("0", "请填写疫苗或驱虫信息");
            Map<String, Object> record = row("user", user, "pet_product", pet.get("id"), "desc", r.param("desc"),
                    "video", r.param("video") == null ? "" : r.param("video"), "photos", list(r.json.get("photos")),
                    "inner_deworm", filled(inner), "external_deworm", filled(external), "vaccination", vaccination,
                    "vaccine_status", r.json.get("vaccine_status"), "created_at", now());
            s.store.insert("vaccine_records", record);
            if (!vaccination.isEmpty()) pet.put("vaccination", vaccination);
            if (filled(inner) != null) pet.put("inner_deworm", inner);
            if (filled(external) != null) pet.put("external_deworm", external);
            return null;
        });

        // ---- publish coupons: packages, orders (left unpaid), the monthly ledger ----
        s.get("api/pet/public_ticket/list/", r -> s.store.table("public_ticket_skus"));
        s.post("api/order/public_ticket/", r -> {
            int user = r.requireUser();
            int payMethod = r.intParam("pay_method", 0);
            if (payMethod != 1 && payMethod != 2) throw new ApiError("0", "请选择支付方式");
            Map<String, Object> sku = s.store.get("public_ticket_skus", r.require("sku_id"));
            Map<String, Object> order = s.store.insert("public_ticket_orders", row("user", user, "sku", sku.get("id"),
                    "quantity", sku.get("quantity"), "amount", dbl(sku.get("price")), "pay_method", payMethod, "status", 0,
                    "created_at", now()));
            order.put("order_no", String.format("FB%08d", num(order.get("id"))));
            return Collections.singletonList(order);
        });
        // pay_method 1 Alipay (order string), 2 WeChat (prepay parameters); the order stays unpaid
        s.post("api/order/public_ticket/pay/", r -> {
            int user = r.requireUser();
            Map<String, Object> order = s.store.get("public_ticket_orders", r.require("order_id"));
            if (num(order.get("user")) != user) throw new ApiError("0", "订单不存在");
            if (num(order.get("status")) != 0) throw new ApiError("0", "订单已支付");
            int payMethod = r.intParam("pay_method", num(order.get("pay_method")));
            Map<String, Object> v = new LinkedHashMap<>(order);
            v.put("pay_method", payMethod);
            if (payMethod == 1) {
                // Alipay's app payment takes an order string signed with the merchant's key that
                // carries fields such as app_id, method and biz_content; this one holds just the
                // order number and the amount and has no signature, so no payment is created at
                // Alipay.
                v.put("order_string", "out_trade_no=" + order.get("order_no") + "&total_amount=" + order.get("amount"));
            } else if (payMethod == 2) {
                // WeChat's app payment needs a prepayid issued by its unified order call and a
                // sign computed over these fields; here appid, partnerid and sign are fixed texts
                // and prepayid and noncestr are built from the order number, so nothing is sent to
                // WeChat.
                v.put("pay_info", row("appid", "wx-stand-in", "partnerid", "1900000001", "prepayid", "prepay-" + order.get("order_no"),
                        "noncestr", order.get("order_no"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
            } else {
                throw new ApiError("0", "不支持的支付方式");
            }
            return Collections.singletonList(v);
        });
        s.get("api/order/public_ticket/record/list/", r -> {
            int user = r.requireUser();
            String month = String.format("%04d-%02d", r.intParam("year", 0), r.intParam("month", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            int consume = 0;
            int income = 0;
            for (Map<String, Object> rec : newestFirst(s.store.where("public_ticket_records", "user", user))) {
                if (!String.valueOf(rec.get("created_at")).startsWith(month)) continue;
                rows.add(rec);
                if (num(rec.get("quantity")) < 0) consume -= num(rec.get("quantity"));
                else income += num(rec.get("quantity"));
            }
            BackendServer.Paged page = BackendServer.page(rows, r);
            page.extra.put("consume_total", consume);
            page.extra.put("income_total", income);
            return page;
        });
    }

    /**
     * Test hook (the payment's notify, which no route gives): marks a coupon order paid and credits its
     * coupons to the buyer, with a ledger row.
     */
    public static void payTicketOrder(BackendServer server, int orderId) {
        synchronized (server.store) {
            Map<String, Object> order = server.store.get("public_ticket_orders", orderId);
            if (num(order.get("status")) != 0) throw new ApiError("0", "订单已支付");
            order.put("status", 1);
            Map<String, Object> user = server.store.get("users", order.get("user"));
            int before = num(user.get("public_tickets"));
            user.put("public_tickets", before + num(order.get("quantity")));
            PublishRoutes routes = new PublishRoutes();
            routes.s = server;
            routes.ledger(num(user.get("id")), num(order.get("quantity")), before, "购买发布券");
        }
    }

    // ---- records ----

    private Map<String, Object> user(Request r) {
        return s.store.get("users", r.requireUser());
    }

    private Map<String, Object> ownPet(Request r) {
        Map<String, Object> pet = s.store.get("pets", r.require("pk"));
        if (num(pet.get("user")) != r.requireUser()) throw new ApiError("0", "无权操作");
        return pet;
    }

    /** Copies the publish form's fields onto a pet; title, category, price and a photo or video are needed. */
    private Map<String, Object> petFields(Request r, Map<String, Object> pet) {
        String title = r.param("title") == null ? "" : r.param("title").trim();
        if (title.isEmpty()) throw new ApiError("0", "请输入标题");
        List<Map<String, Object>> path = categoryPath(r.intParam("category", 0));
        if (path == null) throw new ApiError("0", "请选择宠物类别");
        double price = dbl(r.param("price"));
        if (price <= 0) throw new ApiError("0", "请输入价格");
        List<Object> photos = list(r.json.get("photos"));
        String video = r.param("video") == null ? "" : r.param("video");
        if (photos.isEmpty() && video.isEmpty()) throw new ApiError("0", "请添加宠物图片或视频");
        pet.put("title", title);
        pet.put("desc", r.param("desc"));
        pet.put("photos", photos);
        pet.put("video", video);
        pet.put("category", num(path.get(path.size() - 1).get("id")));
        pet.put("price", price);
        pet.put("shipping_method", r.intParam("shipping_method", 0));
        pet.put("shipping_price", dbl(r.param("shipping_price")));
        pet.put("send_address", r.param("send_address"));
        pet.put("longitude", r.json.get("longitude"));
        pet.put("latitude", r.json.get("latitude"));
        // the detail fields come only from the second page (PublishPetInfoActivity)
        for (String key : Arrays.asList("sex", "sterilization", "body", "birthdate", "mother_photo", "father_photo",
                "inner_deworm", "external_deworm", "vaccination", "rabies_vaccine")) {
            if (r.json.containsKey(key)) pet.put(key, r.json.get(key));
        }
        return pet;
    }

    private void ledger(int user, int quantity, int before, String remark) {
        s.store.insert("public_ticket_records", row("user", user, "quantity", quantity, "original_quantity", before,
                "newest_quantity", before + quantity, "remark", remark, "created_at", now()));
    }

    /** The categories from the top level down to the one with this id (pet_categories nest by items_list). */
    private List<Map<String, Object>> categoryPath(int id) {
        for (Map<String, Object> top : s.store.table("pet_categories")) {
            List<Map<String, Object>> path = find(top, id);
            if (path != null) return path;
        }
        return null;
    }

    private static List<Map<String, Object>> find(Map<String, Object> c, int id) {
        if (num(c.get("id")) == id) return new ArrayList<>(Collections.singletonList(c));
        for (Object child : list(c.get("items_list"))) {
            List<Map<String, Object>> path = child instanceof Map ? find(map(child), id) : null;
            if (path != null) {
                path.add(0, c);
                return path;
            }
        }
        return null;
    }

    private static boolean needVaccine(List<Map<String, Object>> path) {
        for (Map<String, Object> c : path) if (bool(c.get("need_vaccine"))) return true;
        return false;
    }

    // ---- views ----

    private Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        v.remove("password");
        v.put("score", num(user.get("score")));
        v.put("public_tickets", num(user.get("public_tickets")));
        v.put("published_num", s.store.where("pets", "user", user.get("id")).size());
        // the Mine tab's counts: trends and the likes they got, follows, collections (pets and trends in states,
        // goods in favorites), footprints, pet orders sold / bought (2 待接单 to take, 4 待收货 to receive), cart, coupons
        int id = num(user.get("id"));
        List<Map<String, Object>> moments = s.store.where("moments", "user", id);
        int praise = 0;
        for (Map<String, Object> m : moments) praise += num(m.get("praise_num"));
        int collects = 0;
        for (Map<String, Object> f : s.store.where("favorites", "user", id)) if ("goods".equals(f.get("type"))) collects++;
        for (Map<String, Object> st : s.store.where("states", "user", id)) {
            if (num(st.get("state")) == 2 && Arrays.asList("pet_product", "moments").contains(st.get("type"))) collects++;
        }
        int sold = 0, bought = 0, pending = 0, delivery = 0;
        for (Map<String, Object> o : s.store.table("pet_orders")) {
            if (list(o.get("hidden_for")).stream().anyMatch(h -> num(h) == id)) continue;
            if (num(o.get("seller")) == id) {
                sold++;
                if (num(o.get("status")) == 2) pending++;
            } else if (num(o.get("buyer")) == id) {
                bought++;
                if (num(o.get("status")) == 4) delivery++;
            }
        }
        int footprints = 0, coupons = 0;
        for (Map<String, Object> f : s.store.where("footprints", "user", id)) if (s.store.find("pets", f.get("product")) != null) footprints++;
        for (Map<String, Object> c : s.store.where("user_coupons", "user", id)) if (num(c.get("status")) == 0) coupons++;
        v.putAll(row("moments_num", moments.size(), "get_praise_num", praise,
                "following_num", s.store.where("follows", "user", id).size(), "follower_num", s.store.where("follows", "follow", id).size(),
                "collect_num", collects, "footprint_num", footprints,
                "seller_order_num", sold, "buyer_order_num", bought, "pending_order_num", pending, "delivery_order_num", delivery,
                "cart_num", s.store.where("carts", "user", id).size(), "coupon_num", coupons));
        return v;
    }

    /** A pet as the manage list reads it (ProductPet): category with its parent (the middle level). */
    private Map<String, Object> productView(Map<String, Object> pet, Integer viewer) {
        Map<String, Object> v = new LinkedHashMap<>(pet);
        List<Map<String, Object>> path = categoryPath(num(pet.get("category")));
        if (path != null) {
            Map<String, Object> leaf = path.get(path.size() - 1);
            v.put("category", row("name", leaf.get("name"), "tag", leaf.get("tag"), "is_active", true, "level", path.size(),
                    "parent", path.size() > 1 ? num(path.get(path.size() - 2).get("id")) : 0, "need_vaccine", needVaccine(path)));
            v.put("category_name", leaf.get("name"));
        } else {
            v.remove("category");
        }
        v.put("public_time", pet.get("created_at"));
        v.put("collected", viewer != null && stated(viewer, 2, num(pet.get("id"))));
        v.put("praised", viewer != null && stated(viewer, 1, num(pet.get("id"))));
        return v;
    }

    private boolean stated(int user, int state, int pet) {
        for (Map<String, Object> st : s.store.where("states", "user", user)) {
            if (num(st.get("state")) == state && "pet_product".equals(st.get("type")) && num(st.get("obj")) == pet) return true;
        }
        return false;
    }

    private static Map<String, Object> withUser(Map<String, Object> m, int user) {
        m.put("user", user);
        return m;
    }

    /** A deworm record with both its date and brand, else null. */
    private static Map<String, Object> filled(Map<String, Object> v) {
        if (v == null) return null;
        String date = v.get("date") == null ? "" : String.valueOf(v.get("date"));
        String name = v.get("name") == null ? "" : String.valueOf(v.get("name"));
        return date.isEmpty() || name.isEmpty() ? null : v;
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingInt((Map<String, Object> m) -> num(m.get("id"))).reversed());
        return list;
    }

    private static List<Object> ids(Object o) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(o)) out.add((long) num(id));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : null;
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
