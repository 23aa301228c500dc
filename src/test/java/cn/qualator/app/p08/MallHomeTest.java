package cn.qualator.app.p08;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/** J37 mall home: the goods grid fills from the stand-in's goods list (header, then the goods). */
public class MallHomeTest extends AppTestBase {

    @Test
    public void showsTheGoodsGrid() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MallFragment mall = new MallFragment();
        // as MainActivity's bottom sheet hosts it: the sheet's toolbar follows the grid
        mall.setToolbarListener(new ToggleListener() {
            @Override
            public void onToggled(boolean selected) {
            }

            @Override
            public void onReset() {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        RecyclerView grid = mall.getView().findViewById(R.id.productRecyclerView);
        // header + at least the seeded goods 801 and P09's goods
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() >= 3);
        assertTrue(grid.getAdapter().getItemCount() >= 3);
    }
}
