/*
 * Drives the verify-code screen through its two uses in Robolectric. With type 0, a right SMS code
 * signs the phone's user in and leads on to label picking; with type 1, it leads to a password
 * reset screen. Each test opens the screen with open, types the code that smsCode gives for the
 * phone, and taps confirm. Answers come back asynchronously, so the tests wait with waitFor before
 * checking the server's store or UserManager.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.LabelActivity;
import cn.qualator.app.ui.mine.activity.PasswordResetActivity;
import cn.qualator.app.ui.mine.activity.VerifyCodeActivity;

/** The other version's flow, started by nothing: verify-code login, then interest labels; reset a password. */
public class VerifyCodeTest extends LoginTestSupport {

    /**
     * setup() takes the activity through create, start and resume, so its views exist and can be
     * typed into straight away.
     */
    private VerifyCodeActivity open(int type, String phone) {
        return Robolectric.buildActivity(VerifyCodeActivity.class,
                VerifyCodeActivity.createIntent(RuntimeEnvironment.getApplication(), type, phone)).setup().get();
    }

    private void clickLabel(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition answers null for a row that is not laid out, so callers
        // first wait until that row's holder exists.
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_view));
    }

    @Test
    public void codeLoginThenChooseLabels() {
        VerifyCodeActivity screen = open(0, "13512340000");
        type(screen, R.id.icv, smsCode("13512340000"));
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        Map<String, Object> user = server.store.where("users", "mobile", "13512340000").get(0);
        int id = ((Number) user.get("id")).intValue();
        assertTrue(UserManager.isLoggedIn());
        assertEquals(id, UserManager.getUserId());
        assertEquals(id, UserManager.getUser().getId());
        // The server maps each issued token to its user id, so this ties the token the app keeps
        // to the same account.
        assertEquals(id, (int) server.tokens.get(UserManager.getToken()));
        assertTrue(UserManager.getAccounts().containsKey(id));

        // a new account has no labels yet: pick two
        LabelActivity labels = next(screen, LabelActivity.class);
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        // Waiting for the holder at position 3 as well as for the count keeps clickLabel from
        // meeting a null row.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(3) != null);
        clickLabel(list, 1);
        clickLabel(list, 3);
        click(labels.findViewById(R.id.txt_confirm));
        waitFor(labels::isFinishing);
        // The rows at positions 1 and 3 end up stored as tag ids 2 and 4, in the order they were
        // tapped.
        assertEquals(Arrays.asList(2L, 4L), server.store.get("users", id).get("tags"));
    }

    @Test
    public void resetPasswordByCode() {
        VerifyCodeActivity screen = open(1, "13800000001");
        type(screen, R.id.icv, smsCode("13800000001"));
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the reset screen is built here from that
        // same intent.
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class, started.intent).setup().get();

        type(reset, R.id.edit_password_1, "reset123");
        type(reset, R.id.edit_password_2, "reset123");
        click(reset.findViewById(R.id.txt_confirm));
        waitFor(reset::isFinishing);
        assertEquals("reset123", server.store.get("users", 1).get("password"));
        // Handing RESULT_OK back to the verify screen is what makes it finish.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeMustBeSixDigitsAndRight() {
        VerifyCodeActivity screen = open(1, "13800000001");
        String code = smsCode("13800000001");
        type(screen, R.id.icv, "123");
        click(screen.findViewById(R.id.txt_confirm));
        // A three-digit code is rejected at once, so the toast is checked without waiting.
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that differs from the real one: 000000 unless that is the real
        // code, in which case 111111.
        type(screen, R.id.icv, code.equals("000000") ? "111111" : "000000");
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
