/*
 * Tests MyCollectActivity's edit mode on two of its ViewPager tabs against the server store. In
 * the pet tab, one of three collected pets is picked and deleted after a confirm dialog, leaving
 * two pet_product rows in "states". In the goods tab, delete is refused with nothing chosen.
 * Select-all and confirm then empty both the list and the user's goods favorites. Tapping
 * txt_right_title in the title bar puts the current tab into edit mode.
 */
package cn.qualator.app.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.MyCollectActivity;
import cn.qualator.app.ui.mine.fragment.CollectGoodsFragment;
import cn.qualator.app.ui.mine.fragment.CollectPetFragment;

/** My collections (opened from the Mine tab): pets and goods taken out of my collection in edit mode. */
public class CollectEditTest extends AppTestBase {

    /**
     * Returns the view of the first fragment of the given type that has one, or null. This lets
     * callers poll until the ViewPager has created the page.
     */
    private static View tab(MyCollectActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void uncollectsTheSecondPetInEditMode() {
        signIn(1001);
        // Adds three pet collections for user 1001, pets 401 to 403, each with state 2.
        for (int pet = 401; pet <= 403; pet++) {
            server.store.insert("states", record("user", 1001, "state", 2, "type", "pet_product", "obj", pet));
        }
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class,
                MyCollectActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The fragment may not exist yet, and after that its list needs three laid-out children,
        // so both are polled.
        waitFor(() -> tab(screen, CollectPetFragment.class) != null
                && ((RecyclerView) tab(screen, CollectPetFragment.class).findViewById(R.id.recyclerView)).getChildCount() == 3);
        View pets = tab(screen, CollectPetFragment.class);
        RecyclerView list = pets.findViewById(R.id.recyclerView);
        click(screen.findViewById(R.id.txt_right_title));
        // Adapter position 1 is the second pet, and img_check is its selection mark.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_check));
        assertEquals("已选择1个宠物", ((TextView) pets.findViewById(R.id.txt_num)).getText().toString());
        click(pets.findViewById(R.id.txt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Three collections minus the one removed leaves 2 pet_product rows for the user.
        assertEquals(2, server.store.where("states", "user", 1001).stream().filter(s -> "pet_product".equals(s.get("type"))).count());
    }

    @Test
    public void uncollectsGoodsInEditMode() {
        signIn(1001);
        MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class,
                MyCollectActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Page 2 of the ViewPager is the goods tab. The seed holds one collected goods item for
        // this user.
        waitFor(() -> tab(screen, CollectGoodsFragment.class) != null
                && ((RecyclerView) tab(screen, CollectGoodsFragment.class).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        View tab = tab(screen, CollectGoodsFragment.class);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        click(screen.findViewById(R.id.txt_right_title));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_delete).getVisibility());
        click(tab.findViewById(R.id.txt_delete));
        // A delete with nothing selected gives this toast and no dialog.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        click(tab.findViewById(R.id.img_select_all));
        assertEquals("已选择1件商品", ((TextView) tab.findViewById(R.id.txt_num)).getText().toString());
        click(tab.findViewById(R.id.txt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Goods collections are kept in the "favorites" table, while pets were checked in
        // "states".
        assertEquals(0, server.store.where("favorites", "user", 1001).stream().filter(f -> "goods".equals(f.get("type"))).count());
    }
}
