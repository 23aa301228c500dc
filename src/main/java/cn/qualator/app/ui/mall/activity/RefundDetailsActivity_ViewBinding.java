/*
 * Connects RefundDetailsActivity to its layout and later disconnects it. The constructor looks up
 * each required view in the source hierarchy by resource id, casts it to the declared widget type
 * and stores it in the activity's matching field. For clickable views it also attaches a
 * debouncing listener that forwards to the activity's single onClick(View) method. It keeps those
 * clickable views in its own fields so that unbind can remove their listeners. The binding is
 * meant to be built once and unbound once: a second unbind throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RefundDetailsActivity target;

  /**
   * Each of these views has a click listener attached; they are kept here so unbind can detach the
   * listener. The contact and express views have no activity field, so these are the only
   * references to them.
   */
  private View imgBackView;

  private View txtDeleteOrderView;

  private View txtCancelApplyView;

  private View txtReapplyView;

  private View txtSubmitRefundView;

  private View txtContactView;

  private View rlExpressView;

  /**
   * Binding runs in layout order, and the first id that is missing or of the wrong type stops it
   * with an exception. Fields assigned before that point stay set.
   */
  @UiThread
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only labels
    // the failure message with the field name.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Clickable views are found and cast in two steps because the uncast view is needed again,
    // both to store for unbind and to attach the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick(View), so the activity must tell the
        // actions apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", RoundTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtActuallyAmount = Utils.findRequiredViewAsType(source, R.id.txt_actually_amount, "field 'txtActuallyAmount'", TextView.class);
    target.txtProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_amount, "field 'txtProductAmount'", TextView.class);
    target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txt_price_desc, "field 'txtPriceDesc'", TextView.class);
    // The delete-order view gets both a field and a forwarded click, just like the back button.
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    target.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    txtDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPaymentTime = Utils.findRequiredViewAsType(source, R.id.txt_payment_time, "field 'txtPaymentTime'", TextView.class);
    target.txtShipTime = Utils.findRequiredViewAsType(source, R.id.txt_ship_time, "field 'txtShipTime'", TextView.class);
    target.txtReceiptTime = Utils.findRequiredViewAsType(source, R.id.txt_receipt_time, "field 'txtReceiptTime'", TextView.class);
    target.txtRefundTime = Utils.findRequiredViewAsType(source, R.id.txt_refund_time, "field 'txtRefundTime'", TextView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMethod'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", RoundTextView.class);
    target.txtAfterSalesType = Utils.findRequiredViewAsType(source, R.id.txt_after_sales_type, "field 'txtAfterSalesType'", TextView.class);
    target.txtGoodsStatus = Utils.findRequiredViewAsType(source, R.id.txt_goods_status, "field 'txtGoodsStatus'", TextView.class);
    target.txtRefundAmount = Utils.findRequiredViewAsType(source, R.id.txt_refund_amount, "field 'txtRefundAmount'", TextView.class);
    target.txtRefundReason = Utils.findRequiredViewAsType(source, R.id.txt_refund_reason, "field 'txtRefundReason'", TextView.class);
    target.refundImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.refundImgRecyclerView, "field 'refundImgRecyclerView'", RecyclerView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", RoundLinearLayout.class);
    target.refundScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.refundScheduleRecyclerView, "field 'refundScheduleRecyclerView'", RecyclerView.class);
    target.llRefundSchedule = Utils.findRequiredViewAsType(source, R.id.ll_refund_schedule, "field 'llRefundSchedule'", RoundLinearLayout.class);
    target.txtExpress = Utils.findRequiredViewAsType(source, R.id.txt_express, "field 'txtExpress'", TextView.class);
    target.editExpressNum = Utils.findRequiredViewAsType(source, R.id.edit_express_num, "field 'editExpressNum'", EditText.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", RoundLinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The cancel, reapply and submit views are each bound to a field and get their own forwarding
    // listener; only their ids differ.
    view = Utils.findRequiredView(source, R.id.txt_cancel_apply, "field 'txtCancelApply' and method 'onClick'");
    target.txtCancelApply = Utils.castView(view, R.id.txt_cancel_apply, "field 'txtCancelApply'", RoundTextView.class);
    txtCancelApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reapply, "field 'txtReapply' and method 'onClick'");
    target.txtReapply = Utils.castView(view, R.id.txt_reapply, "field 'txtReapply'", RoundTextView.class);
    txtReapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit_refund, "field 'txtSubmitRefund' and method 'onClick'");
    target.txtSubmitRefund = Utils.castView(view, R.id.txt_submit_refund, "field 'txtSubmitRefund'", RoundTextView.class);
    txtSubmitRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRefundExplain = Utils.findRequiredViewAsType(source, R.id.txt_refund_explain, "field 'txtRefundExplain'", TextView.class);
    // The contact view is wanted only for its click, so it is stored solely in the binding's own
    // field and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.txt_contact, "method 'onClick'");
    txtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the contact view, the express row is bound only for its click and is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_express, "method 'onClick'");
    rlExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's view fields, then removes every click
   * listener and drops the views held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A second call finds target already null and fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the activity first, while the local copy is still used to clear its
    // fields.
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding, and it
    // makes any later use of a field fail at once with a null reference.
    target.txtTitle = null;
    target.flTitle = null;
    target.imgBack = null;
    target.txtOrderStatus = null;
    target.btnStatus = null;
    target.txtTime = null;
    target.txtAddressName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.rlOrderAddress = null;
    target.txtShopName = null;
    target.recyclerView = null;
    target.txtActuallyAmount = null;
    target.txtProductAmount = null;
    target.txtPriceDesc = null;
    target.txtDeleteOrder = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtPaymentTime = null;
    target.txtShipTime = null;
    target.txtReceiptTime = null;
    target.txtRefundTime = null;
    target.txtPaymentMethod = null;
    target.txtRemark = null;
    target.txtShippingPrice = null;
    target.txtCoupon = null;
    target.txtAfterSalesType = null;
    target.txtGoodsStatus = null;
    target.txtRefundAmount = null;
    target.txtRefundReason = null;
    target.refundImgRecyclerView = null;
    target.llRefund = null;
    target.refundScheduleRecyclerView = null;
    target.llRefundSchedule = null;
    target.txtExpress = null;
    target.editExpressNum = null;
    target.llExpress = null;
    target.llBottom = null;
    target.txtCancelApply = null;
    target.txtReapply = null;
    target.txtSubmitRefund = null;
    target.txtRefundExplain = null;

    // Each listener captures target, so leaving a listener on a view would keep the activity
    // reachable from that view. Removing the listener breaks that link before the stored view is
    // dropped.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtDeleteOrderView.setOnClickListener(null);
    txtDeleteOrderView = null;
    txtCancelApplyView.setOnClickListener(null);
    txtCancelApplyView = null;
    txtReapplyView.setOnClickListener(null);
    txtReapplyView = null;
    txtSubmitRefundView.setOnClickListener(null);
    txtSubmitRefundView = null;
    txtContactView.setOnClickListener(null);
    txtContactView = null;
    rlExpressView.setOnClickListener(null);
    rlExpressView = null;
  }
}
