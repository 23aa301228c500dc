/*
 * Connects PaySuccessNewActivity to its inflated layout. The constructor looks up the gift
 * container and banner by id, stores them in the activity's fields, and attaches debouncing click
 * listeners that forward taps on the finish, community and look-order views to the activity's
 * onClick. unbind reverses this by clearing the activity fields and the listeners, and it can
 * succeed only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.jkdsking.banner.Banner;

public class PaySuccessNewActivity_ViewBinding implements Unbinder {
  private PaySuccessNewActivity target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View viewTxtFinished;

  private View viewImgOfficialCommunity;

  private View viewTxtLookOrder;

  @UiThread
  public PaySuccessNewActivity_ViewBinding(final PaySuccessNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the text names the
    // field for that error.
    target.ll_pay_gift = Utils.findRequiredViewAsType(source, R.id.ll_pay_gift, "field 'll_pay_gift'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // All three listeners call the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.txt_finished, "method 'onClick'");
    viewTxtFinished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_official_community, "method 'onClick'");
    viewImgOfficialCommunity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look_order, "method 'onClick'");
    viewTxtLookOrder = view;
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
    PaySuccessNewActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_pay_gift = null;
    target.banner = null;

    viewTxtFinished.setOnClickListener(null);
    viewTxtFinished = null;
    viewImgOfficialCommunity.setOnClickListener(null);
    viewImgOfficialCommunity = null;
    viewTxtLookOrder.setOnClickListener(null);
    viewTxtLookOrder = null;
  }
}
