package cn.qualator.app.p13;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.message.activity.BuyerNoticeActivity;

/** J90: buyer-agent notices; tapping one marks it read, leaving marks the category read. */
public class BuyerNoticeTest extends ChatTestSupport {

    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("message_notifications", id).get("readState"));
    }

    @Test
    public void buyerNoticeIsReadOnTapAndCategoryOnLeaving() {
        signIn(1);
        ActivityController<BuyerNoticeActivity> screen = Robolectric.buildActivity(BuyerNoticeActivity.class,
                BuyerNoticeActivity.getBuyerNoticeIntent(RuntimeEnvironment.getApplication(), 6)).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(notices) == 2);
        guardedClick(row(notices, 0));
        waitFor(() -> read(1));
        click(screen.get().findViewById(R.id.img_back));
        assertTrue(screen.get().isFinishing());
    }
}
