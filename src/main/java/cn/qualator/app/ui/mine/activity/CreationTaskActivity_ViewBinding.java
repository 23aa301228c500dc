/*
 * Connects the task activity's fields and click handler to its layout. The constructor looks up
 * each required view by id, fails if one is missing or of the wrong type, and routes taps on five
 * views to the activity's onClick. unbind must run once after binding: it clears the view fields,
 * detaches the listeners and forgets the activity.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CreationTaskActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null state to detect a second call.
   */
  private CreationTaskActivity target;

  /**
   * Click-bound views are kept so unbind can detach their listeners; the first also fills a field
   * in the activity.
   */
  private View viewTxtTaskState;

  private View viewImgBack;

  private View viewTxtLook;

  private View viewRlIncome;

  private View viewRlAward;

  @UiThread
  public CreationTaskActivity_ViewBinding(final CreationTaskActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.txt_income = Utils.findRequiredViewAsType(source, R.id.txt_income, "field 'txt_income'", TextView.class);
    target.txt_integral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txt_integral'", TextView.class);
    target.txt_award = Utils.findRequiredViewAsType(source, R.id.txt_award, "field 'txt_award'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.userRecyclerView = Utils.findRequiredViewAsType(source, R.id.userRecyclerView, "field 'userRecyclerView'", RecyclerView.class);
    target.txt_task_title = Utils.findRequiredViewAsType(source, R.id.txt_task_title, "field 'txt_task_title'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.txt_task_state, "field 'txt_task_state' and method 'onClick'");
    target.txt_task_state = Utils.castView(view, R.id.txt_task_state, "field 'txt_task_state'", RoundTextView.class);
    viewTxtTaskState = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_task_point = Utils.findRequiredViewAsType(source, R.id.txt_task_point, "field 'txt_task_point'", TextView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    // The next four views only take clicks and are not stored in the activity, so only the local
    // references keep them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_look, "method 'onClick'");
    viewTxtLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onClick'");
    viewRlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_award, "method 'onClick'");
    viewRlAward = view;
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
    CreationTaskActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.flTitle = null;
    target.txt_title = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.img_avatar = null;
    target.txt_nickname = null;
    target.txt_income = null;
    target.txt_integral = null;
    target.txt_award = null;
    target.recyclerView = null;
    target.userRecyclerView = null;
    target.txt_task_title = null;
    target.txt_task_state = null;
    target.txt_task_point = null;
    target.progress_bar = null;

    // Removing the listeners breaks the view-to-activity link held by each anonymous listener,
    // which captures target.
    viewTxtTaskState.setOnClickListener(null);
    viewTxtTaskState = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtLook.setOnClickListener(null);
    viewTxtLook = null;
    viewRlIncome.setOnClickListener(null);
    viewRlIncome = null;
    viewRlAward.setOnClickListener(null);
    viewRlAward = null;
  }
}
