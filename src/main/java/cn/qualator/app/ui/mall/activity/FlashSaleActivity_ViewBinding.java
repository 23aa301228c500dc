/*
 * Connects the flash-sale activity's annotated fields and its click handler to views in the
 * inflated layout. The constructor looks up each id in the source view, casts it to the field's
 * type and stores it in the activity. The back icon and the body frame get debouncing click
 * listeners that call the activity's onClick with the clicked view. unbind clears the fields and
 * the two listeners and can be called only once.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FlashSaleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its being null tells unbind the bindings have
   * already been released.
   */
  private FlashSaleActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View bodyView;

  @UiThread
  public FlashSaleActivity_ViewBinding(final FlashSaleActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back icon is both a bound field and a click source, so it is looked up once and then
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgTab = Utils.findRequiredViewAsType(source, R.id.img_tab, "field 'imgTab'", ImageView.class);
    // The body frame only takes clicks and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.fl_body, "method 'onClick'");
    bodyView = view;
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
    FlashSaleActivity target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.imgBack = null;
    target.collpasingToolbarLayout = null;
    target.appBarLayout = null;
    target.imgTitle = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.refreshLayout = null;
    target.imgTab = null;

    // Removing the listeners stops the views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
  }
}
