/*
 * Binds a ShopPetFragment's RecyclerView and empty-state layout from its inflated view, and clears
 * them again on unbind. The constructor looks up both views by id and fails if either is missing
 * or has the wrong type. unbind works once; a second call throws because the target reference is
 * already null.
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

public class ShopPetFragment_ViewBinding implements Unbinder {
  private ShopPetFragment target;

  @UiThread
  public ShopPetFragment_ViewBinding(ShopPetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
