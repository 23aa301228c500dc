/*
 * Binds the BargainPriceDetailsActivity layout onto that activity: the constructor copies each
 * required view into a target field and attaches debounced click listeners to five views. All five
 * forward to target.onClick, and unbind reverses both the fields and the listeners. Views that are
 * both a field and a click source are fetched once with findRequiredView, cast into the field, and
 * kept raw in a private field of this class for later listener removal. img_back and
 * txt_create_order are click-only, so the private fields are the sole handles on them here. The
 * constructor must finish before unbind, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 砍价详情
 */
public class BargainPriceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null first thing, so a later call can detect the
   * repeat.
   */
  private BargainPriceDetailsActivity target;

  /**
   * This field and the four below exist only for unbind, which clears each view's click listener
   * through them.
   */
  private View viewTxtRightTitle;

  private View viewBtnBargain;

  private View viewTxtAgain;

  private View viewImgBack;

  private View viewTxtCreateOrder;

  /**
   * Runs on the main thread. If source has no view with a given ID, each lookup throws
   * IllegalStateException, with the quoted text naming the missing field or method. Typed lookups
   * also fail when the view's class does not match.
   */
  @UiThread
  public BargainPriceDetailsActivity_ViewBinding(final BargainPriceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // Fetched untyped first because the same view backs both the txt_right_title field and an
    // onClick binding.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    // The listener captures target, tying this view to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_price_1, "field 'txt_price_1'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // view_price, view_avatar and view_here are bound as plain View with no cast, so any view
    // class with these IDs is accepted.
    target.view_price = Utils.findRequiredView(source, R.id.view_price, "field 'view_price'");
    target.view_avatar = Utils.findRequiredView(source, R.id.view_avatar, "field 'view_avatar'");
    target.view_here = Utils.findRequiredView(source, R.id.view_here, "field 'view_here'");
    // rl_avatar must be a RoundRelativeLayout, not just any RelativeLayout, or this typed lookup
    // throws.
    target.rl_avatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rl_avatar'", RoundRelativeLayout.class);
    target.txt_bargain_price = Utils.findRequiredViewAsType(source, R.id.txt_bargain_price, "field 'txt_bargain_price'", TextView.class);
    target.txt_schedule = Utils.findRequiredViewAsType(source, R.id.txt_schedule, "field 'txt_schedule'", TextView.class);
    target.img_arrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'img_arrow'", ImageView.class);
    target.rl_dialog_num = Utils.findRequiredViewAsType(source, R.id.rl_dialog_num, "field 'rl_dialog_num'", RelativeLayout.class);
    target.txt_dialog_num = Utils.findRequiredViewAsType(source, R.id.txt_dialog_num, "field 'txt_dialog_num'", TextView.class);
    target.txt_bargain_time = Utils.findRequiredViewAsType(source, R.id.txt_bargain_time, "field 'txt_bargain_time'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    // btn_bargain is both a field cast to ImageView and a click source. Debouncing drops a second
    // click arriving before the listener re-enables on the main thread, so a quick double tap
    // normally yields one onClick.
    view = Utils.findRequiredView(source, R.id.btn_bargain, "field 'btn_bargain' and method 'onClick'");
    target.btn_bargain = Utils.castView(view, R.id.btn_bargain, "field 'btn_bargain'", ImageView.class);
    viewBtnBargain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_bargain_success = Utils.findRequiredViewAsType(source, R.id.img_bargain_success, "field 'img_bargain_success'", ImageView.class);
    target.ll_schedule = Utils.findRequiredViewAsType(source, R.id.ll_schedule, "field 'll_schedule'", LinearLayout.class);
    target.ll_bargain = Utils.findRequiredViewAsType(source, R.id.ll_bargain, "field 'll_bargain'", LinearLayout.class);
    target.ll_create_order = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'll_create_order'", LinearLayout.class);
    target.txt_original_price = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txt_original_price'", TextView.class);
    target.txt_original_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_original_price_1, "field 'txt_original_price_1'", TextView.class);
    target.txt_bargain_success_price = Utils.findRequiredViewAsType(source, R.id.txt_bargain_success_price, "field 'txt_bargain_success_price'", TextView.class);
    target.txt_bargain_success_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_bargain_success_price_1, "field 'txt_bargain_success_price_1'", TextView.class);
    target.txt_discount_amount = Utils.findRequiredViewAsType(source, R.id.txt_discount_amount, "field 'txt_discount_amount'", TextView.class);
    target.txt_order_countdown = Utils.findRequiredViewAsType(source, R.id.txt_order_countdown, "field 'txt_order_countdown'", TextView.class);
    target.txt_click_bargain_hint = Utils.findRequiredViewAsType(source, R.id.txt_click_bargain_hint, "field 'txt_click_bargain_hint'", TextView.class);
    // btn_bargain_gif, bargain_gif and bg_gif must each be a GifImageView in the layout, or the
    // typed lookup fails.
    target.btn_bargain_gif = Utils.findRequiredViewAsType(source, R.id.btn_bargain_gif, "field 'btn_bargain_gif'", GifImageView.class);
    target.bargain_gif = Utils.findRequiredViewAsType(source, R.id.bargain_gif, "field 'bargain_gif'", GifImageView.class);
    target.bg_gif = Utils.findRequiredViewAsType(source, R.id.bg_gif, "field 'bg_gif'", GifImageView.class);
    target.txt_here = Utils.findRequiredViewAsType(source, R.id.txt_here, "field 'txt_here'", TextView.class);
    // txt_again follows the same field-plus-click pattern; onClick receives all five clickable
    // views and must branch on the view ID.
    view = Utils.findRequiredView(source, R.id.txt_again, "field 'txt_again' and method 'onClick'");
    target.txt_again = Utils.castView(view, R.id.txt_again, "field 'txt_again'", TextView.class);
    viewTxtAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only binding; no activity field receives img_back, so viewImgBack is the only handle
    // on it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also click-only, and a separate view from the ll_create_order container bound as a field
    // above.
    view = Utils.findRequiredView(source, R.id.txt_create_order, "method 'onClick'");
    viewTxtCreateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Overrides must call through to this method, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BargainPriceDetailsActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in constructor order so it no longer holds the views; any field
    // added to the constructor needs a matching line here.
    target.flTitle = null;
    target.txt_title = null;
    target.txt_right_title = null;
    target.img_goods = null;
    target.txt_desc = null;
    target.txt_price = null;
    target.txt_price_1 = null;
    target.progress_bar = null;
    target.view_price = null;
    target.view_avatar = null;
    target.view_here = null;
    target.rl_avatar = null;
    target.txt_bargain_price = null;
    target.txt_schedule = null;
    target.img_arrow = null;
    target.rl_dialog_num = null;
    target.txt_dialog_num = null;
    target.txt_bargain_time = null;
    target.img_avatar = null;
    target.btn_bargain = null;
    target.img_bargain_success = null;
    target.ll_schedule = null;
    target.ll_bargain = null;
    target.ll_create_order = null;
    target.txt_original_price = null;
    target.txt_original_price_1 = null;
    target.txt_bargain_success_price = null;
    target.txt_bargain_success_price_1 = null;
    target.txt_discount_amount = null;
    target.txt_order_countdown = null;
    target.txt_click_bargain_hint = null;
    target.btn_bargain_gif = null;
    target.bargain_gif = null;
    target.bg_gif = null;
    target.txt_here = null;
    target.txt_again = null;

    // Detaching each listener breaks the view-to-activity reference its anonymous listener
    // carries. These fields are used without null checks, so unbind relies on the constructor
    // having set all five.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewBtnBargain.setOnClickListener(null);
    viewBtnBargain = null;
    viewTxtAgain.setOnClickListener(null);
    viewTxtAgain = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtCreateOrder.setOnClickListener(null);
    viewTxtCreateOrder = null;
  }
}
