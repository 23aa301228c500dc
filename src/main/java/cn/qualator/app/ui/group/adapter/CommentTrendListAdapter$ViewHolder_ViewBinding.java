/*
 * Holds generated view bindings for CommentTrendListAdapter.ViewHolder: the constructor looks up
 * each bound view in the row by id and stores it in the matching holder field, and unbind clears
 * those fields again. Each findRequiredView call throws if the id is absent from the row, and the
 * AsType variant also throws if the view has the wrong class, with the quoted field name in the
 * message. The two steps run in a fixed order: bind once when the holder is built, unbind at most
 * once afterwards.
 */
package cn.qualator.app.ui.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.emoji.EmojiconTextView;

import com.csdn.roundview.RoundImageView;

public class CommentTrendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentTrendListAdapter.ViewHolder target;

  /**
   * Reached through ButterKnife.bind(this, view) in the holder's constructor, so every field below
   * is set before that constructor continues to use recyclerView.
   */
  @UiThread
  public CommentTrendListAdapter$ViewHolder_ViewBinding(CommentTrendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted "field '...'" text only labels the error message; the id and class decide which
    // view is found.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", EmojiconTextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.txtLike = Utils.findRequiredViewAsType(source, R.id.txt_like, "field 'txtLike'", TextView.class);
    target.img_like = Utils.findRequiredViewAsType(source, R.id.img_like, "field 'img_like'", ImageView.class);
    target.txt_like_num = Utils.findRequiredViewAsType(source, R.id.txt_like_num, "field 'txt_like_num'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txt_more, "field 'txtMore'", TextView.class);
    target.txt_all_num = Utils.findRequiredViewAsType(source, R.id.txt_all_num, "field 'txt_all_num'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentTrendListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later call fails fast instead of nulling the
    // fields again.
    this.target = null;

    // Dropping each view reference lets the holder stop keeping the row's views once it is
    // unbound.
    target.imgHead = null;
    target.line = null;
    target.txt_nickname = null;
    target.txtContent = null;
    target.img = null;
    target.txtLike = null;
    target.img_like = null;
    target.txt_like_num = null;
    target.txtTime = null;
    target.txtMore = null;
    target.txt_all_num = null;
    target.recyclerView = null;
    target.rl_comment = null;
    target.rlMore = null;
    target.imgArrow = null;
  }
}
