/*
 * Wires AccountCancelActivity to its layout: it looks up the title and hint text views and the
 * select image, stores them in the activity's fields, and routes clicks on the select image, back
 * image and confirm text to the activity's single onClick. Each click goes through a
 * DebouncingOnClickListener, which suppresses rapid repeated clicks. The constructor must run
 * before the activity touches those fields. unbind() reverses everything and may be called only
 * once.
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

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  /**
   * Kept only so unbind() can detach the listener. The same holds for the two view fields below.
   */
  private View imgSelectView;

  private View imgBackView;

  private View txtConfirmView;

  @UiThread
  public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    View view;
    // A missing id throws at bind time, with this description naming the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back and txt_confirm fill no field. They only feed onClick, so the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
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
    AccountCancelActivity target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtHint = null;
    target.imgSelect = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
