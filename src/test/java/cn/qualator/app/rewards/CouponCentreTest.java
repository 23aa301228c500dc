/*
 * Tests the coupon-receiving screens against the in-memory test server: one category page of the
 * coupon centre, the exclusive category coupon screen and the scan-coupon screen. Each test signs
 * in as user 1101 and builds the screen with Robolectric. It waits for the labels or rows the
 * server data fills in, clicks the receive control, and then checks both the relabelled button and
 * the rows held in server.store. heldBy is the shared check on stored coupons. The last test tears
 * its activity down through the controller so that the countdown the screen started ends with it.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.CouponExclusiveActivity;
import cn.qualator.app.ui.mine.activity.ScanCouponActivity;
import cn.qualator.app.ui.mine.fragment.CouponReceiveFragment;

/** Receive coupons in the coupon centre, category coupons, scan a coupon code. */
public class CouponCentreTest extends RewardsTestBase {

    /**
     * Counts the user's user_coupons rows whose value under key equals id. Both sides are compared
     * as strings, so a stored Long, Integer or String all match: a row with batch 1101L matches id
     * 1101. A row without the key gives "null", which no numeric id equals.
     */
    private int heldBy(int user, String key, long id) {
        int n = 0;
        for (java.util.Map<String, Object> c : server.store.where("user_coupons", "user", user)) {
            if (String.valueOf(id).equals(String.valueOf(c.get(key)))) n++;
        }
        return n;
    }

    @Test
    public void centreCategoryListsItsCouponsAndReceivesOne() {
        signIn(1101);
        CouponReceiveFragment cats = host(CouponReceiveFragment.newInstanceByCategory(1));
        RecyclerView list = cats.getView().findViewById(R.id.recyclerView);
        // Category 1 is expected to list exactly two coupons once the page has loaded.
        waitFor(() -> count(list) == 2);
        TextView receive = row(list, 0).findViewById(R.id.txt_receive);
        assertEquals("领券购买", receive.getText().toString());

        click(receive);

        // Reads row 0's label afresh instead of reusing receive, so the check sees whichever view
        // the list shows after it refreshes.
        waitFor(() -> "去使用".contentEquals(((TextView) row(list, 0).findViewById(R.id.txt_receive)).getText()));
        // Exactly one stored coupon from batch 1101 proves that the click received the coupon
        // once.
        assertEquals(1, heldBy(1101, "batch", 1101));
    }

    @Test
    public void categoryCouponIsReceivedThenLeadsToTheMall() throws Exception {
        signIn(1101);
        CouponExclusiveActivity exclusive = Robolectric.buildActivity(CouponExclusiveActivity.class,
                CouponExclusiveActivity.createIntent(app())).setup().get();
        RecyclerView list = exclusive.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);

        // The first click on this button receives batch 1104. The same button, clicked again at
        // the next click, leads on to the mall.
        click(row(list, 0).findViewById(R.id.txt_use));
        waitFor(() -> "去使用".contentEquals(((TextView) row(list, 0).findViewById(R.id.txt_use)).getText()));
        assertEquals(1, heldBy(1101, "batch", 1104));

        click(row(list, 0).findViewById(R.id.txt_use));
        Intent next = nextStarted(exclusive);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing index extra fail the check instead of passing as 0.
        assertEquals(1, next.getIntExtra("index", -1));
    }

    @Test
    public void scannedCouponIsReceivedOnceWhileItsWindowIsOpen() throws Exception {
        signIn(1101);
        ScanCouponActivity scan = Robolectric.buildActivity(ScanCouponActivity.class,
                ScanCouponActivity.createIntent(app(), 1101)).setup().get();
        TextView receive = scan.findViewById(R.id.txt_receive);
        // Waits until the scan coupon's details have loaded and the button offers receiving.
        waitFor(() -> "立即领取".contentEquals(receive.getText()));
        assertEquals("无门槛优惠券", ((TextView) scan.findViewById(R.id.txt_threshold)).getText().toString());

        click(receive);

        waitFor(() -> "去使用".contentEquals(receive.getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, heldBy(1101, "scan_coupon", 1101));
        // The stored stock is a Long, so it is compared with 1L. assertEquals(Object, Object)
        // would not treat an Integer 1 as equal.
        assertEquals(1L, server.store.find("scan_coupons", 1101).get("couponStock"));
    }

    @Test
    public void couponNotYetOpenCountsDownAndCannotBeReceived() throws Exception {
        signIn(1101);
        org.robolectric.android.controller.ActivityController<ScanCouponActivity> screen = Robolectric.buildActivity(
                ScanCouponActivity.class, ScanCouponActivity.createIntent(app(), 1102)).setup();
        ScanCouponActivity scan = screen.get();
        TextView receive = scan.findViewById(R.id.txt_receive);
        // Scan coupon 1102 is not yet open, so the button shows this label while the countdown
        // view is visible.
        waitFor(() -> "已失效".contentEquals(receive.getText()));
        assertEquals(View.VISIBLE, scan.findViewById(R.id.txt_receive_countdown).getVisibility());

        click(receive);

        // The click stores nothing, and the latest toast is not the success message.
        assertEquals(0, heldBy(1101, "scan_coupon", 1102));
        assertTrue(!"领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // leaving the screen stops its countdown
        screen.pause().stop().destroy();
    }
}
