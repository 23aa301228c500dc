/*
 * Binds CommentMessageActivity's title, tab indicator and pager into its fields, and routes
 * img_back clicks through a debouncing listener to its onClick. unbind clears those fields and the
 * listener.
 */
package cn.qualator.app.ui.message.activity;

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

public class CommentMessageActivity_ViewBinding implements Unbinder {
  private CommentMessageActivity target;

  private View backView;

  @UiThread
  public CommentMessageActivity_ViewBinding(final CommentMessageActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // img_back has no field; backView keeps it only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageActivity target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Clearing the listener drops the view's path back to the activity through the anonymous
    // listener.
    backView.setOnClickListener(null);
    backView = null;
  }
}
