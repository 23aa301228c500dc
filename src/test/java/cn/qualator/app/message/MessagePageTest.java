/*
 * Drives MessageActivity under Robolectric against the test server, with a chat account logged in
 * before the screen is built. The first test waits for the category grid and the chat list. It
 * then checks that tapping a category starts BuyerNoticeActivity with that category's id. The
 * second test seeds an older chat-room message and a newer direct message and checks the room row
 * stays first. It stops the server during a pull-to-refresh and restarts it on the same port, then
 * opens and deletes the room's chat from its row.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.message.activity.BuyerNoticeActivity;
import cn.qualator.app.ui.message.activity.MessageActivity;
import cn.qualator.app.ui.message.adapter.MessageAdapter;

/** Newer version: the message page of the mall and creator screens lists the notice categories and the chats. */
public class MessagePageTest extends ChatTestSupport {

    @Test
    public void newerMessagePageListsCategoriesAndChats() {
        signIn(1);
        freshChatAccount(1);
        // The chat SDK is logged in as "1" before any message is received or imported, so the
        // conversations built below belong to this account.
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        receiveText("2", "还在吗？");
        ActivityController<MessageActivity> page = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView categories = page.get().findViewById(R.id.recyclerView);
        // The lists fill after setup returns, so the count of seven category rows is polled rather
        // than asserted.
        waitFor(() -> count(categories) == 7);
        SwipeRecyclerView chats = page.get().findViewById(R.id.swipeRecyclerView);
        // The one chat row is user 2's. Its nickname comes from a profile lookup, so the wait
        // covers both the count and the name. getOriginAdapter reaches the MessageAdapter that
        // SwipeRecyclerView wraps.
        waitFor(() -> count(chats) == 1
                && "柴犬之家".equals(((MessageAdapter) chats.getOriginAdapter()).getItem(0).getEaseUser().getNickname()));

        // Row index 5, the sixth category, must lead to categoryId 6 in this data.
        click(row(categories, 5));
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(BuyerNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("categoryId", 0));
    }

    @Test
    public void aTappedChatRowOpensTheChatItShows() throws IOException {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        // A received chat-room message for "room_1" is built by hand, dated 60 000 ms (one minute)
        // before the direct message received next. It is imported straight into the local store,
        // so a purely time-ordered list would put the chat with user 2 first.
        EMMessage older = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        older.setFrom("2");
        older.setTo("room_1");
        older.setChatType(EMMessage.ChatType.ChatRoom);
        older.addBody(new EMTextMessageBody("周末聚会"));
        older.setMsgTime(System.currentTimeMillis() - 60_000);
        EMClient.getInstance().chatManager().importMessages(Collections.singletonList(older));
        receiveText("2", "还在吗？");
        ActivityController<MessageActivity> page = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        // the pinned group chat stays above the newer chat with user 2
        SwipeRecyclerView chats = page.get().findViewById(R.id.swipeRecyclerView);
        waitFor(() -> count(chats) == 2
                && "柴犬交流群".equals(((MessageAdapter) chats.getOriginAdapter()).getItem(0).getEaseUser().getNickname()));

        // a pull while the stand-in is down lists the chats anew by time but cannot show them: the rows keep the pinned order
        int port = URI.create(server.url()).getPort();
        // The port is read before stopping, so the server can come back at the same address the
        // app already uses.
        server.stop();
        SmartRefreshLayout refresh = page.get().findViewById(R.id.refreshLayout);
        // autoRefresh starts the pull in code. Each check advances the main looper by 100 ms until
        // the layout is back in RefreshState.None, which means the failed refresh has finished.
        refresh.autoRefresh();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
        // Restarting here lets the row tap and the delete below reach the server again.
        server.start(port);
        assertEquals("柴犬交流群", ((MessageAdapter) chats.getOriginAdapter()).getItem(0).getEaseUser().getNickname());
        // the row's own view, inside the swipe layout that holds its delete menu
        click(((ViewGroup) row(chats, 0).findViewById(R.id.swipe_content)).getChildAt(0));
        Intent chat = shadowOf(page.get()).getNextStartedActivity();
        assertEquals("room_1", chat.getStringExtra("conversationId"));
        // Tapping the room row starts the chat with conversationId "room_1" and groupId 1.
        assertEquals(1, chat.getIntExtra("groupId", 0));

        // the row's delete menu deletes that chat too, and leaves the other
        click(((ViewGroup) row(chats, 0).findViewById(R.id.swipe_right)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // Confirming removes only the room conversation from the SDK, and user 2's conversation is
        // kept.
        assertNull(EMClient.getInstance().chatManager().getConversation("room_1"));
        assertNotNull(EMClient.getInstance().chatManager().getConversation("2"));
    }
}
