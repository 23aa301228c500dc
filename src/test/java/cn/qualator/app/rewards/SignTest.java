/*
 * Drives the daily sign-in screen against the server's store. One test taps sign-in and checks the
 * streak text, the user's score, a new point record and the disabled button. The other seeds
 * today's sign-in row first and checks that the screen opens already signed and credits nothing.
 * Each test calls signIn before open().
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.SignActivity;

/** Daily sign-in from the Mine tab / publish sheet; points are credited once a day. */
public class SignTest extends AppTestBase {

    private SignActivity open() {
        return Robolectric.buildActivity(SignActivity.class,
                SignActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    @Test
    public void signInCreditsPointsAndDisablesTheButton() {
        signIn(1101);
        SignActivity sign = open();
        TextView streak = sign.findViewById(R.id.txt_continue_sign);
        // The streak reads 0 days once the first fetch is done. Waiting for it here means the
        // later change to 1 can only come from the tap.
        waitFor(() -> "已连续签到0天".contentEquals(streak.getText()));

        click(sign.findViewById(R.id.img_sign));

        waitFor(() -> "已连续签到1天".contentEquals(streak.getText()));
        Map<String, Object> user = server.store.get("users", 1101);
        // The user starts with 10 points, as the second test shows, so one sign-in credits 1: 10 +
        // 1 = 11.
        assertEquals(11, ((Number) user.get("score")).intValue());
        assertEquals(1, server.store.where("point_records", "user", 1101).size());
        TextView points = sign.findViewById(R.id.txt_integral);
        waitFor(() -> "11".contentEquals(points.getText()));
        assertFalse(sign.findViewById(R.id.img_sign).isEnabled());
    }

    @Test
    public void alreadySignedTodayShowsDisabledButton() {
        signIn(1101);
        // A sign_ins row dated today for user 1101 marks the day as signed. Its score of 1 is the
        // point that day's sign-in earned.
        Map<String, Object> today = new java.util.LinkedHashMap<>();
        today.put("user", 1101L);
        today.put("date", java.time.LocalDate.now().toString());
        today.put("score", 1L);
        server.store.insert("sign_ins", today);
        SignActivity sign = open();
        TextView streak = sign.findViewById(R.id.txt_continue_sign);
        waitFor(() -> "已连续签到1天".contentEquals(streak.getText()));
        assertFalse(sign.findViewById(R.id.img_sign).isEnabled());
        // The score stays at 10, so opening the screen on a day already signed credits nothing.
        assertEquals(10, ((Number) server.store.get("users", 1101).get("score")).intValue());
    }
}
