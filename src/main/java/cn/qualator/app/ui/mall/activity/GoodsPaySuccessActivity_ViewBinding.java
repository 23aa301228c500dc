/*
 * Binds the title view and the three click targets of GoodsPaySuccessActivity, routes every click
 * to its single onClick method, and undoes all of it in unbind.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class GoodsPaySuccessActivity_ViewBinding implements Unbinder {
  private GoodsPaySuccessActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackView;

  private View lookOrderView;

  private View backHomeView;

  @UiThread
  public GoodsPaySuccessActivity_ViewBinding(final GoodsPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from the layout, so a missing view fails at
    // bind time instead of later as a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, so a quick
    // double tap cannot run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back_home, "method 'onClick'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_order, "method 'onClick'");
    lookOrderView = view;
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
    GoodsPaySuccessActivity target = this.target;
    // A second unbind call is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Removing the listeners drops the references from these views back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    lookOrderView.setOnClickListener(null);
    lookOrderView = null;
  }
}
