package cn.qualator.app.p13;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.ui.message.activity.InteractMessageActivity;
import cn.qualator.app.ui.message.activity.LogisticsMessageActivity;
import cn.qualator.app.ui.message.activity.MessageDetailActivity;
import cn.qualator.app.ui.message.activity.SystemMessageActivity;
import cn.qualator.app.ui.message.activity.WalletNoticeActivity;
import cn.qualator.app.ui.message.activity.WithdrawalMessageActivity;
import cn.qualator.app.ui.message.fragment.MessageCommentFragment;
import cn.qualator.app.ui.message.fragment.MessageLikeCollectFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;
import cn.qualator.app.ui.mine.activity.OrderDetailsActivity;

/** J87 interaction notices, J88 official notices, J89 wallet and logistics notices. */
public class NoticeTest extends ChatTestSupport {

    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("messages", id).get("have_read"));
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void interactionTabsListTheirCategoryAndMarkItRead() {
        signIn(1);
        MessageList.InteractiveUnread unread = new MessageList.InteractiveUnread();
        unread.praise_collect = 1;
        unread.comment_at = 1;
        unread.follow = 1;
        Intent intent = InteractMessageActivity.newIntent(RuntimeEnvironment.getApplication(), unread);
        ActivityController<InteractMessageActivity> screen = Robolectric.buildActivity(InteractMessageActivity.class, intent).setup();
        assertEquals("互动消息", ((TextView) screen.get().findViewById(R.id.txt_title)).getText().toString());
        MessageLikeCollectFragment likes = null;
        MessageCommentFragment comments = null;
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageLikeCollectFragment) likes = (MessageLikeCollectFragment) f;
            if (f instanceof MessageCommentFragment) comments = (MessageCommentFragment) f;
        }
        RecyclerView likeList = list(likes);
        waitFor(() -> count(likeList) == 1);

        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> read(1302));
        RecyclerView commentList = list(comments);
        waitFor(() -> count(commentList) == 1);
        assertEquals(false, read(1301));
    }

    @Test
    public void officialNoticeOpensItsDetailAndIsRead() {
        signIn(1);
        Intent intent = SystemMessageActivity.createIntent(RuntimeEnvironment.getApplication(), 3);
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(notices) == 1);
        click(row(notices, 0));
        Intent detail = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1306, detail.getIntExtra("id", 0));

        ActivityController<MessageDetailActivity> page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup();
        TextView content = page.get().findViewById(R.id.txt_content);
        waitFor(() -> "社区公约已更新，请文明发言。".equals(content.getText().toString()));
        assertTrue(read(1306));
    }

    @Test
    public void walletNoticeOpensTheWithdrawalAndLogisticsNoticeTheOrder() {
        signIn(1);
        ActivityController<WalletNoticeActivity> wallet = Robolectric.buildActivity(WalletNoticeActivity.class,
                WalletNoticeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView walletList = wallet.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(walletList) == 2);
        click(row(walletList, 0).findViewById(R.id.rl_details));
        Intent withdrawal = shadowOf(wallet.get()).getNextStartedActivity();
        assertEquals(WithdrawalMessageActivity.class.getName(), withdrawal.getComponent().getClassName());
        waitFor(() -> read(1308));

        ActivityController<LogisticsMessageActivity> logistics = Robolectric.buildActivity(LogisticsMessageActivity.class,
                LogisticsMessageActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView logisticsList = logistics.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(logisticsList) == 2);
        click(row(logisticsList, 0));
        Intent order = shadowOf(logistics.get()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        waitFor(() -> read(1304));
    }

    @Test
    public void deletedOrderOnlyTellsTheUser() {
        signIn(1);
        ActivityController<LogisticsMessageActivity> logistics = Robolectric.buildActivity(LogisticsMessageActivity.class,
                LogisticsMessageActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView logisticsList = logistics.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(logisticsList) == 2);
        click(row(logisticsList, 1));
        assertEquals("相关内容已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(logistics.get()).getNextStartedActivity());
    }

    @Test
    public void noticesOfAVisitorSendHimToLogin() {
        // without a session the stand-in answers 10002: the list stays empty and the login screen opens
        Intent intent = SystemMessageActivity.createIntent(RuntimeEnvironment.getApplication(), 3);
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup();
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(0, count(screen.get().findViewById(R.id.recyclerView)));
        assertEquals(false, read(1306));
    }
}
