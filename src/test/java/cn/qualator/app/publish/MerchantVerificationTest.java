/*
 * Takes one merchant verification through MerchantVerifiedActivity: the real-name step, then the
 * shop form with its area, map place, licence and storefront photo, ending with the record under
 * review in the test server's store. The map search returns the places given to
 * PoiSearch.setTestPlaces, and the @After method clears them. The map screen runs as its own
 * activity, and its result is handed back by hand.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.publish.activity.MerchantVerifiedActivity;
import cn.qualator.app.web.MapWebViewActivity;

/** Get verified as a merchant: the real-name step, then the shop's details for review. */
public class MerchantVerificationTest extends PublishTestBase {

    @After
    public void noPlaces() {
        // Runs after each test, even one that fails, so no later test sees the fixed place.
        PoiSearch.setTestPlaces(null);
    }

    @Test
    public void realNameThenShopDetailsGoToReview() throws Exception {
        signIn(701);
        // Permissions are granted before the screen is built, so camera, storage and location
        // requests return at once without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MerchantVerifiedActivity screen = Robolectric.buildActivity(MerchantVerifiedActivity.class,
                MerchantVerifiedActivity.createIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        ((EditText) screen.findViewById(R.id.edit_actual_name)).setText("李四");
        ((EditText) screen.findViewById(R.id.edit_id_number)).setText("110101199202023456");
        // The real-name step is saved first. The shop form only becomes visible after that, and
        // the store then holds certification_type 2.
        click(screen.findViewById(R.id.txt_next));
        View form = screen.findViewById(R.id.layout_merchant_authentication);
        waitFor(() -> form.getVisibility() == View.VISIBLE);
        assertEquals(2, num(server.store.get("users", 701).get("certification_type")));

        ((EditText) screen.findViewById(R.id.edit_store_name)).setText("四爷的猫舍");
        ((EditText) screen.findViewById(R.id.edit_contact)).setText("李四");
        ((EditText) screen.findViewById(R.id.edit_contact_phone)).setText("13800000799");
        // province, city and district from the area sheet (its data is read in the background; the
        // sheet opens once it is read)
        TextView area = screen.findViewById(R.id.txt_area);
        // The area data loads in the background, so the click is retried until a sheet is showing.
        // Then the first row is clicked at each of up to three levels, stopping early if the sheet
        // closes. A non-empty area text means the choice was made.
        waitFor(() -> {
            click(area);
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (sheet == null || !sheet.isShowing()) return false;
            RecyclerView rows = sheet.findViewById(R.id.recyclerView);
            for (int level = 0; level < 3 && sheet.isShowing(); level++) click(row(rows, 0));
            return area.getText().length() > 0;
        });
        // the shop's place, searched on the map screen
        PoiItem place = new PoiItem("B0001", new LatLonPoint(31.23, 121.47), "人民广场店", "");
        place.setCityName("上海市");
        place.setAdName("黄浦区");
        PoiSearch.setTestPlaces(Collections.singletonList(place));
        click(screen.findViewById(R.id.txt_details_address));
        Intent mapIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        MapWebViewActivity map = Robolectric.buildActivity(MapWebViewActivity.class, mapIntent).setup().get();
        ((EditText) map.findViewById(R.id.input_edittext)).setText("人民广场");
        click(map.findViewById(R.id.btn_search));
        RecyclerView places = map.findViewById(R.id.recyclerView);
        // Search results arrive asynchronously; exactly one row is expected, the single test
        // place.
        waitFor(() -> count(places) == 1);
        click(row(places, 0));
        // Picking a place finishes the map screen with its result already set; the next line
        // delivers that result.
        assertTrue(map.isFinishing());
        shadowOf(screen).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("上海市黄浦区人民广场店", ((TextView) screen.findViewById(R.id.txt_details_address)).getText().toString());
        ((CheckBox) screen.findViewById(R.id.pet_sale_checkbox)).setChecked(true);
        // the business licence and one storefront photo
        pause();
        // Each image is added by clicking its add control and then supplying one .jpg through
        // pickOneFile.
        click(screen.findViewById(R.id.img_license_add));
        pickOneFile(screen, ".jpg");
        RecyclerView door = screen.findViewById(R.id.doorRecyclerView);
        pause();
        // The storefront list starts with one row holding the add control. After one photo it has
        // two rows.
        click(row(door, 0).findViewById(R.id.img_add));
        pickOneFile(screen, ".jpg");
        // The submit button is enabled only once the form is complete, so the test waits for both
        // conditions.
        waitFor(() -> count(door) == 2 && screen.findViewById(R.id.txt_next).isEnabled());

        click(screen.findViewById(R.id.txt_next));
        TextView next = screen.findViewById(R.id.txt_next);
        // After submit, the button reads 审核中. The stored merchant_info has check_status 1, the
        // shop name, one storefront and a licence URL under the server's upload path, so the image
        // was uploaded before the form was sent.
        waitFor(() -> "审核中".contentEquals(next.getText()));
        Map<?, ?> merchant = (Map<?, ?>) server.store.get("users", 701).get("merchant_info");
        assertEquals(1, num(merchant.get("check_status")));
        assertEquals("四爷的猫舍", merchant.get("merchant_name"));
        assertEquals(1, ((List<?>) merchant.get("storefronts")).size());
        assertTrue(String.valueOf(merchant.get("license_url")).startsWith("http://127.0.0.1/upload/"));
    }
}
