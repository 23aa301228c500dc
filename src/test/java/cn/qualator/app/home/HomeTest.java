/*
 * Opens MainActivity under Robolectric and drives its Home tab. HomeFragment holds a ViewPager,
 * with the community feed shown first and the praise zone reached by paging to index 1. Both pages
 * are looked up through the child fragment manager. Expected counts are read from the test
 * server's store, such as banners by category, recommended pet categories and banner groups, so
 * the checks follow the seeded data. Location tests inject an AMapLocation through
 * AMapLocationClient.setTestLocation and clear it in finally, so no other test inherits the fix.
 * Screens started for a result are built from the captured intent, and their result is handed back
 * with receiveResult.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.home.activity.PetCategoryActivity;
import cn.qualator.app.ui.home.activity.PickCityActivity;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.home.fragment.CommunityFragment;
import cn.qualator.app.ui.home.fragment.HomeFragment;
import cn.qualator.app.ui.home.fragment.PraiseFragment;
import cn.qualator.app.ui.mine.fragment.CategoryFragment;

/** The Home tab (community feed, praise zone) as MainActivity opens it. */
public class HomeTest extends HomeTestBase {

    /**
     * setup runs the activity through create, start and resume; assertNotNull fails early if
     * MainActivity did not attach a HomeFragment.
     */
    private HomeFragment openHome() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        HomeFragment home = find(main.get().getSupportFragmentManager(), HomeFragment.class);
        assertNotNull(home);
        return home;
    }

    @Test
    public void homeTabShowsBannersIconsCategoriesAndPraiseZone() {
        // The location is saved before the screen opens, so the first praise-zone load already
        // measures shop distances from Shanghai.
        UserManager.saveLongitude(121.47);
        UserManager.saveLatitude(31.23);
        HomeFragment home = openHome();
        // the stand-in's config switches the praise market on: its sub-tab becomes reachable
        waitFor(() -> home.getView().findViewById(R.id.magicIndicator).getVisibility() == View.VISIBLE);

        CommunityFragment community = find(home.getChildFragmentManager(), CommunityFragment.class);
        View feed = community.getView();
        // Banner category 4 feeds the carousel indicator and category 5 the icon grid, as the
        // paired counts below show.
        int carousel = server.store.where("banners", "category", 4).size();
        int icons = server.store.where("banners", "category", 5).size();
        waitFor(() -> count(feed, R.id.iconRecyclerView) == icons && count(feed, R.id.indicatorRecyclerView) == carousel);
        // the fixed "平台优选" tab plus one tab per recommended pet category
        int recommended = server.store.where("pet_categories", "is_recommend", true).size();
        ViewPager categories = feed.findViewById(R.id.viewPager);
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 1 + recommended);

        ViewPager pages = home.getView().findViewById(R.id.viewPager);
        // Idling the main looper after the page change lets the pager create and attach
        // PraiseFragment before find looks for it.
        pages.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        PraiseFragment praise = find(home.getChildFragmentManager(), PraiseFragment.class);
        View zone = praise.getView();
        int groups = server.store.table("banner_groups").size();
        // The praise zone's icon grid is fed by banner category 1, separate from the community
        // icons.
        int praiseIcons = server.store.where("banners", "category", 1).size();
        waitFor(() -> count(zone, R.id.zoneRecyclerView) == groups && count(zone, R.id.iconRecyclerView) == praiseIcons);
        // of the two shops only the Shanghai one lies within 100 km of the saved location
        waitFor(() -> count(zone, R.id.nearbyRecyclerView) == 1);
    }

    @Test
    public void searchBoxOpensHomeSearch() {
        HomeFragment home = openHome();
        // Waits out the one-tap-per-second guard, so this tap is not dropped.
        clickGap();
        click(home.getView().findViewById(R.id.ll_search));
        // The click starts the search screen at once, so the shadow already holds its intent with
        // no waiting.
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInEntryAsksAVisitorToLogIn() {
        // As a visitor, the sign-in entry routes to a login screen, matched here by class-name
        // suffix.
        UserManager.setLoggedIn(false);
        HomeFragment home = openHome();
        click(home.getView().findViewById(R.id.rl_sign));
        Intent next = shadowOf(home.requireActivity()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void cityPickerSetsTheHomeCity() {
        HomeFragment home = openHome();
        click(home.getView().findViewById(R.id.txt_location));
        ShadowActivity main = shadowOf(home.requireActivity());
        // The picker is started for a result, so its intent is taken from the for-result queue;
        // that record is also what receiveResult needs later.
        ShadowActivity.IntentForResult pickFor = main.getNextStartedActivityForResult();
        assertEquals(PickCityActivity.class.getName(), pickFor.intent.getComponent().getClassName());

        PickCityActivity pick = Robolectric.buildActivity(PickCityActivity.class, pickFor.intent).setup().get();
        RecyclerView hot = pick.findViewById(R.id.hot_city_rv);
        // the city list comes from assets/area_format_user.json; the hot cities follow it
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return hot.getAdapter().getItemCount() == 9 && hot.getChildCount() > 1;
        });
        // Tapping the second hot city picks it and finishes the picker at once.
        click(hot.getChildAt(1));
        assertTrue(pick.isFinishing());
        // Separately built activities do not pass results to each other, so the picker's code and
        // intent are delivered to MainActivity by hand; this is what runs HomeFragment's result
        // handling.
        main.receiveResult(pickFor.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("上海", ((TextView) home.getView().findViewById(R.id.txt_location)).getText().toString());
    }

    @Test
    public void categoryScreenReturnsTheChosenBreed() {
        // the screen a "classall://" banner opens; the publish screens open it to pick a breed (result code 100)
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        // The 100 passed here comes back as the result code checked below.
        PetCategoryActivity pick = Robolectric.buildActivity(PetCategoryActivity.class,
                PetCategoryActivity.newIntentWithResult(publisher, true, 100)).setup().get();
        ViewPager tabs = pick.findViewById(R.id.viewPager);
        int categories = server.store.table("pet_categories").size();
        // One tab per pet category in the store, with no fixed extra tab, unlike the community
        // feed.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == categories);
        // find yields the first CategoryFragment, that of the first tab, whose right-hand list
        // holds one breed.
        CategoryFragment dogs = find(pick.getSupportFragmentManager(), CategoryFragment.class);
        RecyclerView breeds = dogs.getView().findViewById(R.id.recycler_view_right);
        // Rows only appear after the delayed load and layout, so each poll advances the looper by
        // 50 ms.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return breeds.getChildCount() == 1;
        });
        // Confirming with no breed picked shows a toast and leaves the screen open.
        click(pick.findViewById(R.id.txt_confirm));
        assertEquals("请选择宠物品种", ShadowToast.getTextOfLatestToast());

        click(breeds.getChildAt(0));
        click(pick.findViewById(R.id.txt_confirm));
        assertTrue(pick.isFinishing());
        assertEquals(100, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        // The result carries the full category list plus the tab and row picked, 0 and 0; the -1
        // defaults make a missing extra fail rather than pass as 0.
        assertEquals(categories, ((List<?>) result.getSerializableExtra("petCategoryList")).size());
        assertEquals(0, result.getIntExtra("categoryTitlePosition", -1));
        assertEquals(0, result.getIntExtra("categoryRightPosition", -1));
    }

    @Test
    public void locationFixShowsTheCityAndFeedsNearbyShops() {
        // The coarse-location permission is granted beforehand, so the fragment's permission check
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // The city arrives as "上海市" and is shown as "上海" below: the trailing 市 is dropped for the
        // label.
        fix.setCity("上海市");
        fix.setDistrict("浦东新区");
        AMapLocationClient.setTestLocation(fix);
        try {
            HomeFragment home = openHome();
            TextView city = home.getView().findViewById(R.id.txt_location);
            waitFor(() -> "上海".equals(city.getText().toString()));
            // The fix's coordinates overwrite the saved location that the nearby-shop filter
            // measures from.
            assertEquals(121.47, UserManager.getLongitude(), 1e-6);
            assertEquals(31.23, UserManager.getLatitude(), 1e-6);

            ViewPager pages = home.getView().findViewById(R.id.viewPager);
            pages.setCurrentItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            View zone = find(home.getChildFragmentManager(), PraiseFragment.class).getView();
            waitFor(() -> count(zone, R.id.nearbyRecyclerView) == 1);
            // the shop lies some 350 m from the fix
            RecyclerView nearby = zone.findViewById(R.id.nearbyRecyclerView);
            // Measuring and laying out gives the list a size, so it creates its row views;
            // getChildAt would return null without this.
            nearby.measure(0, 0);
            nearby.layout(0, 0, 1000, 1000);
            // The distance to the shop is rendered in whole metres with an "m" suffix.
            assertEquals("355m", ((TextView) nearby.getChildAt(0).findViewById(R.id.txt_discount)).getText().toString());
        } finally {
            // Cleared even when an assertion fails, so later tests open Home with no injected fix.
            AMapLocationClient.setTestLocation(null);
        }
    }

    @Test
    public void failedFixOffersTheLocationSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapLocation fix = new AMapLocation("gps");
        // A permission-failure error code, with no coordinates, makes the fragment offer the
        // location settings instead of showing a city.
        fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        AMapLocationClient.setTestLocation(fix);
        try {
            openHome();
            // The dialog appears from the location callback after setup, so the test polls for it.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
            assertEquals("获取定位服务？", title.getText().toString());
        } finally {
            AMapLocationClient.setTestLocation(null);
        }
    }
}
