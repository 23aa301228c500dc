/*
 * ButterKnife binder for PayActivity. The constructor looks up each bound view in the source view,
 * assigns it to the activity's fields, and sends clicks on the two method icons, back and submit
 * to PayActivity.onClick through debouncing listeners. unbind clears those fields and listeners;
 * calling it a second time throws IllegalStateException.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a repeated call.
   */
  private PayActivity target;

  /**
   * Each clickable view is kept here, apart from the target's fields (back and submit have no
   * field), so that unbind can remove its click listener.
   */
  private View viewImgAlipay;

  private View viewImgWechat;

  private View viewImgBack;

  private View viewTxtSubmit;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain each of these ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_amount, "field 'txtAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_alipay, "field 'imgAlipay' and method 'onClick'");
    target.imgAlipay = Utils.castView(view, R.id.img_alipay, "field 'imgAlipay'", ImageView.class);
    viewImgAlipay = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onClick, which
    // limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onClick'");
    target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageView.class);
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // Back and submit are looked up only to attach listeners; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    viewTxtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target first so that a second call fails fast, then nulls every view field and
   * detaches all four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAmount = null;
    target.imgAlipay = null;
    target.imgWechat = null;
    target.txtTime = null;

    viewImgAlipay.setOnClickListener(null);
    viewImgAlipay = null;
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtSubmit.setOnClickListener(null);
    viewTxtSubmit = null;
  }
}
