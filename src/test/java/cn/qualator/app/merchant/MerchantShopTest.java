/*
 * Exercises the shop page for merchant 401: a visitor's reviews tab, the address, the goods list
 * and its price sort, and following; the owner's path to merchant info and to sold orders. open()
 * builds the full activity lifecycle and returns once the store name is shown. list() finds a
 * tab's RecyclerView by fragment class, and goods() reads the pet tab's adapter through it.
 * Screens that the page starts are built by the test from the recorded intent.
 */
package cn.qualator.app.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.PetInfo;
import cn.qualator.app.model.bean.PetShopDesc;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.group.fragment.PersonalHomeCommentFragment;
import cn.qualator.app.ui.mine.activity.MerchantInfoActivity;
import cn.qualator.app.ui.mine.activity.MerchantShopActivity;
import cn.qualator.app.ui.mine.activity.OrderActivity;
import cn.qualator.app.ui.mine.fragment.ShopPetFragment;

/** The shop page: shop info, pets on sale and their sort, follow; merchant info and sold orders from it. */
public class MerchantShopTest extends AppTestBase {

    private static final int MERCHANT = 401;

    private MerchantShopActivity open() {
        MerchantShopActivity screen = Robolectric.buildActivity(MerchantShopActivity.class,
                MerchantShopActivity.newIntent(RuntimeEnvironment.getApplication(), MERCHANT)).setup().get();
        // setup() has already run the whole lifecycle, so the only wait needed is for the store
        // answer filling in the name.
        waitFor(() -> "萌宠名犬舍".contentEquals(((TextView) screen.findViewById(R.id.txt_name)).getText()));
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<PetInfo, ?> goods(MerchantShopActivity screen) {
        // Unchecked cast: a ClassCastException is raised only when an element is read as PetInfo,
        // not at this line.
        return (BaseQuickAdapter<PetInfo, ?>) list(screen, ShopPetFragment.class).getAdapter();
    }

    /**
     * Only fragments already added to the manager are searched; the first instance of the tab
     * class wins.
     */
    private static RecyclerView list(MerchantShopActivity screen, Class<?> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // getView() is null for a fragment whose view is not created yet, which fails here
            // with a NullPointerException.
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        // Names the missing tab class, so a missing tab reads clearly in the failure message.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    @Test
    public void visitorSeesShopReviewsSortsGoodsAndFollows() {
        signIn(1);
        Map<String, Object> review = new HashMap<>();
        review.put("user", 1L);
        review.put("seller", (long) MERCHANT);
        review.put("content", "狗狗很健康");
        review.put("created_at", "2026-11-02 10:00:00");
        Map<String, Object> deal = new HashMap<>();
        deal.put("seller", (long) MERCHANT);
        deal.put("product", 403L);
        // The order is inserted first because the review needs its id; insert returns the stored
        // row, and "id" is read from it.
        review.put("order", server.store.insert("pet_orders", deal).get("id"));
        server.store.insert("pet_order_comments", review);
        MerchantShopActivity screen = open();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView reviews = list(screen, PersonalHomeCommentFragment.class);
        waitFor(() -> reviews.getAdapter().getItemCount() == 1);
        // row() forces a layout pass so that row 0 has a view holder to read from.
        assertEquals("通过平台买到了猫咪", ((TextView) MerchantTestBase.row(reviews, 0, R.id.txt_comment)).getText().toString());
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(0);
        // The address carries its label prefix in the same TextView.
        assertEquals("地址：上海市浦东新区世纪大道1号", ((TextView) screen.findViewById(R.id.txt_address)).getText().toString());
        waitFor(() -> goods(screen).getData().size() == 2);
        assertEquals("海豹双色布偶", goods(screen).getItem(0).getSpuTitle());

        // Each tap on the price header reverses the order: the first tap puts spu 401 on top, the
        // second puts 403 there.
        click(screen.findViewById(R.id.rl_price));
        waitFor(() -> goods(screen).getItem(0).getSpuId() == 401);
        click(screen.findViewById(R.id.rl_price));
        waitFor(() -> goods(screen).getItem(0).getSpuId() == 403);

        TextView follow = screen.findViewById(R.id.txt_follow);
        // The visitor's label has a leading "+ " that the followed label does not.
        assertEquals("+ 关注", follow.getText().toString());
        click(follow);
        waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertTrue(server.store.where("follows", "user", 1).stream().anyMatch(f -> ((Number) f.get("follow")).intValue() == MERCHANT));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ownerOpensMerchantInfoAndSoldOrders() {
        signIn(MERCHANT);
        // Editing the row returned by where changes what the server serves, so the merchant info
        // below must show this desc.
        server.store.where("stores", "user", MERCHANT).get(0).put("desc", "专注柯基繁育");
        MerchantShopActivity screen = open();
        // The owner gets no follow button on their own shop.
        assertEquals(android.view.View.GONE, screen.findViewById(R.id.txt_follow).getVisibility());

        click(screen.findViewById(R.id.img_certified));
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerchantInfoActivity.class.getName(), info.getComponent().getClassName());
        // Robolectric only records the intent; the test builds the info screen from it to check
        // its content.
        MerchantInfoActivity infoScreen = Robolectric.buildActivity(MerchantInfoActivity.class, info).setup().get();
        RecyclerView sections = infoScreen.findViewById(R.id.recyclerView);
        waitFor(() -> sections.getAdapter().getItemCount() > 0);
        PetShopDesc first = ((BaseQuickAdapter<PetShopDesc, ?>) sections.getAdapter()).getItem(0);
        // The first section shown is the store's desc set above.
        assertEquals("专注柯基繁育", first.getDescription());

        click(screen.findViewById(R.id.img_more));
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(more.getContentView().findViewById(R.id.txt_order));
        Intent orders = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // The default 0 makes a missing orderType extra fail the assert instead of passing
        // silently.
        assertEquals(2, orders.getIntExtra("orderType", 0));
    }
}
