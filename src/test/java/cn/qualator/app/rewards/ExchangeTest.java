/*
 * Robolectric test of the coupon exchange result screen for user 1102 and order S1102. It waits
 * for the spent points to show as -5 and checks the order number. It then confirms and expects
 * MainActivity to be started on tab index 1 while the result screen finishes.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mine.activity.ExchangeCouponActivity;

/** Exchanging points for goods or coupons; the exchange result and orders. */
public class ExchangeTest extends RewardsTestBase {

    @Test
    public void couponExchangeResultShowsThePointsSpentAndLeadsToTheMall() {
        signIn(1102);
        ExchangeCouponActivity result = Robolectric.buildActivity(ExchangeCouponActivity.class,
                ExchangeCouponActivity.newIntent(app(), "S1102")).setup().get();
        TextView score = result.findViewById(R.id.txt_score);
        waitFor(() -> "-5".contentEquals(score.getText()));
        assertEquals("S1102", ((TextView) result.findViewById(R.id.txt_order_no)).getText().toString());

        click(result.findViewById(R.id.txt_confirm));

        // a mall-wide coupon: the mall tab
        Intent next = nextStarted(result);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing "index" extra fail this check rather than pass as zero.
        assertEquals(1, next.getIntExtra("index", -1));
        assertTrue(result.isFinishing());
    }
}
