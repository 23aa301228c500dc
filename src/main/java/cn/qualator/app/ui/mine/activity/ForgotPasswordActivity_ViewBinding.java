/*
 * Connects ForgotPasswordActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's fields and attaches debounced click listeners that all call the
 * activity's single onClick. The five clickable views are also kept in fields here so that unbind
 * can detach their listeners. unbind clears both the activity's fields and these references, and
 * it may run only once.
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

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View viewIconBack;

  private View viewTxtGetCode;

  private View viewImgEyes;

  private View viewImgAgainEyes;

  private View viewTxtLogin;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap on
    // get-code sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_password, "field 'editAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'onClick'");
    target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    viewImgEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_again_eyes, "field 'imgAgainEyes' and method 'onClick'");
    target.imgAgainEyes = Utils.castView(view, R.id.img_again_eyes, "field 'imgAgainEyes'", ImageView.class);
    viewImgAgainEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", RoundTextView.class);
    viewTxtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back icon has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onClick'");
    viewIconBack = view;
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
    ForgotPasswordActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editCode = null;
    target.editPassword = null;
    target.txtGetCode = null;
    target.editAgainPassword = null;
    target.imgEyes = null;
    target.imgAgainEyes = null;
    target.txtLogin = null;
    target.txtTitle = null;

    // Removing the listeners means these views no longer hold references back to the activity
    // through the anonymous classes.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewImgEyes.setOnClickListener(null);
    viewImgEyes = null;
    viewImgAgainEyes.setOnClickListener(null);
    viewImgAgainEyes = null;
    viewTxtLogin.setOnClickListener(null);
    viewTxtLogin = null;
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
  }
}
