/*
 * Buys pet 502 as BUYER: PetDetailsActivity starts SubmitOrderActivity for a result, the order
 * screen fills from the buyer's address in the server store, and submitting passes the agreement
 * dialog and then the pay dialog. Results are checked directly in the pet_orders, pets and
 * addresses tables, and the second test edits addresses to reach the empty-address prompt.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Address;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;
import stub.server.BackendServer;

/** Confirm a pet order (default address, agreement) and pay; the payment stand-in answers unpaid. */
public class BuyPetTest extends PetOrderTestBase {

    @Test
    public void buyerOrdersThePetAndTheUnpaidOrderWaits() {
        signIn(BUYER);
        // Waiting for the title makes sure pet 502's details have loaded before the buy button is
        // tapped.
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 502)).setup().get();
        waitFor(() -> "海豹双色布偶弟弟".equals(((TextView) details.findViewById(R.id.txt_pet_title)).getText().toString()));
        click(details.findViewById(R.id.txt_buy));
        // The details screen starts the order screen for a result, so its intent is taken from
        // getNextStartedActivityForResult and built as an activity of its own.
        Intent buy = shadowOf(details).getNextStartedActivityForResult().intent;

        SubmitOrderActivity screen = Robolectric.buildActivity(SubmitOrderActivity.class, buy).setup().get();
        TextView name = screen.findViewById(R.id.txt_name);
        // The buyer's default address arrives asynchronously; its name shows that it has been
        // applied.
        waitFor(() -> "王先生".equals(name.getText().toString()));
        assertEquals("4000.00", ((TextView) screen.findViewById(R.id.txt_total_price)).getText().toString());

        // the agreement pops up first; declining it blocks the order
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Cancelling the agreement that pops up first leaves it unaccepted, so submitting only
        // shows the agreement toast.
        click(agreement.findViewById(R.id.txt_cancel));
        click(screen.findViewById(R.id.txt_submit_order));
        assertEquals("请同意《购宠服务协议》", ShadowToast.getTextOfLatestToast());

        // Tapping the protocol row brings the agreement back, and confirming it accepts it.
        click(screen.findViewById(R.id.rl_protocol));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Registers a package under that name with the shadow package manager before paying, so
        // the app sees it as installed.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        click(screen.findViewById(R.id.txt_submit_order));
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.img_alipay));
        click(pay.findViewById(R.id.txt_confirm));

        // Payment comes back unpaid, yet the order row already exists: one order in status 1, and
        // amount plus shipping_price adds up to the 4000.00 shown.
        waitFor(() -> "支付失败，试试其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = server.store.table("pet_orders");
        assertEquals(1, orders.size());
        assertEquals(1, num(orders.get(0).get("status")));
        assertEquals(4000.0, ((Number) orders.get(0).get("amount")).doubleValue() + ((Number) orders.get(0).get("shipping_price")).doubleValue(), 0.01);
        // The pet's own status changes to 5 once it is ordered.
        assertEquals(5, num(server.store.get("pets", 502).get("status")));
    }

    @Test
    public void anAddressPickedFromTheEmptyPromptIsShown() {
        signIn(BUYER);
        // Copies the buyer's address row into an Address through a GSON round trip, then removes
        // every address of the buyer so the order screen finds none.
        Map<String, Object> row = server.store.where("addresses", "user", BUYER).get(0);
        Address picked = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(row), Address.class);
        server.store.table("addresses").removeIf(a -> num(a.get("user")) == BUYER);
        PetDetailsActivity details = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 502)).setup().get();
        waitFor(() -> "海豹双色布偶弟弟".equals(((TextView) details.findViewById(R.id.txt_pet_title)).getText().toString()));
        click(details.findViewById(R.id.txt_buy));
        Intent buy = shadowOf(details).getNextStartedActivityForResult().intent;

        SubmitOrderActivity screen = Robolectric.buildActivity(SubmitOrderActivity.class, buy).setup().get();
        waitFor(() -> screen.findViewById(R.id.rl_not_address).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.rl_not_address));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // Delivers RESULT_OK with the copied address as the picker's answer, which should swap the
        // empty prompt for the filled address block.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_order_address).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_not_address).getVisibility());
        assertEquals("王先生", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());
    }
}
