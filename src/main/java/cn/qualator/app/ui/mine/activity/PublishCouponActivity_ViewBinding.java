/*
 * Binds PublishCouponActivity's layout views into its fields and routes taps on five views to its
 * single onClick method. For the right title and the check image, one lookup serves both roles:
 * the view is cast into the field and also gets a listener. The back image, user agreement and
 * confirm views get only listeners. unbind nulls the seven fields and detaches all five listeners,
 * after which the binding cannot be used again.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PublishCouponActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the binding was already released.
   */
  private PublishCouponActivity target;

  /**
   * These five references exist so unbind can remove listeners, including from views the activity
   * keeps no field for.
   */
  private View imgBackView;

  private View imgCheckView;

  private View txtRightTitleView;

  private View txtUserAgreementView;

  private View txtConfirmView;

  @UiThread
  public PublishCouponActivity_ViewBinding(final PublishCouponActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a missing view's error points to
    // each use.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    // castView checks the view already found against TextView instead of looking it up a second
    // time.
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    txtRightTitleView = view;
    // The debounced listener ignores rapid repeat taps, and onClick then picks the action by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views are only stored; taps on them are not routed to onClick.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onClick'");
    txtUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirmView = view;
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
    PublishCouponActivity target = this.target;
    // A second call throws here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.txtRightTitle = null;
    target.imgCheck = null;
    target.flTitle = null;
    target.txtNum = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer reach the released activity.
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtUserAgreementView.setOnClickListener(null);
    txtUserAgreementView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
  }
}
