/*
 * Opens MainActivity on tab index 3 and checks the MessageFragment it hosts against the test
 * server. The tests cover the notice previews and per-column unread counters, and the chat list
 * built from the SDK conversations with partner names taken from the server. They also cover the
 * bottom-bar badge, the entries to SystemMessageActivity and the Meiqia conversation, a visitor
 * with no session, and the all-read action. Chat messages are received while logged in, and the
 * SDK is logged out again before the tab opens.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMClient;
import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageUser;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.message.activity.SystemMessageActivity;
import cn.qualator.app.ui.message.adapter.MessageAdapter;
import cn.qualator.app.ui.message.fragment.MessageFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** The Message tab shows the notice columns, the chat list and the unread total on the tab. */
public class MessageTabTest extends ChatTestSupport {

    /**
     * Returns the first MessageFragment in the activity's own fragment manager. Fragments nested
     * in another fragment's child manager are not searched. If none is found the test fails with
     * an AssertionError instead of a later null pointer.
     */
    private MessageFragment openMessageTab(ActivityController<MainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return (MessageFragment) f;
        }
        throw new AssertionError("no MessageFragment on the Message tab");
    }

    @Test
    public void messageTabShowsNoticesChatsAndUnreadTotal() {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        receiveText("2", "还在吗？");
        // Logging the SDK out after receiving leaves the message stored, but the tab opens with no
        // live chat login.
        EMClient.getInstance().logout(false);

        // The "index" extra 3 selects the Message tab, where openMessageTab then finds the
        // fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MessageFragment tab = openMessageTab(main);
        View root = tab.getView();
        TextView notice = root.findViewById(R.id.txt_qualator_notice_message);
        // The official notice preview arrives from the server after setup, hence the wait.
        waitFor(() -> "萌宠社区公约更新".equals(notice.getText().toString()));
        // The interaction column has unread items and shows its counter. The platform-notice
        // column has none, so its counter is GONE.
        assertEquals(View.VISIBLE, root.findViewById(R.id.txt_interactive_num).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.txt_platform_notice_num).getVisibility());

        // the chat partner's name comes from the user search of the stand-in
        SwipeRecyclerView chats = root.findViewById(R.id.swipeRecyclerView);
        // The list is shown and holds one row only once the conversations and the partner lookup
        // are done.
        waitFor(() -> chats.getVisibility() == View.VISIBLE && count(chats) == 1);
        MessageUser user = ((MessageAdapter) chats.getOriginAdapter()).getItem(0);
        assertEquals("柴犬之家", user.getEaseUser().getNickname());

        // unread: 3 interactions + 1 logistics + 1 notice + 1 wallet + 1 chat message
        // the tab bar's badge: rows of the Group tab's feed carry the same id
        TextView badge = main.get().findViewById(R.id.ll_bottom_tab).findViewById(R.id.txt_message_count);
        waitFor(() -> "7".equals(badge.getText().toString()));

        // The official notice entry starts SystemMessageActivity with column 3. SystemNoticeTest
        // passes the same value to createIntent.
        guardedClick(root.findViewById(R.id.rl_qualator_notice));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("column", 0));

        // customer service opens the Meiqia conversation for this user
        click(root.findViewById(R.id.rl_message_customer));
        Intent service = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), service.getComponent().getClassName());
        // The customized id given to the Meiqia screen is the signed-in user id 1, as a string.
        assertEquals("1", service.getStringExtra(MQConversationActivity.CUSTOMIZED_ID));
    }

    @Test
    public void aPetChatIsListedWithItsPartner() {
        signIn(1);
        freshChatAccount(1);
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        receiveText("pet_2", "狗狗还在");
        EMClient.getInstance().logout(false);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        View root = openMessageTab(Robolectric.buildActivity(MainActivity.class, intent).setup()).getView();
        // "pet_2" is looked up as user 2 and listed with that user's profile
        SwipeRecyclerView chats = root.findViewById(R.id.swipeRecyclerView);
        waitFor(() -> chats.getVisibility() == View.VISIBLE && count(chats) == 1);
        MessageUser user = ((MessageAdapter) chats.getOriginAdapter()).getItem(0);
        assertEquals("柴犬之家", user.getEaseUser().getNickname());
        // The username keeps the raw conversation id "pet_2", while the nickname comes from user
        // 2's profile.
        assertEquals("pet_2", user.getEaseUser().getUsername());
    }

    @Test
    public void aVisitorCanPullTheTabAndTapAllRead() {
        // No signIn is called and the SDK is logged out, so neither an app session nor a chat
        // login exists.
        EMClient.getInstance().logout(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View root = openMessageTab(main).getView();
        // nobody is signed in, so there is no chat account to sign in to: the pull ends and the stand-in asks for a login
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // A full second on the main looper lets the refresh end before its state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(root.findViewById(R.id.txt_all_read));
        assertEquals(RefreshState.None, refresh.getState());
        // Without a session, the all-read tap leads to LoginActivity. The refresh state was
        // already asserted as None, so the pull has ended on its own.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allReadClearsEveryColumnAtTheStandIn() {
        signIn(1);
        freshChatAccount(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        View root = openMessageTab(main).getView();
        // The wallet counter shows only once the unread counts have loaded. Waiting for it means
        // all-read acts on a loaded tab.
        waitFor(() -> root.findViewById(R.id.txt_wallet_notice_num).getVisibility() == View.VISIBLE);
        click(root.findViewById(R.id.txt_all_read));
        waitFor(() -> root.findViewById(R.id.txt_wallet_notice_num).getVisibility() == View.GONE);
        // Every stored message of user 1, in every column, must now have have_read true. The
        // assertion message is the row id, which names any record that failed.
        for (Map<String, Object> message : server.store.where("messages", "user_id", 1)) {
            assertTrue(String.valueOf(message.get("id")), Boolean.TRUE.equals(message.get("have_read")));
        }
    }
}
