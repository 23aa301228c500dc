/*
 * Holds ButterKnife bindings for TopicSortFragment: the constructor fills its recyclerView,
 * layoutEmpty and refreshLayout fields from the root view, and unbind nulls the same three fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TopicSortFragment_ViewBinding implements Unbinder {
  private TopicSortFragment target;

  @UiThread
  public TopicSortFragment_ViewBinding(TopicSortFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description when the id is absent or the
    // view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSortFragment target = this.target;
    // A cleared target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
  }
}
