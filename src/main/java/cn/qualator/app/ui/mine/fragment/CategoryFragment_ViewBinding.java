/*
 * Binds the two category lists, the divider line and the left-hand background container of a
 * category fragment from its root view, and nulls them on unbind. Each lookup fails at once if the
 * id is absent from the layout or has the wrong view type, so the layout and these fields must
 * stay in step.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CategoryFragment_ViewBinding implements Unbinder {

    private CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'recyclerViewLeft'", RecyclerView.class);
        target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'recyclerViewRight'", RecyclerView.class);
        // The divider is kept as a plain View, so no type cast is checked for it.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.llLeftBg = Utils.findRequiredViewAsType(source, R.id.ll_left_bg, "field 'llLeftBg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final CategoryFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        target.recyclerViewLeft = null;
        target.recyclerViewRight = null;
        target.line = null;
        target.llLeftBg = null;
    }
}
