/*
 * Covers buying publish coupons on PublishCouponActivity and reading their ledger on
 * PublishCouponDetailsActivity against the test server's public_ticket_orders and users tables.
 * installAlipay makes the package manager report Alipay as installed. The PaidAlipay shadow,
 * applied only to the first test, lets the payment succeed; without it, the payment fails. choose
 * drives the package list into the payment sheet. The paid state reaches the store through
 * PublishRoutes.payTicketOrder, after which the screen must resume to reload its count.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.PaidAlipay;
import cn.qualator.app.ui.mine.activity.PublishCouponActivity;
import cn.qualator.app.ui.mine.activity.PublishCouponDetailsActivity;
import stub.server.routes.PublishRoutes;

/** Buy publish coupons (paid only where the test's own Alipay pays) and read their ledger. */
public class PublishCouponTest extends PublishTestBase {

    private ActivityController<PublishCouponActivity> open() {
        // Returns the controller rather than the activity, so a test can pause and resume the
        // screen.
        return Robolectric.buildActivity(PublishCouponActivity.class,
                PublishCouponActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
    }

    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        // Installing a package under Alipay's name is what lets the screen get past its
        // not-installed toast.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Agrees to the terms (the tick toggles), picks the package at position and opens the payment sheet. */
    private Dialog choose(PublishCouponActivity screen, int position, boolean tick) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The three packages load asynchronously, so rows are clicked only after all three are
        // shown.
        waitFor(() -> count(list) == 3);
        // The terms tick toggles. It is ticked on the first choose per screen, and later calls
        // pass false, since a second click would untick it and the confirm would be refused.
        if (tick) click(screen.findViewById(R.id.img_check));
        click(row(list, position).findViewById(R.id.img_coupon));
        click(screen.findViewById(R.id.txt_confirm));
        return latestDialog();
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void buyFiveCouponsAndSeeThemInTheLedger() {
        signIn(701);
        installAlipay();
        ActivityController<PublishCouponActivity> controller = open();
        PublishCouponActivity screen = controller.get();
        TextView num = screen.findViewById(R.id.txt_num);
        waitFor(() -> "0".contentEquals(num.getText()));

        Dialog pay = choose(screen, 1, true);
        // The package at position 1 shows an amount of 45, and its order is stored with quantity
        // 5.
        assertEquals("45", ((TextView) pay.findViewById(R.id.txt_amount)).getText().toString());
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_pay));
        List<Map<String, Object>> orders = server.store.table("public_ticket_orders");
        waitFor(() -> orders.size() == 1);
        assertEquals(5, num(orders.get(0).get("quantity")));
        // The order is created unpaid, with status 0, before any payment result.
        assertEquals(0, num(orders.get(0).get("status")));

        // Alipay's notify reaches the backend; back on the screen the count is reloaded
        PublishRoutes.payTicketOrder(server, num(orders.get(0).get("id")));
        controller.pause().resume();
        waitFor(() -> "5".contentEquals(num.getText()));

        click(screen.findViewById(R.id.txt_right_title));
        PublishCouponDetailsActivity ledger = Robolectric.buildActivity(PublishCouponDetailsActivity.class,
                nextStarted(screen)).setup().get();
        RecyclerView rows = ledger.findViewById(R.id.recyclerView);
        waitFor(() -> count(rows) == 1);
        // The ledger has a single purchase row of +5, with income 5 and expenditure 0.
        assertEquals("+5", ((TextView) row(rows, 0).findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("购买发布券", ((TextView) row(rows, 0).findViewById(R.id.txt_type)).getText().toString());
        assertEquals("收入：5张", ((TextView) ledger.findViewById(R.id.txt_income)).getText().toString());
        assertEquals("支出：0张", ((TextView) ledger.findViewById(R.id.txt_expend)).getText().toString());
    }

    @Test
    public void termsMethodAndAlipayAreRequiredAndNothingIsPaidWithoutIt() {
        signIn(701);
        PublishCouponActivity screen = open().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);
        click(screen.findViewById(R.id.txt_confirm));
        // With nothing ticked, confirm is refused at once with the terms toast.
        assertEquals("请阅读并同意《购买协议》", ShadowToast.getTextOfLatestToast());

        Dialog pay = choose(screen, 0, true);
        click(pay.findViewById(R.id.txt_pay));
        // Paying with no method chosen is refused at once.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_pay));
        // Without Alipay installed, the not-installed toast arrives later, so the test waits for
        // it.
        waitFor(() -> "您未安装支付宝，请安装支付宝".equals(ShadowToast.getTextOfLatestToast()));

        // with Alipay but no payment, the order stays unpaid and no coupon is credited
        installAlipay();
        // The terms are still ticked from the previous choose, so tick is false here.
        pay = choose(screen, 0, false);
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_pay));
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // Every order in the table stays at status 0, and the user's public_tickets stays at 0.
        for (Map<String, Object> order : server.store.table("public_ticket_orders")) assertEquals(0, num(order.get("status")));
        assertEquals(0, num(server.store.get("users", 701).get("public_tickets")));
    }
}
