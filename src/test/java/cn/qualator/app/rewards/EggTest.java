/*
 * Tests the egg screens for user 1150 against the test store. It covers the egg page and its
 * goods, exchanging eggs for a coupon, the egg records, goods sent to an address picked from the
 * list, the order tabs, and a refused exchange. Each click that opens a screen is followed by
 * building the next activity from the intent the current one started. The balance drops from 130
 * to 80 after the coupon exchange. records reads one tab's EggGotFragment list by fragment index.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.EggDetailsActivity;
import cn.qualator.app.ui.mine.activity.EggExchangeActivity;
import cn.qualator.app.ui.mine.activity.EggInfoActivity;
import cn.qualator.app.ui.mine.activity.EggOrderListActivity;
import cn.qualator.app.ui.mine.activity.EggPageActivity;
import cn.qualator.app.ui.mine.fragment.EggGotFragment;

/** Eggs collected, goods to exchange them for, the exchange and the egg records. */
public class EggTest extends RewardsTestBase {

    /**
     * Assumes the record fragments sit in the manager in tab order.
     */
    private static RecyclerView records(EggInfoActivity info, int tab) {
        return ((EggGotFragment) info.getSupportFragmentManager().getFragments().get(tab)).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void exchangeEggsForACouponThenSeeTheRecords() throws Exception {
        signIn(1150);
        EggPageActivity page = Robolectric.buildActivity(EggPageActivity.class, EggPageActivity.createIntent(app())).setup().resume().get();
        TextView eggs = page.findViewById(R.id.txt_egg_num);
        // The seeded balance is 130 eggs.
        waitFor(() -> "130".contentEquals(eggs.getText()));
        RecyclerView welfare = page.findViewById(R.id.recyclerView);
        // Three goods on offer and one entry in the deduction list.
        waitFor(() -> count(welfare) == 3);
        assertEquals(1, count(page.findViewById(R.id.deductRecyclerView)));

        // Row 1 is the coupon goods.
        click(row(welfare, 1));

        EggDetailsActivity details = Robolectric.buildActivity(EggDetailsActivity.class, nextStarted(page)).setup().get();
        waitFor(() -> "5元无门槛券".contentEquals(((TextView) details.findViewById(R.id.txt_spu_title)).getText()));
        // waitOutClickGuard runs before the confirm click.
        waitOutClickGuard();
        click(details.findViewById(R.id.txt_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The coupon is already stored when the success dialog shows, before it is confirmed.
        assertTrue(server.store.where("user_coupons", "user", 1150).stream().anyMatch(c -> "5元无门槛券".equals(c.get("name"))));
        Dialog done = ShadowDialog.getLatestDialog();
        click(done.findViewById(R.id.txt_confirm));
        // Confirming the dialog opens the user's coupons.
        assertEquals(CouponActivity.class.getName(), nextStarted(details).getComponent().getClassName());

        // Tapping the egg count opens the egg records.
        click(page.findViewById(R.id.txt_egg_num));

        EggInfoActivity info = Robolectric.buildActivity(EggInfoActivity.class, nextStarted(page)).setup().resume().get();
        // 80 is the 130 seeded eggs less the 50 this coupon cost.
        waitFor(() -> "80".contentEquals(((TextView) info.findViewById(R.id.txt_egg_num)).getText()));
        waitFor(() -> count(records(info, 0)) == 2);
        ((ViewPager) info.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab holds one record.
        waitFor(() -> count(records(info, 1)) == 1);
    }

    @Test
    public void goodsGoToAnAddressPickedInTheAddressList() throws Exception {
        signIn(1150);
        // The default address comes first. The second address is the one picked later, and its id
        // is kept.
        addAddress(1150, "布偶日记", true);
        long picked = addAddress(1150, "布偶日记的公司", false);
        EggDetailsActivity details = Robolectric.buildActivity(EggDetailsActivity.class,
                EggDetailsActivity.createIntent(app(), "E1150")).setup().get();
        waitFor(() -> "猫咪冻干试吃装".contentEquals(((TextView) details.findViewById(R.id.txt_spu_title)).getText()));
        click(details.findViewById(R.id.txt_confirm));

        EggExchangeActivity exchange = Robolectric.buildActivity(EggExchangeActivity.class, nextStarted(details)).setup().get();
        TextView name = exchange.findViewById(R.id.txt_name);
        // Before any pick, the exchange screen shows the default address.
        waitFor(() -> "布偶日记".contentEquals(name.getText()));
        click(exchange.findViewById(R.id.rl_order_address));
        // Index 1 picks the second, non-default address.
        pickAddress(exchange, 1);
        assertEquals("布偶日记的公司", name.getText().toString());
        waitOutClickGuard();
        // waitOutClickGuard runs just before this confirm click.
        click(exchange.findViewById(R.id.txt_confirm));

        waitFor(() -> !server.store.where("egg_orders", "user", 1150).isEmpty());
        Map<?, ?> to = (Map<?, ?>) server.store.where("egg_orders", "user", 1150).get(0).get("address");
        // The stored order must carry the picked address, read through Number, so an Integer or
        // Long id both compare.
        assertEquals(picked, ((Number) to.get("id")).longValue());
    }

    @Test
    public void orderTabsShowTheirPages() {
        // No sign-in is needed: only switching tabs is checked.
        EggOrderListActivity orders = Robolectric.buildActivity(EggOrderListActivity.class,
                new Intent(app(), EggOrderListActivity.class)).setup().get();
        click(orders.findViewById(R.id.txt_order_2));
        // Tapping the second tab label moves the pager to page 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void tooFewEggsAreRefused() {
        signIn(1150);
        EggDetailsActivity details = Robolectric.buildActivity(EggDetailsActivity.class,
                EggDetailsActivity.createIntent(app(), "E1152")).setup().get();
        // The asserted title identifies goods E1152, which the seeded 130 eggs cannot pay for.
        waitFor(() -> "200积分".contentEquals(((TextView) details.findViewById(R.id.txt_spu_title)).getText()));

        click(details.findViewById(R.id.txt_confirm));

        // The refusal shows a toast.
        waitFor(() -> "金蛋不足".equals(ShadowToast.getTextOfLatestToast()));
        // The store still holds the user's two egg records, so the refused exchange added none.
        assertEquals(2, server.store.where("egg_records", "user", 1150).size());
    }
}
