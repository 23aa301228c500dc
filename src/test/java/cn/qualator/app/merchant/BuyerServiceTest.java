/*
 * Walks the customer's path to order a pet-buying agent and pay its service fee. openForm hosts
 * the buyer home fragment and picks a breed from its dialog. It then passes through the
 * general-info screen and returns the feature form once its address section and service list have
 * loaded. The first test fills the form and pays through Alipay, which answers unpaid. It then
 * checks the stored order, the unpaid details screen, and the result page after the fee is marked
 * paid. The second test deletes the only address, checks the budget and address refusals, then
 * inserts a new address and picks it through the address list so that it goes with the order.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.center.activity.AddFeatureInfoActivity;
import cn.qualator.app.ui.center.activity.GeneralInfoActivity;
import cn.qualator.app.ui.center.activity.ServerPaySuccessActivity;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsUserActivity;
import cn.qualator.app.ui.center.fragment.BuyerHomeFragment;
import cn.qualator.app.ui.mine.activity.AddressManageActivity;

/** Order a pet-buying agent: breed, attributes, features, budget, address, then the service fee. */
public class BuyerServiceTest extends MerchantTestBase {

    /** From the buyer home: pick a breed, take the general info, and land on the feature form. */
    private AddFeatureInfoActivity openForm() {
        // The fragment is hosted in a plain FragmentActivity, and commitNow attaches it at once so
        // its view can be searched right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuyerHomeFragment home = new BuyerHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView elements = home.getView().findViewById(R.id.recyclerView);
        // The home screen is ready once its element list holds its two entries.
        waitFor(() -> elements.getAdapter().getItemCount() == 2);

        click(home.getView().findViewById(R.id.txt_subscribe));
        Dialog breeds = ShadowDialog.getLatestDialog();
        RecyclerView right = breeds.findViewById(R.id.rightRecyclerView);
        waitFor(() -> right.getAdapter().getItemCount() == 2);
        // Picking the first breed in the right-hand list starts the general-info screen, which is
        // read from the host's queue of started intents.
        click(row(right, 0, 0));
        Intent general = shadowOf(host).getNextStartedActivity();
        assertEquals(GeneralInfoActivity.class.getName(), general.getComponent().getClassName());

        GeneralInfoActivity info = Robolectric.buildActivity(GeneralInfoActivity.class, general).setup().get();
        // This waits until the attribute cache holds the grade list before tapping add.
        waitFor(() -> UserManager.getAttributeCache().getGradeList() != null);
        click(info.findViewById(R.id.txt_add));
        AddFeatureInfoActivity form = Robolectric.buildActivity(AddFeatureInfoActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        // Either the address row or the address hint shows once the address lookup is done, so
        // both are accepted here, together with a loaded service list.
        waitFor(() -> (form.findViewById(R.id.rl_address).getVisibility() == View.VISIBLE
                || form.findViewById(R.id.rl_address_hint).getVisibility() == View.VISIBLE)
                && ((RecyclerView) form.findViewById(R.id.serviceRecyclerView)).getAdapter().getItemCount() == 2);
        return form;
    }

    /**
     * This reads the text of a TextView on the form as a plain string.
     */
    private static String text(AddFeatureInfoActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void customerOrdersAgentAndPaysServiceFee() {
        signIn(1);
        AddFeatureInfoActivity form = openForm();
        assertEquals("布偶猫", text(form, R.id.txt_breed));
        assertEquals("宠物级", text(form, R.id.txt_grade));
        // The service fee shows with two decimals and a currency sign; the order stores it as
        // 99.0.
        assertEquals("¥99.00", text(form, R.id.txt_price));

        click(form.findViewById(R.id.txt_color));
        Dialog colours = ShadowDialog.getLatestDialog();
        // The second colour row is picked, and the dialog's confirm writes it into the form.
        click(row(colours.findViewById(R.id.recyclerView), 1, 0));
        click(colours.findViewById(R.id.txt_confirm));
        assertEquals("海豹双色", text(form, R.id.txt_color));

        ((EditText) form.findViewById(R.id.edit_feature_info)).setText("蓝眼睛，毛量足");
        ((EditText) form.findViewById(R.id.edit_price)).setText("5000");
        installAlipay();
        click(form.findViewById(R.id.txt_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_confirm));

        // Alipay answers unpaid: the order waits for its service fee on its details screen
        waitFor(form::isFinishing);
        List<Map<String, Object>> orders = server.store.table("buyer_service_orders");
        assertEquals(1, orders.size());
        Map<String, Object> order = orders.get(0);
        // orderState 1 is the state that waits for the service fee.
        assertEquals(1, ((Number) order.get("orderState")).intValue());
        assertEquals(99.0, ((Number) order.get("price")).doubleValue(), 0.001);
        assertEquals("海豹双色", order.get("color"));
        Intent details = shadowOf(form).getNextStartedActivity();
        assertEquals(ServiceOrderDetailsUserActivity.class.getName(), details.getComponent().getClassName());
        ServiceOrderDetailsUserActivity unpaid = Robolectric.buildActivity(ServiceOrderDetailsUserActivity.class, details).setup().get();
        waitFor(() -> "待支付买手服务费".contentEquals(((TextView) unpaid.findViewById(R.id.txt_order_title)).getText()));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.txt_pay).getVisibility());

        // once the fee is paid, the result page shows the order's reward and leads to it
        paid(order);
        // The result page is built here with the order number under subOrderNo.
        Intent result = new Intent(form, ServerPaySuccessActivity.class).putExtra("subOrderNo", (String) order.get("orderNo"));
        ServerPaySuccessActivity success = Robolectric.buildActivity(ServerPaySuccessActivity.class, result).setup().get();
        // The page shows its result in a dialog once the order has loaded, so the wait holds until
        // that dialog is up with its price field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_price) != null);
        click(success.findViewById(R.id.txt_order));
        // The order button passes the same order number to the next screen.
        assertEquals(order.get("orderNo"), shadowOf(success).getNextStartedActivity().getStringExtra("orderNo"));
    }

    @Test
    public void formRefusesOutOfRangeBudgetAndMissingAddressThenTakesAPickedOne() {
        signIn(1);
        // The address is copied before it is deleted so that it can later be inserted again as a
        // new address.
        Map<String, Object> other = new HashMap<>(server.store.get("addresses", 1201));
        server.store.delete("addresses", 1201);
        AddFeatureInfoActivity form = openForm();
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_address_hint).getVisibility());
        ((EditText) form.findViewById(R.id.edit_feature_info)).setText("蓝眼睛");
        ((EditText) form.findViewById(R.id.edit_price)).setText("100");
        // A budget of 100 shows the range hint at once.
        assertEquals(View.VISIBLE, form.findViewById(R.id.txt_price_hint).getVisibility());
        click(form.findViewById(R.id.txt_pay));
        // With the budget out of range, tapping pay opens no pay dialog, so the latest dialog is
        // not showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ((EditText) form.findViewById(R.id.edit_price)).setText("5000");
        assertEquals(View.GONE, form.findViewById(R.id.txt_price_hint).getVisibility());
        click(form.findViewById(R.id.txt_pay));
        // With the budget fixed, the missing address is the next refusal, and no order is stored.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("buyer_service_orders").isEmpty());

        // an address picked in the address list (its older Address type) fills the form and goes with the order
        other.put("id", 1202L);
        other.put("detail_address", "文三路 1 号");
        server.store.insert("addresses", other);
        click(form.findViewById(R.id.rl_address_hint));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class, pick).setup().get();
        RecyclerView list = addresses.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0, R.id.ll_layout));
        // The address list is a separate activity, so its result is passed back to the form by
        // hand.
        shadowOf(form).receiveResult(pick, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_address).getVisibility());
        // The shown line joins the region names and the new detail_address with no separators.
        assertEquals("上海市上海市浦东新区文三路 1 号", text(form, R.id.txt_accept_address_details));
        installAlipay();
        click(form.findViewById(R.id.txt_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_confirm));
        waitFor(form::isFinishing);
        // The order keeps the id of the picked address, 1202.
        assertEquals(1202L, ((Number) server.store.table("buyer_service_orders").get(0).get("receiveAddressId")).longValue());
    }
}
