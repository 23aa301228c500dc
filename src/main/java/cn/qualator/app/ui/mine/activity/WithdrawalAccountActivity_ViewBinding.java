/*
 * Binds WithdrawalAccountActivity to its layout. It fills the six view fields by id and attaches
 * debouncing click listeners to txt_bind, img_back and txt_unbind, each passing the view to the
 * activity's onClick switch. unbind clears those fields and listeners and throws if run twice.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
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

public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  private WithdrawalAccountActivity target;

  private View viewTxtBind;

  private View viewImgBack;

  private View viewTxtUnbind;

  @UiThread
  public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", RoundTextView.class);
    // txt_bind is both a field and a click target, so it is found once, cast to RoundTextView and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_bind, "field 'txtBind' and method 'onClick'");
    target.txtBind = Utils.castView(view, R.id.txt_bind, "field 'txtBind'", RoundTextView.class);
    viewTxtBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.llUnbind = Utils.findRequiredViewAsType(source, R.id.ll_unbind, "field 'llUnbind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txt_unbind has no field; its view is stored only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.txt_unbind, "method 'onClick'");
    viewTxtUnbind = view;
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
    WithdrawalAccountActivity target = this.target;
    // Throws on a second call, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.img = null;
    target.txtAccount = null;
    target.txtBind = null;
    target.txtStatus = null;
    target.llUnbind = null;

    // Detaching the listeners releases their captured reference to the activity.
    viewTxtBind.setOnClickListener(null);
    viewTxtBind = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtUnbind.setOnClickListener(null);
    viewTxtUnbind = null;
  }
}
