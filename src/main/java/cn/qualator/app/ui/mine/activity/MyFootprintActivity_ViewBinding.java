/*
 * Connects MyFootprintActivity's annotated fields to views found under the given source view, and
 * routes clicks on the right title, select-all, back and delete views to its onClick. The
 * constructor looks up each required view by id, assigns it to the target field and keeps the
 * clickable ones. unbind uses those references to detach the listeners, nulls the target's view
 * fields and may run only once.
 */
package cn.qualator.app.ui.mine.activity;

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

public class MyFootprintActivity_ViewBinding implements Unbinder {
    private MyFootprintActivity target;

    private View rightTitleView;
    private View selectAllView;
    private View backView;
    private View deleteView;

    @UiThread
    public MyFootprintActivity_ViewBinding(final MyFootprintActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // Looked up once and used both as the field value and the click source. The description
        // string names the field and method in the error ButterKnife raises when the id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
        rightTitleView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to the
        // activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
        target.txtAllNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtAllNum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_select_all, "field 'imgSelectAll' and method 'onClick'");
        target.imgSelectAll = Utils.castView(view, R.id.img_select_all, "field 'imgSelectAll'", ImageView.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
        // Back and delete have no field on the activity; their views are kept only so unbind can
        // remove the listeners.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyFootprintActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtRightTitle = null;
        target.recyclerView = null;
        target.llDelete = null;
        target.txtAllNum = null;
        target.refreshLayout = null;
        target.imgSelectAll = null;
        target.layoutEmpty = null;

        // Removing the listeners stops these views from keeping a reference to the activity after
        // unbinding.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
