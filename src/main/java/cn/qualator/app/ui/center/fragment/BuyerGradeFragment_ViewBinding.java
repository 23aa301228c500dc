/*
 * Looks up the RecyclerView in the fragment's layout and assigns it to the fragment, failing if
 * the id is absent. unbind clears that field and may be called only once.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class BuyerGradeFragment_ViewBinding implements Unbinder {
  private BuyerGradeFragment target;

  @UiThread
  public BuyerGradeFragment_ViewBinding(BuyerGradeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerGradeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
