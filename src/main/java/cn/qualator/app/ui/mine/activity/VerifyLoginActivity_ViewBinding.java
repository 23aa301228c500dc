/*
 * Connects VerifyLoginActivity to its layout. The constructor looks up each required view by id,
 * stores the five annotated fields on the activity and attaches a debouncing click listener to
 * each of the seven clickable views, all forwarding to the activity's single onClick. Views that
 * are both fields and click targets are found once and then cast. unbind undoes this by clearing
 * the fields and listeners, and may run only once per binding.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class VerifyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private VerifyLoginActivity target;

  /**
   * These view references are kept so unbind can remove their listeners.
   */
  private View viewTxtGetCode;

  private View viewImgCheck;

  private View viewImgCancel;

  private View viewTxtLogin;

  private View viewTxtPasswordLogin;

  private View viewTxtUserAgreement;

  private View viewTxtPrivacyAgreement;

  /**
   * findRequiredView throws when an id is missing from the inflated view tree, and its message
   * names the field or method that needed that id.
   */
  @UiThread
  public VerifyLoginActivity_ViewBinding(final VerifyLoginActivity target, View source) {
    this.target = target;

    View view;
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    // castView checks the found view's type, so changing the widget type in the layout makes
    // binding fail at runtime, with this field named in the message.
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    viewImgCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", RoundTextView.class);
    viewTxtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_cancel and the other plain click targets have no field on the activity, only a stored
    // view used by unbind.
    view = Utils.findRequiredView(source, R.id.img_cancel, "method 'onClick'");
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_password_login, "method 'onClick'");
    viewTxtPasswordLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onClick'");
    viewTxtUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_agreement, "method 'onClick'");
    viewTxtPrivacyAgreement = view;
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
    VerifyLoginActivity target = this.target;
    // A second unbind throws instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editVerify = null;
    target.txtGetCode = null;
    target.imgCheck = null;
    target.editPhone = null;
    target.txtLogin = null;

    // Removing the listeners frees the inner classes that captured the activity.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewImgCheck.setOnClickListener(null);
    viewImgCheck = null;
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
    viewTxtPasswordLogin.setOnClickListener(null);
    viewTxtPasswordLogin = null;
    viewTxtUserAgreement.setOnClickListener(null);
    viewTxtUserAgreement = null;
    viewTxtPrivacyAgreement.setOnClickListener(null);
    viewTxtPrivacyAgreement = null;
  }
}
