/*
 * Connects an AccountSecurityActivity to the views under a layout root. The constructor looks up
 * each required id in source, stores typed references on the activity, and gives six views
 * debouncing click listeners that all forward to the activity's onClick. It also keeps those six
 * views in its own fields so that unbind can detach the listeners later. unbind clears target
 * before anything else, so it works once per binding and a second call throws.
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

import com.csdn.roundview.RoundTextView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private AccountSecurityActivity target;

  private View wxView;

  private View qqView;

  private View backView;

  private View phoneNumberView;

  private View alterPasswordView;

  private View cancelAccountView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    // txt_wx is both a bound field and a click source, so it is found once as a plain View and
    // then cast to RoundTextView with castView, which checks the type.
    view = Utils.findRequiredView(source, R.id.txt_wx, "field 'txt_wx' and method 'onClick'");
    target.txt_wx = Utils.castView(view, R.id.txt_wx, "field 'txt_wx'", RoundTextView.class);
    this.wxView = view;
    // Each listener captures target from the constructor. Repeat taps in quick succession are
    // dropped by the debouncing base class before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_qq, "field 'txt_qq' and method 'onClick'");
    target.txt_qq = Utils.castView(view, R.id.txt_qq, "field 'txt_qq'", RoundTextView.class);
    this.qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back has no field on the activity, so this object keeps the only reference to it, which
    // unbind uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_number, "method 'onClick'");
    this.phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alter_password, "method 'onClick'");
    this.alterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cancel_account, "method 'onClick'");
    this.cancelAccountView = view;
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
    AccountSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are nulled, so a repeated call fails at the
    // check above instead of clearing things twice.
    this.target = null;

    target.txtTitle = null;
    target.txtPhoneNumber = null;
    target.txt_wx = null;
    target.txt_qq = null;

    // The listeners are removed so the views stop holding the anonymous classes that reference the
    // activity.
    wxView.setOnClickListener(null);
    wxView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    backView.setOnClickListener(null);
    backView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    alterPasswordView.setOnClickListener(null);
    alterPasswordView = null;
    cancelAccountView.setOnClickListener(null);
    cancelAccountView = null;
  }
}
