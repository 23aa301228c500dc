/*
 * Binds the title container, title, avatar and nickname views of ExpandCouponHelpActivity into its
 * fields, and routes taps on the back image and the action button to its onClick through
 * debouncing listeners. The back and button views are kept in fields only so that unbind can
 * detach their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException, and then nulls the four fields and removes both listeners.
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

public class ExpandCouponHelpActivity_ViewBinding implements Unbinder {
  private ExpandCouponHelpActivity target;

  private View backView;

  private View btnView;

  @UiThread
  public ExpandCouponHelpActivity_ViewBinding(final ExpandCouponHelpActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    // Neither clickable view has a field in the activity, so only the raw view is looked up; a
    // missing id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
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
    ExpandCouponHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.img_avatar = null;
    target.txt_nickname = null;

    // Removing the listeners breaks the reference from each view to the activity, which the
    // anonymous listeners capture.
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
