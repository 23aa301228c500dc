package cn.qualator.app.p11;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.CouponHistoryActivity;

/** J69: my coupons (unused ones) from the Mine tab; history opens from it. */
public class CouponTest extends AppTestBase {

    @Test
    public void showsOnlyMyUnusedCoupons() {
        signIn(1101);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.createCouponIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());

        click(coupons.findViewById(R.id.txt_history));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponHistoryActivity.class.getName(), next.getComponent().getClassName());
    }
}
