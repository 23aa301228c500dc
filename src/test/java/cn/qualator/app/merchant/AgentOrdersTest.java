/*
 * Covers the agent flow between a customer and an agent around a service order BS1 and the pet
 * order BP1 linked to it. serviceOrder and petOrder insert rows into the server store, and the
 * tests read and change those returned maps as the live rows. BuyerOrderActivity is opened with a
 * list index and a customer-side flag, and firstTab finds the list of the visible tab. Some tests
 * set an order's status directly to stand for steps taken outside the app. The countdown tests
 * read the remaining time off the first row through timeLeft. One test swaps RxJava's computation
 * scheduler for a TestScheduler, and the @After method resets it.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.center.activity.BuyerOrderActivity;
import cn.qualator.app.ui.center.activity.BuyerOrderDetailsActivity;
import cn.qualator.app.ui.center.activity.BuyerOrderDetailsUserActivity;

/** Agent service orders and agent pet orders: the agent takes and quotes, the customer pays and receives. */
public class AgentOrdersTest extends MerchantTestBase {

    /**
     * AGENT is the seller on the pet order, and CUSTOMER owns both orders.
     */
    private static final int CUSTOMER = 1;
    private static final int AGENT = 401;

    /** A service order of the customer whose fee is paid, waiting for an agent. */
    private Map<String, Object> serviceOrder() {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderNo", "BS1");
        o.put("createUser", String.valueOf(CUSTOMER));
        o.put("breedName", "布偶猫");
        o.put("age", "2个月 - 4个月");
        o.put("color", "海豹双色");
        o.put("characteristic", "蓝眼睛");
        o.put("intentionPrice", 5000.0);
        o.put("price", 99.0);
        o.put("address", server.store.get("addresses", 1201));
        o.put("receiveCityName", "上海市");
        o.put("createDateTime", "2026-12-01 10:00:00");
        o.put("hidden_for", new ArrayList<>());
        return server.store.insert("buyer_service_orders", paid(o));
    }

    /** The agent order made when the agent took BS1, in the given state. */
    private Map<String, Object> petOrder(long status) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", "BP1");
        o.put("agent", true);
        o.put("service_order", "BS1");
        o.put("buyer", (long) CUSTOMER);
        o.put("seller", (long) AGENT);
        o.put("status", status);
        o.put("title", "布偶猫");
        // A status 0 order has no quote yet, so its amount is null. Every later state carries the
        // 6000 quote.
        o.put("amount", status == 0 ? null : 6000.0);
        o.put("address", server.store.get("addresses", 1201));
        o.put("pictures", new ArrayList<>());
        o.put("hidden_for", new ArrayList<>());
        o.put("created_at", "2026-12-01 12:00:00");
        return server.store.insert("pet_orders", o);
    }

    /**
     * The first fragment that is marked visible and has a view is taken as the shown tab. If none
     * qualifies, the AssertionError fails the test instead of a null list.
     */
    private static RecyclerView firstTab(BuyerOrderActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab shown");
    }

    /**
     * Resetting RxJava's plugins keeps the TestScheduler installed by one test from slowing the
     * clocks of the next.
     */
    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    /**
     * The latest dialog is taken to be the confirmation just opened by the previous click.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
    }

    @Test
    public void agentTakesServiceOrderAndQuotes() {
        Map<String, Object> service = serviceOrder();
        signIn(AGENT);
        BuyerOrderActivity orders = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 0, false)).setup().get();
        waitFor(() -> firstTab(orders).getAdapter().getItemCount() == 1);
        click(row(firstTab(orders), 0, R.id.txt_taking_orders));
        confirm();
        // orderState 5 marks the service order as taken.
        waitFor(() -> ((Number) service.get("orderState")).intValue() == 5);
        // Taking the order creates one pet order linked to it through service_order, starting at
        // status 0.
        List<Map<String, Object>> agentOrders = server.store.where("pet_orders", "service_order", "BS1");
        assertEquals(1, agentOrders.size());
        Map<String, Object> order = agentOrders.get(0);
        assertEquals(0, ((Number) order.get("status")).intValue());

        BuyerOrderDetailsActivity details = Robolectric.buildActivity(BuyerOrderDetailsActivity.class,
                BuyerOrderDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), (String) order.get("order_no"))).setup().get();
        // The quote button only becomes visible once the details have loaded for a status 0 order.
        waitFor(() -> details.findViewById(R.id.txt_quoted_price).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.txt_quoted_price));
        Dialog quote = ShadowDialog.getLatestDialog();
        ((EditText) quote.findViewById(R.id.edit_price)).setText("0");
        click(quote.findViewById(R.id.txt_confirm));
        // A zero quote is refused with a toast, and the button is tapped again below to get a
        // fresh dialog.
        waitFor(() -> "请输入正确的报价".equals(ShadowToast.getTextOfLatestToast()));

        click(details.findViewById(R.id.txt_quoted_price));
        quote = ShadowDialog.getLatestDialog();
        ((EditText) quote.findViewById(R.id.edit_price)).setText("6000");
        click(quote.findViewById(R.id.txt_confirm));
        waitFor(details::isFinishing);
        // A valid quote moves the order to status 1, awaiting payment, and stores the amount.
        assertEquals(1, ((Number) order.get("status")).intValue());
        assertEquals(6000.0, ((Number) order.get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void customerPaysThenConfirmsReceipt() {
        // The service order is marked as taken so the pet order under it is shown to the customer.
        serviceOrder().put("orderState", 5L);
        Map<String, Object> order = petOrder(1);
        signIn(CUSTOMER);
        installAlipay();
        BuyerOrderActivity orders = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 1, true)).setup().get();
        waitFor(() -> firstTab(orders).getAdapter().getItemCount() == 1);
        click(row(firstTab(orders), 0, R.id.txt_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_confirm));
        // Alipay answers unpaid: the order keeps waiting for its payment
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid answer from Alipay leaves the order at status 1.
        assertEquals(1, ((Number) order.get("status")).intValue());

        // the payment notice, then the seller ships outside the app
        order.put("status", 4L);
        BuyerOrderDetailsUserActivity details = Robolectric.buildActivity(BuyerOrderDetailsUserActivity.class,
                BuyerOrderDetailsUserActivity.getStartIntent(RuntimeEnvironment.getApplication(), "BP1")).setup().get();
        waitFor(() -> details.findViewById(R.id.txt_confirm_receipt).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.txt_confirm_receipt));
        confirm();
        // Confirming the receipt moves the order to status 5.
        waitFor(() -> ((Number) order.get("status")).intValue() == 5);
    }

    @Test
    public void anUnpaidOrderScrolledBackShowsTheTimeLeftToPay() {
        serviceOrder().put("orderState", 5L);
        // Twelve orders make the list longer than one screen, so scrolling away and back reuses
        // the first row's view.
        for (int i = 0; i < 12; i++) petOrder(1);
        signIn(CUSTOMER);
        BuyerOrderActivity orders = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 1, true)).setup().get();
        RecyclerView list = firstTab(orders);
        // A reading above 1790 means the first row shows about 30 minutes, that is 1800 seconds,
        // left to pay.
        waitFor(() -> list.getAdapter().getItemCount() == 12 && timeLeft(list) > 1790);
        tenMinutesFurtherDown(list);
        // After ten minutes the row must read at most 1800 - 600 = 1200 seconds, and not a stale
        // value kept from before the scroll.
        waitFor(() -> timeLeft(list) > 0 && timeLeft(list) <= 1200);
    }

    @Test
    public void aServiceOrderScrolledBackShowsTheTimeLeftToReceive() {
        for (int i = 0; i < 12; i++) {
            // Paying 47 h 30 min ago leaves 30 minutes of a 48-hour receipt window, which is the
            // 1800 seconds the wait below expects.
            serviceOrder().put("paymentTime", java.time.LocalDateTime.now().minusMinutes(47 * 60 + 30)
                    .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        }
        signIn(CUSTOMER);
        BuyerOrderActivity orders = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
        RecyclerView list = firstTab(orders);
        waitFor(() -> list.getAdapter().getItemCount() == 12 && timeLeft(list) > 1790);
        tenMinutesFurtherDown(list);
        waitFor(() -> timeLeft(list) > 0 && timeLeft(list) <= 1200);
    }

    /** The seconds left that the first row shows (-1: not shown yet). */
    private static int timeLeft(RecyclerView list) {
        // Idling the main looper first applies any pending timer ticks and binds to the row before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The label has the form "mm : ss"; for example "29 : 58" splits into ["29", "58"].
        String[] mmss = first == null ? new String[0] : ((TextView) first.itemView.findViewById(R.id.txt_time)).getText().toString().split(" : ");
        // Following the example above, 29 * 60 + 58 gives 1798. A row that is not laid out or text
        // in another form yields -1.
        return mmss.length == 2 ? Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]) : -1;
    }

    @Test
    public void customerDetailsShowTheNewStateOnReturn() {
        TestScheduler clock = new TestScheduler();
        // Rx timers on the computation scheduler now run only when the clock is advanced by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        serviceOrder().put("orderState", 5L);
        Map<String, Object> order = petOrder(1);
        signIn(CUSTOMER);
        ActivityController<BuyerOrderDetailsUserActivity> details = Robolectric.buildActivity(BuyerOrderDetailsUserActivity.class,
                BuyerOrderDetailsUserActivity.getStartIntent(RuntimeEnvironment.getApplication(), "BP1")).setup();
        waitFor(() -> details.get().findViewById(R.id.txt_pay).getVisibility() == View.VISIBLE);

        // paid and shipped meanwhile: back on the page, the unpaid order's actions and countdown are gone
        order.put("status", 4L);
        // Pausing and resuming makes the page reload the order and pick up status 4.
        details.pause().resume();
        waitFor(() -> details.get().findViewById(R.id.txt_confirm_receipt).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.get().findViewById(R.id.txt_pay).getVisibility());
        assertEquals(View.GONE, details.get().findViewById(R.id.txt_cancel_order).getVisibility());
        // Advancing 1800 seconds would expire the old 30-minute payment countdown, and the page
        // must stay open afterwards.
        clock.advanceTimeBy(1800, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(details.get().isFinishing());
    }

    @Test
    public void ownServiceOrderIsNotOfferedToItsCustomerAsAgent() {
        serviceOrder();
        signIn(CUSTOMER);
        BuyerOrderActivity asAgent = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 0, false)).setup().get();
        RecyclerView list = firstTab(asAgent);
        // This waits only for the adapter to be set, since an expected count of 0 cannot be told
        // apart from a load that has not finished.
        waitFor(() -> list.getAdapter() != null);
        BuyerOrderActivity asCustomer = Robolectric.buildActivity(BuyerOrderActivity.class,
                BuyerOrderActivity.createIntent(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
        waitFor(() -> firstTab(asCustomer).getAdapter().getItemCount() == 1);
        // The agent list is checked only after the customer list has loaded, so its zero count is
        // less likely to be just an unfinished load.
        assertEquals(0, list.getAdapter().getItemCount());
        // On the customer side the order shows its remind action instead.
        assertTrue(row(firstTab(asCustomer), 0, R.id.txt_remind).getVisibility() == View.VISIBLE);
    }
}
