/*
 * Connects PhoneLoginActivity's annotated fields and click handler to the views under source. The
 * constructor finds each view by id, assigns five fields on the target and gives eight views a
 * listener that forwards to target.onClick. The views that get listeners are also kept in the
 * view-numbered fields so unbind can detach them. unbind may run only once and reverses the work:
 * it nulls the target's fields and removes every listener.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its null state is how a second unbind is
     * detected.
     */
    private PhoneLoginActivity target;

    private View view2131362407;
    private View view2131362384;
    private View view2131363725;
    private View view2131362380;
    private View view2131363653;
    private View view2131363979;
    private View view2131363972;
    private View view2131363843;

    /**
     * A view missing from source, or of the wrong class, makes findRequiredView,
     * findRequiredViewAsType or castView throw an IllegalStateException whose message includes the
     * given description string, so a layout change fails here rather than later with a null field.
     */
    @UiThread
    public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // editPassword and editPhone get no listener, so they need no stored view reference.
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'onClick'");
        target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
        view2131362407 = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been released, so a fast double tap reaches onClick once; every view here forwards
        // to the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
        target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
        view2131362384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
        target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", RoundTextView.class);
        view2131363725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        // img_cancel and the later views have click handling only, with no field on the target.
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
        view2131362380 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_forgot, "method 'onClick'");
        view2131363653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_verify, "method 'onClick'");
        view2131363979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onClick'");
        view2131363972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_privacy_agreement, "method 'onClick'");
        view2131363843 = view;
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
        PhoneLoginActivity target = this.target;
        // Throws on a second call, because the first call has already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.editPassword = null;
        target.imgEyes = null;
        target.imgCheck = null;
        target.txtLogin = null;
        target.editPhone = null;

        // Removing each listener releases the anonymous listener, which captures the activity, so
        // the views stop referring to it.
        view2131362407.setOnClickListener(null);
        view2131362407 = null;
        view2131362384.setOnClickListener(null);
        view2131362384 = null;
        view2131363725.setOnClickListener(null);
        view2131363725 = null;
        view2131362380.setOnClickListener(null);
        view2131362380 = null;
        view2131363653.setOnClickListener(null);
        view2131363653 = null;
        view2131363979.setOnClickListener(null);
        view2131363979 = null;
        view2131363972.setOnClickListener(null);
        view2131363972 = null;
        view2131363843.setOnClickListener(null);
        view2131363843 = null;
    }
}
