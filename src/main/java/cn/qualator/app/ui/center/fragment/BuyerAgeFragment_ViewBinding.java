/*
 * Wires the age page's views. The constructor looks up each required view by id in the inflated
 * source and assigns it to the fragment's field; Butterknife's lookup fails with the quoted field
 * name if a view is missing or has the wrong type. unbind sets those fields to null and drops the
 * target.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.contrarywind.view.WheelView;

public class BuyerAgeFragment_ViewBinding implements Unbinder {
  private BuyerAgeFragment target;

  @UiThread
  public BuyerAgeFragment_ViewBinding(BuyerAgeFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.selectView1 = Utils.findRequiredView(source, R.id.select_view_1, "field 'selectView1'");
    target.selectView2 = Utils.findRequiredView(source, R.id.select_view_2, "field 'selectView2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerAgeFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.options1 = null;
    target.options2 = null;
    target.selectView1 = null;
    target.selectView2 = null;
  }
}
