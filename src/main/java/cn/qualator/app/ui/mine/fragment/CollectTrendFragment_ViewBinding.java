/*
 * Copies views of the collect-trend layout into fields of CollectTrendFragment and sends taps on
 * the select-all image and the delete text to the fragment's onClick. unbind reverses both steps.
 * The constructor looks each id up in the source hierarchy and casts it to the field's type. Both
 * clicked views are also kept here so unbind can detach their listeners. unbind works once per
 * binding: it clears the target first, so a second call throws.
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

public class CollectTrendFragment_ViewBinding implements Unbinder {
    private CollectTrendFragment target;

    private View viewImgSelectAll;

    /**
     * The delete text has no field on the fragment, so this reference is the only way unbind can
     * reach it.
     */
    private View viewTxtDelete;

    @UiThread
    public CollectTrendFragment_ViewBinding(final CollectTrendFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        // The view is looked up and cast in two steps so the same View can both fill the field and
        // receive a listener; the lookup throws if the id is missing, naming the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        viewImgSelectAll = view;
        // The debouncing listener ignores a tap that arrives before its posted re-enable runs, so
        // a quick double tap calls onClick once.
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
        CollectTrendFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields so that a repeat unbind stops at the guard above.
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.txtNum = null;
        target.llDelete = null;
        target.imgSelectAll = null;
        target.layoutEmpty = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewImgSelectAll.setOnClickListener(null);
        viewImgSelectAll = null;
        viewTxtDelete.setOnClickListener(null);
        viewTxtDelete = null;
    }
}
