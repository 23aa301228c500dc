/*
 * Checks the creator data figures for user 1150, built from moments inserted into the test store
 * with given creation times, reads and likes. The first test adds one moment today and one twenty
 * days ago. The 7-day view therefore counts only today's moment (10 reads, 4 likes), while the
 * 30-day view counts both (10 + 30 = 40 reads, 2 moments). That test also reads the seven chart
 * points. The second test opens the other data-centre screen, where one moment and the seed's fan
 * reach the grade that unlocks the figures.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.qualator.app.R;
import cn.qualator.app.ui.mine.activity.DataCenterActivity;
import cn.qualator.app.ui.mine.activity.DataCenterNewActivity;
import cn.qualator.app.widget.hellocharts.view.LineChartView;

/** The creator data centre counts the creator's moments, their reads and likes, and new fans, over 7 or 30 days. */
public class DataCenterTest extends RewardsTestBase {

    /**
     * Inserts one moment for user 1150 with the given reads (page_view), likes (praise_num) and
     * creation time.
     */
    private static void moment(String createdAt, long reads, long likes) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", 1150L);
        m.put("content", "今天的布偶");
        m.put("page_view", reads);
        m.put("praise_num", likes);
        m.put("created_at", createdAt);
        server.store.insert("moments", m);
    }

    @Test
    public void weekAndMonthFiguresAndChart() {
        signIn(1150);
        moment(LocalDateTime.now().toString(), 10, 4);
        // LocalDate.toString plus "T09:00:00" gives the same ISO shape as LocalDateTime.toString.
        // Twenty days back lies outside the 7-day range but inside the 30-day one.
        moment(LocalDate.now().minusDays(20) + "T09:00:00", 30, 6);
        DataCenterActivity center = Robolectric.buildActivity(DataCenterActivity.class,
                new Intent(app(), DataCenterActivity.class)).setup().get();
        TextView read = center.findViewById(R.id.txt_read);
        // 10 reads come from today's moment alone.
        waitFor(() -> "10".contentEquals(read.getText()));
        assertEquals("近7日新增动态数 1", ((TextView) center.findViewById(R.id.txt_add_trend)).getText().toString());
        assertEquals("4", ((TextView) center.findViewById(R.id.txt_praise)).getText().toString());
        // oldest day first: today's moment is the last point of the line
        LineChartView chart = center.findViewById(R.id.lineView_1);
        List<lecho.lib.hellocharts.model.PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        // One point per day of the week.
        assertEquals(7, points.size());
        // Index 6, the last point, is today, with its one moment.
        assertEquals(1f, points.get(6).getY(), 0f);

        click(center.findViewById(R.id.rl_month));

        // 40 reads are today's 10 plus the older moment's 30.
        waitFor(() -> "40".contentEquals(read.getText()));
        assertEquals("近30日新增动态数 2", ((TextView) center.findViewById(R.id.txt_add_trend)).getText().toString());
        assertEquals("30日阅读", ((TextView) center.findViewById(R.id.txt_read_desc)).getText().toString());
    }

    @Test
    public void otherVersionCountsInteractionsOnceTheGradeUnlocksIt() {
        // one moment and the seed's fan reach the second grade, which unlocks the data centre
        signIn(1150);
        moment(LocalDateTime.now().toString(), 10, 4);
        DataCenterNewActivity open = Robolectric.buildActivity(DataCenterNewActivity.class,
                DataCenterNewActivity.createIntent(app())).setup().get();
        TextView likes = open.findViewById(R.id.txt_praise_num);
        waitFor(() -> "4".contentEquals(likes.getText()));
        // The grade panel is hidden once the grade unlocks the data.
        assertEquals(View.GONE, open.findViewById(R.id.rl_creation_grade).getVisibility());
        // No comments are stored for the moment, so the count is 0.
        assertEquals("0", ((TextView) open.findViewById(R.id.txt_comment_num)).getText().toString());
    }
}
