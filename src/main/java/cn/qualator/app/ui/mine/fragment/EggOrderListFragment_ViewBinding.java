/*
 * Assigns the list, the empty layout and the refresh layout of an EggOrderListFragment from its
 * inflated view, and clears all three in unbind. A second unbind throws, because the first call
 * sets target to null.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EggOrderListFragment_ViewBinding implements Unbinder {
  private EggOrderListFragment target;

  @UiThread
  public EggOrderListFragment_ViewBinding(EggOrderListFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view is of another type, and the
    // quoted text names the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EggOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no references to these views once the binding
    // is released.
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
