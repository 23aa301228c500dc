/*
 * Binds RefundApplyActivity's title, radio group, remark box and counter to views found by id, and
 * routes clicks on the back image and the confirm text to the same onClick, which tells them apart
 * by view id. unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  private RefundApplyActivity target;

  /**
   * Both click views are kept only so that unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewTxtConfirm;

  @UiThread
  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or the view has another type, so a layout
    // change shows up at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm text is a click target only, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    viewTxtConfirm = view;
    // Debouncing drops taps that follow a handled one too closely, so a quick double tap on
    // confirm runs the checks once.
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
    RefundApplyActivity target = this.target;
    // target is nulled first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.radioGroup = null;
    target.editRemark = null;
    target.txtNum = null;

    // Clearing the listeners keeps both views from calling onClick on an unbound activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
  }
}
