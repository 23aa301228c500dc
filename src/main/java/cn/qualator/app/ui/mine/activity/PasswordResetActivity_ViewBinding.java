/*
 * Binds PasswordResetActivity's fields to views under the given source. It routes clicks on the
 * back, confirm and both eye views to the activity's single onClick(View), which switches on the
 * view id. unbind clears the fields and listeners and can run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PasswordResetActivity_ViewBinding implements Unbinder {
  private PasswordResetActivity target;

  private View imgEyes1View;

  private View imgEyes2View;

  private View imgBackView;

  private View txtConfirmView;

  @UiThread
  public PasswordResetActivity_ViewBinding(final PasswordResetActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.edit_password_1 = Utils.findRequiredViewAsType(source, R.id.edit_password_1, "field 'edit_password_1'", EditText.class);
    target.edit_password_2 = Utils.findRequiredViewAsType(source, R.id.edit_password_2, "field 'edit_password_2'", EditText.class);
    // Each eye view is both a field and a click target, so the found view is cast into the field
    // and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.img_eyes_1, "field 'img_eyes_1' and method 'onClick'");
    target.img_eyes_1 = Utils.castView(view, R.id.img_eyes_1, "field 'img_eyes_1'", ImageView.class);
    imgEyes1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so that onClick can tell the four sources apart by
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_eyes_2, "field 'img_eyes_2' and method 'onClick'");
    target.img_eyes_2 = Utils.castView(view, R.id.img_eyes_2, "field 'img_eyes_2'", ImageView.class);
    imgEyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Back and confirm have no field in the activity. They are kept only here so that their
    // listeners can be removed.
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
    PasswordResetActivity target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.edit_password_1 = null;
    target.edit_password_2 = null;
    target.img_eyes_1 = null;
    target.img_eyes_2 = null;

    // Each listener is removed so that the views no longer call into the activity after unbinding.
    imgEyes1View.setOnClickListener(null);
    imgEyes1View = null;
    imgEyes2View.setOnClickListener(null);
    imgEyes2View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
