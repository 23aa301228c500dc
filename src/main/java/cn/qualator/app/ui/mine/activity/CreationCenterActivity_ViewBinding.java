/*
 * Wires CreationCenterActivity to its layout. The constructor looks up each required view under
 * the given root, casts it to the declared widget type and stores it in the matching activity
 * field. It also attaches a debouncing click listener to twelve views, and each listener forwards
 * the click to the activity's single onClick(View). Those twelve views are kept in private fields
 * here so that unbind can detach their listeners later. Construction binds and unbind releases;
 * unbind nulls the activity's view fields and this object's references, and it may run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the activity only until unbind runs; a null target marks the bindings as already cleared.
 */
public class CreationCenterActivity_ViewBinding implements Unbinder {
  private CreationCenterActivity target;

  /**
   * The clicked views are held here apart from the activity's fields because rl_growing and
   * txt_more_task have no activity field, yet unbind must still reach every clicked view to remove
   * its listener.
   */
  private View imgBackView;

  private View imgRight1View;

  private View activityRecommendView;

  private View popularTopicView;

  private View hotActivityView;

  private View activityListView;

  private View joinedView;

  private View moreTopicView;

  private View moreActivityView;

  private View lookView;

  private View growingView;

  private View moreTaskView;

  /**
   * Must run on the UI thread, with source being the inflated root that holds every id below.
   * ButterKnife's findRequiredView throws an IllegalStateException that quotes the description
   * string when an id is absent, so a layout missing any of these views fails here instead of
   * leaving a null field.
   */
  @UiThread
  public CreationCenterActivity_ViewBinding(final CreationCenterActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each view that needs both a field and a listener, so that one
    // instance is cast into the field, remembered, and given the listener.
    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Found once as a plain View, then castView checks that it is an ImageView. The same object
    // feeds imgBack, imgBackView and the listener below.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its re-enable has run, then
    // calls doClick. Each listener here passes the clicked view itself, so the activity tells
    // sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'img_right_1' and method 'onClick'");
    target.img_right_1 = Utils.castView(view, R.id.img_right_1, "field 'img_right_1'", ImageView.class);
    imgRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The whole recommend row, not only its image or text, is the click target.
    view = Utils.findRequiredView(source, R.id.rl_activity_recommend, "field 'rl_activity_recommend' and method 'onClick'");
    target.rl_activity_recommend = Utils.castView(view, R.id.rl_activity_recommend, "field 'rl_activity_recommend'", RelativeLayout.class);
    activityRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.img_grade = Utils.findRequiredViewAsType(source, R.id.img_grade, "field 'img_grade'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_fans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txt_fans'", TextView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.ll_hot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'll_hot'", LinearLayout.class);
    target.img_hot = Utils.findRequiredViewAsType(source, R.id.img_hot, "field 'img_hot'", ImageView.class);
    // txt_label and txt_go_join must be RoundTextView in the layout; a plain TextView there fails
    // the type check.
    target.txt_label = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'txt_label'", RoundTextView.class);
    target.txt_activity_name = Utils.findRequiredViewAsType(source, R.id.txt_activity_name, "field 'txt_activity_name'", TextView.class);
    target.txt_activity_desc = Utils.findRequiredViewAsType(source, R.id.txt_activity_desc, "field 'txt_activity_desc'", TextView.class);
    target.txt_go_join = Utils.findRequiredViewAsType(source, R.id.txt_go_join, "field 'txt_go_join'", RoundTextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // txt_popular_topic and txt_hot_activity both reach the same onClick, and the activity
    // distinguishes the two only by id.
    view = Utils.findRequiredView(source, R.id.txt_popular_topic, "field 'txt_popular_topic' and method 'onClick'");
    target.txt_popular_topic = Utils.castView(view, R.id.txt_popular_topic, "field 'txt_popular_topic'", TextView.class);
    popularTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hot_activity, "field 'txt_hot_activity' and method 'onClick'");
    target.txt_hot_activity = Utils.castView(view, R.id.txt_hot_activity, "field 'txt_hot_activity'", TextView.class);
    hotActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // line_topic and line_hot are bound as plain View with no cast, so any widget type under those
    // ids is accepted.
    target.line_topic = Utils.findRequiredView(source, R.id.line_topic, "field 'line_topic'");
    target.line_hot = Utils.findRequiredView(source, R.id.line_hot, "field 'line_hot'");
    target.topicRecyclerView = Utils.findRequiredViewAsType(source, R.id.topicRecyclerView, "field 'topicRecyclerView'", RecyclerView.class);
    target.ll_topic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'll_topic'", LinearLayout.class);
    target.ll_hot_activity = Utils.findRequiredViewAsType(source, R.id.ll_hot_activity, "field 'll_hot_activity'", LinearLayout.class);
    // txt_activity_list and txt_joined follow the same pattern as the topic and hot pair: stored
    // in a field, kept here, and forwarded to onClick.
    view = Utils.findRequiredView(source, R.id.txt_activity_list, "field 'txt_activity_list' and method 'onClick'");
    target.txt_activity_list = Utils.castView(view, R.id.txt_activity_list, "field 'txt_activity_list'", TextView.class);
    activityListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_joined, "field 'txt_joined' and method 'onClick'");
    target.txt_joined = Utils.castView(view, R.id.txt_joined, "field 'txt_joined'", TextView.class);
    joinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more_topic, "field 'txt_more_topic' and method 'onClick'");
    target.txt_more_topic = Utils.castView(view, R.id.txt_more_topic, "field 'txt_more_topic'", TextView.class);
    moreTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more_activity, "field 'txt_more_activity' and method 'onClick'");
    target.txt_more_activity = Utils.castView(view, R.id.txt_more_activity, "field 'txt_more_activity'", TextView.class);
    moreActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three lists are bound but not configured here; adapters and layout managers are left to
    // the activity.
    target.activityRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityRecyclerView, "field 'activityRecyclerView'", RecyclerView.class);
    target.joinedRecyclerView = Utils.findRequiredViewAsType(source, R.id.joinedRecyclerView, "field 'joinedRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
    // txt_look is both a field and a click source, like the other clicked text views.
    view = Utils.findRequiredView(source, R.id.txt_look, "field 'txt_look' and method 'onClick'");
    target.txt_look = Utils.castView(view, R.id.txt_look, "field 'txt_look'", TextView.class);
    lookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_creator_expert = Utils.findRequiredViewAsType(source, R.id.img_creator_expert, "field 'img_creator_expert'", ImageView.class);
    target.txt_task_name = Utils.findRequiredViewAsType(source, R.id.txt_task_name, "field 'txt_task_name'", TextView.class);
    target.img_task = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'img_task'", ImageView.class);
    target.txt_relation_hint = Utils.findRequiredViewAsType(source, R.id.txt_relation_hint, "field 'txt_relation_hint'", TextView.class);
    target.relationRecyclerView = Utils.findRequiredViewAsType(source, R.id.relationRecyclerView, "field 'relationRecyclerView'", RecyclerView.class);
    target.ll_task = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    // banner must be the library Banner type, or the cast check fails.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // rl_growing has click handling but no activity field, so the description names only the
    // method and nothing is cast; growingView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.rl_growing, "method 'onClick'");
    growingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txt_more_task likewise only gets a listener, and moreTaskView is its sole reference.
    view = Utils.findRequiredView(source, R.id.txt_more_task, "method 'onClick'");
    moreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call sees null and throws instead of working on
   * listener fields that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreationCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every activity field drops the activity's references into the view tree. After this,
    // any activity code that touches these fields gets null.
    target.flTitle = null;
    target.txt_title = null;
    target.imgBack = null;
    target.img_right_1 = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.rl_activity_recommend = null;
    target.img_avatar = null;
    target.img_grade = null;
    target.txt_name = null;
    target.txt_fans = null;
    target.img_activity = null;
    target.ll_hot = null;
    target.img_hot = null;
    target.txt_label = null;
    target.txt_activity_name = null;
    target.txt_activity_desc = null;
    target.txt_go_join = null;
    target.txtTime = null;
    target.txt_popular_topic = null;
    target.txt_hot_activity = null;
    target.line_topic = null;
    target.line_hot = null;
    target.topicRecyclerView = null;
    target.ll_topic = null;
    target.ll_hot_activity = null;
    target.txt_activity_list = null;
    target.txt_joined = null;
    target.txt_more_topic = null;
    target.txt_more_activity = null;
    target.activityRecyclerView = null;
    target.joinedRecyclerView = null;
    target.ll_empty = null;
    target.txt_empty = null;
    target.txt_look = null;
    target.img_creator_expert = null;
    target.txt_task_name = null;
    target.img_task = null;
    target.txt_relation_hint = null;
    target.relationRecyclerView = null;
    target.ll_task = null;
    target.banner = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures the activity through target; left in place, they would keep the activity reachable
    // from the views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    activityRecommendView.setOnClickListener(null);
    activityRecommendView = null;
    popularTopicView.setOnClickListener(null);
    popularTopicView = null;
    hotActivityView.setOnClickListener(null);
    hotActivityView = null;
    activityListView.setOnClickListener(null);
    activityListView = null;
    joinedView.setOnClickListener(null);
    joinedView = null;
    moreTopicView.setOnClickListener(null);
    moreTopicView = null;
    moreActivityView.setOnClickListener(null);
    moreActivityView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    growingView.setOnClickListener(null);
    growingView = null;
    moreTaskView.setOnClickListener(null);
    moreTaskView = null;
  }
}
