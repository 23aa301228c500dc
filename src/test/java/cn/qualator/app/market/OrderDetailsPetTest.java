/*
 * Drives the pet order details screen against the stub backend. Each test seeds an order with
 * order(), signs in as the buyer, opens the screen by that order's number and waits for the
 * asynchronous load before asserting on views and on the stored order and pet rows. Each action
 * goes through a confirm dialog, so a click on a screen button is followed by a click on the
 * latest dialog's confirm view.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.OrderDetails;
import cn.qualator.app.ui.mine.activity.OrderCompletedActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsPetActivity;

/**
 * A pet order as the other version's order details show it (by sub-order number, as its
 * payment-result screen opens it): receipt confirmed, a refund asked for.
 */
public class OrderDetailsPetTest extends PetOrderTestBase {

    /**
     * Opens the screen by the order_no string the seed row carries, not by the numeric id, and
     * runs it through setup so the load starts at once.
     */
    private static OrderDetailsPetActivity open(int order) {
        String no = String.valueOf(orderRow(order).get("order_no"));
        return Robolectric.buildActivity(OrderDetailsPetActivity.class,
                OrderDetailsPetActivity.newIntent(RuntimeEnvironment.getApplication(), no)).setup().get();
    }

    private static String text(OrderDetailsPetActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerConfirmsReceiptOfTheShippedPet() {
        int id = order(501, 4);
        signIn(BUYER);
        OrderDetailsPetActivity screen = open(id);
        // The action button's label is set only once the order has loaded, so waiting for it makes
        // the field assertions below see server data rather than layout defaults.
        waitFor(() -> "确认收货".equals(text(screen, R.id.btn_status)));
        assertEquals("待收货", text(screen, R.id.txt_order_status));
        assertEquals("卖家昵称：布偶猫舍", text(screen, R.id.txt_seller));
        assertEquals("蓝双布偶妹妹", text(screen, R.id.txt_desc));
        assertEquals("¥4500.00", text(screen, R.id.txt_all_price));

        click(screen.findViewById(R.id.btn_status));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Confirming receipt moves the order from status 4 to 5 and, per the next check, the pet
        // to 6.
        waitFor(() -> num(orderRow(id).get("status")) == 5);
        assertEquals(6, num(server.store.get("pets", 501).get("status")));
        waitFor(screen::isFinishing);
        // Once finished, the screen has started the completed-order screen, carrying an
        // OrderDetails with the same id.
        Intent done = nextStarted(screen);
        assertEquals(OrderCompletedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(id, ((OrderDetails) done.getSerializableExtra("orderDetails")).getId());
    }

    /** Back from paying, the reloaded order offers no second payment. */
    @Test
    public void paidOrderOffersNoPaymentOnReturn() {
        int id = order(502, 1);
        signIn(BUYER);
        ActivityController<OrderDetailsPetActivity> controller = Robolectric.buildActivity(OrderDetailsPetActivity.class,
                OrderDetailsPetActivity.newIntent(RuntimeEnvironment.getApplication(), String.valueOf(orderRow(id).get("order_no")))).setup();
        OrderDetailsPetActivity screen = controller.get();
        waitFor(() -> screen.findViewById(R.id.rl_pending_payment).getVisibility() == View.VISIBLE);
        // Stored as a long like the status order() writes; no screen action moves an unpaid order
        // to paid.
        orderRow(id).put("status", 2L); // paid: only a test sets that
        // Pausing and resuming is what makes the screen fetch the order again and redraw it.
        controller.pause().resume();
        waitFor(() -> "待卖家接单".equals(text(screen, R.id.txt_order_status)));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_pending_payment).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_status).getVisibility());
    }

    @Test
    public void buyerAsksTheRefundOfAPaidOrderBeforeShipping() {
        int id = order(502, 2); // paid: only a test sets that
        signIn(BUYER);
        OrderDetailsPetActivity screen = open(id);
        waitFor(() -> screen.findViewById(R.id.txt_refund).getVisibility() == View.VISIBLE);
        assertEquals("待卖家接单", text(screen, R.id.txt_order_status));
        click(screen.findViewById(R.id.txt_refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // The refund result shows only as a toast, so the test waits on its text before checking
        // status 9.
        waitFor(() -> "申请退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, num(orderRow(id).get("status")));
        assertTrue(screen.isFinishing());
    }
}
