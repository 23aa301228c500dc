/*
 * Exercises phone-and-password login and the forgotten-password reset. `openPasswordLogin` walks
 * LoginActivity, then VerifyLoginActivity, then PhoneLoginActivity, tapping a button and following
 * the started intent with `next` at each step. `login` fills phone and password and presses login.
 * The reset tests ask ForgotPasswordActivity for an SMS code, read it from the server's sms_codes
 * table, and check the users row's password. The login tests check the toasts for a missing
 * agreement, a wrong password and an unknown phone.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.ForgotPasswordActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.PhoneLoginActivity;
import cn.qualator.app.ui.mine.activity.VerifyLoginActivity;

/** Log in with phone + password; reset a forgotten password by SMS code. */
public class PasswordLoginTest extends LoginTestSupport {

    private PhoneLoginActivity openPasswordLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        // The first tap after LoginActivity opens must wait out the click guard.
        clickGap();
        click(login.findViewById(R.id.txt_phone_login));
        VerifyLoginActivity codeLogin = next(login, VerifyLoginActivity.class);
        // txt_password_login switches from code login to password login.
        click(codeLogin.findViewById(R.id.txt_password_login));
        return next(codeLogin, PhoneLoginActivity.class);
    }

    /**
     * Only fills the fields and taps. Whether a request is sent depends on the agreement tick set
     * beforehand.
     */
    private void login(PhoneLoginActivity screen, String phone, String password) {
        type(screen, R.id.edit_phone, phone);
        type(screen, R.id.edit_password, password);
        click(screen.findViewById(R.id.txt_login));
    }

    @Test
    public void forgottenPasswordIsResetThenUsed() {
        PhoneLoginActivity screen = openPasswordLogin();
        // The password screen was just opened, so the guard is waited out before tapping forgot.
        clickGap();
        click(screen.findViewById(R.id.txt_forgot));
        ForgotPasswordActivity forgot = next(screen, ForgotPasswordActivity.class);
        type(forgot, R.id.edit_phone, "13800000001");
        click(forgot.findViewById(R.id.txt_get_code));
        type(forgot, R.id.edit_code, smsCode("13800000001"));
        type(forgot, R.id.edit_password, "newpass88");
        type(forgot, R.id.edit_again_password, "newpass88");
        click(forgot.findViewById(R.id.txt_login));
        // The forgot screen finishes only after the server accepts the reset. Its users row then
        // holds the new password.
        waitFor(forgot::isFinishing);
        assertEquals("newpass88", server.store.get("users", 1).get("password"));

        // The password screen stays open behind the finished forgot screen. Its agreement must be
        // ticked before login sends anything.
        click(screen.findViewById(R.id.img_check));
        login(screen, "13800000001", "newpass88");
        waitFor(UserManager::isLoggedIn);
        assertEquals(1, UserManager.getUser().getId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneIsRefused() {
        PhoneLoginActivity screen = openPasswordLogin();
        login(screen, "13800000001", "123456");
        // Unticked agreement: the first attempt only shows the agreement toast and no password is
        // checked.
        assertEquals(screen.getString(R.string.mine_select_agreement), ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.img_check));
        // User 1's stored password is "123456", so "654321" is refused by the server.
        login(screen, "13800000001", "654321");
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 13999999999 has no users row, so the server reports it unregistered.
        login(screen, "13999999999", "123456");
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void resetRulesAndCode() {
        PhoneLoginActivity screen = openPasswordLogin();
        clickGap();
        click(screen.findViewById(R.id.txt_forgot));
        ForgotPasswordActivity forgot = next(screen, ForgotPasswordActivity.class);
        type(forgot, R.id.edit_phone, "13800000001");
        click(forgot.findViewById(R.id.txt_get_code));
        String code = smsCode("13800000001");
        type(forgot, R.id.edit_code, code);
        type(forgot, R.id.edit_password, "abcdef");
        // The two fields differ in their last character, so the equality rule fires before the
        // length rule.
        type(forgot, R.id.edit_again_password, "abcdeg");
        click(forgot.findViewById(R.id.txt_login));
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // 19 characters in both fields pass the equality rule and break the 6–18 length rule.
        type(forgot, R.id.edit_password, "abcdefghijklmnopqrs");
        type(forgot, R.id.edit_again_password, "abcdefghijklmnopqrs");
        click(forgot.findViewById(R.id.txt_login));
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        // a code sent to another phone does not reset this one
        type(forgot, R.id.edit_code, code.equals("999999") ? "999998" : "999999");
        type(forgot, R.id.edit_password, "abcdef");
        type(forgot, R.id.edit_again_password, "abcdef");
        click(forgot.findViewById(R.id.txt_login));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Each refused attempt leaves user 1's password at "123456", and the forgot screen stays
        // open.
        assertEquals("123456", server.store.get("users", 1).get("password"));
        assertFalse(forgot.isFinishing());
    }
}
