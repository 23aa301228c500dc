/*
 * Binds the brand zone fragment's list, empty-state container, message text and image to its
 * fields by view id, and unbind nulls those fields again. No click handlers are attached, so
 * unbind only clears fields. A second unbind call throws because target is cleared first.
 */
package cn.qualator.app.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class BrandZoneFragment_ViewBinding implements Unbinder {
  private BrandZoneFragment target;

  /**
   * A missing id or a view of the wrong type stops binding with an exception that names the field.
   */
  @UiThread
  public BrandZoneFragment_ViewBinding(BrandZoneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.txt_content = null;
    target.imgEmpty = null;

  }
}
