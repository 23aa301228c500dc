/*
 * Wires an ArticleActivity to its layout in the ButterKnife style. The constructor looks up each
 * view by id, stores it in the activity's field, and routes every clickable view to the single
 * target.onClick(View). unbind reverses all of this. Six views get a debounced click listener, and
 * their references are kept here so unbind can remove the listeners. Construct it once the layout
 * exists, and call unbind once when the views go away.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ArticleActivity's @BindView fields and its onClick handler (the class came without its binding).
 */
public class ArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value is what allows unbind to run.
   */
  private ArticleActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners.
   */
  private View imgBackView;

  private View rlLikeView;

  private View imgRight1View;

  private View imgCollectView;

  private View imgArticleLikeView;

  private View txtMessageNumView;

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: found, cast into the field if there is one,
    // remembered for unbind, then given a listener.
    View view;
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtArticleTitle = Utils.findRequiredViewAsType(source, R.id.txt_article_title, "field 'txtArticleTitle'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'txtCommentCount'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    // img_right_1 is both a field and a click target, so it is found untyped and then cast,
    // letting one lookup serve both. Every listener calls the same onClick, which gets the clicked
    // view to tell them apart.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    // DebouncingOnClickListener drops further clicks until its reset has been posted to the main
    // thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_message_num, "field 'txtMessageNum' and method 'onClick'");
    target.txtMessageNum = Utils.castView(view, R.id.txt_message_num, "field 'txtMessageNum'", TextView.class);
    txtMessageNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtCollectNum = Utils.findRequiredViewAsType(source, R.id.txt_collect_num, "field 'txtCollectNum'", TextView.class);
    target.txtLikeNum = Utils.findRequiredViewAsType(source, R.id.txt_like_num, "field 'txtLikeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onClick'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'imgLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_article_like, "field 'imgArticleLike' and method 'onClick'");
    target.imgArticleLike = Utils.castView(view, R.id.img_article_like, "field 'imgArticleLike'", ImageView.class);
    imgArticleLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back and rl_like are bound for clicks only: the activity has no field for them, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onClick'");
    rlLikeView = view;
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
    // Read into a local before this.target is cleared, so the fields can still be nulled; a second
    // call finds null and throws instead of touching the views again.
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 15 fields lets the views be collected even if the activity object outlives its
    // layout.
    target.editComment = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.txtTitle = null;
    target.txtTime = null;
    target.txtArticleTitle = null;
    target.txtCommentCount = null;
    target.webView = null;
    target.imgRight1 = null;
    target.txtMessageNum = null;
    target.txtCollectNum = null;
    target.txtLikeNum = null;
    target.imgCollect = null;
    target.imgLike = null;
    target.imgArticleLike = null;

    // Removing the listeners matters because each anonymous listener captures the activity through
    // the final target parameter.
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    txtMessageNumView.setOnClickListener(null);
    txtMessageNumView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgArticleLikeView.setOnClickListener(null);
    imgArticleLikeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlLikeView.setOnClickListener(null);
    rlLikeView = null;
  }
}
