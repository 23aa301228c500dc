/*
 * Exercises GroupMemberActivity for a group led by user 2: listing members, removing one through
 * the confirm dialog, removing one while a search filter is active, and handling an empty page.
 * openGroup builds the group from JSON and opens the screen with it. Each test signs in as 2 and
 * waits for the list to fill from group 1's record in the server store before acting. Removals are
 * checked both on screen and in that record's member_ids.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.model.bean.CommunityMemberInfo;
import cn.qualator.app.model.response.BaseResponse;
import cn.qualator.app.ui.group.activity.GroupMemberActivity;

/** The group owner sees the members of the group chat and removes one. */
public class GroupMemberTest extends ChatTestSupport {

    private static ActivityController<GroupMemberActivity> openGroup() {
        // chatQuantity is 2. The header expected after one removal reads 群成员（1）.
        CommunityInfo group = new Gson().fromJson("{\"groupId\":1,\"groupName\":\"柴犬交流群\",\"chatQuantity\":2,"
                + "\"leader\":{\"userId\":2,\"nickname\":\"柴犬之家\",\"avatar\":\"\"}}", CommunityInfo.class);
        return Robolectric.buildActivity(GroupMemberActivity.class,
                GroupMemberActivity.newIntent(RuntimeEnvironment.getApplication(), group)).setup();
    }

    @Test
    public void ownerRemovesAMember() {
        signIn(2);
        ActivityController<GroupMemberActivity> screen = openGroup();
        RecyclerView members = screen.get().findViewById(R.id.recyclerView);
        // Group 1's stored member_ids yield one listed row before any change.
        waitFor(() -> count(members) == 1);

        click(row(members, 0).findViewById(R.id.txt_remove));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> count(members) == 0);
        assertEquals("群成员（1）", ((TextView) screen.get().findViewById(R.id.txt_group_member)).getText().toString());
        // The stored list must no longer hold 1L. Elements are compared as Long, so an Integer 1
        // would never match.
        List<?> left = (List<?>) server.store.where("group_chats", "groupId", 1).get(0).get("member_ids");
        assertFalse(left.contains(1L));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMemberRemovedFromTheSearchResultsStaysGoneOnceTheSearchIsCleared() {
        signIn(2);
        ((List<Object>) server.store.where("group_chats", "groupId", 1).get(0).get("member_ids")).add(602L);
        ActivityController<GroupMemberActivity> screen = openGroup();
        RecyclerView members = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(members) == 2);
        EditText search = screen.get().findViewById(R.id.edit_search);
        search.setText("布偶");
        assertEquals(1, count(members));

        click(row(members, 0).findViewById(R.id.txt_remove));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> count(members) == 0);
        // Clearing the search must rebuild the list without the removed member: one row, 小橘猫, not
        // the two first loaded.
        search.setText("");
        assertEquals(1, count(members));
        assertEquals("小橘猫", ((TextView) row(members, 0).findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void anEmptyPageAsksForNoFurtherPageWhateverTheTotal() throws IOException {
        signIn(2);
        ActivityController<GroupMemberActivity> screen = openGroup();
        RecyclerView members = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(members) == 1);
        // the stand-in is down, so a further page asked for fails with a toast
        int port = java.net.URI.create(server.url()).getPort();
        server.stop();
        try {
            ShadowToast.reset();
            BaseResponse<List<CommunityMemberInfo>> empty = new BaseResponse<>();
            empty.setSuccess(true);
            empty.setData(new ArrayList<>());
            empty.setTotal(5);
            screen.get().onMembersLoaded(empty);
            // Idling the main looper runs pending work, so a toast posted by a page request would
            // be counted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ShadowToast.shownToastCount());
        } finally {
            server.start(port);
        }
    }
}
