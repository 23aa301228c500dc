/*
 * Tests PlayerActivity's short-video feed for trend 603: liking, opening the comment sheet,
 * posting a comment, and a session that expires while the sheet is open. Each test waits until the
 * ViewPager2 adapter holds the single video, waits out the tap throttle before each click, then
 * checks the view and the server store. Media info is set before every test so the player can
 * prepare whatever source it is given.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.fragment.VideoDialogFragment;
import cn.qualator.app.ui.mine.activity.LoginActivity;

/** The short-video feed: like, the comment sheet, commenting; an expired session there asks to log in. */
public class VideoFeedTest extends GroupTestBase {

    /**
     * Runs before each test; for any source the provider answers with a 1000 ms duration and no
     * preparation delay.
     */
    @Before
    public void mediaPlays() {
        // the feed starts playing; under Robolectric any source "plays" for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void likesTheVideoAndCommentsInTheSheet() {
        signIn(1);
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.newIntent(RuntimeEnvironment.getApplication(), "603", 0)).setup();
        PlayerActivity screen = c.get();
        ViewPager2 pager = screen.findViewById(R.id.vp2);
        // The pager gets its adapter after the feed loads, so both its presence and a count of one
        // are waited on.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);

        pause();
        click(screen.findViewById(R.id.rl_praise));
        TextView praises = screen.findViewById(R.id.txt_praise_num);
        waitFor(() -> "1".equals(praises.getText().toString()));
        assertEquals(1, num(server.store.get("moments", 603).get("praise_num")));

        pause();
        click(screen.findViewById(R.id.rl_message));
        // The sheet fragment is found right after the tap; only its comment list is waited on.
        VideoDialogFragment sheet = find(screen.getSupportFragmentManager(), VideoDialogFragment.class);
        RecyclerView comments = sheet.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(comments) == 1);

        EditText input = screen.findViewById(R.id.edit_comment);
        input.setText("好会接");
        click(screen.findViewById(R.id.txt_send));
        // Comments for trend 603 reach 2: the one already there plus the new one.
        waitFor(() -> server.store.where("moment_comments", "moments", 603).size() == 2);
        boolean saved = false;
        for (Map<String, Object> row : table("moment_comments")) {
            saved |= "好会接".equals(row.get("content")) && num(row.get("user")) == 1;
        }
        assertTrue(saved);
    }

    @Test
    public void anExpiredSessionInTheSheetGoesToLogIn() {
        signIn(1);
        PlayerActivity screen = Robolectric.buildActivity(PlayerActivity.class,
                PlayerActivity.newIntent(RuntimeEnvironment.getApplication(), "603", 0)).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.vp2);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 1);
        waitOutClickGuard();
        click(screen.findViewById(R.id.rl_message));
        RecyclerView comments = find(screen.getSupportFragmentManager(), VideoDialogFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(comments) == 1);
        // Clearing the server's tokens makes user 1's token unknown, so the like request from the
        // sheet fails and the app is expected to start LoginActivity.
        server.tokens.clear();
        waitOutClickGuard();
        click(row(comments, 0).findViewById(R.id.ll_like));
        // peek leaves the Intent queued, so getNextStartedActivity below still reads it.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
