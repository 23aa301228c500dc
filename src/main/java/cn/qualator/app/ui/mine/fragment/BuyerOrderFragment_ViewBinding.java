/*
 * Looks up the order list, its pull-to-refresh wrapper and the empty-state layout in a fragment's
 * inflated view, stores them in the fragment's fields, and clears them again on unbind. The
 * constructor runs on the UI thread with the fragment's root view, and each binding can be unbound
 * only once.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyerOrderFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks this binding as released.
     */
    private BuyerOrderFragment target;

    @UiThread
    public BuyerOrderFragment_ViewBinding(final BuyerOrderFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        final BuyerOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }

        // Nulling the fields lets the fragment drop its references to the destroyed view tree.
        target.recyclerView = null;
        target.refreshLayout = null;
        target.layoutEmpty = null;
    }
}
