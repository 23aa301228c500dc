/*
 * Drives the offline-activity screens under Robolectric against the test server's in-memory store.
 * Each test builds a screen from its own intent factory and uses waitFor to poll until the loaded
 * data shows. It then taps through the screen and checks the rows the taps wrote. Sign-up goes
 * through FunctionRegisterActivity with an activity id string, and the order row it writes is read
 * back by the order list and detail screens. Each sign-up test signs in as user 1 before building
 * the register screen.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.FunctionActivity;
import cn.qualator.app.ui.home.activity.FunctionOrderActivity;
import cn.qualator.app.ui.home.activity.FunctionOrderDetailsActivity;
import cn.qualator.app.ui.home.activity.FunctionRegisterActivity;
import cn.qualator.app.ui.home.activity.FunctionRegisterSuccessActivity;
import cn.qualator.app.ui.home.fragment.FunctionOrderFragment;

/** Offline activities (declared screens that nothing in this version starts): list, sign up, pay. */
public class FunctionTest extends HomeTestBase {

    @Test
    public void listsActivitiesAndSignsUpForAFreeOne() {
        FunctionActivity list = Robolectric.buildActivity(FunctionActivity.class,
                FunctionActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView items = list.findViewById(R.id.recyclerView);
        // Polled rather than asserted once, because the adapter fills only after the screen's load
        // returns; the list must settle at exactly two entries.
        waitFor(() -> items.getAdapter().getItemCount() == 2);

        signIn(1);
        // Activity "402" is the free one, so its total settles at ¥0.00.
        FunctionRegisterActivity register = Robolectric.buildActivity(FunctionRegisterActivity.class,
                FunctionRegisterActivity.createIntent(RuntimeEnvironment.getApplication(), "402")).setup().get();
        TextView price = register.findViewById(R.id.txt_all_price);
        // Waiting on the price confirms that the activity details have loaded before the register
        // tap.
        waitFor(() -> "¥0.00".equals(price.getText().toString()));
        click(register.findViewById(R.id.txt_register));
        waitFor(() -> server.store.table("activity_orders").size() == 1);
        Map<String, Object> order = server.store.table("activity_orders").get(0);
        // a free activity needs no payment: the order waits for the day (2) and the success page opens
        assertEquals(2, ((Number) order.get("orderState")).intValue());
        // peek leaves the recorded intent in place while polling; getNextStartedActivity then
        // takes it off the queue for the checks.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(FunctionRegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success page gets the same order number the store row holds, which ties the screen
        // to the row.
        assertEquals(order.get("orderNo"), next.getStringExtra("orderNo"));
    }

    /**
     * Activity "401" costs ¥49.90, so its sign-up creates an order in state 1 and takes a place:
     * surplusQuota reads 1 afterwards.
     */
    @Test
    public void paidActivityWaitsForPaymentAndTakesAPlace() {
        signIn(1);
        FunctionRegisterActivity register = Robolectric.buildActivity(FunctionRegisterActivity.class,
                FunctionRegisterActivity.createIntent(RuntimeEnvironment.getApplication(), "401")).setup().get();
        TextView price = register.findViewById(R.id.txt_all_price);
        waitFor(() -> "¥49.90".equals(price.getText().toString()));
        click(register.findViewById(R.id.txt_register));
        waitFor(() -> server.store.table("activity_orders").size() == 1);
        List<Map<String, Object>> orders = server.store.table("activity_orders");
        assertEquals(1, ((Number) orders.get(0).get("orderState")).intValue());
        assertEquals(1, ((Number) server.store.get("activities", 401).get("surplusQuota")).intValue());
        // the pay dialog opens; the stand-in's payment leaves the order unpaid
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Showing the pay dialog alone does not move the order out of state 1.
        assertEquals(1, ((Number) orders.get(0).get("orderState")).intValue());
    }

    @Test
    public void unpaidSignUpIsListedAndCanBeCancelled() {
        signIn(1);
        FunctionRegisterActivity register = Robolectric.buildActivity(FunctionRegisterActivity.class,
                FunctionRegisterActivity.createIntent(RuntimeEnvironment.getApplication(), "401")).setup().get();
        TextView price = register.findViewById(R.id.txt_all_price);
        waitFor(() -> "¥49.90".equals(price.getText().toString()));
        click(register.findViewById(R.id.txt_register));
        waitFor(() -> server.store.table("activity_orders").size() == 1);
        Map<String, Object> order = server.store.table("activity_orders").get(0);

        // "我参与的": the first tab lists the orders waiting for payment
        FunctionOrderActivity orders = Robolectric.buildActivity(FunctionOrderActivity.class,
                FunctionOrderActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // find returns the first FunctionOrderFragment in the manager's list, which is the first
        // tab's.
        FunctionOrderFragment unpaid = find(orders.getSupportFragmentManager(), FunctionOrderFragment.class);
        waitFor(() -> count(unpaid.getView(), R.id.recyclerView) == 1);

        FunctionOrderDetailsActivity details = Robolectric.buildActivity(FunctionOrderDetailsActivity.class,
                FunctionOrderDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), (String) order.get("orderNo"))).setup().get();
        // The cancel button only turns visible once the order details have loaded, so waiting
        // makes sure the click lands on a shown button.
        waitFor(() -> details.findViewById(R.id.txt_cancel_order).getVisibility() == View.VISIBLE);
        assertEquals("线下活动", ((TextView) details.findViewById(R.id.txt_activity_way)).getText().toString());
        click(details.findViewById(R.id.txt_cancel_order));
        // Cancelling asks for confirmation in a dialog, and the cancel only runs from that
        // dialog's txt_confirm.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(details::isFinishing);
        // The row map fetched before the cancel is read again, so this check relies on the store
        // changing that same map.
        assertEquals(6, ((Number) order.get("orderState")).intValue());
        // Quota goes from 1 back to 2: the cancel returns the place the sign-up took.
        assertEquals(2, ((Number) server.store.get("activities", 401).get("surplusQuota")).intValue());
    }
}
