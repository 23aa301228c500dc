// Backend stand-in routes of part P11 (rewards): the daily sign-in (points for a streak), the sign calendar of
// this month, the daily point tasks and the points ledger. My coupons are served by P09 (api/coupon/list/).
// Tables: users (score), sign_ins (user, date yyyy-MM-dd, score), point_records (user, score, created_at, role_info).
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
