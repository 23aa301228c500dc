/*
 * Attaches OrderCompletedActivity to its layout. The constructor stores the title view in the
 * activity and routes clicks on the back icon, the appraisal link and the praise link to the
 * activity's onClick, which branches on the view id. unbind clears the title field and all three
 * listeners, and fails if called a second time.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class OrderCompletedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OrderCompletedActivity target;

  /**
   * These three views are held only so unbind can remove their listeners; the activity keeps no
   * fields for them.
   */
  private View backView;

  private View appraisalView;

  private View praiseView;

  @UiThread
  public OrderCompletedActivity_ViewBinding(final OrderCompletedActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through so the activity's switch can tell the three sources
        // apart.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_appraisal, "method 'onClick'");
    appraisalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_Praise, "method 'onClick'");
    praiseView = view;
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
    OrderCompletedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    appraisalView.setOnClickListener(null);
    appraisalView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
