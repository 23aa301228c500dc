// Backend stand-in routes of part P11 (rewards): the daily sign-in (points for a streak), the sign calendar of
// this month, the daily point tasks and the points ledger. My coupons are served by P09 (api/coupon/list/).
// Tables: users (score), sign_ins (user, date yyyy-MM-dd, score), point_records (user, score, created_at, role_info).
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
        registerSecond();

        // ---- J66 daily sign-in: once a day; the answer is the new points record ----
        s.post("api/user/sign_in/", r -> {
            Map<String, Object> user = s.store.get("users", r.requireUser());
            LocalDate today = LocalDate.now();
            if (signed(r.requireUser(), today)) throw new ApiError("0", "今日已签到");
            int points = Math.min(streak(r.requireUser(), today.minusDays(1)) + 1, MAX_SIGN_POINTS);
            s.store.insert("sign_ins", row("user", (long) r.requireUser(), "date", today.toString(), "score", (long) points));
            user.put("score", (long) (num(user.get("score")) + points));
            Map<String, Object> record = s.store.insert("point_records", row("user", (long) r.requireUser(), "score", (long) points,
                    "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "role_info", row("name", "每日签到")));
            return Collections.singletonList(record);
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
        // the points ledger, newest first
        s.get("api/user/point_record/list/", r -> {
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

    // ==== P11, second developer (J77 back to J73); the routes and helpers below are theirs ====
    // J77 creators: a creator's grade comes from their published moments and fans (creator_grades: fansQuantity,
    // publishedQuantity); an expert needs grade EXPERT_GRADE, an avatar and a nickname of their own
    // (creator_expert_applications: user, state 0 pending, created_at).

    /** The creator grade that an expert application needs. */
    static final int EXPERT_GRADE = 2;

    private void registerSecond() {
        // ---- J77 apply to become a creator expert: the conditions, then the application ----
        s.get("api/creator/expert/", r -> Collections.singletonList(row("userInfo", creatorUserInfo(r.requireUser()),
                "applyCondition", expertCondition(r.requireUser()))));
        s.post("api/creator/expert/apply/", r -> {
            Map<String, Object> condition = expertCondition(r.requireUser());
            if (!Boolean.TRUE.equals(condition.get("enabled"))) throw new ApiError("0", (String) condition.get("reason"));
            return s.store.insert("creator_expert_applications", row("user", (long) r.requireUser(), "state", 0L,
                    "created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))));
        });
    }

    /** The conditions of an expert application and whether it may be sent, with the reason when not. */
    private Map<String, Object> expertCondition(int user) {
        Map<String, Object> u = s.store.get("users", user);
        String phone = String.valueOf(u.get("phone"));
        String nickname = u.get("nickname") == null ? "" : String.valueOf(u.get("nickname"));
        boolean avatar = u.get("avatar") != null && !String.valueOf(u.get("avatar")).isEmpty();
        // a new account is named 用户 and the last four digits of its phone (P03)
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
