/*
 * Binds SettingDescActivity's title, text field, counter and save button to views in the given
 * root, and routes taps on save and cancel to the activity's onClick through debounced listeners.
 * unbind clears those fields and listeners and may be called only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class SettingDescActivity_ViewBinding implements Unbinder {
  private SettingDescActivity target;

  private View viewTxtSave;

  private View viewTxtCancel;

  @UiThread
  public SettingDescActivity_ViewBinding(final SettingDescActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.edit_desc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'edit_desc'", EditText.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    // txt_save is found once and used both as the field and as the click target, so setClickable
    // on the field affects the same view that carries this listener.
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txt_save' and method 'onClick'");
    target.txt_save = Utils.castView(view, R.id.txt_save, "field 'txt_save'", TextView.class);
    viewTxtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    viewTxtCancel = view;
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
    SettingDescActivity target = this.target;
    // target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edit_desc = null;
    target.txt_num = null;
    target.txt_save = null;

    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
  }
}
