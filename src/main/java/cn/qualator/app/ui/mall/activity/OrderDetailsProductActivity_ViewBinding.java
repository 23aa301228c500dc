/*
 * Connects OrderDetailsProductActivity to the views of an inflated layout. The constructor looks
 * up each view by resource id and casts it into the matching activity field. For thirteen
 * clickable views it also installs a debouncing listener that forwards every click to the
 * activity's single onClick(View). Those thirteen views are also kept in this object's own fields,
 * because their listeners can only be reached from here when the screen is torn down. unbind
 * reverses this work once: it nulls the activity's view fields, detaches each listener, and
 * refuses any second call.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

/**
 * Implements Unbinder so the owner can hold this object and call unbind once the views should no
 * longer be used.
 */
public class OrderDetailsProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is non-null from construction until unbind, and whether it is
   * null is the only record of whether unbind has already run.
   */
  private OrderDetailsProductActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity keeps its own typed
   * reference in imgBack.
   */
  private View imgBackView;

  private View txtCustomerView;

  private View txtReceiptView;

  private View txtDeleteOrderView;

  private View txtRemindDeliveryView;

  private View rlLogisticsInfoView;

  private View imgRight1View;

  private View imgRight2View;

  private View imgRight3View;

  /**
   * Unlike the ones above, this view and the next three clickable views have no matching activity
   * field; they are held here only to carry the click listener and later detach it.
   */
  private View txtCancelOrderView;

  private View txtPaymentView;

  private View txtDeleteReceivedOrderView;

  private View txtCommentView;

  /**
   * Must run on the UI thread because it reads views and sets listeners; source is the root in
   * which every id below is looked up, so all of those ids must exist inside it.
   */
  @UiThread
  public OrderDetailsProductActivity_ViewBinding(OrderDetailsProductActivity target, View source) {
    this.target = target;

    // The Required lookups throw at once, naming the quoted field, when the id is missing from
    // source or the view is not of the requested class. A layout change that drops or retypes any
    // of these views therefore breaks screen start-up instead of leaving a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Scratch variable reused for each clickable view: the view is found once as a plain View,
    // cast for the activity field, saved for unbind, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession after an
    // accepted one, so a fast double tap on back or on an order action reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, not the field, so clearing this.target in
        // unbind does not cut this path; only removing the listener does. Every clickable view
        // shares this one handler, which can tell them apart only by v.getId().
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
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtActuallyAmount = Utils.findRequiredViewAsType(source, R.id.txt_actually_amount, "field 'txtActuallyAmount'", TextView.class);
    target.txtProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_amount, "field 'txtProductAmount'", TextView.class);
    target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txt_price_desc, "field 'txtPriceDesc'", TextView.class);
    target.rlPendingPayment = Utils.findRequiredViewAsType(source, R.id.rl_pending_payment, "field 'rlPendingPayment'", RelativeLayout.class);
    // The same find, cast, save and listen pattern repeats for each order action button; each
    // button keeps its own id, and that id is all that tells the buttons apart once a click
    // reaches the shared onClick.
    view = Utils.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer' and method 'onClick'");
    target.txtCustomer = Utils.castView(view, R.id.txt_customer, "field 'txtCustomer'", RoundTextView.class);
    txtCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receipt, "field 'txtReceipt' and method 'onClick'");
    target.txtReceipt = Utils.castView(view, R.id.txt_receipt, "field 'txtReceipt'", RoundTextView.class);
    txtReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    target.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    txtDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_remind_delivery, "field 'txtRemindDelivery' and method 'onClick'");
    target.txtRemindDelivery = Utils.castView(view, R.id.txt_remind_delivery, "field 'txtRemindDelivery'", RoundTextView.class);
    txtRemindDeliveryView = view;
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
    // The whole logistics row is the click target rather than a single text view, so a tap
    // anywhere in this rounded layout reaches onClick with this layout's id.
    view = Utils.findRequiredView(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo' and method 'onClick'");
    target.rlLogisticsInfo = Utils.castView(view, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RoundRelativeLayout.class);
    rlLogisticsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.txt_logistics_status, "field 'txtLogisticsStatus'", TextView.class);
    target.txtLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'txtLogisticsAddress'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", RoundTextView.class);
    // The three right-hand images are bound the same way, and a click on any of them reports its
    // own id, img_right_1 to img_right_3.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_2, "field 'imgRight2' and method 'onClick'");
    target.imgRight2 = Utils.castView(view, R.id.img_right_2, "field 'imgRight2'", ImageView.class);
    imgRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_3, "field 'imgRight3' and method 'onClick'");
    target.imgRight3 = Utils.castView(view, R.id.img_right_3, "field 'imgRight3'", ImageView.class);
    imgRight3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.txtCouponDesc = Utils.findRequiredViewAsType(source, R.id.txt_coupon_desc, "field 'txtCouponDesc'", TextView.class);
    target.txt_comment_money = Utils.findRequiredViewAsType(source, R.id.txt_comment_money, "field 'txt_comment_money'", TextView.class);
    // Bound only for its click; the description says "method 'onClick'", so an error from a
    // missing view names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "method 'onClick'");
    txtCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "method 'onClick'");
    txtPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_received_order, "method 'onClick'");
    txtDeleteReceivedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "method 'onClick'");
    txtCommentView = view;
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
    // Copied to a local because the field is nulled just below, while the local is still needed to
    // clear the activity's fields.
    OrderDetailsProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind call hits the guard above even if this
    // call fails partway through.
    this.target = null;

    // Only the fields set in the constructor are nulled here; the four click-only views never had
    // activity fields.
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
    target.recyclerView = null;
    target.txtActuallyAmount = null;
    target.txtProductAmount = null;
    target.txtPriceDesc = null;
    target.rlPendingPayment = null;
    target.txtCustomer = null;
    target.txtReceipt = null;
    target.txtDeleteOrder = null;
    target.llReceived = null;
    target.txtRemindDelivery = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtPaymentTime = null;
    target.txtShipTime = null;
    target.txtReceiptTime = null;
    target.txtRefundTime = null;
    target.txtPaymentMethod = null;
    target.rlLogisticsInfo = null;
    target.txtLogisticsStatus = null;
    target.txtLogisticsAddress = null;
    target.txtRemark = null;
    target.txtShippingPrice = null;
    target.txtCoupon = null;
    target.imgRight1 = null;
    target.imgRight2 = null;
    target.imgRight3 = null;
    target.rlCoupon = null;
    target.txtCouponDesc = null;
    target.txt_comment_money = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // activity and would otherwise keep it reachable from the view for as long as the view exists.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCustomerView.setOnClickListener(null);
    txtCustomerView = null;
    txtReceiptView.setOnClickListener(null);
    txtReceiptView = null;
    txtDeleteOrderView.setOnClickListener(null);
    txtDeleteOrderView = null;
    txtRemindDeliveryView.setOnClickListener(null);
    txtRemindDeliveryView = null;
    rlLogisticsInfoView.setOnClickListener(null);
    rlLogisticsInfoView = null;
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    imgRight2View.setOnClickListener(null);
    imgRight2View = null;
    imgRight3View.setOnClickListener(null);
    imgRight3View = null;
    txtCancelOrderView.setOnClickListener(null);
    txtCancelOrderView = null;
    txtPaymentView.setOnClickListener(null);
    txtPaymentView = null;
    txtDeleteReceivedOrderView.setOnClickListener(null);
    txtDeleteReceivedOrderView = null;
    txtCommentView.setOnClickListener(null);
    txtCommentView = null;
  }
}
