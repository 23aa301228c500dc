/*
 * Wires CommunityDetailsActivity's views and click handling. The constructor looks up every view
 * by id under a root view, casts it, stores it in the activity's fields, and sends clicks on six
 * of these views to the activity's onClick. The clickable views are also kept here so unbind can
 * detach their listeners. Construct the binding after the activity's content is set, and call
 * unbind once; a second call throws.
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds CommunityDetailsActivity's @BindView fields and its onClick handler (the class came without its binding).
 */
public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private CommunityDetailsActivity target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener; txtGroupChatView
   * has no matching activity field.
   */
  private View imgBackView;

  private View imgMoreView;

  private View imgPublishView;

  private View txtJoinView;

  private View txtGroupChatView;

  private View llJoinCountView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  @UiThread
  public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up. An absent id, or a view of the wrong
   * type, stops binding with an exception whose message names the field or method.
   */
  @UiThread
  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // Clickable views are first found untyped, so the same instance can be both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener drops taps that arrive in quick succession and passes the rest, with
    // the tapped view as argument, to the activity's one shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_publish, "field 'imgPublish' and method 'onClick'");
    target.imgPublish = Utils.castView(view, R.id.img_publish, "field 'imgPublish'", ImageView.class);
    imgPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Fields without listeners need only the typed lookup.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RoundRelativeLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", RoundImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txt_name_en, "field 'txtNameEn'", TextView.class);
    // The join-count row is both a bound field and a click target, so it goes through the same
    // find, cast and listen steps as the header buttons.
    view = Utils.findRequiredView(source, R.id.ll_join_count, "field 'll_join_count' and method 'onClick'");
    target.ll_join_count = Utils.castView(view, R.id.ll_join_count, "field 'll_join_count'", LinearLayout.class);
    llJoinCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_join_count = Utils.findRequiredViewAsType(source, R.id.txt_join_count, "field 'txt_join_count'", TextView.class);
    target.img_avatar_1 = Utils.findRequiredViewAsType(source, R.id.img_avatar_1, "field 'img_avatar_1'", ImageView.class);
    target.img_avatar_2 = Utils.findRequiredViewAsType(source, R.id.img_avatar_2, "field 'img_avatar_2'", ImageView.class);
    target.img_avatar_3 = Utils.findRequiredViewAsType(source, R.id.img_avatar_3, "field 'img_avatar_3'", ImageView.class);
    target.txtChatCount = Utils.findRequiredViewAsType(source, R.id.txt_chat_count, "field 'txtChatCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_join, "field 'txtJoin' and method 'onClick'");
    target.txtJoin = Utils.castView(view, R.id.txt_join, "field 'txtJoin'", RoundTextView.class);
    txtJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // txt_group_chat is only a click target: the activity gets no field for it, and its view is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.txt_group_chat, "method 'onClick'");
    txtGroupChatView = view;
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
    CommunityDetailsActivity target = this.target;
    // The guard makes a second unbind fail loudly instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first arms the guard above for any later call.
    this.target = null;

    // Nulling the activity's fields drops its view references; activity code that runs after
    // unbind must expect these fields to be null.
    target.appBarLayout = null;
    target.imgBack = null;
    target.imgMore = null;
    target.imgPublish = null;
    target.rlTitle = null;
    target.rlHead = null;
    target.imgBg = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtNameEn = null;
    target.ll_join_count = null;
    target.txt_join_count = null;
    target.img_avatar_1 = null;
    target.img_avatar_2 = null;
    target.img_avatar_3 = null;
    target.txtChatCount = null;
    target.txtJoin = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgPublishView.setOnClickListener(null);
    imgPublishView = null;
    txtJoinView.setOnClickListener(null);
    txtJoinView = null;
    txtGroupChatView.setOnClickListener(null);
    txtGroupChatView = null;
    llJoinCountView.setOnClickListener(null);
    llJoinCountView = null;
  }
}
