/*
 * Exercises user 1001's goods orders through the order list tab, the details screen and the
 * tracking screens, and checks each action's effect in the backend's "goods_orders" and
 * "goods_skus" tables. openList hosts a ProductOrderFragment inside a fresh MainActivity.
 * openDetails hands back a details screen only once its status text has loaded, so tests act on
 * screens that are filled in. Each action taps a button, confirms in the latest dialog, and waits
 * for the screen to finish before reading the store.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mall.activity.LogisticsPackActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.fragment.ProductOrderFragment;

/** Track goods orders: the list by status, details, pay (answers unpaid), cancel, confirm receipt, delete. */
public class GoodsOrderTest extends OrderTestBase {

    private RecyclerView openList(int status) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ProductOrderFragment tab = ProductOrderFragment.newInstance(status);
        // commitNow attaches the fragment synchronously, so its view exists when the list is
        // looked up on the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab.getView().findViewById(R.id.recyclerView);
    }

    private ProductOrderDetailsActivity openDetails(int orderId) {
        ProductOrderDetailsActivity screen = Robolectric.buildActivity(ProductOrderDetailsActivity.class,
                ProductOrderDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), orderId)).setup().get();
        TextView status = screen.findViewById(R.id.txt_order_status);
        // Empty status text means the order has not arrived yet; waiting for any text ensures the
        // checks that follow see the loaded order.
        waitFor(() -> status.getText().length() > 0);
        return screen;
    }

    @Test
    public void listsMyOrdersNewestFirstAndByStatus() {
        signIn(1001);
        RecyclerView all = openList(-1);
        // With -1 the tab lists all four seeded orders, newest first; the last one is unpaid, so
        // its row shows the pay button. With 0 the tab lists only that one order.
        waitFor(() -> all.getAdapter().getItemCount() == 4);
        assertEquals("等待卖家发货", ((TextView) row(all, 0, R.id.txt_order_status)).getText().toString());
        assertEquals("交易成功", ((TextView) row(all, 1, R.id.txt_order_status)).getText().toString());
        assertEquals("卖家已发货", ((TextView) row(all, 2, R.id.txt_order_status)).getText().toString());
        assertEquals(View.VISIBLE, row(all, 3, R.id.txt_payment).getVisibility());

        RecyclerView unpaid = openList(0);
        waitFor(() -> unpaid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        signIn(1001);
        ProductOrderDetailsActivity screen = openDetails(902);
        assertEquals("卖家已发货", ((TextView) screen.findViewById(R.id.txt_order_status)).getText().toString());
        TextView logistics = screen.findViewById(R.id.txt_logistics_status);
        // The tracking status fills in separately from the order status, so the test waits again
        // before tapping receipt.
        waitFor(() -> "运输中".equals(logistics.getText().toString()));
        click(screen.findViewById(R.id.txt_receipt));
        // The confirmation dialog is the latest one shown; tapping its confirm button sends the
        // receipt.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        // Confirming receipt moves order 902 to status 3 in the store.
        assertEquals(3L, server.store.get("goods_orders", 902).get("order_status"));
    }

    @Test
    public void cancelsAnUnpaidOrder() {
        signIn(1001);
        ProductOrderDetailsActivity screen = openDetails(901);
        assertEquals("待您确认付款", ((TextView) screen.findViewById(R.id.txt_order_status)).getText().toString());
        click(screen.findViewById(R.id.txt_cancel_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        // Cancelling sets status 10 and gives the order's quantity back to SKU 9101, raising its
        // stock to 22.
        assertEquals(10L, server.store.get("goods_orders", 901).get("order_status"));
        // the stock comes back
        assertEquals(22L, server.store.get("goods_skus", 9101).get("stock"));
    }

    @Test
    public void payingLeavesTheOrderUnpaid() {
        signIn(1001);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        ProductOrderDetailsActivity screen = openDetails(901);
        click(screen.findViewById(R.id.txt_payment));
        // getRootView from a view inside the payment choice dialog gives the whole dialog layout,
        // whose buttons are then tapped.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.img_alipay).getRootView();
        click(dialog.findViewById(R.id.img_alipay));
        click(dialog.findViewById(R.id.txt_confirm));
        // the payment's own thread answers unpaid before the test ends, not into the next one
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // Choosing Alipay stores pay_method 1, while order_status and pay_status stay 0 because
        // the payment answered unpaid.
        assertEquals(1L, server.store.get("goods_orders", 901).get("pay_method"));
        assertEquals(0L, server.store.get("goods_orders", 901).get("order_status"));
        assertEquals(0L, server.store.get("goods_orders", 901).get("pay_status"));
    }

    @Test
    public void deletesAReceivedOrderButNotAnOpenOne() {
        signIn(1001);
        ProductOrderDetailsActivity screen = openDetails(903);
        click(screen.findViewById(R.id.txt_delete_received_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        // Only the received order 903 gets deleted set to true; orders 902 and 901 keep no deleted
        // value at all.
        assertEquals(true, server.store.get("goods_orders", 903).get("deleted"));
        assertTrue(server.store.get("goods_orders", 902).get("deleted") == null);
        assertNull(server.store.get("goods_orders", 901).get("deleted"));
    }

    @Test
    public void followsTheParcelOfAShippedOrder() {
        signIn(1001);
        ProductOrderDetailsActivity details = openDetails(902);
        TextView logistics = details.findViewById(R.id.txt_logistics_status);
        waitFor(() -> "运输中".equals(logistics.getText().toString()));
        assertEquals("快件已到达 上海转运中心", ((TextView) details.findViewById(R.id.txt_logistics_address)).getText().toString());
        click(details.findViewById(R.id.rl_logistics_info));
        // Tapping the logistics row starts the tracking screen, which is then built from that very
        // intent so it sees the same extras.
        Intent track = shadowOf(details).getNextStartedActivity();
        assertEquals(LookLogisticsActivity.class.getName(), track.getComponent().getClassName());
        LookLogisticsActivity screen = Robolectric.buildActivity(LookLogisticsActivity.class, track).setup().get();
        // The express number and the two tracking entries are checked without any wait, so they
        // are present right after setup.
        assertEquals("快递单号：SF1000000902", ((TextView) screen.findViewById(R.id.txt_express_number)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the package list of the same order
        LogisticsPackActivity packs = Robolectric.buildActivity(LogisticsPackActivity.class,
                LogisticsPackActivity.getStartIntent(RuntimeEnvironment.getApplication(), 902)).setup().get();
        RecyclerView list = packs.findViewById(R.id.recyclerView);
        // The package list loads by order id and holds a single parcel for order 902.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("包裹1", ((TextView) row(list, 0, R.id.txt_pack)).getText().toString());
        assertEquals("运输中", ((TextView) row(list, 0, R.id.txt_logistics_status)).getText().toString());
    }
}
