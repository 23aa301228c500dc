package cn.qualator.app.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.qualator.app.testing.AppTestBase;

/** Small shared steps of the home tests: find a fragment, count a list, wait out the tap throttle. */
public abstract class HomeTestBase extends AppTestBase {

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static int count(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** AppUtils.isClickAllowed lets one tap a second through: the next tap goes as if that second had passed. */
    static void clickGap() {
        waitOutClickGuard();
    }
}
