/*
 * Drives the after-sales detail screen against the test server's store. Each test seeds one
 * after_sales row with request, opens the screen for its id with open, acts on the screen, and
 * then checks what was written back to the store. The approved-return test also runs the courier
 * picker as its own activity and hands the picker's result back to the detail screen by hand.
 * Every test signs in as 1001, the app_user the seeded row carries.
 */
package cn.qualator.app.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Logistics;
import cn.qualator.app.ui.mall.activity.RefundDetailsActivity;
import cn.qualator.app.ui.mine.activity.LogisticsActivity;
import cn.qualator.app.ui.mine.adapter.PickLogisticsAdapter;

/** Follow an after-sales request: its progress, sending the return parcel, cancelling it. */
public class RefundProgressTest extends OrderTestBase {

    /** A return of order 902's goods in the given status and state (the merchant's side is not served). */
    private int request(long status, long state) {
        // The row is built field by field and inserted as is. The id is read back from the row
        // that insert returns, through Number, so the conversion works for either Integer or Long
        // ids.
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("app_user", 1001L);
        a.put("order", 902L);
        a.put("order_item", 2L);
        a.put("sku", 9102L);
        a.put("as_type", 2L);
        a.put("goods_status", 2L);
        a.put("as_reason", 13L);
        a.put("as_remark", "不出水");
        // An empty list means the request carries no photos.
        a.put("image_url", new ArrayList<>());
        a.put("status", status);
        a.put("state", state);
        return ((Number) server.store.insert("after_sales", a).get("id")).intValue();
    }

    private RefundDetailsActivity open(int id) {
        RefundDetailsActivity screen = Robolectric.buildActivity(RefundDetailsActivity.class,
                RefundDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        TextView status = screen.findViewById(R.id.txt_order_status);
        // The screen fills its views from an asynchronous load, so tests must not read them before
        // the status text is non-empty.
        waitFor(() -> status.getText().length() > 0);
        return screen;
    }

    @Test
    public void sendsTheReturnParcelOfAnApprovedReturn() {
        signIn(1001);
        // With status 2 and state 2, the test expects the 请寄回商品 prompt, the reason text 质量问题 and a
        // visible submit button.
        int id = request(2L, 2L);
        RefundDetailsActivity screen = open(id);
        assertEquals("请寄回商品", ((TextView) screen.findViewById(R.id.txt_order_status)).getText().toString());
        assertEquals("质量问题", ((TextView) screen.findViewById(R.id.txt_refund_reason)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_submit_refund).getVisibility());
        // the courier picked in the list of the stand-in's goods couriers
        click(screen.findViewById(R.id.rl_express));
        // The intent started for a result is kept because it serves twice: once to build the
        // picker, and later as the request that receiveResult answers.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        LogisticsActivity couriers = Robolectric.buildActivity(LogisticsActivity.class, pick).setup().get();
        RecyclerView list = couriers.findViewById(R.id.rv_city);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<Logistics> shown = ((PickLogisticsAdapter) list.getAdapter()).getData();
        // The courier is found by name, so the order the list arrives in does not matter. If no
        // row has that name, get throws once the index passes the list.
        int sf = 0;
        while (!"顺丰速运".equals(shown.get(sf).getName())) sf++;
        click(row(list, sf, 0));
        // Passes the picker's result code and data back to the detail screen, as the system would
        // on return; the courier text is set from that data.
        shadowOf(screen).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertEquals("顺丰速运", ((TextView) screen.findViewById(R.id.txt_express)).getText().toString());
        ((EditText) screen.findViewById(R.id.edit_express_num)).setText("SF2000000001");
        // The screen finishes once the submit is accepted. The store then holds state 3 and a
        // shipping map with the typed number and express_company 901, the id sent for the picked
        // courier.
        click(screen.findViewById(R.id.txt_submit_refund));
        waitFor(screen::isFinishing);
        Map<String, Object> a = server.store.get("after_sales", id);
        assertEquals(3L, a.get("state"));
        assertEquals("SF2000000001", ((Map<?, ?>) a.get("shipping")).get("shipping_no"));
        assertEquals(901L, ((Map<?, ?>) a.get("shipping")).get("express_company"));
    }

    @Test
    public void cancelsAPendingRequest() {
        signIn(1001);
        // Status 1 and state 1 show as 待商家处理, a request that can still be cancelled.
        int id = request(1L, 1L);
        RefundDetailsActivity screen = open(id);
        assertEquals("待商家处理", ((TextView) screen.findViewById(R.id.txt_order_status)).getText().toString());
        click(screen.findViewById(R.id.txt_cancel_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Cancelling is asynchronous, so the test waits for the stored status to become 4.
        // Long.valueOf makes equals compare Long with Long; an Integer 4 would never be equal.
        waitFor(() -> Long.valueOf(4L).equals(server.store.get("after_sales", id).get("status")));
    }

    @Test
    public void aRefundedRequestCannotBeCancelled() {
        signIn(1001);
        // Status 26 shows as 退款成功. The cancel is still tried, and the test expects the refusal
        // toast with the stored status left at 26.
        int id = request(26L, 1L);
        RefundDetailsActivity screen = open(id);
        assertEquals("退款成功", ((TextView) screen.findViewById(R.id.txt_order_status)).getText().toString());
        click(screen.findViewById(R.id.txt_cancel_apply));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> "当前售后不能撤销".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(26L, server.store.get("after_sales", id).get("status"));
    }
}
