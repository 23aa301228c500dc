package cn.qualator.app.p10;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.qualator.app.R;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mine.activity.FootprintActivity;
import cn.qualator.app.ui.mine.fragment.FootprintPetFragment;

/** J61 footprints in tabs (other-version screen that nothing in this version starts; uses the p10 block of ApiService). */
public class FootprintTabsTest extends AppTestBase {

    @Test
    public void listsPetFootprintsByDay() {
        signIn(1001);
        FootprintActivity screen = Robolectric.buildActivity(FootprintActivity.class,
                FootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof FootprintPetFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
    }

    @Test
    public void editModeReachesTheTabsShownAfterTheScreenIsRecreated() {
        signIn(1001);
        ActivityController<FootprintActivity> controller = Robolectric.buildActivity(FootprintActivity.class,
                FootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        // a rotation: the pager shows the fragments the system restores
        controller.recreate();
        FootprintActivity screen = controller.get();
        click(screen.findViewById(R.id.txt_right_title));
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FootprintPetFragment) {
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_delete).getVisibility());
            }
        }
    }
}
