/*
 * Fills the title field and routes clicks on the back and confirm views to
 * AccountCancellationActivity.onClick through debouncing listeners. The clicked views are kept in
 * fields so unbind can detach their listeners. unbind nulls the title and the listeners and throws
 * if it is called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class AccountCancellationActivity_ViewBinding implements Unbinder {
  private AccountCancellationActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View imgBack;

  private View txtConfirm;

  @UiThread
  public AccountCancellationActivity_ViewBinding(final AccountCancellationActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which passes the
    // clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirm = view;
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
    AccountCancellationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Listeners are removed before the view fields are nulled, so the views no longer refer back
    // to the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
    txtConfirm.setOnClickListener(null);
    txtConfirm = null;
  }
}
