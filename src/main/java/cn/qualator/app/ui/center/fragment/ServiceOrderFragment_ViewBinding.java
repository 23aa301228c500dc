/*
 * Binds ServiceOrderFragment's three view fields to views found by id in the given root, and
 * clears them again in unbind. The lookups require each view to exist with the right type. Calling
 * unbind a second time throws, because the first call clears the saved fragment reference.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
    private ServiceOrderFragment fragment;

    @UiThread
    public ServiceOrderFragment_ViewBinding(ServiceOrderFragment fragment, View source) {
        // The fragment reference is kept only so unbind can null its fields later.
        this.fragment = fragment;
        // Required fields, binding result when there's a value with right type, otherwise throws Exception.
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceOrderFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any later unbind call fail the null check above.
        this.fragment = null;

        fragment.recyclerView = null;
        fragment.layoutEmpty = null;
        fragment.refreshLayout = null;
    }
}
