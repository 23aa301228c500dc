/*
 * Binds the ViewPager of an EggOrderListActivity and sends clicks on the back view and the two tab
 * headers to its onClick(View), which picks the action by view id. Each clickable view is kept in
 * a field so unbind can remove its listener. unbind clears the pager field and those listeners,
 * and throws if it is called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class EggOrderListActivity_ViewBinding implements Unbinder {
  private EggOrderListActivity target;

  private View backView;

  private View order1View;

  private View order2View;

  @UiThread
  public EggOrderListActivity_ViewBinding(EggOrderListActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // These three views have no field in the activity; the kept references exist only so unbind
    // can detach the listeners, which hold the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_1, "method 'onClick'");
    order1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_2, "method 'onClick'");
    order2View = view;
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
    // target is read and nulled first, so a repeat call fails fast instead of clearing twice.
    EggOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;
    order1View.setOnClickListener(null);
    order1View = null;
    order2View.setOnClickListener(null);
    order2View = null;
  }
}
