/*
 * Holds ButterKnife view bindings for TopicHotFragment: the constructor looks up seven views by id
 * in the given root view and writes each into the matching fragment field, and unbind sets those
 * same fields back to null. The two calls form a pair; after unbind the binding keeps no reference
 * to the fragment, so a second unbind throws.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicHotFragment_ViewBinding implements Unbinder {
  private TopicHotFragment target;

  @UiThread
  public TopicHotFragment_ViewBinding(TopicHotFragment target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description is what appears in the error
    // ButterKnife raises when the id is absent from source or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHotFragment target = this.target;
    // target doubles as the bound flag; clearing it before the fields makes unbind a one-shot
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.collpasingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.imgEmpty = null;
    target.banner = null;
  }
}
