/*
 * Attaches the views of ExpandCouponActivity's layout to its fields and sends taps on five of
 * those views to its onClick method, then undoes all of it in unbind. The constructor looks up
 * each view by id under the given root view. ButterKnife's Utils lookups throw an
 * IllegalStateException naming the field when an id is missing or the view has the wrong type, so
 * a layout change fails at bind time rather than later. The five clickable views are also kept in
 * private fields, only so that unbind can detach their listeners. unbind may run once per binding;
 * a second call throws.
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

import com.csdn.roundview.RoundTextView;

public class ExpandCouponActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, which marks the binding as cleared.
   */
  private ExpandCouponActivity target;

  /**
   * This field and the four below hold only views that received a click listener, so unbind can
   * remove those listeners.
   */
  private View rightTitleView;

  private View originalUsedView;

  private View btnView;

  private View successUsedView;

  private View backView;

  /**
   * Must run on the UI thread. source is the root view that every id is searched under.
   */
  @UiThread
  public ExpandCouponActivity_ViewBinding(final ExpandCouponActivity target, View source) {
    this.target = target;

    // A scratch variable reused by each clickable lookup, so the raw view can be both cast into a
    // field and given a listener.
    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The lookup and the cast are separate steps here because the uncast view is also stored in
    // rightTitleView and given a listener. The description names both the field and the method so
    // that an error message points at both bindings.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    rightTitleView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
    // click is still waiting to re-enable, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which has to tell the views apart by p0's id.
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txt_countdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txt_countdown'", RoundTextView.class);
    target.rl_original_coupon = Utils.findRequiredViewAsType(source, R.id.rl_original_coupon, "field 'rl_original_coupon'", RelativeLayout.class);
    target.rl_expand_coupon = Utils.findRequiredViewAsType(source, R.id.rl_expand_coupon, "field 'rl_expand_coupon'", RelativeLayout.class);
    target.img_expand_arrow = Utils.findRequiredViewAsType(source, R.id.img_expand_arrow, "field 'img_expand_arrow'", ImageView.class);
    target.img_original_type = Utils.findRequiredViewAsType(source, R.id.img_original_type, "field 'img_original_type'", ImageView.class);
    target.txt_original_price = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txt_original_price'", TextView.class);
    target.txt_original_discount = Utils.findRequiredViewAsType(source, R.id.txt_original_discount, "field 'txt_original_discount'", TextView.class);
    // Same lookup, cast, store and listen pattern as the right title, for the original coupon's
    // used marker.
    view = Utils.findRequiredView(source, R.id.img_original_used, "field 'img_original_used' and method 'onClick'");
    target.img_original_used = Utils.castView(view, R.id.img_original_used, "field 'img_original_used'", ImageView.class);
    originalUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_expand_type = Utils.findRequiredViewAsType(source, R.id.img_expand_type, "field 'img_expand_type'", ImageView.class);
    target.txt_expand_rmb = Utils.findRequiredViewAsType(source, R.id.txt_expand_rmb, "field 'txt_expand_rmb'", TextView.class);
    target.txt_expand_price = Utils.findRequiredViewAsType(source, R.id.txt_expand_price, "field 'txt_expand_price'", TextView.class);
    target.txt_expand_discount = Utils.findRequiredViewAsType(source, R.id.txt_expand_discount, "field 'txt_expand_discount'", TextView.class);
    target.txt_expand_name = Utils.findRequiredViewAsType(source, R.id.txt_expand_name, "field 'txt_expand_name'", TextView.class);
    // The action button follows the same pattern; its listener also routes into onClick.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_expand_max = Utils.findRequiredViewAsType(source, R.id.txt_expand_max, "field 'txt_expand_max'", TextView.class);
    target.txt_expand_invite = Utils.findRequiredViewAsType(source, R.id.txt_expand_invite, "field 'txt_expand_invite'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.img_helped = Utils.findRequiredViewAsType(source, R.id.img_helped, "field 'img_helped'", ImageView.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_invite_user = Utils.findRequiredViewAsType(source, R.id.ll_invite_user, "field 'll_invite_user'", LinearLayout.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    target.img_shadow = Utils.findRequiredViewAsType(source, R.id.img_shadow, "field 'img_shadow'", ImageView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.ll_item_expand_coupon = Utils.findRequiredViewAsType(source, R.id.ll_item_expand_coupon, "field 'll_item_expand_coupon'", LinearLayout.class);
    target.rl_success_coupon = Utils.findRequiredViewAsType(source, R.id.rl_success_coupon, "field 'rl_success_coupon'", RelativeLayout.class);
    target.img_success_type = Utils.findRequiredViewAsType(source, R.id.img_success_type, "field 'img_success_type'", ImageView.class);
    // The success coupon's used marker is the fourth clickable view bound this way.
    view = Utils.findRequiredView(source, R.id.img_success_used, "field 'img_success_used' and method 'onClick'");
    target.img_success_used = Utils.castView(view, R.id.img_success_used, "field 'img_success_used'", ImageView.class);
    successUsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_success_price = Utils.findRequiredViewAsType(source, R.id.txt_success_price, "field 'txt_success_price'", TextView.class);
    target.txt_success_discount = Utils.findRequiredViewAsType(source, R.id.txt_success_discount, "field 'txt_success_discount'", TextView.class);
    target.txt_success_rmb = Utils.findRequiredViewAsType(source, R.id.txt_success_rmb, "field 'txt_success_rmb'", TextView.class);
    target.txt_success_name = Utils.findRequiredViewAsType(source, R.id.txt_success_name, "field 'txt_success_name'", TextView.class);
    target.img_success_bg = Utils.findRequiredViewAsType(source, R.id.img_success_bg, "field 'img_success_bg'", ImageView.class);
    // img_back has no field in the activity, only the click binding, so the raw view is kept
    // solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding is copied to a local and the field is cleared before any work, so a repeated
    // unbind hits the guard and throws instead of clearing twice.
    ExpandCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity stops referring to views from a released layout.
    target.flTitle = null;
    target.txtTitle = null;
    target.txt_right_title = null;
    target.recyclerView = null;
    target.txt_countdown = null;
    target.rl_original_coupon = null;
    target.rl_expand_coupon = null;
    target.img_expand_arrow = null;
    target.img_original_type = null;
    target.txt_original_price = null;
    target.txt_original_discount = null;
    target.img_original_used = null;
    target.img_expand_type = null;
    target.txt_expand_rmb = null;
    target.txt_expand_price = null;
    target.txt_expand_discount = null;
    target.txt_expand_name = null;
    target.btn = null;
    target.txt_expand_max = null;
    target.txt_expand_invite = null;
    target.img_avatar = null;
    target.txt_nickname = null;
    target.img_helped = null;
    target.ll_coupon = null;
    target.ll_invite_user = null;
    target.layout_empty = null;
    target.img_empty = null;
    target.img_shadow = null;
    target.txt_content = null;
    target.ll_item_expand_coupon = null;
    target.rl_success_coupon = null;
    target.img_success_type = null;
    target.img_success_used = null;
    target.txt_success_price = null;
    target.txt_success_discount = null;
    target.txt_success_rmb = null;
    target.txt_success_name = null;
    target.img_success_bg = null;

    // The listeners are removed before the references are dropped. Each anonymous listener
    // captures target, so a view left with its listener would still reach the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    originalUsedView.setOnClickListener(null);
    originalUsedView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    successUsedView.setOnClickListener(null);
    successUsedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
