/*
 * Exercises the group search screen's hot words: they load, typing shows suggestions, and tapping
 * one runs a search whose results list matching trends. Each test builds the screen in touch mode,
 * waits for three hot-word views, and finds a word's view by its text. The second test stores a
 * copy of trend 601 as 605 so that two results match. It then checks that a like tapped just
 * before opening another trend's comments marks only the liked trend.
 */
package cn.qualator.app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.ui.group.activity.GroupSearchActivity;
import cn.qualator.app.ui.group.adapter.AttentionAdapter;
import cn.qualator.app.ui.group.fragment.SearchAllFragment;

/** Searching the group from its hot words. */
public class GroupSearchTest extends GroupTestBase {

    @Test
    public void hotWordSearchShowsMatchingTrends() {
        // as on a phone: clearing the search box's focus leaves no view focused
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        ActivityController<GroupSearchActivity> c = Robolectric.buildActivity(GroupSearchActivity.class,
                GroupSearchActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        GroupSearchActivity screen = c.get();
        ViewGroup hot = screen.findViewById(R.id.flow_search_hot);
        // The hot-word views are added asynchronously; three are expected.
        waitFor(() -> hot.getChildCount() == 3);
        // the keyword panel lays out the topics found, and typing shows the suggestions
        RecyclerView found = screen.findViewById(R.id.fl_find).findViewById(R.id.recyclerView);
        waitFor(() -> found.getChildCount() == 3);
        EditText box = screen.findViewById(R.id.edit_search);
        box.requestFocus();
        // Typing a character shows two suggestion rows, and the test waits until the list is also
        // on screen.
        box.setText("狗");
        RecyclerView words = screen.findViewById(R.id.wordRecyclerView);
        waitFor(() -> words.getChildCount() == 2 && words.isShown());
        box.setText("");
        TextView word = null;
        // Picks the view whose text equals the hot word; if none matches, word stays null.
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView t = (TextView) hot.getChildAt(i);
            if ("布偶".equals(t.getText().toString())) word = t;
        }
        click(word);
        // The result panel is shown at once on the tap, before any result rows load.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_search_result).getVisibility());
        waitFor(() -> {
            // The fragment is looked up again on each pass, as it may not exist yet on the first
            // ones.
            SearchAllFragment all = find(screen.getSupportFragmentManager(), SearchAllFragment.class);
            return all != null && all.getView() != null
                    && count((RecyclerView) all.getView().findViewById(R.id.recyclerView)) == 1;
        });
        SearchAllFragment all = find(screen.getSupportFragmentManager(), SearchAllFragment.class);
        RecyclerView results = all.getView().findViewById(R.id.recyclerView);
        waitFor(() -> results.getChildCount() == 1); // the row laid out in the results pager
        // The single match for the hot word is trend 601.
        assertEquals(601, ((AttentionAdapter) results.getAdapter()).getItem(0).getId());
    }

    @Test
    public void aLikeLandsOnTheLikedTrendWhenAnotherTrendIsOpenedBeforeTheAnswer() {
        signIn(1);
        // Copies trend 601 under id 605 with content that also holds the hot word, so the search
        // returns two trends.
        Map<String, Object> second = new LinkedHashMap<>(server.store.get("moments", 601));
        second.put("id", 605L);
        second.put("content", "布偶又洗澡了");
        server.store.insert("moments", second);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        GroupSearchActivity screen = Robolectric.buildActivity(GroupSearchActivity.class,
                GroupSearchActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ViewGroup hot = screen.findViewById(R.id.flow_search_hot);
        waitFor(() -> hot.getChildCount() == 3);
        for (int i = 0; i < hot.getChildCount(); i++) {
            // Clicks every hot-word view whose text matches, starting the search.
            if ("布偶".equals(((TextView) hot.getChildAt(i)).getText().toString())) click(hot.getChildAt(i));
        }
        RecyclerView results = find(screen.getSupportFragmentManager(), SearchAllFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> count(results) == 2);
        AttentionAdapter trends = (AttentionAdapter) results.getAdapter();
        View like = row(results, 0).findViewById(R.id.img_praised);
        View comment = row(results, 1).findViewById(R.id.img_message);
        // Both trends start unliked, so a later true can only come from this tap.
        assertTrue(!trends.getItem(0).isPraised() && !trends.getItem(1).isPraised());
        // The like and the comment tap run back to back, with no wait between them.
        like.performClick();
        comment.performClick(); // opens the other trend's comments before the like is answered
        waitFor(() -> trends.getItem(0).isPraised());
        // Only row 0 turns liked; row 1, whose comments were opened, stays unliked.
        assertFalse(trends.getItem(1).isPraised());
    }
}
