/*
 * Connects a SubmitOrderActivity to its views in the ButterKnife style. The constructor fills
 * seventeen fields with typed lookups, then gives six views a debounced listener that forwards to
 * target.onClick(View). unbind nulls those fields and removes the listeners. The binding keeps its
 * own references to the six click views, so it can detach them without the activity's fields. Call
 * unbind exactly once; after that the binding is spent.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.CheckBox;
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

/**
 * Binds the fields of SubmitOrderActivity and sends the address, back, submit, agreement and details
 * clicks to its onClick(View); the binding class the build left out, written from the activity's
 * annotations.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is non-null the binding is live.
   */
  private SubmitOrderActivity target;
  /**
   * Private references to the six click targets, held only so unbind can remove their listeners;
   * the two address rows are also activity fields.
   */
  private View rlOrderAddressClickView;
  private View imgBackClickView;
  private View rlNotAddressClickView;
  private View txtSubmitOrderClickView;
  private View rlProtocolClickView;
  private View rlDetailsClickView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    target.checkboxProtocol = Utils.findRequiredViewAsType(source, R.id.checkbox_protocol, "field 'checkboxProtocol'", CheckBox.class);
    target.imgPet = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'imgPet'", RoundImageView.class);
    target.imgShippingMethod = Utils.findRequiredViewAsType(source, R.id.img_shipping_method, "field 'imgShippingMethod'", ImageView.class);
    // rl_not_address and rl_order_address are looked up here as fields and again below as click
    // targets; both lookups find the same view in source.
    target.rlNotAddress = Utils.findRequiredViewAsType(source, R.id.rl_not_address, "field 'rlNotAddress'", RoundRelativeLayout.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    target.rlShippingPrice = Utils.findRequiredViewAsType(source, R.id.rl_shipping_price, "field 'rlShippingPrice'", RelativeLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtSellerAddress = Utils.findRequiredViewAsType(source, R.id.txt_seller_address, "field 'txtSellerAddress'", TextView.class);
    target.txtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_name, "field 'txtSellerName'", TextView.class);
    target.txtShippingMethod = Utils.findRequiredViewAsType(source, R.id.txt_shipping_method, "field 'txtShippingMethod'", TextView.class);
    target.txtShippingPrice = Utils.findRequiredViewAsType(source, R.id.txt_shipping_price, "field 'txtShippingPrice'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'txtTotalPrice'", TextView.class);
    // view holds each click target in turn, from its lookup until its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_order_address, "method 'onClick'");
    rlOrderAddressClickView = view;
    // Each listener passes the clicked view to the same onClick, which must tell the six targets
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_not_address, "method 'onClick'");
    rlNotAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares the debounce: two taps arriving before the reset is posted produce
    // a single onClick, so one tap cannot submit twice.
    view = Utils.findRequiredView(source, R.id.txt_submit_order, "method 'onClick'");
    txtSubmitOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the agreement row gets a click listener; checkboxProtocol is bound as a plain field,
    // and any link between the two is left to onClick.
    view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onClick'");
    rlProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_details, "method 'onClick'");
    rlDetailsClickView = view;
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
    // Copied into a local so the activity's fields can still be cleared after the guard; a second
    // unbind finds null and throws.
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields are nulled, so the activity no longer points at views of a layout that
    // is going away.
    target.checkboxProtocol = null;
    target.imgPet = null;
    target.imgShippingMethod = null;
    target.rlNotAddress = null;
    target.rlOrderAddress = null;
    target.rlShippingPrice = null;
    target.txtAddress = null;
    target.txtDesc = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtPrice = null;
    target.txtSellerAddress = null;
    target.txtSellerName = null;
    target.txtShippingMethod = null;
    target.txtShippingPrice = null;
    target.txtTitle = null;
    target.txtTotalPrice = null;

    // Removing each listener frees the anonymous listener objects, which hold the activity through
    // the captured target.
    rlOrderAddressClickView.setOnClickListener(null);
    rlOrderAddressClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rlNotAddressClickView.setOnClickListener(null);
    rlNotAddressClickView = null;
    txtSubmitOrderClickView.setOnClickListener(null);
    txtSubmitOrderClickView = null;
    rlProtocolClickView.setOnClickListener(null);
    rlProtocolClickView = null;
    rlDetailsClickView.setOnClickListener(null);
    rlDetailsClickView = null;
  }
}
