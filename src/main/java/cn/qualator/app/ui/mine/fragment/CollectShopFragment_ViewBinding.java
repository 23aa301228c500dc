/*
 * Wires CollectShopFragment's views and click handlers to its layout by ButterKnife's
 * generated-binding pattern. The constructor fills the fragment's view fields from the source
 * view. It sends taps on the select-all icon and the delete text to the fragment's onClick, each
 * through a debouncing listener. unbind undoes all of this once, clearing the fields and listeners
 * so the views are no longer referenced.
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

public class CollectShopFragment_ViewBinding implements Unbinder {
    private CollectShopFragment target;

    /**
     * These two views are kept so that unbind can detach their listeners.
     */
    private View selectAllView;
    private View deleteView;

    @UiThread
    public CollectShopFragment_ViewBinding(final CollectShopFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted field description if the layout lacks that id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // The select-all view serves as both a bound field and a click source, so it is found
        // untyped first and then cast.
        selectAllView = view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        // The delete text has no field and is bound only for its click.
        deleteView = view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onClick'");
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
        CollectShopFragment target = this.target;
        // A second unbind finds target null and throws, so unbinding is one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.imgSelectAll = null;
        target.txtNum = null;
        target.llDelete = null;
        target.layoutEmpty = null;

        // Listeners are cleared so the views no longer hold the anonymous handlers that reference
        // the fragment.
        selectAllView.setOnClickListener(null);
        selectAllView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

    }
}
