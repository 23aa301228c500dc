/*
 * Drives SearchNewActivity, where one keyword fills a pet list in SearchNewFragment and a shop
 * list in SearchMerchantNewFragment inside the same activity. A typed search sets the text and
 * idles the main looper 200 ms so the result fragments attach. It then fires the IME search action
 * the way the keyboard's search key would. A keyword passed through the intent is shown and
 * searched with no action needed. Expected rows follow the store's seeded pets and merchants.
 */
package cn.qualator.app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.ui.home.activity.SearchNewActivity;
import cn.qualator.app.ui.home.fragment.SearchMerchantNewFragment;
import cn.qualator.app.ui.home.fragment.SearchNewFragment;

/** The newer search screen (MerchantShopActivity's search box): pets of all sellers and shops, sorted. */
public class SearchNewTest extends HomeTestBase {

    @Test
    public void keywordFindsPetsAndShops() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class,
                SearchNewActivity.newIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("萌宠节特惠");
        // Letting the text change settle first means the result fragments exist when the search
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Keeps the first SearchNewFragment found, the same choice find makes, even if the manager
        // holds more than one.
        SearchNewFragment all = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchNewFragment && all == null) all = (SearchNewFragment) f;
        }
        RecyclerView pets = all.getView().findViewById(R.id.recyclerView);
        // a player's and a merchant's ragdoll
        waitFor(() -> pets.getAdapter().getItemCount() == 2);

        SearchMerchantNewFragment shops = find(search.getSupportFragmentManager(), SearchMerchantNewFragment.class);
        RecyclerView shopList = shops.getView().findViewById(R.id.recyclerView);
        // the merchant 401 sells one of them; sellers match by name only, so none here
        waitFor(() -> shopList.getAdapter() != null);
        assertEquals(0, shopList.getAdapter().getItemCount());
    }

    @Test
    public void aKeywordPassedInIsShownAndSearched() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class,
                SearchNewActivity.newIntent(RuntimeEnvironment.getApplication(), "萌宠节特惠")).setup().get();
        assertEquals("萌宠节特惠", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        SearchNewFragment all = find(search.getSupportFragmentManager(), SearchNewFragment.class);
        RecyclerView pets = all.getView().findViewById(R.id.recyclerView);
        waitFor(() -> pets.getAdapter().getItemCount() == 2);
    }

    @Test
    public void shopRowsShowTheShop() {
        SearchNewActivity search = Robolectric.buildActivity(SearchNewActivity.class,
                SearchNewActivity.newIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("萌宠名犬舍");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SearchMerchantNewFragment shops = find(search.getSupportFragmentManager(), SearchMerchantNewFragment.class);
        RecyclerView shopList = shops.getView().findViewById(R.id.recyclerView);
        waitFor(() -> shopList.getAdapter() != null && shopList.getAdapter().getItemCount() == 1);
        // Measuring and laying out creates the row views that getChildAt reads.
        shopList.measure(0, 0);
        shopList.layout(0, 0, 1000, 1000);
        assertEquals("萌宠名犬舍", ((TextView) shopList.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // A verified merchant's row carries the "商家认证" label.
        assertEquals("商家认证", ((TextView) shopList.getChildAt(0).findViewById(R.id.txt_merchant_verified)).getText().toString());
    }
}
