/*
 * Drives the tabbed footprint screen under Robolectric against the test server. Each test signs in
 * as user 1001, builds FootprintActivity from its own intent, then looks for a
 * FootprintPetFragment among the fragment manager's fragments and inspects its list. The list
 * fills only after a request answers, so reads go through waitFor polls. petTab returns null until
 * that tab has a view and a non-empty adapter, which lets it serve directly as a waitFor
 * condition.
 */
package cn.qualator.app.mine;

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

/** Footprints in tabs (other-version screen that nothing in this version starts; uses the newer Mine block of ApiService). */
public class FootprintTabsTest extends AppTestBase {

    @Test
    public void listsPetFootprintsByDay() {
        signIn(1001);
        // setup() runs create, start and resume, so the pet tab's first request is already under
        // way when polling starts.
        FootprintActivity screen = Robolectric.buildActivity(FootprintActivity.class,
                FootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof FootprintPetFragment && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    // The first pet-tab fragment with a view decides the result; it is true once
                    // its adapter holds at least one row.
                    return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
                }
            }
            return false;
        });
    }

    @Test
    public void editModeReachesTheTabsShownAfterTheScreenIsRecreated() {
        signIn(1001);
        // setup() completes start-up before recreate, so the second instance restores fragments
        // that already existed.
        ActivityController<FootprintActivity> controller = Robolectric.buildActivity(FootprintActivity.class,
                FootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        // a rotation: the pager shows the fragments the system restores
        controller.recreate();
        // After recreate, controller.get() returns the new activity instance, not the one that
        // setup built.
        FootprintActivity screen = controller.get();
        click(screen.findViewById(R.id.txt_right_title));
        // Every pet-tab fragment the manager holds after recreation must show its delete bar once
        // edit mode is toggled.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FootprintPetFragment) {
                assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_delete).getVisibility());
            }
        }
    }

    /** The pet tab's view once its first page is shown. */
    private static View petTab(FootprintActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof FootprintPetFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                // Returns the first pet-tab view whose list has rows; null means the page has not
                // loaded yet, and waitFor treats that as keep polling.
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return f.getView();
            }
        }
        return null;
    }

    /** Days come five a page; the next page's days are added once, each day a header and its pets. */
    @Test
    public void theNextPageOfDaysIsAddedOnce() {
        signIn(1001);
        for (int day = 1; day <= 6; day++) {
            // Six footprints for the same object, one per day, give the pet tab more days than fit
            // on one page.
            server.store.insert("footmarks", record("user", 1001L, "objectType", 1L, "objectId", 401L, "created_at", "2026-03-0" + day + "T10:00:00"));
        }
        FootprintActivity screen = Robolectric.buildActivity(FootprintActivity.class,
                FootprintActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor(() -> petTab(screen) != null);
        RecyclerView list = petTab(screen).findViewById(R.id.recyclerView);
        // Ten rows are five days at one header plus one pet each.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(petTab(screen).findViewById(R.id.refreshLayout), () -> list.getAdapter().getItemCount() > 10);
        // Fourteen means loading more added exactly four rows, two further days, and did not
        // append the first page again.
        assertEquals(14, list.getAdapter().getItemCount());
    }
}
