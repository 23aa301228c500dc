/*
 * Finds the fragment's recycler view, empty-state image and empty-state layout by id and sets them
 * on the fragment; unbind sets them back to null.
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

public class CenterCollectPetFragment_ViewBinding implements Unbinder {
  private CenterCollectPetFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from the inflated layout or its view has the
   * wrong type, so the layout must contain all three ids.
   */
  @UiThread
  public CenterCollectPetFragment_ViewBinding(CenterCollectPetFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterCollectPetFragment target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.imgEmpty = null;
    target.layoutEmpty = null;
  }
}
