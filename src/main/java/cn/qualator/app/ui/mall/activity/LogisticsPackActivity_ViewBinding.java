/*
 * Connects LogisticsPackActivity to its layout. It finds the title, the list and the refresh
 * layout by id and assigns them to the activity's fields, and sends back-image clicks to the
 * activity's no-argument onClick. unbind clears those fields and the listener, and throws if
 * called a second time.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LogisticsPackActivity_ViewBinding implements Unbinder {
  private LogisticsPackActivity target;

  private View viewImgBack;

  @UiThread
  public LogisticsPackActivity_ViewBinding(final LogisticsPackActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Like the two lookups above, this throws IllegalStateException if the layout has no view with
    // this id or the view is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsPackActivity target = this.target;
    // Because target is nulled just below, any second unbind fails here instead of touching
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
