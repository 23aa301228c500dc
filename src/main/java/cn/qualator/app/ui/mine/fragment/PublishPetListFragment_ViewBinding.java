/*
 * Finds the fragment's RecyclerView, SmartRefreshLayout and empty-state LinearLayout by id in the
 * given view and assigns them to its fields; findRequiredViewAsType throws if a view is absent or
 * of the wrong type. unbind clears those fields and the stored target, so it can succeed only
 * once.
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

public class PublishPetListFragment_ViewBinding implements Unbinder {
    private PublishPetListFragment target;

    @UiThread
    public PublishPetListFragment_ViewBinding(PublishPetListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishPetListFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.layoutEmpty = null;
    }
}
