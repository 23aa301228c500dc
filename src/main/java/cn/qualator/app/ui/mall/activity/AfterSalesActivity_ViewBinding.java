/*
 * Connects AfterSalesActivity to its layout. The constructor looks up the title text and the two
 * refund rows in the given root view and stores them in the activity's fields. It sends clicks on
 * those rows and on the back image to the activity's onClick. It keeps its own references to the
 * clickable views, so unbind can detach their listeners and set every field it assigned back to
 * null.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  private AfterSalesActivity target;

  private View backView;

  private View rlOnlyRefundView;

  private View rlRefundView;

  @UiThread
  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its variants throw if the id is absent from the layout, and the quoted
    // text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_only_refund, "field 'rlOnlyRefund' and method 'onClick'");
    target.rlOnlyRefund = Utils.castView(view, R.id.rl_only_refund, "field 'rlOnlyRefund'", RoundRelativeLayout.class);
    rlOnlyRefundView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap starts the refund screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RoundRelativeLayout.class);
    rlRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AfterSalesActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlOnlyRefund = null;
    target.rlRefund = null;

    rlOnlyRefundView.setOnClickListener(null);
    rlOnlyRefundView = null;
    rlRefundView.setOnClickListener(null);
    rlRefundView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
