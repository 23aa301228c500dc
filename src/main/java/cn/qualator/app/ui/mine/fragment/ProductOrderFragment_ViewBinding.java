/*
 * Fills the fragment's four view fields from the inflated layout and clears them again in unbind.
 * findRequiredViewAsType fails when an id is missing or its view has another type. The target
 * field acts as the bound flag, so a second unbind throws IllegalStateException.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductOrderFragment_ViewBinding implements Unbinder {
    @UiThread
    public ProductOrderFragment_ViewBinding(ProductOrderFragment target, View source) {
        this.target = target;

        // The quoted field name labels the error raised when this view is missing or of the wrong
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails at the check above instead of
        // nulling fields twice.
        this.target = null;

        target.recyclerView = null;
        target.txtContent = null;
        target.layoutEmpty = null;
        target.refreshLayout = null;
    }

    private ProductOrderFragment target;
}
