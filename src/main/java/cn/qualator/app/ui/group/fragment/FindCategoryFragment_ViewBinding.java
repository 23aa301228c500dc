/*
 * Fills FindCategoryFragment's recyclerView and layoutEmpty fields from the given root view by id,
 * and nulls them on unbind. Both lookups are required and typed, so a missing view or one of
 * another class fails at bind time, and calling unbind twice throws.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FindCategoryFragment_ViewBinding implements Unbinder {
    private FindCategoryFragment target;

    @UiThread
    public FindCategoryFragment_ViewBinding(FindCategoryFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FindCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the check above.
        this.target = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
    }
}
