/*
 * Connects PlayerActivity to its layout: twelve views are stored in activity fields, and seven
 * others get debounced click listeners. The stored views include the icons and counters for
 * collect, message and praise, a ViewPager2, the comment input and a seek bar with a time label.
 * Every click listener forwards to the activity's one onClick, and the seven click views are kept
 * in fields of their own. unbind uses those fields to detach the listeners after nulling the
 * activity's view fields.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private PlayerActivity target;

  /**
   * This and the six View fields below are kept only so unbind can remove the listeners attached
   * in the constructor.
   */
  private View viewImgBack;

  private View viewImgShare;

  private View viewTxtSend;

  private View viewTxtComment;

  private View viewRlCollect;

  private View viewRlMessage;

  private View viewRlPraise;

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found in source or the view is not of the
    // stated class, so a layout missing any of these ids fails at bind time.
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    // The field mViewPager is bound from the id vp2, so renaming either side means updating this
    // line.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp2, "field 'mViewPager'", ViewPager2.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.txtCollectNum = Utils.findRequiredViewAsType(source, R.id.txt_collect_num, "field 'txtCollectNum'", TextView.class);
    target.txtMessageNum = Utils.findRequiredViewAsType(source, R.id.txt_message_num, "field 'txtMessageNum'", TextView.class);
    target.txtPraiseNum = Utils.findRequiredViewAsType(source, R.id.txt_praise_num, "field 'txtPraiseNum'", TextView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // The seven click views are not stored in the activity; all of them call the same onClick,
    // which has to branch on the view id.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing wrapper ignores further taps until it re-arms, preventing double sends or
    // double toggles from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_send, "method 'onClick'");
    viewTxtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_comment, "method 'onClick'");
    viewTxtComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    viewRlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    viewRlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_praise, "method 'onClick'");
    viewRlPraise = view;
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
    PlayerActivity target = this.target;
    // Fails on a second unbind because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind and touches
    // them throws instead of using detached views.
    target.imgCollect = null;
    target.imgMessage = null;
    target.imgPraise = null;
    target.mViewPager = null;
    target.rlTitle = null;
    target.txtCollectNum = null;
    target.txtMessageNum = null;
    target.txtPraiseNum = null;
    target.llInput = null;
    target.editComment = null;
    target.seekBar = null;
    target.txtTime = null;

    // Each listener holds a reference to the activity through target; detaching it lets the
    // activity be released even if a view outlives it.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewTxtSend.setOnClickListener(null);
    viewTxtSend = null;
    viewTxtComment.setOnClickListener(null);
    viewTxtComment = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlMessage.setOnClickListener(null);
    viewRlMessage = null;
    viewRlPraise.setOnClickListener(null);
    viewRlPraise = null;
  }
}
