/*
 * Wires the views of the egg order details layout into the fields of an EggOrderDetailsActivity
 * and sends clicks on nine of them to its single onClick(View). The constructor finds each view by
 * id in the given root and casts it to the field's type. For clickable views it also keeps the
 * view in a private field, so unbind can later detach the listener. unbind must be called exactly
 * once: it nulls both the activity's view fields and the kept click views, and a second call
 * throws.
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

import com.view.text.view.TagTextView;

public class EggOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the bindings as already cleared.
   */
  private EggOrderDetailsActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; backView and copyView have
   * no matching activity field, so these are the binding's only references to them.
   */
  private View imgRight1View;

  private View cancelOrderView;

  private View paymentView;

  private View logisticsView;

  private View confirmReceiptView;

  private View lookIntegralView;

  private View lookCouponView;

  private View backView;

  private View copyView;

  @UiThread
  public EggOrderDetailsActivity_ViewBinding(EggOrderDetailsActivity target, View source) {
    this.target = target;

    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    View view;
    // Looked up untyped first so the same View can both be cast into the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once. Every listener here calls the same
    // onClick, which must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter captured by the anonymous class, so each listener
        // keeps the activity reachable until unbind removes it.
        target.onClick(v);
      }
    });
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_status = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txt_status'", TextView.class);
    target.txt_status_desc = Utils.findRequiredViewAsType(source, R.id.txt_status_desc, "field 'txt_status_desc'", TagTextView.class);
    target.img_order_status = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'img_order_status'", ImageView.class);
    target.txt_address_name = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txt_address_name'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.txt_address = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txt_address'", TextView.class);
    target.txt_exchange_type = Utils.findRequiredViewAsType(source, R.id.txt_exchange_type, "field 'txt_exchange_type'", TextView.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_goods_price = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txt_goods_price'", TextView.class);
    target.txt_egg_num = Utils.findRequiredViewAsType(source, R.id.txt_egg_num, "field 'txt_egg_num'", TextView.class);
    target.txt_order_no = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txt_order_no'", TextView.class);
    target.txt_order_time = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txt_order_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel_order, "field 'txt_cancel_order' and method 'onClick'");
    target.txt_cancel_order = Utils.castView(view, R.id.txt_cancel_order, "field 'txt_cancel_order'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_payment, "field 'txt_payment' and method 'onClick'");
    target.txt_payment = Utils.castView(view, R.id.txt_payment, "field 'txt_payment'", TextView.class);
    paymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logistics, "field 'txt_logistics' and method 'onClick'");
    target.txt_logistics = Utils.castView(view, R.id.txt_logistics, "field 'txt_logistics'", TextView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm_receipt, "field 'txt_confirm_receipt' and method 'onClick'");
    target.txt_confirm_receipt = Utils.castView(view, R.id.txt_confirm_receipt, "field 'txt_confirm_receipt'", TextView.class);
    confirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_integral, "field 'txt_look_integral' and method 'onClick'");
    target.txt_look_integral = Utils.castView(view, R.id.txt_look_integral, "field 'txt_look_integral'", TextView.class);
    lookIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_coupon, "field 'txt_look_coupon' and method 'onClick'");
    target.txt_look_coupon = Utils.castView(view, R.id.txt_look_coupon, "field 'txt_look_coupon'", TextView.class);
    lookCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_order_address = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rl_order_address'", RelativeLayout.class);
    // img_back and txt_copy are bound for clicks only; the activity gets no field for either.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_copy, "method 'onClick'");
    copyView = view;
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
    // target is copied to a local and the field nulled first, so the lines below can still clear
    // the activity while any later call sees null and throws.
    EggOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null rather than views of the
    // old layout.
    target.flTitle = null;
    target.imgRight1 = null;
    target.txt_title = null;
    target.txt_status = null;
    target.txt_status_desc = null;
    target.img_order_status = null;
    target.txt_address_name = null;
    target.txt_phone = null;
    target.txt_address = null;
    target.txt_exchange_type = null;
    target.img_goods = null;
    target.txt_desc = null;
    target.txt_goods_price = null;
    target.txt_egg_num = null;
    target.txt_order_no = null;
    target.txt_order_time = null;
    target.txt_cancel_order = null;
    target.txt_payment = null;
    target.txt_logistics = null;
    target.txt_confirm_receipt = null;
    target.txt_look_integral = null;
    target.txt_look_coupon = null;
    target.rl_order_address = null;

    // Removing each listener breaks the path from the view back to the activity captured in its
    // anonymous listener.
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    paymentView.setOnClickListener(null);
    paymentView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    confirmReceiptView.setOnClickListener(null);
    confirmReceiptView = null;
    lookIntegralView.setOnClickListener(null);
    lookIntegralView = null;
    lookCouponView.setOnClickListener(null);
    lookCouponView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
