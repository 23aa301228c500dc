/*
 * Binds WithdrawalDetailsActivity's twelve view fields by id and routes img_back clicks to its
 * no-argument onClick. unbind reverses both and may be called only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundView;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the activity keeps no field for
   * that view.
   */
  private View imgBackView;

  @UiThread
  public WithdrawalDetailsActivity_ViewBinding(final WithdrawalDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.viewStep2 = Utils.findRequiredViewAsType(source, R.id.view_step_2, "field 'viewStep2'", RoundView.class);
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txt_step_2, "field 'txtStep2'", TextView.class);
    // lineStep2 is declared as a plain View, so no cast is made and any view type under that id is
    // accepted.
    target.lineStep2 = Utils.findRequiredView(source, R.id.line_step_2, "field 'lineStep2'");
    target.viewStep3 = Utils.findRequiredViewAsType(source, R.id.view_step_3, "field 'viewStep3'", RoundView.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txt_step_3, "field 'txtStep3'", TextView.class);
    target.txtSerialNumber = Utils.findRequiredViewAsType(source, R.id.txt_serial_number, "field 'txtSerialNumber'", TextView.class);
    target.txtWithdrawalInstruction = Utils.findRequiredViewAsType(source, R.id.txt_withdrawal_instruction, "field 'txtWithdrawalInstruction'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.txt_withdrawal_method, "field 'txtWithdrawalMethod'", TextView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // The handler ignores which view was clicked, because the activity's onClick takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    // A second release throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.viewStep2 = null;
    target.txtStep2 = null;
    target.lineStep2 = null;
    target.viewStep3 = null;
    target.txtStep3 = null;
    target.txtSerialNumber = null;
    target.txtWithdrawalInstruction = null;
    target.txtAmount = null;
    target.txtWithdrawalMethod = null;
    target.txtAccount = null;
    target.txtTime = null;

    // Removing the listener drops the view's path back to the activity through the captured
    // target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
