/*
 * Fills the three view fields of SearchTopicFragment from the views with matching ids under the
 * given root view, and clears them on unbind.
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

public class SearchTopicFragment_ViewBinding implements Unbinder {
    private SearchTopicFragment target;

    @UiThread
    public SearchTopicFragment_ViewBinding(SearchTopicFragment target, View source) {
        this.target = target;

        // A required lookup fails at once if a view with that id is missing or is not of the
        // expected class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the first unbind does anything: it clears target so a repeat call throws, and it
        // nulls the view fields so the fragment stops referencing the views.
        SearchTopicFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;
    }
}
