/*
 * Checks searching goods from the mall's hot words, the saved search history, and the keyword
 * results and sorting of the newer ProductSearchActivity. A search fires in one of three ways:
 * tapping a hot-word chip, the keyboard's search action on edit_search, or the txt_search button.
 * The history is read back through UserManager rather than from the screen. Results are read from
 * the adapter's data, so every item is checked, not only those on screen.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.account.UserManager;
import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.model.bean.Product;
import cn.qualator.app.ui.mall.activity.ProductSearchActivity;
import cn.qualator.app.ui.mall.activity.SearchGoodsActivity;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/**
 * Search goods: a hot word of the mall searches the goods; typed searches keep a history of twelve, newest first;
 * the newer search screen finds goods by a typed keyword, best sellers first.
 */
public class GoodsSearchTest extends MallTestBase {

    @Test
    public void searchesAHotWordFromTheMall() {
        MallFragment mall = openMall();
        click(mall.getView().findViewById(R.id.ll_search));
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class,
                shadowOf(mall.getActivity()).getNextStartedActivity()).setup().get();
        android.view.ViewGroup hot = search.findViewById(R.id.flow_search_hot);
        // The hot words load from the server: one chip, 冻干.
        waitFor(() -> hot.getChildCount() == 1);
        assertEquals("冻干", ((TextView) hot.getChildAt(0)).getText().toString());

        click(hot.getChildAt(0));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        List<Integer> ids = new ArrayList<>();
        // Every result must mention 冻干 in its name or description, and goods 805 must be among
        // them.
        for (Object g : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            Goods goods = (Goods) g;
            assertTrue(goods.getName().contains("冻干") || goods.getDesc().contains("冻干"));
            ids.add(goods.getId());
        }
        assertTrue(ids.contains(805));
        // Tapping a hot word also records it as the newest history entry.
        assertEquals("冻干", UserManager.getSearchHistory().get(0));
    }

    @Test
    public void theHistoryKeepsTwelveNewestFirstAndSkipsBlankSearches() {
        // History is emptied first because it is shared through UserManager, and the hot-word case
        // adds 冻干 to it.
        UserManager.setSearchHistory(new ArrayList<>());
        SearchGoodsActivity search = Robolectric.buildActivity(SearchGoodsActivity.class,
                SearchGoodsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText box = search.findViewById(R.id.edit_search);
        // Thirteen searches, one over the cap of twelve: 词1 is dropped, leaving 词13 down to 词2.
        for (int i = 1; i <= 13; i++) {
            box.setText("词" + i);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        // Searching 词5 again moves it to the front instead of adding a copy, so the size stays 12:
        // 词5, 词13, 词12 … 词6, 词4, 词3, 词2.
        box.setText("词5");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search of only blanks adds nothing.
        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        List<String> history = UserManager.getSearchHistory();
        assertEquals(12, history.size());
        assertEquals("词5", history.get(0));
        assertEquals("词13", history.get(1));
        assertEquals("词2", history.get(11));
        // The history chips on screen match the twelve stored entries.
        assertEquals(12, ((android.view.ViewGroup) search.findViewById(R.id.flow_search_history)).getChildCount());
    }

    @Test
    public void theNewerSearchScreenListsBestSellersFirst() {
        ProductSearchActivity search = Robolectric.buildActivity(ProductSearchActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)).setup().get();
        EditText box = search.findViewById(R.id.edit_search);
        // Focus is requested before typing, as the box has it when a user types.
        box.requestFocus();
        box.setText("粮");
        click(search.findViewById(R.id.txt_search));
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> results.getAdapter().getItemCount() >= 2);
        // Starting at Integer.MAX_VALUE lets the first result pass; each later result must sell no
        // more than the one before it.
        int previous = Integer.MAX_VALUE;
        for (Object p : ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            Product product = (Product) p;
            assertTrue(product.getSpuTitle().contains("粮"));
            assertTrue(product.getSaleQuantity() <= previous);
            previous = product.getSaleQuantity();
        }
        // the price tab sorts by price, highest first
        click(search.findViewById(R.id.ll_price));
        // After the price tab, only the first two results are compared, waiting until the first is
        // priced at least as high as the second.
        waitFor(() -> ((Product) ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().get(0)).getSalePrice()
                >= ((Product) ((BaseQuickAdapter<?, ?>) results.getAdapter()).getData().get(1)).getSalePrice());
    }
}
