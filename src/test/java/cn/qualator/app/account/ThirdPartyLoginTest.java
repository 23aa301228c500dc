/*
 * Tests LoginActivity's one-key, WeChat and QQ paths. Each test opens the screen through a
 * controller kept in a field. The @After step pauses, stops and destroys it and clears the QQ
 * token preset on JShareInterface. The @Before step unregisters leftover screens from EventBus.
 * WeChat authorization is simulated by posting a WXLoginAuthorizeEvent. QQ is simulated by
 * installing a package and presetting its token. One-key uses shadowed SIM operator, line number
 * and app signature. A new third-party account lands on BindPhoneActivity, where an SMS code binds
 * a phone.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.qqmodel.QQ;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.event.WXLoginAuthorizeEvent;
import cn.qualator.app.ui.base.BaseActivity;
import cn.qualator.app.ui.mine.activity.BindPhoneActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.VerifyLoginActivity;

/** One-key (carrier) login, WeChat and QQ login, binding a phone after a third-party login. */
public class ThirdPartyLoginTest extends LoginTestSupport {

    private ActivityController<LoginActivity> controller;

    private LoginActivity openLogin() {
        // The controller is kept instead of only the activity, so the screen can be taken through
        // its full lifecycle after the test.
        controller = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup();
        return controller.get();
    }

    /** Screens leave EventBus only when destroyed: those earlier tests left open must not take this test's WeChat event. */
    @Before
    public void unregisterLeftScreens() {
        // Iterates over a copy of the shared activity list, so changes to it during the loop
        // cannot disturb the iteration.
        for (Activity screen : new ArrayList<>(BaseActivity.activities)) {
            if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen);
        }
    }

    @After
    public void closeLogin() {
        // Destroying the screen ends its lifecycle, so it does not stay registered into the next
        // test.
        if (controller != null) controller.pause().stop().destroy();
        // A preset QQ token would otherwise make a later test authorize QQ without setting one.
        JShareInterface.setAuthorizeToken(QQ.Name, null);
    }

    @Test
    public void oneKeyLoginWithTheLinesNumber() {
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Sets an operator on the shadow telephony manager so the device counts as having a SIM;
        // thirdPartyRules shows the one-key button is hidden without one.
        shadowOf(tm).setSimOperator("46000");
        // The line number gives one-key login a phone to sign in with. Without it, one-key falls
        // back to code login.
        shadowOf(tm).setLine1Number("13700001234");
        // Gives the package info a signature, since the shadow package manager otherwise has none
        // for the app to read.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        LoginActivity login = openLogin();
        // With a SIM present, the one-key button is shown.
        assertEquals(View.VISIBLE, login.findViewById(R.id.txt_key_login).getVisibility());

        click(login.findViewById(R.id.img_check));
        clickGap();
        // Agreement ticked and guard waited out, so this tap starts one-key login directly.
        click(login.findViewById(R.id.txt_key_login));
        waitFor(UserManager::isLoggedIn);
        // One-key login creates or finds the users row for the line number, and the session must
        // be that user's.
        Map<String, Object> user = server.store.where("users", "mobile", "13700001234").get(0);
        assertEquals(((Number) user.get("id")).intValue(), UserManager.getUser().getId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void oneKeyWithoutTheNumberFallsBackToCodeLogin() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Only the operator is set, not a line number, so the button shows but cannot complete
        // one-key login.
        shadowOf(tm).setSimOperator("46000");
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.img_check));
        clickGap();
        click(login.findViewById(R.id.txt_key_login));
        // `next` throws unless code login was the screen started.
        next(login, VerifyLoginActivity.class);
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void weChatLoginOfANewAccountBindsAPhone() {
        LoginActivity login = openLogin();
        // what WeChat's callback delivers after the user authorizes
        EventBus.getDefault().post(new WXLoginAuthorizeEvent("wx-code-new"));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // Coming from a third-party login, the button reads "绑定" (bind).
        assertEquals("绑定", ((android.widget.TextView) bind.findViewById(R.id.txt_confirm)).getText().toString());

        type(bind, R.id.edit_phone, "13600005678");
        click(bind.findViewById(R.id.txt_get_code));
        type(bind, R.id.edit_verify, smsCode("13600005678"));
        click(bind.findViewById(R.id.img_check));
        // Confirming binds the phone and logs in. The users row then carries both the phone and
        // the WeChat openid.
        click(bind.findViewById(R.id.txt_confirm));
        waitFor(UserManager::isLoggedIn);
        Map<String, Object> user = server.store.where("users", "mobile", "13600005678").get(0);
        assertEquals("wx-openid-new", user.get("wx_openid"));
        assertEquals(((Number) user.get("id")).intValue(), UserManager.getUser().getId());
    }

    @Test
    public void qqLoginOfANewAccountBindsAPhone() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering a package with this name makes the QQ-installed check pass; thirdPartyRules
        // shows the toast when it is absent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The preset token stands in for QQ's authorization, so tapping img_qq logs in with it
        // directly.
        JShareInterface.setAuthorizeToken(QQ.Name, "qq-token-new");
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.img_check));
        click(login.findViewById(R.id.img_qq));
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);

        type(bind, R.id.edit_phone, "13600004321");
        click(bind.findViewById(R.id.txt_get_code));
        type(bind, R.id.edit_verify, smsCode("13600004321"));
        click(bind.findViewById(R.id.img_check));
        click(bind.findViewById(R.id.txt_confirm));
        waitFor(UserManager::isLoggedIn);
        Map<String, Object> user = server.store.where("users", "mobile", "13600004321").get(0);
        // The new account keeps the QQ openid the server tied to "qq-token-new".
        assertEquals("qq-openid-new", user.get("qq_openid"));
        assertEquals(((Number) user.get("id")).intValue(), UserManager.getUser().getId());
    }

    @Test
    public void weChatLoginOfABoundAccount() {
        LoginActivity login = openLogin();
        // The server ties "wx-code-bound" to an account that already has a phone, so no bind
        // screen is started.
        EventBus.getDefault().post(new WXLoginAuthorizeEvent("wx-code-bound"));
        waitFor(UserManager::isLoggedIn);
        // The bound account is user 301.
        assertEquals(301, UserManager.getUser().getId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void thirdPartyRules() {
        LoginActivity login = openLogin();
        // no SIM: no one-key button
        assertEquals(View.GONE, login.findViewById(R.id.txt_key_login).getVisibility());
        // WeChat and QQ need the agreement ticked, then the app installed
        click(login.findViewById(R.id.img_wechat));
        assertEquals(login.getString(R.string.mine_select_agreement), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.img_check));
        // With the agreement ticked the next check runs: no WeChat app is installed here.
        click(login.findViewById(R.id.img_wechat));
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.img_qq));
        assertEquals("您尚未安装QQ", ShadowToast.getTextOfLatestToast());
        // a code WeChat did not issue is refused
        EventBus.getDefault().post(new WXLoginAuthorizeEvent("forged"));
        waitFor(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.isLoggedIn());
    }
}
