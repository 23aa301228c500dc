/*
 * Looks up the self-market screen's views by id in a source view, stores them on the activity's
 * fields, and sends back-image clicks to the activity's onClick with the clicked view. The
 * constructor runs on the UI thread after inflation. unbind clears each stored field and the
 * listener, and throws if called a second time.
 */
package cn.qualator.app.ui.home.activity;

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
import cn.qualator.app.widget.RecyclerViewBanner;

import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketSelfActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind, and null marks bindings that are already cleared.
   */
  private MarketSelfActivity target;

  private View viewImgBack;

  @UiThread
  public MarketSelfActivity_ViewBinding(final MarketSelfActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, and the quoted text names the
    // field in the error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The lookup uses the id collpasing_toolbar_layout exactly as written, which differs from the
    // field name collapsingToolbar.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_banner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rv_banner'", RecyclerViewBanner.class);
    target.txtSelectName = Utils.findRequiredViewAsType(source, R.id.txt_select_name, "field 'txtSelectName'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.rlSelectPet = Utils.findRequiredViewAsType(source, R.id.rl_select_pet, "field 'rlSelectPet'", RoundRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Debounced, so a fast double tap finishes the activity once. The clicked view is passed on
    // for onClick's id check.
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
    MarketSelfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws at the check above.
    this.target = null;

    target.txtTitle = null;
    target.flTitle = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.rv_banner = null;
    target.txtSelectName = null;
    target.imgSelect = null;
    target.rlSelectPet = null;

    // Removing the listener releases its hold on the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
