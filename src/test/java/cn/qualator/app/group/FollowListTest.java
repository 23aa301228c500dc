/*
 * Drives the follow-list screen against the test server's store in three cases: unfollowing the
 * one user that user 1 follows, telling a mutual follow from a one-way one, and following back a
 * fan. Each test signs in and opens the screen through open with a list type and a user id. Each
 * test waits for the rows to load before reading the adapter, and the two follow and unfollow
 * tests then tap a row's attention button and check the adapter or the follows table.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.AttentionUserListActivity;
import cn.qualator.app.ui.group.adapter.AttentionUserAdapter;

/** Whom a user follows and who follows them; follow and unfollow from the lists. */
public class FollowListTest extends GroupTestBase {

    /**
     * Builds the screen from its own intent factory and runs setup, so it is created, started and
     * resumed before a test reads its views; in these tests type 0 opens the following list and
     * type 1 the fans list.
     */
    private ActivityController<AttentionUserListActivity> open(int type, int userId) {
        return Robolectric.buildActivity(AttentionUserListActivity.class, AttentionUserListActivity
                .newAttentionUserIntent(RuntimeEnvironment.getApplication(), type, userId)).setup();
    }

    @Test
    public void unfollowsFromTheFollowingList() {
        signIn(1);
        ActivityController<AttentionUserListActivity> c = open(0, 1);
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        // Rows arrive asynchronously, so item 0 is read only once exactly one row is counted.
        waitFor(() -> count(list) == 1);
        assertEquals("布偶猫妈妈", ((AttentionUserAdapter) list.getAdapter()).getItem(0).getNickname());
        click(row(list, 0).findViewById(R.id.txt_attention));
        // The attention button asks for confirmation first, so the latest dialog is fetched and
        // its confirm button pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.txt_confirm));
        waitFor(() -> count(list) == 0);
        // After the confirm, the row leaves the list, no follow by user 1 is left in the store,
        // and the empty layout is shown.
        assertTrue(server.store.where("follows", "user", 1).isEmpty());
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void onlyAMutualFollowReadsAsMutual() {
        signIn(1);
        // user 1 follows 602, who follows back, and the official account, who does not
        Map<String, Object> follow = new java.util.LinkedHashMap<>();
        // Adds a one-way follow of 601 before the screen opens, so the list loads two rows.
        follow.put("user", 1L);
        follow.put("follow", 601L);
        server.store.insert("follows", follow);
        RecyclerView list = open(0, 1).get().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        AttentionUserAdapter adapter = (AttentionUserAdapter) list.getAdapter();
        // The order of the two rows is not pinned down, so the row of 601 is located by id; with
        // official at 1, the mutual row is 1 - 1 = 0.
        int official = adapter.getItem(0).getId() == 601 ? 0 : 1;
        assertEquals("已关注", ((TextView) row(list, official).findViewById(R.id.txt_attention)).getText().toString());
        assertEquals("互相关注", ((TextView) row(list, 1 - official).findViewById(R.id.txt_attention)).getText().toString());
    }

    @Test
    public void followsBackAFan() {
        signIn(1);
        ActivityController<AttentionUserListActivity> c = open(1, 1);
        // List type 1 titles the screen with the fans label.
        assertEquals("粉丝", ((TextView) c.get().findViewById(R.id.txt_title)).getText().toString());
        RecyclerView list = c.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        AttentionUserAdapter adapter = (AttentionUserAdapter) list.getAdapter();
        // As above, the row of user 603 is found by id rather than by position.
        int fan = adapter.getItem(0).getId() == 603 ? 0 : 1;
        assertEquals(false, adapter.getItem(fan).isFollowed());
        click(row(list, fan).findViewById(R.id.txt_attention));
        // The follow call answers asynchronously, so the test waits on the adapter item's flag.
        waitFor(() -> adapter.getItem(fan).isFollowed());
        boolean follows = false;
        // ORs over every follows row, so one row with user 1 and follow 603 anywhere in the table
        // is enough.
        for (Map<String, Object> f : table("follows")) {
            follows |= num(f.get("user")) == 1 && num(f.get("follow")) == 603;
        }
        assertTrue(follows);
    }
}
