/*
 * Connects ExchangeOrderActivity's view fields and clicks to its layout. The constructor looks up
 * each required view by id in the source view, stores it on the target, and attaches a debouncing
 * listener to the back button, both address panels and the submit button. All four listeners route
 * to target.onClick. unbind reverses this by clearing the fields and detaching the listeners.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;

public class ExchangeOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private ExchangeOrderActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. img_back has no
   * activity field, so this is its only reference.
   */
  private View viewImgBack;

  private View viewRlNotAddress;

  private View viewRlOrderAddress;

  private View viewTxtSubmitOrder;

  /**
   * Each required lookup throws if the id is missing from the layout, and the quoted description
   * names the field or method in that error.
   */
  @UiThread
  public ExchangeOrderActivity_ViewBinding(final ExchangeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The view is found once and then cast, because it serves both as the typed field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.rl_not_address, "field 'rlNotAddress' and method 'onClick'");
    target.rlNotAddress = Utils.castView(view, R.id.rl_not_address, "field 'rlNotAddress'", RoundRelativeLayout.class);
    viewRlNotAddress = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not open the
    // address picker or the confirm dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onClick'");
    target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    viewRlOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtProductAmount = Utils.findRequiredViewAsType(source, R.id.txt_product_amount, "field 'txtProductAmount'", TextView.class);
    target.txtShippingMethod = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method, "field 'txtShippingMethod'", TextView.class);
    target.txtTotalQuantity = Utils.findRequiredViewAsType(source, R.id.txt_total_quantity, "field 'txtTotalQuantity'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", RoundImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtNorm = Utils.findRequiredViewAsType(source, R.id.txt_norm, "field 'txtNorm'", TextView.class);
    target.txtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'txtQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit_order, "field 'txt_submit_order' and method 'onClick'");
    target.txt_submit_order = Utils.castView(view, R.id.txt_submit_order, "field 'txt_submit_order'", TextView.class);
    viewTxtSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click and gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    ExchangeOrderActivity target = this.target;
    // Calling unbind a second time throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlNotAddress = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;
    target.rlOrderAddress = null;
    target.txtProductAmount = null;
    target.txtShippingMethod = null;
    target.txtTotalQuantity = null;
    target.txtTotalAmount = null;
    target.imgProduct = null;
    target.txtDesc = null;
    target.txtNorm = null;
    target.txtQuantity = null;
    target.txt_submit_order = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // handlers.
    viewRlNotAddress.setOnClickListener(null);
    viewRlNotAddress = null;
    viewRlOrderAddress.setOnClickListener(null);
    viewRlOrderAddress = null;
    viewTxtSubmitOrder.setOnClickListener(null);
    viewTxtSubmitOrder = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
