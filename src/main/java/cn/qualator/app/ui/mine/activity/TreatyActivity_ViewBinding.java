/*
 * Connects TreatyActivity to its layout. The constructor fills the four view fields by resource id
 * and gives img_back and rl_violation_record debounced listeners that both call the activity's
 * onClick. unbind clears those fields and listeners and may run only once; a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TreatyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as released.
     */
    private TreatyActivity target;

    /**
     * Neither of these views has a field on the activity; they are kept only so unbind can detach
     * their listeners.
     */
    private View viewImgBack;
    private View viewRlViolationRecord;

    @UiThread
    public TreatyActivity_ViewBinding(final TreatyActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_violation_record, "method 'onClick'");
        viewRlViolationRecord = view;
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
        TreatyActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTitle = null;
        target.flTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listeners drops their captured reference to the activity before the saved
        // views are released.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewRlViolationRecord.setOnClickListener(null);
        viewRlViolationRecord = null;
    }
}
