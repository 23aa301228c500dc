/*
 * Wires the free-gift details screen's views into the activity's fields and routes taps on six
 * views to the activity's single onClick method, using ButterKnife. The constructor looks up each
 * view by id in the given root, casts it and stores it on the target, so the layout must contain
 * every listed id with a compatible type. Each of the six clickable views gets a debouncing
 * listener, and the binding keeps its own reference to each so unbind can detach the listeners
 * after the target's fields are cleared. unbind may run once per binding; it empties the
 * activity's view fields and drops the target.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.jkdsking.banner.Banner;

import me.bakumon.library.view.BulletinView;

public class FreeGiftsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; the constructor sets it, and unbind clears it and uses null here to
   * detect a second call.
   */
  private FreeGiftsDetailsActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners; img_back,
   * txt_other_activity and txt_record have no field on the activity, so these are the only
   * references to them.
   */
  private View imgGoodsView;
  private View btnView;
  private View txtRuleView;
  private View imgBackView;
  private View txtOtherActivityView;
  private View txtRecordView;

  @UiThread
  public FreeGiftsDetailsActivity_ViewBinding(final FreeGiftsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.layout_body = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'layout_body'", LinearLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
    target.txt_countdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txt_countdown'", TextView.class);
    target.rl_roll = Utils.findRequiredViewAsType(source, R.id.rl_roll, "field 'rl_roll'", RelativeLayout.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    // img_goods is both a field and a click target: the view is fetched once, cast for the field,
    // and kept in imgGoodsView for unbind.
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'img_goods' and method 'onClick'");
    target.img_goods = Utils.castView(view, R.id.img_goods, "field 'img_goods'", ImageView.class);
    imgGoodsView = view;
    // All six listeners forward to the same target.onClick, so the activity must tell the sources
    // apart by view id; the debouncing base class drops taps that follow too closely on a previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_goods_desc = Utils.findRequiredViewAsType(source, R.id.txt_goods_desc, "field 'txt_goods_desc'", TextView.class);
    target.txt_hint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txt_hint'", TextView.class);
    target.ll_invite_user = Utils.findRequiredViewAsType(source, R.id.ll_invite_user, "field 'll_invite_user'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_invite_hint = Utils.findRequiredViewAsType(source, R.id.txt_invite_hint, "field 'txt_invite_hint'", TextView.class);
    target.ll_item_expand_coupon = Utils.findRequiredViewAsType(source, R.id.ll_item_expand_coupon, "field 'll_item_expand_coupon'", LinearLayout.class);
    target.img_shadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'img_shadow'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.img_helped = Utils.findRequiredViewAsType(source, R.id.img_helped, "field 'img_helped'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_rule, "field 'txt_rule' and method 'onClick'");
    target.txt_rule = Utils.castView(view, R.id.txt_rule, "field 'txt_rule'", TextView.class);
    txtRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // These three ids are bound only for clicks, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_other_activity, "method 'onClick'");
    txtOtherActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_record, "method 'onClick'");
    txtRecordView = view;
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
    FreeGiftsDetailsActivity target = this.target;
    // A second unbind finds target null and throws instead of dereferencing it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on; any code
    // that reads these fields after unbind sees null.
    target.flTitle = null;
    target.txtTitle = null;
    target.layout_body = null;
    target.ll_empty = null;
    target.txt_empty = null;
    target.txt_countdown = null;
    target.rl_roll = null;
    target.bulletinView = null;
    target.img_goods = null;
    target.txt_goods_desc = null;
    target.txt_hint = null;
    target.ll_invite_user = null;
    target.recyclerView = null;
    target.txt_invite_hint = null;
    target.ll_item_expand_coupon = null;
    target.img_shadow = null;
    target.img_avatar = null;
    target.txt_nickname = null;
    target.img_helped = null;
    target.btn = null;
    target.txt_rule = null;
    target.banner = null;

    // The anonymous listeners capture the activity, so it stays reachable from these views until
    // each listener is removed here.
    imgGoodsView.setOnClickListener(null);
    imgGoodsView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    txtRuleView.setOnClickListener(null);
    txtRuleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtOtherActivityView.setOnClickListener(null);
    txtOtherActivityView = null;
    txtRecordView.setOnClickListener(null);
    txtRecordView = null;
  }
}
