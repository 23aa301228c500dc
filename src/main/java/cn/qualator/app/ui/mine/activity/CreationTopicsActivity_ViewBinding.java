/*
 * Connects views from the inflated layout to `CreationTopicsActivity`. Title, indicator and pager
 * are looked up by id with a type check. A click on the back image goes through a debounced
 * listener to the activity's `onClick`. `unbind` clears those fields and the listener, and it may
 * run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreationTopicsActivity_ViewBinding implements Unbinder {
  private CreationTopicsActivity target;

  /**
   * Kept only so `unbind` can detach the listener; the activity has no field for the back image.
   */
  private View viewImgBack;

  @UiThread
  public CreationTopicsActivity_ViewBinding(final CreationTopicsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back image is required in the layout, and the lookup fails if the id is missing.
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
    CreationTopicsActivity target = this.target;
    // A second `unbind` throws, because `target` is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listener drops the listener's reference to the activity held by the back view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
