/*
 * Drives the home SearchActivity. The hot-word flow layout fills from the store's "热词" words. A
 * typed keyword fills AllSearchFragment's per-kind record counts and the player-pet tab's list,
 * and is saved to UserManager's search history. Each search sets the text, idles the looper 200
 * ms, then fires the IME search action. Whitespace-only input is checked to start no search and
 * leave the history empty.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.SearchActivity;
import cn.qualator.app.ui.home.fragment.AllSearchFragment;
import cn.qualator.app.ui.home.fragment.SearchPetFragment;

/** The home search (hot words, one keyword across pets, sellers and merchants). */
public class SearchTest extends HomeTestBase {

    @Test
    public void keywordFillsAllTabAndPlayerPetTab() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // the stand-in's hot words of the "热词" slot
        int hotWords = server.store.where("hot_words", "location_name", "热词").size();
        // One child view per hot word in that slot.
        waitFor(() -> ((ViewGroup) search.findViewById(R.id.flow_search_hot)).getChildCount() == hotWords);

        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("萌宠节特惠");
        // the text shows the result pages; let them lay out (and their fragments attach) first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AllSearchFragment all = find(search.getSupportFragmentManager(), AllSearchFragment.class);
        TextView playerPets = all.getView().findViewById(R.id.txt_player_pet_record);
        TextView praisePets = all.getView().findViewById(R.id.txt_praise_pet_record);
        TextView breeders = all.getView().findViewById(R.id.txt_breed_merchant_record);
        // Counts read "共N条记录": this keyword matches one player pet, one praise pet and no breeder.
        waitFor(() -> "共1条记录".equals(playerPets.getText().toString()));
        assertEquals("共1条记录", praisePets.getText().toString());
        assertEquals("共0条记录", breeders.getText().toString());
        // the word is kept as search history
        assertEquals("萌宠节特惠", UserManager.getSearchHistory().get(0));

        // the player-pet tab asks the player-pet search for the same word
        SearchPetFragment playerTab = null;
        // Keeps the first SearchPetFragment in the manager, taken here as the player-pet tab.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchPetFragment && playerTab == null) playerTab = (SearchPetFragment) f;
        }
        RecyclerView list = playerTab.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void breederRowsCarryTheMerchantBadge() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("萌宠名犬舍");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AllSearchFragment all = find(search.getSupportFragmentManager(), AllSearchFragment.class);
        RecyclerView breeders = all.getView().findViewById(R.id.breedMerchantRecyclerView);
        // The breeder keyword matches exactly one merchant row.
        waitFor(() -> breeders.getAdapter().getItemCount() == 1);
        breeders.measure(0, 0);
        // Layout is needed before the row views exist to read.
        breeders.layout(0, 0, 1000, 1000);
        assertEquals("商家认证", ((TextView) breeders.getChildAt(0).findViewById(R.id.txt_merchant_verified)).getText().toString());
    }

    @Test
    public void blankKeywordIsNeitherSearchedNorKept() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText edit = search.findViewById(R.id.edit_search);
        // Three spaces and no idle: the search action must ignore whitespace-only input.
        edit.setText("   ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> history = UserManager.getSearchHistory();
        // An untouched history may read as null or as empty, and both count as nothing kept.
        assertTrue(history == null || history.isEmpty());
    }
}
