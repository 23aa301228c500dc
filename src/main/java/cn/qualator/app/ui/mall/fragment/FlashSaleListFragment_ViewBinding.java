/*
 * Binds the five views FlashSaleListFragment marks with @BindView by finding each ID in the given
 * root view and writing it straight into the fragment's fields, and unbind nulls them again.
 * Create it after the layout is inflated; unbind may run only once.
 */
package cn.qualator.app.ui.mall.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FlashSaleListFragment_ViewBinding implements Unbinder {
  private FlashSaleListFragment target;

  @UiThread
  public FlashSaleListFragment_ViewBinding(FlashSaleListFragment target, View source) {
    // Kept so unbind can clear the same fields; null here means the bindings are already gone.
    this.target = target;

    // findRequiredViewAsType fails if the ID is absent or the view has another type, and uses the
    // quoted name in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.flBody = Utils.findRequiredViewAsType(source, R.id.fl_body, "field 'flBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.imgEmpty = null;
    target.txtContent = null;
    target.flBody = null;
  }
}
