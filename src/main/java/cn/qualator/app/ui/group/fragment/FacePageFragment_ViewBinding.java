/*
 * Sets FacePageFragment's recyclerView to the view with that id in the source view, and clears it
 * on unbind. A second unbind throws, because target is already null.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FacePageFragment_ViewBinding implements Unbinder {
  private FacePageFragment target;

  @UiThread
  public FacePageFragment_ViewBinding(FacePageFragment target, View source) {
    this.target = target;

    // Fails when the source has no view with this id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
