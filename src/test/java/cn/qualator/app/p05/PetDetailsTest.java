package cn.qualator.app.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetDetails;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.SubmitOrderActivity;

/** J17: a pet's details page for a buyer (price, shipping, seller, buy) and for its seller (take down). */
public class PetDetailsTest extends PetOrderTestBase {

    private static String text(PetDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerSeesThePetAndGoesOnToBuyIt() {
        signIn(BUYER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 501)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals("4500.00", text(screen, R.id.txt_price));
        assertEquals("包邮", text(screen, R.id.txt_pick_up));
        assertEquals("布偶猫舍", text(screen, R.id.txt_name));
        assertEquals("母", text(screen, R.id.txt_gender));
        assertEquals("3人想要", text(screen, R.id.txt_want_count));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_chat).getVisibility());

        click(screen.findViewById(R.id.txt_buy));
        Intent buy = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SubmitOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(501, ((PetDetails) buy.getSerializableExtra("order_details")).getId());
    }

    @Test
    public void sellerTakesThePetDown() {
        signIn(SELLER);
        PetDetailsActivity screen = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntentWithFlags(RuntimeEnvironment.getApplication(), 501, true, true)).setup().get();
        waitFor(() -> "蓝双布偶妹妹".equals(text(screen, R.id.txt_pet_title)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_edit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_buy).getVisibility());

        click(screen.findViewById(R.id.txt_take_down));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        assertEquals(4, num(server.store.get("pets", 501).get("status")));
        assertTrue(shadowOf(screen).getResultCode() == android.app.Activity.RESULT_OK);
    }
}
