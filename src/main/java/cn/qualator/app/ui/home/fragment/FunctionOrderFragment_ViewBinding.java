/*
 * Wires FunctionOrderFragment's four @BindView fields to views found by id in the inflated layout,
 * failing if a required view is missing or of the wrong type; unbind nulls them again.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FunctionOrderFragment_ViewBinding implements Unbinder {
  private FunctionOrderFragment target;

  @UiThread
  public FunctionOrderFragment_ViewBinding(FunctionOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws IllegalStateException.
    FunctionOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views lets them be released once the fragment's view is gone.
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
  }
}
