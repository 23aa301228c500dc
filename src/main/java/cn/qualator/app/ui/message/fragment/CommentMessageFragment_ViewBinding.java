/*
 * Fills the three view fields of CommentMessageFragment from the given root view when constructed,
 * using the ids from their @BindView annotations. unbind() sets those fields back to null. Calling
 * unbind a second time throws instead of doing nothing.
 */
package cn.qualator.app.ui.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentMessageFragment_ViewBinding implements Unbinder {
  private CommentMessageFragment target;

  @UiThread
  public CommentMessageFragment_ViewBinding(CommentMessageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentMessageFragment target = this.target;
    // The target reference is cleared right after this check, so the check catches a repeated
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
  }
}
