/*
 * Opens the pet market screens directly, each in a plain host activity or from its own start
 * intent, and reads their RecyclerViews and ViewPagers once waitFor sees the expected counts. Data
 * comes from the pets seeded in server.store; some tests change a pet's status or insert a copy of
 * one before opening or refreshing a screen, so the screen loads the changed rows. Taps go through
 * the base class's row and click helpers, and started screens are read with nextStarted.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.BuyPetRecordActivity;
import cn.qualator.app.ui.home.activity.MarketCategoryActivity;
import cn.qualator.app.ui.home.activity.MarketSelfActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.StandardProductActivity;
import cn.qualator.app.ui.home.fragment.MarketFragment;
import cn.qualator.app.ui.home.fragment.StandardProductFragment;

/**
 * The pet market (screens of another version that nothing here starts, opened as their code
 * expects): the market tab's tags and a tag's categories, the season's standard pets by category,
 * the ranking of sold pets.
 */
public class MarketTest extends PetOrderTestBase {

    /**
     * Text of the view with the given id inside row position of the list.
     */
    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void marketTagLeadsToItsCategoriesAndTheirPets() {
        // A plain AppCompatActivity with AppTheme hosts the fragment; commitNow makes its view
        // exist as soon as the transaction returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MarketFragment market = new MarketFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        RecyclerView strip = market.getView().findViewById(R.id.categoryRV);
        RecyclerView hot = market.getView().findViewById(R.id.recommendRV1);
        // the strip holds the recommended pet categories (狗狗, 猫咪), each group its market tags
        waitFor(() -> count(strip) == 2 && count(hot) == 1);
        // The first tag group's heading and its single hot tag row.
        assertEquals("热门品种", ((TextView) market.getView().findViewById(R.id.txt_pet_tag_1)).getText().toString());
        assertEquals("布偶猫专区", title(hot, 0, R.id.txt_title));

        // Tapping the hot tag starts MarketCategoryActivity, which is built from the started
        // intent.
        click(row(hot, 0));
        Intent next = nextStarted(host);
        MarketCategoryActivity tag = Robolectric.buildActivity(MarketCategoryActivity.class, next).setup().get();
        RecyclerView categories = tag.findViewById(R.id.titleRecyclerView);
        RecyclerView pets = tag.findViewById(R.id.recyclerView);
        // the tag's first category (布偶猫) is shown first: seed-mine.json's ragdoll on sale (its sold one is not listed)
        waitFor(() -> count(categories) == 2 && count(pets) == 1);
        // the categories show their names under their pictures
        assertEquals("猫咪", title(categories, 1, R.id.txt_name));
        // A height above zero shows the name is laid out under the picture and not only set.
        assertTrue(row(categories, 1).findViewById(R.id.txt_name).getHeight() > 0);
        click(row(categories, 1));
        // 猫咪: seed-home.json's two cats, newest first
        waitFor(() -> "海豹双色布偶".equals(title(pets, 0, R.id.txt_title)));
        // Waits out the click guard, since a row was tapped just before.
        waitOutClickGuard();
        click(row(pets, 0));
        // Tapping the newest cat opens its details with petId 403.
        Intent details = nextStarted(tag);
        assertEquals(PetDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(403, details.getIntExtra("petId", 0));
    }

    @Test
    public void seasonsStandardPetsByCategory() {
        StandardProductActivity screen = Robolectric.buildActivity(StandardProductActivity.class,
                StandardProductActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView carousel = screen.findViewById(R.id.recyclerView);
        ViewPager tabs = screen.findViewById(R.id.viewPager);
        // Both the carousel and the tab pager hold two entries before anything is read.
        waitFor(() -> count(carousel) == 2 && tabs.getAdapter().getCount() == 2);
        // newest first
        assertEquals("海豹双色布偶弟弟", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());
        // The pager can hold several StandardProductFragment instances; the first one that has its
        // view is taken as the first tab.
        StandardProductFragment first = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof StandardProductFragment && f.getView() != null && first == null) first = (StandardProductFragment) f;
        }
        RecyclerView blueTab = first.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(blueTab) == 1);
        assertEquals("蓝双布偶妹妹", title(blueTab, 0, R.id.txt_title));
    }

    @Test
    public void otherVersionsSeasonScreenShowsTheArrivals() {
        MarketSelfActivity screen = Robolectric.buildActivity(MarketSelfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarketSelfActivity.class)).setup().get();
        // The banner's first child is the RecyclerView that holds its pages.
        RecyclerView banner = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rv_banner)).getChildAt(0);
        ViewPager tabs = screen.findViewById(R.id.viewPager);
        waitFor(() -> count(banner) == 2 && tabs.getAdapter().getCount() == 2);
        assertEquals("海豹双色布偶弟弟", title(banner, 0, R.id.txt_name));
    }

    @Test
    public void theSelectedCardShowsThePetOfTheBannerPage() {
        // Copies pet 501 without its id, so the store gives the insert a new id, with its own
        // title and a newer created_at, giving the banner three pets.
        Map<String, Object> third = new LinkedHashMap<>(server.store.get("pets", 501));
        third.remove("id");
        third.put("title", "重点色布偶");
        third.put("created_at", "2026-03-03T10:00:00");
        server.store.insert("pets", third);
        MarketSelfActivity screen = Robolectric.buildActivity(MarketSelfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarketSelfActivity.class)).setup().get();
        RecyclerView banner = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rv_banner)).getChildAt(0);
        TextView selected = screen.findViewById(R.id.txt_select_name);
        waitFor(() -> count(banner) == 3);
        // the banner turns a page every 3 s: the card follows it, the newest pet first
        for (String pet : new String[] {"海豹双色布偶弟弟", "蓝双布偶妹妹", "重点色布偶"}) {
            // Each 3 s of idling turns one banner page, and the selected card's name must follow
            // it in order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(pet, selected.getText().toString());
        }
    }

    @Test
    public void aRefreshThatLeavesOnePetShowsItAlone() {
        MarketSelfActivity screen = Robolectric.buildActivity(MarketSelfActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MarketSelfActivity.class)).setup().get();
        RecyclerView banner = (RecyclerView) ((ViewGroup) screen.findViewById(R.id.rv_banner)).getChildAt(0);
        TextView selected = screen.findViewById(R.id.txt_select_name);
        waitFor(() -> count(banner) == 2);
        // Pet 502 gets status 6 before the refresh, so the reload leaves only the other pet.
        server.store.get("pets", 502).put("status", 6L);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> {
            // Idles in 100 ms steps so the refresh animation and the reload can run until the card
            // names the remaining pet.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "蓝双布偶妹妹".equals(selected.getText().toString());
        });
        // the banner goes on turning its pages: only the pet left
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After two more page turns the banner still holds one item and the card still shows it.
        assertEquals(1, count(banner));
        assertEquals("蓝双布偶妹妹", selected.getText().toString());
    }

    @Test
    public void soldPetsRankByHowManyWantedThem() {
        // Gives both seeded pets status 6, and pet 502 a want_num of 9, so it should rank first.
        server.store.get("pets", 501).put("status", 6L);
        server.store.get("pets", 502).put("status", 6L);
        server.store.get("pets", 502).put("want_num", 9L);
        BuyPetRecordActivity screen = Robolectric.buildActivity(BuyPetRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BuyPetRecordActivity.class)).setup().get();
        RecyclerView ranking = screen.findViewById(R.id.recyclerView);
        // The expected row count comes from the store, so any other seeded pet with status 6 is
        // counted too.
        int sold = server.store.where("pets", "status", 6).size();
        waitFor(() -> count(ranking) == sold);
        assertEquals("海豹双色布偶弟弟", title(ranking, 0, R.id.txt_name));
        assertEquals("9", title(ranking, 0, R.id.txt_want));
    }
}
