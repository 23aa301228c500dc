/*
 * Connects a SplashActivity layout to its five annotated fields and sends taps on txt_time and
 * ll_ad to the activity's onClick through debounced listeners. Those two views are found untyped,
 * cast into their fields, and also kept privately so unbind can detach their listeners. unbind
 * releases everything once; calling it again throws because target is cleared first.
 */
package cn.qualator.app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind fail.
   */
  private SplashActivity target;

  private View txtTimeView;

  private View llAdView;

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onClick'");
    // castView reuses the view already found, so the id is looked up once while serving both the
    // field and the click hook.
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", RoundTextView.class);
    txtTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ad, "field 'llAd' and method 'onClick'");
    target.llAd = Utils.castView(view, R.id.ll_ad, "field 'llAd'", FrameLayout.class);
    llAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.imgSplash = Utils.findRequiredViewAsType(source, R.id.img_splash, "field 'imgSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.txtTime = null;
    target.llAd = null;
    target.imgAd = null;
    target.imgSplash = null;

    // Removing the listeners breaks their captured reference to the activity.
    txtTimeView.setOnClickListener(null);
    txtTimeView = null;
    llAdView.setOnClickListener(null);
    llAdView = null;
  }
}
