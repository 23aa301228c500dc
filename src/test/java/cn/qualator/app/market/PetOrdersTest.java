/*
 * Exercises the order list screen on both sides and the generic order details screen. Each test
 * seeds one order of pet 501 in a given status and signs in as the party who acts on it. It then
 * performs the action through its button and confirm dialog, and checks the order and pet status
 * the store ends up with. firstList idles the main looper before scanning fragments, since the
 * list fragments are attached only after the looper runs.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.OrderCompletedActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;
import cn.qualator.app.ui.mine.activity.PetOrderActivity;
import cn.qualator.app.ui.mine.adapter.SellerOrderAdapter;
import cn.qualator.app.ui.mine.fragment.BuyerOrderFragment;
import cn.qualator.app.ui.mine.fragment.SellerOrderFragment;

/** Bought and sold pet orders: cancel an unpaid one, take a paid one, confirm receipt of a shipped one. */
public class PetOrdersTest extends PetOrderTestBase {

    /**
     * Returns the list of the first fragment of the type that has a view; a fragment without a
     * view is skipped, and finding none at all fails the test.
     */
    private static RecyclerView firstList(PetOrderActivity screen, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void buyerCancelsAnUnpaidOrder() {
        int id = order(501, 1);
        signIn(BUYER);
        PetOrderActivity screen = Robolectric.buildActivity(PetOrderActivity.class,
                PetOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 2, 0)).setup().get();
        RecyclerView all = firstList(screen, BuyerOrderFragment.class);
        waitFor(() -> count(all) == 1);
        click(row(all, 0).findViewById(R.id.txt_cancel_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // A cancelled order leaves the list; the order goes to status 7 and the pet back to status
        // 3.
        waitFor(() -> count(all) == 0);
        assertEquals(7, num(orderRow(id).get("status")));
        assertEquals(3, num(server.store.get("pets", 501).get("status")));
    }

    @Test
    public void sellerTakesAPaidOrder() {
        int id = order(501, 2); // paid: only a test sets that
        signIn(SELLER);
        PetOrderActivity screen = Robolectric.buildActivity(PetOrderActivity.class,
                PetOrderActivity.newIntent(RuntimeEnvironment.getApplication(), 1, 0)).setup().get();
        RecyclerView all = firstList(screen, SellerOrderFragment.class);
        waitFor(() -> count(all) == 1);
        assertEquals("待接单", ((TextView) row(all, 0).findViewById(R.id.txt_order_status)).getText().toString());
        click(row(all, 0).findViewById(R.id.txt_take_order));
        waitFor(() -> num(orderRow(id).get("status")) == 3);
        // The taken order stays in the list; its adapter item is updated to status 3 rather than
        // removed.
        waitFor(() -> ((SellerOrderAdapter) all.getAdapter()).getItem(0).getStatus() == 3);
    }

    @Test
    public void buyerConfirmsReceiptAndTheDealIsDone() {
        int id = order(501, 4);
        signIn(BUYER);
        OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                OrderDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        waitFor(() -> screen.findViewById(R.id.txt_receipt).isShown());
        click(screen.findViewById(R.id.txt_receipt));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> num(orderRow(id).get("status")) == 5);
        assertEquals(6, num(server.store.get("pets", 501).get("status")));
        // peek waits without consuming the started intent, so get below still returns it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderCompletedActivity.class.getName(), done.getComponent().getClassName());
    }
}
