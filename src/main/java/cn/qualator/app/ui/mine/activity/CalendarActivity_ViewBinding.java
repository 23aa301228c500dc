/*
 * Connects a CalendarActivity to the views under a layout root. It fills six view fields on the
 * activity and attaches debouncing listeners to the previous-month, next-month and back views,
 * each calling the activity's onClick. Those three views are kept here so that unbind can detach
 * them. unbind works once and then throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  private View lastMonthView;

  private View nextMonthView;

  private View backView;

  @UiThread
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtCurrDate = Utils.findRequiredViewAsType(source, R.id.txt_curr_date, "field 'txtCurrDate'", TextView.class);
    // The previous-month and next-month containers are both activity fields and click sources, so
    // each is found once as a View and cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_last_month, "field 'llLastMonth' and method 'onClick'");
    target.llLastMonth = Utils.castView(view, R.id.ll_last_month, "field 'llLastMonth'", LinearLayout.class);
    this.lastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next_month, "field 'llNextMonth' and method 'onClick'");
    target.llNextMonth = Utils.castView(view, R.id.ll_next_month, "field 'llNextMonth'", LinearLayout.class);
    this.nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The lookup fails if recyclerView is absent or of another type, and the activity uses this
    // view right away in initView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back icon has no field on the activity, so this class holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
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
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the activity's six fields are cleared, so a repeated call stops at
    // the check above.
    this.target = null;

    target.txtTitle = null;
    target.flTitle = null;
    target.txtCurrDate = null;
    target.llLastMonth = null;
    target.llNextMonth = null;
    target.recyclerView = null;

    // Detaching each listener first, then dropping the view, leaves no listener in the layout that
    // points at the activity.
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
