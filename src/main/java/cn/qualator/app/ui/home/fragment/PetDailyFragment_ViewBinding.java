/*
 * Connects PetDailyFragment to its inflated layout. The constructor looks up the list and the
 * empty-state layout by id and stores them in the fragment's fields, and unbind clears those
 * fields again.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PetDailyFragment_ViewBinding implements Unbinder {
    private PetDailyFragment target;

    @UiThread
    public PetDailyFragment_ViewBinding(PetDailyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the source view or the view has
        // a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetDailyFragment target = this.target;
        // Rejects a second unbind; target is cleared just below, so any later call hits this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
    }
}
