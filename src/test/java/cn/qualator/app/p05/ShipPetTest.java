package cn.qualator.app.p05;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.DeliveryInfoActivity;

/** J20: the seller ships a taken pet order by road: shipping address, carrier, phone, plate, a photo. */
public class ShipPetTest extends PetOrderTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void sellerShipsByRoadAndTheOrderAwaitsReceipt() throws Exception {
        int id = order(502, 3);
        sellerAddress();
        signIn(SELLER);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DeliveryInfoActivity screen = Robolectric.buildActivity(DeliveryInfoActivity.class,
                DeliveryInfoActivity.newIntent(RuntimeEnvironment.getApplication(), id, 3)).setup().get();
        TextView name = screen.findViewById(R.id.txt_address_name);
        waitFor(() -> "布偶猫舍".equals(name.getText().toString()));
        assertEquals("汽运", ((TextView) screen.findViewById(R.id.txt_transport)).getText().toString());

        // nothing filled in: the first missing field is named
        click(screen.findViewById(R.id.txt_delivery));
        assertEquals("请输入物流公司", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_logistics)).setText("顺路宠物托运");
        ((EditText) screen.findViewById(R.id.edit_logistics_phone)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.edit_number_plate)).setText("浙A12345");
        click(screen.findViewById(R.id.txt_delivery));
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        click(row(photos, 0).findViewById(R.id.img_add));
        pickOnePhoto(screen);
        waitFor(() -> count(photos) == 2);

        click(screen.findViewById(R.id.txt_delivery));
        waitFor(() -> num(orderRow(id).get("status")) == 4);
        Map<String, Object> shipping = (Map<String, Object>) orderRow(id).get("shipping_info");
        assertEquals("顺路宠物托运", shipping.get("shipping_name"));
        assertEquals("浙A12345", shipping.get("conveyance_no"));
        assertEquals(1, ((java.util.List<?>) shipping.get("pictures")).size());
        waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
