/*
 * Checks the two ways into a goods list: the mall's category tree and a tag. The mall fragment's
 * category icon starts ProductCategoryActivity, whose right-hand list mixes group titles with
 * categories. A category row there starts ProductListActivity, while the tag case builds
 * ProductListActivity directly. Both ways end with goods 805 as the single result. The tag case
 * then follows the price-sort icon through its cycle, reading the drawable resource each state
 * sets.
 */
package cn.qualator.app.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.qualator.app.R;
import cn.qualator.app.model.bean.Goods;
import cn.qualator.app.ui.mall.activity.ProductCategoryActivity;
import cn.qualator.app.ui.mall.activity.ProductListActivity;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/** Goods by category or tag: the mall's category tree leads to a category's goods; a tag lists the goods it is on. */
public class GoodsCategoryTest extends MallTestBase {

    @Test
    public void picksACategoryFromTheMallAndListsItsGoods() {
        MallFragment mall = openMall();
        click(mall.getView().findViewById(R.id.img_category));
        Intent next = shadowOf(mall.getActivity()).getNextStartedActivity();
        ProductCategoryActivity categories = Robolectric.buildActivity(ProductCategoryActivity.class, next).setup().get();
        RecyclerView right = categories.findViewById(R.id.recycler_view_right);
        // the first top category's group title, then its categories 猫粮 and 狗粮
        waitFor(() -> right.getAdapter().getItemCount() == 3);

        // Row 2 is the last of the three rows, the category 狗粮; row 0 is the group title.
        click(row(right, 2, 0));
        next = shadowOf(categories).getNextStartedActivity();
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, next).setup().get();
        // The null check lets the wait begin before the list view exists.
        waitFor(() -> list.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(805, ((Goods) goods.getItem(0)).getId());
    }

    @Test
    public void aTagListsTheGoodsCarryingItAndThePriceSortTurns() {
        // Opens the list for tag 809, named 冻干.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class,
                ProductListActivity.newIntent(RuntimeEnvironment.getApplication(), 809, true, "冻干")).setup().get();
        waitFor(() -> list.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(805, ((Goods) goods.getItem(0)).getId());

        // price: up, down, up again; another tab goes back to the default order
        ImageView price = list.findViewById(R.id.img_price);
        // Four recorded icons: three price taps, then the sales tab.
        int[] shown = new int[4];
        for (int i = 0; i < 3; i++) {
            click(list.findViewById(R.id.ll_price));
            // The icon is identified by the drawable resource it was created from, read through
            // Robolectric's shadow.
            shown[i] = shadowOf(price.getDrawable()).getCreatedFromResId();
        }
        click(list.findViewById(R.id.txt_sales));
        shown[3] = shadowOf(price.getDrawable()).getCreatedFromResId();
        // Price toggles up, down, up. Switching to sales resets the price icon to the neutral
        // icon_sort.
        assertEquals(R.drawable.icon_sort_up, shown[0]);
        assertEquals(R.drawable.icon_sort_down, shown[1]);
        assertEquals(R.drawable.icon_sort_up, shown[2]);
        assertEquals(R.drawable.icon_sort, shown[3]);
    }
}
