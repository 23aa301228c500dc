/*
 * Generated ButterKnife binder for MyCertificationActivity. The constructor fills the activity's
 * @BindView fields from the given root view. It routes clicks on the back button, both
 * certification rows and the reapply button to the activity's onClick, and unbind reverses all of
 * it. Views that carry listeners are kept in fields so unbind can detach them later.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class MyCertificationActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private MyCertificationActivity target;

    private View viewImgBack;
    private View viewRlMerchant;
    private View viewTxtMerchantApply;
    private View viewRlPersonal;

    @UiThread
    public MyCertificationActivity_ViewBinding(final MyCertificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txtPersonalConsort = Utils.findRequiredViewAsType(source, R.id.txt_personal_consort, "field 'txtPersonalConsort'", TextView.class);
        target.txtMerchantConsort = Utils.findRequiredViewAsType(source, R.id.txt_merchant_consort, "field 'txtMerchantConsort'", TextView.class);
        target.txtMerchantReason = Utils.findRequiredViewAsType(source, R.id.txt_merchant_reason, "field 'txtMerchantReason'", TextView.class);
        target.txtMerchantState = Utils.findRequiredViewAsType(source, R.id.txt_merchant_state, "field 'txtMerchantState'", TextView.class);
        // This view is both a bound field and a click target, so it is found once and then cast,
        // letting the same instance receive the listener.
        view = Utils.findRequiredView(source, R.id.txt_merchant_apply, "field 'txtMerchantApply' and method 'onClick'");
        target.txtMerchantApply = Utils.castView(view, R.id.txt_merchant_apply, "field 'txtMerchantApply'", RoundTextView.class);
        viewTxtMerchantApply = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
        // thread, so a fast double tap produces a single onClick and does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgPersonalPass = Utils.findRequiredViewAsType(source, R.id.img_personal_pass, "field 'imgPersonalPass'", ImageView.class);
        target.imgMerchantPass = Utils.findRequiredViewAsType(source, R.id.img_merchant_pass, "field 'imgMerchantPass'", ImageView.class);
        // The back button and the two rows have no field in the activity; only their click
        // listener is wired.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal, "method 'onClick'");
        viewRlPersonal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_merchant, "method 'onClick'");
        viewRlMerchant = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCertificationActivity target = this.target;
        // Calling unbind twice fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding can no longer reach the activity while the fields below are
        // being reset.
        this.target = null;

        target.txtTitle = null;
        target.txtPersonalConsort = null;
        target.txtMerchantConsort = null;
        target.txtMerchantReason = null;
        target.txtMerchantState = null;
        target.txtMerchantApply = null;
        target.imgPersonalPass = null;
        target.imgMerchantPass = null;

        // Listeners are removed so the views no longer hold references to the activity after
        // unbinding.
        viewTxtMerchantApply.setOnClickListener(null);
        viewTxtMerchantApply = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewRlPersonal.setOnClickListener(null);
        viewRlPersonal = null;
        viewRlMerchant.setOnClickListener(null);
        viewRlMerchant = null;
    }
}
