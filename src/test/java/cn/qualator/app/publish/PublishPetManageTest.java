/*
 * Seeds pets straight into the server store with different owners and statuses, opens the manage
 * screen and reads each tab's list through listOfTab. Statuses 1 and 3 are expected on tab 0 and
 * status 4 on tab 2, with another user's pet left out. Relisting moves a pet from tab 2 to tab 0
 * with stored status 3, and deleting removes the row from the store. A status-2 pet shows the
 * rejection text and no replenish action.
 */
package cn.qualator.app.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.PublishPetManageActivity;
import cn.qualator.app.ui.mine.fragment.PublishPetListFragment;

/** My published pets by tab (on sale with those under review, sold, off shelf); put one back on sale, delete one. */
public class PublishPetManageTest extends PublishTestBase {

    /**
     * Inserts a row shaped like the server's pet table, with user and status stored as long
     * values, and returns the id the store assigns.
     */
    private int pet(int user, String title, int status) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("user", (long) user);
        p.put("seller_type", 1L);
        p.put("category", 421L);
        p.put("title", title);
        p.put("photos", Arrays.asList("http://127.0.0.1/pet/" + title + ".png"));
        p.put("video", "");
        p.put("price", 3000.0);
        p.put("status", (long) status);
        p.put("created_at", "2026-03-01T10:00:00");
        return num(server.store.insert("pets", p).get("id"));
    }

    private RecyclerView listOfTab(PublishPetManageActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Switching the page and idling the main looper lets the pager create that page's fragment
        // and lay out its list before it is searched.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        int seen = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // seen++ compares before it increments, so tab 2 returns the third
            // PublishPetListFragment; this relies on the fragment manager listing them in tab
            // order.
            if (f instanceof PublishPetListFragment && seen++ == tab) return f.getView().findViewById(R.id.recyclerView);
        }
        // Reached when fewer list fragments exist than tab + 1.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void tabsListMyPetsAndAnOffShelfOneGoesBackOnSale() {
        signIn(702);
        pet(702, "待审核柯基", 1);
        int onSale = pet(702, "在售柯基", 3);
        int off = pet(702, "下架柯基", 4);
        // Owned by user 401, so it must not appear in any of user 702's lists.
        pet(401, "别人的柯基", 3);
        PublishPetManageActivity screen = Robolectric.buildActivity(PublishPetManageActivity.class,
                PublishPetManageActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();

        RecyclerView selling = listOfTab(screen, 0);
        // Two rows: the on-sale pet first, then the one under review.
        waitFor(() -> count(selling) == 2);
        assertEquals("在售柯基", ((TextView) row(selling, 0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals("待审核", ((TextView) row(selling, 1).findViewById(R.id.txt_status)).getText().toString());

        RecyclerView offShelf = listOfTab(screen, 2);
        waitFor(() -> count(offShelf) == 1);
        View shelve = row(offShelf, 0).findViewById(R.id.txt_shelves);
        assertEquals(View.VISIBLE, shelve.getVisibility());
        click(shelve);
        // The relisted pet leaves the off-shelf list, and its stored status becomes 3, the value
        // used for on-sale pets here.
        waitFor(() -> count(offShelf) == 0);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, num(server.store.get("pets", off).get("status")));

        // back on the first tab the relisted pet is there too; delete the other on-sale one
        RecyclerView again = listOfTab(screen, 0);
        // Three rows now: the relisted pet joins the two listed before.
        waitFor(() -> count(again) == 3);
        // Row 1 is expected to be the pet inserted as onSale; the delete takes effect only after
        // its dialog is confirmed.
        click(row(again, 1).findViewById(R.id.img_delete));
        click(latestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> server.store.find("pets", onSale) == null);
        assertNull(server.store.find("pets", onSale));
    }

    @Test
    public void aRejectedPetOffersNoReplenishing() {
        signIn(702);
        pet(702, "未通过柯基", 2);
        PublishPetManageActivity screen = Robolectric.buildActivity(PublishPetManageActivity.class,
                PublishPetManageActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView selling = listOfTab(screen, 0);
        waitFor(() -> count(selling) == 1);
        View row = row(selling, 0);
        assertEquals("审核未能通过，快去重新发布商品吧", ((TextView) row.findViewById(R.id.txt_status_desc)).getText().toString());
        // A status-2 pet gets the rejection text and hides the replenish action.
        assertEquals(View.GONE, row.findViewById(R.id.txt_replenish).getVisibility());
    }
}
