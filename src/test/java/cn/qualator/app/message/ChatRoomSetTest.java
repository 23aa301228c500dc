/*
 * Tests group chat settings for group 1: pinning, inviting a followed user, reporting, viewing
 * members, and leaving. User 1 is a member and user 2 the leader, as the leave test shows. Every
 * test signs in before settings(), so each screen loads as that user. followNewUser() adds a fresh
 * user that user 1 follows, and rowOf() finds that user's position in the invite list. Results are
 * checked in the group_chat_settings and group_chats rows, and in the chat SDK's local
 * conversations.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Attention;
import cn.qualator.app.model.bean.CommunityInfo;
import cn.qualator.app.ui.group.adapter.GroupAttentionUserAdapter;
import cn.qualator.app.ui.group.activity.ChatRoomSetActivity;
import cn.qualator.app.ui.group.activity.GroupChatInviteActivity;
import cn.qualator.app.ui.group.activity.GroupMemberActivity;
import cn.qualator.app.ui.home.activity.ReportActivity;

/** Group chat settings (pin, invite, report, leaving); nothing in this version starts the screen, the host does. */
public class ChatRoomSetTest extends ChatTestSupport {

    private static ActivityController<ChatRoomSetActivity> settings() {
        // Each call builds a new settings screen for group 1 as the currently signed-in user.
        return Robolectric.buildActivity(ChatRoomSetActivity.class,
                ChatRoomSetActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup();
    }

    /** A user whom user 1 follows, and the position of his row once listed. */
    private static Object followNewUser() {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", "边牧小七");
        user.put("avatar", "");
        // insert returns the stored row, and its generated id names the new user.
        Object friend = server.store.insert("users", user).get("id");
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("user", 1);
        // The follow is what puts this user in user 1's invite list.
        follow.put("follow", friend);
        server.store.insert("follows", follow);
        return friend;
    }

    private static int rowOf(RecyclerView list, Object userId) {
        List<Attention> rows = ((GroupAttentionUserAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            // Ids are compared as strings because the adapter's userId and the store's id can have
            // different types; a miss returns -1.
            if (String.valueOf(rows.get(i).getUserId()).equals(String.valueOf(userId))) return i;
        }
        return -1;
    }

    private static List<?> members() {
        // The group's member id list, read fresh from the server row on each call.
        return (List<?>) server.store.where("group_chats", "groupId", 1).get(0).get("member_ids");
    }

    @Test
    public void memberPinsInvitesAFollowedUserReportsAndSeesTheMembers() {
        signIn(1);
        // The chat login with no callback is needed before the invite sends its card through the
        // chat SDK.
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        Object friend = followNewUser();

        ActivityController<ChatRoomSetActivity> screen = settings();
        TextView name = screen.get().findViewById(R.id.txt_group_name);
        waitFor(() -> "柴犬交流群".equals(name.getText().toString()));
        // Two members, and the exit entry shows because user 1 is not the leader.
        assertEquals("2群成员", ((TextView) screen.get().findViewById(R.id.txt_group_member_count)).getText().toString());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.txt_exit_group_chat).getVisibility());

        click(screen.get().findViewById(R.id.img_chat_top));
        // The isEmpty check comes first so get(0) is never called on an empty result.
        waitOnServer(() -> !server.store.where("group_chat_settings", "userId", 1).isEmpty()
                && Boolean.TRUE.equals(server.store.where("group_chat_settings", "userId", 1).get(0).get("topped")));

        click(screen.get().findViewById(R.id.txt_invite));
        Intent invite = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(GroupChatInviteActivity.class.getName(), invite.getComponent().getClassName());
        ActivityController<GroupChatInviteActivity> inviting = Robolectric.buildActivity(GroupChatInviteActivity.class, invite).setup();
        RecyclerView friends = inviting.get().findViewById(R.id.recyclerView);
        waitFor(() -> rowOf(friends, friend) >= 0);
        // Only the friend's select box is ticked; rowOf is looked up again after the wait because
        // the position is known only then.
        click(row(friends, rowOf(friends, friend)).findViewById(R.id.img_select));
        click(inviting.get().findViewById(R.id.txt_confirm));
        // Confirm finishes the invite screen at once, so the card can be read straight after.
        assertTrue(inviting.get().isFinishing());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(String.valueOf(friend));
        // The invite is the last message in the conversation with the friend, a custom share card
        // whose jump URL carries group id 1.
        EMMessage card = conversation.getLastMessage();
        assertEquals("MessageShareCommon", ((EMCustomMessageBody) card.getBody()).event());
        assertEquals("邀请你加入群聊", card.ext().get("easeTitle"));
        assertEquals("app://d.app.example/community/home?paramId=1", card.ext().get("easeJumpUrl"));

        click(screen.get().findViewById(R.id.txt_report));
        Intent report = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // Report gets state 3 and obj_id 1, the group's id.
        assertEquals(3, report.getIntExtra("state", 0));
        assertEquals(1, report.getIntExtra("obj_id", 0));

        click(screen.get().findViewById(R.id.txt_group_member));
        Intent members = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(GroupMemberActivity.class.getName(), members.getComponent().getClassName());
        // The member list receives the whole CommunityInfo, not just the id.
        assertEquals(1, ((CommunityInfo) members.getSerializableExtra("community")).getGroupId());
    }

    @Test
    public void aSecondTapOnThePinUnpins() {
        signIn(1);
        ActivityController<ChatRoomSetActivity> screen = settings();
        waitFor(() -> "柴犬交流群".equals(((TextView) screen.get().findViewById(R.id.txt_group_name)).getText().toString()));
        click(screen.get().findViewById(R.id.img_chat_top));
        waitOnServer(() -> !server.store.where("group_chat_settings", "userId", 1).isEmpty()
                && Boolean.TRUE.equals(server.store.where("group_chat_settings", "userId", 1).get(0).get("topped")));
        // The second tap waits until the icon shows the selected drawable, so it acts on the
        // pinned state.
        waitFor(() -> shadowOf(((ImageView) screen.get().findViewById(R.id.img_chat_top)).getDrawable())
                .getCreatedFromResId() == R.drawable.icon_selected);
        click(screen.get().findViewById(R.id.img_chat_top));
        // The same settings row now holds topped FALSE.
        waitOnServer(() -> Boolean.FALSE.equals(server.store.where("group_chat_settings", "userId", 1).get(0).get("topped")));
    }

    @Test
    public void inviteNeedsAFriendSelected() {
        signIn(1);
        Object friend = followNewUser();
        ActivityController<GroupChatInviteActivity> inviting = Robolectric.buildActivity(GroupChatInviteActivity.class,
                GroupChatInviteActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        // Waiting for the friend's row means the list has loaded, so the confirm is rejected only
        // for lack of a selection.
        waitFor(() -> rowOf(inviting.get().findViewById(R.id.recyclerView), friend) >= 0);
        click(inviting.get().findViewById(R.id.txt_confirm));
        assertEquals("请选择要邀请的好友", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The invite screen stays open after the rejection.
        assertFalse(inviting.get().isFinishing());
    }

    @Test
    public void memberLeavesButTheLeaderCannot() {
        signIn(2);
        ActivityController<ChatRoomSetActivity> leader = settings();
        waitFor(() -> "柴犬交流群".equals(((TextView) leader.get().findViewById(R.id.txt_group_name)).getText().toString()));
        // The leader's screen hides the exit entry.
        assertEquals(View.GONE, leader.get().findViewById(R.id.txt_exit_group_chat).getVisibility());

        signIn(1);
        ActivityController<ChatRoomSetActivity> member = settings();
        // Visibility is set only after the group loads, so the wait checks both the exit entry and
        // the name.
        waitFor(() -> member.get().findViewById(R.id.txt_exit_group_chat).getVisibility() == View.VISIBLE
                && "柴犬交流群".equals(((TextView) member.get().findViewById(R.id.txt_group_name)).getText().toString()));
        click(member.get().findViewById(R.id.txt_exit_group_chat));
        // Leaving goes through a confirm dialog; the exit tap alone does not leave.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> member.get().isFinishing());
        // Member ids are stored as Long, so they are compared against 1L and 2L.
        assertFalse(members().contains(1L));
        assertTrue(members().contains(2L));
    }
}
