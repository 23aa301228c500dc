/*
 * Binds ViolationRecordActivity to its layout. It fills the title and empty-state fields and
 * attaches a debouncing listener on img_back that calls the activity's no-argument onClick; unbind
 * clears both fields and the listener.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ViolationRecordActivity_ViewBinding implements Unbinder {
  private ViolationRecordActivity target;

  private View viewImgBack;

  @UiThread
  public ViolationRecordActivity_ViewBinding(final ViolationRecordActivity target, View source) {
    this.target = target;

    View view;
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick to match the activity's method, so the clicked view is not
        // passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViolationRecordActivity target = this.target;
    // Throws on a second call, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutEmpty = null;
    target.txtTitle = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
