/*
 * Binds the withdrawal detail screen's six text views to its activity fields and sends back-button
 * clicks to the activity's onClick. unbind nulls the fields, detaches the listener through the
 * stored view and marks the binding cleared, so it may run only once.
 */
package cn.qualator.app.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class WithdrawalMessageActivity_ViewBinding implements Unbinder {
  private WithdrawalMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewBack;

  @UiThread
  public WithdrawalMessageActivity_ViewBinding(final WithdrawalMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the inflated layout, so the layout must contain
    // all six text views and the back button.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtPayNo = Utils.findRequiredViewAsType(source, R.id.txt_pay_no, "field 'txtPayNo'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalMessageActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPayment = null;
    target.txtCreateTime = null;
    target.txtPayTime = null;
    target.txtPayNo = null;
    target.txtAmount = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
