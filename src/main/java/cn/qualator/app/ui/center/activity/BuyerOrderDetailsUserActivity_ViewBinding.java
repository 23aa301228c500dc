/*
 * Binds the order detail screen's widgets from a view tree into an activity's fields and routes
 * its button taps to one handler. In the constructor, each required id is resolved and cast,
 * failing fast with IllegalStateException if the layout differs. The result is assigned to the
 * activity, and thirteen views get a debouncing listener that calls target.onClick(v). Those
 * thirteen views are also remembered here. unbind() must be called at most once: it nulls the 43
 * activity fields, then clears and forgets each remembered listener view.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

/**
 * The retained state is the activity plus one View per click binding. Ten of those views also back
 * an activity field, and three exist only for click handling.
 */
public class BuyerOrderDetailsUserActivity_ViewBinding implements Unbinder {
  /**
   * Set first in the constructor and nulled first in unbind(). A null value marks the binding as
   * already released.
   */
  private BuyerOrderDetailsUserActivity target;

  /**
   * unbind() reaches the click views only through these fields, because the matching activity
   * fields are nulled before the listeners are detached.
   */
  private View imgBackView;

  private View imgPayGiftView;

  private View txtAddRemarkView;

  private View txtCancelOrderView;

  private View txtPayView;

  private View txtRemindReceiptView;

  private View txtShipmentInfoView;

  private View txtConfirmReceiptView;

  private View txtDeleteOrderView;

  private View txtRefundView;

  /**
   * This and the two fields below cover views that have no activity field, so without them their
   * listeners could not be removed.
   */
  private View rlContentView;

  private View txtContactClientsView;

  private View txtCopyView;

  /**
   * Must run on the main thread with source already inflated. A missing id or a mismatched widget
   * class makes Utils throw IllegalStateException, which leaves earlier fields and listeners set
   * on the activity.
   */
  @UiThread
  public BuyerOrderDetailsUserActivity_ViewBinding(BuyerOrderDetailsUserActivity target,
      View source) {
    this.target = target;

    View view;
    // flTitle is bound only as a field. It gets no listener and so has no retained View here.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // findRequiredView and castView are called separately so the uncast View can receive a
    // listener and be kept for unbind().
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The listener captures target, keeping the activity reachable from this view until unbind()
    // clears it. DebouncingOnClickListener ignores a tap that arrives before the previous tap's
    // re-enable post has run, and that gate is shared across listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to the same onClick, which must branch on the view
        // it receives, such as R.id.txt_pay.
        target.onClick(v);
      }
    });
    // The field name img_pay_gift is used in the error text exactly as written, so a failure
    // message will name it in that form.
    view = Utils.findRequiredView(source, R.id.img_pay_gift, "field 'img_pay_gift' and method 'onClick'");
    target.img_pay_gift = Utils.castView(view, R.id.img_pay_gift, "field 'img_pay_gift'", ImageView.class);
    imgPayGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    target.txtPetDesc = Utils.findRequiredViewAsType(source, R.id.txt_pet_desc, "field 'txtPetDesc'", TextView.class);
    target.txtSku = Utils.findRequiredViewAsType(source, R.id.txt_sku, "field 'txtSku'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtIntentionPrice = Utils.findRequiredViewAsType(source, R.id.txt_intention_price, "field 'txtIntentionPrice'", TextView.class);
    target.txtServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    target.txtServiceHint = Utils.findRequiredViewAsType(source, R.id.txt_service_hint, "field 'txtServiceHint'", TextView.class);
    target.txtBuyAmount = Utils.findRequiredViewAsType(source, R.id.txt_buy_amount, "field 'txtBuyAmount'", TextView.class);
    target.txtBuyHint = Utils.findRequiredViewAsType(source, R.id.txt_buy_hint, "field 'txtBuyHint'", TextView.class);
    // Looked up under R.id.picRecyclerView and stored in picRecyclerView. A layout that only
    // declares a recyclerView id would fail here.
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    // Cast to plain TextView, unlike the RoundTextView action buttons further down, so any
    // TextView subclass in the layout satisfies it.
    view = Utils.findRequiredView(source, R.id.txt_add_remark, "field 'txtAddRemark' and method 'onClick'");
    target.txtAddRemark = Utils.castView(view, R.id.txt_add_remark, "field 'txtAddRemark'", TextView.class);
    txtAddRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as RoundTextView, so the txt_remark widget must be that class or a subclass. A plain
    // TextView there makes castView throw.
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", RoundTextView.class);
    target.txtAddressContact = Utils.findRequiredViewAsType(source, R.id.txt_address_contact, "field 'txtAddressContact'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'txtAddressDetails'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    // The seven action buttons from here to txt_refund share one pattern: lookup, cast to
    // RoundTextView, activity field, retained View and forwarding listener. Adding one means
    // touching both the constructor and unbind().
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txtCancelOrder' and method 'onClick'");
    target.txtCancelOrder = Utils.castView(view, R.id.txt_cancel_order, "field 'txtCancelOrder'", RoundTextView.class);
    txtCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'txtPay' and method 'onClick'");
    target.txtPay = Utils.castView(view, R.id.txt_pay, "field 'txtPay'", RoundTextView.class);
    txtPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_remind_receipt, "field 'txtRemindReceipt' and method 'onClick'");
    target.txtRemindReceipt = Utils.castView(view, R.id.txt_remind_receipt, "field 'txtRemindReceipt'", RoundTextView.class);
    txtRemindReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shipment_info, "field 'txtShipmentInfo' and method 'onClick'");
    target.txtShipmentInfo = Utils.castView(view, R.id.txt_shipment_info, "field 'txtShipmentInfo'", RoundTextView.class);
    txtShipmentInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm_receipt, "field 'txtConfirmReceipt' and method 'onClick'");
    target.txtConfirmReceipt = Utils.castView(view, R.id.txt_confirm_receipt, "field 'txtConfirmReceipt'", RoundTextView.class);
    txtConfirmReceiptView = view;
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
    view = Utils.findRequiredView(source, R.id.txt_refund, "field 'txtRefund' and method 'onClick'");
    target.txtRefund = Utils.castView(view, R.id.txt_refund, "field 'txtRefund'", RoundTextView.class);
    txtRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The status and time groups are looked up only as fields, so these views react to no taps
    // through this class.
    target.txtPictureDesc = Utils.findRequiredViewAsType(source, R.id.txt_picture_desc, "field 'txtPictureDesc'", TextView.class);
    target.txtStatusDesc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txtStatusDesc'", TextView.class);
    target.llStatusDay = Utils.findRequiredViewAsType(source, R.id.ll_status_day, "field 'llStatusDay'", LinearLayout.class);
    target.llStatusHour = Utils.findRequiredViewAsType(source, R.id.ll_status_hour, "field 'llStatusHour'", LinearLayout.class);
    target.txtStatusDay = Utils.findRequiredViewAsType(source, R.id.txt_status_day, "field 'txtStatusDay'", TextView.class);
    target.txtStatusHour = Utils.findRequiredViewAsType(source, R.id.txt_status_hour, "field 'txtStatusHour'", TextView.class);
    target.txtStatusMinute = Utils.findRequiredViewAsType(source, R.id.txt_status_minute, "field 'txtStatusMinute'", TextView.class);
    target.txtStatusSecond = Utils.findRequiredViewAsType(source, R.id.txt_status_second, "field 'txtStatusSecond'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llTimeDay = Utils.findRequiredViewAsType(source, R.id.ll_time_day, "field 'llTimeDay'", LinearLayout.class);
    target.llTimeHour = Utils.findRequiredViewAsType(source, R.id.ll_time_hour, "field 'llTimeHour'", LinearLayout.class);
    target.txtTimeDay = Utils.findRequiredViewAsType(source, R.id.txt_time_day, "field 'txtTimeDay'", TextView.class);
    target.txtTimeHour = Utils.findRequiredViewAsType(source, R.id.txt_time_hour, "field 'txtTimeHour'", TextView.class);
    target.txtTimeMinute = Utils.findRequiredViewAsType(source, R.id.txt_time_minute, "field 'txtTimeMinute'", TextView.class);
    target.txtTimeSecond = Utils.findRequiredViewAsType(source, R.id.txt_time_second, "field 'txtTimeSecond'", TextView.class);
    // The description carries no field name, because only the click handler is bound for
    // rl_content.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onClick'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_contact_clients, "method 'onClick'");
    txtContactClientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    txtCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Overrides of unbind() must call super so that these 43 fields and 13 listeners are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyerOrderDetailsUserActivity target = this.target;
    // Reached on a second call, since the first call has already set target to null. Callers must
    // not release the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any field is touched, so the guard above holds from this point even though the
    // release is still in progress.
    this.target = null;

    // Resets every field assigned in the constructor, in the same order. After this the activity's
    // references to these views are null until it binds again.
    target.flTitle = null;
    target.imgBack = null;
    target.img_pay_gift = null;
    target.txtOrderTitle = null;
    target.imgPet = null;
    target.txtPetDesc = null;
    target.txtSku = null;
    target.txtCity = null;
    target.txtIntentionPrice = null;
    target.txtServiceCharge = null;
    target.txtServiceHint = null;
    target.txtBuyAmount = null;
    target.txtBuyHint = null;
    target.picRecyclerView = null;
    target.txtAddRemark = null;
    target.txtRemark = null;
    target.txtAddressContact = null;
    target.txtPhone = null;
    target.txtAddressDetails = null;
    target.txtOrderNo = null;
    target.txtCreateTime = null;
    target.txtCancelOrder = null;
    target.txtPay = null;
    target.txtRemindReceipt = null;
    target.txtShipmentInfo = null;
    target.txtConfirmReceipt = null;
    target.txtDeleteOrder = null;
    target.txtRefund = null;
    target.txtPictureDesc = null;
    target.txtStatusDesc = null;
    target.llStatusDay = null;
    target.llStatusHour = null;
    target.txtStatusDay = null;
    target.txtStatusHour = null;
    target.txtStatusMinute = null;
    target.txtStatusSecond = null;
    target.llTime = null;
    target.llTimeDay = null;
    target.llTimeHour = null;
    target.txtTimeDay = null;
    target.txtTimeHour = null;
    target.txtTimeMinute = null;
    target.txtTimeSecond = null;

    // Each listener is removed before its View is forgotten. Nulling only the View reference would
    // leave the listener, and through it the activity, attached to the view tree.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgPayGiftView.setOnClickListener(null);
    imgPayGiftView = null;
    txtAddRemarkView.setOnClickListener(null);
    txtAddRemarkView = null;
    txtCancelOrderView.setOnClickListener(null);
    txtCancelOrderView = null;
    txtPayView.setOnClickListener(null);
    txtPayView = null;
    txtRemindReceiptView.setOnClickListener(null);
    txtRemindReceiptView = null;
    txtShipmentInfoView.setOnClickListener(null);
    txtShipmentInfoView = null;
    txtConfirmReceiptView.setOnClickListener(null);
    txtConfirmReceiptView = null;
    txtDeleteOrderView.setOnClickListener(null);
    txtDeleteOrderView = null;
    txtRefundView.setOnClickListener(null);
    txtRefundView = null;
    rlContentView.setOnClickListener(null);
    rlContentView = null;
    txtContactClientsView.setOnClickListener(null);
    txtContactClientsView = null;
    // This is the last of the thirteen click views. Every retained View field is null once this
    // method returns.
    txtCopyView.setOnClickListener(null);
    txtCopyView = null;
  }
}
