package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        EMClient.getInstance().login("1", CHAT_PASSWORD, null);
        receiveText("2", "还在吗？");
        ActivityController<MessageActivity> page = Robolectric.buildActivity(MessageActivity.class,
                MessageActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView categories = page.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(categories) == 7);
        SwipeRecyclerView chats = page.get().findViewById(R.id.swipeRecyclerView);
        waitFor(() -> count(chats) == 1
                && "柴犬之家".equals(((MessageAdapter) chats.getOriginAdapter()).getItem(0).getEaseUser().getNickname()));

        click(row(categories, 5));
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(BuyerNoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("categoryId", 0));
    }
}
