/*
 * Connects WithdrawalActivity's fields and click handler to the views in its inflated layout, and
 * later undoes that. The constructor looks up each required view by id, casting it where the field
 * has a narrower type. Clicks from eight views go to the single onClick(View), which branches on
 * the view id. Views with listeners are kept in fields so unbind can detach those listeners;
 * unbind must come after the constructor and only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings have already been
   * released.
   */
  private WithdrawalActivity target;

  private View imgAlipayView;

  private View imgWechatView;

  private View txtRightTitleView;

  private View imgBackView;

  private View txtAllWithdrawView;

  private View imgAmountCancelView;

  private View txtExplainView;

  private View txtConfirmView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has the wrong type. A layout
    // change that drops or retypes one of these ids therefore fails at bind time instead of
    // leaving a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
    target.editExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'editExplain'", EditText.class);
    // img_alipay is both a field and a click source, so it is found once, cast for the field, and
    // kept in imgAlipayView for unbind.
    view = Utils.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay' and method 'onClick'");
    target.imgAlipay = Utils.castView(view, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    imgAlipayView = view;
    // DebouncingOnClickListener filters rapid repeated taps before they reach onClick, which
    // guards the confirm button against double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onClick'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    imgWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    txtRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    // Views used only for clicks, such as img_back, get no field in the activity; only the copy
    // kept here lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all_withdraw, "method 'onClick'");
    txtAllWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_amount_cancel, "method 'onClick'");
    imgAmountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_explain, "method 'onClick'");
    txtExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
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
    WithdrawalActivity target = this.target;
    // A second unbind throws instead of quietly touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be released even while the activity
    // object is still referenced.
    target.txtTitle = null;
    target.editAmount = null;
    target.editExplain = null;
    target.imgAlipay = null;
    target.imgWechat = null;
    target.txtRightTitle = null;
    target.txtAmount = null;
    target.rlAlipay = null;
    target.rlWx = null;

    // Each listener is detached before its view reference is dropped. The listener captures
    // target, so leaving it in place would keep the activity reachable from the view.
    imgAlipayView.setOnClickListener(null);
    imgAlipayView = null;
    imgWechatView.setOnClickListener(null);
    imgWechatView = null;
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtAllWithdrawView.setOnClickListener(null);
    txtAllWithdrawView = null;
    imgAmountCancelView.setOnClickListener(null);
    imgAmountCancelView = null;
    txtExplainView.setOnClickListener(null);
    txtExplainView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
