/*
 * Finds the trend fragment's recycler view, empty-state layout and empty-state image by id and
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

public class CenterCollectTrendFragment_ViewBinding implements Unbinder {
  private CenterCollectTrendFragment target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the inflated layout
   * must contain all three ids.
   */
  @UiThread
  public CenterCollectTrendFragment_ViewBinding(CenterCollectTrendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterCollectTrendFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.imgEmpty = null;
  }
}
