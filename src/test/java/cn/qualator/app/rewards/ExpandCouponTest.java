/*
 * Robolectric tests of the coupon-expanding flow and the channel of ad materials, run against
 * BackendServer, whose data the tests read and seed through server.store. Each test signs in a
 * user where one is needed, builds the screen from its newIntent or createIntent factory and acts
 * through click. It then checks toasts, the next started Intent and store rows such as
 * expand_joins, user_coupons and short_links. The help tests pass the shared-link arguments in
 * order: activity, rule, group, inviter. The expand tests open activity 1101 or 1102 with rule 1,
 * and the channel test runs without signing in.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.activity.ChannelActivity;
import cn.qualator.app.ui.mine.activity.ExpandCouponActivity;
import cn.qualator.app.ui.mine.activity.ExpandCouponHelpActivity;

/** Invite friends to help expand a coupon; the channel of ad materials. */
public class ExpandCouponTest extends RewardsTestBase {

    /**
     * Counts the user's user_coupons rows whose "expand" field equals which, such as
     * "beforeCoupon" or "afterCoupon". Calling which.equals keeps rows with no expand field from
     * throwing and leaves them uncounted.
     */
    private int couponsOf(int user, String which) {
        int n = 0;
        for (Map<String, Object> c : server.store.where("user_coupons", "user", user)) {
            if (which.equals(c.get("expand"))) n++;
        }
        return n;
    }

    @Test
    public void friendHelpsFromTheSharedLinkAndTheLastHelpExpandsTheCoupon() {
        // the share link names the activity, its rule, the inviter's group and the inviter
        signIn(1102);
        ExpandCouponHelpActivity help = Robolectric.buildActivity(ExpandCouponHelpActivity.class,
                ExpandCouponHelpActivity.newIntent(app(), "1101", "1", "1", "1101")).setup().get();
        TextView inviter = help.findViewById(R.id.txt_nickname);
        waitFor(() -> "签到达人".contentEquals(inviter.getText()));

        click(help.findViewById(R.id.btn));

        assertEquals("助力成功！", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted(help);
        assertEquals(ExpandCouponActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(help.isFinishing());
        // the inviter needed two helpers: the expanded coupon is theirs now
        Map<String, Object> join = server.store.find("expand_joins", 1101);
        assertEquals(Boolean.TRUE, join.get("done"));
        assertEquals(1, couponsOf(1101, "afterCoupon"));
    }

    @Test
    public void helpingYourselfIsRefusedButStillOpensTheActivity() throws Exception {
        signIn(1102);
        ExpandCouponHelpActivity help = Robolectric.buildActivity(ExpandCouponHelpActivity.class,
                ExpandCouponHelpActivity.newIntent(app(), "1101", "1", "1", "1102")).setup().get();
        click(help.findViewById(R.id.btn));
        assertEquals("不能为自己助力", ShadowToast.getTextOfLatestToast());
        assertEquals(ExpandCouponActivity.class.getName(), nextStarted(help).getComponent().getClassName());
    }

    @Test
    public void choosingAGroupGivesTheFirstCouponThenSharingCopiesTheShortLink() {
        signIn(1102);
        // The controller is kept, not just the activity, so the test can run the screen through
        // pause, stop and destroy at the end.
        ActivityController<ExpandCouponActivity> screen = Robolectric.buildActivity(ExpandCouponActivity.class,
                ExpandCouponActivity.newIntent(app(), "1101", "1")).setup();
        ExpandCouponActivity expand = screen.get();
        // no group chosen yet: the chooser opens with the activity's groups
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog chooser = ShadowDialog.getLatestDialog();
        LinearLayout groups = chooser.findViewById(R.id.ll_content);
        // One child per group of activity 1101. Clicking index 1 picks the second group, which is
        // why the stored short link below carries groupId=2.
        assertEquals(2, groups.getChildCount());

        click(groups.getChildAt(1));

        waitFor(() -> !chooser.isShowing());
        assertEquals(1, couponsOf(1102, "beforeCoupon"));
        // The invite text and the two rows of the helper list both follow from the chosen group
        // asking for two helpers.
        assertEquals("邀请2位好友助力", ((TextView) expand.findViewById(R.id.txt_expand_invite)).getText().toString());
        RecyclerView helpers = expand.findViewById(R.id.recyclerView);
        assertEquals(2, count(helpers));

        click(expand.findViewById(R.id.btn));

        // Waits until a clip exists, because reading item 0 of a missing primary clip would fail.
        waitFor(() -> ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip() != null);
        String copied = ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text ends with the test server's base URL plus s/1, the path of short link 1.
        // That link's stored long form carries activity 1101, rule 1, group 2 and sharer 1102.
        assertTrue(copied, copied.endsWith("点击前往" + server.url() + "s/1"));
        assertTrue(((String) server.store.find("short_links", 1).get("link")).contains("aid=1101&arid=1&groupId=2&shareUserId=1102"));
        screen.pause().stop().destroy();
    }

    @Test
    public void activityNotStartedShowsItsMessage() {
        signIn(1102);
        ActivityController<ExpandCouponActivity> screen = Robolectric.buildActivity(ExpandCouponActivity.class,
                ExpandCouponActivity.newIntent(app(), "1102", "1")).setup();
        TextView content = screen.get().findViewById(R.id.txt_content);
        waitFor(() -> "萌宝，活动未开始，请稍后再试哦~".contentEquals(content.getText()));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.layout_empty).getVisibility());
        screen.pause().stop().destroy();
    }

    @Test
    public void channelShowsTheMaterialsAfterTheHeaderOne() {
        // Built without signIn. Row 0 of the two-row list is expected to start an Intent whose
        // data string is the app's jump link to goods 801.
        ChannelActivity channel = Robolectric.buildActivity(ChannelActivity.class, ChannelActivity.createIntent(app())).setup().get();
        RecyclerView list = channel.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        click(row(list, 0));
        Intent next = nextStarted(channel);
        assertEquals("qualator://jump?key=goods&id=801", next.getDataString());
    }
}
