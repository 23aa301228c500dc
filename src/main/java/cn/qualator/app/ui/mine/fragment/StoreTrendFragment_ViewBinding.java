/*
 * Binds the views that StoreTrendFragment marks with @BindView, finding each by id in the inflated
 * layout and assigning it to the fragment's field. unbind clears those fields and the target.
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

public class StoreTrendFragment_ViewBinding implements Unbinder {
    private StoreTrendFragment target;

    @UiThread
    public StoreTrendFragment_ViewBinding(StoreTrendFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreTrendFragment target = this.target;
        // unbind works once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutEmpty = null;
    }
}
