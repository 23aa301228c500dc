/*
 * Binds VideoActivity's player view and back image from a root view, and sends back-image clicks
 * to the activity's no-argument onClick. unbind clears both fields and the listener; a second call
 * throws IllegalStateException.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.banner.MyJzvdStd;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View viewImgBack;

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.myJzvdStd, "field 'myJzvdStd'", MyJzvdStd.class);
    // A single lookup supplies both the imgBack field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is debounced, so rapid taps call onClick and finish the activity once.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // this.target is cleared before the fields, so any repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myJzvdStd = null;
    target.imgBack = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
