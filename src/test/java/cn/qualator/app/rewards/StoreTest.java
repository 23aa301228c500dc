/*
 * Exchanges points in the rewards store through the product page, the order form and the order
 * details, and checks each outcome in the server's store. Product 1102 leads straight to the
 * coupon result. Product 1101 leads to an order form that needs an address. Most taps open a
 * confirmation dialog, which confirm() accepts before the result is checked. The last two tests
 * host the exchange-records fragment in a bare activity.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.ExchangeCouponActivity;
import cn.qualator.app.ui.mine.activity.ExchangeOrderActivity;
import cn.qualator.app.ui.mine.activity.ExchangeOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.GoodsExchangeActivity;
import cn.qualator.app.ui.mine.fragment.IntegralExchangeFragment;

/** Exchange points for coupons or goods; exchange orders. */
public class StoreTest extends RewardsTestBase {

    /**
     * Opens the product page for a product id and waits for its description to load, so later taps
     * act on a filled page.
     */
    private GoodsExchangeActivity goods(int id) {
        GoodsExchangeActivity goods = Robolectric.buildActivity(GoodsExchangeActivity.class,
                GoodsExchangeActivity.createIntent(app(), id)).setup().get();
        TextView title = goods.findViewById(R.id.txt_desc);
        waitFor(() -> title.getText().length() > 0);
        return goods;
    }

    /**
     * Taps confirm on the most recent dialog, so it relies on the exchange or submit tap just
     * before it having shown one.
     */
    private void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.txt_confirm));
    }

    @Test
    public void couponIsExchangedForPointsAfterConfirming() {
        signIn(1102);
        GoodsExchangeActivity goods = goods(1102);

        click(goods.findViewById(R.id.txt_exchange));
        confirm();

        Intent result = nextStarted(goods);
        assertEquals(ExchangeCouponActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(goods.isFinishing());
        // After the exchange, user 1102 holds 95 points and exactly one coupon with that name
        // exists in user_coupons.
        assertEquals(95L, server.store.get("users", 1102).get("score"));
        assertEquals(1, server.store.where("user_coupons", "name", "满50减5商城券").size());
    }

    @Test
    public void notEnoughPointsKeepsThePageWithTheReason() {
        signIn(1101);
        GoodsExchangeActivity goods = goods(1102);
        // The score is lowered after the page has loaded, so the refusal checked here comes from
        // the exchange request itself and not from what the page showed.
        server.store.get("users", 1101).put("score", 4L);

        click(goods.findViewById(R.id.txt_exchange));
        confirm();

        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!goods.isFinishing());
        assertEquals(4L, server.store.get("users", 1101).get("score"));
    }

    @Test
    public void goodsGoToTheDefaultOrAPickedAddressThenShippedOrdersCanBeReceived() {
        signIn(1102);
        addAddress(1102, "积分达人的公司", false);
        GoodsExchangeActivity goods = goods(1101);
        click(goods.findViewById(R.id.txt_exchange));
        Intent fill = nextStarted(goods);
        assertEquals(ExchangeOrderActivity.class.getName(), fill.getComponent().getClassName());

        ExchangeOrderActivity order = Robolectric.buildActivity(ExchangeOrderActivity.class, fill).setup().get();
        TextView name = order.findViewById(R.id.txt_name);
        waitFor(() -> "积分达人".contentEquals(name.getText()));
        // another address picked in the address list (its older Address type) takes the default's place
        click(order.findViewById(R.id.rl_order_address));
        // Row 1 of the address list is the non-default address added above. Picking it replaces
        // the address the form showed on open.
        pickAddress(order, 1);
        assertEquals("积分达人的公司", name.getText().toString());
        click(order.findViewById(R.id.txt_submit_order));
        confirm();

        Intent details = nextStarted(order);
        assertEquals(ExchangeOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The order placed here is the second score_orders row for product 1101. Its state 2 and
        // receiver name show that it was placed with the picked address.
        Map<String, Object> placed = server.store.where("score_orders", "spuId", 1101L).get(1);
        assertEquals(2L, placed.get("orderState"));
        assertEquals("积分达人的公司", placed.get("receiveName"));
        assertEquals(50L, server.store.get("users", 1102).get("score"));

        // the seeded order S1101 is on its way: the buyer confirms its receipt
        ExchangeOrderDetailsActivity shipped = Robolectric.buildActivity(ExchangeOrderDetailsActivity.class,
                ExchangeOrderDetailsActivity.createIntent(app(), "S1101")).setup().get();
        waitFor(() -> shipped.findViewById(R.id.txt_receipt).getVisibility() == android.view.View.VISIBLE);
        click(shipped.findViewById(R.id.txt_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Confirming receipt moves order 1101 to state 7. The check polls the store because the
        // update request finishes asynchronously.
        waitFor(() -> Long.valueOf(7L).equals(server.store.find("score_orders", 1101).get("orderState")));
    }

    @Test
    public void exchangeRecordsOpenTheOrderOrTheCouponResult() {
        signIn(1102);
        IntegralExchangeFragment records = host(new IntegralExchangeFragment());
        RecyclerView list = records.getView().findViewById(R.id.recyclerView);
        // Both exchange records for user 1102 must be loaded before rows can be laid out and
        // tapped.
        waitFor(() -> count(list) == 2);
        // newest first: the coupon, then the goods
        click(row(list, 0));
        assertEquals(ExchangeCouponActivity.class.getName(), nextStarted(records.getActivity()).getComponent().getClassName());
    }

    @Test
    public void anExchangeOfTheSameMonthAYearEarlierGetsItsOwnDateHeader() {
        signIn(1102);
        // Order 1101 is moved to the same month one year earlier, so only its year differs from
        // the other record.
        server.store.find("score_orders", 1101).put("createDateTime", "2025-01-05 10:00:00");
        IntegralExchangeFragment records = host(new IntegralExchangeFragment());
        RecyclerView list = records.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // the order of January 2026, then the one of January 2025 under a header of its own
        assertEquals(android.view.View.VISIBLE, row(list, 1).findViewById(R.id.txt_date).getVisibility());
    }
}
