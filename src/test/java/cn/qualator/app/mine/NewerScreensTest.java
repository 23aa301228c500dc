package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.AccountSecurityActivity;
import cn.qualator.app.ui.mine.activity.AlterPhoneActivity;
import cn.qualator.app.ui.mine.activity.OwnBuyActivity;

/**
 * Other-version Mine screens that nothing in this version starts (their presenters use the newer Mine block of ApiService):
 * items I own, third-party accounts and phone change.
 */
public class NewerScreensTest extends AppTestBase {

    @Test
    public void listsItemsIOwnWithTotals() {
        signIn(1001);
        // my paid orders: three paid goods orders of the seed (one unpaid left out), a pet bought, an order cancelled
        for (long status : new long[]{5, 7}) {
            Map<String, Object> order = new java.util.LinkedHashMap<>();
            order.put("buyer", 1001L);
            order.put("seller", 1003L);
            order.put("product", 1002L);
            order.put("amount", 4500.0);
            order.put("status", status);
            order.put("created_at", "2026-03-06T10:00:00");
            server.store.insert("pet_orders", order);
        }
        OwnBuyActivity screen = Robolectric.buildActivity(OwnBuyActivity.class,
                OwnBuyActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView items = screen.findViewById(R.id.recyclerView);
        waitFor(() -> items.getAdapter().getItemCount() == 4);
        assertEquals("已拥有 1 只宠物，3 件宠物用品", ((TextView) screen.findViewById(R.id.txt_other_count)).getText().toString());
        assertEquals("拥有 4 件好物，总价值约 ¥4693.9", ((TextView) screen.findViewById(R.id.txt_amount)).getText().toString());
        // an item opens its details (the newest first: the second cat food order)
        click(HelpTest.row(items, 0));
        assertEquals("x1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_count)).getText().toString());
    }

    @Test
    public void unbindsQqAfterConfirming() {
        signIn(1001);
        AccountSecurityActivity screen = Robolectric.buildActivity(AccountSecurityActivity.class,
                AccountSecurityActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView qq = screen.findViewById(R.id.txt_qq);
        waitFor(() -> "解绑".equals(qq.getText().toString()));
        assertEquals("绑定", ((TextView) screen.findViewById(R.id.txt_wx)).getText().toString());
        // the bind buttons ignore taps within a second of the previous tap anywhere in the app
        waitOutClickGuard();
        click(qq);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> "绑定".equals(qq.getText().toString()));
        assertTrue(server.store.table("account_binds").isEmpty());
    }

    @Test
    public void changesPhoneWithCodeSentToTheNewNumber() {
        signIn(1001);
        AlterPhoneActivity screen = Robolectric.buildActivity(AlterPhoneActivity.class,
                AlterPhoneActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800009999");
        click(screen.findViewById(R.id.txt_get_code));
        waitFor(() -> server.store.table("sms_codes").size() == 1);
        List<Map<String, Object>> codes = server.store.table("sms_codes");
        assertEquals("13800009999", codes.get(0).get("mobile"));
        ((EditText) screen.findViewById(R.id.edit_code)).setText(String.valueOf(codes.get(0).get("code")));
        click(screen.findViewById(R.id.txt_confirm));
        waitFor(screen::isFinishing);
        assertEquals("13800009999", server.store.get("users", 1001).get("mobile"));
    }
}
