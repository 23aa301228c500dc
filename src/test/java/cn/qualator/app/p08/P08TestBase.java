package cn.qualator.app.p08;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import cn.qualator.app.R;
import cn.qualator.app.listener.ToggleListener;
import cn.qualator.app.testing.AppTestBase;
import cn.qualator.app.ui.mall.fragment.MallFragment;

/** Shared bits of the P08 tests: the mall as MainActivity's bottom sheet hosts it, rows of a list laid out for taps. */
public abstract class P08TestBase extends AppTestBase {

    /** The mall in a host activity; the sheet's toolbar follows the grid as in MainActivity. */
    public static MallFragment openMall() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        MallFragment mall = new MallFragment();
        mall.setToolbarListener(new ToggleListener() {
            @Override
            public void onToggled(boolean selected) {
            }

            @Override
            public void onReset() {
            }
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mall).commitNow();
        return mall;
    }

    /** A record for the stand-in's store, from keys and values. */
    public static java.util.Map<String, Object> record(Object... keysAndValues) {
        java.util.Map<String, Object> row = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    /** The view with the given id (0: the row itself) in row {@code position} of the list, after a layout pass. */
    public static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }
}
