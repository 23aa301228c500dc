/*
 * Binds MessageFragment's swipe list, refresh layout, scroll view, and the message, time and badge
 * views of its interactive, logistics, qualator notice, platform notice and wallet rows. It also
 * routes taps on eight views to the one target.onClick. The constructor needs the inflated root as
 * source. unbind clears every bound field, detaches the eight click listeners, and throws if
 * called twice.
 */
package cn.qualator.app.ui.message.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * The eight click targets are kept only in this binder, which is why unbind can reach them to
   * remove their listeners.
   */
  private View txtAllReadView;

  private View imgReadView;

  private View rlInteractiveMessageView;

  private View rlLogisticsMessageView;

  private View rlQualatorNoticeView;

  private View rlPlatformNoticeView;

  private View rlWalletNoticeView;

  private View rlMessageCustomerView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and copied to its own field before the next lookup
    // overwrites it.
    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id or holds another
    // view type, so the layout ids and the fragment's field types must stay in step.
    target.swipeRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeRecyclerView, "field 'swipeRecyclerView'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtInteractiveMessage = Utils.findRequiredViewAsType(source, R.id.txt_interactive_message, "field 'txtInteractiveMessage'", TextView.class);
    target.txtInteractiveTime = Utils.findRequiredViewAsType(source, R.id.txt_interactive_time, "field 'txtInteractiveTime'", TextView.class);
    target.txtInteractiveNum = Utils.findRequiredViewAsType(source, R.id.txt_interactive_num, "field 'txtInteractiveNum'", TextView.class);
    target.txtLogisticsMessage = Utils.findRequiredViewAsType(source, R.id.txt_logistics_message, "field 'txtLogisticsMessage'", TextView.class);
    target.txtLogisticsTime = Utils.findRequiredViewAsType(source, R.id.txt_logistics_time, "field 'txtLogisticsTime'", TextView.class);
    target.txtLogisticsNum = Utils.findRequiredViewAsType(source, R.id.txt_logistics_num, "field 'txtLogisticsNum'", TextView.class);
    target.rlInteractiveNum = Utils.findRequiredViewAsType(source, R.id.rl_interactive_num, "field 'rlInteractiveNum'", RelativeLayout.class);
    target.rlLogisticsNum = Utils.findRequiredViewAsType(source, R.id.rl_logistics_num, "field 'rlLogisticsNum'", RelativeLayout.class);
    target.txtQualatorNoticeNum = Utils.findRequiredViewAsType(source, R.id.txt_qualator_notice_num, "field 'txtQualatorNoticeNum'", TextView.class);
    target.rlQualatorNoticeNum = Utils.findRequiredViewAsType(source, R.id.rl_qualator_notice_num, "field 'rlQualatorNoticeNum'", RelativeLayout.class);
    target.txtQualatorNoticeMessage = Utils.findRequiredViewAsType(source, R.id.txt_qualator_notice_message, "field 'txtQualatorNoticeMessage'", TextView.class);
    target.txtQualatorNoticeTime = Utils.findRequiredViewAsType(source, R.id.txt_qualator_notice_time, "field 'txtQualatorNoticeTime'", TextView.class);
    target.txtPlatformNoticeNum = Utils.findRequiredViewAsType(source, R.id.txt_platform_notice_num, "field 'txtPlatformNoticeNum'", TextView.class);
    target.rlPlatformNoticeNum = Utils.findRequiredViewAsType(source, R.id.rl_platform_notice_num, "field 'rlPlatformNoticeNum'", RelativeLayout.class);
    target.txtPlatformNoticeMessage = Utils.findRequiredViewAsType(source, R.id.txt_platform_notice_message, "field 'txtPlatformNoticeMessage'", TextView.class);
    target.txtPlatformNoticeTime = Utils.findRequiredViewAsType(source, R.id.txt_platform_notice_time, "field 'txtPlatformNoticeTime'", TextView.class);
    target.txtWalletNoticeNum = Utils.findRequiredViewAsType(source, R.id.txt_wallet_notice_num, "field 'txtWalletNoticeNum'", TextView.class);
    target.txtWalletNoticeMessage = Utils.findRequiredViewAsType(source, R.id.txt_wallet_notice_message, "field 'txtWalletNoticeMessage'", TextView.class);
    target.rlWalletNoticeNum = Utils.findRequiredViewAsType(source, R.id.rl_wallet_notice_num, "field 'rlWalletNoticeNum'", RelativeLayout.class);
    target.txtWalletNoticeTime = Utils.findRequiredViewAsType(source, R.id.txt_wallet_notice_time, "field 'txtWalletNoticeTime'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // Clickable views only need to exist, not to have a given type, since they only receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_all_read, "method 'onClick'");
    txtAllReadView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap reaches target.onClick once. Every listener
    // here calls the same method, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_read, "method 'onClick'");
    imgReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interactive_message, "method 'onClick'");
    rlInteractiveMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics_message, "method 'onClick'");
    rlLogisticsMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qualator_notice, "method 'onClick'");
    rlQualatorNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_platform_notice, "method 'onClick'");
    rlPlatformNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_notice, "method 'onClick'");
    rlWalletNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_message_customer has only this click handler and no bound child views.
    view = Utils.findRequiredView(source, R.id.rl_message_customer, "method 'onClick'");
    rlMessageCustomerView = view;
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
    MessageFragment target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, later access in the fragment fails on null instead of reaching
    // views of a discarded layout.
    target.swipeRecyclerView = null;
    target.refreshLayout = null;
    target.txtInteractiveMessage = null;
    target.txtInteractiveTime = null;
    target.txtInteractiveNum = null;
    target.txtLogisticsMessage = null;
    target.txtLogisticsTime = null;
    target.txtLogisticsNum = null;
    target.rlInteractiveNum = null;
    target.rlLogisticsNum = null;
    target.txtQualatorNoticeNum = null;
    target.rlQualatorNoticeNum = null;
    target.txtQualatorNoticeMessage = null;
    target.txtQualatorNoticeTime = null;
    target.txtPlatformNoticeNum = null;
    target.rlPlatformNoticeNum = null;
    target.txtPlatformNoticeMessage = null;
    target.txtPlatformNoticeTime = null;
    target.txtWalletNoticeNum = null;
    target.txtWalletNoticeMessage = null;
    target.rlWalletNoticeNum = null;
    target.txtWalletNoticeTime = null;
    target.nestedScrollView = null;

    // Removing each listener drops the view's hold on the listener object and, through it, on the
    // fragment, so these views can no longer deliver clicks to it.
    txtAllReadView.setOnClickListener(null);
    txtAllReadView = null;
    imgReadView.setOnClickListener(null);
    imgReadView = null;
    rlInteractiveMessageView.setOnClickListener(null);
    rlInteractiveMessageView = null;
    rlLogisticsMessageView.setOnClickListener(null);
    rlLogisticsMessageView = null;
    rlQualatorNoticeView.setOnClickListener(null);
    rlQualatorNoticeView = null;
    rlPlatformNoticeView.setOnClickListener(null);
    rlPlatformNoticeView = null;
    rlWalletNoticeView.setOnClickListener(null);
    rlWalletNoticeView = null;
    rlMessageCustomerView.setOnClickListener(null);
    rlMessageCustomerView = null;
  }
}
