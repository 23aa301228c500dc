/*
 * Sets CenterTrendFragment's list, empty layout, total-count text and empty image from the
 * inflated root, and sets them back to null in unbind. Each lookup uses the required-view helper,
 * which fails when the id is missing or the view has another type. There are no click bindings
 * here, so unbind only clears fields. After the first unbind, target is null and any further call
 * throws.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CenterTrendFragment_ViewBinding implements Unbinder {
    private CenterTrendFragment target;

    @UiThread
    public CenterTrendFragment_ViewBinding(CenterTrendFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        target.txtTotalTrend = Utils.findRequiredViewAsType(source, R.id.txt_total_trend, "field 'txtTotalTrend'", TextView.class);
        target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CenterTrendFragment target = this.target;
        // Guards against a second unbind: target was nulled by the first call, so this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view tree be released while the fragment itself
        // lives on.
        target.recyclerView = null;
        target.layoutEmpty = null;
        target.txtTotalTrend = null;
        target.imgEmpty = null;
    }
}
