/*
 * Links a SearchUserFragment to the views in its inflated layout: the constructor looks up four
 * views by id (two RecyclerViews, a SmartRefreshLayout and a LinearLayout) and stores them in the
 * fragment's fields. unbind clears those fields again and must come after construction.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchUserFragment_ViewBinding implements Unbinder {
  private SearchUserFragment target;

  @UiThread
  public SearchUserFragment_ViewBinding(SearchUserFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present with the given type, and the quoted field name
    // labels the error raised if it is not.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recommendRV = Utils.findRequiredViewAsType(source, R.id.recommendRV, "field 'recommendRV'", RecyclerView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserFragment target = this.target;
    // A second unbind finds target already null and throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps the fragment from staying reachable through this binder
    // once unbinding starts.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.recommendRV = null;
    target.llRecommend = null;
  }
}
