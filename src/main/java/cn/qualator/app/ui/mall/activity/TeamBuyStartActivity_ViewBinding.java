/*
 * Binds the team-buy activity's views and click handlers from one source view, then releases them
 * in unbind. The constructor looks up each required view by id, casts it and stores it in a field
 * of the target. Three of those views also get a debounced click listener that forwards to
 * target.onClick, and they are kept in fields here so unbind can detach those listeners. unbind
 * clears every target field and listener and can run only once after construction; a second call
 * throws IllegalStateException.
 */
package cn.qualator.app.ui.mall.activity;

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

import me.bakumon.library.view.BulletinView;

public class TeamBuyStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that shows whether
   * unbind has already run.
   */
  private TeamBuyStartActivity target;

  /**
   * Held only so that unbind can detach the click listener from the confirm view; the goods image
   * and the back button are held the same way below.
   */
  private View teamConfirmView;

  private View goodsImageView;

  private View backView;

  /**
   * Must run on the UI thread, and source must contain every id looked up here. Each required
   * lookup fails with an exception naming the field if its view is absent or of another type, so a
   * layout change that drops an id breaks construction.
   */
  @UiThread
  public TeamBuyStartActivity_ViewBinding(final TeamBuyStartActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener; each view is copied into
    // its own field right after lookup, before this variable is reused.
    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img_right_1 = Utils.findRequiredViewAsType(source, R.id.img_right_1, "field 'img_right_1'", ImageView.class);
    target.inviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.inviteRecyclerView, "field 'inviteRecyclerView'", RecyclerView.class);
    // Lookup and cast are split here because the same view also needs a click listener; the
    // description string names both uses so the error message covers both.
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'img_goods' and method 'onClick'");
    target.img_goods = Utils.castView(view, R.id.img_goods, "field 'img_goods'", ImageView.class);
    goodsImageView = view;
    // Clicks on the goods image, the confirm text and the back button all reach the same
    // target.onClick, which must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_spu_title = Utils.findRequiredViewAsType(source, R.id.txt_spu_title, "field 'txt_spu_title'", TextView.class);
    target.txt_team_price = Utils.findRequiredViewAsType(source, R.id.txt_team_price, "field 'txt_team_price'", TextView.class);
    target.txt_market_price = Utils.findRequiredViewAsType(source, R.id.txt_market_price, "field 'txt_market_price'", TextView.class);
    target.txt_team_num = Utils.findRequiredViewAsType(source, R.id.txt_team_num, "field 'txt_team_num'", TextView.class);
    target.txt_invite_num = Utils.findRequiredViewAsType(source, R.id.txt_invite_num, "field 'txt_invite_num'", TextView.class);
    target.rl_group_title = Utils.findRequiredViewAsType(source, R.id.rl_group_title, "field 'rl_group_title'", RelativeLayout.class);
    target.ll_group_title = Utils.findRequiredViewAsType(source, R.id.ll_group_title, "field 'll_group_title'", LinearLayout.class);
    target.rl_countdown = Utils.findRequiredViewAsType(source, R.id.rl_countdown, "field 'rl_countdown'", RelativeLayout.class);
    target.txt_countdown_title = Utils.findRequiredViewAsType(source, R.id.txt_countdown_title, "field 'txt_countdown_title'", TextView.class);
    target.txt_countdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txt_countdown'", TextView.class);
    target.img_team_success = Utils.findRequiredViewAsType(source, R.id.img_team_success, "field 'img_team_success'", ImageView.class);
    target.txt_order_finish = Utils.findRequiredViewAsType(source, R.id.txt_order_finish, "field 'txt_order_finish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_team_confirm, "field 'txt_team_confirm' and method 'onClick'");
    target.txt_team_confirm = Utils.castView(view, R.id.txt_team_confirm, "field 'txt_team_confirm'", TextView.class);
    teamConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_bulletin = Utils.findRequiredViewAsType(source, R.id.ll_bulletin, "field 'll_bulletin'", LinearLayout.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.txt_empty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txt_empty'", TextView.class);
    // The back button has no field in the target; it is looked up only to attach the listener, and
    // backView is its only reference here.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    TeamBuyStartActivity target = this.target;
    // A second unbind fails here instead of silently passing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's views be collected; any later use of these
    // fields in the activity sees null.
    target.flTitle = null;
    target.txtTitle = null;
    target.img_right_1 = null;
    target.inviteRecyclerView = null;
    target.img_goods = null;
    target.txt_spu_title = null;
    target.txt_team_price = null;
    target.txt_market_price = null;
    target.txt_team_num = null;
    target.txt_invite_num = null;
    target.rl_group_title = null;
    target.ll_group_title = null;
    target.rl_countdown = null;
    target.txt_countdown_title = null;
    target.txt_countdown = null;
    target.img_team_success = null;
    target.txt_order_finish = null;
    target.txt_team_confirm = null;
    target.ll_bulletin = null;
    target.bulletinView = null;
    target.rl_empty = null;
    target.txt_empty = null;

    // Listeners are removed before the fields are cleared because the anonymous listeners capture
    // target and would otherwise keep it reachable through the views.
    goodsImageView.setOnClickListener(null);
    goodsImageView = null;
    teamConfirmView.setOnClickListener(null);
    teamConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
