/*
 * Tests of the refund and return flow. ApplyRefundActivity is opened either through newIntent or
 * through the intents started by the order details and after-sales choice screens. Reasons and
 * goods status are picked in dialogs reached through the latest dialog's decor view. Submitted
 * requests are checked in the after_sales table, together with the uploaded image and the order
 * item's link to the request.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.activity.AfterSalesActivity;
import cn.qualator.app.ui.mall.activity.ProductOrderDetailsActivity;
import cn.qualator.app.ui.mall.activity.ApplyRefundActivity;

/** Apply for a refund of a paid order, or return received goods. */
public class AfterSalesTest extends OrderTestBase {

    /**
     * The amount string is shown on screen with the yuan sign in front, as the first refund test
     * checks.
     */
    private ApplyRefundActivity openApply(int orderId, int skuId) {
        return Robolectric.buildActivity(ApplyRefundActivity.class, ApplyRefundActivity.newIntent(
                RuntimeEnvironment.getApplication(), false, orderId, 1, skuId, "39.90")).setup().get();
    }

    /** Opens the reason dialog, ticks the reason in row {@code position} and confirms it. */
    private void pickReason(ApplyRefundActivity screen, int position) {
        click(screen.findViewById(R.id.rl_reason));
        // The newest dialog is the reason picker the tap above opened; its views are found from
        // its window's decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView reasons = dialog.findViewById(R.id.recyclerView);
        click(row(reasons, position, R.id.img_select));
        click(dialog.findViewById(R.id.txt_confirm));
    }

    @Test
    public void appliesForARefund() throws IOException {
        signIn(1001);
        ApplyRefundActivity screen = openApply(904, 9101);
        assertEquals("￥39.90", ((TextView) screen.findViewById(R.id.txt_amount)).getText().toString());
        // Row 2 shows the label checked next and is stored as as_reason 3.
        pickReason(screen, 2);
        assertEquals("不想要了", ((TextView) screen.findViewById(R.id.txt_reason)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_reason)).setText("拍多了");
        // a photo, picked in the album and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The add cell is the first row of the image list. Picking a .jpg uploads it, and the
        // upload is complete once the uploads table has one row.
        click(row(screen.findViewById(R.id.recyclerView), 0, R.id.img_add));
        pickOneFile(screen, ".jpg");
        waitFor(() -> server.store.table("uploads").size() == 1);
        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<Map<String, Object>> requests = server.store.where("after_sales", "app_user", 1001);
        assertEquals(1, requests.size());
        assertEquals(3L, requests.get(0).get("as_reason"));
        assertEquals("拍多了", requests.get(0).get("as_remark"));
        // image_url holds exactly the one file_url that the upload produced.
        assertEquals(Arrays.asList(server.store.table("uploads").get(0).get("file_url")), requests.get(0).get("image_url"));

    }

    @Test
    public void oneRequestPerItemAndAReasonIsNeeded() {
        signIn(1001);
        ApplyRefundActivity noReason = openApply(904, 9101);
        // With no reason picked, submit is refused and nothing is stored.
        click(noReason.findViewById(R.id.txt_submit));
        assertFalse(noReason.isFinishing());
        assertEquals(0, server.store.table("after_sales").size());

        ApplyRefundActivity first = openApply(904, 9101);
        pickReason(first, 0);
        click(first.findViewById(R.id.txt_submit));
        waitFor(first::isFinishing);
        ApplyRefundActivity again = openApply(904, 9101);
        pickReason(again, 0);
        click(again.findViewById(R.id.txt_submit));
        // A second request for the same order and sku is refused by the server with the
        // already-applied toast. The screen stays open and the table keeps one row.
        waitFor(() -> "该商品已申请售后".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, server.store.table("after_sales").size());
    }

    @Test
    public void returnsReceivedGoodsFromTheAfterSalesChoice() {
        signIn(1001);
        // goods that came in a parcel lead from the order to the after-sales choice (return or refund)
        ProductOrderDetailsActivity order = Robolectric.buildActivity(ProductOrderDetailsActivity.class,
                ProductOrderDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 902)).setup().get();
        RecyclerView shops = order.findViewById(R.id.recyclerView);
        waitFor(() -> shops.getAdapter().getItemCount() == 1);
        // The order's shop list nests a goods list. The first item's refund button starts
        // AfterSalesActivity for a result, and the test follows that exact intent.
        click(row((RecyclerView) row(shops, 0, R.id.recyclerView), 0, R.id.txt_refund));
        Intent next = shadowOf(order).getNextStartedActivityForResult().intent;
        assertEquals(AfterSalesActivity.class.getName(), next.getComponent().getClassName());
        AfterSalesActivity choice = Robolectric.buildActivity(AfterSalesActivity.class, next).setup().get();
        click(choice.findViewById(R.id.rl_refund));
        Intent apply = shadowOf(choice).getNextStartedActivityForResult().intent;
        // rl_refund in the choice screen leads to ApplyRefundActivity with as_type 2.
        assertEquals(2, apply.getIntExtra("as_type", 0));
        ApplyRefundActivity screen = Robolectric.buildActivity(ApplyRefundActivity.class, apply).setup().get();
        // shipped goods: the buyer says whether they arrived
        click(screen.findViewById(R.id.rl_status));
        View status = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // For shipped goods the buyer first picks whether they arrived. img_received is stored as
        // goods_status 2.
        click(status.findViewById(R.id.img_received));
        click(status.findViewById(R.id.txt_confirm));
        pickReason(screen, 4);
        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);
        Map<String, Object> request = server.store.where("after_sales", "app_user", 1001).get(0);
        assertEquals(2L, request.get("as_type"));
        assertEquals(2L, request.get("goods_status"));
        Map<?, ?> item = (Map<?, ?>) ((List<?>) server.store.get("goods_orders", 902).get("items")).get(0);
        // The order's first item gets the new request's id in its after_sale field, linking it to
        // the request.
        assertEquals(request.get("id"), item.get("after_sale"));
    }

    @Test
    public void aStatusReopenedAndClosedKeepsTheConfirmedChoice() {
        signIn(1001);
        ApplyRefundActivity screen = Robolectric.buildActivity(ApplyRefundActivity.class, ApplyRefundActivity.newIntent(
                RuntimeEnvironment.getApplication(), true, 902, 2, 9102, "129.00")).setup().get();
        click(screen.findViewById(R.id.rl_status));
        View status = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(status.findViewById(R.id.img_received));
        click(status.findViewById(R.id.txt_confirm));
        // looked at again, and closed without a new choice
        click(screen.findViewById(R.id.rl_status));
        // The status dialog is reopened and closed with img_cancel, making no new choice. The
        // confirmed "received" choice must remain both on screen and in the stored goods_status.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.img_cancel));
        assertEquals("已收到货", ((TextView) screen.findViewById(R.id.txt_status)).getText().toString());
        pickReason(screen, 4);
        click(screen.findViewById(R.id.txt_submit));
        waitFor(screen::isFinishing);
        assertEquals(2L, server.store.where("after_sales", "app_user", 1001).get(0).get("goods_status"));
    }
}
