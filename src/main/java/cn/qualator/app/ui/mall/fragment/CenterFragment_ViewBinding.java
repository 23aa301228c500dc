/*
 * Finds each view the center fragment uses in its root, stores it in the matching fragment field
 * and attaches debouncing click handlers to 13 views. The six bubble containers call onClickBubble
 * and seven other controls call onClick, so each method can tell its sources apart only by the
 * View it receives. Five clickable views (receive-integral text, both calendar images, the medal
 * row and the sign-member image) have no fragment field and are held only here. unbind nulls all
 * 37 fragment fields, then removes the 13 listeners, and it can run only once.
 */
package cn.qualator.app.ui.mall.fragment;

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

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  /**
   * Each of these views got a click handler and is kept so unbind can remove it. Eight also sit in
   * a fragment field, and five exist only here.
   */
  private View viewTxtRightTitle;

  private View viewRlBubble1;

  private View viewRlBubble2;

  private View viewRlBubble3;

  private View viewRlBubble4;

  private View viewRlBubble5;

  private View viewRlBubble6;

  private View viewTxtReceiveIntegral;

  private View viewTxtIntegral;

  private View viewImgCalendar;

  private View viewImgSignCalendar;

  private View viewRlMedal;

  private View viewImgSignMember;

  /**
   * Lookups run in order, and any missing id or wrong view type throws an exception naming the
   * field, which leaves every later field unset.
   */
  @UiThread
  public CenterFragment_ViewBinding(final CenterFragment target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // A view that needs both a field and a handler is found once and then cast, so the same object
    // gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    viewTxtRightTitle = view;
    // The listener filters out rapid repeat clicks, then passes the tapped view on. It captures
    // the constructor's final target parameter rather than the field, so it keeps calling the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // All six bubble containers share onClickBubble, and the View passed on is the only thing that
    // tells them apart.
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
    // Each bubble has a value label and a type label, bound in pairs from 1 to 6 with no handlers.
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
    // These two labels must be RoundTextView in the layout, or the type check throws.
    target.txtDayIntegral2 = Utils.findRequiredViewAsType(source, R.id.txt_day_integral_2, "field 'txtDayIntegral2'", RoundTextView.class);
    target.txtDayIntegral3 = Utils.findRequiredViewAsType(source, R.id.txt_day_integral_3, "field 'txtDayIntegral3'", RoundTextView.class);
    target.txtDay3 = Utils.findRequiredViewAsType(source, R.id.txt_day_3, "field 'txtDay3'", TextView.class);
    target.llSignDay = Utils.findRequiredViewAsType(source, R.id.ll_sign_day, "field 'llSignDay'", LinearLayout.class);
    // The integral text goes to onClick, like the title-bar action and the five views that have no
    // field, not to the bubble handler.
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
    // From here on, clickable views have no fragment field, and the fragment sees them only as the
    // View argument of onClick.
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

  /**
   * CallSuper means any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    // target is cleared first, so a repeat call throws instead of running the resets twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field is reset, including those that also got listeners, so the fragment
    // keeps no view references after unbind.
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

    // Listeners are removed through the private copies, which are the only references left once
    // the fragment fields are nulled above. Each removal also drops that handler's reference to
    // the fragment.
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
    viewTxtReceiveIntegral.setOnClickListener(null);
    viewTxtReceiveIntegral = null;
    viewTxtIntegral.setOnClickListener(null);
    viewTxtIntegral = null;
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
