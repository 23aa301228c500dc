/*
 * Wires MallNewFragment's views: it finds eighteen views by ID and stores them in the fragment's
 * fields. It also hooks four views (search bar, message icon, newcomer panel, category icon) to
 * the fragment's onClick through debouncing listeners. Those four views are also held in this
 * object's own fields, so unbind can remove their listeners after the fragment's fields are
 * nulled. Create it after the layout is inflated, and call unbind once when the views are torn
 * down.
 */
package cn.qualator.app.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.AutoHeightViewPager;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class MallNewFragment_ViewBinding implements Unbinder {
  private MallNewFragment target;

  /**
   * Held here because unbind nulls the fragment's llSearch field before it removes this view's
   * listener.
   */
  private View llSearchView;

  private View imgMessageView;

  private View rlNewcomerView;

  private View imgCategoryView;

  @UiThread
  public MallNewFragment_ViewBinding(final MallNewFragment target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // findRequiredView returns the plain View, which is kept for the listener and for
    // llSearchView; castView gives the typed view for the fragment field. The message names both
    // field and method, for the error raised when the ID is missing.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", RoundLinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. All four
    // listeners call the same onClick, which has to tell the views apart by the clicked view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.productRecyclerView = Utils.findRequiredViewAsType(source, R.id.productRecyclerView, "field 'productRecyclerView'", RecyclerView.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RoundRelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoHeightViewPager.class);
    target.llPagerContent = Utils.findRequiredViewAsType(source, R.id.ll_pager_content, "field 'llPagerContent'", LinearLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_count, "field 'txtMessageCount'", RoundTextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gifSearch = Utils.findRequiredViewAsType(source, R.id.gif_search, "field 'gifSearch'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_newcomer, "field 'rlNewcomer' and method 'onClick'");
    target.rlNewcomer = Utils.castView(view, R.id.rl_newcomer, "field 'rlNewcomer'", RelativeLayout.class);
    rlNewcomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtNewcomerCountdown = Utils.findRequiredViewAsType(source, R.id.txt_newcomer_countdown, "field 'txtNewcomerCountdown'", TextView.class);
    target.llTimeTitle = Utils.findRequiredViewAsType(source, R.id.ll_time_title, "field 'llTimeTitle'", LinearLayout.class);
    // img_category is bound only for its click and gets no fragment field, so unbind clears only
    // imgCategoryView for it.
    view = Utils.findRequiredView(source, R.id.img_category, "method 'onClick'");
    imgCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallNewFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llSearch = null;
    target.llTitle = null;
    target.refreshLayout = null;
    target.productRecyclerView = null;
    target.collpasingToolbarLayout = null;
    target.appBarLayout = null;
    target.banner = null;
    target.rlBanner = null;
    target.viewPager = null;
    target.llPagerContent = null;
    target.indicator = null;
    target.txtMessageCount = null;
    target.imgMessage = null;
    target.gifSearch = null;
    target.rlNewcomer = null;
    target.txtNewcomerCountdown = null;
    target.llTimeTitle = null;

    // Listeners are removed through the stored views because the fragment's fields are already
    // null. Each stored reference is then dropped so this object no longer holds the views.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    imgMessageView.setOnClickListener(null);
    imgMessageView = null;
    rlNewcomerView.setOnClickListener(null);
    rlNewcomerView = null;
    imgCategoryView.setOnClickListener(null);
    imgCategoryView = null;
  }
}
