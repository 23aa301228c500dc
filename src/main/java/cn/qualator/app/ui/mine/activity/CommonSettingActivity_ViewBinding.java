/*
 * Binds CommonSettingActivity's title TextView and its back-button click to views inside a given
 * root view. unbind releases both and throws if it is called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CommonSettingActivity_ViewBinding implements Unbinder {
  private CommonSettingActivity target;

  private View viewImgBack;

  @UiThread
  public CommonSettingActivity_ViewBinding(final CommonSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if txt_title is missing or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back button is needed only for its click, so it is kept in viewImgBack rather than in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    CommonSettingActivity target = this.target;
    // target doubles as the "already released" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Detaching the listener drops its captured reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
