/*
 * Fills the activity's view fields from the given root and sends clicks on the back icon, the
 * cancel and pay buttons and the address row to the activity's onClick through debouncing
 * listeners. The constructor sets every field and listener. unbind clears them and removes the
 * listeners, and it can succeed only once.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public class FunctionOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind. A second unbind sees null and throws.
   */
  private FunctionOrderDetailsActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners. The address row has no
   * field in the activity, so this is its only reference.
   */
  private View viewImgBack;

  private View viewRlAddress;

  private View viewTxtCancelOrder;

  private View viewTxtPay;

  @UiThread
  public FunctionOrderDetailsActivity_ViewBinding(FunctionOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view has another type. The quoted text names the field
    // in that error.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Click views are found first and cast after, so the same View both fills the field and gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled, which
    // keeps dialogs from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txtStatusDesc'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.txtActivityName = Utils.findRequiredViewAsType(source, R.id.txt_activity_name, "field 'txtActivityName'", TextView.class);
    target.txtActivityTime = Utils.findRequiredViewAsType(source, R.id.txt_activity_time, "field 'txtActivityTime'", TextView.class);
    target.txtGoodsAmount = Utils.findRequiredViewAsType(source, R.id.txt_goods_amount, "field 'txtGoodsAmount'", TextView.class);
    target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txt_pay_amount, "field 'txtPayAmount'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    target.txtPayment = Utils.findRequiredViewAsType(source, R.id.txt_payment, "field 'txtPayment'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txtCancelOrder' and method 'onClick'");
    target.txtCancelOrder = Utils.castView(view, R.id.txt_cancel_order, "field 'txtCancelOrder'", RoundTextView.class);
    viewTxtCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onClick'");
    target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", RoundTextView.class);
    viewTxtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtActivityWay = Utils.findRequiredViewAsType(source, R.id.txt_activity_way, "field 'txtActivityWay'", RoundTextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.rlPayment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rlPayment'", RelativeLayout.class);
    // Only a listener is attached here, because the activity declares no field for this id.
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    viewRlAddress = view;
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
    FunctionOrderDetailsActivity target = this.target;
    // Stops a second call before it clears fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails fast.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree.
    target.flTitle = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.txtStatus = null;
    target.txtStatusDesc = null;
    target.img = null;
    target.txtActivityName = null;
    target.txtActivityTime = null;
    target.txtGoodsAmount = null;
    target.txtPayAmount = null;
    target.txtAddress = null;
    target.txtOrderNo = null;
    target.txtCreateTime = null;
    target.txtPayment = null;
    target.txtPayTime = null;
    target.txtCancelOrder = null;
    target.txtPay = null;
    target.txtActivityWay = null;
    target.rlPayTime = null;
    target.rlPayment = null;

    // Removing listeners stops the views from holding the activity through their click callbacks.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtCancelOrder.setOnClickListener(null);
    viewTxtCancelOrder = null;
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
