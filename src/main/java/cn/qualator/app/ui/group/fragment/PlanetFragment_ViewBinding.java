/*
 * Connects PlanetFragment's five view fields (the two horizontal rows, the vertical list, the
 * refresh layout and the empty view) to views found under a given root, and clears them again on
 * unbind. The constructor looks up each id and casts the view, so the fragment can use the fields
 * once this object exists.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlanetFragment_ViewBinding implements Unbinder {
    private PlanetFragment fragment;

    @UiThread
    public PlanetFragment_ViewBinding(PlanetFragment target, View source) {
        this.fragment = target;
        // Each lookup fails if its id is missing from the root or the view has another type; the
        // quoted string names the field in that error.
        target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
        target.joinRecyclerView = Utils.findRequiredViewAsType(source, R.id.joinRecyclerView, "field 'joinRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'commonRecyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlanetFragment target = this.fragment;
        // A second unbind throws, because the first call has already set the fragment reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // After unbind the fragment no longer holds any of these views, so touching them
        // afterwards gives null.
        target.titleRecyclerView = null;
        target.joinRecyclerView = null;
        target.refreshLayout = null;
        target.commonRecyclerView = null;
        target.layoutEmpty = null;
    }
}
