/*
 * Wires the fragment's views to its fields by id and sends clicks on the select-all image and the
 * delete text to the fragment's onClick. Each lookup fails at bind time if the view is missing or
 * has the wrong type. unbind clears the fields and the click listeners and may run only once per
 * binding.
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

public class OwnTrendFragment_ViewBinding implements Unbinder {
    private OwnTrendFragment target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View viewTxtDelete;
    private View viewImgSelectAll;

    @UiThread
    public OwnTrendFragment_ViewBinding(final OwnTrendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is absent or the view
        // is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The same view fills a field and takes a click handler, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        viewImgSelectAll = view;
        // The debouncing listener drops a repeat click that arrives before the first one is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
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
        OwnTrendFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.imgSelectAll = null;
        target.txtNum = null;
        target.llDelete = null;
        target.layoutEmpty = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        viewImgSelectAll.setOnClickListener(null);
        viewImgSelectAll = null;
        viewTxtDelete.setOnClickListener(null);
        viewTxtDelete = null;
    }
}
