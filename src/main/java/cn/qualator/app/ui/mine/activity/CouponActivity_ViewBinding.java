/*
 * Connects a CouponActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each required view by id, stores it in the activity's fields, and routes
 * clicks on the back, rules and history views to the activity's onClick; unbind reverses each of
 * these steps. References to the three clickable views are kept here because unbind needs them to
 * remove their listeners.
 */
package cn.qualator.app.ui.mine.activity;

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

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View viewImgBack;

  private View viewTxtRightTitle;

  private View viewTxtHistory;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field or method from the description
    // string when the id is absent or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    viewTxtRightTitle = view;
    // The debouncing listener drops clicks arriving too soon after one it has just handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_history, "method 'onClick'");
    viewTxtHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // Clearing target first makes any second unbind call throw instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRightTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgEmpty = null;
    target.txtContent = null;
    target.layoutEmpty = null;

    // Removing the listeners stops these views from holding the anonymous listeners that reference
    // the activity.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtHistory.setOnClickListener(null);
    viewTxtHistory = null;
  }
}
