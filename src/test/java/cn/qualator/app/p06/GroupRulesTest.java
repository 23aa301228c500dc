package cn.qualator.app.p06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.fragment.GroupFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** Rules the group jobs rest on: sign-in before acting, an expired session, empty input. */
public class GroupRulesTest extends GroupTestBase {

    private ActivityController<TrendDetailsActivity> openTrend(int id) {
        ActivityController<TrendDetailsActivity> c = Robolectric.buildActivity(TrendDetailsActivity.class,
                TrendDetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), id, 1)).setup();
        TextView content = c.get().findViewById(R.id.txt_content);
        waitFor(() -> content.getText().length() > 0);
        return c;
    }

    @Test
    public void visitorIsSentToLoginInsteadOfLiking() {
        ActivityController<TrendDetailsActivity> c = openTrend(601);
        pause();
        click(c.get().findViewById(R.id.img_like));
        assertEquals(LoginActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        assertEquals(0, num(server.store.get("moments", 601).get("praise_num")));
    }

    @Test
    public void expiredSessionEndsInLogin() {
        signIn(1);
        ActivityController<TrendDetailsActivity> c = openTrend(601);
        server.tokens.clear();
        pause();
        click(c.get().findViewById(R.id.img_like));
        waitFor(() -> !UserManager.isLoggedIn());
        Intent next = nextStarted(c.get());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, num(server.store.get("moments", 601).get("praise_num")));
    }

    @Test
    public void emptyCommentIsNotSent() {
        signIn(1);
        ActivityController<TrendDetailsActivity> c = openTrend(601);
        pause();
        EditText input = c.get().findViewById(R.id.edit_comment);
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.where("moment_comments", "moments", 601).size());
    }

    @Test
    public void visitorChoosingTheFollowTabIsAskedToLogIn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.ll_tab_group));
        GroupFragment group = find(main.get().getSupportFragmentManager(), GroupFragment.class);
        group.selectTab(0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        assertFalse(UserManager.isLoggedIn());
    }
}
