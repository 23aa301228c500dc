/*
 * Connects views from the inflated layout to `CreationWinningAddressActivity`. Title bar, title,
 * step texts, tagged hint and button are looked up by id with a type check. The back image and the
 * action button are each found once, then kept both as activity fields and as local references.
 * Clicks on either go through debounced listeners to the activity's single `onClick`, which tells
 * them apart by id. `unbind` nulls every field, detaches both listeners and throws if called
 * twice.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.view.text.view.TagTextView;

public class CreationWinningAddressActivity_ViewBinding implements Unbinder {
  private CreationWinningAddressActivity target;

  /**
   * Kept so `unbind` can detach the back listener after the activity field has been cleared.
   */
  private View viewImgBack;

  private View viewTxtBtn;

  @UiThread
  public CreationWinningAddressActivity_ViewBinding(final CreationWinningAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // A single lookup serves both the field and the click binding; the description string names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    // `castView` checks the found view is an `ImageView` before assigning it to the field.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_step = Utils.findRequiredViewAsType(source, R.id.txt_step, "field 'txt_step'", TextView.class);
    target.txt_step_hint = Utils.findRequiredViewAsType(source, R.id.txt_step_hint, "field 'txt_step_hint'", TextView.class);
    target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TagTextView.class);
    // The action button is bound the same way as the back image: one view, stored as a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.txt_btn, "field 'txt_btn' and method 'onClick'");
    target.txt_btn = Utils.castView(view, R.id.txt_btn, "field 'txt_btn'", TextView.class);
    viewTxtBtn = view;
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
    CreationWinningAddressActivity target = this.target;
    // Guards against double unbinding; `target` becomes null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txt_title = null;
    target.imgBack = null;
    target.txt_step = null;
    target.txt_step_hint = null;
    target.txt_hint = null;
    target.txt_btn = null;

    // Both listeners are removed so neither view keeps a reference to the activity after
    // unbinding.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtBtn.setOnClickListener(null);
    viewTxtBtn = null;
  }
}
