/*
 * Exercises InteractMessageActivity and its three tabs (likes and collects, comments and @, new
 * followers) against records in the server's messages table. Tests insert message rows with
 * record, open the screen through newIntent or openInteractions, move the ViewPager to a tab and
 * find that tab's fragment in the fragment manager. They then wait for its RecyclerView to fill
 * before acting. Reading is checked through have_read flags in the store. Replies and follows are
 * checked through the rows they add to moment_sub_comments, article_sub_comments and follows.
 * sendReply and commentOnMyMoment are shared steps for the reply tests.
 */
package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.MessageList;
import cn.qualator.app.ui.message.activity.InteractMessageActivity;
import cn.qualator.app.ui.message.fragment.MessageCommentFragment;
import cn.qualator.app.ui.message.fragment.MessageFollowFragment;
import cn.qualator.app.ui.message.fragment.MessageLikeCollectFragment;

/** Interaction notices (likes and collects, comments and @, new followers). */
public class InteractNoticeTest extends ChatTestSupport {

    /**
     * True only when the stored have_read is Boolean.TRUE. A null or non-Boolean value counts as
     * unread.
     */
    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("messages", id).get("have_read"));
    }

    /**
     * Each tab has its own list with the id recyclerView, so the lookup goes through the
     * fragment's view. This needs that view to exist, which setup and the pager provide.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Unread counts of 1 per category are passed in the intent. The likes tab is shown first;
     * switching to the comments tab must mark message 1302 read while 1301 stays unread.
     */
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
        // The read flag is set on the server asynchronously, so the test waits for it. The fixed
        // assertion on 1301 comes only afterwards.
        waitFor(() -> read(1302));
        RecyclerView commentList = list(comments);
        waitFor(() -> count(commentList) == 1);
        assertEquals(false, read(1301));
    }

    /**
     * Returns the first attached fragment of the type. It fails the test when the pager has not
     * attached such a tab.
     */
    private static <T extends Fragment> T tab(ActivityController<InteractMessageActivity> screen, Class<T> type) {
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The unread holder keeps its default fields, for tests that do not check counts.
     */
    private static ActivityController<InteractMessageActivity> openInteractions() {
        Intent intent = InteractMessageActivity.newIntent(RuntimeEnvironment.getApplication(), new MessageList.InteractiveUnread());
        return Robolectric.buildActivity(InteractMessageActivity.class, intent).setup();
    }

    /**
     * Two comments are inserted: one whose sender has no nickname, and a newer one with no
     * from_user_info at all. The list is expected to hold 3 rows, one more than inserted.
     */
    @Test
    public void commentsOfASenderWithoutNameOrAccountAreListedAndHisAvatarOpensNothing() {
        signIn(1);
        // a sender who set no nickname, and (newer) one whose account is gone
        server.store.insert("messages", record("user_id", 1, "column", 1, "category", 4, "title", "评论了你的动态",
                "content", "好乖", "created_at", "2026-12-15T10:00:00", "have_read", true, "refer_type", "moments",
                "from_user_info", record("id", 3, "avatar", "", "certification_type", 99),
                "moments_info", record("id", 1, "content", "今天带狗狗去公园", "is_valid", true, "photos", new ArrayList<>(), "video", ""),
                "moments_comment_info", record("id", 12, "content", "好乖", "is_valid", true)));
        server.store.insert("messages", record("user_id", 1, "column", 1, "category", 4, "title", "评论了你的动态",
                "content", "真棒", "created_at", "2026-12-15T11:00:00", "have_read", true, "refer_type", "moments",
                "moments_info", record("id", 1, "content", "今天带狗狗去公园", "is_valid", true, "photos", new ArrayList<>(), "video", ""),
                "moments_comment_info", record("id", 13, "content", "真棒", "is_valid", true)));
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView comments = list(tab(screen, MessageCommentFragment.class));
        waitFor(() -> count(comments) == 3);
        // Row 1's status must start with the message title followed by a space.
        TextView status = row(comments, 1).findViewById(R.id.txt_status);
        assertTrue(status.getText().toString().startsWith("评论了你的动态 "));
        // Row 0 is expected to be the newer comment without a sender. Tapping its avatar must
        // start no activity.
        click(row(comments, 0).findViewById(R.id.img_avatar));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }

    /**
     * On the follow tab (index 2) the list holds 2 rows. Row 0's follow answer must update row 0,
     * even though row 1 was tapped last, and exactly one follow of 401 must be stored.
     */
    @Test
    public void aFollowAnswerLandsOnTheRowWhoseButtonWasTapped() {
        signIn(1);
        server.store.insert("messages", record("user_id", 1, "column", 1, "category", 6, "title", "萌宠名犬舍关注了你",
                "content", "关注了你", "created_at", "2026-12-15T11:00:00", "have_read", true, "refer_type", "user",
                "from_user_info", record("id", 401, "nickname", "萌宠名犬舍", "avatar", "", "certification_type", 99, "followed", false)));
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView follows = list(tab(screen, MessageFollowFragment.class));
        waitFor(() -> count(follows) == 2);
        // follows the first sender back and, before the answer comes, opens the second sender's page
        row(follows, 0).findViewById(R.id.txt_attention).performClick();
        row(follows, 1).findViewById(R.id.img_head).performClick();
        // Only row 0 turns to 已关注 once the answer lands. Row 1 keeps 关注.
        waitFor(() -> "已关注".equals(((TextView) row(follows, 0).findViewById(R.id.txt_attention)).getText().toString()));
        assertEquals("关注", ((TextView) row(follows, 1).findViewById(R.id.txt_attention)).getText().toString());
        // Exactly one stored follow of 401, so the tap was not sent twice.
        assertEquals(1, server.store.where("follows", "follow", 401).size());
    }

    /** Types a reply in the comments tab's input row and sends it. */
    private static void sendReply(MessageCommentFragment comments, String text) {
        // The reply is sent by firing the IME send action on the edit box, as the keyboard's send
        // key would, not by tapping a button.
        EditText edit = comments.getView().findViewById(R.id.edit_comment);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** 金毛阿福 (603) commented 求洗澡教程 (comment 602) on user 602's moment 601. */
    private static void commentOnMyMoment(boolean read) {
        // The message belongs to user 602, whom the reply tests sign in as. The read flag is a
        // parameter so a test can watch it turn true once the row is chosen.
        server.store.insert("messages", record("user_id", 602, "column", 1, "category", 4, "title", "评论了你的动态",
                "content", "求洗澡教程", "created_at", "2026-03-10T11:00:00", "have_read", read, "refer_type", "moments",
                "from_user_info", record("id", 603, "nickname", "金毛阿福", "avatar", "", "certification_type", 99),
                "moments_info", record("id", 601, "content", "今天给布偶洗了澡，乖得不得了", "is_valid", true, "photos", new ArrayList<>(), "video", ""),
                "moments_comment_info", record("id", 602, "content", "求洗澡教程", "is_valid", true)));
    }

    /**
     * A reply sent before any row is chosen must store nothing. Choosing the row marks its message
     * read, keeps the typed text and shows no toast. A second send then stores one sub-comment
     * under comment 602.
     */
    @Test
    public void aReplySentBeforeAnyRowIsChosenGoesNowhereAndAChosenRowGetsIt() {
        signIn(602);
        commentOnMyMoment(false);
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        MessageCommentFragment comments = tab(screen, MessageCommentFragment.class);
        RecyclerView list = list(comments);
        waitFor(() -> count(list) == 1);
        sendReply(comments, "下次发");
        assertTrue(server.store.where("moment_sub_comments", "primary_comment", 602).isEmpty());

        // 回复 on the (unread) row chooses it and keeps the reply typed so far
        ShadowToast.reset();
        click(row(list, 0).findViewById(R.id.txt_comment));
        // The message is found by user_id 602 and its first match. commentOnMyMoment inserted it
        // unread, so true here comes from choosing the row.
        waitFor(() -> Boolean.TRUE.equals(server.store.where("messages", "user_id", 602).get(0).get("have_read")));
        assertEquals("下次发", ((EditText) comments.getView().findViewById(R.id.edit_comment)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        sendReply(comments, "下次发");
        waitFor(() -> server.store.where("moment_sub_comments", "primary_comment", 602).size() == 1);
        // The commenter 603 must be the reply's addressee. to_user is read as a Number so either
        // Integer or Long storage passes.
        assertEquals(603, ((Number) server.store.where("moment_sub_comments", "primary_comment", 602).get(0).get("to_user")).intValue());
    }

    /**
     * The keyboard is simulated by shrinking the display by 300 px while it is up and requesting a
     * layout. Choosing a row must show the edit box, and hiding the keyboard must set the input
     * row to GONE.
     */
    @Test
    public void theReplyRowShowsWhileTheKeyboardIsOpenAndHidesWhenItCloses() {
        signIn(602);
        commentOnMyMoment(true);
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        MessageCommentFragment comments = tab(screen, MessageCommentFragment.class);
        RecyclerView list = list(comments);
        waitFor(() -> count(list) == 1);
        // the keyboard takes 300px off the bottom of the window while it is up
        View decor = screen.get().getWindow().getDecorView();
        int height = ShadowDisplay.getDefaultDisplay().getHeight();
        InputMethodManager keyboard = (InputMethodManager) screen.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // This handler is the only place the display height changes. The screen sees the keyboard
        // only through the smaller window after layout.
        shadowOf(keyboard).setSoftInputVisibilityHandler(up -> {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(up ? height - 300 : height);
            decor.requestLayout();
        });
        click(row(list, 0).findViewById(R.id.txt_comment));
        // Waits until the requested layout pass has run, so visibility reflects the new height.
        waitFor(() -> !decor.isLayoutRequested());
        assertTrue(comments.getView().findViewById(R.id.edit_comment).isShown());
        keyboard.hideSoftInputFromWindow(decor.getWindowToken(), 0);
        waitFor(() -> !decor.isLayoutRequested());
        assertEquals(View.GONE, comments.getView().findViewById(R.id.rl_input).getVisibility());
    }

    /**
     * refer_type is article, so the reply must be stored in article_sub_comments under primary
     * comment 401, the id in article_comment_info. It is matched there by its content.
     */
    @Test
    public void aReplyToAnArticleCommentGoesUnderThatArticleComment() {
        signIn(602);
        server.store.insert("messages", record("user_id", 602, "column", 1, "category", 4, "title", "评论了你的文章",
                "content", "写得好", "created_at", "2026-03-10T11:00:00", "have_read", true, "refer_type", "article",
                "from_user_info", record("id", 403, "nickname", "金毛阿福", "avatar", "", "certification_type", 99),
                "article_info", record("id", 401, "title", "春季驱虫指南", "is_valid", true),
                "article_comment_info", record("id", 401, "content", "写得好", "is_valid", true)));
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        MessageCommentFragment comments = tab(screen, MessageCommentFragment.class);
        RecyclerView list = list(comments);
        waitFor(() -> count(list) == 1);
        click(row(list, 0).findViewById(R.id.txt_comment));
        sendReply(comments, "已收藏这篇");
        waitFor(() -> server.store.where("article_sub_comments", "primary_comment", 401).stream().anyMatch(c -> "已收藏这篇".equals(c.get("content"))));
    }

    /**
     * User 2 has no comment messages, so the empty layout shows and no row can be chosen. The
     * whole moment_sub_comments table is checked because there is no primary comment id to filter
     * on.
     */
    @Test
    public void aReplySentToAnEmptyListGoesNowhere() {
        signIn(2);
        ActivityController<InteractMessageActivity> screen = openInteractions();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(1);
        MessageCommentFragment comments = tab(screen, MessageCommentFragment.class);
        waitFor(() -> comments.getView().findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        sendReply(comments, "下次发");
        assertTrue(server.store.table("moment_sub_comments").stream().noneMatch(c -> "下次发".equals(c.get("content"))));
    }
}
