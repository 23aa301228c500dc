/*
 * Binds the recycler view and the empty-state layout of a CouponReceiveFragment from its inflated
 * view, and unbind clears both fields again; unbind may run only once.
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

public class CouponReceiveFragment_ViewBinding implements Unbinder {
  private CouponReceiveFragment target;

  @UiThread
  public CouponReceiveFragment_ViewBinding(CouponReceiveFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from source or the view is of another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponReceiveFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
