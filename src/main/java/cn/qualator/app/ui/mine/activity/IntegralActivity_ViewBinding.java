/*
 * Binds IntegralActivity to its inflated layout with ButterKnife. The constructor looks up each
 * view in source by resource id and stores it in the matching field of the target. It also
 * attaches debounced click listeners that forward to the target's onClick or onClickBubble. Views
 * that only carry a click handler get no target field, but each clicked view is also kept in a
 * private field here so unbind can detach its listener later. unbind must run at most once, after
 * construction; it nulls the target's fields and the listeners, then refuses a second call.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

import pl.droidsonroids.gif.GifImageView;

public class IntegralActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which uses null
   * here to detect a repeated call.
   */
  private IntegralActivity target;

  /**
   * Each view* field holds a view that received a click listener, so unbind can call
   * setOnClickListener(null) on it; the fifteen fields match the fifteen listeners set in the
   * constructor.
   */
  private View viewTxtRightTitle;

  private View viewRlBubble1;

  private View viewRlBubble2;

  private View viewRlBubble3;

  private View viewRlBubble4;

  private View viewRlBubble5;

  private View viewRlBubble6;

  private View viewTxtIntegral;

  private View viewImgTurntable;

  /**
   * img_back, txt_receive_integral, img_calendar, img_sign_calendar, rl_medal and img_sign_member
   * have no target field, so these fields are the only references this binder keeps to them.
   */
  private View viewImgBack;

  private View viewTxtReceiveIntegral;

  private View viewImgCalendar;

  private View viewImgSignCalendar;

  private View viewRlMedal;

  private View viewImgSignMember;

  /**
   * Runs on the UI thread, with source being the view tree that holds the layout. Every lookup is
   * required: a missing id or a view of the wrong class makes ButterKnife throw
   * IllegalStateException naming the field or method from the description string, so the layout
   * and these ids must stay in step.
   */
  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // The local view is reused for every view that gets a listener, whether or not it also gets a
    // field.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // Using findRequiredView and then castView, instead of findRequiredViewAsType, keeps the
    // untyped View for the listener and the private field while the target receives the typed
    // TextView.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    viewTxtRightTitle = view;
    // DebouncingOnClickListener calls doClick and then drops any further debounced click, on any
    // view, until a runnable it posts to the main thread has run, so a fast double tap reaches the
    // target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target.onClick receives the clicked view; txt_right_title, txt_integral, img_turntable
        // and the six listener-only views all share this one method.
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // The six layouts rl_bubble_1 to rl_bubble_6 all forward to onClickBubble with the clicked
    // view, keeping bubble taps apart from the clicks routed to onClick.
    view = Utils.findRequiredView(source, R.id.rl_bubble_1, "field 'rlBubble1' and method 'onClickBubble'");
    target.rlBubble1 = Utils.castView(view, R.id.rl_bubble_1, "field 'rlBubble1'", RelativeLayout.class);
    viewRlBubble1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_2, "field 'rlBubble2' and method 'onClickBubble'");
    target.rlBubble2 = Utils.castView(view, R.id.rl_bubble_2, "field 'rlBubble2'", RelativeLayout.class);
    viewRlBubble2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_3, "field 'rlBubble3' and method 'onClickBubble'");
    target.rlBubble3 = Utils.castView(view, R.id.rl_bubble_3, "field 'rlBubble3'", RelativeLayout.class);
    viewRlBubble3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_4, "field 'rlBubble4' and method 'onClickBubble'");
    target.rlBubble4 = Utils.castView(view, R.id.rl_bubble_4, "field 'rlBubble4'", RelativeLayout.class);
    viewRlBubble4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_5, "field 'rlBubble5' and method 'onClickBubble'");
    target.rlBubble5 = Utils.castView(view, R.id.rl_bubble_5, "field 'rlBubble5'", RelativeLayout.class);
    viewRlBubble5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bubble_6, "field 'rlBubble6' and method 'onClickBubble'");
    target.rlBubble6 = Utils.castView(view, R.id.rl_bubble_6, "field 'rlBubble6'", RelativeLayout.class);
    viewRlBubble6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBubble(v);
      }
    });
    // The bubble text and type labels, like the sign-in, medal and growth views below, are
    // display-only: the target gets the field but no listener is attached.
    target.txtBubble1 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_1, "field 'txtBubble1'", TextView.class);
    target.txtBubbleType1 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_1, "field 'txtBubbleType1'", TextView.class);
    target.txtBubble2 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_2, "field 'txtBubble2'", TextView.class);
    target.txtBubbleType2 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_2, "field 'txtBubbleType2'", TextView.class);
    target.txtBubble3 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_3, "field 'txtBubble3'", TextView.class);
    target.txtBubbleType3 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_3, "field 'txtBubbleType3'", TextView.class);
    target.txtBubble4 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_4, "field 'txtBubble4'", TextView.class);
    target.txtBubbleType4 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_4, "field 'txtBubbleType4'", TextView.class);
    target.txtBubble5 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_5, "field 'txtBubble5'", TextView.class);
    target.txtBubbleType5 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_5, "field 'txtBubbleType5'", TextView.class);
    target.txtBubble6 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_6, "field 'txtBubble6'", TextView.class);
    target.txtBubbleType6 = Utils.findRequiredViewAsType(source, R.id.txt_bubble_type_6, "field 'txtBubbleType6'", TextView.class);
    target.txtCalendar = Utils.findRequiredViewAsType(source, R.id.txt_calendar, "field 'txtCalendar'", TextView.class);
    target.txtSignDay = Utils.findRequiredViewAsType(source, R.id.txt_sign_day, "field 'txtSignDay'", TextView.class);
    // txtDayIntegral2 and txtDayIntegral3 are typed as RoundTextView, so the layout must declare
    // that class for these ids or the cast throws.
    target.txtDayIntegral2 = Utils.findRequiredViewAsType(source, R.id.txt_day_integral_2, "field 'txtDayIntegral2'", RoundTextView.class);
    target.txtDayIntegral3 = Utils.findRequiredViewAsType(source, R.id.txt_day_integral_3, "field 'txtDayIntegral3'", RoundTextView.class);
    target.txtDay3 = Utils.findRequiredViewAsType(source, R.id.txt_day_3, "field 'txtDay3'", TextView.class);
    target.llSignDay = Utils.findRequiredViewAsType(source, R.id.ll_sign_day, "field 'llSignDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_integral, "field 'txtIntegral' and method 'onClick'");
    target.txtIntegral = Utils.castView(view, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    viewTxtIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
    target.imgMedalBg = Utils.findRequiredViewAsType(source, R.id.img_medal_bg, "field 'imgMedalBg'", ImageView.class);
    target.txtCurrGrade = Utils.findRequiredViewAsType(source, R.id.txt_curr_grade, "field 'txtCurrGrade'", TextView.class);
    target.txtCurrGrowth = Utils.findRequiredViewAsType(source, R.id.txt_curr_growth, "field 'txtCurrGrowth'", TextView.class);
    target.txtNextGrowth = Utils.findRequiredViewAsType(source, R.id.txt_next_growth, "field 'txtNextGrowth'", TextView.class);
    target.txtGrowthDesc = Utils.findRequiredViewAsType(source, R.id.txt_growth_desc, "field 'txtGrowthDesc'", TextView.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodsRecyclerView, "field 'goodsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_turntable, "field 'imgTurntable' and method 'onClick'");
    // imgTurntable is cast to GifImageView, so the layout must use that widget for img_turntable.
    target.imgTurntable = Utils.castView(view, R.id.img_turntable, "field 'imgTurntable'", GifImageView.class);
    viewImgTurntable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the description names only the method, since these views have no target field;
    // each view is kept only in its private field for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_receive_integral, "method 'onClick'");
    viewTxtReceiveIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_calendar, "method 'onClick'");
    viewImgCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_calendar, "method 'onClick'");
    viewImgSignCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medal, "method 'onClick'");
    viewRlMedal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign_member, "method 'onClick'");
    viewImgSignMember = view;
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
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops the activity's references to the view tree, so the views
    // can be collected even if the activity object outlives them.
    target.txtTitle = null;
    target.flTitle = null;
    target.txtRightTitle = null;
    target.progressBar = null;
    target.rlBubble1 = null;
    target.rlBubble2 = null;
    target.rlBubble3 = null;
    target.rlBubble4 = null;
    target.rlBubble5 = null;
    target.rlBubble6 = null;
    target.txtBubble1 = null;
    target.txtBubbleType1 = null;
    target.txtBubble2 = null;
    target.txtBubbleType2 = null;
    target.txtBubble3 = null;
    target.txtBubbleType3 = null;
    target.txtBubble4 = null;
    target.txtBubbleType4 = null;
    target.txtBubble5 = null;
    target.txtBubbleType5 = null;
    target.txtBubble6 = null;
    target.txtBubbleType6 = null;
    target.txtCalendar = null;
    target.txtSignDay = null;
    target.txtDayIntegral2 = null;
    target.txtDayIntegral3 = null;
    target.txtDay3 = null;
    target.llSignDay = null;
    target.txtIntegral = null;
    target.imgMedal = null;
    target.imgMedalBg = null;
    target.txtCurrGrade = null;
    target.txtCurrGrowth = null;
    target.txtNextGrowth = null;
    target.txtGrowthDesc = null;
    target.couponRecyclerView = null;
    target.goodsRecyclerView = null;
    target.imgTurntable = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which captures target,
    // so the views no longer hold the activity. Each stored view is then nulled. These fields are
    // not null between the constructor and the first unbind, since findRequiredView throws rather
    // than return null.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewRlBubble1.setOnClickListener(null);
    viewRlBubble1 = null;
    viewRlBubble2.setOnClickListener(null);
    viewRlBubble2 = null;
    viewRlBubble3.setOnClickListener(null);
    viewRlBubble3 = null;
    viewRlBubble4.setOnClickListener(null);
    viewRlBubble4 = null;
    viewRlBubble5.setOnClickListener(null);
    viewRlBubble5 = null;
    viewRlBubble6.setOnClickListener(null);
    viewRlBubble6 = null;
    viewTxtIntegral.setOnClickListener(null);
    viewTxtIntegral = null;
    viewImgTurntable.setOnClickListener(null);
    viewImgTurntable = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtReceiveIntegral.setOnClickListener(null);
    viewTxtReceiveIntegral = null;
    viewImgCalendar.setOnClickListener(null);
    viewImgCalendar = null;
    viewImgSignCalendar.setOnClickListener(null);
    viewImgSignCalendar = null;
    viewRlMedal.setOnClickListener(null);
    viewRlMedal = null;
    viewImgSignMember.setOnClickListener(null);
    viewImgSignMember = null;
  }
}
