package cn.qualator.app.message;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.message.activity.CreatorMessageActivity;

/** Creator-assistant notices; leaving marks their category read. */
public class CreatorNoticeTest extends ChatTestSupport {

    private static boolean read(int id) {
        return Boolean.TRUE.equals(server.store.get("message_notifications", id).get("readState"));
    }

    @Test
    public void creatorNoticesOfTheirCategoryAreListedAndReadOnLeaving() {
        signIn(1);
        ActivityController<CreatorMessageActivity> screen = Robolectric.buildActivity(CreatorMessageActivity.class,
                CreatorMessageActivity.getCreatorMessageIntent(RuntimeEnvironment.getApplication(), 7)).setup();
        RecyclerView notices = screen.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(notices) == 1);
        click(screen.get().findViewById(R.id.img_back));
        // leaving reports the category read; its answer comes back to the leaving screen (ChatTestSupport.noCrash)
        waitFor(() -> read(3));
        // only the creator category is read; the buyer notice stays unread
        assertEquals(false, read(1));
    }
}
