package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.mall.adapter.MallHomeAdapter;
import cn.qualator.app.ui.mall.fragment.MallFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/**
 * Mall home: the goods grid fills from the stand-in's goods list (header, then the goods); the mall in
 * MainActivity's bottom sheet offers the newcomer coupon, which a signed-in user receives and a visitor is sent to
 * log in for.
 */
public class MallHomeTest extends MallTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void showsTheGoodsGrid() {
        MallFragment mall = openMall();
        RecyclerView grid = mall.getView().findViewById(R.id.productRecyclerView);
        // header + at least the seeded goods 801 and seed-order.json's goods
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 3);
        assertTrue(grid.getAdapter().getItemCount() >= 3);
        // goods 801 first, with the number of its paid orders
        RecyclerView.Adapter<RecyclerView.ViewHolder> goods = (RecyclerView.Adapter<RecyclerView.ViewHolder>) grid.getAdapter();
        RecyclerView.ViewHolder first = goods.createViewHolder(grid, goods.getItemViewType(1));
        goods.bindViewHolder(first, 1);
        assertEquals("12人付款", ((TextView) first.itemView.findViewById(R.id.txt_people)).getText().toString());
    }

    /** Opens the sheet (again, once its coupon groups have come) until the coupon dialog shows. */
    private static Dialog openMallUntilTheCouponShows(MainActivity main) {
        waitFor(() -> {
            main.findViewById(R.id.view_space).performClick();
            MainActivity.expandBottomSheet();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.txt_receive) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theOpenedMallOffersTheNewcomerCoupon() {
        signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(openMallUntilTheCouponShows(main).findViewById(R.id.txt_receive));
        waitFor(() -> server.store.where("user_coupons", "user", 1).size() == 1);
        assertEquals(804, ((Number) server.store.where("user_coupons", "user", 1).get(0).get("batch")).intValue());

        // a visitor is sent to log in, and the sheet closes
        UserManager.logout();
        ShadowDialog.reset();
        MainActivity visitor = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(openMallUntilTheCouponShows(visitor).findViewById(R.id.txt_receive));
        assertEquals(LoginActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, visitor.findViewById(R.id.view_space).getVisibility());
    }

    /** A load-more that fails (the stand-in is down) asks for the same page again once it is back: no goods are skipped. */
    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() throws Exception {
        for (int i = 0; i < 45; i++) {
            server.store.insert("goods", record("name", "猫砂" + i, "image_url", "", "show_price", "9.90", "payed_total", 0,
                    "category", 2, "created_at", "2026-05-04T09:00:00"));
        }
        MallFragment mall = openMall();
        RecyclerView grid = mall.getView().findViewById(R.id.productRecyclerView);
        MallHomeAdapter goods = (MallHomeAdapter) grid.getAdapter();
        waitFor(() -> goods.getItemCount() > 20);
        SmartRefreshLayout more = mall.getView().findViewById(R.id.refreshLayout);
        loadMoreWhileDown(more);
        loadMore(more, () -> goods.getItemCount() > 30);
        // the first two pages, in order
        List<Object> shown = new ArrayList<>();
        for (Goods g : goods.getData()) if (g.getItemType() == 0 && !g.isAd()) shown.add(g.getId());
        List<Object> expected = new ArrayList<>();
        for (java.util.Map<String, Object> g : server.store.table("goods").subList(0, 40)) expected.add(((Number) g.get("id")).intValue());
        assertEquals(expected, shown);
    }
}
