/*
 * Connects GoodsExchangeActivity's annotated fields and click method to the views under a given
 * root. The constructor looks up each required view by id as the field's type, and attaches
 * debouncing click listeners to the back and exchange views that forward to target.onClick. unbind
 * undoes all of this: it nulls every field, detaches both listeners and clears target, so a second
 * call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.banner.MyJzvdStd;

import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.jkdsking.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoodsExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind checks it to detect a repeated call.
   */
  private GoodsExchangeActivity target;

  /**
   * The two click views are kept so unbind can remove their listeners.
   */
  private View imgBackView;

  private View txtExchangeView;

  @UiThread
  public GoodsExchangeActivity_ViewBinding(final GoodsExchangeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if a view with the id is missing or has another type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.txtPage = Utils.findRequiredViewAsType(source, R.id.txt_page, "field 'txtPage'", RoundTextView.class);
    target.txtExchangeScore = Utils.findRequiredViewAsType(source, R.id.txt_exchange_score, "field 'txtExchangeScore'", TextView.class);
    target.txtExchangeAmount = Utils.findRequiredViewAsType(source, R.id.txt_exchange_amount, "field 'txtExchangeAmount'", TextView.class);
    target.txtExchangeQuantity = Utils.findRequiredViewAsType(source, R.id.txt_exchange_quantity, "field 'txtExchangeQuantity'", RoundTextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.myJzvdStd = Utils.findRequiredViewAsType(source, R.id.myJzvdStd, "field 'myJzvdStd'", MyJzvdStd.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RoundRelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.txtDetailsTitle = Utils.findRequiredViewAsType(source, R.id.txt_details_title, "field 'txtDetailsTitle'", TextView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    target.txtExchangeDesc = Utils.findRequiredViewAsType(source, R.id.txt_exchange_desc, "field 'txtExchangeDesc'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Rapid repeated clicks are filtered before reaching onClick. onClick receives the clicked
    // view, so its switch on view id chooses the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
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
    GoodsExchangeActivity target = this.target;
    // A second unbind lands here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rlBanner = null;
    target.txtPage = null;
    target.txtExchangeScore = null;
    target.txtExchangeAmount = null;
    target.txtExchangeQuantity = null;
    target.txtDesc = null;
    target.myJzvdStd = null;
    target.rlVideo = null;
    target.llVideo = null;
    target.txtDetailsTitle = null;
    target.llDetails = null;
    target.txtExchangeDesc = null;
    target.rlTitle = null;
    target.refreshLayout = null;

    // Removing the listeners drops the views' references back to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
  }
}
