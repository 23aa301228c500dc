/*
 * Covers the creator growth screen and the creator task screen for user 1150. momentToday inserts
 * a moment stamped now, so the first-moment task and the contribution count see it. header reads a
 * view from a screen's field by reflection, because rows of the task list carry views with the
 * same ids as the header. The first test follows the growth screen into the task list and takes
 * the finished task's experience once. The second test seeds 100 taken experience and spends it on
 * one coupon.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.CreationGrowingActivity;
import cn.qualator.app.ui.mine.activity.CreationTaskActivity;

/** The creator's grade and equities, and the tasks whose experience buys a coupon. */
public class CreationGrowthTest extends RewardsTestBase {

    /**
     * The creation time uses LocalDateTime.toString, an ISO date-time with a T between date and
     * time.
     */
    private static void momentToday() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", 1150L);
        m.put("content", "布偶晒太阳");
        m.put("created_at", LocalDateTime.now().toString());
        server.store.insert("moments", m);
    }

    /** The screen's own header view of that id (rows of its task list reuse the id). */
    private static TextView header(Object screen, String field) throws Exception {
        // getDeclaredField finds only fields declared on the screen's own class, not inherited
        // ones. A missing name throws NoSuchFieldException.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
        // Needed because the view field may be private.
        f.setAccessible(true);
        return (TextView) f.get(screen);
    }

    @Test
    public void gradeFromMomentsAndFansThenTasksGiveExperience() throws Exception {
        signIn(1150);
        momentToday();
        CreationGrowingActivity growing = Robolectric.buildActivity(CreationGrowingActivity.class,
                CreationGrowingActivity.createIntent(app())).setup().get();
        TextView equities = growing.findViewById(R.id.txt_equity_quantity);
        // one moment and one fan: the second grade, which unlocks two equities
        waitFor(() -> "已解锁 2 创作权益".contentEquals(equities.getText()));
        // Lists three equities.
        assertEquals(3, count(growing.findViewById(R.id.recyclerView)));
        waitFor(() -> "投稿 1/1".contentEquals(((TextView) growing.findViewById(R.id.txt_task_contribute)).getText()));

        click(growing.findViewById(R.id.ll_task));

        CreationTaskActivity tasks = Robolectric.buildActivity(CreationTaskActivity.class, nextStarted(growing)).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recyclerView);
        // Four tasks are listed; row 0 is the first-moment task and row 3 is the unfinished follow
        // task.
        waitFor(() -> count(list) == 4);
        TextView progress = header(tasks, "txt_task_point");
        // No experience has been taken yet, out of the 100 needed.
        waitFor(() -> "经验 0/100".contentEquals(progress.getText()));
        // the first moment's task is done: its experience is taken once
        click(row(list, 0).findViewById(R.id.txt_task_state));
        // Taking the finished task adds its 50 experience.
        waitFor(() -> "经验 50/100".contentEquals(progress.getText()));
        // This second click on the same task must take nothing more; the record count below checks
        // it.
        click(row(list, 0).findViewById(R.id.txt_task_state));
        // following the official account is not done yet: nothing is taken
        click(row(list, 3).findViewById(R.id.txt_task_state));
        // One record: the first click only. Neither the repeated click nor the unfinished task
        // added another.
        assertEquals(1, server.store.where("creator_task_records", "user", 1150).size());
    }

    @Test
    public void hundredExperienceBuysACouponOnce() throws Exception {
        signIn(1150);
        // One taken record worth 100 experience makes the header offer the coupon.
        Map<String, Object> taken = new LinkedHashMap<>();
        taken.put("user", 1150L);
        taken.put("taskType", 1L);
        taken.put("point", 100L);
        server.store.insert("creator_task_records", taken);
        // The coupon count is taken before the exchange, so the check is relative to whatever
        // coupons the seed gives.
        int coupons = server.store.where("user_coupons", "user", 1150).size();
        CreationTaskActivity tasks = Robolectric.buildActivity(CreationTaskActivity.class,
                CreationTaskActivity.createIntent(app())).setup().get();
        TextView state = header(tasks, "txt_task_state");
        waitFor(() -> "领取".contentEquals(state.getText()));

        click(state);

        // The header falls back to the unfinished label once the 100 experience is spent.
        waitFor(() -> "未完成".contentEquals(state.getText()));
        assertEquals(coupons + 1, server.store.where("user_coupons", "user", 1150).size());
        // Checks that the new coupon carries the expected name.
        assertTrue(server.store.where("user_coupons", "user", 1150).stream().anyMatch(c -> "创作者满50减5".equals(c.get("name"))));
    }
}
