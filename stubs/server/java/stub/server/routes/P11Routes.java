// Backend stand-in routes of part P11 (rewards): the daily sign-in (points for a streak), the sign calendar of
// this month, the daily point tasks and the points ledger. My coupons are served by P09 (api/coupon/list/).
// Tables: users (score: the points balance), sign_ins (user, date yyyy-MM-dd, score), point_records (the ledger: user,
// score, created_at, role_info, and the same as sceneName, rewardPointAmount, createDateTime for the newer list).
// J66 points page: point_rewards (bubbles to collect: user, rewardPointAmount, sceneName, received), point_tasks (the
// day's tasks, counted from the ledger by sceneName), grade_configs (also the points page's grade and medals),
// lottery (the turntable page, shown when active).
// J68 points store: score_goods (category 1 goods, 2 coupons; salePrice points, saleAmount money; stock), score_orders
// (orderState 1 to pay, 2 to ship, 3 shipped, 6 cancelled, 7 done); a coupon exchanged lands in user_coupons.
// J70 coupons: the coupon centre's and the category coupons are P08's coupon_batches (location_name "center" with a
// category, "exclusive"), received through P08's api/coupon/receive/; coupon_center_categories; scan_coupons
// (a receiving window, stock, a per-user most; received ones land in user_coupons with scan_coupon).
// J71 expanding coupons: expand_activities (a window, inviteNum helpers, groups with the coupon before and after),
// expand_joins (user, activityId, groupId, helpers, done): choosing a group gives the before coupon, the last helper
// the after one (short links are P08's).
// J72 free gifts: free_gifts (inviteNum helpers; a gift coupon is one of scan_coupons), gift_joins (user, gift,
// helpers, received).
// J67 levels: users.gpet_value (growth before the records), grade_configs (thresholds, privileges), growing_rules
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

public class P11Routes implements BackendServer.Routes {

    /** Points of a sign-in: one per day of the streak, at most this many. */
    static final int MAX_SIGN_POINTS = 7;

    private BackendServer s;

    @Override
    public void register(BackendServer server) {
        this.s = server;

        // ---- J66 daily sign-in: once a day; the answer is the new points record ----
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
        // ---- J67 my level: grade from the growth value; growth tasks, each credited up to maxNum ----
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

        // ---- J66 points page: bubbles, balance, grade and medals, sign-in state and calendar, tasks ----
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

        // ---- J68 points store: goods and coupons for points (and money), exchange orders ----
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
        // (the path P09's block declares getExchangeOrder under)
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

        // ---- J70 coupon centre, category coupons, scan a coupon ----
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
                    "valid_end", c.get("useEndDate") + "T23:59:59"));
            return null;
        });
        // ---- J71 invite friends to help expand a coupon ----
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

        // ---- J72 free gifts with friends' help: a gift is the user's once enough friends helped ----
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
                    "reduction", String.valueOf(c.get("couponValue")), "valid_end", c.get("useEndDate") + "T23:59:59"));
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

    /** Whether the user holds a coupon of a batch (as P08's receive leaves it). */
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
                "valid_end", LocalDate.now().plusDays(30) + "T23:59:59"));
    }

    /** An exchange order of the signed-in user, by the orderNo in the path or the body. */
    private Map<String, Object> order(Request r) {
        for (Map<String, Object> o : s.store.where("score_orders", "user", r.requireUser())) {
            if (o.get("orderNo").equals(r.param("order_no") != null ? r.param("order_no") : r.param("orderNo"))) return o;
        }
        throw new ApiError("0", "订单不存在");
    }

    /** A coupon exchanged for points lands among the user's coupons (P09's user_coupons). */
    private void issueCoupon(int user, Map<String, Object> goods) {
        s.store.insert("user_coupons", row("user", (long) user, "status", 0L, "name", goods.get("spuTitle"),
                "threshold", goods.get("couponThreshold"), "reduction", goods.get("couponReduction"),
                "valid_end", LocalDate.now().plusDays(30) + "T23:59:59"));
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
}
