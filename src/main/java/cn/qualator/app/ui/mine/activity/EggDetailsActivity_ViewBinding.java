/*
 * Attaches EggDetailsActivity's fields to its inflated layout. Each required id is looked up in
 * source, type-checked and stored. The four tappable views (confirm, jump, back and txt_other)
 * send their clicks to the activity's onClick(View). Those four views are also held here so that
 * unbind() can detach their listeners after clearing the activity's fields, and unbind() may run
 * only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;

public class EggDetailsActivity_ViewBinding implements Unbinder {
  private EggDetailsActivity target;

  /**
   * Views that carry a listener are kept here for unbind(). img_back and txt_other exist only in
   * this object, because the activity has no field for them.
   */
  private View viewTxtConfirm;

  private View viewTxtJump;

  private View viewImgBack;

  private View viewTxtOther;

  /**
   * Must be called on the UI thread. A missing id or a view of the wrong class throws
   * IllegalStateException naming the field, so the layout must keep every id below with a matching
   * type.
   */
  @UiThread
  public EggDetailsActivity_ViewBinding(final EggDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.txt_banner_num = Utils.findRequiredViewAsType(source, R.id.txt_banner_num, "field 'txt_banner_num'", TextView.class);
    target.txt_egg_num = Utils.findRequiredViewAsType(source, R.id.txt_egg_num, "field 'txt_egg_num'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.txt_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_price_1, "field 'txt_price_1'", TextView.class);
    target.txt_goods_price = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txt_goods_price'", TextView.class);
    target.txt_spu_title = Utils.findRequiredViewAsType(source, R.id.txt_spu_title, "field 'txt_spu_title'", TextView.class);
    target.txt_goods_details = Utils.findRequiredViewAsType(source, R.id.txt_goods_details, "field 'txt_goods_details'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    // txt_confirm is both a field and a click target. It is found once as a View and then cast to
    // RoundTextView for the field.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txt_confirm' and method 'onClick'");
    target.txt_confirm = Utils.castView(view, R.id.txt_confirm, "field 'txt_confirm'", RoundTextView.class);
    viewTxtConfirm = view;
    // The debouncing listener ignores a click that follows another before the main thread runs
    // again, so a double tap calls onClick once; onClick still applies its own checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.ll_invalid = Utils.findRequiredViewAsType(source, R.id.ll_invalid, "field 'll_invalid'", LinearLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_jump, "field 'txt_jump' and method 'onClick'");
    target.txt_jump = Utils.castView(view, R.id.txt_jump, "field 'txt_jump'", RoundTextView.class);
    viewTxtJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other, "method 'onClick'");
    viewTxtOther = view;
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
    EggDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.banner = null;
    target.txt_banner_num = null;
    target.txt_egg_num = null;
    target.txt_price = null;
    target.txt_price_1 = null;
    target.txt_goods_price = null;
    target.txt_spu_title = null;
    target.txt_goods_details = null;
    target.txt_desc = null;
    target.txt_confirm = null;
    target.llDetails = null;
    target.ll_invalid = null;
    target.ll_price = null;
    target.txt_jump = null;

    // Detaching the listeners drops their reference to the activity, so views held elsewhere
    // cannot keep the activity alive.
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewTxtJump.setOnClickListener(null);
    viewTxtJump = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtOther.setOnClickListener(null);
    viewTxtOther = null;
  }
}
