/*
 * Covers the topic screens: the all-topics list opening a topic, a topic's newest and hottest
 * trend lists, and the static progress container that MainActivity exposes and
 * TopicDetailsActivity places in its own frame. Lists are read after waitFor sees the expected row
 * count, and started screens come from the shadow's next started Intent. The progress test drives
 * two TopicDetailsActivity instances through pause and resume by hand, because a view can have
 * only one parent and the test checks that the container sits in whichever topic screen is in
 * front.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.group.activity.TopicAllActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.adapter.AllTopicAdapter;
import cn.qualator.app.ui.group.adapter.GroupDynamicListAdapter;
import cn.qualator.app.ui.group.fragment.TopicFragment;

/** All topics, and a topic with its trends. */
public class TopicTest extends GroupTestBase {

    @Test
    public void allTopicsOpenTheTappedTopic() {
        // The intent comes from the activity's own factory, so its extras match what the screen
        // reads.
        ActivityController<TopicAllActivity> all = Robolectric.buildActivity(TopicAllActivity.class,
                TopicAllActivity.createIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView list = all.get().findViewById(R.id.allRecyclerView);
        waitFor(() -> count(list) == 3);
        // The item is read before the tap so its id can be compared with the extra the tap puts on
        // the Intent.
        TopicList second = ((AllTopicAdapter) list.getAdapter()).getItem(1);
        // row() lays the list out in a tall frame so the second row's view holder exists to be
        // tapped.
        click(row(list, 1));
        Intent started = nextStarted(all.get());
        assertEquals(TopicDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getId(), started.getIntExtra("topicId", 0));
    }

    @Test
    public void aTopicOpenedOverAnotherShowsTheUploadUnderWay() {
        // MainActivity is built first; the inflate below uses its context and its static
        // container.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // a video published from a topic is uploading: its progress row sits in the shared container
        LayoutInflater.from(main.get()).inflate(R.layout.layout_publish_progress, MainActivity.topicProgressContainer);
        ActivityController<TopicDetailsActivity> first = Robolectric.buildActivity(TopicDetailsActivity.class,
                TopicDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        // Once set up, the first topic's fl_progress frame must be the container's parent.
        assertSame(first.get().findViewById(R.id.fl_progress), MainActivity.topicProgressContainer.getParent());
        // The first screen is paused before the second is built, the order Android uses when one
        // activity opens over another.
        first.pause();
        ActivityController<TopicDetailsActivity> second = Robolectric.buildActivity(TopicDetailsActivity.class,
                TopicDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), 2)).setup();
        // The second topic takes the container over from the first.
        assertSame(second.get().findViewById(R.id.fl_progress), MainActivity.topicProgressContainer.getParent());
        // back on the first topic, it shows the upload again
        second.pause();
        // The first screen resumes before the second is destroyed, so the container must move back
        // on resume and stay there after the second screen goes away.
        first.resume();
        second.stop().destroy();
        assertSame(first.get().findViewById(R.id.fl_progress), MainActivity.topicProgressContainer.getParent());
        main.pause().stop().destroy();
    }

    @Test
    public void topicShowsItsDetailsAndTrends() {
        // the older trend has more likes: 最新 lists it second, 最热 first
        server.store.get("moments", 601).put("praise_num", 3L);
        // Opens topic 1; its title is waited on because the details arrive asynchronously.
        Intent intent = TopicDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), 1);
        ActivityController<TopicDetailsActivity> topic = Robolectric.buildActivity(TopicDetailsActivity.class, intent).setup();
        TextView title = topic.get().findViewById(R.id.txt_topic_title);
        waitFor(() -> "# 晒猫大赛".equals(title.getText().toString()));
        // The first TopicFragment found is the newest-first list.
        TopicFragment trends = find(topic.get().getSupportFragmentManager(), TopicFragment.class);
        RecyclerView list = trends.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 2);
        GroupDynamicListAdapter adapter = (GroupDynamicListAdapter) list.getAdapter();
        assertEquals("小橘猫的午后", adapter.getItem(0).getContent());
        assertEquals("今天给布偶洗了澡，乖得不得了", adapter.getItem(1).getContent());
        // The hot list is the other TopicFragment among the activity's fragments; get() fails the
        // test if there is none.
        TopicFragment hot = (TopicFragment) topic.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicFragment && f != trends).findFirst().get();
        RecyclerView hotList = hot.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(hotList) == 2);
        // With praise_num raised to 3, trend 601 comes first in the hot list.
        assertEquals("今天给布偶洗了澡，乖得不得了", ((GroupDynamicListAdapter) hotList.getAdapter()).getItem(0).getContent());
    }
}
