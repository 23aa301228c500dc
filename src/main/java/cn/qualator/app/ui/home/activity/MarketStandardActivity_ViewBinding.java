/*
 * Binds the standard-market screen's search field, list and refresh layout from a source view.
 * Clicks on both the back and share images go to the activity's onClick with the clicked view.
 * unbind clears the fields and both listeners, and throws if called twice.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarketStandardActivity_ViewBinding implements Unbinder {
  private MarketStandardActivity target;

  private View viewImgBack;

  private View viewImgShare;

  @UiThread
  public MarketStandardActivity_ViewBinding(final MarketStandardActivity target, View source) {
    this.target = target;

    View view;
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // Both images get separate debounced listeners that call the same method, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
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
    MarketStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing, so a repeated unbind fails at the check.
    this.target = null;

    target.editSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    // The share listener is removed too, so neither view keeps the activity reachable.
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
  }
}
