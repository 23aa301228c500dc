/*
 * Connects LogisticsMessageActivity's view fields and back button to the inflated layout, and
 * later undoes that connection. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind clears the fields and the click listener, and it may be
 * called only once.
 */
package cn.qualator.app.ui.message.activity;

import android.view.View;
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

public class LogisticsMessageActivity_ViewBinding implements Unbinder {
  private LogisticsMessageActivity target;

  private View imgBackView;

  @UiThread
  public LogisticsMessageActivity_ViewBinding(final LogisticsMessageActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops clicks that come too quickly after one another before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsMessageActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;

    // Removing the listener drops the activity reference the anonymous class holds.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
