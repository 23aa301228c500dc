/*
 * Tests SystemMessageActivity for column 3 and the MessageDetailActivity it opens, checking the
 * have_read flag in the server's message store. A signed-in user sees the seeded notice and opens
 * its detail, after which the notice is read. A visitor gets an empty list, a LoginActivity start,
 * and an unread notice. A failed load-more is followed by a retry that still adds page 2's single
 * row.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.message.activity.MessageDetailActivity;
import cn.qualator.app.ui.message.activity.SystemMessageActivity;
import cn.qualator.app.ui.message.adapter.SystemMessageAdapter;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** Official and platform notices; a visitor is sent to login. */
public class SystemNoticeTest extends ChatTestSupport {

    /**
     * Boolean.TRUE.equals treats a null or missing have_read as unread.
     */
    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("messages", id).get("have_read"));
    }

    @Test
    public void officialNoticeOpensItsDetailAndIsRead() {
        signIn(1);
        Intent intent = SystemMessageActivity.createIntent(RuntimeEnvironment.getApplication(), 3);
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        // In the seed data, column 3 holds one notice for user 1.
        waitFor(() -> count(notices) == 1);
        click(row(notices, 0));
        Intent detail = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its message id, 1306, as the "id" extra.
        assertEquals(1306, detail.getIntExtra("id", 0));

        // Robolectric does not start activities by itself, so the detail screen is built from the
        // captured intent.
        ActivityController<MessageDetailActivity> page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup();
        TextView content = page.get().findViewById(R.id.txt_content);
        waitFor(() -> "社区公约已更新，请文明发言。".equals(content.getText().toString()));
        // Checked after the detail content shows, by which point notice 1306 is marked read in the
        // store.
        assertTrue(read(1306));
    }

    @Test
    public void noticesOfAVisitorSendHimToLogin() {
        // without a session the stand-in answers 10002: the list stays empty and the login screen opens
        Intent intent = SystemMessageActivity.createIntent(RuntimeEnvironment.getApplication(), 3);
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class, intent).setup();
        waitFor(() -> {
            // peek on the application shadow reads the next start without consuming it, so the
            // poll can repeat until LoginActivity appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(0, count(screen.get().findViewById(R.id.recyclerView)));
        assertEquals(false, read(1306));
    }

    @Test
    public void aLoadMoreThatFailedAsksForTheSamePageAgain() throws Exception {
        signIn(1);
        // 20 newer notices fill page 1; the seed's notice 1306 is alone on page 2
        for (int i = 10; i < 30; i++) {
            server.store.insert("messages", record("user_id", 1, "column", 3, "category", 0, "title", "公告" + i,
                    "content", "", "created_at", "2026-12-16T08:00:" + i, "have_read", true, "refer_type", "notice"));
        }
        ActivityController<SystemMessageActivity> screen = Robolectric.buildActivity(SystemMessageActivity.class,
                SystemMessageActivity.createIntent(RuntimeEnvironment.getApplication(), 3)).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        SmartRefreshLayout more = screen.get().findViewById(R.id.refreshLayout);
        // Page 1 shows exactly 20 rows with this data.
        waitFor(() -> count(notices) == 20);
        // page 2 fails: the stand-in cannot be reached
        loadMoreWhileDown(more);
        // After the failed attempt, the next load-more must bring in the one remaining row, 20 + 1
        // = 21 in all.
        loadMore(more, () -> count(notices) == 21);
        // Index 20 is the 21st row, and it must be the seeded notice 1306.
        assertEquals(1306, ((SystemMessageAdapter) notices.getAdapter()).getItem(20).getId());
    }
}
