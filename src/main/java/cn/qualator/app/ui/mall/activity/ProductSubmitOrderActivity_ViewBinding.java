/*
 * Wires the checkout activity to its layout: the constructor looks up each view by id inside
 * source, assigns it to the matching field of the target, and attaches click listeners on five
 * views that all forward to target.onClick. Those five views are also kept here so unbind can
 * detach their listeners. unbind nulls every bound field and listener and may run only once; a
 * second call throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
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

public class ProductSubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used as its guard against a second call.
   */
  private ProductSubmitOrderActivity target;

  /**
   * Kept only so unbind can remove these click listeners.
   */
  private View rlNotAddressView;
  private View rlOrderAddressView;
  private View txtSubmitOrderView;
  private View imgBackView;
  private View rlCouponView;

  /**
   * findRequiredView and castView throw when an id is missing from source or has the wrong view
   * type; the description string names the field in that error.
   */
  @UiThread
  public ProductSubmitOrderActivity_ViewBinding(final ProductSubmitOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_not_address, "field 'rlNotAddress' and method 'onClick'");
    target.rlNotAddress = Utils.castView(view, R.id.rl_not_address, "field 'rlNotAddress'", RoundRelativeLayout.class);
    rlNotAddressView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap, for example on submit, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onClick'");
    target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    rlOrderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_amount, "field 'txtProductAmount'", TextView.class);
    target.txtShippingMethod = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method, "field 'txtShippingMethod'", TextView.class);
    target.txtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txtCoupon'", RoundTextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.txtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.txt_total_quantity, "field 'txtTotalQuantity'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit_order, "field 'txtSubmitOrder' and method 'onClick'");
    target.txtSubmitOrder = Utils.castView(view, R.id.txt_submit_order, "field 'txtSubmitOrder'", RoundTextView.class);
    txtSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back button and coupon row have no field in the activity; only their click handler is
    // bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon, "method 'onClick'");
    rlCouponView = view;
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
    ProductSubmitOrderActivity target = this.target;
    // Guards against a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity holds no views after unbinding.
    target.txtTitle = null;
    target.rlNotAddress = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.rlOrderAddress = null;
    target.txtProductAmount = null;
    target.txtShippingMethod = null;
    target.txtCoupon = null;
    target.editRemark = null;
    target.txtTotalQuantity = null;
    target.txtTotalAmount = null;
    target.txtSubmitOrder = null;
    target.recyclerView = null;

    // Detaching listeners stops the views from keeping the activity reachable through their click
    // callbacks.
    rlNotAddressView.setOnClickListener(null);
    rlNotAddressView = null;
    rlOrderAddressView.setOnClickListener(null);
    rlOrderAddressView = null;
    txtSubmitOrderView.setOnClickListener(null);
    txtSubmitOrderView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlCouponView.setOnClickListener(null);
    rlCouponView = null;
  }
}
