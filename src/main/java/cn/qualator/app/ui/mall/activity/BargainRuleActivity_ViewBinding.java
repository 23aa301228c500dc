/*
 * Binds BargainRuleActivity's title bar, title and rule text views into its fields, and routes
 * debounced clicks on img_back to its onClick, which finishes the activity. unbind nulls those
 * fields, detaches the listener, and throws if called a second time.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class BargainRuleActivity_ViewBinding implements Unbinder {
  private BargainRuleActivity target;

  /**
   * The only handle on img_back, since the activity has no field for it; unbind uses it to remove
   * the listener.
   */
  private View viewImgBack;

  @UiThread
  public BargainRuleActivity_ViewBinding(final BargainRuleActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_rule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txt_rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    BargainRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txt_title = null;
    target.txt_rule = null;

    // Clearing the listener drops the view's reference to the activity, which the anonymous
    // listener holds through its captured target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
