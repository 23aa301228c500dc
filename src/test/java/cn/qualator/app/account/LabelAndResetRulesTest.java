/*
 * Checks the rules of two screens. PasswordResetActivity checks the new password on the client:
 * empty, 6–18 characters, both fields equal. After that the server refuses the reset because no
 * SMS code exists for the phone. LabelActivity must have one to three labels lit and sends the
 * user to login when there is no session. `openLabels` waits until five labels are loaded and the
 * fifth row is bound, so `clickLabel` can reach each row's rl_view.
 */
package cn.qualator.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.LabelActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.PasswordResetActivity;

/** Rules: the new password (6-18, twice the same), 1 to 3 interest labels, saving labels needs a session. */
public class LabelAndResetRulesTest extends LoginTestSupport {

    private LabelActivity openLabels() {
        LabelActivity labels = Robolectric.buildActivity(LabelActivity.class,
                LabelActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        // Waiting for position 4's holder ensures all five rows exist as views. `clickLabel` would
        // otherwise get a null holder.
        waitFor(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(4) != null);
        return labels;
    }

    private static void clickLabel(LabelActivity labels, int position) {
        RecyclerView list = labels.findViewById(R.id.recyclerView);
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_view));
    }

    @Test
    public void newPasswordRules() {
        PasswordResetActivity reset = Robolectric.buildActivity(PasswordResetActivity.class,
                PasswordResetActivity.getStartIntent(RuntimeEnvironment.getApplication(), "13800000001", "123456")).setup().get();
        click(reset.findViewById(R.id.txt_confirm));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_password_1, "12345");
        // Five characters in both fields pass the empty and equality checks and fail only the 6–18
        // length rule.
        type(reset, R.id.edit_password_2, "12345");
        click(reset.findViewById(R.id.txt_confirm));
        assertEquals("请输入6-18位密码", ShadowToast.getTextOfLatestToast());
        // Field 2 is set before field 1, so both hold six characters but differ ("654321" vs
        // "123456"), which trips only the equality rule.
        type(reset, R.id.edit_password_2, "123456");
        type(reset, R.id.edit_password_1, "654321");
        click(reset.findViewById(R.id.txt_confirm));
        assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // no code was sent to this phone: the stand-in refuses the reset
        type(reset, R.id.edit_password_1, "123456");
        click(reset.findViewById(R.id.txt_confirm));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused reset leaves user 1's stored password at "123456".
        assertEquals("123456", server.store.get("users", 1).get("password"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void oneToThreeLabels() {
        signIn(1);
        LabelActivity labels = openLabels();
        // With nothing selected, confirm shows the empty-selection toast.
        click(labels.findViewById(R.id.txt_confirm));
        assertEquals("请点亮你的兴趣标签", ShadowToast.getTextOfLatestToast());
        // Lighting rows 0 to 3 selects four labels, one over the limit of three.
        for (int i = 0; i < 4; i++) clickLabel(labels, i);
        click(labels.findViewById(R.id.txt_confirm));
        assertEquals("最多点亮3个兴趣标签", ShadowToast.getTextOfLatestToast());
        assertFalse(labels.isFinishing());
    }

    @Test
    public void savingLabelsSignedOutGoesToLogin() {
        // No signIn here, so saving has no session.
        LabelActivity labels = openLabels();
        clickLabel(labels, 0);
        click(labels.findViewById(R.id.txt_confirm));
        waitFor(() -> shadowOf(labels).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(labels).getNextStartedActivity().getComponent().getClassName());
        // The screen starts login without finishing itself, so the labels screen is still there to
        // return to.
        assertFalse(labels.isFinishing());
    }
}
