package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.CouponHistoryActivity;
import cn.qualator.app.ui.mine.activity.ReceiveCouponActivity;
import cn.qualator.app.ui.mine.fragment.CouponFragment;

/** My coupons (unused ones) from the Mine tab; history opens from it. The other version's coupon list too. */
public class CouponTest extends RewardsTestBase {

    @Test
    public void showsOnlyMyUnusedCoupons() {
        signIn(1101);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class,
                CouponActivity.createCouponIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // its time of validity, and where and how it applies
        assertEquals("2026.06.01 - 2026.12.31", ((TextView) row(list, 0).findViewById(R.id.txt_time)).getText().toString());
        click(row(list, 0).findViewById(R.id.rl_explain));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("适用平台：全平台通用", ((TextView) popup.findViewById(R.id.txt_desc_1)).getText().toString());

        click(coupons.findViewById(R.id.txt_history));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(coupons).getNextStartedActivity();
        assertEquals(CouponHistoryActivity.class.getName(), next.getComponent().getClassName());
    }

    /** CouponFragment, which nothing in this version hosts: a use button goes where its coupon is for. */
    @Test
    public void otherVersionListShowsMyUnusedCouponsAndEachUseGoesWhereTheCouponIsFor() {
        signIn(1151);
        CouponFragment coupons = host(new CouponFragment());
        Activity host = coupons.getActivity();
        RecyclerView list = coupons.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        assertEquals(View.GONE, coupons.getView().findViewById(R.id.layout_empty).getVisibility());

        click(coupons.getView().findViewById(R.id.rl_receive));
        assertEquals(ReceiveCouponActivity.class.getName(), nextStarted(host).getComponent().getClassName());
        click(coupons.getView().findViewById(R.id.rl_history));
        assertEquals(CouponHistoryActivity.class.getName(), nextStarted(host).getComponent().getClassName());

        // a goods coupon for one spu opens those goods
        click(row(list, 0).findViewById(R.id.txt_use));
        Intent goods = nextStarted(host);
        assertEquals(ProductDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(9001, goods.getIntExtra("goodsId", 0));
        // a pet coupon for any pet switches the main screen to the pets tab and closes the list
        click(row(list, 1).findViewById(R.id.txt_use));
        Intent main = nextStarted(host);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra(MainActivity.EXTRA_INDEX, 0));
        assertTrue(host.isFinishing());
    }
}
