/*
 * Connects the view fields of MarketFragment to views in its inflated layout and clears them
 * again. The constructor looks up each of the ten fields by id. unbind sets the same ten fields
 * back to null, after which it cannot be called again.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private MarketFragment target;

  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendRV1 = Utils.findRequiredViewAsType(source, R.id.recommendRV1, "field 'recommendRV1'", RecyclerView.class);
    target.recommendRV2 = Utils.findRequiredViewAsType(source, R.id.recommendRV2, "field 'recommendRV2'", RecyclerView.class);
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.categoryRV, "field 'categoryRV'", RecyclerView.class);
    target.txt_pet_tag_1 = Utils.findRequiredViewAsType(source, R.id.txt_pet_tag_1, "field 'txt_pet_tag_1'", TextView.class);
    target.txt_pet_tag_2 = Utils.findRequiredViewAsType(source, R.id.txt_pet_tag_2, "field 'txt_pet_tag_2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collpasingToolbarLayout = null;
    target.magicIndicator = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.recommendRV1 = null;
    target.recommendRV2 = null;
    target.categoryRV = null;
    target.txt_pet_tag_1 = null;
    target.txt_pet_tag_2 = null;
  }
}
