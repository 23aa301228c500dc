/*
 * Fills the three text fields and routes clicks on the back view and the two account rows to
 * AccountManageActivity.onClick through debouncing listeners. Each clickable view is kept in a
 * field only so unbind can detach its listener. Every lookup is required, so a layout without one
 * of these ids fails when binding. unbind nulls the text fields, removes the three listeners and
 * throws if it is called again after the bindings are cleared.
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

public class AccountManageActivity_ViewBinding implements Unbinder {
  private AccountManageActivity target;

  private View imgBack;

  private View rlAlipay;

  private View rlWx;

  @UiThread
  public AccountManageActivity_ViewBinding(final AccountManageActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAlipayAuthorize = Utils.findRequiredViewAsType(source, R.id.txt_alipay_authorize, "field 'txtAlipayAuthorize'", TextView.class);
    target.txtWxAuthorize = Utils.findRequiredViewAsType(source, R.id.txt_wx_authorize, "field 'txtWxAuthorize'", TextView.class);
    // The back view and both rows are wired the same way, each with its own listener forwarding
    // the clicked view to onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    rlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx, "method 'onClick'");
    rlWx = view;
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
    AccountManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind reaches the check above and throws instead of
    // touching already cleared views.
    this.target = null;

    target.txtTitle = null;
    target.txtAlipayAuthorize = null;
    target.txtWxAuthorize = null;

    // Listeners are removed before the view fields are nulled, so the rows no longer refer back to
    // the activity after unbind.
    imgBack.setOnClickListener(null);
    imgBack = null;
    rlAlipay.setOnClickListener(null);
    rlAlipay = null;
    rlWx.setOnClickListener(null);
    rlWx = null;
  }
}
