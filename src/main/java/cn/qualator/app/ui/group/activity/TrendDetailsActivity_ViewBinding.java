/*
 * Binds the views of a trend-details screen from a root view into fields of TrendDetailsActivity,
 * and sends clicks from six views to its onClick(View). The constructor looks up each view by id
 * and casts it where a typed field needs it. It keeps each clickable view in a private field so
 * that unbind can later detach its listener. unbind nulls the activity's fields and those
 * listeners, and works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import cn.qualator.app.widget.FlowLayout;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * target is set only between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class TrendDetailsActivity_ViewBinding implements Unbinder {
  private TrendDetailsActivity target;

  /**
   * These views are kept only so unbind can remove their listeners. btnAttention, imgLike and
   * imgCollect are also set as activity fields; img_back, rl_head and img_more are not.
   */
  private View viewBtnAttention;

  private View viewImgLike;

  private View viewImgCollect;

  private View viewImgBack;

  private View viewRlHead;

  private View viewImgMore;

  /**
   * Runs on the UI thread. Every lookup is a required one, so source must contain each id listed
   * here with a matching type, or construction throws before later fields are bound.
   */
  @UiThread
  public TrendDetailsActivity_ViewBinding(final TrendDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable lookup, so the same view object is cast into the
    // field, stored for unbind and given its listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txtImgCount = Utils.findRequiredViewAsType(source, R.id.txt_img_count, "field 'txtImgCount'", RoundTextView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'flBanner'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'txtCommentCount'", TextView.class);
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'txtLikeCount'", TextView.class);
    target.txtCollectCount = Utils.findRequiredViewAsType(source, R.id.txt_collect_count, "field 'txtCollectCount'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", RoundTextView.class);
    viewBtnAttention = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a burst
    // of taps on one view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick(View), which has to tell the sources apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onClick'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    viewImgLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    viewImgCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlCommentTitle = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, "field 'rlCommentTitle'", RelativeLayout.class);
    // img_back, rl_head and img_more have no activity field; only a listener is attached to each.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    viewRlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    viewImgMore = view;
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
    // Clearing this.target before the fields are nulled makes a repeated unbind fail the null
    // check instead of running twice.
    TrendDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds views from its layout.
    target.banner = null;
    target.txtImgCount = null;
    target.flBanner = null;
    target.recyclerView = null;
    target.txtCommentCount = null;
    target.txtLikeCount = null;
    target.txtCollectCount = null;
    target.txtTime = null;
    target.flowLayout = null;
    target.txtContent = null;
    target.editComment = null;
    target.imgHead = null;
    target.txtName = null;
    target.btnAttention = null;
    target.smartRefreshLayout = null;
    target.imgLike = null;
    target.imgCollect = null;
    target.txtAddress = null;
    target.nestedScrollView = null;
    target.rlCommentTitle = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds target and would keep the activity reachable from its view.
    viewBtnAttention.setOnClickListener(null);
    viewBtnAttention = null;
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgCollect.setOnClickListener(null);
    viewImgCollect = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlHead.setOnClickListener(null);
    viewRlHead = null;
    viewImgMore.setOnClickListener(null);
    viewImgMore = null;
  }
}
