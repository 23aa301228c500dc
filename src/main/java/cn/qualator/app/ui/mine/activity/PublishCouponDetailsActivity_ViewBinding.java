/*
 * Connects PublishCouponDetailsActivity to its inflated layout by finding each view by id, storing
 * it in the matching activity field, and routing clicks on the time label and the back image to
 * the activity's onClick. unbind reverses this by clearing the fields and removing both listeners,
 * and it can run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PublishCouponDetailsActivity_ViewBinding implements Unbinder {
  private PublishCouponDetailsActivity target;

  /**
   * Both click views are kept so that unbind can detach their listeners.
   */
  private View viewImgBack;

  private View viewTxtTime;

  @UiThread
  public PublishCouponDetailsActivity_ViewBinding(final PublishCouponDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the view is missing or has the wrong type, and the quoted text
    // names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_time is both a field and a click target, so it is found once, cast into the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txtTime' and method 'onClick'");
    target.txtTime = Utils.castView(view, R.id.txt_time, "field 'txtTime'", TextView.class);
    viewTxtTime = view;
    // DebouncingOnClickListener drops further clicks that arrive right after one it has handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtExpend = Utils.findRequiredViewAsType(source, R.id.txt_expend, "field 'txtExpend'", TextView.class);
    target.txtIncome = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txtIncome'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    PublishCouponDetailsActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTime = null;
    target.txtExpend = null;
    target.txtIncome = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    // Removing the listeners keeps these views from calling back into the activity after
    // unbinding.
    viewTxtTime.setOnClickListener(null);
    viewTxtTime = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
