/*
 * Connects BrandZoneActivity's annotated fields to views found by id in a source view, and sends
 * clicks on the back, share, search and category views to its onClick. Each lookup fails if a
 * required id is missing or has the wrong type, and the quoted description goes into that error.
 * unbind undoes all of it: it clears every field, removes the four click listeners and forgets the
 * target, so a second call throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BrandZoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to catch a repeated call.
   */
  private BrandZoneActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the next
   * three fields.
   */
  private View viewImgBack;

  private View viewImgRight1;

  private View viewImgRight2;

  private View viewRlCategory;

  @UiThread
  public BrandZoneActivity_ViewBinding(final BrandZoneActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click listener.
    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // findRequiredView followed by castView splits the lookup so the untyped view can take the
    // listener below; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a click that comes right after another, then calls the
    // activity's onClick with the tapped view, whose id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'img_right_1' and method 'onClick'");
    target.img_right_1 = Utils.castView(view, R.id.img_right_1, "field 'img_right_1'", ImageView.class);
    viewImgRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_2, "field 'img_right_2' and method 'onClick'");
    target.img_right_2 = Utils.castView(view, R.id.img_right_2, "field 'img_right_2'", ImageView.class);
    viewImgRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'onClick'");
    target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    viewRlCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.img_indicator = Utils.findRequiredViewAsType(source, R.id.img_indicator, "field 'img_indicator'", ImageView.class);
    target.popwin = Utils.findRequiredViewAsType(source, R.id.popwin, "field 'popwin'", FrameLayout.class);
    // These two are plain View fields, so no type check is needed.
    target.bg_popwin_view = Utils.findRequiredView(source, R.id.bg_popwin_view, "field 'bg_popwin_view'");
    target.bg_top = Utils.findRequiredView(source, R.id.bg_top, "field 'bg_top'");
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandZoneActivity target = this.target;
    // Only the first unbind gets past this check; target is cleared right after, so any later call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.flTitle = null;
    target.txtTitle = null;
    target.img_back = null;
    target.img_right_1 = null;
    target.img_right_2 = null;
    target.refreshLayout = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.rl_category = null;
    target.imgArrow = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.img_indicator = null;
    target.popwin = null;
    target.bg_popwin_view = null;
    target.bg_top = null;
    target.categoryRecyclerView = null;

    // Removing the listeners ends the references these views hold to the activity through the
    // anonymous listeners.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewImgRight2.setOnClickListener(null);
    viewImgRight2 = null;
    viewRlCategory.setOnClickListener(null);
    viewRlCategory = null;
  }
}
