/*
 * Connects InviteActivity's annotated fields and its onClick method to views looked up in a source
 * view, and undoes that in unbind. The constructor finds each required view by id and casts it to
 * the field's type. For each of the three clickable ids it keeps the view and sets a
 * DebouncingOnClickListener that forwards the click to target.onClick. unbind nulls the activity's
 * fields and removes those listeners. It may run only once, since a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
     * already run.
     */
    private InviteActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View imgBackView;
    private View imgRight1View;
    private View txtRightTitleView;

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when the id is absent from the source view. The
        // quoted text names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.llBody = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'llBody'", LinearLayout.class);
        // img_right_1 is both a field and a click source, so it is looked up once, cast for the
        // field, and kept for its listener.
        view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
        target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
        imgRight1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
        target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
        txtRightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // img_back has no field in the activity. It is looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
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
        InviteActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.llBody = null;
        target.imgRight1 = null;
        target.imgQrCode = null;
        target.txtRightTitle = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // forwarders.
        imgRight1View.setOnClickListener(null);
        imgRight1View = null;
        txtRightTitleView.setOnClickListener(null);
        txtRightTitleView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
