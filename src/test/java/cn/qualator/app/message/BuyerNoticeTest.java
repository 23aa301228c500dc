/*
 * Opens the buyer-agent notice list with argument 6 for user 1, taps the first notice, and checks
 * two results. The notice must be marked read on the server, and the service order named in the
 * notice must open. The order is inserted only after the list loads but before the tap, so the tap
 * can look it up. read() reports a notice's state straight from the message_notifications row.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.center.activity.ServiceOrderDetailsActivity;
import cn.qualator.app.ui.message.activity.BuyerNoticeActivity;

/** Buyer-agent notices; tapping one marks it read and opens its service order. */
public class BuyerNoticeTest extends ChatTestSupport {

    private static boolean read(int id) {
        // A readState that is missing or not Boolean TRUE counts as unread.
        return Boolean.TRUE.equals(server.store.get("message_notifications", id).get("readState"));
    }

    @Test
    public void buyerNoticeIsReadAndOpensItsOrderOnTap() {
        signIn(1);
        ActivityController<BuyerNoticeActivity> screen = Robolectric.buildActivity(BuyerNoticeActivity.class,
                BuyerNoticeActivity.getBuyerNoticeIntent(RuntimeEnvironment.getApplication(), 6)).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        // The fixture gives this user two notices; the row is read only once both are listed.
        waitFor(() -> count(notices) == 2);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "SO2026121400001");
        order.put("createUser", "1");
        order.put("orderState", 5L);
        order.put("hidden_for", new ArrayList<>());
        // Inserted before the tap so the order details the tap loads can be found.
        server.store.insert("buyer_service_orders", order);
        guardedClick(row(notices, 0));
        // Notice 1 must be marked read on the server before its order is opened.
        waitFor(() -> read(1));
        // the notice opens its service order once the order's details have loaded
        Intent opened = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ServiceOrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("SO2026121400001", opened.getStringExtra("orderNo"));
        // Tapping back finishes the notice list.
        click(screen.get().findViewById(R.id.img_back));
        assertTrue(screen.get().isFinishing());
    }
}
