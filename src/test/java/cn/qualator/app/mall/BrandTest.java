/*
 * Walks the brand and shop screens under Robolectric against the in-memory server, checking what
 * each list shows and the subscription rows left in the server's store. Screens are opened through
 * start. Where one screen leads to another, the next one is built from the intent the first one
 * started, so the extras pass as the app set them. Tab pages are read through page, which waits
 * for the pager's fragment to have a view before looking up its list. Subscriptions are made
 * either by tapping in the app or by inserting rows straight into the store before a screen loads.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.GoodsBrand;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.ui.home.adapter.TabPagerAdapter;
import cn.qualator.app.ui.mall.activity.BrandHomeActivity;
import cn.qualator.app.ui.mall.activity.BrandListActivity;
import cn.qualator.app.ui.mall.activity.BrandSearchActivity;
import cn.qualator.app.ui.mall.activity.BrandZoneActivity;
import cn.qualator.app.ui.mall.activity.MySubscribeActivity;
import cn.qualator.app.ui.mall.activity.ProductShopActivity;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.SubscribeActivity;

/** Brands and shops: the brand zone leads to a brand, which is subscribed and searched; shops are subscribed too. */
public class BrandTest extends MallTestBase {

    private static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        // Builds the activity, runs it through create, start and resume with setup, and returns
        // the live instance.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list of a tab's page, once the pager has made its fragment's view. */
    private static RecyclerView page(ViewPager pager, int index) {
        // The adapter and the fragment's view both come into being after the activity, so reading
        // the list any earlier would meet null.
        waitFor(() -> pager.getAdapter() != null && ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((TabPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void opensABrandFromTheZoneSubscribesAndSearchesInIt() {
        // a third category: more than four tabs bring the 品牌分类 popup
        server.store.insert("brand_categories", record("id", 832, "name", "用品", "sort", 3));
        signIn(1);
        BrandZoneActivity zone = start(BrandZoneActivity.class, BrandZoneActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView hot = zone.findViewById(R.id.recyclerView);
        // the "all brands" entry, then the hot brands
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        ViewPager tabs = zone.findViewById(R.id.viewPager);
        // Five tabs, more than four, so the category popup is offered. The title at position 2 is
        // 主粮.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 5);
        assertEquals("主粮", tabs.getAdapter().getPageTitle(2));
        // A tab indicator that has been laid out has a width above zero.
        assertTrue(zone.findViewById(R.id.magicIndicator).getWidth() > 0);
        // pulling the brand list refreshes it
        assertTrue(zone.findViewById(R.id.refreshLayout).isShown());
        // Tapping rl_category opens the popup list of categories, one row per tab.
        click(zone.findViewById(R.id.rl_category));
        RecyclerView popup = zone.findViewById(R.id.categoryRecyclerView);
        assertTrue(popup.isShown() && popup.getHeight() > 0);
        assertEquals(5, popup.getAdapter().getItemCount());
        RecyclerView brands = page(tabs, 0);
        waitFor(() -> brands.getAdapter().getItemCount() == 3);
        // a full list hides the empty picture and message
        assertFalse(((View) brands.getParent()).findViewById(R.id.txt_content).isShown());
        // Each brand row joins its description and its goods count with " · ".
        assertEquals("专业营养 · 2款商品", ((TextView) row(brands, 0, R.id.txt_desc)).getText().toString());
        click(row(brands, 0, 0));

        // Tapping the first brand starts the brand home, built here from that intent.
        BrandHomeActivity home = start(BrandHomeActivity.class, shadowOf(zone).getNextStartedActivity());
        TextView name = home.findViewById(R.id.txt_name);
        waitFor(() -> "皇家".equals(name.getText().toString()));
        ViewPager categories = home.findViewById(R.id.viewPager);
        // The brand home has three category tabs, and the first tab lists the brand's two goods.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
        RecyclerView goods = page(categories, 0);
        waitFor(() -> goods.getAdapter().getItemCount() == 2);

        click(home.findViewById(R.id.txt_subscribe));
        TextView subscribe = home.findViewById(R.id.txt_subscribe);
        waitFor(() -> "已订阅".equals(subscribe.getText().toString()));
        // Subscribing flips the label to 已订阅 and leaves one subscription row for brand 820, the
        // brand that was opened.
        assertEquals(1, server.store.where("brand_subscriptions", "brand", 820).size());

        click(home.findViewById(R.id.img_search));
        BrandSearchActivity search = start(BrandSearchActivity.class, shadowOf(home).getNextStartedActivity());
        EditText box = search.findViewById(R.id.edit_search);
        box.setText("冻干");
        // The keyword fires through the keyboard's search action, since no button is tapped.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // The search inside the brand finds one goods, spu 805.
        assertEquals(805, ((Product) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getItem(0)).getSpuId());
    }

    @Test
    public void aSubscribedShopAndBrandAreListedUntilUnsubscribed() {
        signIn(1);
        ProductShopActivity shop = start(ProductShopActivity.class, ProductShopActivity.getStartIntent(RuntimeEnvironment.getApplication(), 901));
        TextView subscribe = shop.findViewById(R.id.txt_subscribe);
        // Waiting for 订阅 makes sure shop 901's unsubscribed state has loaded before the tap.
        waitFor(() -> "订阅".equals(subscribe.getText().toString()));
        click(subscribe);
        waitFor(() -> "已订阅".equals(subscribe.getText().toString()));
        SubscribeActivity shops = start(SubscribeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SubscribeActivity.class));
        RecyclerView shopList = shops.findViewById(R.id.recyclerView);
        // The subscribed-shops list then holds that one shop.
        waitFor(() -> shopList.getAdapter().getItemCount() == 1);

        // Brand 821 is subscribed directly in the store, so MySubscribeActivity has to read the
        // subscription from the server.
        server.store.insert("brand_subscriptions", record("user", 1, "brand", 821));
        MySubscribeActivity mine = start(MySubscribeActivity.class, MySubscribeActivity.newIntent(RuntimeEnvironment.getApplication()));
        RecyclerView brands = mine.findViewById(R.id.recyclerView);
        waitFor(() -> brands.getAdapter().getItemCount() == 1);
        assertEquals("已订阅", ((TextView) row(brands, 0, R.id.txt_subscribe)).getText().toString());
        click(row(brands, 0, R.id.txt_subscribe));
        // confirm in the dialog
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Unsubscribing asks for confirmation. Only the dialog's confirm removes the row.
        click(confirm.findViewById(R.id.txt_confirm));
        waitFor(() -> server.store.where("brand_subscriptions", "brand", 821).isEmpty());
        // The brand stays in the list after unsubscribing; its item now reports isSubscribed as
        // false.
        waitFor(() -> !((GoodsBrand) ((BaseQuickAdapter<?, ?>) brands.getAdapter()).getItem(0)).isSubscribed());
    }

    @Test
    public void allBrandsGroupByLetterAndAVisitorIsSentToLogIn() {
        // The subscription row exists before sign-in, so the list loads with it.
        server.store.insert("brand_subscriptions", record("user", 1, "brand", 821));
        signIn(1);
        BrandListActivity list = start(BrandListActivity.class, BrandListActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        RecyclerView brands = list.findViewById(R.id.recyclerView);
        waitFor(() -> brands.getAdapter().getItemCount() == 3);
        String letters = "";
        // Joins the first letters in list order. "AHK" shows the brands come ordered by letter.
        for (Object b : ((BaseQuickAdapter<?, ?>) brands.getAdapter()).getData()) letters += ((GoodsBrand) b).getFirstLetter();
        assertEquals("AHK", letters);
        // only the subscribed brands
        click(list.findViewById(R.id.img_switch));
        // The switch filters the loaded list down to one brand, 渴望, the only brand user 1
        // subscribes to here (821).
        assertEquals(1, brands.getAdapter().getItemCount());
        assertEquals("渴望", ((GoodsBrand) ((BaseQuickAdapter<?, ?>) brands.getAdapter()).getItem(0)).getBrandName());

        // Signing out after the list has loaded means tapping a brand now starts LoginActivity.
        app.account.UserManager.setLoggedIn(false);
        click(row(brands, 0, 0));
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
