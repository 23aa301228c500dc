/*
 * Opens the flash-sale screen for an activity id and checks its session tabs, the goods pages
 * inside them, and the flash_sale_clicks rows the server keeps. Each session is a ViewPager page
 * backed by a TabPagerAdapter fragment. page waits for that fragment's view and returns its list,
 * so callers must first wait for the adapter itself. A goods tap is followed by building
 * ProductDetailsActivity from the started intent, and the first case carries the purchase through
 * placeOrder. Activity 811 has a running and a coming session; activity 899 has ended.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mall.activity.FlashSaleActivity;
import cn.qualator.app.ui.mall.activity.ProductDetailsActivity;

/**
 * Flash sale: a tab a session, the running one first; its goods open their details at the sale price and count
 * the click, and are ordered at that price.
 */
public class FlashSaleTest extends MallTestBase {

    private static FlashSaleActivity open(String activityId) {
        // Builds the screen for the given activity id, which is passed as a string, and runs it to
        // resumed.
        return Robolectric.buildActivity(FlashSaleActivity.class,
                FlashSaleActivity.getStartIntent(RuntimeEnvironment.getApplication(), activityId)).setup().get();
    }

    /** The goods list of a session's page, once its fragment has its view. */
    private static RecyclerView page(ViewPager pager, int index) {
        // No null check on the adapter here, so this is called only after the pager has one.
        waitFor(() -> ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void opensAGoodsOfTheRunningSessionAndOrdersItAtTheSalePrice() {
        signIn(1001);
        FlashSaleActivity sale = open("811");
        ViewPager pager = sale.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // Two sessions, in the order running (已开抢) then coming (即将开抢).
        assertEquals("已开抢", pager.getAdapter().getPageTitle(0));
        assertEquals("即将开抢", pager.getAdapter().getPageTitle(1));
        View tab = sale.findViewById(R.id.magicIndicator);
        // Both the session name and its countdown must take up height in the tab, so the tab shows
        // each of them.
        waitFor(() -> tab.findViewById(R.id.txt_name).getHeight() > 0 && tab.findViewById(R.id.ll_countdown).getHeight() > 0);

        RecyclerView goods = page(pager, 0);
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        // Sale progress shows as the percentage of stock sold.
        assertEquals("已抢50%", ((TextView) row(goods, 0, R.id.txt_sold_percent)).getText().toString());
        click(row(goods, 0, 0));
        Intent next = shadowOf(sale).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The goods opens its ordinary details screen by goods id 801. Tapping it in a running
        // session adds one click row.
        assertEquals(801, next.getIntExtra("goodsId", 0));
        waitFor(() -> server.store.table("flash_sale_clicks").size() == 1);

        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        TextView price = details.findViewById(R.id.txt_price);
        // The details screen shows the sale price, 59.90.
        waitFor(() -> "59.90".equals(price.getText().toString()));
        click(details.findViewById(R.id.txt_buy));
        Dialog buy = ShadowDialog.getLatestDialog();
        click(buy.findViewById(R.id.img_increase));
        click(buy.findViewById(R.id.txt_confirm));
        // The order goes through the spec dialog and is placed at 59.90.
        placeOrder(shadowOf(details).getNextStartedActivity(), "59.90");
    }

    @Test
    public void aComingSessionCountsNoClickAndAnEndedActivityShowsItsEndPage() {
        FlashSaleActivity sale = open("811");
        ViewPager pager = sale.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The coming tab is selected before its page is asked for, so the pager creates that
        // fragment's view.
        pager.setCurrentItem(1);
        RecyclerView coming = page(pager, 1);
        waitFor(() -> coming.getAdapter().getItemCount() == 1);
        click(row(coming, 0, 0));
        assertEquals(801, shadowOf(sale).getNextStartedActivity().getIntExtra("goodsId", 0));
        // A goods in a coming session still opens its details, but no click row is written.
        assertTrue(server.store.table("flash_sale_clicks").isEmpty());

        FlashSaleActivity ended = open("899");
        ViewPager endedPager = ended.findViewById(R.id.viewPager);
        waitFor(() -> endedPager.getAdapter() != null);
        // An ended activity yields one page only.
        assertEquals(1, endedPager.getAdapter().getCount());
        // getRootView reaches the window's root view, so the empty layout and its message are
        // found wherever they sit on the page.
        View endPage = page(endedPager, 0).getRootView();
        assertEquals(View.VISIBLE, endPage.findViewById(R.id.layout_empty).getVisibility());
        assertEquals("本场秒杀活动已结束\n下次早点来哦~", ((TextView) endPage.findViewById(R.id.txt_content)).getText().toString());
    }
}
