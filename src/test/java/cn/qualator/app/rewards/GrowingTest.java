/*
 * Robolectric tests of GrowingActivity for user 1101. The screen shows a grade derived from the
 * growth value, a banner of grades whose current page sets the privilege text and list, and a list
 * of guide tasks. Growth credit is checked as growing_records rows looked up by ruleCode. The
 * notification task is credited only while notifications are enabled, so the second test disables
 * them first and then expects no such record.
 */
package cn.qualator.app.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.ui.ViewJumpActivity;
import cn.qualator.app.ui.mine.activity.GrowingActivity;
import cn.qualator.app.ui.mine.activity.UserInfoActivity;

/** My level (grade from the growth value), the privileges of each grade, growth tasks. */
public class GrowingTest extends RewardsTestBase {

    /**
     * Builds and sets up a fresh GrowingActivity; it must be called after signIn, so the screen
     * loads that user's data.
     */
    private GrowingActivity open() {
        return Robolectric.buildActivity(GrowingActivity.class, GrowingActivity.newIntent(app())).setup().get();
    }

    @Test
    public void showsMyGradeItsPrivilegesAndOtherGradesOnSwipe() {
        signIn(1101);
        GrowingActivity growing = open();
        TextView privilege = growing.findViewById(R.id.txt_privilege);
        // 120 growth points: the second grade, with its two privileges
        waitFor(() -> "达人可享2项特权".equals(privilege.getText().toString()));
        RecyclerView privileges = growing.findViewById(R.id.privilegeRecyclerView);
        assertEquals(2, count(privileges));
        // notifications are on: the notification task is credited
        waitFor(() -> server.store.where("growing_records", "ruleCode", "USER_OPEN_APP_NOTIFICATION").size() == 1);

        // The banner's first child is cast to the ViewPager. Page 2 is the third grade, whose text
        // and list show three privileges.
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager)
                ((android.view.ViewGroup) growing.findViewById(R.id.banner)).getChildAt(0);
        pager.setCurrentItem(2, false);
        waitFor(() -> "大咖可享3项特权".equals(privilege.getText().toString()));
        assertEquals(3, count(privileges));
    }

    @Test
    public void pendingGuideTaskIsReportedAndOpensItsPage() {
        // Disabling notifications before the screen opens keeps the notification task pending, so
        // it is neither credited nor reported.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        signIn(1101);
        GrowingActivity growing = open();
        RecyclerView guides = growing.findViewById(R.id.guideRecyclerView);
        waitFor(() -> count(guides) == 4);

        // Row 1 is the guide task that reports USER_KNOW_QUALATOR. Its link is started as an
        // Intent and then handled by ViewJumpActivity.
        click(row(guides, 1));

        waitFor(() -> server.store.where("growing_records", "ruleCode", "USER_KNOW_QUALATOR").size() == 1);
        // the link is one the app routes: the official account's homepage
        ViewJumpActivity jump = Robolectric.buildActivity(ViewJumpActivity.class, nextStarted(growing)).setup().get();
        assertEquals(UserInfoActivity.class.getName(), nextStarted(jump).getComponent().getClassName());
        assertEquals(0, server.store.where("growing_records", "ruleCode", "USER_OPEN_APP_NOTIFICATION").size());
    }
}
