/*
 * Connects ApplyRefundActivity's view fields and click handling to a layout. The constructor looks
 * up each required view by id, stores it in the matching activity field, and routes clicks on
 * rl_status, rl_reason, img_back and txt_submit to the activity's onClick. unbind later clears
 * those fields and listeners.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; this is how a second unbind is detected.
   */
  private ApplyRefundActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View rlStatusView;

  private View rlReasonView;

  private View imgBackView;

  private View txtSubmitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing, or that has the wrong type, makes the lookup throw, naming
    // the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtReasonCount = Utils.findRequiredViewAsType(source, R.id.txt_reason_count, "field 'txtReasonCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onClick'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a
    // double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason, "field 'rlReason' and method 'onClick'");
    target.rlReason = Utils.castView(view, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    rlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRefundType = Utils.findRequiredViewAsType(source, R.id.rl_refund_type, "field 'rlRefundType'", RelativeLayout.class);
    // img_back and txt_submit have no activity field; only their click listener is kept.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    txtSubmitView = view;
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
    ApplyRefundActivity target = this.target;
    // Calling unbind twice is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtStatus = null;
    target.txtAmount = null;
    target.txtReasonCount = null;
    target.recyclerView = null;
    target.editReason = null;
    target.txtReason = null;
    target.rlStatus = null;
    target.rlReason = null;
    target.rlRefundType = null;

    // Listeners are removed so the views no longer hold references to the activity.
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    rlReasonView.setOnClickListener(null);
    rlReasonView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
