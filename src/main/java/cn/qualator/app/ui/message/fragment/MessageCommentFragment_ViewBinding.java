/*
 * Looks up five views of MessageCommentFragment's layout by id, stores them in the fragment's
 * fields, and clears them again on unbind. The constructor must get the inflated root as source.
 * Each lookup fails with an error naming the field when its id is missing or holds a view of
 * another type.
 */
package cn.qualator.app.ui.message.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MessageCommentFragment_ViewBinding implements Unbinder {

  private MessageCommentFragment target;

  @UiThread
  public MessageCommentFragment_ViewBinding(MessageCommentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCommentFragment target = this.target;
    // A second unbind throws instead of passing quietly, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later use of these views in the fragment fail on null rather than
    // reach a discarded layout.
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.editComment = null;
    target.rlInput = null;
  }
}
