/*
 * Connects TopicAllActivity's view fields to views found by id in a layout and routes clicks on
 * txt_all and img_back to the activity's onClick through debounced listeners. The constructor
 * assigns every field and keeps the two clickable views; unbind() nulls the fields, removes both
 * listeners and throws if called again after the bindings are cleared.
 */
package cn.qualator.app.ui.group.activity;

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

public class TopicAllActivity_ViewBinding implements Unbinder {
  private TopicAllActivity target;

  private View orderView;

  private View backView;

  @UiThread
  public TopicAllActivity_ViewBinding(TopicAllActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.allRecyclerView = Utils.findRequiredViewAsType(source, R.id.allRecyclerView, "field 'allRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    // txt_all is both the txtAll field and a click source, so the view is found once, cast for the
    // field and kept in orderView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_all, "field 'txtAll' and method 'onClick'");
    target.txtAll = Utils.castView(view, R.id.txt_all, "field 'txtAll'", TextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field on the activity; it is kept only in backView so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind() fails at the check above.
    this.target = null;

    target.txtTitle = null;
    target.hotRecyclerView = null;
    target.allRecyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.txtAll = null;

    orderView.setOnClickListener(null);
    orderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
