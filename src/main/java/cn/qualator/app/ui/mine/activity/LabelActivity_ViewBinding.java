/*
 * Connects LabelActivity's grid field and its onClick method to views looked up in a source view,
 * and undoes that in unbind. Two buttons, skip and confirm, each get a DebouncingOnClickListener
 * that forwards the clicked view to target.onClick. The activity's switch then tells them apart by
 * id. Both views are kept so unbind can detach their listeners, and unbind throws if called twice.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class LabelActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind, which checks it to reject a second call.
     */
    private LabelActivity target;

    private View txtJumpOverView;
    private View txtConfirmView;

    @UiThread
    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Neither button has a field in the activity. They are looked up only to attach the click
        // forwarders.
        view = Utils.findRequiredView(source, R.id.txt_jump_over, "method 'onClick'");
        txtJumpOverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelActivity target = this.target;
        // A second unbind throws rather than clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        txtJumpOverView.setOnClickListener(null);
        txtJumpOverView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
