/*
 * Exercises the trend detail screen opened through TrendDetailsActivity.buildIntent: showing a
 * trend and its comments, liking, collecting, commenting, following the author, deleting one's own
 * trend, the time label, and the emoji comment dialog. Each action first waits out the
 * one-a-second tap throttle with pause(), then waits until the view shows the new count or text,
 * and checks the matching table in the server store. Dialogs are reached through ShadowDialog's
 * latest dialog, so each click has to follow right after the dialog it targets opens.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.style.ImageSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;
import cn.qualator.app.ui.group.fragment.CommentDialogFragment;
import cn.qualator.app.ui.group.fragment.EmojiPageFragment;

/** A trend with its comments; like, collect, follow, comment, delete; the emoji comment input. */
public class TrendDetailsTest extends GroupTestBase {

    /**
     * Builds and sets up the screen for one trend; the last buildIntent argument is 1 for every
     * trend opened here.
     */
    private ActivityController<TrendDetailsActivity> open(int trendId) {
        return Robolectric.buildActivity(TrendDetailsActivity.class,
                TrendDetailsActivity.buildIntent(RuntimeEnvironment.getApplication(), trendId, 1)).setup();
    }

    @Test
    public void showsTrendThenLikesCollectsAndComments() {
        signIn(1);
        ActivityController<TrendDetailsActivity> c = open(601);
        TrendDetailsActivity screen = c.get();
        TextView content = screen.findViewById(R.id.txt_content);
        waitFor(() -> "今天给布偶洗了澡，乖得不得了".equals(content.getText().toString()));
        assertEquals("布偶猫妈妈", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());
        RecyclerView comments = screen.findViewById(R.id.recyclerView);
        waitFor(() -> count(comments) == 2);

        // Without waiting out the tap guard the click would be dropped and the like count would
        // never change.
        pause();
        click(screen.findViewById(R.id.img_like));
        TextView likes = screen.findViewById(R.id.txt_like_count);
        // User 1's like takes the count from 0 to 1, and the store's praise_num must agree.
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals(1, num(server.store.get("moments", 601).get("praise_num")));

        pause();
        click(screen.findViewById(R.id.img_collect));
        TextView collects = screen.findViewById(R.id.txt_collect_count);
        waitFor(() -> "1".equals(collects.getText().toString()));

        pause();
        EditText input = screen.findViewById(R.id.edit_comment);
        input.setText("真漂亮");
        // The editor's send action posts the comment with no button tap.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> count(comments) == 3);
        // saved is ORed over every row, so any one row with this content, user 1 and trend 601
        // passes whatever the table order.
        boolean saved = false;
        for (Map<String, Object> row : table("moment_comments")) {
            saved |= "真漂亮".equals(row.get("content")) && num(row.get("user")) == 1 && num(row.get("moments")) == 601;
        }
        assertTrue(saved);
    }

    @Test
    public void datesAnOlderTrendAndLabelsYesterdays() {
        // Copies trend 601 without its id so insert assigns a new one, then moves it to noon of
        // the previous day.
        Map<String, Object> trend = new LinkedHashMap<>(server.store.get("moments", 601));
        trend.remove("id");
        trend.put("created_at", LocalDate.now().minusDays(1) + "T12:00:00");
        // num reads the new id whether the store returned a Number or a numeric String.
        int yesterdays = num(server.store.insert("moments", trend).get("id"));
        for (int id : new int[]{601, yesterdays}) {
            TrendDetailsActivity screen = open(id).get();
            TextView content = screen.findViewById(R.id.txt_content);
            waitFor(() -> content.getText().length() > 0);
            // Trend 601 shows its full stored timestamp, while the copy from the previous day
            // shows the yesterday label followed by its hour and minute, 12:00.
            assertEquals(id == 601 ? "2026-03-10 09:00:00" : "昨天12:00",
                    ((TextView) screen.findViewById(R.id.txt_time)).getText().toString());
        }
    }

    @Test
    public void followsTheAuthor() {
        signIn(1);
        // The follows row checked below links user 1 to 603, the user followed from this trend.
        ActivityController<TrendDetailsActivity> c = open(603);
        TextView follow = c.get().findViewById(R.id.btn_attention);
        // The button text is waited on because the follow state is known only after the trend
        // loads.
        waitFor(() -> "关注".equals(follow.getText().toString()));
        pause();
        click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        boolean follows = false;
        for (Map<String, Object> row : table("follows")) {
            follows |= num(row.get("user")) == 1 && num(row.get("follow")) == 603;
        }
        assertTrue(follows);
    }

    @Test
    public void authorDeletesOwnTrend() {
        signIn(1);
        // Trend 604 is user 1's own, so the share sheet offers delete.
        ActivityController<TrendDetailsActivity> c = open(604);
        TextView content = c.get().findViewById(R.id.txt_content);
        waitFor(() -> "小橘猫的午后".equals(content.getText().toString()));
        pause();
        click(c.get().findViewById(R.id.img_more));
        // the owner's share sheet offers delete (item 2), which asks for confirmation
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(R.id.rl_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.txt_confirm));
        // After the confirmation the screen finishes with RESULT_OK, and the trend is gone from
        // the store.
        waitFor(() -> c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c.get()).getResultCode());
        assertNull(server.store.find("moments", 604));
    }

    /**
     * Returns Robolectric's ShadowActivity, whose getResultCode reads what the screen set before
     * finishing.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }

    @Test
    public void writesACommentWithAnEmojiInTheEmojiInput() {
        TrendDetailsActivity screen = open(601).get();
        // The one-element array lets the listener's callback hand the submitted text back to the
        // test.
        String[] sent = new String[1];
        // Built with a hint only; the listener records what onCommentSubmit receives and ignores
        // image choices.
        CommentDialogFragment input = CommentDialogFragment.newInstance("说点什么", null, 0, 0, null);
        input.setListener(new CommentDialogFragment.OnCommentListener() {
            @Override
            public void onImageChosen(String imgPath, String imgFace, int width, int height) {
            }

            @Override
            public void onCommentSubmit(CommentDialogFragment dialogFragment, String comment) {
                sent[0] = comment;
            }
        });
        input.show(screen.getSupportFragmentManager(), "comment");
        waitFor(() -> input.getDialog() != null && input.getDialog().isShowing());
        // the input raises the keyboard 100 ms after it opens
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Dialog dialog = input.getDialog();
        // The emoji page is a child fragment of the dialog fragment, so it is searched for in
        // input's child manager until its view exists.
        click(dialog.findViewById(R.id.img_emoji));
        EmojiPageFragment[] emojis = new EmojiPageFragment[1];
        waitFor(() -> (emojis[0] = find(input.getChildFragmentManager(), EmojiPageFragment.class)) != null && emojis[0].getView() != null);
        RecyclerView grid = emojis[0].getView().findViewById(R.id.recyclerView);

        EditText edit = dialog.findViewById(R.id.edit_comment);
        // Tapping the first emoji inserts its text code, drawn through one ImageSpan.
        row(grid, 0).performClick();
        assertEquals("[微笑]", edit.getText().toString());
        assertEquals(1, edit.getText().getSpans(0, edit.length(), ImageSpan.class).length);
        // The cancel control clears the input, leaving an empty string.
        click(dialog.findViewById(R.id.img_emoji_cancel));
        assertEquals("", edit.getText().toString());

        // The third emoji's code stays in the text, so the submitted comment is the code followed
        // by the typed words.
        row(grid, 2).performClick();
        edit.append("好看");
        click(dialog.findViewById(R.id.txt_send_2));
        assertEquals("[爱心]好看", sent[0]);
    }
}
