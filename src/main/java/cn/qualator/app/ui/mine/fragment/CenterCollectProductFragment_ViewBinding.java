/*
 * Finds the product fragment's recycler view, empty-state image and empty-state layout by id and
 * sets them on it; unbind sets them back to null.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CenterCollectProductFragment_ViewBinding implements Unbinder {
  private CenterCollectProductFragment target;

  /**
   * Each lookup throws if its id is missing from the inflated layout or the view has the wrong
   * type, so all three ids must exist.
   */
  @UiThread
  public CenterCollectProductFragment_ViewBinding(CenterCollectProductFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterCollectProductFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
    target.layoutEmpty = null;
  }
}
