/*
 * Connects SettingPasswordActivity's views to its fields and to its click handling. The
 * constructor looks up each view by id inside the given root view, casts it, and stores it on the
 * target. For the five clickable views it sets a listener that passes every click to the target's
 * single onClick. Those clickable views are also kept in this object's own fields so that unbind
 * can remove their listeners. unbind works once per constructor call: it clears the target's view
 * fields, detaches every listener and drops every reference.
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

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind. A second unbind finds null and throws.
   */
  private SettingPasswordActivity target;

  private View viewGetCode;

  private View viewEyes;

  private View viewAgainEyes;

  private View viewReset;

  private View viewBack;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // findRequiredView throws if the id is not under source. The description string only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewGetCode = view;
    // Every clickable view sends its click to the same target.onClick, which tells the views apart
    // by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'onClick'");
    target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    viewEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_password, "field 'editAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_again_eyes, "field 'imgAgainEyes' and method 'onClick'");
    target.imgAgainEyes = Utils.castView(view, R.id.img_again_eyes, "field 'imgAgainEyes'", ImageView.class);
    viewAgainEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onClick'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", RoundTextView.class);
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back image is bound only for its click. No target field receives it, so this object's
    // viewBack field is its only reference.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // Stops a second unbind. Clearing this.target first means the state check fails from then on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPhone = null;
    target.editCode = null;
    target.txtGetCode = null;
    target.editPassword = null;
    target.imgEyes = null;
    target.editAgainPassword = null;
    target.imgAgainEyes = null;
    target.txtReset = null;

    // Listeners are removed through the views held here rather than through target fields. This
    // covers the back image, which has no target field.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewEyes.setOnClickListener(null);
    viewEyes = null;
    viewAgainEyes.setOnClickListener(null);
    viewAgainEyes = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
