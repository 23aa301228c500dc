/*
 * Finds the three views marked @BindView in BuyerPetOrderFragment in the inflated layout and
 * assigns them straight to the fragment's fields, which is why those fields are not private.
 * unbind sets the same fields back to null and clears target, so a second call throws
 * IllegalStateException.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BuyerPetOrderFragment_ViewBinding implements Unbinder {
  private BuyerPetOrderFragment target;

  @UiThread
  public BuyerPetOrderFragment_ViewBinding(BuyerPetOrderFragment target, View source) {
    this.target = target;

    // Each lookup is by id and checked against the given class; the quoted name is used in the
    // error when the view is missing or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerPetOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
