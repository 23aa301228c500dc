package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductListActivity;
import cn.qualator.app.ui.mall.activity.SearchGoodsActivity;
import cn.qualator.app.ui.mall.adapter.ProductSpuAdapter;
import cn.qualator.app.ui.mall.fragment.MallNewFragment;

/**
 * The other version's mall home (MallNewFragment: nothing in this version hosts it, so a plain activity does):
 * banners, category tags and goods from the stand-in, the ad and channel rows after the first goods; a tag, search and
 * the category button open their screens; a newcomer's gift pop-up, then each coupon package in turn.
 */
public class MallNewTest extends MallTestBase {

    private static MallNewFragment openMallNew() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MallNewFragment mall = new MallNewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        return mall;
    }

    private static Intent next(MallNewFragment mall) {
        return shadowOf(mall.getActivity()).getNextStartedActivity();
    }

    /** The view with the given id in a row of the goods grid (which keeps items in their spans, so it has a fixed height). */
    private static View gridRow(RecyclerView grid, int position, int id) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void showsTheGoodsAndOpensTagsSearchAndCategories() {
        MallNewFragment mall = openMallNew();
        View root = mall.getView();
        RecyclerView grid = root.findViewById(R.id.productRecyclerView);
        // the seeded goods (801, 805 and the other parts'), with the ad and channel rows after the first
        int rows = server.store.table("goods").size() + 2;
        waitFor(() -> grid.getAdapter().getItemCount() == rows);
        ProductSpuAdapter goods = (ProductSpuAdapter) grid.getAdapter();
        assertEquals(801, goods.getItem(0).getSpuId());
        assertTrue(goods.getItem(1).isAd());
        assertTrue(goods.getItem(2).isChannel());
        assertEquals(View.GONE, gridRow(grid, 1, R.id.txt_price).getVisibility());
        // one page holds them all, so the last row says there are no more
        assertEquals(View.VISIBLE, gridRow(grid, rows - 1, R.id.txt_no_more).getVisibility());
        assertEquals(View.GONE, gridRow(grid, rows - 2, R.id.txt_no_more).getVisibility());

        // the enabled tags in their order; 冻干 opens its goods
        ViewPager pager = root.findViewById(R.id.view_pager);
        waitFor(() -> pager.getChildCount() == 1);
        RecyclerView tags = (RecyclerView) pager.getChildAt(0);
        assertEquals(2, tags.getAdapter().getItemCount());
        assertEquals("冻干", ((TextView) row(tags, 1, R.id.txt_name)).getText().toString());
        click(row(tags, 1, 0));
        Intent tagGoods = next(mall);
        assertEquals(ProductListActivity.class.getName(), tagGoods.getComponent().getClassName());
        assertEquals(809, tagGoods.getIntExtra("categoryId", 0));

        click(root.findViewById(R.id.ll_search));
        assertEquals(SearchGoodsActivity.class.getName(), next(mall).getComponent().getClassName());
        click(root.findViewById(R.id.img_category));
        assertEquals(ProductCategoryActivity.class.getName(), next(mall).getComponent().getClassName());
    }

    /** Waits for a shown dialog that holds the view, and returns it. */
    private static Dialog dialogWith(int id) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewcomerIsOfferedTheGiftThenEachCouponPackage() {
        signIn(1);
        MallNewFragment mall = openMallNew();
        click(dialogWith(R.id.img_receive).findViewById(R.id.img_cancel));
        assertEquals(View.VISIBLE, mall.getView().findViewById(R.id.rl_newcomer).getVisibility());

        Dialog offer = dialogWith(R.id.txt_receive);
        assertEquals("主粮礼包", ((TextView) offer.findViewById(R.id.txt_name)).getText().toString());
        click(offer.findViewById(R.id.txt_receive));
        Dialog received = dialogWith(R.id.txt_confirm);
        assertFalse(offer.isShowing());
        assertEquals(2, server.store.where("user_coupons", "batch", 860).size());
        assertTrue(((TextView) received.findViewById(R.id.txt_content)).getText().toString().contains("2张"));

        // closing the result offers the next package
        click(received.findViewById(R.id.txt_confirm));
        Dialog nextOffer = dialogWith(R.id.txt_receive);
        assertEquals("零食礼包", ((TextView) nextOffer.findViewById(R.id.txt_name)).getText().toString());
    }

    /**
     * Paging counts the ad and channel rows: with 20 more goods the first page (20 and the two rows) leaves the end
     * open, and the second page closes it. A user who holds the newcomer coupons gets no gift pop-up or floor, and the
     * packages straight away.
     */
    @Test
    public void pagingCountsTheInsertedRowsAndTheGiftEndsOnceHeld() {
        for (int i = 0; i < 20; i++) {
            server.store.insert("goods", record("name", "猫砂" + i, "image_url", "", "show_price", "9.90", "payed_total", 0,
                    "category", 2, "created_at", "2026-05-04T09:00:00"));
        }
        int rows = server.store.table("goods").size() + 2;
        MallNewFragment mall = openMallNew();
        RecyclerView grid = mall.getView().findViewById(R.id.productRecyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 22);
        assertEquals(View.GONE, gridRow(grid, 21, R.id.txt_no_more).getVisibility());
        loadMore(mall.getView().findViewById(R.id.refreshLayout), () -> grid.getAdapter().getItemCount() == rows);
        assertEquals(View.VISIBLE, gridRow(grid, rows - 1, R.id.txt_no_more).getVisibility());

        signIn(1);
        server.store.insert("user_coupons", record("user", 1, "status", 0, "batch", 804));
        ShadowDialog.reset();
        MallNewFragment held = openMallNew();
        Dialog offer = dialogWith(R.id.txt_receive);
        assertEquals("主粮礼包", ((TextView) offer.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.GONE, held.getView().findViewById(R.id.rl_newcomer).getVisibility());
    }
}
