/*
 * Follows a home icon into the category pet list. The test points a banner's link at category 402,
 * builds the main screen and clicks the first icon of the community feed. It then builds the pet
 * list from the intent that click started and clicks into a pet's details. The find helper returns
 * the first fragment of a type or fails the test.
 */
package cn.qualator.app.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.home.activity.PetDetailsActivity;
import cn.qualator.app.ui.home.activity.PetListActivity;
import cn.qualator.app.ui.home.fragment.CommunityFragment;
import cn.qualator.app.ui.home.fragment.HomeFragment;

/** The pets of one category, as a home icon whose link names the category ("class://") opens them. */
public class PetListTest extends PetOrderTestBase {

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void homeIconOpensTheCategorysPets() {
        server.store.get("banners", 403).put("jump_url", "class://402"); // the 猫咪 icon
        // a sold cat of the category is not listed
        Map<String, Object> sold = new LinkedHashMap<>(server.store.get("pets", 402));
        // The copy keeps pet 402's category but loses its id, so the insert assigns a new one;
        // status 6 then marks it sold.
        sold.remove("id");
        sold.put("status", 6L);
        server.store.insert("pets", sold);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = find(main.getSupportFragmentManager(), HomeFragment.class);
        View feed = find(home.getChildFragmentManager(), CommunityFragment.class).getView();
        RecyclerView icons = feed.findViewById(R.id.iconRecyclerView);
        // The icons come from the asynchronous home load; two rows means it has arrived.
        waitFor(() -> count(icons) == 2);
        click(row(icons, 0).findViewById(R.id.rl_icon));
        Intent next = nextStarted(main);
        assertEquals(PetListActivity.class.getName(), next.getComponent().getClassName());

        // The list is built from the captured intent, so the category it opens with is the one the
        // icon's link named.
        PetListActivity screen = Robolectric.buildActivity(PetListActivity.class, next).setup().get();
        RecyclerView pets = screen.findViewById(R.id.recyclerView);
        // seed-home.json's two cats of category 402, newest first; none of another category
        waitFor(() -> count(pets) == 2);
        assertEquals("海豹双色布偶", ((TextView) row(pets, 0).findViewById(R.id.txt_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.layout_empty).getVisibility() != View.VISIBLE);
        // Row 1 is the older of the two cats, pet 402, whose id the details intent must carry as
        // petId.
        click(row(pets, 1));
        Intent details = nextStarted(screen);
        assertEquals(PetDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(402, details.getIntExtra("petId", 0));
    }
}
