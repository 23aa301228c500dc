/*
 * Attaches a SettingNicknameActivity to the views under a layout root and sends clicks on cancel
 * and save to the activity's onClick; unbind undoes both. Each view is found by id through Utils,
 * which fails with the given description if a required view is missing or has the wrong type. The
 * two clickable views are kept in private fields so unbind can remove their listeners.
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

public class SettingNicknameActivity_ViewBinding implements Unbinder {
  private SettingNicknameActivity target;

  /**
   * These hold the views with listeners so unbind can detach them.
   */
  private View viewTxtCancel;

  private View viewTxtSave;

  @UiThread
  public SettingNicknameActivity_ViewBinding(final SettingNicknameActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once as a plain View for the listener and cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onClick'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_save, "field 'txt_save' and method 'onClick'");
    target.txt_save = Utils.castView(view, R.id.txt_save, "field 'txt_save'", TextView.class);
    viewTxtSave = view;
    // The activity can still switch save off with setClickable(false) after this listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edit_nickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'edit_nickname'", EditText.class);
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared before the fields and listeners are.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingNicknameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_cancel = null;
    target.txtTitle = null;
    target.txt_save = null;
    target.edit_nickname = null;
    target.txt_num = null;
    target.txt_hint = null;

    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
  }
}
