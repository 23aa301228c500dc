/*
 * Wires the views of BargainPriceActivity's layout into that activity's fields, and routes clicks
 * on four views to its onClick method; unbind undoes both. The constructor looks up each view by
 * resource ID inside source and assigns it straight onto the target, so the activity's fields are
 * filled before the constructor returns. Each of the four clickable views gets a debouncing
 * listener that forwards to target.onClick. Each is also held in a field of this class so unbind
 * can later detach its listener. unbind must come after the constructor and may run only once,
 * since it nulls target and a second call throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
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
import cn.qualator.app.widget.card.VPGalleryContainer;

import com.view.text.view.TagTextView;

import me.bakumon.library.view.BulletinView;

import pl.droidsonroids.gif.GifImageView;

public class BargainPriceActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private BargainPriceActivity target;

  /**
   * This field and the next three hold the clicked views only so unbind can detach their
   * listeners; img_back and txt_create_order get no field on the activity, so these are the only
   * references to them here.
   */
  private View viewTxtRightTitle;

  private View viewTxtBtn;

  private View viewImgBack;

  private View viewTxtCreateOrder;

  /**
   * Must run on the main thread because it touches views and sets listeners. If source lacks an
   * ID, each required lookup throws IllegalStateException naming the quoted field or method. Each
   * typed lookup also throws if the view is not of the given class, so a layout change fails here
   * rather than later as a null or ClassCastException.
   */
  @UiThread
  public BargainPriceActivity_ViewBinding(final BargainPriceActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // One lookup serves both the field and the click binding: the plain view is fetched once, cast
    // for the field, and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    // The anonymous listener captures target, so this view keeps the activity reachable until
    // unbind clears it. A click arriving before the debouncer re-enables itself on the main thread
    // is dropped, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", VPGalleryContainer.class);
    target.indicatorRecyclerView = Utils.findRequiredViewAsType(source, R.id.indicatorRecyclerView, "field 'indicatorRecyclerView'", RecyclerView.class);
    target.txt_num_desc = Utils.findRequiredViewAsType(source, R.id.txt_num_desc, "field 'txt_num_desc'", TagTextView.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.ll_bargain_details = Utils.findRequiredViewAsType(source, R.id.ll_bargain_details, "field 'll_bargain_details'", LinearLayout.class);
    target.ll_bargain_goods = Utils.findRequiredViewAsType(source, R.id.ll_bargain_goods, "field 'll_bargain_goods'", LinearLayout.class);
    target.img_goods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'img_goods'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_price_1, "field 'txt_price_1'", TextView.class);
    target.ll_bargain = Utils.findRequiredViewAsType(source, R.id.ll_bargain, "field 'll_bargain'", LinearLayout.class);
    target.ll_create_order = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'll_create_order'", LinearLayout.class);
    target.txt_original_price = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txt_original_price'", TextView.class);
    target.txt_original_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_original_price_1, "field 'txt_original_price_1'", TextView.class);
    target.txt_bargain_success_price = Utils.findRequiredViewAsType(source, R.id.txt_bargain_success_price, "field 'txt_bargain_success_price'", TextView.class);
    target.txt_bargain_success_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_bargain_success_price_1, "field 'txt_bargain_success_price_1'", TextView.class);
    target.txt_discount_amount = Utils.findRequiredViewAsType(source, R.id.txt_discount_amount, "field 'txt_discount_amount'", TextView.class);
    target.txt_order_countdown = Utils.findRequiredViewAsType(source, R.id.txt_order_countdown, "field 'txt_order_countdown'", TextView.class);
    // Same pattern as txt_right_title: the view fills target.txt_btn and forwards clicks to
    // target.onClick, which must tell its sources apart by view ID.
    view = Utils.findRequiredView(source, R.id.txt_btn, "field 'txt_btn' and method 'onClick'");
    target.txt_btn = Utils.castView(view, R.id.txt_btn, "field 'txt_btn'", TextView.class);
    viewTxtBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bg_gif = Utils.findRequiredViewAsType(source, R.id.bg_gif, "field 'bg_gif'", GifImageView.class);
    target.img_bargain_success = Utils.findRequiredViewAsType(source, R.id.img_bargain_success, "field 'img_bargain_success'", ImageView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    // Bound for its click only; the activity gets no field for img_back, so viewImgBack is the one
    // reference used to clear its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Also click-only, like img_back, and forwards to the same onClick as the other three
    // clickable views.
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
   * Subclasses that override this must call through to it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    BargainPriceActivity target = this.target;
    // The first call nulled target, so a repeat throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so the guard above still trips on a later call even if a step
    // below fails.
    this.target = null;

    // Nulls every field the constructor filled so the activity stops referencing the views; a
    // field added to the constructor needs a matching line here.
    target.flTitle = null;
    target.txt_title = null;
    target.txt_right_title = null;
    target.vpContent = null;
    target.indicatorRecyclerView = null;
    target.txt_num_desc = null;
    target.bulletinView = null;
    target.ll_body = null;
    target.ll_bargain_details = null;
    target.ll_bargain_goods = null;
    target.img_goods = null;
    target.txt_desc = null;
    target.txt_price = null;
    target.txt_price_1 = null;
    target.ll_bargain = null;
    target.ll_create_order = null;
    target.txt_original_price = null;
    target.txt_original_price_1 = null;
    target.txt_bargain_success_price = null;
    target.txt_bargain_success_price_1 = null;
    target.txt_discount_amount = null;
    target.txt_order_countdown = null;
    target.txt_btn = null;
    target.bg_gif = null;
    target.img_bargain_success = null;
    target.layout_empty = null;
    target.img_empty = null;
    target.txt_content = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the activity. These fields are used without null checks, so unbind relies on the
    // constructor having completed.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewTxtBtn.setOnClickListener(null);
    viewTxtBtn = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtCreateOrder.setOnClickListener(null);
    viewTxtCreateOrder = null;
  }
}
