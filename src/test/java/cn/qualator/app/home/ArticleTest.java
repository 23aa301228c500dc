/*
 * Tests ArticleActivity for article 401: commenting and liking when signed in, a visitor sent to
 * log in, an expired session, and replies that are expanded, liked, added and deleted. open()
 * builds the screen from the activity's intent factory and returns only after the title has
 * loaded, so each test starts with the article shown. Comment rows are checked as laid-out
 * children, which waitForRows reaches by running the main looper's clock forward in 50 ms steps.
 * Taps are spaced with clickGap(), and results are checked both on screen and in the server
 * store's tables.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.ArticleActivity;
import cn.qualator.app.ui.home.adapter.ArticleSecondCommentAdapter;

/** An article opened the way the splash ad and the deep link open it; comment and like. */
public class ArticleTest extends HomeTestBase {

    /**
     * Waits for the title so the article data is in before any test reads or taps.
     */
    private ArticleActivity open() {
        Intent intent = ArticleActivity.createIntent(RuntimeEnvironment.getApplication(), 401);
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        TextView title = article.findViewById(R.id.txt_title);
        waitFor(() -> "新手养猫指南".equals(title.getText().toString()));
        return article;
    }

    /** Lets the looper's clock run on until the list has laid out this many rows. */
    private static void waitForRows(RecyclerView list, int rows) {
        // Each poll runs the main looper's clock 50 ms forward first, so delayed layout work can
        // finish; it then counts laid-out children, not adapter items.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getChildCount() == rows;
        });
    }

    /**
     * Counts adapter items, including rows that are not laid out.
     */
    private static int comments(ArticleActivity article) {
        RecyclerView list = article.findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void signedInReaderCommentsAndLikes() {
        signIn(403);
        ArticleActivity article = open();
        waitFor(() -> comments(article) == 1);
        // The total reads 2 with one comment listed because it also counts that comment's one
        // reply.
        assertEquals("2", ((TextView) article.findViewById(R.id.txt_message_num)).getText().toString());

        EditText edit = article.findViewById(R.id.edit_comment);
        edit.setText("写得真好");
        clickGap();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> comments(article) == 2);
        // One new comment makes the total 3, and the store's second row for article 401 is the new
        // text.
        assertEquals("3", ((TextView) article.findViewById(R.id.txt_message_num)).getText().toString());
        List<Map<String, Object>> rows = server.store.where("article_comments", "article", 401);
        assertEquals(2, rows.size());
        assertEquals("写得真好", rows.get(1).get("content"));

        clickGap();
        click(article.findViewById(R.id.img_article_like));
        TextView likes = article.findViewById(R.id.txt_like_num);
        waitFor(() -> "6".equals(likes.getText().toString()));
        // praise_num is read through Number.longValue, so the check holds whatever numeric type
        // the store keeps.
        assertEquals(6L, ((Number) server.store.get("articles", 401).get("praise_num")).longValue());
    }

    @Test
    public void visitorIsSentToLoginAndKeepsTheDraft() {
        // No signIn: the reader is a visitor.
        ArticleActivity article = open();
        EditText edit = article.findViewById(R.id.edit_comment);
        edit.setText("草稿");
        clickGap();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // For a visitor, sending starts LoginActivity instead of posting; the draft stays in the
        // box and the store still has only the original comment.
        Intent next = shadowOf(article).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        assertEquals("草稿", edit.getText().toString());
        assertEquals(1, server.store.where("article_comments", "article", 401).size());

        // Collecting also starts LoginActivity for a visitor.
        click(article.findViewById(R.id.img_collect));
        assertTrue(shadowOf(article).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));
    }

    @Test
    public void expiredSessionIsSentBackToLogin() {
        signIn(403);
        ArticleActivity article = open();
        // the stand-in no longer knows the token: it answers 10002, which signs the app out
        server.tokens.clear();
        clickGap();
        // The collect request meets the rejected token; the test waits until UserManager reports
        // signed out, then expects LoginActivity and no "states" row for user 403.
        click(article.findViewById(R.id.img_collect));
        waitFor(() -> !UserManager.isLoggedIn());
        Intent next = shadowOf(article).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginActivity"));
        assertEquals(0, server.store.where("states", "user", 403).size());
    }

    @Test
    public void likesAReplyToAComment() {
        signIn(1);
        ArticleActivity article = open();
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        // txt_all_num expands the comment's replies into the nested RecyclerView of the same row.
        click(list.getChildAt(0).findViewById(R.id.txt_all_num));
        RecyclerView replies = list.getChildAt(0).findViewById(R.id.recyclerView);
        waitForRows(replies, 1);
        clickGap();
        click(replies.getChildAt(0).findViewById(R.id.ll_like));
        // The reply's like is stored as a "states" row of type "sub_article_comment" owned by user
        // 1.
        waitFor(() -> server.store.where("states", "type", "sub_article_comment").size() == 1);
        assertEquals(1, ((Number) server.store.where("states", "type", "sub_article_comment").get(0).get("user")).intValue());
    }

    @Test
    public void replyToACommentReloadsItsReplies() {
        signIn(1);
        ArticleActivity article = open();
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        // tapping the comment turns the box into a reply to its author
        click(list.getChildAt(0).findViewById(R.id.rl_parent_comment));
        EditText edit = article.findViewById(R.id.edit_comment);
        // The hint names the author of the tapped comment.
        assertEquals("回复 @ 柯基爱好者", edit.getHint().toString());
        edit.setText("同感");
        clickGap();
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The comment's id is 401 here, so its replies go from one to two.
        waitFor(() -> server.store.where("article_sub_comments", "primary_comment", 401).size() == 2);
        TextView total = article.findViewById(R.id.txt_message_num);
        waitFor(() -> "3".equals(total.getText().toString()));
        Map<String, Object> reply = server.store.where("article_sub_comments", "primary_comment", 401).get(1);
        // to_user is 403, the author of the comment replied to.
        assertEquals(403, ((Number) reply.get("to_user")).intValue());
        assertEquals("同感", reply.get("content"));
    }

    @Test
    public void eachCommentKeepsItsOwnReplies() {
        signIn(403);
        // Adds a second comment on article 401 by user 402, with one reply by user 403, so two
        // rows each have their own replies.
        Map<String, Object> second = server.store.insert("article_comments", record("article", 401, "user", 402,
                "content", "我家也是", "is_top", false, "praise_num", 0, "created_at", "2026-03-03T09:00:00"));
        server.store.insert("article_sub_comments", record("primary_comment", second.get("id"), "user", 403,
                "to_user", 402, "content", "真巧", "praise_num", 0, "created_at", "2026-03-03T10:00:00"));
        ArticleActivity article = open();
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitForRows(list, 2);
        // the older comment (second row) opens its reply, then the newer one (first row); then the older is liked
        click(list.getChildAt(1).findViewById(R.id.txt_all_num));
        RecyclerView olderReplies = list.getChildAt(1).findViewById(R.id.recyclerView);
        waitForRows(olderReplies, 1);
        clickGap();
        click(list.getChildAt(0).findViewById(R.id.txt_all_num));
        waitForRows(list.getChildAt(0).findViewById(R.id.recyclerView), 1);
        clickGap();
        // Liking the older row must leave its expanded replies alone; the wait polls the looper
        // until its like count reads 2.
        click(list.getChildAt(1).findViewById(R.id.ll_like));
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "2".equals(((TextView) list.getChildAt(1).findViewById(R.id.txt_like)).getText().toString());
        });
        ArticleSecondCommentAdapter replies =
                (ArticleSecondCommentAdapter) ((RecyclerView) list.getChildAt(1).findViewById(R.id.recyclerView)).getAdapter();
        // The older row still holds exactly its own one reply, not the newer comment's.
        assertEquals(1, replies.getItemCount());
        assertEquals("谢谢支持", replies.getItem(0).getContent());
    }

    @Test
    public void deletingACommentTakesItAndItsRepliesOffTheCount() {
        signIn(403);
        ArticleActivity article = open();
        RecyclerView list = article.findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        // the author's own comment (with one reply): long press, delete, confirm
        list.getChildAt(0).findViewById(R.id.rl_parent_comment).performLongClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_report));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // No comments remain and comments_num drops to 0, so the comment's reply was taken off the
        // count too.
        waitFor(() -> comments(article) == 0);
        assertEquals(0L, ((Number) server.store.get("articles", 401).get("comments_num")).longValue());
        assertEquals("0", ((TextView) article.findViewById(R.id.txt_message_num)).getText().toString());
    }
}
