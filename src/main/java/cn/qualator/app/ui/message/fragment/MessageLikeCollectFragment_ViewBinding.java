/*
 * Binds the fragment's recycler view, empty layout and refresh layout fields from the inflated
 * view and clears them again on unbind. Each lookup is required, so a layout missing one of these
 * ids fails at bind time. unbind may run only once, because a second call finds target null and
 * throws.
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

public class MessageLikeCollectFragment_ViewBinding implements Unbinder {
  private MessageLikeCollectFragment target;

  @UiThread
  public MessageLikeCollectFragment_ViewBinding(MessageLikeCollectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLikeCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above instead
    // of silently running twice.
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
