/*
 * Connects QuestionDetailsActivity to its layout for ButterKnife. Fifteen views are looked up by
 * id and stored in activity fields, and seven views get a debounced click listener that calls the
 * activity's single onClick with the clicked view. Three of those seven (the follow button, the
 * send text and the like icon) are also fields. The back button, header, more icon and share icon
 * have only a handler. unbind clears every field and every listener, and it throws if called
 * twice.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null target means the bindings are already cleared.
   */
  private QuestionDetailsActivity target;

  /**
   * Each view with a click listener is held here so unbind can detach it, including the views that
   * have no activity field.
   */
  private View btnAttentionView;

  private View txtSendView;

  private View imgLikeView;

  private View imgBackView;

  private View rlHeadView;

  private View imgMoreView;

  private View imgShareView;

  @UiThread
  public QuestionDetailsActivity_ViewBinding(final QuestionDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the field name in its message, when the id is absent or
    // the view has another type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    // Found once and used both as the btnAttention field and as a click source.
    View view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", RoundTextView.class);
    btnAttentionView = view;
    // All seven listeners forward the view itself, so the view's id is what distinguishes them
    // inside target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtQuestion = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txtQuestion'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txt_comment_count, "field 'txtCommentCount'", TextView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.commentRecyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    // The send text is bound the same way as the follow button, as a field plus a click handler.
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onClick'");
    target.txtSend = Utils.castView(view, R.id.txt_send, "field 'txtSend'", TextView.class);
    txtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtLikeCount = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'txtLikeCount'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    // The like icon gets a click handler, while llCollect and the count texts around it are plain
    // fields.
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onClick'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtShareCount = Utils.findRequiredViewAsType(source, R.id.txt_share_count, "field 'txtShareCount'", TextView.class);
    // From here on, the views have handlers but no fields, so only the kept references below point
    // to them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onClick'");
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    imgShareView = view;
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
    QuestionDetailsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.imgHead = null;
    target.txtName = null;
    target.btnAttention = null;
    target.txtQuestion = null;
    target.txtDesc = null;
    target.recyclerView = null;
    target.txtTime = null;
    target.txtCommentCount = null;
    target.commentRecyclerView = null;
    target.editComment = null;
    target.txtSend = null;
    target.txtLikeCount = null;
    target.llCollect = null;
    target.imgLike = null;
    target.txtShareCount = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the listeners.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    txtSendView.setOnClickListener(null);
    txtSendView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
