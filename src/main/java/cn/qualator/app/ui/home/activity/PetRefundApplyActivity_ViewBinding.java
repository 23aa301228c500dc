/*
 * Connects the activity's fields and click handlers to the views in its layout. The constructor
 * looks up each required view by id and assigns it to the matching activity field. It wraps the
 * back, reason and confirm views in debouncing listeners that all call the activity's single
 * onClick switch. unbind reverses all of this and may be called only once.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PetRefundApplyActivity_ViewBinding implements Unbinder {
    private PetRefundApplyActivity target;

    /**
     * Kept so unbind can detach the listeners after the activity fields are cleared.
     */
    private View imgBackView;
    private View rlReasonView;
    private View txtConfirmView;

    @UiThread
    public PetRefundApplyActivity_ViewBinding(PetRefundApplyActivity target, View source) {
        this.target = target;

        View view;
        // The last argument names the field for the error raised when the view is missing or has
        // the wrong type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.txtReasonCount = Utils.findRequiredViewAsType(source, R.id.txt_reason_count, "field 'txtReasonCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        // All three click listeners forward the clicked view to the same onClick, which branches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reason, "method 'onClick'");
        rlReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PetRefundApplyActivity target = this.target;
        // A second call finds target already null and throws, since target is cleared before any
        // field is reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.txtTitle = null;
        target.editReason = null;
        target.txtReasonCount = null;
        target.recyclerView = null;
        target.txtReason = null;

        // Removing the listeners drops the anonymous classes that capture the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        rlReasonView.setOnClickListener(null);
        rlReasonView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
