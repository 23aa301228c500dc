/*
 * Connects TopicDetailsActivity to its layout. The constructor looks up each required view in
 * source by id, casts it and assigns it to the activity's field, and gives the five clickable
 * views a listener that forwards to target.onClick. Those five views are also kept in fields so
 * unbind can detach their listeners. unbind nulls every field it set and can run once per binding;
 * a second call throws.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null here marks the binding as released.
   */
  private TopicDetailsActivity target;

  /**
   * These references are held only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View viewTxtTopicContent;

  private View viewRlActivity;

  private View viewImgBack;

  private View viewImgShare;

  private View viewTxtJoinTopic;

  @UiThread
  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted description names the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtTopicTitle = Utils.findRequiredViewAsType(source, R.id.txt_topic_title, "field 'txtTopicTitle'", TextView.class);
    // txt_topic_content is both a field and a click target, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.txt_topic_content, "field 'txtTopicContent' and method 'onClick'");
    target.txtTopicContent = Utils.castView(view, R.id.txt_topic_content, "field 'txtTopicContent'", TextView.class);
    viewTxtTopicContent = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // re-enable runs, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onClick'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RoundRelativeLayout.class);
    viewRlActivity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgActivityBg = Utils.findRequiredViewAsType(source, R.id.img_activity_bg, "field 'imgActivityBg'", ImageView.class);
    target.txtActivityTitle = Utils.findRequiredViewAsType(source, R.id.txt_activity_title, "field 'txtActivityTitle'", TextView.class);
    target.txtActivityStatus = Utils.findRequiredViewAsType(source, R.id.txt_activity_status, "field 'txtActivityStatus'", TextView.class);
    target.flProgress = Utils.findRequiredViewAsType(source, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
    // img_share and txt_join_topic have no field in the activity; they are looked up only to
    // attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_join_topic, "method 'onClick'");
    viewTxtJoinTopic = view;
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
    TopicDetailsActivity target = this.target;
    // Guards against a second unbind, which would otherwise meet null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no views from this binding, and any later access in the
    // activity sees null.
    target.refreshLayout = null;
    target.txtTopicTitle = null;
    target.txtTopicContent = null;
    target.txtNum = null;
    target.txtTitle = null;
    target.imgBg = null;
    target.imgBack = null;
    target.llTitle = null;
    target.appBarLayout = null;
    target.llTop = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.collapsingToolbar = null;
    target.rlActivity = null;
    target.imgActivityBg = null;
    target.txtActivityTitle = null;
    target.txtActivityStatus = null;
    target.flProgress = null;

    // Removing the listeners breaks the link from each view back to the target activity.
    viewTxtTopicContent.setOnClickListener(null);
    viewTxtTopicContent = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlActivity.setOnClickListener(null);
    viewRlActivity = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewTxtJoinTopic.setOnClickListener(null);
    viewTxtJoinTopic = null;
  }
}
