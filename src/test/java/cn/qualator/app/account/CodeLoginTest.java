/*
 * Drives phone-plus-SMS-code login through real screens. `openCodeLogin` builds LoginActivity,
 * waits out the click guard, taps phone login and follows the started intent into
 * VerifyLoginActivity. A test types a phone, asks for a code, reads the newest one from the
 * server's sms_codes table with `smsCode`, ticks the agreement and presses login. It then compares
 * UserManager's session with the users row and the server's token map. Other cases pass an invite
 * code in the intent, type a wrong code, and check the form rules that apply before any request.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.VerifyLoginActivity;

/** Log in (and register) with phone + SMS code, from the login screen ApiObserver opens. */
public class CodeLoginTest extends LoginTestSupport {

    private VerifyLoginActivity openCodeLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The first tap right after the screen opens would otherwise fall inside the click guard's
        // gap.
        clickGap();
        click(login.findViewById(R.id.txt_phone_login));
        return next(login, VerifyLoginActivity.class);
    }

    @Test
    public void newPhoneRegistersAndLogsIn() {
        VerifyLoginActivity screen = openCodeLogin();
        type(screen, R.id.edit_phone, "13912345678");
        click(screen.findViewById(R.id.txt_get_code));
        // `smsCode` waits until the server has stored a code for this phone, so it must follow the
        // get-code tap. It returns the last row, the newest code.
        String code = smsCode("13912345678");
        type(screen, R.id.edit_verify, code);
        // img_check ticks the agreement. Without it, login only shows the agreement toast, as
        // formRulesBeforeAnyRequest shows.
        click(screen.findViewById(R.id.img_check));
        click(screen.findViewById(R.id.txt_login));

        waitFor(UserManager::isLoggedIn);
        Map<String, Object> user = server.store.where("users", "mobile", "13912345678").get(0);
        // A new user's nickname is "用户" plus the phone's last four digits: 13912345678 gives
        // "用户5678".
        assertEquals("用户5678", user.get("nickname"));
        assertEquals(((Number) user.get("id")).intValue(), UserManager.getUser().getId());
        // server.tokens holds Integer ids while the users row holds a long. The cast makes both
        // sides compare as long.
        assertEquals(user.get("id"), (long) server.tokens.get(UserManager.getToken()));
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After login the main screen is started with extra "index" = 4. The default -1 would show
        // that the extra is missing.
        assertEquals(4, main.getIntExtra("index", -1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signUpWithAFriendsCodeMakesAnUnverifiedUserTheyInvited() {
        // Builds VerifyLoginActivity directly with "INV1001" as the first newIntent argument and
        // empty strings for the other two.
        VerifyLoginActivity screen = Robolectric.buildActivity(VerifyLoginActivity.class,
                VerifyLoginActivity.newIntent(RuntimeEnvironment.getApplication(), "INV1001", "", "")).setup().get();
        type(screen, R.id.edit_phone, "13912345678");
        click(screen.findViewById(R.id.txt_get_code));
        type(screen, R.id.edit_verify, smsCode("13912345678"));
        click(screen.findViewById(R.id.img_check));
        click(screen.findViewById(R.id.txt_login));
        waitFor(UserManager::isLoggedIn);
        // 99 unverified, with its own 集宠号 and share code for its invite poster
        assertEquals(99, UserManager.getUser().getCertification_type());
        assertFalse(UserManager.getUser().getUuid().isEmpty() || UserManager.getUser().getShare_code().isEmpty());
        // The new users row records inviter 1001, the user the code in the intent points to.
        assertEquals(1001L, server.store.where("users", "mobile", "13912345678").get(0).get("inviter"));
    }

    @Test
    public void wrongCodeIsRefused() {
        VerifyLoginActivity screen = openCodeLogin();
        type(screen, R.id.edit_phone, "13800000001");
        click(screen.findViewById(R.id.txt_get_code));
        String code = smsCode("13800000001");
        // The code is random, so this always picks one that differs: "111111" if the real code is
        // "000000", otherwise "000000".
        type(screen, R.id.edit_verify, code.equals("000000") ? "111111" : "000000");
        click(screen.findViewById(R.id.img_check));
        click(screen.findViewById(R.id.txt_login));
        // The refusal arrives as a toast only after the server answers, so the test polls instead
        // of asserting at once.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void formRulesBeforeAnyRequest() {
        VerifyLoginActivity screen = openCodeLogin();
        // no phone: no code is asked for
        click(screen.findViewById(R.id.txt_get_code));
        // An empty phone is caught on the client, so the toast is there at once without waiting.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // a malformed phone is refused by the backend
        type(screen, R.id.edit_phone, "12345");
        // "12345" passes the client's empty check and is sent. The refusal comes back
        // asynchronously, hence the wait.
        click(screen.findViewById(R.id.txt_get_code));
        waitFor(() -> "请输入正确的手机号".equals(ShadowToast.getTextOfLatestToast()));
        // login stays disabled until 11 + 6 characters; then the agreement must be ticked
        type(screen, R.id.edit_phone, "13800000001");
        // With 11 phone digits but an empty code field, login stays disabled. It becomes enabled
        // only once the code reaches 6 characters.
        assertFalse(screen.findViewById(R.id.txt_login).isEnabled());
        type(screen, R.id.edit_verify, "123456");
        assertTrue(screen.findViewById(R.id.txt_login).isEnabled());
        // Login is enabled but the agreement is unticked, so only the agreement toast appears and
        // no login request is made.
        click(screen.findViewById(R.id.txt_login));
        assertEquals(screen.getString(R.string.mine_select_agreement), ShadowToast.getTextOfLatestToast());
        // The table is still empty: the malformed phone was refused and no code was ever stored.
        assertTrue(server.store.table("sms_codes").isEmpty());
    }
}
