/*
 * Binds ScanCouponActivity's annotated fields to views found in a root view and routes taps on
 * four of them to the activity's onClick. The constructor finds each view by id and casts it to
 * the field's type, throwing when a view is missing or of the wrong type. The four clickable views
 * get DebouncingOnClickListener wrappers and are kept so unbind can later remove their listeners
 * along with clearing every field.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ScanCouponActivity_ViewBinding implements Unbinder {
  private ScanCouponActivity target;

  /**
   * These four view references exist only so unbind can detach their click listeners.
   */
  private View imgBackView;

  private View imgRightView;

  private View txtReceiveView;

  private View btnUsedView;

  @UiThread
  public ScanCouponActivity_ViewBinding(final ScanCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent or the
    // view has another type.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
    // Clickable views are found and cast in two steps because the same view is both stored in the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops taps that follow another too closely and forwards the rest
    // to doClick; all four listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'img_right_1' and method 'onClick'");
    target.img_right_1 = Utils.castView(view, R.id.img_right_1, "field 'img_right_1'", ImageView.class);
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.txtThreshold = Utils.findRequiredViewAsType(source, R.id.txt_threshold, "field 'txtThreshold'", TextView.class);
    target.txtCouponNum = Utils.findRequiredViewAsType(source, R.id.txt_coupon_num, "field 'txtCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_receive, "field 'txtReceive' and method 'onClick'");
    target.txtReceive = Utils.castView(view, R.id.txt_receive, "field 'txtReceive'", TextView.class);
    txtReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_receive_countdown = Utils.findRequiredViewAsType(source, R.id.txt_receive_countdown, "field 'txt_receive_countdown'", TextView.class);
    target.ll_receive_bg = Utils.findRequiredViewAsType(source, R.id.ll_receive_bg, "field 'll_receive_bg'", LinearLayout.class);
    target.txt_receive_amount = Utils.findRequiredViewAsType(source, R.id.txt_receive_amount, "field 'txt_receive_amount'", TextView.class);
    target.txt_receive_threshold = Utils.findRequiredViewAsType(source, R.id.txt_receive_threshold, "field 'txt_receive_threshold'", TextView.class);
    target.txt_receive_name = Utils.findRequiredViewAsType(source, R.id.txt_receive_name, "field 'txt_receive_name'", TextView.class);
    target.txt_receive_time = Utils.findRequiredViewAsType(source, R.id.txt_receive_time, "field 'txt_receive_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_used, "field 'btn_used' and method 'onClick'");
    target.btn_used = Utils.castView(view, R.id.btn_used, "field 'btn_used'", TextView.class);
    btnUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_receive_state = Utils.findRequiredViewAsType(source, R.id.fl_receive_state, "field 'fl_receive_state'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCouponActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so a repeated call fails on the check above.
    this.target = null;

    target.flTitle = null;
    target.fl_content = null;
    target.imgBack = null;
    target.img_right_1 = null;
    target.txtTitle = null;
    target.txtAmount = null;
    target.txtThreshold = null;
    target.txtCouponNum = null;
    target.txtReceive = null;
    target.txt_receive_countdown = null;
    target.ll_receive_bg = null;
    target.txt_receive_amount = null;
    target.txt_receive_threshold = null;
    target.txt_receive_name = null;
    target.txt_receive_time = null;
    target.btn_used = null;
    target.fl_receive_state = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    txtReceiveView.setOnClickListener(null);
    txtReceiveView = null;
    btnUsedView.setOnClickListener(null);
    btnUsedView = null;
  }
}
