/*
 * Binds the image view, the price and description text views, and the back button of
 * ImageBigActivity, and clears all of them again in unbind.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;

public class ImageBigActivity_ViewBinding implements Unbinder {
  private ImageBigActivity target;

  private View imgBackView;

  @UiThread
  public ImageBigActivity_ViewBinding(final ImageBigActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // surfaces at binding time.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imageView'", SubsamplingScaleImageViewDragClose.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Debounced, so rapid repeated taps on back are ignored after the first one is accepted.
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
    ImageBigActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled only after target has been cleared, so the activity no longer holds
    // its views once unbound.
    target.imageView = null;
    target.txt_price = null;
    target.txt_desc = null;

    // Detaching the listener drops the back view's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
