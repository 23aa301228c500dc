/*
 * Opens the coupon centre for signed-in user 1101 and checks that its pager gets one page per
 * coupon category, each titled by the category name.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.ReceiveCouponActivity;

/** The coupon centre, a page of coupons for each category. */
public class ReceiveCouponTest extends RewardsTestBase {

    @Test
    public void centreHasAPageForEachCategory() {
        signIn(1101);
        ReceiveCouponActivity centre = Robolectric.buildActivity(ReceiveCouponActivity.class,
                ReceiveCouponActivity.createIntent(app())).setup().get();
        ViewPager pages = centre.findViewById(R.id.viewPager);
        // The adapter is only set once the categories have loaded, so the wait checks that it
        // exists before it checks for this user's two pages.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("猫咪用品", pages.getAdapter().getPageTitle(0).toString());
    }
}
