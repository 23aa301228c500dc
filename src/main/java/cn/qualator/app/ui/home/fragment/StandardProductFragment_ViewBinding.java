/*
 * Connects a StandardProductFragment to its layout: the constructor fills the fragment's
 * recyclerView and layoutEmpty fields from the source view by id. unbind nulls both fields and can
 * run only once per binder.
 */
package cn.qualator.app.ui.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class StandardProductFragment_ViewBinding implements Unbinder {
  private StandardProductFragment target;

  @UiThread
  public StandardProductFragment_ViewBinding(StandardProductFragment target, View source) {
    this.target = target;

    // The lookup fails with the quoted field name when the id is missing or is not the expected
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandardProductFragment target = this.target;
    // Calling unbind again throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
