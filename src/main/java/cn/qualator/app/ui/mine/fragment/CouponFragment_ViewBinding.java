/*
 * Connects a CouponFragment to its inflated layout. The constructor looks up five required views
 * by id and assigns them to the fragment's fields. It also puts debounced click listeners on the
 * history row and the receive row, and both forward to the fragment's onClick. Those two row views
 * are kept in fields so that unbind can detach their listeners later. unbind is meant to run once
 * after construction: it clears everything the constructor set, and a second call throws.
 */
package cn.qualator.app.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as cleared.
   */
  private CouponFragment target;

  /**
   * Kept only so unbind can remove the listener that was set on this row.
   */
  private View viewRlHistory;

  private View viewRlReceive;

  @UiThread
  public CouponFragment_ViewBinding(final CouponFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'onClick'");
    viewRlHistory = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both rows call the fragment's single onClick, which has to tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_receive, "method 'onClick'");
    viewRlReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Reading target into a local first lets the fields below still be cleared after this.target
    // is set to null; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
    target.txtContent = null;
    target.layoutEmpty = null;

    // Removing the listeners stops the row views from keeping the fragment reachable through the
    // anonymous listener classes.
    viewRlHistory.setOnClickListener(null);
    viewRlHistory = null;
    viewRlReceive.setOnClickListener(null);
    viewRlReceive = null;
  }
}
