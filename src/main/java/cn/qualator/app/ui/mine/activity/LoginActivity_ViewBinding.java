/*
 * Connects a LoginActivity to its layout by id. Three of the four fields it fills also get click
 * listeners, and five more views get listeners without a field, so eight views in all forward taps
 * to the activity's onClick(View), which dispatches on the view id. Each clickable view is kept in
 * its own field so that unbind can detach its listener after clearing the activity's fields. A
 * binding can be unbound only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One reference per clickable view, held only so that unbind can remove its listener.
   */
  private View viewPhoneLogin;

  private View viewCheck;

  private View viewKeyLogin;

  private View viewCancel;

  private View viewWechat;

  private View viewQq;

  private View viewUserAgreement;

  private View viewPrivacyAgreement;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and castView checks that the
    // view is a RoundTextView before it is stored.
    view = Utils.findRequiredView(source, R.id.txt_phone_login, "field 'txtPhoneLogin' and method 'onClick'");
    target.txtPhoneLogin = Utils.castView(view, R.id.txt_phone_login, "field 'txtPhoneLogin'", RoundTextView.class);
    viewPhoneLogin = view;
    // Each listener passes the tapped view itself so that onClick can tell the buttons apart by
    // id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    viewCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The operator label is only stored and has no click handler.
    target.txtOperator = Utils.findRequiredViewAsType(source, R.id.txt_operator, "field 'txtOperator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_key_login, "field 'txtKeyLogin' and method 'onClick'");
    target.txtKeyLogin = Utils.castView(view, R.id.txt_key_login, "field 'txtKeyLogin'", RoundTextView.class);
    viewKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onClick'");
    viewUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_agreement, "method 'onClick'");
    viewPrivacyAgreement = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws at the check above instead of running
    // again.
    this.target = null;

    target.txtPhoneLogin = null;
    target.imgCheck = null;
    target.txtOperator = null;
    target.txtKeyLogin = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewCheck.setOnClickListener(null);
    viewCheck = null;
    viewKeyLogin.setOnClickListener(null);
    viewKeyLogin = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyAgreement.setOnClickListener(null);
    viewPrivacyAgreement = null;
  }
}
