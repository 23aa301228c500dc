// Backend stand-in routes for rewards: the daily sign-in (points for a streak), the sign calendar of
// this month, the daily point tasks and the points ledger. My coupons are served by OrderRoutes (api/coupon/list/).
// Tables: users (score: the points balance), sign_ins (user, date yyyy-MM-dd, score), point_records (the ledger: user,
// score, created_at, role_info, and the same as sceneName, rewardPointAmount, createDateTime for the newer list).
// points page: point_rewards (bubbles to collect: user, rewardPointAmount, sceneName, received), point_tasks (the
// day's tasks, counted from the ledger by sceneName), grade_configs (also the points page's grade and medals),
// lottery (the turntable page, shown when active).
// points store: score_goods (category 1 goods, 2 coupons; salePrice points, saleAmount money; stock), score_orders
// (orderState 1 to pay, 2 to ship, 3 shipped, 6 cancelled, 7 done); a coupon exchanged lands in user_coupons.
// coupons: the coupon centre's and the category coupons are MallRoutes' coupon_batches (location_name "center" with a
// category, "exclusive"), received through MallRoutes' api/coupon/receive/; coupon_center_categories; scan_coupons
// (a receiving window, stock, a per-user most; received ones land in user_coupons with scan_coupon).
// expanding coupons: expand_activities (a window, inviteNum helpers, groups with the coupon before and after),
// expand_joins (user, activityId, groupId, helpers, done): choosing a group gives the before coupon, the last helper
// the after one; short_links.
// free gifts: free_gifts (inviteNum helpers; giftType 1 a gift coupon, one of scan_coupons; 2 points, a point_rewards
// bubble once the last helper is in), gift_joins (user, gift, helpers, received).
// levels: users.gpet_value (growth before the records), grade_configs (thresholds, privileges), growing_rules
// (growth tasks: maxNum per day when daily, else ever), growing_records (user, ruleCode, gpetValue, date).
package stub.server.routes;

import java.time.LocalDate;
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
 * Registers GET and POST handlers on a BackendServer that answer the app's rewards calls from the
 * server's in-memory store, reading and changing its rows (maps keyed by column) in place.
 * register keeps the server in the field s and calls registerSecond before adding its own routes,
 * so the handlers and most helpers depend on s, and register must run before any request. Most
 * point changes go through ledger, which adds to users.score and appends a point_records row, but
 * an egg order for points adds to users.score directly. Sign-in streaks are found by walking back
 * day by day over sign_ins, and growth values and creator grades are summed from their records on
 * each call rather than stored. Refusals are thrown as ApiError with a code and a message.
 */
public class RewardsRoutes implements BackendServer.Routes {

    /** Points of a sign-in: one per day of the streak, at most this many. */
    static final int MAX_SIGN_POINTS = 7;

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;
        registerSecond();

        // ---- daily sign-in: once a day; the answer is the new points record ----
        s.post("api/user/sign_in/", r -> {
            LocalDate today = LocalDate.now();
            if (signed(r.requireUser(), today)) throw new ApiError("0", "今日已签到");
            int points = Math.min(streak(r.requireUser(), today.minusDays(1)) + 1, MAX_SIGN_POINTS);
            s.store.insert("sign_ins", row("user", (long) r.requireUser(), "date", today.toString(), "score", (long) points));
            return Collections.singletonList(ledger(r.requireUser(), points, "每日签到"));
        });
        // streak up to today (or yesterday, if today is not signed yet) and this month's days
        s.get("api/user/sign_in/info/", r -> {
            int user = r.requireUser();
            LocalDate today = LocalDate.now();
            boolean todaySigned = signed(user, today);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int d = 1; d <= today.lengthOfMonth(); d++) {
                LocalDate date = today.withDayOfMonth(d);
                Map<String, Object> sign = signOf(user, date);
                days.add(row("score", sign == null ? 0L : sign.get("score"), "signed_in", sign != null));
            }
            return Collections.singletonList(row("continuous_total", (long) streak(user, todaySigned ? today : today.minusDays(1)),
                    "today_signed_in", todaySigned, "date_list", days));
        });
        // the day's point tasks: sign-in and real-name from the state; the others are not tracked by the stand-in
        s.get("api/user/daily_score_info/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            Map<String, Object> info = new LinkedHashMap<>();
            for (String task : new String[]{"browse_moments_done", "comment_moments_done", "favorite_moments_done",
                    "follow_user_done", "forward_moments_done", "pet_file_done", "post_moments_done", "praise_moments_done"}) {
                info.put(task, false);
            }
            info.put("profile_done", user.get("avatar") != null && !String.valueOf(user.get("avatar")).isEmpty());
            info.put("real_name_done", Boolean.TRUE.equals(user.get("is_real_name")));
            info.put("sign_in_done", signed(r.requireUser(), LocalDate.now()));
            return Collections.singletonList(info);
        });
        // the points ledger, newest first (both versions of the list read it)
        s.get("api/user/score_record/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>(s.store.where("point_records", "user", r.requireUser()));
            Collections.reverse(out);
            return BackendServer.page(out, r);
        });
        // ---- my level: grade from the growth value; growth tasks, each credited up to maxNum ----
        s.get("api/user/grade/info/", r -> {
            float total = growth(r.requireUser());
            Map<String, Object> member = null;
            List<Map<String, Object>> configs = new ArrayList<>();
            for (Map<String, Object> config : s.store.table("grade_configs")) {
                Map<String, Object> c = new LinkedHashMap<>(config);
                float min = num(c.get("minThreshold")), max = num(c.get("maxThreshold"));
                int state = total >= max ? 2 : total >= min ? 1 : 0;
                c.put("state", state);
                c.put("stateText", state == 2 ? "已达成" : state == 1 ? "当前等级" : "未解锁");
                c.put("currentGpetValue", total);
                c.put("subtractGpetValue", Math.max(0, min - total));
                c.put("nextSubtractGpetValue", Math.max(0, max - total));
                configs.add(c);
                if (state == 1) {
                    member = row("grade", c.get("grade"), "gradeConfigId", c.get("gradeConfigId"), "gradeName", c.get("gradeName"),
                            "iconUrl", c.get("iconUrl"), "minThreshold", min, "maxThreshold", max, "totalGpetValue", total,
                            "userId", (long) r.requireUser());
                }
            }
            for (int i = 0; i < configs.size() - 1; i++) configs.get(i).put("nextGradeName", configs.get(i + 1).get("gradeName"));
            return Collections.singletonList(row("memberGrade", member, "gradeConfigs", configs));
        });
        s.get("api/user/grade/rule/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rule : s.store.table("growing_rules")) {
                Map<String, Object> g = new LinkedHashMap<>(rule);
                g.put("state", done(r.requireUser(), rule).size() >= num(rule.get("maxNum")));
                out.add(g);
            }
            return out;
        });
        // what each category gave (today for daily tasks) against its most
        s.get("api/user/grade/detail/", r -> {
            Map<Object, Map<String, Object>> categories = new LinkedHashMap<>();
            for (Map<String, Object> rule : s.store.table("growing_rules")) {
                Map<String, Object> c = categories.computeIfAbsent(rule.get("ruleCategoryId"), k -> row("ruleCategoryId", k,
                        "ruleCategoryName", rule.get("ruleCategoryName"), "completeGpetValue", 0f, "maxGpetValue", 0f, "details", new ArrayList<>()));
                List<Map<String, Object>> done = done(r.requireUser(), rule);
                float value = 0;
                for (Map<String, Object> d : done) value += num(d.get("gpetValue"));
                c.put("completeGpetValue", (float) c.get("completeGpetValue") + value);
                c.put("maxGpetValue", (float) c.get("maxGpetValue") + num(rule.get("gpetValue")) * num(rule.get("maxNum")));
                if (!done.isEmpty()) {
                    @SuppressWarnings("unchecked") List<Object> details = (List<Object>) c.get("details");
                    details.add(row("num", (long) done.size(), "gpetValue", value, "ruleName", rule.get("ruleName"), "ruleCode", rule.get("ruleCode"),
                            "detailText", rule.get("ruleName") + "×" + done.size(), "ruleCategoryId", rule.get("ruleCategoryId"),
                            "ruleCategoryName", rule.get("ruleCategoryName")));
                }
            }
            return Collections.singletonList(row("totalGpetValue", growth(r.requireUser()), "gpetValueIntro", "完成任务得成长值，成长值决定会员等级",
                    "tipsText", "日常任务每日0点重置", "categoryDetail", new ArrayList<>(categories.values())));
        });
        s.post("api/user/grade/task/", r -> {
            int user = r.requireUser();
            Map<String, Object> rule = null;
            for (Map<String, Object> g : s.store.table("growing_rules")) {
                if (g.get("ruleCode").equals(r.require("ruleCode"))) rule = g;
            }
            if (rule == null) throw new ApiError("0", "任务不存在");
            if (done(user, rule).size() >= num(rule.get("maxNum"))) throw new ApiError("0", "任务已完成");
            return s.store.insert("growing_records", row("user", (long) user, "ruleCode", rule.get("ruleCode"),
                    "gpetValue", rule.get("gpetValue"), "date", LocalDate.now().toString()));
        });

        // ---- points page: bubbles, balance, grade and medals, sign-in state and calendar, tasks ----
        s.get("api/user/point/reward/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : s.store.where("point_rewards", "user", r.requireUser())) {
                if (!Boolean.TRUE.equals(p.get("received"))) out.add(row("pointRewardLogId", p.get("id"),
                        "rewardPointAmount", p.get("rewardPointAmount"), "sceneName", p.get("sceneName")));
            }
            return out;
        });
        s.post("api/user/point/reward/receive/", r -> {
            int user = r.requireUser();
            Map<String, Object> p = s.store.find("point_rewards", r.require("pointRewardLogId"));
            if (p == null || num(p.get("user")) != user) throw new ApiError("0", "积分不存在");
            if (Boolean.TRUE.equals(p.get("received"))) throw new ApiError("0", "积分已领取");
            p.put("received", true);
            ledger(user, num(p.get("rewardPointAmount")), (String) p.get("sceneName"));
            return Collections.singletonList(row("id", p.get("id"), "role_name", p.get("sceneName"),
                    "score", p.get("rewardPointAmount"), "score_is_receive", true));
        });
        s.get("api/user/point/", r -> Collections.singletonList(row("balance", num(s.store.get("users", r.requireUser()).get("score")))));
        s.get("api/user/point/grade/", r -> {
            float total = growth(r.requireUser());
            List<Map<String, Object>> configs = s.store.table("grade_configs");
            for (int i = 0; i < configs.size(); i++) {
                Map<String, Object> c = configs.get(i);
                if (total < num(c.get("maxThreshold")) || i == configs.size() - 1) {
                    Map<String, Object> next = i + 1 < configs.size() ? configs.get(i + 1) : c;
                    return Collections.singletonList(row("userId", (long) r.requireUser(), "grade", c.get("grade"), "gradeId", c.get("id"),
                            "gradeName", c.get("gradeName"), "gradeAnotherName", c.get("gradeAnotherName"), "iconUrl", c.get("iconUrl"),
                            "backgroundUrl", c.get("pictureUrl"), "textColor", c.get("textColor"), "borderColor", c.get("borderColor"),
                            "threshold", c.get("minThreshold"), "upgradeValue", (long) total,
                            "nextGrade", next.get("grade"), "nextGradeName", next.get("gradeName"), "nextGradeAnotherName", next.get("gradeAnotherName"),
                            "nextIconUrl", next.get("iconUrl"), "nextThreshold", c.get("maxThreshold"),
                            "needUpgradeValue", (long) Math.max(0, num(c.get("maxThreshold")) - total)));
                }
            }
            return new ArrayList<>();
        });
        // a title row, then every grade's medal, received once the growth value reaches the grade
        s.get("api/user/point/grade/list/", r -> {
            float total = growth(r.requireUser());
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(row("itemType", 1L, "category_name", "等级勋章"));
            for (Map<String, Object> c : s.store.table("grade_configs")) {
                out.add(row("itemType", 0L, "gradeId", c.get("id"), "grade", c.get("grade"), "gradeName", c.get("gradeName"),
                        "gradeAnotherName", c.get("gradeAnotherName"), "iconUrl", c.get("iconUrl"), "defaultIconUrl", c.get("iconUrl"),
                        "threshold", c.get("minThreshold"), "received", total >= num(c.get("minThreshold"))));
            }
            return out;
        });
        s.get("api/user/point/sign_in/", r -> {
            int user = r.requireUser();
            LocalDate today = LocalDate.now();
            boolean todaySigned = signed(user, today);
            int streak = streak(user, todaySigned ? today : today.minusDays(1));
            // points of the next sign-ins if the streak goes on
            int next = todaySigned ? streak + 1 : streak + 2;
            return Collections.singletonList(row("continuousFinishDay", (long) streak, "signed", todaySigned,
                    "tomorrowRewardPoint", (long) Math.min(next, MAX_SIGN_POINTS), "afterTomorrowRewardPoint", (long) Math.min(next + 1, MAX_SIGN_POINTS)));
        });
        // a month's days up to this month: signed days with their points, the rest of this month with the points
        // that signing in every day from today would give; a later month has no days yet
        s.get("api/user/point/sign_in/calendar/", r -> {
            int user = r.requireUser();
            LocalDate today = LocalDate.now();
            LocalDate first = LocalDate.of(r.intParam("year", today.getYear()), r.intParam("month", today.getMonthValue()), 1);
            List<Map<String, Object>> days = new ArrayList<>();
            // answered as a success with no days and a message
            if (first.isAfter(today)) throw new ApiError("1", "暂无签到记录");
            boolean todaySigned = signed(user, today);
            int streak = streak(user, todaySigned ? today : today.minusDays(1));
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                Map<String, Object> sign = signOf(user, d);
                long points = sign != null ? num(sign.get("score"))
                        : d.isBefore(today) ? 0 : Math.min(streak + (todaySigned ? 0 : 1) + (d.toEpochDay() - today.toEpochDay()), MAX_SIGN_POINTS);
                days.add(row("date", d.toString(), "signed", sign != null, "passed", d.isBefore(today), "pointAmount", points));
            }
            return days;
        });
        s.get("api/user/point/task/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("point_tasks")) {
                int times = 0;
                for (Map<String, Object> l : s.store.where("point_records", "user", user)) {
                    if (t.get("sceneName").equals(l.get("sceneName")) && String.valueOf(l.get("createDateTime")).startsWith(LocalDate.now().toString())) times++;
                }
                Map<String, Object> task = new LinkedHashMap<>(t);
                task.put("totalRewardNumber", (long) times);
                task.put("completed", times >= num(t.get("limitRewardNumber")));
                out.add(task);
            }
            return out;
        });
        s.get("api/lucky_draw/info/", r -> {
            for (Map<String, Object> l : s.store.table("lottery")) {
                if (Boolean.TRUE.equals(l.get("active"))) return Collections.singletonList(row("address", l.get("address")));
            }
            return Collections.singletonList(row("address", ""));
        });

        // ---- points store: goods and coupons for points (and money), exchange orders ----
        s.get("api/score_store/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.where("score_goods", "category", r.intParam("category", 1))) {
                out.add(row("spuId", g.get("id"), "category", g.get("category"), "spuTitle", g.get("spuTitle"), "salePrice", g.get("salePrice"),
                        "saleAmount", g.get("saleAmount"), "defaultPictureUrl", g.get("defaultPictureUrl"),
                        "spuState", Boolean.TRUE.equals(g.get("onSale")) ? 1L : 0L));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/score_store/{pk}/", r -> {
            Map<String, Object> g = new LinkedHashMap<>(s.store.get("score_goods", r.param("pk")));
            g.put("spuId", g.remove("id"));
            g.put("spuState", g.remove("onSale"));
            return Collections.singletonList(g);
        });
        s.post("api/score_store/exchange/", r -> {
            int user = r.requireUser();
            Map<String, Object> g = s.store.get("score_goods", r.require("spuId"));
            int quantity = Math.max(1, r.intParam("quantity", 1));
            if (!Boolean.TRUE.equals(g.get("onSale"))) throw new ApiError("0", "商品已下架");
            if (num(g.get("currentStockQuantity")) < quantity) throw new ApiError("0", "库存不足");
            Map<String, Object> address = null;
            if (num(g.get("category")) == 1) {
                String addressId = r.param("addressId");
                address = addressId == null || addressId.isEmpty() || "null".equals(addressId) ? null : s.store.find("addresses", addressId);
                if (address == null || num(address.get("user")) != user) throw new ApiError("0", "请选择收货地址");
            }
            int points = num(g.get("salePrice")) * quantity;
            Map<String, Object> u = s.store.get("users", user);
            if (num(u.get("score")) < points) throw new ApiError("0", "积分不足");
            double money = number(g.get("saleAmount")) * quantity;
            g.put("currentStockQuantity", (long) (num(g.get("currentStockQuantity")) - quantity));
            g.put("accumulatedSaleQuantity", (long) (num(g.get("accumulatedSaleQuantity")) + quantity));
            ledger(user, -points, "积分兑换");
            int state = money > 0 ? 1 : num(g.get("category")) == 1 ? 2 : 7;
            Map<String, Object> order = s.store.insert("score_orders", row("user", (long) user, "spuId", g.get("id"),
                    "orderNo", "S" + System.nanoTime(), "orderState", (long) state, "point", (long) points, "money", money,
                    "productCount", (long) quantity, "createDateTime", now(), "remark", r.param("remark")));
            order.put("orderId", order.get("id"));
            order.put("orderProductId", order.get("id"));
            if (address != null) {
                order.put("receiveName", address.get("contact"));
                order.put("receivePhone", address.get("mobile"));
                order.put("receiveDetailAddress", "" + address.get("province_name") + address.get("city_name") + address.get("area_name") + address.get("detail_address"));
            }
            if (state == 7) issueCoupon(user, g);
            return Collections.singletonList(row("id", order.get("id"), "orderNo", order.get("orderNo"), "money", money, "point", String.valueOf(points)));
        });
        s.get("api/score_store/order/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : s.store.where("score_orders", "user", r.requireUser())) {
                Map<String, Object> g = s.store.get("score_goods", o.get("spuId"));
                out.add(0, row("orderId", o.get("id"), "orderNo", o.get("orderNo"), "orderState", String.valueOf(o.get("orderState")),
                        "spuTitle", g.get("spuTitle"), "pictureUrl", g.get("defaultPictureUrl"), "point", o.get("point"), "money", o.get("money"),
                        "productCount", o.get("productCount"), "category", g.get("category"), "createDateTime", o.get("createDateTime")));
            }
            return BackendServer.page(out, r);
        });
        // (the path ApiService's cart and orders block declares getExchangeOrder under)
        s.get("api/integral/exchange/order/{order_no}/", r -> {
            Map<String, Object> o = order(r);
            Map<String, Object> g = s.store.get("score_goods", o.get("spuId"));
            Map<String, Object> out = new LinkedHashMap<>(o);
            out.put("spuTitle", g.get("spuTitle"));
            out.put("pictureUrl", g.get("defaultPictureUrl"));
            out.put("category", g.get("category"));
            out.put("couponType", g.get("couponType"));
            out.put("couponCategory", g.get("couponCategory"));
            out.put("objectId", g.get("objectId"));
            out.put("couponInfoId", g.get("couponInfoId"));
            out.put("countdownPaymentSecond", num(o.get("orderState")) == 1 ? 900L : 0L);
            return Collections.singletonList(out);
        });
        s.post("api/score_store/order/cancel/", r -> {
            Map<String, Object> o = order(r);
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "订单不可取消");
            o.put("orderState", 6L);
            Map<String, Object> g = s.store.get("score_goods", o.get("spuId"));
            g.put("currentStockQuantity", (long) (num(g.get("currentStockQuantity")) + num(o.get("productCount"))));
            ledger(r.requireUser(), num(o.get("point")), "兑换取消退回");
            return null;
        });
        s.post("api/score_store/order/receive/", r -> {
            Map<String, Object> o = order(r);
            if (num(o.get("orderState")) != 3) throw new ApiError("0", "订单未发货");
            o.put("orderState", 7L);
            return null;
        });
        // payment stand-in: the parameters of an unpaid order; nothing here marks it paid
        s.post("api/score_store/order/pay/", r -> {
            Map<String, Object> o = order(r);
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "订单无需支付");
            if (r.intParam("payWay", 1) == 2) return Collections.singletonList("out_trade_no=" + o.get("orderNo") + "&total_amount=" + o.get("money"));
            return Collections.singletonList(row("appId", "wx-stand-in", "partnerId", "stand-in", "prepayId", "prepay-" + o.get("orderNo"),
                    "nonceStr", "n" + o.get("id"), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "unsigned"));
        });
        s.get("api/score_store/order/logistics/{pk}/", r -> {
            Map<String, Object> o = s.store.get("score_orders", r.param("pk"));
            if (num(o.get("user")) != r.requireUser()) throw new ApiError("0", "订单不存在");
            List<Object> out = new ArrayList<>();
            if (o.get("logistics") != null) out.add(row("logisticsStatusFlows", o.get("logistics")));
            return out;
        });
        // ---- coupon centre, category coupons, scan a coupon ----
        s.get("api/coupon/center/category/list/", r -> s.store.table("coupon_center_categories"));
        s.get("api/coupon/center/list/", r -> {
            Integer me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("coupon_batches", "location_name", "center")) {
                if (num(b.get("category")) != r.intParam("category_id", 0)) continue;
                out.add(row("couponId", b.get("id"), "couponValue", b.get("couponValue"), "couponThreshold", b.get("couponThreshold"),
                        "effectiveLimit", b.get("effectiveLimit"), "effectiveLimitUnit", b.get("effectiveLimitUnit"), "effectiveState", 1L,
                        "spuId", b.get("spuId"), "spuName", b.get("spuName"), "spuPrice", b.get("spuPrice"), "spuImageUrl", b.get("spuImageUrl"),
                        "receiveCouponFlag", me != null && batchReceived(me, b)));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/coupon/exclusive/list/", r -> {
            Integer me = r.userId();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : s.store.where("coupon_batches", "location_name", "exclusive")) {
                out.add(row("couponId", String.valueOf(b.get("id")), "couponName", b.get("name"), "couponDesc", b.get("couponDesc"),
                        "couponValue", b.get("couponValue"), "couponThreshold", b.get("couponThreshold"), "firstCategoryId", b.get("firstCategoryId"),
                        "useStartDate", b.get("useStartDate"), "useEndDate", b.get("useEndDate"), "effectiveState", 2L,
                        "receiveCouponFlag", me != null && batchReceived(me, b)));
            }
            return BackendServer.page(out, r);
        });
        s.get("api/coupon/scan/{pk}/", r -> {
            Map<String, Object> c = new LinkedHashMap<>(s.store.get("scan_coupons", r.param("pk")));
            Integer me = r.userId();
            int had = me == null ? 0 : scanReceived(me, c).size();
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime start = time(c.get("receiveStartTime")), end = time(c.get("receiveEndTime"));
            int state = had >= num(c.get("maxReceiveQuantity")) ? (time(c.get("useStartDate") + " 00:00:00").isAfter(now) ? 5 : 6)
                    : now.isBefore(start) ? 1 : now.isAfter(end) ? 3 : num(c.get("couponStock")) <= 0 ? 4 : 2;
            c.put("couponState", (long) state);
            c.put("hadReceiveNum", (long) had);
            c.put("couponCurrentStock", c.get("couponStock"));
            c.put("waitRobCountDown", state == 1 ? java.time.Duration.between(now, start).getSeconds() : 0L);
            c.put("waitMadeCountDown", state == 5 ? java.time.Duration.between(now, time(c.get("useStartDate") + " 00:00:00")).getSeconds() : 0L);
            return Collections.singletonList(c);
        });
        s.post("api/coupon/scan/receive/", r -> {
            int me = r.requireUser();
            Map<String, Object> c = s.store.get("scan_coupons", r.require("couponId"));
            LocalDateTime now = LocalDateTime.now();
            if (now.isBefore(time(c.get("receiveStartTime")))) throw new ApiError("0", "尚未开抢");
            if (now.isAfter(time(c.get("receiveEndTime")))) throw new ApiError("0", "活动已结束");
            if (num(c.get("couponStock")) <= 0) throw new ApiError("0", "优惠券已抢光");
            if (scanReceived(me, c).size() >= num(c.get("maxReceiveQuantity"))) throw new ApiError("0", "已达领取上限");
            c.put("couponStock", (long) (num(c.get("couponStock")) - 1));
            s.store.insert("user_coupons", row("user", (long) me, "status", 0L, "scan_coupon", c.get("id"), "name", c.get("couponName"),
                    "threshold", String.valueOf(c.get("couponThreshold")), "reduction", String.valueOf(c.get("couponValue")),
                    "valid_start", c.get("useStartDate") + "T00:00:00", "valid_end", c.get("useEndDate") + "T23:59:59"));
            return null;
        });
        // ---- invite friends to help expand a coupon ----
        s.get("api/coupon/expand/info/", r -> {
            int me = r.requireUser();
            Map<String, Object> a = expandActivity(r.require("activity_id"));
            Map<String, Object> join = expandJoin(me, a);
            int helpers = join == null ? 0 : ((List<?>) join.get("helpers")).size();
            List<Object> groups = new ArrayList<>();
            for (Object o : (List<?>) a.get("groups")) {
                @SuppressWarnings("unchecked") Map<String, Object> g = new LinkedHashMap<>((Map<String, Object>) o);
                if (join != null && num(g.get("groupId")) != num(join.get("groupId"))) continue;
                boolean done = join != null && Boolean.TRUE.equals(join.get("done"));
                g.put("state", done ? 2L : 1L);
                g.put("beforeCoupon", withReceived(g.get("beforeCoupon"), join != null));
                g.put("afterCoupon", withReceived(g.get("afterCoupon"), done));
                groups.add(g);
            }
            List<Object> users = new ArrayList<>();
            if (join != null) {
                for (Object h : (List<?>) join.get("helpers")) {
                    @SuppressWarnings("unchecked") Map<String, Object> help = (Map<String, Object>) h;
                    Map<String, Object> u = s.store.get("users", num(help.get("user")));
                    users.add(row("userId", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                            "text", "助力成功", "dateTime", help.get("time")));
                }
            }
            Map<String, Object> info = row("activityId", a.get("id"), "ruleId", a.get("ruleId"), "activityName", a.get("activityName"),
                    "activityStartTime", a.get("activityStartTime"), "activityEndTime", a.get("activityEndTime"), "activityState", 1L,
                    "inviteNum", a.get("inviteNum"), "remainInviteNum", (long) (num(a.get("inviteNum")) - helpers), "selected", join != null,
                    "countdownSecond", java.time.Duration.between(LocalDateTime.now(), time(a.get("activityEndTime"))).getSeconds());
            return Collections.singletonList(row("activityInfo", info, "groups", groups, "users", users));
        });
        s.post("api/coupon/expand/select/", r -> {
            int me = r.requireUser();
            Map<String, Object> a = expandActivity(r.require("activityId"));
            if (expandJoin(me, a) != null) throw new ApiError("0", "已选择过膨胀档位");
            Map<String, Object> group = null;
            for (Object o : (List<?>) a.get("groups")) {
                if (num(((Map<?, ?>) o).get("groupId")) == r.intParam("groupId", 0)) group = row("g", o);
            }
            if (group == null) throw new ApiError("0", "档位不存在");
            s.store.insert("expand_joins", row("user", (long) me, "activityId", a.get("id"), "groupId", (long) r.intParam("groupId", 0),
                    "helpers", new ArrayList<>(), "done", false));
            giveCoupon(me, group.get("g"), "beforeCoupon");
            return null;
        });
        s.post("api/coupon/expand/help/", r -> {
            int me = r.requireUser();
            Map<String, Object> a = expandActivity(r.require("activityId"));
            int inviter = r.intParam("inviteUserId", 0);
            if (inviter == me) throw new ApiError("0", "不能为自己助力");
            Map<String, Object> join = expandJoin(inviter, a);
            if (join == null) throw new ApiError("0", "好友还没有参加活动");
            for (Map<String, Object> j : s.store.where("expand_joins", "activityId", a.get("id"))) {
                for (Object h : (List<?>) j.get("helpers")) {
                    if (num(((Map<?, ?>) h).get("user")) == me) throw new ApiError("0", "您已经助力过了");
                }
            }
            if (Boolean.TRUE.equals(join.get("done"))) throw new ApiError("0", "好友的券已膨胀成功");
            @SuppressWarnings("unchecked") List<Object> helpers = (List<Object>) join.get("helpers");
            helpers.add(row("user", (long) me, "time", now()));
            if (helpers.size() >= num(a.get("inviteNum"))) {
                join.put("done", true);
                for (Object o : (List<?>) a.get("groups")) {
                    if (num(((Map<?, ?>) o).get("groupId")) == num(join.get("groupId"))) giveCoupon(inviter, o, "afterCoupon");
                }
            }
            return null;
        });
        s.post("api/server/short_link/", r -> {
            Map<String, Object> link = s.store.insert("short_links", row("link", r.require("link"), "content", r.param("content"),
                    "expireTime", r.param("expireTime")));
            return Collections.singletonList(row("shortLinkUrl", s.url() + "s/" + link.get("id")));
        });

        // ---- free gifts with friends' help: a gift is the user's once enough friends helped ----
        s.get("api/free_gifts/list/", r -> {
            int me = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : s.store.table("free_gifts")) out.add(giftFor(me, g));
            return BackendServer.page(out, r);
        });
        s.get("api/free_gifts/{gift_id}/", r -> Collections.singletonList(giftFor(r.requireUser(), s.store.get("free_gifts", r.param("gift_id")))));
        s.post("api/free_gifts/help/", r -> {
            int me = r.requireUser();
            Map<String, Object> g = s.store.get("free_gifts", r.require("giftId"));
            int inviter = r.intParam("inviteUserId", 0);
            if (inviter == me) throw new ApiError("0", "不能为自己助力");
            for (Map<String, Object> j : s.store.where("gift_joins", "gift", g.get("id"))) {
                if (((List<?>) j.get("helpers")).stream().anyMatch(h -> num(((Map<?, ?>) h).get("user")) == me)) throw new ApiError("0", "您已经助力过了");
            }
            Map<String, Object> join = giftJoin(inviter, g);
            if (join == null) join = s.store.insert("gift_joins", row("user", (long) inviter, "gift", g.get("id"), "helpers", new ArrayList<>(), "received", false));
            @SuppressWarnings("unchecked") List<Object> helpers = (List<Object>) join.get("helpers");
            if (helpers.size() >= num(g.get("inviteNum"))) throw new ApiError("0", "好友已助力成功");
            helpers.add(row("user", (long) me, "time", now()));
            // a points gift (giftType 2) is the inviter's once the last helper is in: a bubble on the points page
            if (helpers.size() >= num(g.get("inviteNum")) && num(g.get("giftType")) == 2) {
                join.put("received", true);
                s.store.insert("point_rewards", row("user", (long) inviter, "rewardPointAmount", (long) num(g.get("point")),
                        "sceneName", g.get("giftName"), "received", false));
            }
            return null;
        });
        // the gift coupon of a gift that enough friends helped, once
        s.post("api/free_gifts/receive/", r -> {
            int me = r.requireUser();
            Map<String, Object> g = s.store.get("free_gifts", r.require("giftInfoId"));
            Map<String, Object> join = giftJoin(me, g);
            if (join == null || ((List<?>) join.get("helpers")).size() < num(g.get("inviteNum"))) throw new ApiError("0", "助力人数不足");
            if (Boolean.TRUE.equals(join.get("received"))) throw new ApiError("0", "好礼已领取");
            Map<String, Object> c = s.store.get("scan_coupons", r.require("couponId"));
            join.put("received", true);
            s.store.insert("user_coupons", row("user", (long) me, "status", 0L, "scan_coupon", c.get("id"), "free_gift", g.get("id"),
                    "name", c.get("couponName"), "threshold", String.valueOf(c.get("couponThreshold")),
                    "reduction", String.valueOf(c.get("couponValue")), "valid_start", c.get("useStartDate") + "T00:00:00", "valid_end", c.get("useEndDate") + "T23:59:59"));
            return null;
        });
        // (the routes of the later jobs follow)
    }

    private Map<String, Object> giftJoin(int user, Map<String, Object> gift) {
        for (Map<String, Object> j : s.store.where("gift_joins", "user", user)) {
            if (String.valueOf(gift.get("id")).equals(String.valueOf(j.get("gift")))) return j;
        }
        return null;
    }

    /** A gift as the user sees it: 0 nobody helped yet, 1 helping, 2 helped enough; who helped, who got theirs. */
    private Map<String, Object> giftFor(int user, Map<String, Object> gift) {
        Map<String, Object> g = new LinkedHashMap<>(gift);
        Map<String, Object> join = giftJoin(user, gift);
        List<Object> helpers = new ArrayList<>();
        if (join != null) {
            for (Object h : (List<?>) join.get("helpers")) {
                Map<String, Object> u = s.store.get("users", num(((Map<?, ?>) h).get("user")));
                helpers.add(row("userId", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                        "text", "助力成功", "dateTime", ((Map<?, ?>) h).get("time")));
            }
        }
        List<Object> received = new ArrayList<>();
        for (Map<String, Object> j : s.store.where("gift_joins", "gift", gift.get("id"))) {
            if (!Boolean.TRUE.equals(j.get("received"))) continue;
            Map<String, Object> u = s.store.get("users", num(j.get("user")));
            received.add(row("userId", u.get("id"), "nickname", u.get("nickname"), "avatar", u.get("avatar"), "text", "领到了" + gift.get("giftName")));
        }
        int need = num(gift.get("inviteNum")) - helpers.size();
        g.put("assistanceState", helpers.isEmpty() ? 0L : need <= 0 ? 2L : 1L);
        g.put("needInviteNum", (long) Math.max(0, need));
        g.put("assistanceUserList", helpers);
        g.put("receiveUserList", received);
        g.put("activityEndCountDown", java.time.Duration.between(LocalDateTime.now(), time(gift.get("activityEndTime"))).getSeconds());
        return g;
    }

    /** Whether the user holds a coupon of a batch (as MallRoutes' receive leaves it). */
    private boolean batchReceived(int user, Map<String, Object> batch) {
        for (Map<String, Object> c : s.store.where("user_coupons", "user", user)) {
            if (String.valueOf(batch.get("id")).equals(String.valueOf(c.get("batch")))) return true;
        }
        return false;
    }

    private List<Map<String, Object>> scanReceived(int user, Map<String, Object> coupon) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.store.where("user_coupons", "user", user)) {
            if (String.valueOf(coupon.get("id")).equals(String.valueOf(c.get("scan_coupon")))) out.add(c);
        }
        return out;
    }

    private static LocalDateTime time(Object text) {
        return LocalDateTime.parse(String.valueOf(text), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** An expanding-coupon activity open now; one not open is answered with the code the app tells apart. */
    private Map<String, Object> expandActivity(String id) {
        Map<String, Object> a = s.store.find("expand_activities", id);
        if (a == null) throw new ApiError("500201", "活动准备中");
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(time(a.get("activityStartTime")))) throw new ApiError("500202", "活动未开始");
        if (now.isAfter(time(a.get("activityEndTime")))) throw new ApiError("500203", "活动已结束");
        return a;
    }

    private Map<String, Object> expandJoin(int user, Map<String, Object> activity) {
        for (Map<String, Object> j : s.store.where("expand_joins", "user", user)) {
            if (String.valueOf(j.get("activityId")).equals(String.valueOf(activity.get("id")))) return j;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> withReceived(Object coupon, boolean received) {
        Map<String, Object> c = new LinkedHashMap<>((Map<String, Object>) coupon);
        c.put("received", received);
        return c;
    }

    /** One coupon of an expanding group (its before or after one) into the user's coupons. */
    private void giveCoupon(int user, Object group, String which) {
        Map<?, ?> c = (Map<?, ?>) ((Map<?, ?>) group).get(which);
        s.store.insert("user_coupons", row("user", (long) user, "status", 0L, "expand", which, "name", c.get("couponName"),
                "threshold", String.valueOf(c.get("couponThreshold")), "reduction", String.valueOf(c.get("couponValue")),
                "valid_start", LocalDate.now() + "T00:00:00", "valid_end", LocalDate.now().plusDays(30) + "T23:59:59"));
    }

    /** An exchange order of the signed-in user, by the orderNo in the path or the body. */
    private Map<String, Object> order(Request r) {
        for (Map<String, Object> o : s.store.where("score_orders", "user", r.requireUser())) {
            if (o.get("orderNo").equals(r.param("order_no") != null ? r.param("order_no") : r.param("orderNo"))) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    /** A coupon exchanged for points lands among the user's coupons (OrderRoutes' user_coupons). */
    private void issueCoupon(int user, Map<String, Object> goods) {
        s.store.insert("user_coupons", row("user", (long) user, "status", 0L, "name", goods.get("spuTitle"),
                "threshold", goods.get("couponThreshold"), "reduction", goods.get("couponReduction"),
                "valid_start", LocalDate.now() + "T00:00:00", "valid_end", LocalDate.now().plusDays(30) + "T23:59:59"));
    }

    /** A line of the points ledger (positive credits, negative spends); the balance moves with it. */
    private Map<String, Object> ledger(int user, int points, String scene) {
        Map<String, Object> u = s.store.get("users", user);
        u.put("score", (long) (num(u.get("score")) + points));
        String time = now();
        return s.store.insert("point_records", row("user", (long) user, "score", (long) points, "created_at", time,
                "role_info", row("name", scene), "sceneName", scene, "rewardPointAmount", (long) points, "createDateTime", time));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private static double number(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : o == null ? 0 : Double.parseDouble(String.valueOf(o));
    }

    /** The user's growth value: the seed's, plus every growth task credited since. */
    private float growth(int user) {
        float total = num(s.store.get("users", user).get("gpet_value"));
        for (Map<String, Object> d : s.store.where("growing_records", "user", user)) total += num(d.get("gpetValue"));
        return total;
    }

    /** The credits of a growth task that count against its maxNum: today's for a daily task, else all. */
    private List<Map<String, Object>> done(int user, Map<String, Object> rule) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : s.store.where("growing_records", "user", user)) {
            if (d.get("ruleCode").equals(rule.get("ruleCode"))
                    && (!Boolean.TRUE.equals(rule.get("daily")) || LocalDate.now().toString().equals(d.get("date")))) out.add(d);
        }
        return out;
    }

    private Map<String, Object> signOf(int user, LocalDate date) {
        for (Map<String, Object> sign : s.store.where("sign_ins", "user", user)) {
            if (date.toString().equals(sign.get("date"))) return sign;
        }
        return null;
    }

    private boolean signed(int user, LocalDate date) {
        return signOf(user, date) != null;
    }

    /** Days signed in a row, ending on the given day. */
    private int streak(int user, LocalDate last) {
        int n = 0;
        while (signed(user, last.minusDays(n))) n++;
        return n;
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

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ==== creators, medals, membership cards, eggs ====
    // creators: a creator's grade comes from their published moments and fans (creator_grades: fansQuantity,
    // publishedQuantity); an expert needs grade EXPERT_GRADE, an avatar and a nickname of their own
    // (creator_expert_applications: user, state 0 pending, created_at).
// medals: OrderRoutes' medals, goods (medal) and goods_orders (user, order_status, items).
// creator centre: creator_activities (dates, recommended), creator_activity_joins (user, activityId),
// creator_winning_records (user, activityId, dynamicId, prizeType 1 coupon / 2 thing, submitAddressFlag), addresses.
// creator_equities (grade), creator_tasks (taskType, point), creator_task_records (user, taskType, point, date),
// creator_task_coupons (the coupon 100 experience buys), creator_coupon_records, creator_topic_categories (topics: GroupRoutes' ids).
// eggs: egg_records (user, changeCount + got / - used, changeState 1/2, orderNo, orderType 8 egg order), egg_goods
// (spuId, spuType 1-2 things, 3 coupon, 4 points; spuState 2 on sale; exchangeType 1 welfare, 2 deduction), egg_orders.
// cards: member_card_templates (memberCardState on offer, effective dates), member_cards (user, memberCardTemplateId).

    /** The creator grade that an expert application needs. */
    static final int EXPERT_GRADE = 2;

    private void registerSecond() {
        // ---- apply to become a creator expert: the conditions, then the application ----
        s.get("api/creator/expert/", r -> Collections.singletonList(row("userInfo", creatorUserInfo(r.requireUser()),
                "applyCondition", expertCondition(r.requireUser()))));
        s.post("api/creator/expert/apply/", r -> {
            Map<String, Object> condition = expertCondition(r.requireUser());
            if (!Boolean.TRUE.equals(condition.get("enabled"))) throw new ApiError("0", (String) condition.get("reason"));
            return s.store.insert("creator_expert_applications", row("user", (long) r.requireUser(), "state", 0L,
                    "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        });
        // ---- my shopping medals: each medal that the goods of a paid order (OrderRoutes) brought, dated by its first order ----
        s.get("api/medal/list/", r -> {
            Map<Object, Map<String, Object>> medals = new LinkedHashMap<>();
            for (Map<String, Object> order : s.store.where("goods_orders", "user", r.requireUser())) {
                int status = num(order.get("order_status"));
                if (status == 0 || status == 10 || !(order.get("items") instanceof List)) continue;
                for (Object item : (List<?>) order.get("items")) {
                    Map<String, Object> goods = s.store.find("goods", num(((Map<?, ?>) item).get("goods")));
                    Map<String, Object> medal = goods == null ? null : s.store.find("medals", goods.get("medal"));
                    if (medal == null || medals.containsKey(medal.get("id"))) continue;
                    Map<String, Object> got = new LinkedHashMap<>(medal);
                    got.put("createDateTime", String.valueOf(order.get("created_at")).replace('T', ' '));
                    medals.put(medal.get("id"), got);
                }
            }
            return Collections.singletonList(row("medalCount", (long) medals.size(), "medalInfoList", new ArrayList<>(medals.values())));
        });
        // ---- creator data centre: the last days, newest first; reads, likes and favourites count on the day their moment came out ----
        s.get("api/creator/statistics/", r -> {
            int user = r.requireUser();
            int days = Math.max(1, r.intParam("days", 7));
            Map<String, Object> out = new LinkedHashMap<>();
            for (String kind : new String[]{"moments", "read", "liked", "favorite", "comment", "fans"}) {
                List<String> labels = new ArrayList<>();
                List<Long> series = new ArrayList<>();
                long total = 0;
                for (int i = 0; i < days; i++) {
                    LocalDate day = LocalDate.now().minusDays(i);
                    long n = countOn(user, kind, day);
                    labels.add(day.format(DateTimeFormatter.ofPattern("MM/dd")));
                    series.add(n);
                    total += n;
                }
                out.put("statistics_" + kind, row("days", labels, "series", series, "total", total));
            }
            return Collections.singletonList(out);
        });
        // the other version's data centre: the same counts oldest day first, a creation chart of the most used topics,
        // and whether the creator's grade unlocks an equity
        s.get("api/creator/statistics/fans/", r -> Collections.singletonList(daily(r.requireUser(), "fans", r.intParam("days", 7))));
        s.get("api/creator/statistics/interaction/", r -> {
            int user = r.requireUser();
            int days = r.intParam("days", 7);
            return Collections.singletonList(row("likedData", daily(user, "liked", days), "collectedData", daily(user, "favorite", days),
                    "reviewedData", daily(user, "comment", days)));
        });
        s.get("api/creator/statistics/creation/", r -> {
            int user = r.requireUser();
            Map<String, Long> byTopic = new LinkedHashMap<>();
            for (Map<String, Object> m : s.store.where("moments", "user", user)) {
                boolean recent = false;
                for (int i = 0; i < r.intParam("days", 31); i++) recent |= on(m, LocalDate.now().minusDays(i));
                if (!recent || !(m.get("topics") instanceof List)) continue;
                for (Object id : (List<?>) m.get("topics")) {
                    Map<String, Object> t = s.store.find("topics", num(id));
                    if (t != null) byTopic.merge(String.valueOf(t.get("name")), 1L, Long::sum);
                }
            }
            List<Map.Entry<String, Long>> top = new ArrayList<>(byTopic.entrySet());
            top.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
            top = top.subList(0, Math.min(5, top.size()));
            List<String> axis = new ArrayList<>();
            List<Long> datas = new ArrayList<>();
            long total = 0;
            for (Map.Entry<String, Long> e : top) {
                axis.add(e.getKey());
                datas.add(e.getValue());
                total += e.getValue();
            }
            return Collections.singletonList(row("axis", axis, "datas", datas, "days", (long) r.intParam("days", 31), "totality", total));
        });
        s.get("api/creator/equity/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> e : s.store.where("creator_equities", "equityCode", r.require("equity_code"))) {
                int grade = num(e.get("grade"));
                out.add(row("equityCode", e.get("equityCode"), "equityName", e.get("name"), "grade", (long) grade, "gradeName", gradeName(grade),
                        "enable", creatorGrade(r.requireUser()) >= grade, "disabled", false));
            }
            return out;
        });
        // ---- creator activities: state from their dates (1 on, 2 to come, 3 over), joined by the creator or not ----
        s.get("api/creator/activity/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : s.store.table("creator_activities")) {
                if (r.intParam("recommended", 0) == 1 && !Boolean.TRUE.equals(a.get("recommended"))) continue;
                out.add(activity(a, r.userId()));
            }
            return out;
        });
        s.get("api/creator/activity/joined/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> j : s.store.where("creator_activity_joins", "user", r.requireUser())) {
                out.add(activity(s.store.get("creator_activities", j.get("activityId")), r.userId()));
            }
            return out;
        });
        // ---- prizes: a coupon prize is in my coupons; a thing is sent to the address given once ----
        s.get("api/creator/winning/list/", r -> s.store.where("creator_winning_records", "user", r.requireUser()));
        s.post("api/creator/winning/address/", r -> {
            int user = r.requireUser();
            Map<String, Object> record = null;
            for (Map<String, Object> w : s.store.where("creator_winning_records", "user", user)) {
                if (r.require("activityId").equals(String.valueOf(w.get("activityId"))) && String.valueOf(w.get("dynamicId")).equals(r.param("dynamicId"))
                        && num(w.get("prizeType")) == 2) record = w;
            }
            if (record == null) throw new ApiError("0", "中奖记录不存在");
            if (Boolean.TRUE.equals(record.get("submitAddressFlag"))) throw new ApiError("0", "已提交过收货地址");
            Map<String, Object> address = s.store.find("addresses", r.require("addressId"));
            if (address == null || num(address.get("user")) != user) throw new ApiError("0", "收货地址不存在");
            record.put("submitAddressFlag", true);
            record.put("address", new LinkedHashMap<>(address));
            return null;
        });
        // ---- creator growth: grade from moments and fans, the equities it unlocks ----
        s.get("api/creator/grade/", r -> {
            int user = r.requireUser();
            int grade = creatorGrade(user);
            Map<String, Object> creator = row("userId", (long) user, "grade", (long) grade, "gradeName", gradeName(grade),
                    "gradeConfigId", (long) grade, "disabled", false, "materState", false);
            List<Map<String, Object>> equities = new ArrayList<>();
            for (Map<String, Object> e : s.store.table("creator_equities")) {
                Map<String, Object> v = new LinkedHashMap<>(e);
                v.put("unlocked", grade >= num(e.get("grade")));
                v.put("gradeName", gradeName(num(e.get("grade"))));
                equities.add(v);
            }
            return Collections.singletonList(row("grade", creator, "grades", creatorGrades(user), "equitys", equities));
        });
        s.get("api/creator/user_info/", r -> Collections.singletonList(creatorUserInfo(r.requireUser())));
        // ---- creator tasks: done from the state, experience taken once (the daily one once a day), a coupon per 100 ----
        s.get("api/creator/task/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("creator_tasks")) {
                int type = num(t.get("taskType"));
                int button = taken(r.requireUser(), type) ? 3 : taskDone(r.requireUser(), type) ? 2 : 1;
                out.add(row("taskType", (long) type, "point", t.get("point"), "buttonType", (long) button));
            }
            return out;
        });
        s.post("api/creator/task/receive/", r -> {
            int user = r.requireUser();
            int type = r.intParam("taskType", 0);
            List<Map<String, Object>> tasks = s.store.where("creator_tasks", "taskType", type);
            if (tasks.isEmpty()) throw new ApiError("0", "任务不存在");
            if (taken(user, type)) throw new ApiError("0", "已领取");
            if (!taskDone(user, type)) throw new ApiError("0", "任务未完成");
            return s.store.insert("creator_task_records", row("user", (long) user, "taskType", (long) type,
                    "point", tasks.get(0).get("point"), "date", LocalDate.now().toString()));
        });
        s.get("api/creator/task/schedule/", r -> {
            Map<String, Object> coupon = s.store.table("creator_task_coupons").get(0);
            float point = experience(r.requireUser());
            return Collections.singletonList(row("couponInfoId", coupon.get("couponInfoId"), "pointWinNum", coupon.get("reduction"),
                    "currentPoint", point, "received", point >= 100));
        });
        s.post("api/creator/task/coupon/", r -> {
            int user = r.requireUser();
            Map<String, Object> coupon = s.store.table("creator_task_coupons").get(0);
            if (!String.valueOf(coupon.get("couponInfoId")).equals(r.require("couponInfoId"))) throw new ApiError("0", "优惠券不存在");
            if (experience(user) < 100) throw new ApiError("0", "经验不足100");
            s.store.insert("creator_coupon_records", row("user", (long) user, "reduction", coupon.get("reduction")));
            return s.store.insert("user_coupons", row("user", (long) user, "status", 0L, "name", coupon.get("name"),
                    "threshold", coupon.get("threshold"), "reduction", coupon.get("reduction"), "valid_start", LocalDate.now() + "T00:00:00", "valid_end", "2099-12-31T23:59:59"));
        });
        // the first moment's task until its experience is taken, then the daily one; with the hot topics to join
        s.get("api/creator/task/recommend/", r -> {
            int user = r.requireUser();
            int type = taken(user, 1) ? 2 : 1;
            if (type == 2 && taken(user, 2)) return new ArrayList<>();
            List<Map<String, Object>> topics = new ArrayList<>();
            for (Map<String, Object> t : s.store.table("topics")) {
                if (!Boolean.TRUE.equals(t.get("is_hot"))) continue;
                long joined = s.store.table("moments").stream().filter(m -> m.get("topics") instanceof List
                        && ((List<?>) m.get("topics")).stream().anyMatch(id -> num(id) == num(t.get("id")))).count();
                topics.add(row("topicId", (long) num(t.get("id")), "topicName", t.get("name"), "topicImg", t.get("cover"), "joinNum", joined));
            }
            return Collections.singletonList(row("taskType", (long) type, "couponAmount", s.store.table("creator_task_coupons").get(0).get("reduction"),
                    "pointAmount", s.store.where("creator_tasks", "taskType", type).get(0).get("point"), "topicRecommendVo", topics));
        });
        s.get("api/creator/data/", r -> {
            int user = r.requireUser();
            float income = 0, points = 0;
            for (Map<String, Object> c : s.store.where("creator_coupon_records", "user", user)) income += Float.parseFloat(String.valueOf(c.get("reduction")));
            for (Map<String, Object> t : s.store.where("creator_task_records", "user", user)) points += num(t.get("point"));
            return Collections.singletonList(row("totalIncome", income, "createPoint", points,
                    "prizeNum", (float) s.store.where("creator_winning_records", "user", user).size()));
        });
        // other creators with moments, most followed first
        s.get("api/creator/exemplar/list/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : s.store.table("users")) {
                int id = num(u.get("id"));
                if (id == user || published(id) == 0) continue;
                out.add(row("userId", (long) id, "nickName", u.get("nickname"), "avatarUrl", u.get("avatar"),
                        "followFlag", s.store.where("follows", "user", user).stream().anyMatch(f -> num(f.get("follow")) == id)));
            }
            out.sort((x, y) -> fans(num(y.get("userId"))) - fans(num(x.get("userId"))));
            return out.subList(0, Math.min(10, out.size()));
        });
        // ---- creator topics (GroupRoutes' topics in this version's shape): hot ones, or a category's page ----
        s.get("api/creator/topic/category/list/", r -> s.store.table("creator_topic_categories"));
        s.get("api/creator/topic/list/", r -> {
            List<Map<String, Object>> topics = new ArrayList<>();
            List<?> ids = null;
            for (Map<String, Object> c : s.store.where("creator_topic_categories", "categoryId", r.intParam("category_id", -1))) ids = (List<?>) c.get("topics");
            for (Map<String, Object> t : s.store.table("topics")) {
                boolean in = r.intParam("hot", 0) == 1 ? Boolean.TRUE.equals(t.get("is_hot"))
                        : ids != null && ids.stream().anyMatch(id -> num(id) == num(t.get("id")));
                if (in) topics.add(creatorTopic(t));
            }
            topics.sort((x, y) -> num(y.get("viewedQuantity")) - num(x.get("viewedQuantity")));
            return BackendServer.page(topics, r);
        });
        // ---- eggs: the balance is the sum of the records; goods bought with eggs (and cash, left unpaid) ----
        s.get("api/egg/num/", r -> Collections.singletonList(row("totalEggNum", (double) eggs(r.requireUser()))));
        s.get("api/egg/record/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>(s.store.where("egg_records", "user", r.requireUser()));
            out.removeIf(e -> num(e.get("changeState")) != r.intParam("change_state", 1));
            Collections.reverse(out);
            return BackendServer.page(out, r);
        });
        s.get("api/egg/goods/list/", r -> BackendServer.page(s.store.where("egg_goods", "exchangeType", r.intParam("exchange_type", 1)), r));
        s.get("api/egg/goods/{spu_id}/", r -> {
            List<Map<String, Object>> goods = s.store.where("egg_goods", "spuId", r.require("spu_id"));
            if (goods.isEmpty()) throw new ApiError("0", "商品不存在");
            return goods;
        });
        s.post("api/egg/order/", r -> {
            int user = r.requireUser();
            List<Map<String, Object>> found = s.store.where("egg_goods", "spuId", r.require("spuId"));
            if (found.isEmpty()) throw new ApiError("0", "商品不存在");
            Map<String, Object> goods = found.get(0);
            if (num(goods.get("spuState")) != 2) throw new ApiError("0", "该商品暂不可兑换");
            int count = Math.max(1, r.intParam("count", 1));
            int cost = num(goods.get("deductionPrice")) * count;
            if (eggs(user) < cost) throw new ApiError("0", "金蛋不足");
            int type = num(goods.get("spuType"));
            Map<String, Object> address = null;
            if (type == 1 || type == 2) {
                address = s.store.find("addresses", r.param("addressId"));
                if (address == null || num(address.get("user")) != user) throw new ApiError("0", "请选择收货地址");
            }
            double money = Double.parseDouble(String.valueOf(goods.get("paidPrice") == null ? 0 : goods.get("paidPrice"))) * count;
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // 1 to pay (the cash part), 2 to ship, 7 done (coupons and points are given at once)
            Map<String, Object> order = s.store.insert("egg_orders", row("user", (long) user, "spuId", goods.get("spuId"), "count", (long) count,
                    "egg", (long) cost, "money", money, "orderState", money > 0 ? 1L : type == 3 || type == 4 ? 7L : 2L, "address", address,
                    "created_at", now));
            order.put("orderNo", "E" + order.get("id"));
            s.store.insert("egg_records", row("user", (long) user, "changeCount", (long) -cost, "changeState", 2L, "changeScene",
                    "兑换" + goods.get("spuTitle"), "changeDateTime", now, "orderNo", order.get("orderNo"), "orderType", 8L));
            Map<?, ?> related = goods.get("relatedObject") instanceof Map ? (Map<?, ?>) goods.get("relatedObject") : new LinkedHashMap<>();
            if (type == 3) {
                s.store.insert("user_coupons", row("user", (long) user, "status", 0L, "name", goods.get("spuTitle"), "threshold", "0.00",
                        "reduction", String.valueOf(goods.get("originalPrice")), "valid_start", LocalDate.now() + "T00:00:00", "valid_end", "2099-12-31T23:59:59"));
            } else if (type == 4) {
                Map<String, Object> u = s.store.get("users", user);
                u.put("score", (long) (num(u.get("score")) + num(related.get("pointAmount")) * count));
            }
            return Collections.singletonList(row("orderNo", order.get("orderNo"), "egg", String.valueOf(cost), "money", money));
        });
        s.get("api/egg/order/{order_no}/", r -> {
            Map<String, Object> o = eggOrder(r, r.require("order_no"));
            Map<String, Object> goods = s.store.where("egg_goods", "spuId", o.get("spuId")).get(0);
            Map<?, ?> a = o.get("address") instanceof Map ? (Map<?, ?>) o.get("address") : new LinkedHashMap<>();
            String[] states = {"", "待付款", "待发货", "已发货", "", "", "已取消", "已完成"};
            Object pictures = goods.get("pictureUrls");
            return Collections.singletonList(row("orderNo", o.get("orderNo"), "subOrderId", o.get("id"), "orderProductId", o.get("id"),
                    "orderState", o.get("orderState"), "orderStateStr", states[num(o.get("orderState"))], "egg", o.get("egg"), "money", o.get("money"),
                    "spuTitle", goods.get("spuTitle"), "spuType", goods.get("spuType"), "deductionType", goods.get("deductionType"),
                    "originalPrice", goods.get("originalPrice"), "createDateTime", o.get("created_at"),
                    "spuMainImage", pictures instanceof List && !((List<?>) pictures).isEmpty() ? ((List<?>) pictures).get(0) : "",
                    "receiveName", a.get("contact"), "receivePhone", a.get("mobile"), "receiveCompleteAddress",
                    String.valueOf(a.get("province_name") == null ? "" : a.get("province_name")) + (a.get("city_name") == null ? "" : a.get("city_name"))
                            + (a.get("area_name") == null ? "" : a.get("area_name")) + (a.get("detail_address") == null ? "" : a.get("detail_address")),
                    "countdownPaymentSecond", 0L));
        });
        // cancelling an order not yet paid gives its eggs back
        s.post("api/egg/order/cancel/", r -> {
            Map<String, Object> o = eggOrder(r, r.require("order_no"));
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "订单状态已变更");
            o.put("orderState", 6L);
            return s.store.insert("egg_records", row("user", o.get("user"), "changeCount", o.get("egg"), "changeState", 1L, "changeScene", "取消兑换退回",
                    "changeDateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "orderNo", o.get("orderNo"), "orderType", 8L));
        });
        s.post("api/egg/order/receive/", r -> {
            Map<String, Object> o = eggOrder(r, r.require("order_no"));
            if (num(o.get("orderState")) != 3) throw new ApiError("0", "订单尚未发货");
            o.put("orderState", 7L);
            return null;
        });
        // the cash part: the payment stand-ins never pay, so the order stays to pay
        s.post("api/egg/order/pay/", r -> {
            Map<String, Object> o = eggOrder(r, r.require("order_no"));
            if (num(o.get("orderState")) != 1) throw new ApiError("0", "订单状态已变更");
            if (r.intParam("pay_way", 0) == 1) return Collections.singletonList("alipay_sdk=stub&out_trade_no=" + o.get("orderNo"));
            if (r.intParam("pay_way", 0) != 2) throw new ApiError("0", "请选择支付方式");
            return Collections.singletonList(row("appId", "stub", "partnerId", "stub", "prepayId", "wx" + o.get("orderNo"),
                    "nonceStr", "stub", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "paySign", "stub"));
        });
        // ---- membership cards: the cards on offer, each received once; a card whose period is over is not given ----
        s.get("api/member_card/list/", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> card : s.store.table("member_card_templates")) {
                if (!Boolean.TRUE.equals(card.get("memberCardState"))) continue;
                Map<String, Object> c = new LinkedHashMap<>(card);
                c.put("received", received(r.requireUser(), card.get("memberCardTemplateId")));
                c.put("effectiveState", !LocalDate.now().isAfter(LocalDate.parse(String.valueOf(card.get("effectiveEndDate")))));
                out.add(c);
            }
            return out;
        });
        s.post("api/member_card/receive/", r -> {
            int user = r.requireUser();
            Map<String, Object> card = null;
            for (Map<String, Object> c : s.store.where("member_card_templates", "memberCardTemplateId", r.require("memberCardTemplateId"))) {
                if (Boolean.TRUE.equals(c.get("memberCardState"))) card = c;
            }
            if (card == null) throw new ApiError("0", "会员卡不存在");
            if (received(user, card.get("memberCardTemplateId"))) throw new ApiError("0", "已领取该会员卡");
            if (LocalDate.now().isAfter(LocalDate.parse(String.valueOf(card.get("effectiveEndDate"))))) throw new ApiError("0", "会员卡已过期");
            return s.store.insert("member_cards", row("user", (long) user, "memberCardTemplateId", card.get("memberCardTemplateId"),
                    "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        });
    }

    /** An activity as the creator sees it: its state and countdown from its dates, its joiners, whether they joined. */
    private Map<String, Object> activity(Map<String, Object> a, Integer user) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime start = LocalDateTime.parse(String.valueOf(a.get("activityStartTime")).replace(' ', 'T'));
        LocalDateTime end = LocalDateTime.parse(String.valueOf(a.get("activityEndTime")).replace(' ', 'T'));
        v.put("activityState", now.isBefore(start) ? 2 : now.isAfter(end) ? 3 : 1);
        v.put("activityEndTimeCountDown", now.isAfter(end) ? 0L : java.time.Duration.between(now, end).getSeconds());
        List<Map<String, Object>> joins = s.store.where("creator_activity_joins", "activityId", a.get("id"));
        v.put("joinPeopleNum", (long) joins.size());
        boolean joined = false;
        for (Map<String, Object> j : joins) joined |= user != null && num(j.get("user")) == user;
        v.put("joinFlag", joined);
        return v;
    }

    /** Whether the creator did what the task asks: a first moment, a moment today, a share today, following the official account. */
    private boolean taskDone(int user, int type) {
        switch (type) {
            case 1:
                return published(user) > 0;
            case 2:
                for (Map<String, Object> m : s.store.where("moments", "user", user)) if (on(m, LocalDate.now())) return true;
                return false;
            case 3:
                for (Map<String, Object> sh : s.store.where("shares", "user", user)) if (on(sh, LocalDate.now())) return true;
                return false;
            case 4:
                for (Map<String, Object> f : s.store.where("follows", "user", user)) {
                    Map<String, Object> u = s.store.find("users", f.get("follow"));
                    if (u != null && Boolean.TRUE.equals(u.get("is_official"))) return true;
                }
                return false;
            default:
                return false;
        }
    }

    /** Whether the task's experience was taken (the daily task: today). */
    private boolean taken(int user, int type) {
        for (Map<String, Object> t : s.store.where("creator_task_records", "user", user)) {
            if (num(t.get("taskType")) == type && (type != 2 || LocalDate.now().toString().equals(t.get("date")))) return true;
        }
        return false;
    }

    /** Experience taken, less 100 for each coupon it bought. */
    private float experience(int user) {
        float point = 0;
        for (Map<String, Object> t : s.store.where("creator_task_records", "user", user)) point += num(t.get("point"));
        return point - 100 * s.store.where("creator_coupon_records", "user", user).size();
    }

    /** A topic as the creator centre reads it, with its three newest moments and its running activity. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> creatorTopic(Map<String, Object> t) {
        List<Map<String, Object>> dynamics = new ArrayList<>();
        List<Map<String, Object>> moments = new ArrayList<>(s.store.table("moments"));
        Collections.reverse(moments);
        for (Map<String, Object> m : moments) {
            Object topics = m.get("topics");
            if (!(topics instanceof List) || ((List<Object>) topics).stream().noneMatch(id -> num(id) == num(t.get("id")))) continue;
            Object photos = m.get("photos");
            String photo = photos instanceof List && !((List<?>) photos).isEmpty() ? String.valueOf(((List<?>) photos).get(0)) : "";
            dynamics.add(row("dynamicId", (long) num(m.get("id")), "content", m.get("content"), "topicId", String.valueOf(t.get("id")),
                    "media", row("mediaType", 1L, "mediaUrl", photo, "mediaId", 0L, "sort", 0L)));
            if (dynamics.size() == 3) break;
        }
        Object activity = t.get("activity_info");
        String label = activity instanceof Map && Boolean.TRUE.equals(((Map<?, ?>) activity).get("is_active")) ? String.valueOf(((Map<?, ?>) activity).get("name")) : "";
        return row("topicId", (long) num(t.get("id")), "id", (long) num(t.get("id")), "name", t.get("name"), "intro", t.get("desc"),
                "logoUrl", t.get("cover"), "viewedQuantity", (long) num(t.get("page_view")), "activityLabel", label, "dynamicList", dynamics);
    }

    /** One kind of the creator's daily figures: moments, reads, likes and favourites (on the day their moment came out), comments, fans. */
    private long countOn(int user, String kind, LocalDate day) {
        long n = 0;
        if (kind.equals("fans")) {
            for (Map<String, Object> f : s.store.where("follows", "follow", user)) if (on(f, day)) n++;
            return n;
        }
        String counter = kind.equals("read") ? "page_view" : kind.equals("liked") ? "praise_num" : kind.equals("favorite") ? "collect_num" : null;
        for (Map<String, Object> m : s.store.where("moments", "user", user)) {
            if (kind.equals("comment")) {
                for (Map<String, Object> c : s.store.where("moment_comments", "moments", m.get("id"))) if (on(c, day)) n++;
            } else if (on(m, day)) {
                n += counter == null ? 1 : num(m.get(counter));
            }
        }
        return n;
    }

    /** The last days of one kind, oldest first, as the other version's data centre reads them. */
    private Map<String, Object> daily(int user, String kind, int days) {
        List<String> axis = new ArrayList<>();
        List<Long> datas = new ArrayList<>();
        long total = 0;
        for (int i = days - 1; i >= 0; i--) {
            LocalDate day = LocalDate.now().minusDays(i);
            long n = countOn(user, kind, day);
            axis.add(day.format(DateTimeFormatter.ofPattern("MM/dd")));
            datas.add(n);
            total += n;
        }
        return row("axis", axis, "datas", datas, "days", (long) days, "totality", total);
    }

    /** The signed-in user's egg order of that number. */
    private Map<String, Object> eggOrder(Request r, String orderNo) {
        for (Map<String, Object> o : s.store.where("egg_orders", "orderNo", orderNo)) {
            if (num(o.get("user")) == r.requireUser()) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    /** The creator's eggs: got, less used. */
    private int eggs(int user) {
        int n = 0;
        for (Map<String, Object> e : s.store.where("egg_records", "user", user)) n += num(e.get("changeCount"));
        return n;
    }

    /** Whether a record was made on the day (its created_at, ISO or with a space). */
    private static boolean on(Map<String, Object> record, LocalDate day) {
        return String.valueOf(record.get("created_at")).startsWith(day.toString());
    }

    private boolean received(int user, Object template) {
        for (Map<String, Object> card : s.store.where("member_cards", "user", user)) {
            if (String.valueOf(template).equals(String.valueOf(card.get("memberCardTemplateId")))) return true;
        }
        return false;
    }

    /** The conditions of an expert application and whether it may be sent, with the reason when not. */
    private Map<String, Object> expertCondition(int user) {
        Map<String, Object> u = s.store.get("users", user);
        String phone = String.valueOf(u.get("phone"));
        String nickname = u.get("nickname") == null ? "" : String.valueOf(u.get("nickname"));
        boolean avatar = u.get("avatar") != null && !String.valueOf(u.get("avatar")).isEmpty();
        // a new account is named 用户 and the last four digits of its phone (AccountRoutes)
        boolean named = !nickname.isEmpty() && !nickname.equals("用户" + phone.substring(Math.max(0, phone.length() - 4)));
        boolean graded = creatorGrade(user) >= EXPERT_GRADE;
        boolean applied = !s.store.where("creator_expert_applications", "user", user).isEmpty();
        String reason = applied ? "已提交申请，请等待审核" : !avatar ? "请先更换头像" : !named ? "请先修改昵称"
                : !graded ? "创作者等级未达到" + gradeName(EXPERT_GRADE) : "";
        return row("updatedAvatar", avatar, "updatedNickname", named, "received", graded, "gradeName", gradeName(EXPERT_GRADE),
                "enabled", reason.isEmpty(), "reason", reason);
    }

    /** The creator's profile: counts from their moments and followers, and their grade. */
    private Map<String, Object> creatorUserInfo(int user) {
        Map<String, Object> u = s.store.get("users", user);
        int liked = 0;
        for (Map<String, Object> m : s.store.where("moments", "user", user)) liked += num(m.get("praise_num"));
        Map<String, Object> grade = null;
        for (Map<String, Object> g : creatorGrades(user)) {
            if (num(g.get("grade")) == creatorGrade(user)) grade = g;
        }
        return row("userId", (long) user, "uuid", String.valueOf(user), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                "dynamicTotality", (long) published(user), "fansQuantity", (long) fans(user), "likedQuantity", (long) liked,
                "materState", false, "grade", grade);
    }

    /** Every creator grade, each unlocked when the creator has its fans and published moments. */
    private List<Map<String, Object>> creatorGrades(int user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : s.store.table("creator_grades")) {
            Map<String, Object> c = new LinkedHashMap<>(g);
            c.put("unlocked", fans(user) >= num(g.get("fansQuantity")) && published(user) >= num(g.get("publishedQuantity")));
            out.add(c);
        }
        return out;
    }

    /** The highest grade unlocked (0: none). */
    private int creatorGrade(int user) {
        int grade = 0;
        for (Map<String, Object> g : creatorGrades(user)) {
            if (Boolean.TRUE.equals(g.get("unlocked"))) grade = Math.max(grade, num(g.get("grade")));
        }
        return grade;
    }

    private String gradeName(int grade) {
        for (Map<String, Object> g : s.store.table("creator_grades")) {
            if (num(g.get("grade")) == grade) return String.valueOf(g.get("gradeName"));
        }
        return "";
    }

    private int published(int user) {
        return s.store.where("moments", "user", user).size();
    }

    private int fans(int user) {
        return s.store.where("follows", "follow", user).size();
    }
}
