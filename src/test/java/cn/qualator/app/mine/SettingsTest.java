/*
 * Tests of the settings sub-screens against the stub server. Password change and account
 * cancellation both request an SMS code, read it back from the sms_codes table and type it in.
 * They then check the users table, the server's token map and UserManager's login state. Other
 * tests check that the push switch flips, that a terms link opens the web page, and that screens
 * no navigation starts still build with their titles.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.web.WebProtocolActivity;
import cn.qualator.app.ui.mine.activity.AccountCancellationActivity;
import cn.qualator.app.ui.mine.activity.AgreementTermsActivity;
import cn.qualator.app.ui.mine.activity.CommonSettingActivity;
import cn.qualator.app.ui.mine.activity.LogoutApplyActivity;
import cn.qualator.app.ui.mine.activity.NoticeSettingActivity;
import cn.qualator.app.ui.mine.activity.PrivacyPermissionsActivity;
import cn.qualator.app.ui.mine.activity.SettingBirthdayActivity;
import cn.qualator.app.ui.mine.activity.ViolationRecordActivity;
import cn.qualator.app.ui.mine.activity.VerifyLoginActivity;
import cn.qualator.app.ui.mine.activity.SettingPasswordActivity;

/** Set my password, cancel my account (screens opened from Settings). */
public class SettingsTest extends AppTestBase {

    /**
     * Returns the code of the last row in sms_codes, as a string. Tests call it right after
     * waiting for the row count to grow, so it is the code just sent. An empty table makes get(-1)
     * throw.
     */
    private String lastCode() {
        List<Map<String, Object>> codes = server.store.table("sms_codes");
        return String.valueOf(codes.get(codes.size() - 1).get("code"));
    }

    @Test
    public void setsPasswordWithSmsCode() {
        signIn(1001);
        SettingPasswordActivity screen = Robolectric.buildActivity(SettingPasswordActivity.class,
                SettingPasswordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(screen.findViewById(R.id.txt_get_code));
        // The code request is asynchronous. A count of exactly 1 shows that one code was sent, and
        // the next line checks it went to the signed-in user's number.
        waitFor(() -> server.store.table("sms_codes").size() == 1);
        assertEquals("13800001001", server.store.table("sms_codes").get(0).get("mobile"));
        ((EditText) screen.findViewById(R.id.edit_code)).setText(lastCode());
        ((EditText) screen.findViewById(R.id.edit_password)).setText("newpass1");
        ((EditText) screen.findViewById(R.id.edit_again_password)).setText("newpass1");
        click(screen.findViewById(R.id.txt_reset));
        waitFor(screen::isFinishing);
        // The stub store keeps the password as typed, so the new value is compared as plain text.
        assertEquals("newpass1", server.store.get("users", 1001).get("password"));
    }

    @Test
    public void passwordRulesAndWrongCode() {
        signIn(1001);
        SettingPasswordActivity screen = Robolectric.buildActivity(SettingPasswordActivity.class,
                SettingPasswordActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText code = screen.findViewById(R.id.edit_code);
        EditText password = screen.findViewById(R.id.edit_password);
        EditText again = screen.findViewById(R.id.edit_again_password);
        code.setText("000000");
        password.setText("newpass1");
        again.setText("newpass2");
        // The two password fields differ. The mismatch toast is checked at once, without waitFor,
        // so this check happens before any server request.
        click(screen.findViewById(R.id.txt_reset));
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("newpass1");
        click(screen.findViewById(R.id.txt_reset));
        // With matching passwords the request reaches the server, which rejects "000000" as no
        // code was sent. The screen stays open and the seeded "123456" is unchanged.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("123456", server.store.get("users", 1001).get("password"));
    }

    @Test
    public void cancelsAccountAfterCodeAndAgreement() {
        signIn(1001);
        LogoutApplyActivity screen = Robolectric.buildActivity(LogoutApplyActivity.class,
                LogoutApplyActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(screen.findViewById(R.id.txt_get_code));
        waitFor(() -> server.store.table("sms_codes").size() == 1);
        ((EditText) screen.findViewById(R.id.edit_verify)).setText(lastCode());
        // txt_next goes on to the agreement step. The next submit is refused with a toast while
        // img_check is unticked, and the user stays signed in.
        click(screen.findViewById(R.id.txt_next));
        // the agreement must be accepted first
        click(screen.findViewById(R.id.txt_submit));
        assertEquals("请阅读并同意了《注销协议》", ShadowToast.getTextOfLatestToast());
        assertTrue(UserManager.isLoggedIn());
        click(screen.findViewById(R.id.img_check));
        click(screen.findViewById(R.id.txt_submit));
        // With the agreement ticked, cancellation finishes the screen, clears the local session
        // and starts MainActivity with index 0. The -1 default makes a missing extra fail.
        waitFor(screen::isFinishing);
        assertFalse(UserManager.isLoggedIn());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("index", -1));

        // the account is closed: its session is over and its number logs in no more
        assertFalse(server.tokens.containsKey("token-1001"));
        // The server has dropped token-1001. A fresh SMS login with the same number is then
        // refused with the cancelled-account toast and leaves the user logged out.
        VerifyLoginActivity login = Robolectric.buildActivity(VerifyLoginActivity.class,
                VerifyLoginActivity.newIntent(RuntimeEnvironment.getApplication(), "", "", "")).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800001001");
        click(login.findViewById(R.id.txt_get_code));
        // Two rows are expected: the first code was sent for the cancellation itself.
        waitFor(() -> server.store.table("sms_codes").size() == 2);
        ((EditText) login.findViewById(R.id.edit_verify)).setText(lastCode());
        click(login.findViewById(R.id.img_check));
        click(login.findViewById(R.id.txt_login));
        waitFor(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void cancellationTakesOnlyMyOwnCode() {
        signIn(1001);
        // Seeds an unused code for a different mobile number. The cancellation must check the code
        // against the signed-in user's own number, so this code fails and both the local session
        // and the server token remain.
        Map<String, Object> other = new java.util.LinkedHashMap<>();
        other.put("mobile", "13800000001");
        other.put("code", "246810");
        other.put("used", false);
        server.store.insert("sms_codes", other);
        LogoutApplyActivity screen = Robolectric.buildActivity(LogoutApplyActivity.class,
                LogoutApplyActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) screen.findViewById(R.id.edit_verify)).setText("246810");
        click(screen.findViewById(R.id.txt_next));
        click(screen.findViewById(R.id.img_check));
        click(screen.findViewById(R.id.txt_submit));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UserManager.isLoggedIn());
        assertTrue(server.tokens.containsKey("token-1001"));
    }

    @Test
    public void noticeSwitchAndAgreements() {
        NoticeSettingActivity notice = Robolectric.buildActivity(NoticeSettingActivity.class,
                NoticeSettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Reads the current push flag first, so the check holds whichever way the setting starts.
        // One tap must invert it.
        boolean before = UserManager.isPushEnabled();
        click(notice.findViewById(R.id.img_push));
        assertEquals(!before, UserManager.isPushEnabled());

        AgreementTermsActivity terms = Robolectric.buildActivity(AgreementTermsActivity.class,
                AgreementTermsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        click(terms.findViewById(R.id.txt_privacy_agreement));
        Intent web = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebProtocolActivity.class.getName(), web.getComponent().getClassName());
        // The privacy link starts WebProtocolActivity with an "id" extra of 2. -1 is only the
        // default when the extra is missing.
        assertEquals(2, web.getIntExtra("id", -1));
    }

    /**
     * Text of the screen's txt_title view. The cast means each screen checked must have a TextView
     * with that id.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txt_title)).getText().toString();
    }

    /** The other settings screens (started by nothing in this version) open with their titles. */
    @Test
    public void otherSettingScreensOpen() {
        // Each screen is built and set up through its start-up lifecycle. The title is the only
        // check. ViolationRecordActivity is only required to start without throwing.
        signIn(1001);
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertEquals("通用设置", title(Robolectric.buildActivity(CommonSettingActivity.class, CommonSettingActivity.createIntent(app)).setup().get()));
        assertEquals("隐私设置", title(Robolectric.buildActivity(PrivacyPermissionsActivity.class, PrivacyPermissionsActivity.createIntent(app)).setup().get()));
        assertEquals("注销申请", title(Robolectric.buildActivity(AccountCancellationActivity.class, new Intent(app, AccountCancellationActivity.class)).setup().get()));
        // The birthday screen accepts a null initial value in its intent.
        assertEquals("编辑生日", title(Robolectric.buildActivity(SettingBirthdayActivity.class, SettingBirthdayActivity.newBirthdayIntent(app, null)).setup().get()));
        Robolectric.buildActivity(ViolationRecordActivity.class, ViolationRecordActivity.newIntent(app)).setup();
    }
}
