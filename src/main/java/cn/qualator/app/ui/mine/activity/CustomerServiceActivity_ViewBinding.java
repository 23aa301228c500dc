/*
 * Connects CustomerServiceActivity to its views. The constructor looks up three required views in
 * source, stores them in the activity's fields, and attaches debounced click listeners to the back
 * button and the service row, both forwarding to the activity's onClick. unbind reverses all of
 * this, and calling it a second time throws IllegalStateException.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind uses it to detect a repeated call.
   */
  private CustomerServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View viewImgBack;

  private View viewRlCustomerService;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has a different type.
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener ignores further clicks until it re-enables itself after the current
    // one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_service, "method 'onClick'");
    viewRlCustomerService = view;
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
    CustomerServiceActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNickname = null;
    target.magicIndicator = null;
    target.viewPager = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlCustomerService.setOnClickListener(null);
    viewRlCustomerService = null;
  }
}
