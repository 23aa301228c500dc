/*
 * Connects CommunityFragment's annotated fields to views in the inflated layout, looking each id
 * up and failing if the id is missing or has the wrong type. The txt_topic_more view also gets a
 * click listener that forwards to the fragment's onClick. unbind reverses all of this, and a
 * second call throws because target has already been cleared.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  /**
   * Holds the clicked view so that unbind can detach its listener after the fragment's fields are
   * cleared.
   */
  private View txtTopicMoreClickListener;

  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    target.hotRecycler = Utils.findRequiredViewAsType(source, R.id.hotRecycler, "field 'hotRecycler'", RecyclerView.class);
    View view;
    // The same view serves as both the txtTopicMore field and the click source, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.txt_topic_more, "field 'txtTopicMore' and method 'onClick'");
    target.txtTopicMore = Utils.castView(view, R.id.txt_topic_more, "field 'txtTopicMore'", TextView.class);
    txtTopicMoreClickListener = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive while one is being handled,
    // and then calls the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.iconRecyclerView = Utils.findRequiredViewAsType(source, R.id.iconRecyclerView, "field 'iconRecyclerView'", RecyclerView.class);
    target.indicatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.indicatorRecyclerView, "field 'indicatorRecyclerView'", RecyclerView.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // Guards against unbinding twice; clearing target first makes any second call fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotRecycler = null;
    target.txtTopicMore = null;
    target.banner = null;
    target.smartRefreshLayout = null;
    target.rlBanner = null;
    target.iconRecyclerView = null;
    target.indicatorRecyclerView = null;
    target.collpasingToolbarLayout = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.magicIndicator = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps it reachable.
    txtTopicMoreClickListener.setOnClickListener(null);
    txtTopicMoreClickListener = null;
  }
}
