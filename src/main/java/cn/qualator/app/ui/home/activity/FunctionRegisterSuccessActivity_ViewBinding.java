/*
 * Binds FunctionRegisterSuccessActivity's title view and routes clicks on the back and confirm
 * views to its single onClick through debouncing listeners. unbind clears the field and both
 * listeners, and throws if it is called a second time.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FunctionRegisterSuccessActivity_ViewBinding implements Unbinder {
  private FunctionRegisterSuccessActivity target;

  private View imgBackView;

  private View txtConfirmView;

  @UiThread
  public FunctionRegisterSuccessActivity_ViewBinding(final FunctionRegisterSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout lacks txt_title or if that view is not a
    // TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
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
    FunctionRegisterSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing means any later unbind call fails fast on the check above.
    this.target = null;

    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
