/*
 * Checks the rules the group screens keep around acting: a visitor is sent to login instead of
 * liking or opening follow-only tabs, a session the server no longer knows ends in logout and
 * login, and a blank comment is refused with a toast. It also checks that collecting goods and
 * pets raises the stored counts, and that a list of goods is uncollected in one delete. Another
 * test deletes an answer together with its reply. Each test compares screen state with the test
 * server's store, so a refused action must leave the store unchanged.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.group.activity.CommunityActivity;
import cn.qualator.app.ui.group.activity.QuestionDetailsActivity;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.fragment.GroupFragment;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.MyCollectActivity;
import cn.qualator.app.ui.mine.fragment.CollectGoodsFragment;

/**
 * Rules the group jobs rest on: sign-in before acting, an expired session, empty input; the like/collect
 * call on goods (one id or a list) and pets; an answer deleted with its replies.
 */
public class GroupRulesTest extends GroupTestBase {

    /**
     * Waits until the trend's content text is non-empty, so callers act only on a loaded detail
     * screen.
     */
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
        // With no sign-in, the like tap starts the login screen, and praise_num of trend 601 stays
        // 0.
        assertEquals(LoginActivity.class.getName(), nextStarted(c.get()).getComponent().getClassName());
        assertEquals(0, num(server.store.get("moments", 601).get("praise_num")));
    }

    @Test
    public void expiredSessionEndsInLogin() {
        signIn(1);
        ActivityController<TrendDetailsActivity> c = openTrend(601);
        // Clearing the server's tokens makes the token the app holds unknown, so the like call
        // fails on the server side.
        server.tokens.clear();
        pause();
        click(c.get().findViewById(R.id.img_like));
        // The app signs out on that failure; the test waits for this before reading the started
        // login intent.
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
        // Whitespace-only text counts as empty: sending it shows the prompt toast and the trend
        // keeps its 2 comments.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.where("moment_comments", "moments", 601).size());
    }

    @Test
    public void visitorOnMyCirclesTabIsAskedToLogIn() {
        ActivityController<CommunityActivity> circles = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        ((ViewPager) circles.get().findViewById(R.id.viewPager)).setCurrentItem(0);
        // Idling the main looper runs the tasks posted by the tab change, so the login redirect
        // has been started before nextStarted reads it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(circles.get()).getComponent().getClassName());
    }

    @Test
    public void anAnswerGoesWithItsRepliesAndTheCountDropsByBoth() {
        signIn(602);
        QuestionDetailsActivity screen = Robolectric.buildActivity(QuestionDetailsActivity.class,
                QuestionDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        TextView total = screen.findViewById(R.id.txt_comment_count);
        androidx.recyclerview.widget.RecyclerView answers = screen.findViewById(R.id.commentRecyclerView);
        // The total reads 2 while one answer row is listed, so the total counts the answer
        // together with its reply.
        waitFor(() -> "共2条回答".equals(total.getText().toString()) && count(answers) == 1);
        click(row(answers, 0).findViewById(R.id.rl_parent_comment));
        // A tap on the answer opens an action dialog; delete then opens a confirm dialog, hence
        // two getLatestDialog calls in order.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> count(answers) == 0);
        // Deleting the one answer drops the total by both entries, from 2 to 0, and no reviews of
        // problem 1 remain.
        assertEquals("共0条回答", total.getText().toString());
        assertEquals(0, server.store.where("problem_reviews", "problem", 1).size());
    }

    @Test
    public void visitorChoosingTheFollowTabIsAskedToLogIn() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.ll_tab_group));
        GroupFragment group = find(main.get().getSupportFragmentManager(), GroupFragment.class);
        // Tab 0 of the group fragment is the follow tab; choosing it as a visitor starts login and
        // leaves the user signed out.
        group.selectTab(0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
        assertFalse(UserManager.isLoggedIn());
    }

    private static long collectedGoods(int user) {
        // Counts only this user's favorites whose type is goods, so pet or other favorites do not
        // change the number.
        return server.store.where("favorites", "user", user).stream().filter(f -> "goods".equals(f.get("type"))).count();
    }

    @Test
    public void collectsGoodsAndPetsAndUncollectsAListOfGoods() {
        signIn(1001);
        ProductDetailsActivity goods = Robolectric.buildActivity(ProductDetailsActivity.class,
                ProductDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 801)).setup().get();
        TextView name = goods.findViewById(R.id.txt_desc);
        waitFor(() -> name.getText().length() > 0);
        click(goods.findViewById(R.id.ll_grow_grass));
        // User 1001 already has one goods favorite, so collecting goods 801 brings the count to 2.
        waitFor(() -> collectedGoods(1001) == 2);

        PetDetailsActivity pet = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        TextView want = pet.findViewById(R.id.txt_want_count);
        waitFor(() -> "3人想要".equals(want.getText().toString()));
        click(pet.findViewById(R.id.img_right_1));
        // Collecting a pet goes through the popup opened by the right-hand icon, not a button on
        // the screen.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_collect));
        // The want count moves from 3 to 4, and exactly one pet_product state row for pet 501 is
        // stored.
        waitFor(() -> "4人想要".equals(want.getText().toString()));
        assertEquals(1, server.store.where("states", "user", 1001).stream()
                .filter(st -> "pet_product".equals(st.get("type")) && num(st.get("obj")) == 501).count());

        MyCollectActivity mine = Robolectric.buildActivity(MyCollectActivity.class,
                MyCollectActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((ViewPager) mine.findViewById(R.id.viewPager)).setCurrentItem(2);
        // A one-slot array lets the lambda keep the fragment it found for use after the wait.
        CollectGoodsFragment[] tab = new CollectGoodsFragment[1];
        waitFor(() -> {
            tab[0] = find(mine.getSupportFragmentManager(), CollectGoodsFragment.class);
            // Passes only once the fragment is attached, has a view, and its list shows both
            // collected goods.
            return tab[0] != null && tab[0].getView() != null && count(tab[0].getView().findViewById(R.id.recyclerView)) == 2;
        });
        click(tab[0].getView().findViewById(R.id.img_select_all));
        click(tab[0].getView().findViewById(R.id.txt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Select-all then delete removes both goods favorites together, leaving a count of 0.
        waitFor(() -> collectedGoods(1001) == 0);
    }
}
