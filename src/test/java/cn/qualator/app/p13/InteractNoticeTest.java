package cn.qualator.app.p13;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.ui.message.activity.InteractMessageActivity;
import cn.qualator.app.ui.message.fragment.MessageCommentFragment;
import cn.qualator.app.ui.message.fragment.MessageLikeCollectFragment;

/** J87: interaction notices (likes and collects, comments and @, new followers). */
public class InteractNoticeTest extends ChatTestSupport {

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
}
