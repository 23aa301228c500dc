/*
 * Connects the views of an order-details layout to OrderDetailsActivity through ButterKnife. The
 * constructor looks up each view by resource id under a source view, stores most of them in the
 * activity's fields, and hooks twenty clickable views to the activity's single onClick(View)
 * method through debounced listeners. Those clickable views are also kept in private fields here,
 * so unbind() can detach their listeners later, including the nine that have no matching field on
 * the activity. The binding holds the activity until unbind() runs; unbind() nulls the activity's
 * bound fields, clears every listener and drops its own references, and a second call fails fast.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps it and calls unbind()
 * once when the views are torn down.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held only between construction and unbind(); unbind() sets it to null and
   * uses that null as its already-cleared marker.
   */
  private OrderDetailsActivity activity;

  /**
   * Each of the twenty ...View fields holds a view that got a click listener, kept only so
   * unbind() can remove that listener; none of them is read anywhere else.
   */
  private View imgBackView;

  private View txtDeleteOrderView;

  private View btnStatusView;

  private View txtAfterSalesView;

  private View txtRefundView;

  private View txtContactView;

  private View txtDeliveryInfoView;

  private View txtCommentView;

  private View txtPickUpRefundView;

  private View txtAlterPriceView;

  private View rlAllPriceView;

  private View txtLogisticsView;

  private View rlGoodsDetailsView;

  private View txtReceiptView;

  private View txtCancelOrderView;

  private View txtPaymentView;

  private View txtDeleteReceivedOrderView;

  private View txtBuyShowView;

  private View txtRefuseOrdersView;

  private View txtTakeOrdersView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType does a lookup and a cast in one step; ButterKnife throws
    // IllegalStateException with the quoted description if the id is absent or the view has
    // another type.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // A single scratch variable is reused for every view that needs both a field and a listener,
    // or a listener only; it is overwritten at each lookup.
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView is separate from the lookup so the same uncast View can also be stored in
    // imgBackView and given the listener below.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener here forwards to the same target.onClick, so that method must tell the twenty
    // views apart by the id of the View it receives. DebouncingOnClickListener shares one enabled
    // flag across all its instances, so a second click on any debounced view is dropped until the
    // main thread has processed the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the activity, so the view keeps the activity reachable
        // until unbind() clears this listener.
        target.onClick(v);
      }
    });
    // Plain lookups like this give the activity a typed reference and attach no listener; the
    // activity changes these views itself, for example by toggling the state-specific panels.
    target.rlPendingReceipt = Utils.findRequiredViewAsType(source, R.id.rl_pending_receipt, "field 'rlPendingReceipt'", RelativeLayout.class);
    target.rlPendingPayment = Utils.findRequiredViewAsType(source, R.id.rl_pending_payment, "field 'rlPendingPayment'", RelativeLayout.class);
    // Field-plus-click bindings repeat the same four steps: lookup, cast into the activity field,
    // remember the view for unbind(), attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    target.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    txtDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onClick'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", RoundTextView.class);
    btnStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlOrderPickUp = Utils.findRequiredViewAsType(source, R.id.rl_order_pick_up, "field 'rlOrderPickUp'", RoundRelativeLayout.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_after_sales, "field 'txtAfterSales' and method 'onClick'");
    target.txtAfterSales = Utils.castView(view, R.id.txt_after_sales, "field 'txtAfterSales'", RoundTextView.class);
    txtAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlReceived = Utils.findRequiredViewAsType(source, R.id.rl_received, "field 'rlReceived'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_refund, "field 'txtRefund' and method 'onClick'");
    target.txtRefund = Utils.castView(view, R.id.txt_refund, "field 'txtRefund'", RoundTextView.class);
    txtRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // bgView is bound with findRequiredView and no cast, so the activity gets it only as a plain
    // View.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtUsername = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txtUsername'", TextView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtUnitPrice = Utils.findRequiredViewAsType(source, R.id.txt_unit_price, "field 'txtUnitPrice'", TextView.class);
    target.txtShippingMethod = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method, "field 'txtShippingMethod'", TextView.class);
    target.txtSeller = Utils.findRequiredViewAsType(source, R.id.txt_seller, "field 'txtSeller'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtAllPrice = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txtAllPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_contact, "field 'txtContact' and method 'onClick'");
    target.txtContact = Utils.castView(view, R.id.txt_contact, "field 'txtContact'", TextView.class);
    txtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTakeOrders = Utils.findRequiredViewAsType(source, R.id.rl_take_orders, "field 'rlTakeOrders'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_delivery_info, "field 'txtDeliveryInfo' and method 'onClick'");
    target.txtDeliveryInfo = Utils.castView(view, R.id.txt_delivery_info, "field 'txtDeliveryInfo'", RoundTextView.class);
    txtDeliveryInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.txtRefundTime = Utils.findRequiredViewAsType(source, R.id.txt_refund_time, "field 'txtRefundTime'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.txtLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.txt_logistics_company, "field 'txtLogisticsCompany'", TextView.class);
    target.txtLogisticsNo = Utils.findRequiredViewAsType(source, R.id.txt_logistics_no, "field 'txtLogisticsNo'", TextView.class);
    target.txtLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.txt_logistics_remark, "field 'txtLogisticsRemark'", TextView.class);
    // The RecyclerView is only located here; its adapter and layout manager are not set in this
    // class.
    target.logisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.logisticsRecyclerView, "field 'logisticsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", RoundTextView.class);
    txtCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pick_up_refund, "field 'txtPickUpRefund' and method 'onClick'");
    target.txtPickUpRefund = Utils.castView(view, R.id.txt_pick_up_refund, "field 'txtPickUpRefund'", RoundTextView.class);
    txtPickUpRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txt_price_desc, "field 'txtPriceDesc'", TextView.class);
    target.txtPaymentTime = Utils.findRequiredViewAsType(source, R.id.txt_payment_time, "field 'txtPaymentTime'", TextView.class);
    target.txtRefusalTime = Utils.findRequiredViewAsType(source, R.id.txt_refusal_time, "field 'txtRefusalTime'", TextView.class);
    target.txtShipTime = Utils.findRequiredViewAsType(source, R.id.txt_ship_time, "field 'txtShipTime'", TextView.class);
    target.txtReceiptTime = Utils.findRequiredViewAsType(source, R.id.txt_receipt_time, "field 'txtReceiptTime'", TextView.class);
    target.imgPriceArrow = Utils.findRequiredViewAsType(source, R.id.img_price_arrow, "field 'imgPriceArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_alter_price, "field 'txtAlterPrice' and method 'onClick'");
    target.txtAlterPrice = Utils.castView(view, R.id.txt_alter_price, "field 'txtAlterPrice'", RoundTextView.class);
    txtAlterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all_price, "field 'rlAllPrice' and method 'onClick'");
    // The rl_all_price view is required to be a LinearLayout; a different type in the layout makes
    // castView throw during binding.
    target.rlAllPrice = Utils.castView(view, R.id.rl_all_price, "field 'rlAllPrice'", LinearLayout.class);
    rlAllPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtConsignment = Utils.findRequiredViewAsType(source, R.id.txt_consignment, "field 'txtConsignment'", TextView.class);
    target.txtLicensePlate = Utils.findRequiredViewAsType(source, R.id.txt_license_plate, "field 'txtLicensePlate'", TextView.class);
    // From here on, each view is bound only for clicks: no activity field is assigned, so the
    // local field below is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.txt_logistics, "method 'onClick'");
    // Without this stored reference, unbind() would have no way to reach this view and remove its
    // listener.
    txtLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_details, "method 'onClick'");
    rlGoodsDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receipt, "method 'onClick'");
    txtReceiptView = view;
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
    view = Utils.findRequiredView(source, R.id.txt_buy_show, "method 'onClick'");
    txtBuyShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refuse_orders, "method 'onClick'");
    txtRefuseOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_take_orders, "method 'onClick'");
    txtTakeOrdersView = view;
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
    OrderDetailsActivity target = this.activity;
    // A second call finds activity already null and throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work so that a repeated call is rejected. The local
    // target copy is what the rest of the method uses.
    this.activity = null;

    // Every activity field assigned in the constructor is nulled here, so the activity must not
    // touch these views after unbind(). The nine click-only views have no activity field and so
    // are not listed.
    target.flTitle = null;
    target.imgBack = null;
    target.rlPendingReceipt = null;
    target.rlPendingPayment = null;
    target.txtDeleteOrder = null;
    target.txtOrderStatus = null;
    target.btnStatus = null;
    target.rlOrderPickUp = null;
    target.rlOrderAddress = null;
    target.txtTime = null;
    target.txtAfterSales = null;
    target.rlReceived = null;
    target.txtRefund = null;
    target.nestedScrollView = null;
    target.bgView = null;
    target.txtAddressName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.imgHead = null;
    target.txtUsername = null;
    target.imgPet = null;
    target.txtDesc = null;
    target.txtUnitPrice = null;
    target.txtShippingMethod = null;
    target.txtSeller = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.txtAllPrice = null;
    target.txtContact = null;
    target.rlTakeOrders = null;
    target.txtDeliveryInfo = null;
    target.txtShippingPrice = null;
    target.llBottom = null;
    target.txtRefundTime = null;
    target.llLogistics = null;
    target.txtLogisticsCompany = null;
    target.txtLogisticsNo = null;
    target.txtLogisticsRemark = null;
    target.logisticsRecyclerView = null;
    target.txtComment = null;
    target.txtPickUpRefund = null;
    target.txtPriceDesc = null;
    target.txtPaymentTime = null;
    target.txtRefusalTime = null;
    target.txtShipTime = null;
    target.txtReceiptTime = null;
    target.imgPriceArrow = null;
    target.txtAlterPrice = null;
    target.rlAllPrice = null;
    target.txtConsignment = null;
    target.txtLicensePlate = null;

    // Setting each listener to null breaks the view-to-activity link that the captured target
    // creates, and then this binding's own reference is dropped. Because the ids were required at
    // construction, none of these fields can be null at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtDeleteOrderView.setOnClickListener(null);
    txtDeleteOrderView = null;
    btnStatusView.setOnClickListener(null);
    btnStatusView = null;
    txtAfterSalesView.setOnClickListener(null);
    txtAfterSalesView = null;
    txtRefundView.setOnClickListener(null);
    txtRefundView = null;
    txtContactView.setOnClickListener(null);
    txtContactView = null;
    txtDeliveryInfoView.setOnClickListener(null);
    txtDeliveryInfoView = null;
    txtCommentView.setOnClickListener(null);
    txtCommentView = null;
    txtPickUpRefundView.setOnClickListener(null);
    txtPickUpRefundView = null;
    txtAlterPriceView.setOnClickListener(null);
    txtAlterPriceView = null;
    rlAllPriceView.setOnClickListener(null);
    rlAllPriceView = null;
    txtLogisticsView.setOnClickListener(null);
    txtLogisticsView = null;
    rlGoodsDetailsView.setOnClickListener(null);
    rlGoodsDetailsView = null;
    txtReceiptView.setOnClickListener(null);
    txtReceiptView = null;
    txtCancelOrderView.setOnClickListener(null);
    txtCancelOrderView = null;
    txtPaymentView.setOnClickListener(null);
    txtPaymentView = null;
    txtDeleteReceivedOrderView.setOnClickListener(null);
    txtDeleteReceivedOrderView = null;
    txtBuyShowView.setOnClickListener(null);
    txtBuyShowView = null;
    txtRefuseOrdersView.setOnClickListener(null);
    txtRefuseOrdersView = null;
    // This is the last of the twenty listener releases; each field cleared here matches one
    // setOnClickListener call made in the constructor.
    txtTakeOrdersView.setOnClickListener(null);
    txtTakeOrdersView = null;
  }
}
