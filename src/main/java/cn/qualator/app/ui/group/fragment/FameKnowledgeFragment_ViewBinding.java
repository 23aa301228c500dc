/*
 * Fills the three view fields of FameKnowledgeFragment from an inflated layout and clears them
 * again. The constructor looks up each view by id and casts it to the field's type. The lookup
 * fails when a view is missing or has another type. unbind may run only once, and afterwards the
 * fragment's view fields are null.
 */
package cn.qualator.app.ui.group.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class FameKnowledgeFragment_ViewBinding implements Unbinder {
  private FameKnowledgeFragment target;

  @UiThread
  public FameKnowledgeFragment_ViewBinding(FameKnowledgeFragment target, View source) {
    this.target = target;

    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FameKnowledgeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
  }
}
