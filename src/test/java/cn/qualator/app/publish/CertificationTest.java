/*
 * Checks the verification status screen and the personal verification form against the test
 * server's users table. The status screen refreshes the signed-in user when it opens. The personal
 * form, once it succeeds, writes certification_type and is_real_name to the store and updates
 * UserManager's user. The tests expect user 701 to start unverified and user 703 to have a
 * merchant review pending; with no one signed in, the status screen starts login.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MyCertificationActivity;
import cn.qualator.app.ui.publish.activity.PersonalVerifiedActivity;

/** My verification status; personal verification from it. */
public class CertificationTest extends PublishTestBase {

    private MyCertificationActivity openStatus() {
        return Robolectric.buildActivity(MyCertificationActivity.class,
                MyCertificationActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private PersonalVerifiedActivity openPersonal(Intent intent) {
        return Robolectric.buildActivity(PersonalVerifiedActivity.class, intent).setup().get();
    }

    @Test
    public void personalVerificationFromStatusScreen() {
        signIn(701);
        // Changing the nickname in the store before opening gives the test a marker: once
        // UserManager's user carries it, the screen's refresh from the server has landed.
        server.store.get("users", 701).put("nickname", "已刷新");
        MyCertificationActivity status = openStatus();
        waitFor(() -> "已刷新".equals(UserManager.getUser().getNickname()));
        assertEquals(View.GONE, status.findViewById(R.id.img_personal_pass).getVisibility());

        click(status.findViewById(R.id.rl_personal));
        // The form is built from the intent the status row started, so it gets exactly the extras
        // the status screen passed.
        PersonalVerifiedActivity personal = openPersonal(nextStarted(status));
        ((EditText) personal.findViewById(R.id.edit_actual_name)).setText("张三");
        ((EditText) personal.findViewById(R.id.edit_id_number)).setText("11010119900101123X");
        ((CheckBox) personal.findViewById(R.id.agreement_checkbox)).setChecked(true);
        click(personal.findViewById(R.id.txt_next));

        // With a name, an 18-character ID number and the agreement ticked, the form finishes. The
        // store then has certification_type 1 and is_real_name true, and the local user matches.
        waitFor(personal::isFinishing);
        Map<String, Object> user = server.store.get("users", 701);
        assertEquals(1, num(user.get("certification_type")));
        assertEquals(true, user.get("is_real_name"));
        assertEquals(1, UserManager.getUser().getCertification_type());
        // back on the status screen, the pass mark shows
        MyCertificationActivity again = openStatus();
        waitFor(() -> again.findViewById(R.id.img_personal_pass).getVisibility() == View.VISIBLE);
    }

    @Test
    public void merchantUnderReviewShowsItsState() {
        signIn(703);
        MyCertificationActivity status = openStatus();
        TextView state = status.findViewById(R.id.txt_merchant_state);
        // contentEquals compares the CharSequence from getText directly, with no toString.
        waitFor(() -> "审核中".contentEquals(state.getText()));
    }

    @Test
    public void signedOutUsersAreSentToLogin() {
        MyCertificationActivity status = openStatus();
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so every poll by waitFor sees the
            // same intent.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(status).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void personalVerificationChecksAgreementAndIdNumber() {
        signIn(701);
        PersonalVerifiedActivity personal = openPersonal(PersonalVerifiedActivity.createIntent(RuntimeEnvironment.getApplication()));
        ((EditText) personal.findViewById(R.id.edit_actual_name)).setText("张三");
        ((EditText) personal.findViewById(R.id.edit_id_number)).setText("12345");
        click(personal.findViewById(R.id.txt_next));
        // With the box unticked, the agreement toast appears at once, so it is asserted without
        // waiting.
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) personal.findViewById(R.id.agreement_checkbox)).setChecked(true);
        click(personal.findViewById(R.id.txt_next));
        // With the box ticked, the five-digit ID gets past that check. The format error toast
        // arrives later, and certification_type stays 99.
        waitFor(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(99, num(server.store.get("users", 701).get("certification_type")));
        assertTrue(!personal.isFinishing());
    }
}
