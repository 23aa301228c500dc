/*
 * Binds a TeamBuyListActivity to its layout by looking up ten views by id into the activity's
 * fields. The right title and back button get click listeners that forward to the activity's
 * onClick. unbind may run once; it clears the fields and detaches both listeners.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TeamBuyListActivity_ViewBinding implements Unbinder {
  private TeamBuyListActivity target;

  /**
   * Held only so unbind can remove the listener; both clickable views reach the same onClick,
   * which switches on the view id.
   */
  private View viewTxtRightTitle;

  private View viewImgBack;

  @UiThread
  public TeamBuyListActivity_ViewBinding(final TeamBuyListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and each typed lookup also
    // throws if the view has another class, so layout mismatches surface during binding.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    // The back button has no activity field; only its listener is bound here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    TeamBuyListActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and calling it again
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.txt_right_title = null;
    target.appBarLayout = null;
    target.collapsingToolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layout_empty = null;
    target.txt_content = null;
    target.img_empty = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
