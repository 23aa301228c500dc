/*
 * Robolectric tests of IntegralActivity, the points store in CenterFragment and
 * IntegralRecordActivity. Collecting a bubble marks the matching point_rewards row received and
 * raises the user's score in the store. The screen then shows the new balance and moves the next
 * bubble into the freed slot. Tapping the balance passes the new score on to the ledger screen.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.fragment.CenterFragment;
import cn.qualator.app.ui.mine.activity.GoodsExchangeActivity;
import cn.qualator.app.ui.mine.activity.IntegralActivity;
import cn.qualator.app.ui.mine.activity.IntegralRecordActivity;

/** The points page: collect point bubbles, the balance, the points store, the ledger. */
public class PointsPageTest extends RewardsTestBase {

    @Test
    public void collectingABubbleCreditsItsPointsOnce() {
        signIn(1101);
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, IntegralActivity.createIntent(app())).setup().get();
        TextView balance = points.findViewById(R.id.txt_integral);
        // User 1101 starts at 10 points with a +3 bubble pending, so collecting it should give 10
        // + 3 = 13 on the label and in the store.
        waitFor(() -> "10".contentEquals(balance.getText()));
        TextView bubble = points.findViewById(R.id.txt_bubble_1);
        waitFor(() -> "+3".contentEquals(bubble.getText()));
        // Only two bubbles are pending: slot 2 is visible and slot 3 is INVISIBLE, which hides it
        // but keeps its space in the layout.
        assertEquals(View.VISIBLE, points.findViewById(R.id.rl_bubble_2).getVisibility());
        assertEquals(View.INVISIBLE, points.findViewById(R.id.rl_bubble_3).getVisibility());

        click(points.findViewById(R.id.rl_bubble_1));

        waitFor(() -> "13".contentEquals(balance.getText()));
        assertEquals(Boolean.TRUE, server.store.find("point_rewards", 1101).get("received"));
        assertEquals(13L, server.store.get("users", 1101).get("score"));
        // the collected bubble is gone; the other stays
        waitFor(() -> "+5".contentEquals(bubble.getText()));

        click(points.findViewById(R.id.txt_integral));
        Intent ledger = nextStarted(points);
        assertEquals(IntegralRecordActivity.class.getName(), ledger.getComponent().getClassName());
        // The 0 default makes a missing score extra fail instead of matching.
        assertEquals(13, ledger.getIntExtra("score", 0));
    }

    @Test
    public void storeOpensGoodsOnShelfAndTellsOffShelfOnes() throws Exception {
        signIn(1101);
        CenterFragment centre = host(new CenterFragment());
        RecyclerView goods = centre.getView().findViewById(R.id.goodsRecyclerView);
        // There are three goods: row 0 is on shelf and opens GoodsExchangeActivity with goodsId
        // 1101, while row 2 is off shelf.
        waitFor(() -> count(goods) == 3);

        click(row(goods, 0));
        Intent open = nextStarted(centre.getActivity());
        assertEquals(GoodsExchangeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1101, open.getIntExtra("goodsId", 0));

        clickAgain(row(goods, 2));
        assertEquals("已下架", ShadowToast.getTextOfLatestToast());
        // The off-shelf goods only toast; no activity is started.
        assertTrue(org.robolectric.Shadows.shadowOf(centre.getActivity()).getNextStartedActivity() == null);
    }

    @Test
    public void ledgerScreenShowsTheBalanceAndBothLists() {
        signIn(1102);
        IntegralRecordActivity ledger = Robolectric.buildActivity(IntegralRecordActivity.class,
                IntegralRecordActivity.createIntent(app(), 100)).setup().get();
        assertEquals("100", ((TextView) ledger.findViewById(R.id.txt_integral)).getText().toString());
        androidx.viewpager.widget.ViewPager pages = ledger.findViewById(R.id.viewPager);
        assertEquals(2, pages.getAdapter().getCount());
    }
}
