/*
 * Drives the seller's shipping screen for a taken pet order in two transport modes, then follows
 * the result on the buyer's side. Each test opens the delivery screen through openDelivery and
 * fills in the fields for its mode. Both then finish through shipWithAPhoto, which attaches one
 * photo and waits for the stored order to reach status 4. The road test walks the validation
 * toasts in order before checking the saved shipping_info. The express test picks the courier on a
 * separate list screen and hands its result back by hand. It then signs in as the buyer to check
 * the order details, the tracking link and the transport photos.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.TransportInfoActivity;
import cn.qualator.app.ui.mine.activity.DeliveryInfoActivity;
import cn.qualator.app.ui.mine.activity.LogisticsActivity;
import cn.qualator.app.ui.mine.activity.LookLogisticsActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.ui.mine.adapter.PickLogisticsAdapter;

/** The seller ships a taken pet order (by road: carrier, phone, plate; by express: a courier), with a photo. */
public class ShipPetTest extends PetOrderTestBase {

    /** The seller, with an address, opens the delivery screen of a taken order in the given transport mode. */
    private static DeliveryInfoActivity openDelivery(int id, int mode) {
        // The screen loads the seller's address on open, so one must exist before the activity is
        // built.
        sellerAddress();
        signIn(SELLER);
        // Camera and storage permissions are granted up front so that tapping the add cell goes
        // straight to the picker instead of a permission prompt.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(DeliveryInfoActivity.class,
                DeliveryInfoActivity.newIntent(RuntimeEnvironment.getApplication(), id, mode)).setup().get();
    }

    /** Adds one photo from the album and ships; the stand-in's order then awaits receipt (status 4). */
    private static void shipWithAPhoto(DeliveryInfoActivity screen, int id) throws Exception {
        // Row 0 of the photo list is the add cell, so one picked photo brings the row count from 1
        // to 2.
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        click(row(photos, 0).findViewById(R.id.img_add));
        pickOneFile(screen, ".jpg");
        waitFor(() -> count(photos) == 2);
        // Shipping is only tapped after the picked photo shows in the list, since with no photo
        // the screen refuses with a toast.
        click(screen.findViewById(R.id.txt_delivery));
        // Status 4 is the state the order moves to once shipped, so waiting on the stored row
        // confirms the request went through.
        waitFor(() -> num(orderRow(id).get("status")) == 4);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sellerShipsByRoadAndTheOrderAwaitsReceipt() throws Exception {
        // Status 3 is the taken state that shipping starts from.
        int id = order(502, 3);
        // Mode 3 makes the screen show the road label asserted below; the express test uses mode
        // 2.
        DeliveryInfoActivity screen = openDelivery(id, 3);
        TextView name = screen.findViewById(R.id.txt_address_name);
        // The address name fills in after an asynchronous load, so the test waits for it before
        // touching the form.
        waitFor(() -> "布偶猫舍".equals(name.getText().toString()));
        assertEquals("汽运", ((TextView) screen.findViewById(R.id.txt_transport)).getText().toString());

        // nothing filled in: the first missing field is named
        click(screen.findViewById(R.id.txt_delivery));
        // The toast is read right after the tap with no wait, which shows this check runs locally
        // without a request.
        assertEquals("请输入物流公司", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_logistics)).setText("顺路宠物托运");
        ((EditText) screen.findViewById(R.id.edit_logistics_phone)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.edit_number_plate)).setText("浙A12345");
        click(screen.findViewById(R.id.txt_delivery));
        // With carrier, phone and plate filled in, the missing photo is the next check to fail.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        shipWithAPhoto(screen, id);
        Map<String, Object> shipping = (Map<String, Object>) orderRow(id).get("shipping_info");
        assertEquals("顺路宠物托运", shipping.get("shipping_name"));
        assertEquals("浙A12345", shipping.get("conveyance_no"));
        // Only the picked photo is uploaded, not the add cell, so the list holds one entry.
        assertEquals(1, ((java.util.List<?>) shipping.get("pictures")).size());
        // The success toast can come after the status change, so it is waited for separately.
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The seller picks the courier from the stand-in's list; the buyer then sees the parcel, follows it and its photos. */
    @Test
    public void sellerShipsByExpressAndTheBuyerFollowsTheParcel() throws Exception {
        int id = order(501, 3);
        DeliveryInfoActivity screen = openDelivery(id, 2);
        click(screen.findViewById(R.id.txt_express_company));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        LogisticsActivity couriers = Robolectric.buildActivity(LogisticsActivity.class, pick).setup().get();
        RecyclerView list = couriers.findViewById(R.id.rv_city);
        // The courier list loads four entries from the server.
        waitFor(() -> count(list) == 4);
        int sf = 0;
        while (!"顺丰速运".equals(((PickLogisticsAdapter) list.getAdapter()).getItem(sf).getName())) sf++;
        click(row(list, sf));
        // The two activities are built separately, so the picker's result code and intent are
        // passed back to the delivery screen by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        ((EditText) screen.findViewById(R.id.edit_express_number)).setText("SF3000000001");
        shipWithAPhoto(screen, id);

        // The same order row is reused, now seen by the buyer after shipping.
        signIn(BUYER);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        TextView number = details.findViewById(R.id.txt_logistics_no);
        // contentEquals compares against the CharSequence from getText without converting it.
        waitFor(() -> "快递单号：SF3000000001".contentEquals(number.getText()));
        assertEquals("快递公司：顺丰速运", ((TextView) details.findViewById(R.id.txt_logistics_company)).getText().toString());
        click(details.findViewById(R.id.txt_logistics));
        // Tapping the tracking link starts the next screen asynchronously, so the test waits until
        // a started intent is queued.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        assertEquals(LookLogisticsActivity.class.getName(), nextStarted(details).getComponent().getClassName());

        TransportInfoActivity transport = Robolectric.buildActivity(TransportInfoActivity.class,
                TransportInfoActivity.createIntent(RuntimeEnvironment.getApplication(), id, 1)).setup().get();
        RecyclerView pictures = transport.findViewById(R.id.picRecyclerView);
        // One row matches the single photo uploaded when shipping.
        waitFor(() -> count(pictures) == 1);
    }
}
