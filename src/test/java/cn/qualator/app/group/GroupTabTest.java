/*
 * Drives the Group tab through Robolectric: the main activity is built and set up, the tab is
 * tapped, and the GroupFragment is located with the base class's recursive find. Lists load
 * asynchronously, so each test reads them through their adapters only after waitFor sees the
 * expected count, then compares rows with records in the server store. Taps that start screens are
 * checked by taking the next started Intent from the activity's shadow, which uses up one Intent
 * per check in the order the taps happened. The hot-topics test hosts TopicHotFragment in a bare
 * FragmentActivity instead of the main shell.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.TopicList;
import cn.qualator.app.model.bean.Trend;
import cn.qualator.app.ui.MainActivity;
import cn.qualator.app.ui.group.activity.PlayerActivity;
import cn.qualator.app.ui.group.activity.TopicDetailsActivity;
import cn.qualator.app.ui.group.activity.TopicAllActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.group.adapter.HotAdapter;
import cn.qualator.app.ui.group.fragment.AttentionFragment;
import cn.qualator.app.ui.group.fragment.FindFragment;
import cn.qualator.app.ui.group.fragment.GroupFragment;
import cn.qualator.app.ui.group.fragment.TopicHotFragment;
import cn.qualator.app.ui.group.activity.TrendDetailsActivity;

/**
 * The Group tab of the main shell: official and followed users' trends, the share (discover) page; the
 * newer version's hot topics page (hosted by nothing: the test hosts it).
 */
public class GroupTabTest extends GroupTestBase {

    /**
     * Taps the tab view, then searches the activity's fragment manager and every added child
     * manager, so the fragment is found even when nested; the test fails if the tap added none.
     */
    private GroupFragment openGroupTab(ActivityController<MainActivity> main) {
        click(main.get().findViewById(R.id.ll_tab_group));
        GroupFragment group = find(main.get().getSupportFragmentManager(), GroupFragment.class);
        assertNotNull(group);
        return group;
    }

    /**
     * Picks the AttentionFragment child whose "type" argument matches; the tests pass 2 for the
     * official list and 1 for followed users. The fragment's view must already exist, since its
     * RecyclerView is read at once, and an AssertionError naming the type is thrown when no child
     * matches.
     */
    private AttentionAdapter listOfType(GroupFragment group, int type) {
        for (androidx.fragment.app.Fragment f : group.getChildFragmentManager().getFragments()) {
            // getArguments() is read without a null check, so every AttentionFragment child is
            // expected to carry arguments.
            if (f instanceof AttentionFragment && f.getArguments().getInt("type") == type) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                return (AttentionAdapter) list.getAdapter();
            }
        }
        throw new AssertionError("no list of type " + type);
    }

    @Test
    public void opensOnOfficialTrendsAndSwitchesToFollowedUsers() {
        // Signs in as user 1 so the followed-users list has that user's follows to load.
        signIn(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GroupFragment group = openGroupTab(main);
        ViewPager pager = group.getView().findViewById(R.id.viewPager);
        // The pager opens on page 1, which holds the official list checked next, not on page 0.
        assertEquals(1, pager.getCurrentItem());
        AttentionAdapter official = listOfType(group, 2);
        // waitFor repeats the check until exactly one official trend has arrived.
        waitFor(() -> official.getItemCount() == 1);
        assertEquals("【官方】春季养宠指南发布", official.getItem(0).getContent());

        // Selecting page 0 brings up the list of type 1, the followed users' trends.
        group.selectTab(0);
        AttentionAdapter followed = listOfType(group, 1);
        waitFor(() -> followed.getItemCount() == 1);
        Trend trend = followed.getItem(0);
        assertEquals("今天给布偶洗了澡，乖得不得了", trend.getContent());
        assertEquals("布偶猫妈妈", trend.getUser_info().getNickname());
    }

    @Test
    public void startWithAttentionOpensTheFollowTab() {
        signIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_INDEX, 1).putExtra(MainActivity.EXTRA_ATTENTION, true);
        // Index 1 together with the attention flag is expected to land on the Group tab's follow
        // page.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The fragment may be added after setup returns, so the test waits for it before reading
        // its view.
        waitFor(() -> find(main.get().getSupportFragmentManager(), GroupFragment.class) != null);
        GroupFragment group = find(main.get().getSupportFragmentManager(), GroupFragment.class);
        ViewPager pager = group.getView().findViewById(R.id.viewPager);
        // The pager's page can change after the fragment appears, so page 0 is waited for rather
        // than asserted at once.
        waitFor(() -> pager.getCurrentItem() == 0);
    }

    @Test
    public void sharePageShowsHotTopicsAndCategoriesAndOpensAllTopics() {
        // No signIn here: the share page loads for a visitor.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        GroupFragment group = openGroupTab(main);
        // Page 2 holds the FindFragment, which is then found among the group fragment's children.
        group.selectTab(2);
        FindFragment find = find(group.getChildFragmentManager(), FindFragment.class);
        RecyclerView hot = find.getView().findViewById(R.id.hotRecyclerView);
        waitFor(() -> count(hot) == 3);
        TopicList first = ((HotAdapter) hot.getAdapter()).getItem(0);
        assertEquals("晒猫大赛", first.getName());
        ViewPager categories = find.getView().findViewById(R.id.viewPager);
        // The category pager gets its adapter only after the categories load, so both the
        // adapter's presence and its count of 3 are waited on.
        waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 3);
        assertEquals("猫咪", categories.getAdapter().getPageTitle(0).toString());

        click(find.getView().findViewById(R.id.txt_more));
        assertEquals(TopicAllActivity.class.getName(), nextStarted(main.get()).getComponent().getClassName());
    }

    @Test
    public void hotTopicsOpenTheirTrendsVideosAndTopic() {
        // The fragment is added to a plain FragmentActivity's content view with commitNow, so its
        // view exists as soon as the transaction returns.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TopicHotFragment hot = new TopicHotFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        RecyclerView topics = hot.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(topics) == 3);
        assertEquals("#晒猫大赛", ((android.widget.TextView) row(topics, 0).findViewById(R.id.txt_name)).getText().toString());

        // the first topic's latest trends: 604 without a picture, then 601 with one
        click(row(topics, 0).findViewById(R.id.rl_img_2));
        // The first row's second image slot belongs to trend 601, which arrives as an int extra.
        Intent trend = nextStarted(host.get());
        assertEquals(TrendDetailsActivity.class.getName(), trend.getComponent().getClassName());
        assertEquals(601, trend.getIntExtra("trendId", 0));

        // a video trend opens the player once the stand-in has given it
        click(row(topics, 1).findViewById(R.id.rl_img_1));
        Intent[] player = new Intent[1];
        // The player is started only after the video data comes back, so the lambda stores each
        // polled Intent in the one-element array until one is non-null; the array lets the lambda
        // hand that Intent back to the test.
        waitFor(() -> (player[0] = nextStarted(host.get())) != null);
        assertEquals(PlayerActivity.class.getName(), player[0].getComponent().getClassName());
        // The player takes the trend id as a String extra, unlike TrendDetailsActivity's int
        // extra.
        assertEquals("603", player[0].getStringExtra("trendId"));

        // The first row's publish area opens that topic, whose id is 1.
        click(row(topics, 0).findViewById(R.id.rl_publish));
        Intent topic = nextStarted(host.get());
        assertEquals(TopicDetailsActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(1, topic.getIntExtra("topicId", 0));
    }
}
