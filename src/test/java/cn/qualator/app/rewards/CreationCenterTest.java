/*
 * Drives the creator centre screens for user 1150 against the test server. It covers the centre's
 * profile, task, hot topics and recommended activity, the topics-by-category screen opened from
 * it, and the activity lists whose rows count down. The countdown test replaces RxJava's
 * computation scheduler with a TestScheduler, so time moves only when the test advances it.
 * countdownStopsWith runs the same check on the centre's activity list and on the full activity
 * screen. minutesLeft reads the first row's remaining minutes, so the scroll test can compare the
 * time left before and after the row comes back.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.mine.activity.CreationCenterActivity;
import cn.qualator.app.ui.mine.activity.CreationFunctionActivity;
import cn.qualator.app.ui.mine.activity.CreationTopicsActivity;
import cn.qualator.app.ui.mine.fragment.PopularTopicsFragment;

/** The creator centre shows my profile, the task to do, hot topics and the recommended activity; topics by category; activity countdowns go on from the time left when a row comes back and stop with their screen. */
public class CreationCenterTest extends RewardsTestBase {

    @Test
    public void centreThenTopicsByCategory() {
        signIn(1150);
        CreationCenterActivity centre = Robolectric.buildActivity(CreationCenterActivity.class,
                CreationCenterActivity.newIntent(app())).setup().get();
        TextView name = centre.findViewById(R.id.txt_name);
        // The profile arrives asynchronously; the name filling in shows that the centre's data has
        // loaded.
        waitFor(() -> "布偶日记".contentEquals(name.getText()));
        assertEquals("1位粉丝", ((TextView) centre.findViewById(R.id.txt_fans)).getText().toString());
        waitFor(() -> "晒出主子的睡姿".contentEquals(((TextView) centre.findViewById(R.id.txt_activity_name)).getText()));
        // no moment yet: the first-moment task, with the two hot topics to join
        waitFor(() -> count(centre.findViewById(R.id.relationRecyclerView)) == 2);
        // The task text matches the first-moment task because user 1150 has no moment in the
        // store.
        assertEquals("参与话题  发布你的第一条内容", ((TextView) centre.findViewById(R.id.txt_task_name)).getText().toString());
        assertEquals(2, count(centre.findViewById(R.id.topicRecyclerView)));

        click(centre.findViewById(R.id.txt_more_topic));

        // Robolectric does not launch started activities, so the intent the centre started is used
        // to build the topics screen.
        CreationTopicsActivity topics = Robolectric.buildActivity(CreationTopicsActivity.class, nextStarted(centre)).setup().get();
        // the hot topics, then one page per category
        waitFor(() -> topics.getSupportFragmentManager().getFragments().size() == 3);
        ((androidx.viewpager.widget.ViewPager) topics.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Fragment index 1 is the first category page, after the hot topics page at index 0.
        PopularTopicsFragment cats = (PopularTopicsFragment) topics.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = cats.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        // Clicking a whole row opens that topic's details.
        click(row(list, 0));
        Intent detail = nextStarted(topics);
        assertEquals(TopicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // the category's most viewed topic first
        assertEquals(1, detail.getIntExtra("topicId", -1));
    }

    @Test
    public void activityCountdownsStopWithTheirScreen() {
        // The handler is installed before sign-in and before any screen is built, so every
        // computation-scheduled timer uses clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            signIn(1150);
            ActivityController<CreationCenterActivity> centre = Robolectric.buildActivity(CreationCenterActivity.class,
                    CreationCenterActivity.newIntent(app())).setup();
            // The centre's activity list is checked only after this click.
            click(centre.get().findViewById(R.id.txt_hot_activity));
            countdownStopsWith(centre, centre.get().findViewById(R.id.activityRecyclerView), clock);
            ActivityController<CreationFunctionActivity> all = Robolectric.buildActivity(CreationFunctionActivity.class,
                    CreationFunctionActivity.createIntent(app(), 0)).setup();
            countdownStopsWith(all, all.get().findViewById(R.id.recyclerView), clock);
        } finally {
            // Resetting in finally restores the real schedulers for later tests, even when an
            // assertion fails.
            RxJavaPlugins.reset();
        }
    }

    /** The first of the three activities is on: its countdown runs, and stands still once the screen is gone. */
    private static void countdownStopsWith(ActivityController<?> screen, RecyclerView activities, TestScheduler clock) {
        // The list must hold all three activities before row 0's time view is taken.
        waitFor(() -> count(activities) == 3);
        TextView time = row(activities, 0).findViewById(R.id.txt_time);
        // triggerActions runs only the tasks already due at the clock's current time, so the
        // countdown's first update happens without moving time forward.
        clock.triggerActions();
        waitFor(() -> time.getText().toString().startsWith("还有"));
        String shown = time.getText().toString();
        // The screen is destroyed before the clock moves, so any tick after this point would come
        // from a countdown that outlived its screen.
        screen.pause().stop().destroy();
        // Ten seconds on the test clock would change the shown text if the countdown were still
        // running.
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        // Idling the main looper runs any UI updates that were posted, before the text is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void anActivityScrolledBackShowsTheTimeLeft() {
        // Sets seed activity 1150 to end one hour from now, in the stored date format. Because
        // some seconds pass before the row is drawn, it shows 59 whole minutes left.
        server.store.get("creator_activities", 1150).put("activityEndTime",
                LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // Ids 1161 to 1172 inclusive add 12 copies, which with the three seeded activities gives
        // the 15 rows awaited below. Each copy is a new map, so edits do not touch the seed row.
        for (long id = 1161; id <= 1172; id++) {
            Map<String, Object> more = new LinkedHashMap<>(server.store.get("creator_activities", 1150));
            more.put("id", id);
            more.put("activityId", id);
            more.put("recommended", false);
            server.store.insert("creator_activities", more);
        }
        signIn(1150);
        CreationFunctionActivity all = Robolectric.buildActivity(CreationFunctionActivity.class,
                CreationFunctionActivity.createIntent(app(), 0)).setup().get();
        RecyclerView activities = all.findViewById(R.id.recyclerView);
        // Both conditions are awaited together: all rows are present, and the first row is
        // counting from 59 minutes.
        waitFor(() -> count(activities) == 15 && minutesLeft(activities) == 59);
        tenMinutesFurtherDown(activities);
        // 49 is ten fewer than the 59 read before, so the row that comes back shows the time left
        // now, not where its countdown stood.
        waitFor(() -> minutesLeft(activities) == 49);
    }

    /** The whole minutes left that the first row shows (-1: none shown). */
    private static int minutesLeft(RecyclerView list) {
        // Idling first applies pending layout and text updates before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The holder is null when position 0 is not laid out, for example when it is scrolled off;
        // that case yields -1.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        String left = first == null ? "" : ((TextView) first.itemView.findViewById(R.id.txt_time)).getText().toString();
        // Only text of the exact shape prefix, two digits, " : ", two digits, suffix is accepted.
        // substring(2, 4) takes the two digits after the two-character prefix, so "还有59 : 12结束"
        // gives 59. Any other text gives -1.
        return left.matches("还有\\d\\d : \\d\\d结束") ? Integer.parseInt(left.substring(2, 4)) : -1;
    }
}
