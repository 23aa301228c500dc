/*
 * Wires the color page's views. The constructor finds the required RecyclerView and ImageView in
 * the inflated source and assigns them to the fragment's fields, failing with the quoted field
 * name if one is missing or has the wrong type. unbind sets both fields to null, and a second call
 * throws.
 */
package cn.qualator.app.ui.center.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class BuyerColorFragment_ViewBinding implements Unbinder {
  private BuyerColorFragment target;

  @UiThread
  public BuyerColorFragment_ViewBinding(BuyerColorFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerColorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.img = null;
  }
}
