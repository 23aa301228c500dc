/*
 * Covers the goods payment-result dialog and the sub-order details screen for user 1001. The
 * result dialog fills in the amount, goods name and medal asynchronously, so resultWithMedal polls
 * until the medal row is visible. unpaidSubOrder registers the Alipay package and waits for the
 * unpaid status, after which payWithAlipay taps through the choice dialog. Without extra config
 * the SDK answers unpaid, while @Config(shadows = PaidAlipay.class) makes it answer paid. The
 * backend's payment notice is then produced by calling OrderRoutes.payGoodsOrder directly.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.BitmapSaver;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.MedalInfo;
import cn.qualator.app.testing.PaidAlipay;
import cn.qualator.app.ui.mall.activity.GoodsPaySuccessActivity;
import cn.qualator.app.ui.mall.activity.OrderDetailsProductActivity;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.activity.MedalShoppingActivity;
import cn.qualator.app.ui.mine.activity.PaySuccessNewActivity;
import stub.server.routes.OrderRoutes;

/** The payment result of a goods sub-order: share or save it, collect its medal; paying a sub-order leads there. */
public class PaySuccessTest extends OrderTestBase {

    /** The payment-result dialog once the order's medal is in it. */
    private static Dialog resultWithMedal() {
        // The dialog may not exist yet, and the medal row may be missing or hidden while loading;
        // each condition is checked in turn, so the poll never dereferences null.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_medal) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_medal).getVisibility() == View.VISIBLE);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity screen) {
        // Pops the next intent the screen started, or gives null when it has started none; the
        // paid test polls on that.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theResultOfAPaidOrderIsSharedAndLeadsToItsMedalAndTheOrder() {
        signIn(1001);
        // nothing in this version starts the screen: the host does, with the sub-order number it reads
        GoodsPaySuccessActivity screen = Robolectric.buildActivity(GoodsPaySuccessActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsPaySuccessActivity.class)
                        .putExtra("subOrderNo", "G20260605001")).setup().get();
        Dialog result = resultWithMedal();
        assertEquals("￥39.90", text(result, R.id.txt_amount));
        assertEquals("冻干鸡肉猫零食", text(result, R.id.txt_pet_type));
        assertEquals("小馋猫勋章", text(result, R.id.txt_medal_name));

        click(result.findViewById(R.id.ll_wechat));
        // The share target's app is not installed on the test device, so tapping share ends at a
        // toast.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        // saving captures the share card as drawn
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Saving writes the image to storage, so the write permission is granted through the
        // shadow application just before.
        click(result.findViewById(R.id.ll_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // BitmapSaver.imagePath names the saved file; a non-zero length shows the card was
        // actually written.
        assertTrue(new File(BitmapSaver.imagePath).length() > 0);

        click(result.findViewById(R.id.ll_medal));
        Intent medal = next(screen);
        assertEquals(MedalShoppingActivity.class.getName(), medal.getComponent().getClassName());
        // The medal screen receives the medal as a serializable MedalInfo whose name must match
        // the one in the dialog.
        assertEquals("小馋猫勋章", ((MedalInfo) medal.getSerializableExtra("medalInfo")).getMedalName());

        click(screen.findViewById(R.id.txt_look_order));
        Intent order = next(screen);
        assertEquals(OrderDetailsProductActivity.class.getName(), order.getComponent().getClassName());
        // Order details opens with the same sub-order number this screen was given.
        assertEquals("G20260605001", order.getStringExtra("subOrderNo"));
    }

    /** The sub-order's details, with Alipay on the device, once its unpaid state shows. */
    private static OrderDetailsProductActivity unpaidSubOrder() {
        signIn(1001);
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        OrderDetailsProductActivity details = Robolectric.buildActivity(OrderDetailsProductActivity.class,
                OrderDetailsProductActivity.newIntent(RuntimeEnvironment.getApplication(), "G20260601001")).setup().get();
        TextView status = details.findViewById(R.id.txt_order_status);
        // Waiting for the unpaid status text ensures the order has loaded before the pay button is
        // tapped.
        waitFor(() -> "待付款".equals(status.getText().toString()));
        return details;
    }

    private static void payWithAlipay(Activity details) {
        click(details.findViewById(R.id.txt_payment));
        // The payment choice dialog is the latest one after tapping pay; Alipay is selected in it
        // and then confirmed.
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.findViewById(R.id.img_alipay));
        click(choice.findViewById(R.id.txt_confirm));
    }

    @Test
    public void anUnpaidSubOrderStaysUnpaidAndBringsNoMedal() throws Exception {
        OrderDetailsProductActivity details = unpaidSubOrder();
        // the Alipay stand-in answers unpaid: no result screen, the order stays unpaid and brings no medal
        payWithAlipay(details);
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // This sub-order is backed by goods order 901 in the store, which records the Alipay
        // choice but stays at status 0.
        assertEquals(1L, server.store.get("goods_orders", 901).get("pay_method"));
        assertEquals(0L, server.store.get("goods_orders", 901).get("order_status"));
        // The explicit type witness fixes answer's generic result as a list; the medal endpoint
        // for this sub-order with order_type 2 returns it empty.
        assertTrue(OrderTestBase.<List<?>>answer("api/medal/order/?sub_order_no=G20260601001&order_type=2", 1001, List.class).isEmpty());
    }

    @Test
    @Config(shadows = PaidAlipay.class)
    public void aPaidSubOrderLeadsToTheResultAndItsMedal() {
        OrderDetailsProductActivity details = unpaidSubOrder();
        // paid: the result screen opens, and once Alipay's notice reaches the backend it shows the medal
        payWithAlipay(details);
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it pops; assigning inside the poll
        // keeps the first non-null intent rather than popping a second time.
        waitFor(() -> (started[0] = next(details)) != null);
        assertEquals(PaySuccessNewActivity.class.getName(), started[0].getComponent().getClassName());
        // payGoodsOrder acts as the payment notice reaching the backend and moves order 901 to
        // status 1 before the result screen asks for its medal.
        OrderRoutes.payGoodsOrder(server, 901);
        assertEquals(1L, server.store.get("goods_orders", 901).get("order_status"));
        // Built from the started intent, so the result screen gets the extras the details screen
        // put there.
        PaySuccessNewActivity paid = Robolectric.buildActivity(PaySuccessNewActivity.class, started[0]).setup().get();
        assertEquals("小馋猫勋章", text(resultWithMedal(), R.id.txt_medal_name));
        click(paid.findViewById(R.id.txt_look_order));
        // next(paid) pops the intent started by the look-order tap, which carries the paid
        // sub-order number back to the details screen.
        assertEquals("G20260601001", next(paid).getStringExtra("subOrderNo"));
    }

    @Test
    public void aShippedSubOrderShowsItsParcelAndIsReceived() {
        signIn(1001);
        OrderDetailsProductActivity details = Robolectric.buildActivity(OrderDetailsProductActivity.class,
                OrderDetailsProductActivity.newIntent(RuntimeEnvironment.getApplication(), "G20260602001")).setup().get();
        TextView logistics = details.findViewById(R.id.txt_logistics_status);
        // The logistics status fills in separately, so the test waits on it before checking the
        // order status and tapping.
        waitFor(() -> "运输中".equals(logistics.getText().toString()));
        assertEquals("待收货", ((TextView) details.findViewById(R.id.txt_order_status)).getText().toString());
        click(details.findViewById(R.id.rl_logistics_info));
        Intent parcel = next(details);
        assertEquals(LookLogisticsActivity.class.getName(), parcel.getComponent().getClassName());
        // Here the tracking entries travel inside the intent as a list under "lookLogistics", two
        // of them for this parcel.
        assertEquals(2, ((List<?>) parcel.getSerializableExtra("lookLogistics")).size());

        click(details.findViewById(R.id.txt_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(details::isFinishing);
        // Confirming receipt of the sub-order sets goods order 902 to status 3 in the store.
        assertEquals(3L, server.store.get("goods_orders", 902).get("order_status"));
    }
}
