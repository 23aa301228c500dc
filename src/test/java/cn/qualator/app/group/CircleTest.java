/*
 * Integration tests for the circle screens against the test server. They cover FameHallActivity
 * with its knowledge and Q&A fragments, the member list, asking and answering questions,
 * CommunityActivity's list and CommunityDetailsActivity with its group chat. Each test seeds
 * server.store rows where it needs them, optionally signs a user in, builds screens with
 * Robolectric, and waits until views or server rows reach an expected count. Several tests check
 * that a rebound row, or an answer's nested reply list, still shows its own item's data. One stops
 * the server so a screen loads with failed circle info.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.LeaderCommentSecond;
import cn.qualator.app.model.bean.QuestionComment;
import cn.qualator.app.ui.group.activity.CommunityActivity;
import cn.qualator.app.ui.group.activity.CommunityDetailsActivity;
import cn.qualator.app.ui.group.activity.CommunityInfoActivity;
import cn.qualator.app.ui.group.activity.FameHallActivity;
import cn.qualator.app.ui.group.activity.KnowledgeDetailsActivity;
import cn.qualator.app.ui.group.activity.QuestionActivity;
import cn.qualator.app.ui.group.activity.QuestionDetailsActivity;
import cn.qualator.app.ui.group.adapter.AnswerSecondAdapter;
import cn.qualator.app.ui.group.adapter.KnowledgeAdapter;
import cn.qualator.app.ui.group.adapter.LeaderAdapter;
import cn.qualator.app.ui.group.adapter.QuestionAdapter;
import cn.qualator.app.ui.group.fragment.FameKnowledgeFragment;
import cn.qualator.app.ui.group.fragment.CommunityListFragment;
import cn.qualator.app.ui.group.fragment.FameQAFragment;
import cn.qualator.app.ui.home.adapter.CommunityAdapter;

/**
 * Joining a circle, its profile, the newer version's circles as chat groups, and its knowledge
 * articles and Q&A (asking a question).
 */
public class CircleTest extends GroupTestBase {

    /**
     * Returns the controller rather than the activity, so tests reach the fragment manager and
     * keep the lifecycle in hand.
     */
    private ActivityController<FameHallActivity> openCircle(int id) {
        return Robolectric.buildActivity(FameHallActivity.class,
                FameHallActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup();
    }

    @Test
    public void joinsACircleAndSeesItsMembers() {
        signIn(1);
        ActivityController<FameHallActivity> hall = openCircle(1);
        TextView name = hall.get().findViewById(R.id.txt_name);
        TextView join = hall.get().findViewById(R.id.txt_join);
        // Both texts are awaited: the name proves the circle loaded, and "加入" proves user 1 is not
        // yet a member.
        waitFor(() -> "布偶猫联盟".equals(name.getText().toString()) && "加入".equals(join.getText().toString()));
        // the avatars of its two members
        assertEquals(View.VISIBLE, hall.get().findViewById(R.id.img_avatar_2).getVisibility());
        click(join);
        // The button reads "已加入" only after the server accepted the join. The store then has
        // exactly one community_members row for user 1.
        waitFor(() -> "已加入".equals(join.getText().toString()));
        assertEquals(1, server.store.where("community_members", "user", 1).size());

        ActivityController<CommunityInfoActivity> info = Robolectric.buildActivity(CommunityInfoActivity.class,
                CommunityInfoActivity.newCommunityInfoIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        RecyclerView members = info.get().findViewById(R.id.recyclerView);
        // Three members: the circle's two seeded members plus user 1, who just joined.
        waitFor(() -> count(members) == 3);
    }

    @Test
    public void readsKnowledgeArticles() {
        ActivityController<FameHallActivity> hall = openCircle(1);
        // The knowledge fragment is found by class in the hall's fragment manager.
        FameKnowledgeFragment knowledge = find(hall.get().getSupportFragmentManager(), FameKnowledgeFragment.class);
        RecyclerView list = knowledge.getView().findViewById(R.id.recyclerView);
        // One seeded article, "布偶猫喂养指南".
        waitFor(() -> count(list) == 1);
        // the window lays the row out under the circle's header, and the Q&A page's 提问 with it
        assertTrue(list.getHeight() > 0 && list.getChildCount() == 1);
        // the tags that pick the articles stand above them
        assertTrue(knowledge.getView().findViewById(R.id.titleRecyclerView).getBottom() <= list.getTop());
        assertTrue(find(hall.get().getSupportFragmentManager(), FameQAFragment.class).getView().findViewById(R.id.txt_ask).getHeight() > 0);
        assertEquals("布偶猫喂养指南", ((KnowledgeAdapter) list.getAdapter()).getItem(0).getTitle());
        // Measures and lays out the list by hand at 1000 by 1000, so child 0 is bound before its
        // title view is read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("布偶猫喂养指南", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        ActivityController<KnowledgeDetailsActivity> article = Robolectric.buildActivity(KnowledgeDetailsActivity.class,
                KnowledgeDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        TextView title = article.get().findViewById(R.id.txt_title_name);
        waitFor(() -> "布偶猫喂养指南".equals(title.getText().toString()));
    }

    @Test
    public void answersAQuestion() {
        // Signs in as user 602 so the answer is sent with a session.
        signIn(602);
        ActivityController<FameHallActivity> hall = openCircle(1);
        ViewPager tabs = hall.get().findViewById(R.id.viewPager);
        // Page 2 is the Q&A page. Its fragment may only exist once the page is selected, hence the
        // wait before `find`.
        tabs.setCurrentItem(2);
        waitFor(() -> find(hall.get().getSupportFragmentManager(), FameQAFragment.class) != null);
        FameQAFragment qa = find(hall.get().getSupportFragmentManager(), FameQAFragment.class);
        RecyclerView questions = qa.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(questions) == 1);
        assertEquals("布偶猫多久洗一次澡？", ((QuestionAdapter) questions.getAdapter()).getItem(0).getContent());

        // rl_message on the question row opens an input dialog, taken as the latest dialog.
        click(row(questions, 0).findViewById(R.id.rl_message));
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        EditText text = input.findViewById(R.id.et_input_message);
        text.setText("两周一次也可以");
        // The send action submits the text. Question 1's answers go from the seeded one to two.
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.store.where("answers", "question", 1).size() == 2);
    }

    @Test
    public void aCardThatShowedPhotosShowsNoneForAQuestionWithout() {
        // Seeds a second question with two photos. It becomes the head of the list, so row 0 shows
        // item_pic_2.
        server.store.insert("questions", record("community", 1, "user", 603, "content", "看看我家猫", "photos",
                Arrays.asList("http://127.0.0.1/img/cat1.jpg", "http://127.0.0.1/img/cat2.jpg"), "praise_num", 0,
                "created_at", "2026-03-06T08:00:00"));
        ActivityController<FameHallActivity> hall = openCircle(1);
        ((ViewPager) hall.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> find(hall.get().getSupportFragmentManager(), FameQAFragment.class) != null);
        FameQAFragment qa = find(hall.get().getSupportFragmentManager(), FameQAFragment.class);
        RecyclerView questions = qa.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(questions) == 2);
        assertEquals(View.VISIBLE, row(questions, 0).findViewById(R.id.item_pic_2).getVisibility());

        // a newer question without photos heads the list after a pull (the hall hands it to the page shown),
        // on the card that showed the photos
        server.store.insert("questions", record("community", 1, "user", 603, "content", "猫砂多久换一次？", "photos",
                new ArrayList<>(), "praise_num", 0, "created_at", "2026-03-07T08:00:00"));
        // Calls the fragment's refresh directly instead of simulating a pull gesture.
        qa.onRefresh();
        waitFor(() -> count(questions) == 3);
        assertEquals("猫砂多久换一次？", ((TextView) row(questions, 0).findViewById(R.id.txt_question)).getText().toString());
        // The same row position, now bound to a question without photos, must hide the photo view
        // instead of keeping the old one.
        assertEquals(View.GONE, row(questions, 0).findViewById(R.id.item_pic_2).getVisibility());
    }

    @Test
    public void asksAQuestionInTheCircle() {
        signIn(602);
        QuestionActivity ask = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("communityId", 1)).setup().get();
        ((EditText) ask.findViewById(R.id.edit_content)).setText("猫咪掉毛怎么办？");
        click(ask.findViewById(R.id.txt_submit));
        // Exactly one question from user 602 means the tap submitted once.
        waitFor(() -> server.store.where("questions", "user", 602).size() == 1);
        assertEquals("猫咪掉毛怎么办？", server.store.where("questions", "user", 602).get(0).get("content"));
    }

    private static List<?> groupMembers(int groupId) {
        // member_ids of the group_chats row for that group. It holds longs, which is why the tests
        // look for 1L.
        return (List<?>) server.store.where("group_chats", "groupId", groupId).get(0).get("member_ids");
    }

    @Test
    public void joinsACircleGroupFromTheListAndLeavesItOnItsHome() {
        signIn(1);
        ActivityController<CommunityActivity> circles = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        // A one-element array, so the lambda can hand the found list back.
        RecyclerView[] all = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : circles.get().getSupportFragmentManager().getFragments()) {
                // There may be more than one list fragment. Only the one visible to the user, with
                // a view, is taken.
                if (f instanceof CommunityListFragment && f.getUserVisibleHint() && f.getView() != null) {
                    all[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return all[0] != null && count(all[0]) == 2;
        });
        View golden = row(all[0], 0);
        assertEquals("金毛俱乐部", ((TextView) golden.findViewById(R.id.txt_name)).getText().toString());
        // Joining row 0, "金毛俱乐部", adds user 1 to group 2's member_ids.
        click(golden.findViewById(R.id.img_join));
        waitFor(() -> groupMembers(2).contains(1L));

        pause();
        // Tapping the row itself opens the circle's home. The started intent is checked, then used
        // to build that screen.
        row(all[0], 0).performClick();
        Intent open = nextStarted(circles.get());
        assertEquals(CommunityDetailsActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CommunityDetailsActivity> home = Robolectric.buildActivity(CommunityDetailsActivity.class, open).setup();
        TextView name = home.get().findViewById(R.id.txt_name);
        waitFor(() -> "金毛俱乐部".equals(name.getText().toString()));
        // User 1 is a member now, so the home hides its join button.
        assertEquals(View.GONE, home.get().findViewById(R.id.txt_join).getVisibility());
        // its code and the avatars of its two members
        assertEquals("Golden", ((TextView) home.get().findViewById(R.id.txt_name_en)).getText().toString());
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.img_avatar_2).getVisibility());
        // Only two avatar slots are visible for the circle's two members.
        assertEquals(View.GONE, home.get().findViewById(R.id.img_avatar_3).getVisibility());

        pause();
        click(home.get().findViewById(R.id.img_more));
        // txt_quit in the dialog that img_more opens leaves the group. User 1 disappears from
        // member_ids and the join button shows again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_quit));
        waitFor(() -> !groupMembers(2).contains(1L));
        waitFor(() -> home.get().findViewById(R.id.txt_join).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theCircleGroupChatOpensOnceTheCircleInfoHasLoaded() throws Exception {
        signIn(603);
        EMClient chat = EMClient.getInstance();
        // The chat account may exist from an earlier run; createAccount then throws, and that is
        // ignored.
        try {
            chat.createAccount("603", "x");
        } catch (HyphenateException alreadyMade) {
        }
        // Logs out first, so the chat client is logged in as 603 whichever account it held before.
        chat.logout(false);
        chat.login("603", "x", null);
        // an answer that crashes the screen goes to RxJava's error handler
        List<Throwable> crashes = new ArrayList<>();
        // An exception thrown inside the screen's reply handling lands in this list. The
        // empty-list check then shows the tap did not crash.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // the circle's info fails (the stand-in is down), then the user taps 群聊
            int port = java.net.URI.create(server.url()).getPort();
            server.stop();
            ActivityController<CommunityDetailsActivity> home;
            try {
                home = Robolectric.buildActivity(CommunityDetailsActivity.class,
                        CommunityDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup();
            } finally {
                // In finally, so the server comes back even if building the screen throws.
                server.start(port);
            }
            pause();
            click(home.get().findViewById(R.id.txt_group_chat));
            // With the circle info not loaded, tapping 群聊 neither crashes nor starts a chat
            // screen.
            assertEquals(new ArrayList<>(), crashes);
            assertNull(nextStarted(home.get()));

            // Pausing and resuming makes the screen fetch the circle again, now that the server is
            // up, and the name appears.
            home.pause().resume();
            TextView name = home.get().findViewById(R.id.txt_name);
            waitFor(() -> "金毛俱乐部".equals(name.getText().toString()));
            pause();
            click(home.get().findViewById(R.id.txt_group_chat));
            Intent[] open = new Intent[1];
            waitFor(() -> (open[0] = nextStarted(home.get())) != null);
            // Once the info is loaded, the chat opens on circle 2's conversation, "room_2".
            assertEquals("room_2", open[0].getStringExtra("conversationId"));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
            chat.logout(false);
        }
    }

    @Test
    public void joiningMarksTheTappedGroupEvenWhenAnotherRowIsTappedBeforeTheAnswer() {
        signIn(1);
        ActivityController<CommunityActivity> circles = Robolectric.buildActivity(CommunityActivity.class,
                CommunityActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView[] all = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : circles.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof CommunityListFragment && f.getUserVisibleHint() && f.getView() != null) {
                    all[0] = f.getView().findViewById(R.id.recyclerView);
                }
            }
            return all[0] != null && count(all[0]) == 2;
        });
        CommunityAdapter adapter = (CommunityAdapter) all[0].getAdapter();
        View join = row(all[0], 0).findViewById(R.id.img_join);
        View joined = row(all[0], 1).findViewById(R.id.img_join);
        // Starting state: row 0's circle is not joined and row 1's already is.
        assertTrue(!adapter.getItem(0).isJoined() && adapter.getItem(1).isJoined());
        join.performClick();
        // Tapping row 0's join and then row 1's before the first answer arrives must still mark
        // item 0 joined when group 2 accepts user 1.
        joined.performClick(); // the group user 1 is in already: the tap sends nothing
        waitFor(() -> groupMembers(2).contains(1L));
        waitFor(() -> adapter.getItem(0).isJoined());
    }

    @Test
    public void answersAQuestionOnItsDetailRepliesToAnAnswerAndLikesIt() {
        signIn(603);
        ActivityController<QuestionDetailsActivity> c = Robolectric.buildActivity(QuestionDetailsActivity.class,
                QuestionDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        QuestionDetailsActivity screen = c.get();
        TextView question = screen.findViewById(R.id.txt_question);
        RecyclerView answers = screen.findViewById(R.id.commentRecyclerView);
        // Waits for the question text and its single seeded answer before posting.
        waitFor(() -> "布偶猫多久洗一次澡？".equals(question.getText().toString()) && count(answers) == 1);

        EditText input = screen.findViewById(R.id.edit_comment);
        input.setText("两周一次也可以");
        click(screen.findViewById(R.id.txt_send));
        waitFor(() -> count(answers) == 2);
        // The count line reads 3 even though the list holds two top-level answers.
        assertEquals("共3条回答", ((TextView) screen.findViewById(R.id.txt_comment_count)).getText().toString());

        click(row(answers, 0).findViewById(R.id.rl_parent_comment));
        // Choosing reply in the row's dialog targets that answer. The hint shows its author's
        // nickname, "布偶猫妈妈".
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_reply));
        assertEquals("@ 布偶猫妈妈", input.getHint().toString());
        input.setText("谢谢");
        click(screen.findViewById(R.id.txt_send));
        // Replies carry the parent answer's id in "super". Answer 1 goes from one reply to two.
        waitFor(() -> server.store.where("problem_reviews", "super", 1).size() == 2);
        // The reply is addressed to user 602, the author of the answer replied to.
        assertEquals(602, num(server.store.where("problem_reviews", "super", 1).get(1).get("be_user")));

        click(screen.findViewById(R.id.img_like));
        waitFor(() -> "1".equals(((TextView) screen.findViewById(R.id.txt_like_count)).getText().toString()));
        // The like is stored on question 1, whose praise_num goes from 0 to 1.
        assertEquals(1, num(server.store.get("questions", 1).get("praise_num")));
    }

    /**
     * Reads the nested adapter's data under an answer row, not its views, so a folded or rebound
     * list shows what it really holds.
     */
    private static List<String> replies(RecyclerView answers, int position) {
        RecyclerView list = row(answers, position).findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (QuestionComment reply : ((AnswerSecondAdapter) list.getAdapter()).getData()) out.add(reply.getContent());
        return out;
    }

    @Test
    public void eachAnswerOnTheQuestionDetailKeepsItsOwnReplies() {
        // The inserted row's id becomes the "super" of the next reply, so the second answer gets a
        // reply of its own.
        Object second = server.store.insert("problem_reviews", record("problem", 1, "user", 603, "be_user", 0, "super", 0,
                "content", "两周一次也可以", "praise_num", 0, "created_at", "2026-03-05T11:00:00")).get("id");
        server.store.insert("problem_reviews", record("problem", 1, "user", 602, "be_user", 603, "super", second,
                "content", "太勤了", "praise_num", 0, "created_at", "2026-03-05T12:00:00"));
        signIn(603);
        QuestionDetailsActivity screen = Robolectric.buildActivity(QuestionDetailsActivity.class,
                QuestionDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        RecyclerView answers = screen.findViewById(R.id.commentRecyclerView);
        waitFor(() -> count(answers) == 2);

        // txt_all_num expands the replies of that answer only.
        click(row(answers, 0).findViewById(R.id.txt_all_num));
        waitFor(() -> replies(answers, 0).size() == 1);
        pause();
        click(row(answers, 1).findViewById(R.id.txt_all_num));
        waitFor(() -> replies(answers, 1).size() == 1);
        // liking the first answer binds its row again: it keeps its own reply
        pause();
        // Liking rebinds row 0. Its nested list must still hold "谢谢回答", a reply seeded for answer
        // 1, and not the second answer's "太勤了".
        click(row(answers, 0).findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(((TextView) row(answers, 0).findViewById(R.id.txt_like)).getText().toString()));
        assertEquals(Arrays.asList("谢谢回答"), replies(answers, 0));
        assertEquals(Arrays.asList("太勤了"), replies(answers, 1));

        // a reply to the open first answer shows under it
        pause();
        click(row(answers, 0).findViewById(R.id.rl_parent_comment));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_reply));
        ((EditText) screen.findViewById(R.id.edit_comment)).setText("学到了");
        click(screen.findViewById(R.id.txt_send));
        // The new reply goes under answer 0, after its earlier one.
        waitFor(() -> replies(answers, 0).size() == 2);
        assertEquals("学到了", replies(answers, 0).get(1));
    }

    /**
     * Same as `replies`, but for the circle Q&A dialog, whose nested lists use LeaderAdapter.
     */
    private static List<String> subAnswers(RecyclerView answers, int position) {
        RecyclerView list = row(answers, position).findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (LeaderCommentSecond reply : ((LeaderAdapter) list.getAdapter()).getData()) out.add(reply.getContent());
        return out;
    }

    @Test
    public void eachAnswerInTheCircleQAKeepsItsOwnRepliesAndFoldsThem() {
        // Seeds a second answer to question 1. Its id is the primary_answer of "太勤了", while "收到"
        // belongs to answer 1.
        Object second = server.store.insert("answers", record("question", 1, "user", 603, "content", "两周一次也可以",
                "is_top", false, "praise_num", 0, "created_at", "2026-03-05T11:00:00")).get("id");
        server.store.insert("sub_answers", record("primary_answer", 1, "from_user", 603, "to_user", 602, "content", "收到",
                "praise_num", 0, "created_at", "2026-03-05T12:00:00"));
        server.store.insert("sub_answers", record("primary_answer", second, "from_user", 602, "to_user", 603, "content", "太勤了",
                "praise_num", 0, "created_at", "2026-03-05T13:00:00"));
        signIn(602);
        ActivityController<FameHallActivity> hall = openCircle(1);
        ((ViewPager) hall.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> find(hall.get().getSupportFragmentManager(), FameQAFragment.class) != null);
        RecyclerView questions = find(hall.get().getSupportFragmentManager(), FameQAFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(questions) == 1);
        // ll_comment_1 opens the answers dialog. Its list is read from the latest dialog.
        click(row(questions, 0).findViewById(R.id.ll_comment_1));
        RecyclerView answers = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor(() -> count(answers) == 2);

        click(row(answers, 0).findViewById(R.id.txt_all_num));
        waitFor(() -> subAnswers(answers, 0).size() == 1);
        pause();
        click(row(answers, 1).findViewById(R.id.txt_all_num));
        waitFor(() -> subAnswers(answers, 1).size() == 1);
        // liking the first answer binds its row again: it keeps its own reply
        pause();
        click(row(answers, 0).findViewById(R.id.ll_like));
        waitFor(() -> "1".equals(((TextView) row(answers, 0).findViewById(R.id.txt_like)).getText().toString()));
        assertEquals(Arrays.asList("收到"), subAnswers(answers, 0));
        assertEquals(Arrays.asList("太勤了"), subAnswers(answers, 1));

        // 收起 folds the first answer's replies again
        pause();
        // rl_more folds the first answer's replies.
        click(row(answers, 0).findViewById(R.id.rl_more));
        waitFor(() -> row(answers, 0).findViewById(R.id.txt_all_num).getVisibility() == View.VISIBLE);
        // Folding empties the nested list's data and hides it, while txt_all_num shows again to
        // reopen it.
        assertTrue(subAnswers(answers, 0).isEmpty());
        assertEquals(View.GONE, row(answers, 0).findViewById(R.id.recyclerView).getVisibility());
    }
}
