/*
 * Connects an order-details activity to its layout: the constructor finds each view by resource id
 * under a given root view, checks its type and stores it in a field of the activity. For each
 * clickable view it also installs a click listener that forwards to the activity's single onClick
 * method. Views that carry a listener are also kept in this object's private fields, so that
 * unbind can detach those listeners later, including on views the activity has no field for.
 * Construct once on the UI thread after the layout exists and call unbind at most once; a second
 * unbind throws.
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
 * Holds one activity's view bindings from construction until unbind. The private view fields below
 * exist only so the listeners can be removed again.
 */
public class OrderDetailsPetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as cleared, and
   * unbind checks it to reject a repeated call.
   */
  private OrderDetailsPetActivity target;

  /**
   * This field and every later view field hold a view that was given a click listener in the
   * constructor. Each one has a matching setOnClickListener(null) in unbind.
   */
  private View viewImgBack;

  private View viewTxtDeleteOrder;

  private View viewBtnStatus;

  private View viewTxtAfterSales;

  private View viewTxtRefund;

  private View viewTxtContact;

  private View viewTxtDeliveryInfo;

  private View viewTxtComment;

  private View viewTxtPickUpRefund;

  private View viewTxtBuyShow;

  private View viewTxtLogisticsInfo;

  private View viewImgRight1;

  private View viewImgRight2;

  private View viewImgRight3;

  /**
   * This field and the six after it (goods details, receipt, cancel, payment, delete received,
   * refuse, take orders) point at views with no field on the activity, so this object holds the
   * only reference to them.
   */
  private View viewTxtCustomer;

  private View viewRlGoodsDetails;

  private View viewTxtReceipt;

  private View viewTxtCancelOrder;

  private View viewTxtPayment;

  private View viewTxtDeleteReceivedOrder;

  private View viewTxtRefuseOrders;

  private View viewTxtTakeOrders;

  /**
   * Runs on the main thread because it reads the view tree and sets listeners. source is the root
   * searched by id. A missing id, or a view of the wrong class, makes Utils throw, and the quoted
   * description string names the field or method in that error.
   */
  @UiThread
  public OrderDetailsPetActivity_ViewBinding(final OrderDetailsPetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same lookup result can feed the cast, the private
    // field and setOnClickListener.
    View view;
    // Looks up and casts in one call. Used for views that only need a field and no listener.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Clickable views are fetched untyped first because the raw view is needed for both the cast
    // and the listener. The description mentions both the field and onClick, so a missing id
    // reports both bindings.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field name if the
    // layout holds another class.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Kept so unbind can reach this view even after the activity's imgBack field has been nulled.
    viewImgBack = view;
    // The debouncing listener ignores a click that arrives before clicking is re-enabled on the
    // main thread, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick, so the activity must tell the source apart,
        // for example by v.getId(). The anonymous class captures target, so the view keeps the
        // activity reachable until the listener is removed.
        target.onClick(v);
      }
    });
    // Plain lookups for containers that are only read or shown and hidden by the activity, with no
    // listener attached.
    target.rlPendingReceipt = Utils.findRequiredViewAsType(source, R.id.rl_pending_receipt, "field 'rlPendingReceipt'", RelativeLayout.class);
    target.rlPendingPayment = Utils.findRequiredViewAsType(source, R.id.rl_pending_payment, "field 'rlPendingPayment'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_delete_order, "field 'txtDeleteOrder' and method 'onClick'");
    // The delete-order button is bound as the library's RoundTextView. The layout must declare
    // that class or a subclass for this id.
    target.txtDeleteOrder = Utils.castView(view, R.id.txt_delete_order, "field 'txtDeleteOrder'", RoundTextView.class);
    viewTxtDeleteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The status label is a plain TextView. The nearby status button below is clickable and bound
    // as RoundTextView.
    target.txtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'txtOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_status, "field 'btnStatus' and method 'onClick'");
    target.btnStatus = Utils.castView(view, R.id.btn_status, "field 'btnStatus'", RoundTextView.class);
    viewBtnStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the pick-up and the address blocks are RoundRelativeLayout, so the layout must use that
    // class for these ids.
    target.rlOrderPickUp = Utils.findRequiredViewAsType(source, R.id.rl_order_pick_up, "field 'rlOrderPickUp'", RoundRelativeLayout.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_after_sales, "field 'txtAfterSales' and method 'onClick'");
    target.txtAfterSales = Utils.castView(view, R.id.txt_after_sales, "field 'txtAfterSales'", RoundTextView.class);
    viewTxtAfterSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReceived = Utils.findRequiredViewAsType(source, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_refund, "field 'txtRefund' and method 'onClick'");
    target.txtRefund = Utils.castView(view, R.id.txt_refund, "field 'txtRefund'", RoundTextView.class);
    viewTxtRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound so the activity can work with the scrolling container directly. No listener is
    // attached to it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Taken as a plain View with no cast, so any view class in the layout is accepted for this id.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // The two image slots use RoundImageView. A plain ImageView under these ids would fail the
    // type check.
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
    // The contact entry is clickable but cast only to TextView, unlike the RoundTextView action
    // buttons around it.
    view = Utils.findRequiredView(source, R.id.txt_contact, "field 'txtContact' and method 'onClick'");
    target.txtContact = Utils.castView(view, R.id.txt_contact, "field 'txtContact'", TextView.class);
    viewTxtContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTakeOrders = Utils.findRequiredViewAsType(source, R.id.rl_take_orders, "field 'rlTakeOrders'", RelativeLayout.class);
    // Found untyped first so one lookup serves the cast, the stored reference and the listener, as
    // with every clickable view.
    view = Utils.findRequiredView(source, R.id.txt_delivery_info, "field 'txtDeliveryInfo' and method 'onClick'");
    target.txtDeliveryInfo = Utils.castView(view, R.id.txt_delivery_info, "field 'txtDeliveryInfo'", RoundTextView.class);
    viewTxtDeliveryInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.txtRefundTime = Utils.findRequiredViewAsType(source, R.id.txt_refund_time, "field 'txtRefundTime'", TextView.class);
    // The logistics group: a container, three text fields and a list whose adapter is set
    // elsewhere.
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.txtLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.txt_logistics_company, "field 'txtLogisticsCompany'", TextView.class);
    target.txtLogisticsNo = Utils.findRequiredViewAsType(source, R.id.txt_logistics_no, "field 'txtLogisticsNo'", TextView.class);
    target.txtLogisticsRemark = Utils.findRequiredViewAsType(source, R.id.txt_logistics_remark, "field 'txtLogisticsRemark'", TextView.class);
    // Stored as a RecyclerView. Only the view is bound here, with no adapter or layout manager.
    target.logisticsRecyclerView = Utils.findRequiredViewAsType(source, R.id.logisticsRecyclerView, "field 'logisticsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtComment' and method 'onClick'");
    target.txtComment = Utils.castView(view, R.id.txt_comment, "field 'txtComment'", RoundTextView.class);
    viewTxtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pick-up refund action follows the same pattern as the other clickable buttons.
    view = Utils.findRequiredView(source, R.id.txt_pick_up_refund, "field 'txtPickUpRefund' and method 'onClick'");
    target.txtPickUpRefund = Utils.castView(view, R.id.txt_pick_up_refund, "field 'txtPickUpRefund'", RoundTextView.class);
    viewTxtPickUpRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Label fields for the order's time stamps and price details. The activity fills them, and
    // this constructor only looks them up.
    target.txtPriceDesc = Utils.findRequiredViewAsType(source, R.id.txt_price_desc, "field 'txtPriceDesc'", TextView.class);
    target.txtPaymentTime = Utils.findRequiredViewAsType(source, R.id.txt_payment_time, "field 'txtPaymentTime'", TextView.class);
    target.txtRefusalTime = Utils.findRequiredViewAsType(source, R.id.txt_refusal_time, "field 'txtRefusalTime'", TextView.class);
    target.txtShipTime = Utils.findRequiredViewAsType(source, R.id.txt_ship_time, "field 'txtShipTime'", TextView.class);
    target.txtReceiptTime = Utils.findRequiredViewAsType(source, R.id.txt_receipt_time, "field 'txtReceiptTime'", TextView.class);
    // The rlAllPrice field is bound as a LinearLayout, so the view under rl_all_price must be a
    // LinearLayout or a subclass, or castView throws.
    target.rlAllPrice = Utils.findRequiredViewAsType(source, R.id.rl_all_price, "field 'rlAllPrice'", LinearLayout.class);
    target.txtConsignment = Utils.findRequiredViewAsType(source, R.id.txt_consignment, "field 'txtConsignment'", TextView.class);
    target.txtLicensePlate = Utils.findRequiredViewAsType(source, R.id.txt_license_plate, "field 'txtLicensePlate'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    // The llUnpackHint field is checked against RoundRelativeLayout, not a LinearLayout, and the
    // layout must match that class.
    target.llUnpackHint = Utils.findRequiredViewAsType(source, R.id.ll_unpack_hint, "field 'llUnpackHint'", RoundRelativeLayout.class);
    // The activity field is named txt_buy_show, while its listener view is kept in viewTxtBuyShow.
    // The error text uses the field name.
    view = Utils.findRequiredView(source, R.id.txt_buy_show, "field 'txt_buy_show' and method 'onClick'");
    target.txt_buy_show = Utils.castView(view, R.id.txt_buy_show, "field 'txt_buy_show'", RoundTextView.class);
    viewTxtBuyShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logistics-info action is bound the same way as the other RoundTextView buttons.
    view = Utils.findRequiredView(source, R.id.txt_logistics_info, "field 'txtLogisticsInfo' and method 'onClick'");
    target.txtLogisticsInfo = Utils.castView(view, R.id.txt_logistics_info, "field 'txtLogisticsInfo'", RoundTextView.class);
    viewTxtLogisticsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three right-side images each get their own listener but share onClick, so they are told
    // apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    viewImgRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_2, "field 'imgRight2' and method 'onClick'");
    target.imgRight2 = Utils.castView(view, R.id.img_right_2, "field 'imgRight2'", ImageView.class);
    viewImgRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_3, "field 'imgRight3' and method 'onClick'");
    target.imgRight3 = Utils.castView(view, R.id.img_right_3, "field 'imgRight3'", ImageView.class);
    viewImgRight3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    // The two combo rows and their labels and prices are bound as separate fields. These lookups
    // give no list or count to loop over.
    target.rl_combo_1 = Utils.findRequiredViewAsType(source, R.id.rl_combo_1, "field 'rl_combo_1'", RelativeLayout.class);
    target.rl_combo_2 = Utils.findRequiredViewAsType(source, R.id.rl_combo_2, "field 'rl_combo_2'", RelativeLayout.class);
    target.txt_combo_1 = Utils.findRequiredViewAsType(source, R.id.txt_combo_1, "field 'txt_combo_1'", TextView.class);
    target.txt_combo_2 = Utils.findRequiredViewAsType(source, R.id.txt_combo_2, "field 'txt_combo_2'", TextView.class);
    target.txt_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_price_1, "field 'txt_price_1'", TextView.class);
    target.txt_price_2 = Utils.findRequiredViewAsType(source, R.id.txt_price_2, "field 'txt_price_2'", TextView.class);
    // The pick-up address row and its text are bound here. Showing or hiding them is left to the
    // activity.
    target.rl_pick_up_address = Utils.findRequiredViewAsType(source, R.id.rl_pick_up_address, "field 'rl_pick_up_address'", RelativeLayout.class);
    target.txt_pick_up_address = Utils.findRequiredViewAsType(source, R.id.txt_pick_up_address, "field 'txt_pick_up_address'", TextView.class);
    target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
    target.txt_discount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'txt_discount'", TextView.class);
    target.txt_comment_money = Utils.findRequiredViewAsType(source, R.id.txt_comment_money, "field 'txt_comment_money'", TextView.class);
    // The description names only the method, because the activity has no field for this view. It
    // is still required: a missing id throws.
    view = Utils.findRequiredView(source, R.id.txt_customer, "method 'onClick'");
    viewTxtCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A whole row acts as a click target here, so taps anywhere in it reach onClick with this row
    // as the view.
    view = Utils.findRequiredView(source, R.id.rl_goods_details, "method 'onClick'");
    viewRlGoodsDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The receipt, cancel, payment, delete, refuse and take-order actions below need only
    // listeners. Each stored view is the sole handle unbind uses for it.
    view = Utils.findRequiredView(source, R.id.txt_receipt, "method 'onClick'");
    viewTxtReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "method 'onClick'");
    viewTxtCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "method 'onClick'");
    viewTxtPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_received_order, "method 'onClick'");
    viewTxtDeleteReceivedOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_refuse_orders, "method 'onClick'");
    viewTxtRefuseOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last listener set. After this, every view id listed in the private fields has a listener
    // pointing at the activity.
    view = Utils.findRequiredView(source, R.id.txt_take_orders, "method 'onClick'");
    viewTxtTakeOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override this must call super, or the listeners and field references cleared
   * here stay in place. Run it once, when the views are no longer used.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared through it after the instance field is set to null.
    OrderDetailsPetActivity target = this.target;
    // A second call, or a call after an earlier one, finds null here and fails instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this object's own reference to the activity before the fields are cleared.
    this.target = null;

    // Each view field on the activity is set to null, so code that reads these fields after unbind
    // gets null instead of a stale view.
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
    target.llReceived = null;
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
    target.rlAllPrice = null;
    target.txtConsignment = null;
    target.txtLicensePlate = null;
    target.txtQuantity = null;
    target.llUnpackHint = null;
    // Field names are used exactly as declared on the activity, including the underscore ones.
    target.txt_buy_show = null;
    target.txtLogisticsInfo = null;
    target.imgRight1 = null;
    target.imgRight2 = null;
    target.imgRight3 = null;
    target.txtRemark = null;
    target.rl_combo_1 = null;
    target.rl_combo_2 = null;
    target.txt_combo_1 = null;
    target.txt_combo_2 = null;
    target.txt_price_1 = null;
    target.txt_price_2 = null;
    target.rl_pick_up_address = null;
    target.txt_pick_up_address = null;
    target.rl_discount = null;
    target.txt_discount = null;
    target.txt_comment_money = null;

    // Removing each listener releases the anonymous class that captured the activity. Setting the
    // private field to null then drops this object's hold on the view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtDeleteOrder.setOnClickListener(null);
    viewTxtDeleteOrder = null;
    viewBtnStatus.setOnClickListener(null);
    viewBtnStatus = null;
    viewTxtAfterSales.setOnClickListener(null);
    viewTxtAfterSales = null;
    viewTxtRefund.setOnClickListener(null);
    viewTxtRefund = null;
    viewTxtContact.setOnClickListener(null);
    viewTxtContact = null;
    viewTxtDeliveryInfo.setOnClickListener(null);
    viewTxtDeliveryInfo = null;
    viewTxtComment.setOnClickListener(null);
    viewTxtComment = null;
    viewTxtPickUpRefund.setOnClickListener(null);
    viewTxtPickUpRefund = null;
    viewTxtBuyShow.setOnClickListener(null);
    viewTxtBuyShow = null;
    viewTxtLogisticsInfo.setOnClickListener(null);
    viewTxtLogisticsInfo = null;
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewImgRight2.setOnClickListener(null);
    viewImgRight2 = null;
    viewImgRight3.setOnClickListener(null);
    viewImgRight3 = null;
    // These views had no activity field, so this is the only place their listeners are removed.
    viewTxtCustomer.setOnClickListener(null);
    viewTxtCustomer = null;
    viewRlGoodsDetails.setOnClickListener(null);
    viewRlGoodsDetails = null;
    viewTxtReceipt.setOnClickListener(null);
    viewTxtReceipt = null;
    viewTxtCancelOrder.setOnClickListener(null);
    viewTxtCancelOrder = null;
    viewTxtPayment.setOnClickListener(null);
    viewTxtPayment = null;
    viewTxtDeleteReceivedOrder.setOnClickListener(null);
    viewTxtDeleteReceivedOrder = null;
    viewTxtRefuseOrders.setOnClickListener(null);
    viewTxtRefuseOrders = null;
    // Last pair. After this, none of the views that got listeners in the constructor keeps a
    // listener from this object.
    viewTxtTakeOrders.setOnClickListener(null);
    viewTxtTakeOrders = null;
  }
}
