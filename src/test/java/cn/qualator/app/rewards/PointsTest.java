/*
 * Robolectric tests of the sign-in calendar, the grade-medal screen and the points history, all
 * for user 1101. The calendar opens on the current month, passed as YYYY-MM, and labels it as year
 * and month without zero padding. It moves to another month only once that month's answer arrives;
 * a month with no days, or a failed request, leaves the shown month in place. Expected months are
 * derived from LocalDate.now, so the tests hold on any run date.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.IntegralList;
import cn.qualator.app.model.bean.SignGrade;
import cn.qualator.app.model.bean.SignGradeList;
import cn.qualator.app.ui.mine.activity.CalendarActivity;
import cn.qualator.app.ui.mine.activity.IntegralMedalActivity;
import cn.qualator.app.ui.mine.fragment.IntegralRecordFragment;

/** The points page's screens: sign calendar, grade medals, points history. */
public class PointsTest extends RewardsTestBase {

    private void signedInToday() {
        // Records a one-point sign-in for today, so the calendar can mark today's cell.
        server.store.insert("sign_ins", record("user", 1101L, "date", LocalDate.now().toString(), "score", 1L));
    }

    @Test
    public void calendarShowsThisMonthAndKeepsItWhenTheNextHasNoDays() throws Exception {
        signIn(1101);
        signedInToday();
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                CalendarActivity.newIntent(app(), today.toString().substring(0, 7))).setup().get();
        TextView month = calendar.findViewById(R.id.txt_curr_date);
        RecyclerView days = calendar.findViewById(R.id.recyclerView);
        // The label uses getMonthValue, so months below 10 appear as a single digit, unlike the
        // zero-padded intent argument.
        String thisMonth = today.getYear() + "-" + today.getMonthValue();
        waitFor(() -> thisMonth.contentEquals(month.getText()));
        // There is one row per day, so today's row sits at index day-of-month minus one.
        assertEquals(today.lengthOfMonth(), count(days));
        assertEquals(View.VISIBLE, row(days, today.getDayOfMonth() - 1).findViewById(R.id.img_signed).getVisibility());

        click(calendar.findViewById(R.id.ll_next_month));
        // String.valueOf turns a missing toast into "null", so the comparison can be retried
        // without failing on null.
        waitFor(() -> "暂无签到记录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The next month had no days, so the label still shows this month.
        assertEquals(thisMonth, month.getText().toString());

        clickAgain(calendar.findViewById(R.id.ll_last_month));
        LocalDate last = today.minusMonths(1);
        waitFor(() -> (last.getYear() + "-" + last.getMonthValue()).contentEquals(month.getText()));
        assertEquals(last.lengthOfMonth(), count(days));
    }

    @Test
    public void aMonthThatFailedToLoadIsNotSteppedFrom() throws Exception {
        signIn(1101);
        LocalDate today = LocalDate.now();
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class,
                CalendarActivity.newIntent(app(), today.toString().substring(0, 7))).setup().get();
        TextView month = calendar.findViewById(R.id.txt_curr_date);
        String thisMonth = today.getYear() + "-" + today.getMonthValue();
        waitFor(() -> thisMonth.contentEquals(month.getText()));

        // the session has ended: last month's answer fails and sends the user to log in
        server.tokens.clear();
        clickAgain(calendar.findViewById(R.id.ll_last_month));
        // The step back has failed once the user is no longer logged in; only then is the label
        // checked.
        waitFor(() -> !UserManager.isLoggedIn());
        assertEquals(thisMonth, month.getText().toString());

        // signed in again, a step back shows last month, not the month before it
        signIn(1101);
        clickAgain(calendar.findViewById(R.id.ll_last_month));
        LocalDate last = today.minusMonths(1);
        waitFor(() -> (last.getYear() + "-" + last.getMonthValue()).contentEquals(month.getText()));
    }

    @Test
    public void medalsShowMyGradeAndWhichMedalsAreReceived() throws Exception {
        signIn(1101);
        // Fetches user 1101's grade answer from the grade endpoint and opens the medal screen with
        // its first SignGrade.
        List<SignGrade> grade = answer("api/user/point/grade/", 1101, new TypeToken<List<SignGrade>>() {}.getType());
        IntegralMedalActivity medals = Robolectric.buildActivity(IntegralMedalActivity.class,
                IntegralMedalActivity.createIntent(app(), grade.get(0))).setup().get();
        assertEquals("Lv2", ((TextView) medals.findViewById(R.id.txt_grade)).getText().toString());
        // The grade and the distance text are shown straight from that SignGrade's values.
        assertEquals("距离升级120还需要380", ((TextView) medals.findViewById(R.id.txt_desc)).getText().toString());
        RecyclerView list = medals.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 4);
        // the title row, then one medal a grade: 120 growth reaches the first two
        List<SignGradeList> items = ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(1, items.get(0).getItemType());
        assertTrue(items.get(2).isReceived());
        assertTrue(!items.get(3).isReceived());
    }

    @Test
    public void historyListsTheSignInAndCollectedPointsNewestFirst() {
        signIn(1101);
        signedInToday();
        // Two point_records rows one day apart: the later one, the -5 exchange, must be listed
        // first.
        server.store.insert("point_records", record("user", 1101L, "score", 1L,
                "sceneName", "每日签到", "rewardPointAmount", 1L, "createDateTime", "2026-01-01 08:00:00"));
        server.store.insert("point_records", record("user", 1101L, "score", -5L,
                "sceneName", "积分兑换", "rewardPointAmount", -5L, "createDateTime", "2026-01-02 08:00:00"));
        IntegralRecordFragment history = host(new IntegralRecordFragment());
        RecyclerView list = history.getView().findViewById(R.id.recyclerView);
        // Two rows: the list shows the point_records entries, and the sign_ins row from
        // signedInToday adds no row of its own.
        waitFor(() -> count(list) == 2);
        View newest = row(list, 0);
        assertEquals("积分兑换", ((TextView) newest.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("-5", ((TextView) newest.findViewById(R.id.txt_score)).getText().toString());
        // The sign-in's positive amount gets a leading plus, while the negative exchange shows its
        // own minus sign.
        assertEquals("+1", ((TextView) row(list, 1).findViewById(R.id.txt_score)).getText().toString());
    }
}
