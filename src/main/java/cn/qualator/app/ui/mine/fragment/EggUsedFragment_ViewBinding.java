/*
 * Assigns an EggUsedFragment's recycler view from its inflated layout; unbind sets it back to null
 * and throws if it is called after the binding is cleared.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class EggUsedFragment_ViewBinding implements Unbinder {
  private EggUsedFragment target;

  @UiThread
  public EggUsedFragment_ViewBinding(EggUsedFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EggUsedFragment target = this.target;
    // The first unbind sets target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
