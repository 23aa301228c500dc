/*
 * Connects a MainActivity layout to the activity: the constructor looks up each required id in
 * source, casts it into the matching activity field, and routes taps on the view_space and
 * rl_publish views to the activity's onClick through debounced listeners. Those two clickable
 * views are also kept in private fields, because rl_publish has no activity field and unbind needs
 * both to detach their listeners. unbind reverses everything once; the target field doubles as the
 * bound flag, so a second call throws.
 */
package cn.qualator.app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.NoScrollViewPager;
import cn.qualator.app.widget.home.SegmentBar;

import com.csdn.roundview.RoundTextView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, so it records whether the bindings are still
   * live.
   */
  private MainActivity target;

  private View viewSpaceView;

  private View publishView;

  /**
   * Must run on the UI thread; a missing id or a wrong view type fails here, and the quoted
   * description is what the library's error message names.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    target.mSegmentBar = Utils.findRequiredViewAsType(source, R.id.segment_bar, "field 'mSegmentBar'", SegmentBar.class);
    target.txtMessageCount = Utils.findRequiredViewAsType(source, R.id.txt_message_count, "field 'txtMessageCount'", RoundTextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", LinearLayout.class);
    target.llBottomTab = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'llBottomTab'", LinearLayout.class);
    // view_space serves both as a field and as a click source, so it is looked up untyped and
    // stored twice.
    view = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace' and method 'onClick'");
    target.viewSpace = view;
    viewSpaceView = view;
    // The debouncing listener drops taps that follow another too closely, then forwards the tapped
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgPublish = Utils.findRequiredViewAsType(source, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    target.imgTabHome = Utils.findRequiredViewAsType(source, R.id.img_tab_home, "field 'imgTabHome'", ImageView.class);
    target.imgTabGroup = Utils.findRequiredViewAsType(source, R.id.img_tab_group, "field 'imgTabGroup'", ImageView.class);
    target.imgTabMessage = Utils.findRequiredViewAsType(source, R.id.img_tab_message, "field 'imgTabMessage'", ImageView.class);
    target.imgTabMine = Utils.findRequiredViewAsType(source, R.id.img_tab_mine, "field 'imgTabMine'", ImageView.class);
    target.txtTabHome = Utils.findRequiredViewAsType(source, R.id.txt_tab_home, "field 'txtTabHome'", TextView.class);
    target.txtTabGroup = Utils.findRequiredViewAsType(source, R.id.txt_tab_group, "field 'txtTabGroup'", TextView.class);
    target.txtTabMessage = Utils.findRequiredViewAsType(source, R.id.txt_tab_message, "field 'txtTabMessage'", TextView.class);
    target.txtTabMine = Utils.findRequiredViewAsType(source, R.id.txt_tab_mine, "field 'txtTabMine'", TextView.class);
    target.imgAnimation = Utils.findRequiredViewAsType(source, R.id.img_animation, "field 'imgAnimation'", ImageView.class);
    // rl_publish only supplies clicks; it has no activity field, so publishView is its only
    // reference here.
    view = Utils.findRequiredView(source, R.id.rl_publish, "method 'onClick'");
    publishView = view;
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
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mSegmentBar = null;
    target.txtMessageCount = null;
    target.bottomSheet = null;
    target.llBottomTab = null;
    target.viewSpace = null;
    target.imgPublish = null;
    target.imgTabHome = null;
    target.imgTabGroup = null;
    target.imgTabMessage = null;
    target.imgTabMine = null;
    target.txtTabHome = null;
    target.txtTabGroup = null;
    target.txtTabMessage = null;
    target.txtTabMine = null;
    target.imgAnimation = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    viewSpaceView.setOnClickListener(null);
    viewSpaceView = null;
    publishView.setOnClickListener(null);
    publishView = null;
  }
}
