/*
 * Binds an AlterPhoneActivity's title, phone label, two input fields and get-code button from a
 * layout root. It routes taps on the get-code, back and confirm views through debouncing listeners
 * into the activity's single onClick. It keeps those three click views so that unbind can detach
 * them after nulling the activity's five view fields.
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

public class AlterPhoneActivity_ViewBinding implements Unbinder {
  private AlterPhoneActivity target;

  private View getCodeView;

  private View backView;

  private View confirmView;

  @UiThread
  public AlterPhoneActivity_ViewBinding(AlterPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // txt_get_code serves both as the txtGetCode field, which the countdown timer updates, and as
    // a click source, so it is looked up once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    this.getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and confirm views have no activity field, so they are kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    this.confirmView = view;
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
    AlterPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.txtTitle = null;
    target.txtPhone = null;
    target.editPhone = null;
    target.editCode = null;
    target.txtGetCode = null;

    // Removing the listeners breaks the link from the views back to the activity that each
    // anonymous listener holds.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
