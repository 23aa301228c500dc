/*
 * Connects the exchange result activity's layout to its fields and click handling. The constructor
 * fills six view fields and routes clicks on back, cancel and confirm to the activity's onClick.
 * It keeps those three views so unbind can detach their listeners. unbind then clears the fields,
 * and a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  private ExchangeCouponActivity target;

  /**
   * This field and the two below hold the click sources so their listeners can be removed in
   * unbind; cancel and confirm have no field on the activity.
   */
  private View viewImgBack;

  private View viewTxtCancel;

  private View viewTxtConfirm;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'txtOrderNo'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    // Looked up once and then cast, since img_back is both a field and a click source; the cast
    // fails if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Cancel and confirm are bound only for clicks, and their lookup still throws if the layout
    // lacks them.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    viewTxtConfirm = view;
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
    ExchangeCouponActivity target = this.target;
    // Guards against a second unbind, since the fields and view references are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtScore = null;
    target.txtOrderNo = null;
    target.txtOrderTime = null;
    target.imgBack = null;
    target.flTitle = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
  }
}
