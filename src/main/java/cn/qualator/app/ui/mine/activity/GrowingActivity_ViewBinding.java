/*
 * Binds the activity's view fields to views found by id in the given source view, failing through
 * the Utils lookups when a required view is missing or of the wrong type. img_back is bound both
 * as a field and as a click target routed to the activity's onClick. unbind nulls every bound
 * field and detaches that listener, and may run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.ArcView;

import com.google.android.material.appbar.AppBarLayout;
import com.ms.banner.Banner;

public class GrowingActivity_ViewBinding implements Unbinder {
  private GrowingActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewImgBack;

  @UiThread
  public GrowingActivity_ViewBinding(final GrowingActivity target, View source) {
    this.target = target;

    View view;
    target.layout_body = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'layout_body'", LinearLayout.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Looked up as a plain View first because the same view serves both the imgBack field and the
    // onClick handler.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat clicks before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.privilegeRecyclerView = Utils.findRequiredViewAsType(source, R.id.privilegeRecyclerView, "field 'privilegeRecyclerView'", RecyclerView.class);
    target.guideRecyclerView = Utils.findRequiredViewAsType(source, R.id.guideRecyclerView, "field 'guideRecyclerView'", RecyclerView.class);
    target.txt_privilege = Utils.findRequiredViewAsType(source, R.id.txt_privilege, "field 'txt_privilege'", TextView.class);
    target.img_growing_speed = Utils.findRequiredViewAsType(source, R.id.img_growing_speed, "field 'img_growing_speed'", ImageView.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowingActivity target = this.target;
    // target is cleared below, so a second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_body = null;
    target.flTitle = null;
    target.txtTitle = null;
    target.imgBack = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.banner = null;
    target.privilegeRecyclerView = null;
    target.guideRecyclerView = null;
    target.txt_privilege = null;
    target.img_growing_speed = null;
    target.arcView = null;

    // Removing the listener keeps the back button from calling onClick on an activity whose fields
    // are now null.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
