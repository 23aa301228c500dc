/*
 * Connects BindPhoneActivity's view fields and click handler to its layout, and releases them in
 * unbind. The check image, get-code text and confirm button are both assigned to fields and given
 * click listeners. The two edit texts are only assigned, and the back icon only gets a listener.
 * Every listener is debounced and passes the clicked view to target.onClick, which switches on its
 * id.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Each view with a listener is also kept here, so unbind can detach that listener.
     */
    private View imgCheckView;
    private View txtGetCodeView;
    private View txtConfirmView;
    private View iconBackView;

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once, and castView then
        // checks its type for the field.
        view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
        target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
        imgCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
        target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
        txtGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The edit texts get fields only, with no listener, so unbind nulls them but has nothing
        // to detach.
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClick'");
        target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", RoundTextView.class);
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // icon_back has no field in the activity, so only its listener and this class's reference
        // to it are kept.
        view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
        iconBackView = view;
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
        BindPhoneActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled and then the listeners are removed. Each listener captures target,
        // so the views would keep a path back to the activity until they are detached.
        target.imgCheck = null;
        target.txtGetCode = null;
        target.editPhone = null;
        target.editVerify = null;
        target.txtConfirm = null;

        imgCheckView.setOnClickListener(null);
        imgCheckView = null;
        txtGetCodeView.setOnClickListener(null);
        txtGetCodeView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
        iconBackView.setOnClickListener(null);
        iconBackView = null;
    }
}
