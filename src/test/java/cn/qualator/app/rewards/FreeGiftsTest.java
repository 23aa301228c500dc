/*
 * Robolectric tests of the free-gift flow against BackendServer. A friend helps through
 * FreeGiftsHelpActivity, given a gift id and an inviter id, and the inviter then opens
 * FreeGiftsDetailsActivity. Once enough helpers have joined, its button leads to
 * ScanCouponActivity for a coupon gift or to IntegralActivity for a points gift. Tests call signIn
 * again partway through, to act first as the helper and then as the inviter. They check the
 * outcome in server.store tables such as user_coupons and gift_joins.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.FreeGiftsActivity;
import cn.qualator.app.ui.mine.activity.FreeGiftsDetailsActivity;
import cn.qualator.app.ui.mine.activity.FreeGiftsHelpActivity;
import cn.qualator.app.ui.mine.activity.IntegralActivity;
import cn.qualator.app.ui.mine.activity.ScanCouponActivity;

/** Get a free gift with friends' help. */
public class FreeGiftsTest extends RewardsTestBase {

    @Test
    public void lastFriendsHelpLetsTheInviterReceiveTheGift() throws Exception {
        signIn(1102);
        FreeGiftsHelpActivity help = Robolectric.buildActivity(FreeGiftsHelpActivity.class,
                FreeGiftsHelpActivity.newIntent(app(), "1101", "1101")).setup().get();
        click(help.findViewById(R.id.btn));
        Intent details = nextStarted(help);
        assertEquals(FreeGiftsDetailsActivity.class.getName(), details.getComponent().getClassName());

        // the inviter now has both helpers: the button leads to the gift coupon
        signIn(1101);
        FreeGiftsDetailsActivity mine = Robolectric.buildActivity(FreeGiftsDetailsActivity.class,
                FreeGiftsDetailsActivity.newIntent(app(), "1101")).setup().get();
        TextView btn = mine.findViewById(R.id.btn);
        waitFor(() -> "前往免费领".contentEquals(btn.getText()));
        clickAgain(btn);
        Intent coupon = nextStarted(mine);
        assertEquals(ScanCouponActivity.class.getName(), coupon.getComponent().getClassName());

        // The Intent that the details button started is reused as is to build the coupon screen,
        // so the gift's coupon reference travels with it.
        ScanCouponActivity receive = Robolectric.buildActivity(ScanCouponActivity.class, coupon).setup().get();
        TextView take = receive.findViewById(R.id.txt_receive);
        waitFor(() -> "立即领取".contentEquals(take.getText()));
        clickAgain(take);
        waitFor(() -> "去使用".contentEquals(take.getText()));
        // After receiving, the label switches to the use text, and exactly one user_coupons row is
        // tied to gift 1101.
        assertEquals(1, server.store.where("user_coupons", "free_gift", 1101L).size());
    }

    @Test
    public void lastHelpOfAPointsGiftLeavesItsPointsOnThePointsPage() {
        // Copies gift 1101 and drops its id so that insert gives the copy a fresh id. Setting
        // giftType 2 with point 20 makes it a points gift, and inviteNum 1 means a single help
        // completes it.
        java.util.Map<String, Object> gift = new java.util.LinkedHashMap<>(server.store.get("free_gifts", 1101));
        gift.remove("id");
        gift.put("giftType", 2L);
        gift.put("point", 20L);
        gift.put("inviteNum", 1L);
        String id = String.valueOf(server.store.insert("free_gifts", gift).get("id"));
        signIn(1101);
        // User 1101 helps inviter 1102 on the new gift, which uses up its one allowed help.
        click(Robolectric.buildActivity(FreeGiftsHelpActivity.class, FreeGiftsHelpActivity.newIntent(app(), id, "1102")).setup().get()
                .findViewById(R.id.btn));

        signIn(1102);
        FreeGiftsDetailsActivity mine = Robolectric.buildActivity(FreeGiftsDetailsActivity.class,
                FreeGiftsDetailsActivity.newIntent(app(), id)).setup().get();
        TextView btn = mine.findViewById(R.id.btn);
        waitFor(() -> "前往免费领".contentEquals(btn.getText()));
        clickAgain(btn);
        // The details button's Intent opens IntegralActivity, where the gift's 20 points wait as a
        // +20 bubble still to be collected.
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, nextStarted(mine)).setup().get();
        TextView bubble = points.findViewById(R.id.txt_bubble_1);
        waitFor(() -> "+20".contentEquals(bubble.getText()));
    }

    @Test
    public void giftsIHaveFriendsHelpingWithComeFirst() {
        signIn(1101);
        FreeGiftsActivity gifts = Robolectric.buildActivity(FreeGiftsActivity.class, FreeGiftsActivity.getStartIntent(app())).setup().get();
        RecyclerView helping = gifts.findViewById(R.id.recyclerView);
        // User 1101 has exactly one gift in the first list and none in recyclerView2, so row 0 is
        // that gift.
        waitFor(() -> count(helping) == 1);
        assertEquals(0, count(gifts.findViewById(R.id.recyclerView2)));
        click(row(helping, 0));
        assertEquals(FreeGiftsDetailsActivity.class.getName(), nextStarted(gifts).getComponent().getClassName());
    }

    @Test
    public void helpingYourselfIsRefused() {
        signIn(1101);
        FreeGiftsHelpActivity help = Robolectric.buildActivity(FreeGiftsHelpActivity.class,
                FreeGiftsHelpActivity.newIntent(app(), "1101", "1101")).setup().get();
        click(help.findViewById(R.id.btn));
        assertEquals("不能为自己助力", ShadowToast.getTextOfLatestToast());
        // The join still holds a single helper, so the refused self-help was not recorded.
        assertEquals(1, ((java.util.List<?>) server.store.find("gift_joins", 1101).get("helpers")).size());
    }
}
