/*
 * Walks user 1150 through the creator activity centre, its winning record and the prize address
 * screen. list picks a tab's HotFunctionFragment out of the fragment manager by index, so each
 * tab's rows are read after the ViewPager has made that page. Of the two prizes, row 1 leads to
 * the coupon list and row 0 opens the address screen. There an address added to the store is
 * picked and submitted. The test then checks that the stored winning record holds that address id.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.CouponActivity;
import cn.qualator.app.ui.mine.activity.CreationFunctionActivity;
import cn.qualator.app.ui.mine.activity.CreationWinningAddressActivity;
import cn.qualator.app.ui.mine.activity.CreationWinningRecordActivity;
import cn.qualator.app.ui.mine.fragment.HotFunctionFragment;

/** The creators' activity centre, the prizes won there, and the address a prize is sent to. */
public class CreationPrizeTest extends RewardsTestBase {

    /**
     * Assumes fragments sit in the manager in tab order. The cast fails if the page is not a
     * HotFunctionFragment.
     */
    private static RecyclerView list(CreationFunctionActivity centre, int tab) {
        Fragment page = centre.getSupportFragmentManager().getFragments().get(tab);
        return ((HotFunctionFragment) page).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void activitiesThenAThingWonIsSentToMyAddress() throws Exception {
        signIn(1150);
        CreationFunctionActivity centre = Robolectric.buildActivity(CreationFunctionActivity.class,
                CreationFunctionActivity.createIntent(app(), 0)).setup().get();
        waitFor(() -> count(list(centre, 0)) == 3);
        ((ViewPager) centre.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab holds one activity.
        waitFor(() -> count(list(centre, 1)) == 1);

        click(centre.findViewById(R.id.txt_right_title));

        CreationWinningRecordActivity records = Robolectric.buildActivity(CreationWinningRecordActivity.class, nextStarted(centre)).setup().get();
        RecyclerView prizes = records.findViewById(R.id.recyclerView);
        waitFor(() -> count(prizes) == 2);
        // Row 1's prize leads to the user's coupons.
        click(row(prizes, 1));
        assertEquals(CouponActivity.class.getName(), nextStarted(records).getComponent().getClassName());
        click(row(prizes, 0));
        CreationWinningAddressActivity address = Robolectric.buildActivity(CreationWinningAddressActivity.class, nextStarted(records)).setup().get();

        click(address.findViewById(R.id.txt_btn));

        // the address list opens for a pick; the pick (its older Address) comes back as the screen's result
        long id = addAddress(1150, "布偶日记", true);
        pickAddress(address, 0);
        // After a pick the button changes to the submit label, so the next click submits instead
        // of choosing an address.
        assertEquals("确认提交", ((TextView) address.findViewById(R.id.txt_btn)).getText().toString());
        waitOutClickGuard();
        click(address.findViewById(R.id.txt_btn));

        Map<String, Object> won = server.store.get("creator_winning_records", 1150);
        waitFor(() -> Boolean.TRUE.equals(won.get("submitAddressFlag")));
        // The stored id is read through Number, so it matches whether the store holds an Integer
        // or a Long.
        assertEquals(id, ((Number) ((Map<?, ?>) won.get("address")).get("id")).longValue());
        // Submitting closes the address screen.
        waitFor(address::isFinishing);
    }
}
