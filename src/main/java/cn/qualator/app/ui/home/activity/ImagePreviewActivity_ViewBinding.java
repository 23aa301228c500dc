/*
 * Binds ImagePreviewActivity's views and click handlers. The constructor finds the back button and
 * zoom view by id, stores them in the activity's fields, and routes clicks on the back button and
 * the change control to onClick through debounced listeners. unbind reverses all of this.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.shinichi.library.view.helper.SubsamplingScaleImageViewDragClose;

import cn.qualator.app.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  /**
   * Kept so unbind can clear this view's click listener.
   */
  private View viewImgBack;

  private View viewTxtChange;

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Both views send their debounced clicks to the same onClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'imageView'", SubsamplingScaleImageViewDragClose.class);
    view = Utils.findRequiredView(source, R.id.txt_change, "method 'onClick'");
    viewTxtChange = view;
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
    ImagePreviewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imageView = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtChange.setOnClickListener(null);
    viewTxtChange = null;
  }
}
