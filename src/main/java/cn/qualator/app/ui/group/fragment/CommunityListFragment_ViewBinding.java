/*
 * Sets CommunityListFragment's three @BindView fields to the views with matching ids in the given
 * source view, and sets them back to null on unbind.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommunityListFragment_ViewBinding implements Unbinder {
  private CommunityListFragment target;

  @UiThread
  public CommunityListFragment_ViewBinding(CommunityListFragment target, View source) {
    this.target = target;

    // Each lookup fails when the source has no view with that id, and the quoted text names the
    // field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListFragment target = this.target;
    // unbind may run only once, because the next line clears target and a second call then throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
