/*
 * Binds a ShowVideoActivity to its view tree. The constructor fills the myJzvdStd and txtTitle
 * fields and routes debounced img_back clicks to the activity's no-argument onClick; unbind clears
 * those fields and detaches the listener, and throws if called a second time.
 */
package cn.qualator.app.ui.publish.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.banner.MyJzvdStd;

public class ShowVideoActivity_ViewBinding implements Unbinder {
  private ShowVideoActivity target;

  /**
   * Held only so unbind can detach the back-button listener.
   */
  private View backView;

  @UiThread
  public ShowVideoActivity_ViewBinding(final ShowVideoActivity target, View source) {
    this.target = target;

    View view;
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.myJzvdStd, "field 'myJzvdStd'", MyJzvdStd.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because ShowVideoActivity.onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
    target.txtTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
