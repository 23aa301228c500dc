/*
 * Wires the views of an order-details layout into fields of ProductOrderDetailsActivity and routes
 * taps on eleven of them to the activity's single onClick method. The constructor looks up each
 * view by resource id inside the source view and stores it, cast to the declared type, in the
 * matching activity field. For every clickable view it also keeps its own reference and installs a
 * ButterKnife debouncing listener. unbind reverses both steps, so the expected lifecycle is one
 * construction followed by at most one unbind.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ProductOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, and that null is what makes a second
   * unbind call fail.
   */
  private ProductOrderDetailsActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener, so unbind can remove that
   * listener later; five of them (contact, cancel, payment, delete-received, comment) have no
   * matching activity field and are reachable only here.
   */
  private View imgBackView;

  private View txtCustomerView;

  private View txtReceiptView;

  private View txtDeleteOrderView;

  private View txtRemindDeliveryView;

  private View rlLogisticsInfoView;

  private View txtContactView;

  private View txtCancelOrderView;

  private View txtPaymentView;

  private View txtDeleteReceivedOrderView;

  private View txtCommentView;

  /**
   * Lookups run top to bottom, and a missing id or wrong view type throws, aborting binding with
   * the fields above that point already assigned. The quoted description strings only label the
   * field or method in that exception's message.
   */
  @UiThread
  public ProductOrderDetailsActivity_ViewBinding(ProductOrderDetailsActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    View view;
    // The lookup and the cast are split here because the raw View is needed three times: cast into
    // the field, kept in imgBackView, and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it on a posted callback, so a second tap on any debounced view before that
    // callback runs is dropped rather than delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter captured by the anonymous class, not this.target, and
        // every bound view calls the same method, so the activity must tell buttons apart by v's
        // id.
        target.onClick(v);
      }
    });
    // Display-only views from here to the next click binding get a field but no listener, so
    // unbind needs nothing but a null assignment for them.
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
    // Same lookup, cast, store and listener sequence as for the back button; adding another
    // clickable view means repeating all four steps plus a matching field and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer' and method 'onClick'");
    target.txtCustomer = Utils.castView(view, R.id.txt_customer, "field 'txtCustomer'", RoundTextView.class);
    txtCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receipt, "field 'txtReceipt' and method 'onClick'");
    target.txtReceipt = Utils.castView(view, R.id.txt_receipt, "field 'txtReceipt'", RoundTextView.class);
    txtReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    target.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    txtDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlReceived = Utils.findRequiredViewAsType(source, R.id.rl_received, "field 'rlReceived'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_remind_delivery, "field 'txtRemindDelivery' and method 'onClick'");
    target.txtRemindDelivery = Utils.castView(view, R.id.txt_remind_delivery, "field 'txtRemindDelivery'", RoundTextView.class);
    txtRemindDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtPaymentTime = Utils.findRequiredViewAsType(source, R.id.txt_payment_time, "field 'txtPaymentTime'", TextView.class);
    target.txtShipTime = Utils.findRequiredViewAsType(source, R.id.txt_ship_time, "field 'txtShipTime'", TextView.class);
    target.txtReceiptTime = Utils.findRequiredViewAsType(source, R.id.txt_receipt_time, "field 'txtReceiptTime'", TextView.class);
    target.txtRefundTime = Utils.findRequiredViewAsType(source, R.id.txt_refund_time, "field 'txtRefundTime'", TextView.class);
    target.txtPaymentMethod = Utils.findRequiredViewAsType(source, R.id.txt_payment_method, "field 'txtPaymentMethod'", TextView.class);
    // A whole RoundRelativeLayout row is made clickable here, so taps anywhere inside it that
    // children do not consume reach onClick with this layout as v.
    view = Utils.findRequiredView(source, R.id.rl_logistics_info, "field 'rlLogisticsInfo' and method 'onClick'");
    target.rlLogisticsInfo = Utils.castView(view, R.id.rl_logistics_info, "field 'rlLogisticsInfo'", RoundRelativeLayout.class);
    rlLogisticsInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLogisticsStatus = Utils.findRequiredViewAsType(source, R.id.txt_logistics_status, "field 'txtLogisticsStatus'", TextView.class);
    target.txtLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.txt_logistics_address, "field 'txtLogisticsAddress'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", RoundTextView.class);
    // Bound for its click only: the description names just the method, there is no cast, and the
    // view is stored solely in txtContactView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_contact, "method 'onClick'");
    txtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "method 'onClick'");
    txtCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "method 'onClick'");
    txtPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_received_order, "method 'onClick'");
    txtDeleteReceivedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "method 'onClick'");
    txtCommentView = view;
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
    // Copying to a local before nulling this.target keeps the field assignments below working
    // while making any repeated call hit the exception on the next line.
    ProductOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound activity field is null, so activity code that runs after unbind
    // and touches one of them gets a NullPointerException.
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
    target.rlReceived = null;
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

    // Each listener captures the activity, so clearing it from the view drops the view's path back
    // to the activity; listeners go before the references, because nulling first would leave
    // nothing to call setOnClickListener on.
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
    // The five method-only bindings are cleared the same way even though the activity never held
    // these views.
    txtContactView.setOnClickListener(null);
    txtContactView = null;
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
