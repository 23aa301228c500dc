/*
 * Connects CollectGoodsFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and routes clicks on the
 * select-all icon and the delete text through a debouncing listener to the fragment's onClick.
 * Those two views are kept so unbind can detach their listeners and clear every bound field.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectGoodsFragment_ViewBinding implements Unbinder {
    private CollectGoodsFragment target;
    private View viewImgSelectAll;
    private View viewTxtDelete;

    @UiThread
    public CollectGoodsFragment_ViewBinding(final CollectGoodsFragment target, View source) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        viewImgSelectAll = view;
        // The debouncing listener drops rapid repeat taps before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onClick'");
        viewTxtDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectGoodsFragment target = this.target;
        // A second unbind is rejected, since the fields and listeners were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.txtNum = null;
        target.llDelete = null;
        target.imgSelectAll = null;
        target.layoutEmpty = null;
        // Removing the listeners stops the views from holding the fragment through the anonymous
        // handlers.
        this.viewImgSelectAll.setOnClickListener(null);
        this.viewImgSelectAll = null;
        this.viewTxtDelete.setOnClickListener(null);
        this.viewTxtDelete = null;
    }
}
