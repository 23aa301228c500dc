/*
 * Connects CommunityActivity to its layout: it assigns the indicator, pager and title fields from
 * the root view and routes back-image clicks to the activity's no-argument onClick. unbind clears
 * those fields and the listener, and may be called only once.
 */
package cn.qualator.app.ui.group.activity;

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

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View backView;

  @UiThread
  public CommunityActivity_ViewBinding(CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back image has no activity field and is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwards to the activity's no-argument handler, which finishes the screen.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityActivity target = this.target;
    // A second unbind throws rather than clearing the bindings twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.txtTitle = null;

    this.backView.setOnClickListener(null);
    this.backView = null;
  }
}
