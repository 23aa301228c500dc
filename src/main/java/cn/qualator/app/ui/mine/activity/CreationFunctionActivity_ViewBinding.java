/*
 * Wires CreationFunctionActivity's four annotated fields and its click handler to the views under
 * a root. The constructor finds each required view, assigns the fields, and sets debounced
 * listeners on txt_right_title and img_back that call target.onClick. unbind clears the fields and
 * detaches the listeners, and it throws if it is called a second time.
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

public class CreationFunctionActivity_ViewBinding implements Unbinder {
  private CreationFunctionActivity target;

  private View txtRightTitleView;

  private View imgBackView;

  @UiThread
  public CreationFunctionActivity_ViewBinding(final CreationFunctionActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_right_title is both a field and a click source, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    txtRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // img_back has no field; the view is kept only so its listener can be removed in unbind.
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
    CreationFunctionActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txt_right_title = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Detaching the listeners drops their references to the activity.
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
