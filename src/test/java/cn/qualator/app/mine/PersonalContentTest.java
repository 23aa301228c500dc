/*
 * Checks Mine screens reached from a user's profile and from my own lists: homepages and
 * following, footprints, likes on my trends, my trends and my collections. Each test signs in as
 * 1001, builds one screen with Robolectric and waits for its asynchronous list or title. It then
 * taps and checks toasts, visibility and the server store's follows, footprints and moments rows.
 * Some lists live in pager fragments, so tests search the fragment manager by fragment type, as
 * ownTrends does for the trend tab. Footprint lists hold one title row per day plus one row per
 * item, and the expected counts follow from that.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.listener.RefreshCallback;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.mine.activity.LikedActivity;
import cn.qualator.app.ui.mine.activity.MyCollectActivity;
import cn.qualator.app.ui.mine.activity.MyFootprintActivity;
import cn.qualator.app.ui.mine.activity.MyTrendActivity;
import cn.qualator.app.ui.mine.activity.PersonalMerchantActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;
import cn.qualator.app.ui.mine.fragment.CenterCollectCommonFragment;
import cn.qualator.app.ui.mine.fragment.CenterCollectProductFragment;
import cn.qualator.app.ui.mine.fragment.CollectGoodsFragment;
import cn.qualator.app.ui.mine.fragment.CollectShopFragment;
import cn.qualator.app.ui.mine.fragment.OwnTrendFragment;
import cn.qualator.app.ui.mine.fragment.SoldFragment;

/** A user's homepage and following them, my trends (deleted in edit mode) and collections, clearing my footprints, who liked my trends. */
public class PersonalContentTest extends AppTestBase {

    @Test
    public void opensHomepageAndFollows() {
        signIn(1001);
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class,
                UserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), 1002)).setup().get();
        TextView name = screen.findViewById(R.id.txt_name);
        // The name loads asynchronously; its arrival marks the homepage as shown.
        waitFor(() -> "新来的铲屎官".equals(name.getText().toString()));
        // the follow button ignores taps within a second of the previous tap anywhere in the app
        waitOutClickGuard();
        click(screen.findViewById(R.id.btn_attention));
        // Following writes a follows row for user 1001, which is polled for until it exists.
        waitFor(() -> !server.store.where("follows", "user", 1001).isEmpty());
        // The follow column holds the followed user's id.
        assertEquals(1002, ((Number) server.store.where("follows", "user", 1001).get(0).get("follow")).intValue());
    }

    @Test
    public void aPetIOpenIsAmongMyFootprints() {
        signIn(1001);
        PetDetailsActivity pet = Robolectric.buildActivity(PetDetailsActivity.class,
                PetDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 1001)).setup().get();
        // Waiting for the pet's title lets the details screen finish loading before the footprint
        // screen is opened.
        waitFor(() -> "布偶猫弟弟".equals(((TextView) pet.findViewById(R.id.txt_pet_title)).getText().toString()));
        MyFootprintActivity screen = Robolectric.buildActivity(MyFootprintActivity.class,
                MyFootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // today's title and the pet, then the seed's day and its pet
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void clearsMyFootprints() {
        signIn(1001);
        MyFootprintActivity screen = Robolectric.buildActivity(MyFootprintActivity.class,
                MyFootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // one day's title and its pet
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The right-hand title switches the list into edit mode.
        click(screen.findViewById(R.id.txt_right_title));
        click(screen.findViewById(R.id.txt_delete));
        // Deleting with nothing selected only shows a toast.
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Select all marks the single footprint, so the counter reads one item.
        click(screen.findViewById(R.id.img_select_all));
        assertEquals("已选择1件商品", ((TextView) screen.findViewById(R.id.txt_num)).getText().toString());
        click(screen.findViewById(R.id.txt_delete));
        // The list empties only after the server has deleted the rows.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, server.store.where("footprints", "user", 1001).size());
        // With no rows left, the empty layout is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
    }

    /** The second page of days joins the first once: six days, each a title and its pet. */
    @Test
    public void secondPageOfFootprintsShowsOnce() {
        signIn(1001);
        for (int day = 1; day <= 5; day++) {
            // Five footprints on five further days; with the seeded day that makes six days.
            server.store.insert("footprints", record("user", 1001, "product", 401, "created_at", "2026-02-0" + day + "T10:00:00"));
        }
        MyFootprintActivity screen = Robolectric.buildActivity(MyFootprintActivity.class,
                MyFootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Ten rows: the first page holds five days, a title and a pet each.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // loadMore pulls the refresh layout's next page until at least 12 rows are there; 12 is
        // six days times two rows.
        loadMore(screen.findViewById(R.id.refreshLayout), () -> list.getAdapter().getItemCount() >= 12);
        // Exactly 12 means the second page added one day and did not repeat the first page.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void listsWhoLikedMyTrends() {
        signIn(1001);
        LikedActivity screen = Robolectric.buildActivity(LikedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LikedActivity.class).putExtra("userId", 1001)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    private static View ownTrends(MyTrendActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only an OwnTrendFragment with an inflated view counts; the method returns null until
            // one exists.
            if (f instanceof OwnTrendFragment && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void deletesMyTrendInEditMode() {
        signIn(1001);
        MyTrendActivity screen = Robolectric.buildActivity(MyTrendActivity.class,
                MyTrendActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits for both the fragment and its one trend row.
        waitFor(() -> ownTrends(screen) != null
                && ((RecyclerView) ownTrends(screen).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        View tab = ownTrends(screen);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The screen's right-hand title toggles edit mode in the fragment, which shows its delete
        // bar.
        click(screen.findViewById(R.id.txt_right_title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_delete).getVisibility());
        click(tab.findViewById(R.id.txt_delete));
        assertEquals("请选择动态", ShadowToast.getTextOfLatestToast());
        // HelpTest.row lays the row out, so its select box exists to tap.
        click(HelpTest.row(list, 0).findViewById(R.id.img_select));
        assertEquals("已选择1条动态", ((TextView) tab.findViewById(R.id.txt_num)).getText().toString());
        click(tab.findViewById(R.id.txt_delete));
        // Deletion asks first; the confirm button in the latest dialog goes ahead.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // find returns null for moment 1001 once it is deleted.
        assertEquals(null, server.store.find("moments", 1001));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void listsMyCollectedGoods() {
        signIn(1001);
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class,
                MyCollectActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Tab index 2 was selected above so its goods fragment is created; the wait looks for that
        // fragment's list with one row.
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof CollectGoodsFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
                }
            }
            return false;
        });
    }

    /** The other-version collection pages that nothing in this version hosts: a user's collections by type, my shops. */
    @Test
    public void otherVersionCollectionPagesList() {
        signIn(1001);
        // A bare AppCompatActivity hosts the two fragments and gets the app theme before they
        // inflate.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        // User 1001's collections of type 1.
        CenterCollectCommonFragment collections = CenterCollectCommonFragment.newInstance(1001, 1);
        // Both callbacks are left empty; the test reads the lists directly.
        collections.setCollectListener(new RefreshCallback() {
            @Override
            public void finishRefresh() {
            }

            @Override
            public void finishLoadMore() {
            }
        });
        CollectShopFragment shops = new CollectShopFragment();
        // commitNow adds both fragments into the content view at once, so their views exist when
        // the waits begin.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, collections).add(android.R.id.content, shops).commitNow();
        waitFor(() -> {
            // The collections fragment keeps its pages in its child fragment manager, which is
            // where the product page is found.
            for (Fragment f : collections.getChildFragmentManager().getFragments()) {
                if (f instanceof CenterCollectProductFragment && f.getView() != null) {
                    RecyclerView goods = f.getView().findViewById(R.id.recyclerView);
                    return goods.getAdapter() != null && goods.getAdapter().getItemCount() == 1;
                }
            }
            return false;
        });
        // the shop kept as a favourite
        RecyclerView shopList = shops.getView().findViewById(R.id.recyclerView);
        // The shop list is polled until its single row arrives.
        waitFor(() -> shopList.getAdapter() != null && shopList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void certifiedHomepageShowsPetsOnSaleAndFollows() {
        signIn(1001);
        PersonalMerchantActivity screen = Robolectric.buildActivity(PersonalMerchantActivity.class,
                PersonalMerchantActivity.createIntent(RuntimeEnvironment.getApplication(), 1003)).setup().get();
        TextView name = screen.findViewById(R.id.txt_name);
        // The merchant name marks the homepage as loaded.
        waitFor(() -> "豆豆的猫舍".equals(name.getText().toString()));
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only a SoldFragment that is visible and carries the user-visible hint is
                // checked, which is the page selected by setCurrentItem(1).
                if (f instanceof SoldFragment && f.isVisible() && f.getUserVisibleHint() && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
                }
            }
            return false;
        });
        // the follow button ignores taps within a second of the previous throttled tap anywhere in the app
        waitOutClickGuard();
        // On this homepage, txt_collect is the follow button.
        click(screen.findViewById(R.id.txt_collect));
        waitFor(() -> !server.store.where("follows", "user", 1001).isEmpty());
        // The follow row points at user 1003, whose homepage this is.
        assertEquals(1003, ((Number) server.store.where("follows", "user", 1001).get(0).get("follow")).intValue());
    }
}
