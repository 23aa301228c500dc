/*
 * Butter Knife binding for EggExchangeActivity. The constructor looks up each annotated view in
 * source, assigns it to the activity's fields and routes the four clickable views to its onClick;
 * unbind undoes all of this. The activity's view fields are null before this constructor runs and
 * null again after unbind.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

public class EggExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been undone.
   */
  private EggExchangeActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View viewNotAddress;

  private View viewOrderAddress;

  private View viewBack;

  private View viewConfirm;

  @UiThread
  public EggExchangeActivity_ViewBinding(final EggExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field from the description string when
    // the id is absent or the view has another type. A layout mismatch therefore fails at bind
    // time.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_egg_num = Utils.findRequiredViewAsType(source, R.id.txt_egg_num, "field 'txt_egg_num'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_goods_price = Utils.findRequiredViewAsType(source, R.id.txt_goods_price, "field 'txt_goods_price'", TextView.class);
    target.txt_all_num = Utils.findRequiredViewAsType(source, R.id.txt_all_num, "field 'txt_all_num'", TextView.class);
    target.txt_all_price = Utils.findRequiredViewAsType(source, R.id.txt_all_price, "field 'txt_all_price'", TextView.class);
    target.txt_all_price_1 = Utils.findRequiredViewAsType(source, R.id.txt_all_price_1, "field 'txt_all_price_1'", TextView.class);
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    // Views that are both fields and click targets are fetched untyped first and then cast, so the
    // description covers both uses.
    view = Utils.findRequiredView(source, R.id.rl_not_address, "field 'rlNotAddress' and method 'onClick'");
    target.rlNotAddress = Utils.castView(view, R.id.rl_not_address, "field 'rlNotAddress'", RoundRelativeLayout.class);
    viewNotAddress = view;
    // DebouncingOnClickListener drops repeat clicks until its reset runs on the main thread, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onClick'");
    target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RoundRelativeLayout.class);
    viewOrderAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    // img_back and txt_confirm have no field, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws; target is cleared before the fields are touched.
    EggExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.flTitle = null;
    target.txt_egg_num = null;
    target.txt_title = null;
    target.txt_price = null;
    target.img = null;
    target.txt_desc = null;
    target.txt_goods_price = null;
    target.txt_all_num = null;
    target.txt_all_price = null;
    target.txt_all_price_1 = null;
    target.rl_money = null;
    target.ll_price = null;
    target.rlNotAddress = null;
    target.rlOrderAddress = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddress = null;

    // Removing the listeners stops the views from holding callbacks into the activity.
    viewNotAddress.setOnClickListener(null);
    viewNotAddress = null;
    viewOrderAddress.setOnClickListener(null);
    viewOrderAddress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
