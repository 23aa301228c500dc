/*
 * Connects DataCenterActivity to its layout. The constructor looks up twenty-seven required views
 * in source, six of them LineChartView charts, and writes each into a field of the activity. It
 * also attaches debounced click listeners to three views, the back button and the seven-day and
 * month rows, each forwarding the tapped view to the activity's onClick. unbind nulls every field,
 * detaches the three listeners and releases the target, and a second call throws
 * IllegalStateException.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.hellocharts.view.LineChartView;

import com.csdn.roundview.RoundRelativeLayout;
import com.view.text.view.TagTextView;

public class DataCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null state is how unbind recognises a
   * repeated call.
   */
  private DataCenterActivity target;

  /**
   * This and the two fields below keep the clickable views so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewRlSevenDays;

  private View viewRlMonth;

  @UiThread
  public DataCenterActivity_ViewBinding(final DataCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class, so a layout change surfaces at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.lineView1 = Utils.findRequiredViewAsType(source, R.id.lineView_1, "field 'lineView1'", LineChartView.class);
    target.lineView2 = Utils.findRequiredViewAsType(source, R.id.lineView_2, "field 'lineView2'", LineChartView.class);
    target.lineView3 = Utils.findRequiredViewAsType(source, R.id.lineView_3, "field 'lineView3'", LineChartView.class);
    // Plain findRequiredView does no type check, so these two fields accept whatever view class
    // the layout uses for the ids.
    target.txtSevenLine = Utils.findRequiredView(source, R.id.txt_seven_line, "field 'txtSevenLine'");
    target.txtMonthLine = Utils.findRequiredView(source, R.id.txt_month_line, "field 'txtMonthLine'");
    target.txtRead = Utils.findRequiredViewAsType(source, R.id.txt_read, "field 'txtRead'", TextView.class);
    target.txtPraise = Utils.findRequiredViewAsType(source, R.id.txt_praise, "field 'txtPraise'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.txtAddTrend = Utils.findRequiredViewAsType(source, R.id.txt_add_trend, "field 'txtAddTrend'", TextView.class);
    target.txtAddRead = Utils.findRequiredViewAsType(source, R.id.txt_add_read, "field 'txtAddRead'", TextView.class);
    target.txtAddPraise = Utils.findRequiredViewAsType(source, R.id.txt_add_praise, "field 'txtAddPraise'", TextView.class);
    target.txtReadDesc = Utils.findRequiredViewAsType(source, R.id.txt_read_desc, "field 'txtReadDesc'", TextView.class);
    target.txtPraiseDesc = Utils.findRequiredViewAsType(source, R.id.txt_praise_desc, "field 'txtPraiseDesc'", TextView.class);
    target.txtCommentDesc = Utils.findRequiredViewAsType(source, R.id.txt_comment_desc, "field 'txtCommentDesc'", TextView.class);
    target.txtFansDesc = Utils.findRequiredViewAsType(source, R.id.txt_fans_desc, "field 'txtFansDesc'", TextView.class);
    target.txtAddCollect = Utils.findRequiredViewAsType(source, R.id.txt_add_collect, "field 'txtAddCollect'", TextView.class);
    target.lineView4 = Utils.findRequiredViewAsType(source, R.id.lineView_4, "field 'lineView4'", LineChartView.class);
    target.txtAddComment = Utils.findRequiredViewAsType(source, R.id.txt_add_comment, "field 'txtAddComment'", TextView.class);
    target.lineView5 = Utils.findRequiredViewAsType(source, R.id.lineView_5, "field 'lineView5'", LineChartView.class);
    target.txtAddFans = Utils.findRequiredViewAsType(source, R.id.txt_add_fans, "field 'txtAddFans'", TextView.class);
    target.lineView6 = Utils.findRequiredViewAsType(source, R.id.lineView_6, "field 'lineView6'", LineChartView.class);
    // These three fields come from custom view classes; the checked cast means the layout must
    // declare exactly these types or subclasses.
    target.rl_creation_grade = Utils.findRequiredViewAsType(source, R.id.rl_creation_grade, "field 'rl_creation_grade'", RoundRelativeLayout.class);
    target.txt_creation_grade = Utils.findRequiredViewAsType(source, R.id.txt_creation_grade, "field 'txt_creation_grade'", TagTextView.class);
    target.img_blur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'img_blur'", ImageView.class);
    // The back button gets a debounced listener that ignores repeat taps until it re-enables
    // itself, then hands the view to onClick.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The seven-day row forwards to the same onClick as the other two, so the handler must tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_seven_days, "method 'onClick'");
    viewRlSevenDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The month row is wired the same way and completes the three listeners that unbind later
    // removes.
    view = Utils.findRequiredView(source, R.id.rl_month, "method 'onClick'");
    viewRlMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this only once per binding; it drops every reference to the activity's views and
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataCenterActivity target = this.target;
    // Clearing target before anything else makes a second call fail at once rather than
    // dereference views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the activity from holding the view tree after unbind.
    target.txtTitle = null;
    target.scrollView = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.lineView3 = null;
    target.txtSevenLine = null;
    target.txtMonthLine = null;
    target.txtRead = null;
    target.txtPraise = null;
    target.txtComment = null;
    target.txtFans = null;
    target.txtAddTrend = null;
    target.txtAddRead = null;
    target.txtAddPraise = null;
    target.txtReadDesc = null;
    target.txtPraiseDesc = null;
    target.txtCommentDesc = null;
    target.txtFansDesc = null;
    target.txtAddCollect = null;
    target.lineView4 = null;
    target.txtAddComment = null;
    target.lineView5 = null;
    target.txtAddFans = null;
    target.lineView6 = null;
    target.rl_creation_grade = null;
    target.txt_creation_grade = null;
    target.img_blur = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call into
    // the activity afterwards.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlSevenDays.setOnClickListener(null);
    viewRlSevenDays = null;
    viewRlMonth.setOnClickListener(null);
    viewRlMonth = null;
  }
}
