package cn.qualator.app.p06;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.CommunityInfoActivity;
import cn.qualator.app.ui.group.activity.FameHallActivity;
import cn.qualator.app.ui.group.activity.KnowledgeDetailsActivity;
import cn.qualator.app.ui.group.adapter.KnowledgeAdapter;
import cn.qualator.app.ui.group.adapter.QuestionAdapter;
import cn.qualator.app.ui.group.fragment.FameKnowledgeFragment;
import cn.qualator.app.ui.group.fragment.FameQAFragment;

/** J28 (join a circle, its profile) and J29 (its knowledge articles and Q&A). */
public class CircleTest extends GroupTestBase {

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
        waitFor(() -> "布偶猫联盟".equals(name.getText().toString()) && "加入".equals(join.getText().toString()));
        click(join);
        waitFor(() -> "已加入".equals(join.getText().toString()));
        assertEquals(1, server.store.where("community_members", "user", 1).size());

        ActivityController<CommunityInfoActivity> info = Robolectric.buildActivity(CommunityInfoActivity.class,
                CommunityInfoActivity.newCommunityInfoIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        RecyclerView members = info.get().findViewById(R.id.recyclerView);
        waitFor(() -> count(members) == 3);
    }

    @Test
    public void readsKnowledgeArticles() {
        ActivityController<FameHallActivity> hall = openCircle(1);
        FameKnowledgeFragment knowledge = find(hall.get().getSupportFragmentManager(), FameKnowledgeFragment.class);
        RecyclerView list = knowledge.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals("布偶猫喂养指南", ((KnowledgeAdapter) list.getAdapter()).getItem(0).getTitle());

        ActivityController<KnowledgeDetailsActivity> article = Robolectric.buildActivity(KnowledgeDetailsActivity.class,
                KnowledgeDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), 1)).setup();
        TextView title = article.get().findViewById(R.id.txt_title_name);
        waitFor(() -> "布偶猫喂养指南".equals(title.getText().toString()));
    }

    @Test
    public void answersAQuestion() {
        signIn(602);
        ActivityController<FameHallActivity> hall = openCircle(1);
        ViewPager tabs = hall.get().findViewById(R.id.viewPager);
        tabs.setCurrentItem(2);
        waitFor(() -> find(hall.get().getSupportFragmentManager(), FameQAFragment.class) != null);
        FameQAFragment qa = find(hall.get().getSupportFragmentManager(), FameQAFragment.class);
        RecyclerView questions = qa.getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(questions) == 1);
        assertEquals("布偶猫多久洗一次澡？", ((QuestionAdapter) questions.getAdapter()).getItem(0).getContent());

        click(row(questions, 0).findViewById(R.id.rl_message));
        Dialog input = ShadowDialog.getLatestDialog();
        assertNotNull(input);
        EditText text = input.findViewById(R.id.et_input_message);
        text.setText("两周一次也可以");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> server.store.where("answers", "question", 1).size() == 2);
    }
}
