/*
 * Connects a FootprintActivity to its inflated layout: the constructor finds each required view by
 * id under source, stores it in the activity's fields and sets click listeners that forward to the
 * activity's onClick, keeping the clickable views here so unbind can later detach them and null
 * every reference.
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

public class FootprintActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call, which
   * throws.
   */
  private FootprintActivity target;

  /**
   * Kept only so unbind can remove the listener; the back image has no field on the activity.
   */
  private View imgBackView;

  private View txtRightTitle2View;

  private View txtRightTitleView;

  @UiThread
  public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Lookup throws instead of returning null when the id is absent, naming the field and method
    // in its message.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    txtRightTitleView = view;
    // The debouncing listener drops clicks that arrive before an earlier click has finished
    // dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right_title_2, "field 'txtRightTitle2' and method 'onClick'");
    target.txtRightTitle2 = Utils.castView(view, R.id.txt_right_title_2, "field 'txtRightTitle2'", TextView.class);
    txtRightTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    FootprintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.txtRightTitle = null;
    target.txtRightTitle2 = null;

    // Clearing listeners releases the anonymous listeners, each of which holds the activity.
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    txtRightTitle2View.setOnClickListener(null);
    txtRightTitle2View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
