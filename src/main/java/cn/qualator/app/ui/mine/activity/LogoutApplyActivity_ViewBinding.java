/*
 * Binds LogoutApplyActivity's eleven view fields to its layout and routes clicks on five views to
 * its onClick. The constructor fills the fields and attaches a debouncing listener to each
 * clickable view, keeping that view in a field of its own. unbind clears the activity's fields,
 * detaches the listeners, and may be called only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class LogoutApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LogoutApplyActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are cleared; img_back has no activity field at all, so this is its only reference.
   */
  private View imgBackView;

  private View imgCheckView;

  private View txtNextView;

  private View txtSubmitView;

  private View txtGetCodeView;

  @UiThread
  public LogoutApplyActivity_ViewBinding(final LogoutApplyActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.editVerify = Utils.findRequiredViewAsType(source, R.id.edit_verify, "field 'editVerify'", EditText.class);
    // For views that are both a field and a click target, one lookup serves both: findRequiredView
    // fetches the view and castView checks its type, throwing with the field's name if it does not
    // match.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    txtGetCodeView = view;
    // All five listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLogoutAgreement = Utils.findRequiredViewAsType(source, R.id.txt_logout_agreement, "field 'txtLogoutAgreement'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onClick'");
    // The cast is to RoundTextView because the activity declares txtNext with that type.
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", RoundTextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onClick'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", RoundTextView.class);
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back is bound only for its click and is stored nowhere in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    LogoutApplyActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are set to null so it no longer holds the views after unbinding.
    target.txtTitle = null;
    target.txtPhone = null;
    target.editVerify = null;
    target.txtGetCode = null;
    target.llCode = null;
    target.webView = null;
    target.imgCheck = null;
    target.txtLogoutAgreement = null;
    target.llSubmit = null;
    target.txtNext = null;
    target.txtSubmit = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back
    // into the activity.
    txtGetCodeView.setOnClickListener(null);
    txtGetCodeView = null;
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    txtNextView.setOnClickListener(null);
    txtNextView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
