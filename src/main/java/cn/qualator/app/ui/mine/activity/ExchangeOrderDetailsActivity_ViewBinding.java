/*
 * Looks up the views of the exchange-order details screen in an inflated root, stores them in the
 * activity's fields, and sends taps on eight of them to the activity's single onClick. The
 * constructor does all the binding in one pass, and unbind undoes it: it clears the same fields
 * and detaches the same listeners. Because every click goes to target.onClick(v), the activity has
 * to tell the taps apart by the id of v. The views that take clicks are also kept in this object's
 * own fields, so unbind can reach them after the activity's fields are cleared.
 */
package cn.qualator.app.ui.mine.activity;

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
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public class ExchangeOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind, and doubles as the bound-or-cleared
   * flag that unbind checks.
   */
  private ExchangeOrderDetailsActivity target;

  /**
   * These view fields hold only the views that got a click listener, so unbind can detach each
   * listener without looking the view up again.
   */
  private View viewImgBack;

  private View viewImgRight1;

  private View viewRlLogisticsInfo;

  private View viewTxtPay;

  private View viewTxtReceipt;

  private View viewTxtRefundDetails;

  private View viewTxtRefund;

  private View viewTxtCancelOrder;

  /**
   * Binding must happen on the UI thread, and source must contain every id used below. A missing
   * id or a view of the wrong type throws at this point, and the error message uses the quoted
   * field description, so the layout and the activity's fields must stay in step.
   */
  @UiThread
  public ExchangeOrderDetailsActivity_ViewBinding(final ExchangeOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped view is needed both for the cast into
    // the field and for attaching the listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // A clickable view is found untyped first and then cast with castView, unlike the plain views
    // that use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current one is
    // handled, then calls doClick. The anonymous class captures the final target, so it keeps a
    // reference to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    viewImgRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views from here on without a listener are only assigned, so unbind just nulls them on the
    // activity.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.txtLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.txt_logistics_status, "field 'txtLogisticsStatus'", TextView.class);
    target.txtLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'txtLogisticsAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo' and method 'onClick'");
    target.rlLogisticsInfo = Utils.castView(view, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RoundRelativeLayout.class);
    viewRlLogisticsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", RoundImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    target.txtProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_amount, "field 'txtProductAmount'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPayType = Utils.findRequiredViewAsType(source, R.id.txt_pay_type, "field 'txtPayType'", TextView.class);
    target.txtPayTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_time, "field 'txtPayTime'", TextView.class);
    target.txtRealAmount = Utils.findRequiredViewAsType(source, R.id.txt_real_amount, "field 'txtRealAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_receipt, "field 'txtReceipt' and method 'onClick'");
    target.txtReceipt = Utils.castView(view, R.id.txt_receipt, "field 'txtReceipt'", RoundTextView.class);
    viewTxtReceipt = view;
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
    // The description strings name the activity fields exactly as declared, underscores included,
    // so they match what the activity declares.
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txt_cancel_order' and method 'onClick'");
    target.txt_cancel_order = Utils.castView(view, R.id.txt_cancel_order, "field 'txt_cancel_order'", RoundTextView.class);
    viewTxtCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refund, "field 'txt_refund' and method 'onClick'");
    target.txt_refund = Utils.castView(view, R.id.txt_refund, "field 'txt_refund'", RoundTextView.class);
    viewTxtRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click handler, so taps on these views never reach onClick.
    target.txt_countdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txt_countdown'", TextView.class);
    target.rl_pay_type = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rl_pay_type'", RelativeLayout.class);
    target.rl_pay_time = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rl_pay_time'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_refund_details, "field 'txt_refund_details' and method 'onClick'");
    target.txt_refund_details = Utils.castView(view, R.id.txt_refund_details, "field 'txt_refund_details'", RoundTextView.class);
    viewTxtRefundDetails = view;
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
    ExchangeOrderDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, so unbind must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // After this block, every view field the constructor set on the activity reads null, so
    // activity code that touches them after unbind gets a NullPointerException.
    target.txtTitle = null;
    target.imgBack = null;
    target.imgRight1 = null;
    target.flTitle = null;
    target.txtOrderStatus = null;
    target.txtLogisticsStatus = null;
    target.txtLogisticsAddress = null;
    target.rlLogisticsInfo = null;
    target.txtAddressName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.rlOrderAddress = null;
    target.txtShopName = null;
    target.imgProduct = null;
    target.txtDesc = null;
    target.txtQuantity = null;
    target.txtProductAmount = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtPayType = null;
    target.txtPayTime = null;
    target.txtRealAmount = null;
    target.txtReceipt = null;
    target.txtPay = null;
    target.txt_cancel_order = null;
    target.txt_refund = null;
    target.txt_countdown = null;
    target.rl_pay_type = null;
    target.rl_pay_time = null;
    target.txt_refund_details = null;

    // Each listener is set to null so the view no longer holds the anonymous listener, and through
    // it the activity. The view fields are then nulled so this object drops its references to the
    // views too.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewRlLogisticsInfo.setOnClickListener(null);
    viewRlLogisticsInfo = null;
    viewTxtReceipt.setOnClickListener(null);
    viewTxtReceipt = null;
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
    viewTxtCancelOrder.setOnClickListener(null);
    viewTxtCancelOrder = null;
    viewTxtRefund.setOnClickListener(null);
    viewTxtRefund = null;
    viewTxtRefundDetails.setOnClickListener(null);
    viewTxtRefundDetails = null;
  }
}
