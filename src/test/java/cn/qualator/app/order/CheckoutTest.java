/*
 * Runs checkout from the submit-order screen through to the payment screen against the seeded
 * backend. The cart rows are fetched through answer in the form the app receives them and passed
 * in the intent; the default address and the coupon then load asynchronously before submit.
 * Submitting creates an order, empties the cart, takes stock, and starts the payment screen with
 * the new order's id. A package record under Alipay's name lets the pay button go through the SDK,
 * which answers unpaid here. LatePaidAlipay holds the SDK's pay thread on a latch, so a test can
 * close the payment screen before the paid answer returns.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import com.alipay.sdk.app.PayTask;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.PaidAlipay;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.model.bean.ShoppingCart;
import cn.qualator.app.ui.mall.activity.PayActivity;
import cn.qualator.app.ui.mall.activity.ProductSubmitOrderActivity;

/** Check out the cart: default address, create the order, then pay at the cashier (the payment answers unpaid, or paid once the cashier is closed). */
public class CheckoutTest extends OrderTestBase {

    @Test
    public void ordersTheCartAndPaysAtTheCashier() throws Exception {
        signIn(1001);
        // Page 1 with size 20 covers the seeded cart; the later check that the cart is empty shows
        // that every row went to checkout.
        List<ShoppingCart> carts = answer("api/goods_store/cart/list/?page_number=1&page_size=20", 1001,
                new TypeToken<List<ShoppingCart>>() {}.getType());
        ProductSubmitOrderActivity checkout = Robolectric.buildActivity(ProductSubmitOrderActivity.class,
                ProductSubmitOrderActivity.createIntent(RuntimeEnvironment.getApplication(), carts, "208.80", true)).setup().get();
        TextView name = checkout.findViewById(R.id.txt_name);
        waitFor(() -> "豆豆妈".equals(name.getText().toString()));
        TextView coupon = checkout.findViewById(R.id.txt_coupon);
        // Waiting for both the address name and the coupon text means the screen's own loads have
        // finished before submit is tapped.
        waitFor(() -> "最高10.00元优惠券可用".equals(coupon.getText().toString()));
        click(checkout.findViewById(R.id.txt_submit_order));
        waitFor(checkout::isFinishing);

        List<Map<String, Object>> orders = server.store.where("goods_orders", "user", 1001);
        // The order just created is expected to be the last row the store lists for user 1001.
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("208.80", order.get("total_amount"));
        assertEquals(0L, order.get("order_status"));
        // ordered from the cart: the cart is empty now, the stock is taken
        assertEquals(0, server.store.where("carts", "user", 1001).size());
        // The stock of SKU 9101 drops to 18 because the order takes the cart's quantities.
        assertEquals(18L, server.store.get("goods_skus", 9101).get("stock"));

        Intent cashier = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), cashier.getComponent().getClassName());
        // The payment screen learns which order to pay from the "orderId" extra, which must match
        // the stored id; the default of 0 would fail this check.
        assertEquals(((Number) order.get("id")).intValue(), cashier.getIntExtra("orderId", 0));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers a package under Alipay's name with the shadow package manager, so the device
        // reports that app as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, cashier).setup().get();
        // the half hour to pay, counted down in seconds
        TextView left = pay.findViewById(R.id.txt_time);
        // The pattern accepts 30 : 00 or any second of the minute below it, because the countdown
        // may already have ticked when the check runs.
        waitFor(() -> left.getText().toString().matches("支付剩余时间 (30 : 00|29 : \\d\\d)"));
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_submit));
        // the payment's own thread answers unpaid before the test ends, not into the next one
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing Alipay records pay method 1, yet the status stays 0 and pay_time stays null
        // because the payment answered unpaid.
        assertEquals(1L, order.get("pay_method"));
        assertEquals(0L, order.get("order_status"));
        assertNull(order.get("pay_time"));
    }

    @Test
    public void anOrderNeedsAnAddress() throws Exception {
        signIn(1001);
        List<ShoppingCart> carts = answer("api/goods_store/cart/list/?page_number=1&page_size=20", 1001,
                new TypeToken<List<ShoppingCart>>() {}.getType());
        // Clearing the addresses table leaves the user with no address, so the screen shows its
        // empty-address prompt.
        server.store.table("addresses").clear();
        ProductSubmitOrderActivity checkout = Robolectric.buildActivity(ProductSubmitOrderActivity.class,
                ProductSubmitOrderActivity.createIntent(RuntimeEnvironment.getApplication(), carts, "208.80", true)).setup().get();
        waitFor(() -> checkout.findViewById(R.id.rl_not_address).getVisibility() == android.view.View.VISIBLE);
        click(checkout.findViewById(R.id.txt_submit_order));
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // The count stays at the user's 4 seeded orders, which shows that submit created no order.
        assertEquals(4, server.store.where("goods_orders", "user", 1001).size());
    }

    @Test
    public void anAddressPickedFromTheEmptyPromptIsShown() throws Exception {
        signIn(1001);
        List<ShoppingCart> carts = answer("api/goods_store/cart/list/?page_number=1&page_size=20", 1001,
                new TypeToken<List<ShoppingCart>>() {}.getType());
        // The address is fetched before the table is cleared, so it can be handed back later as
        // the picker's result.
        List<Address> addresses = answer("api/address/list/", 1001, new TypeToken<List<Address>>() {}.getType());
        server.store.table("addresses").clear();
        ProductSubmitOrderActivity checkout = Robolectric.buildActivity(ProductSubmitOrderActivity.class,
                ProductSubmitOrderActivity.createIntent(RuntimeEnvironment.getApplication(), carts, "208.80", true)).setup().get();
        waitFor(() -> checkout.findViewById(R.id.rl_not_address).getVisibility() == android.view.View.VISIBLE);
        click(checkout.findViewById(R.id.rl_not_address));
        Intent pick = shadowOf(checkout).getNextStartedActivity();
        // receiveResult delivers the address as if the picker had returned RESULT_OK, which drives
        // the screen's result handling.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", addresses.get(0)));
        assertEquals(android.view.View.VISIBLE, checkout.findViewById(R.id.rl_order_address).getVisibility());
        assertEquals(android.view.View.GONE, checkout.findViewById(R.id.rl_not_address).getVisibility());
        assertEquals("豆豆妈", ((TextView) checkout.findViewById(R.id.txt_name)).getText().toString());
    }

    /** Alipay that answers paid (as PaidAlipay) only when the test lets it, after the cashier is gone. */
    @Implements(PayTask.class)
    public static class LatePaidAlipay extends PaidAlipay {
        /**
         * The latch stays closed until the test counts it down; because it is static, it stays
         * open afterwards for any later pay call.
         */
        static final CountDownLatch paid = new CountDownLatch(1);
        /**
         * Written on the SDK's pay thread so the test can wait for the call to begin and later
         * join that thread; volatile makes the write visible to the test thread.
         */
        static volatile Thread payThread;

        @Implementation
        @Override
        protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
            payThread = Thread.currentThread();
            try {
                // Blocks the pay thread for up to 10 seconds. The await result is ignored, so on
                // timeout the paid answer is returned anyway.
                paid.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt is turned into an AssertionError, so it fails the test instead of
                // being lost.
                throw new AssertionError(e);
            }
            return super.payV2(orderInfo, showPayLoading);
        }
    }

    @Test
    @Config(shadows = LatePaidAlipay.class)
    public void aPaymentThatEndsAfterTheCashierClosedShowsNothing() throws Exception {
        signIn(1001);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class,
                PayActivity.newIntent(RuntimeEnvironment.getApplication(), 901, "39.90", 0)).setup();
        click(pay.get().findViewById(R.id.txt_submit));
        // Waiting for payThread ensures the SDK call has begun before the screen is torn down.
        waitFor(() -> LatePaidAlipay.payThread != null);
        // Pause, stop and destroy run in lifecycle order, so the paid answer arrives at an already
        // destroyed activity.
        pay.pause().stop().destroy();
        LatePaidAlipay.paid.countDown();
        // Joining the pay thread and then idling the main looper runs whatever the answer posted
        // to the main thread before the dialog check.
        LatePaidAlipay.payThread.join(10_000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // no "paid" dialog on the closed cashier
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.txt_back_home));
    }
}
