package cn.qualator.app.p08;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cn.qualator.app.R;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/** J37 mall home: the goods grid fills from the stand-in's goods list (header, then the goods). */
public class MallHomeTest extends P08TestBase {

    @Test
    public void showsTheGoodsGrid() {
        MallFragment mall = openMall();
        RecyclerView grid = mall.getView().findViewById(R.id.productRecyclerView);
        // header + at least the seeded goods 801 and P09's goods
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 3);
        assertTrue(grid.getAdapter().getItemCount() >= 3);
    }
}
