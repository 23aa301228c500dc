package cn.qualator.app.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import cn.qualator.app.testing.AppTestBase;

/** Shared steps of group / community tests. */
public abstract class GroupTestBase extends AppTestBase {

    /** Lays the list out in a tall frame and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            // the window laid the list out at its own size since: lay it out again in the tall frame
            list.requestLayout();
            layOut(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The screens throttle taps to one a second (AppUtils.isClickAllowed). */
    protected static void pause() {
        waitOutClickGuard();
    }

    /** The first fragment of the type among fm's fragments and their children. */
    @SuppressWarnings("unchecked")
    protected static <F extends Fragment> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (F) f;
            if (f.isAdded()) {
                F inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static List<Map<String, Object>> table(String name) {
        return server.store.table(name);
    }

    protected static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o));
    }
}
