/*
 * Connects CollectPetFragment's annotated fields and click handler to its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and sends clicks on the
 * select-all icon and delete text through a debouncing listener to the fragment's onClick. Those
 * two views are kept so unbind can remove their listeners and clear every bound field.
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

public class CollectPetFragment_ViewBinding implements Unbinder {
    private CollectPetFragment target;

    private View viewImgSelectAll;

    private View viewTxtDelete;

    @UiThread
    public CollectPetFragment_ViewBinding(final CollectPetFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted field name when the id is missing or of the
        // wrong type, so the layout must provide all six ids.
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
        CollectPetFragment target = this.target;
        // A second unbind is rejected because the bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.txtNum = null;
        target.llDelete = null;
        target.imgSelectAll = null;
        target.layoutEmpty = null;

        // Removing the listeners stops these views from keeping the fragment reachable through the
        // handlers.
        viewImgSelectAll.setOnClickListener(null);
        viewImgSelectAll = null;
        viewTxtDelete.setOnClickListener(null);
        viewTxtDelete = null;
    }
}
