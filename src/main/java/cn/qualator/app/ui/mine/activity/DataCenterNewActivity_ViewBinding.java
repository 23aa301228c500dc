/*
 * Connects DataCenterNewActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. Taps on seven views are routed to
 * the activity's single onClick(View), which tells them apart by id. The views that carry a
 * listener are also kept in this object's own fields. unbind() reverses the work by nulling the
 * activity's fields and detaching each listener, and it may run only once per binding.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.MyLineScrollview;

import com.beiing.leafchart.LeafSquareChart;
import com.beiing.leafchart.SlideSelectLineChart;
import com.csdn.roundview.RoundRelativeLayout;
import com.view.text.view.TagTextView;

public class DataCenterNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind(); a null value here is how a second
   * unbind() call is detected.
   */
  private DataCenterNewActivity target;

  /**
   * This field and the six below each hold a view that was given a click listener, so unbind() can
   * detach it later. img_back and txt_more are reachable only through these fields, because the
   * activity has no field for them.
   */
  private View viewTxtTime1;

  private View viewTxtTime2;

  private View viewRlPraise;

  private View viewRlCollect;

  private View viewRlComment;

  private View viewImgBack;

  private View viewTxtMore;

  /**
   * Must run on the UI thread. Each required lookup throws IllegalStateException when the id is
   * missing from source or the view has the wrong type, with the field or method description in
   * its message. A layout change that drops or retypes any of these ids therefore fails here
   * rather than later.
   */
  @UiThread
  public DataCenterNewActivity_ViewBinding(final DataCenterNewActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, kept for
    // unbind(), and then given a listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyLineScrollview.class);
    view = Utils.findRequiredView(source, R.id.txt_time_1, "field 'txt_time_1' and method 'onClick'");
    target.txt_time_1 = Utils.castView(view, R.id.txt_time_1, "field 'txt_time_1'", TextView.class);
    viewTxtTime1 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // has run again after the previous one, so a fast double tap on any of these views reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_time_2, "field 'txt_time_2' and method 'onClick'");
    target.txt_time_2 = Utils.castView(view, R.id.txt_time_2, "field 'txt_time_2'", TextView.class);
    viewTxtTime2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_praise, "field 'rl_praise' and method 'onClick'");
    target.rl_praise = Utils.castView(view, R.id.rl_praise, "field 'rl_praise'", RelativeLayout.class);
    viewRlPraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_praise_num = Utils.findRequiredViewAsType(source, R.id.txt_praise_num, "field 'txt_praise_num'", TextView.class);
    // Looked up as a plain View with no cast, so any view class under view_praise is accepted;
    // view_collect and view_comment are bound the same way.
    target.view_praise = Utils.findRequiredView(source, R.id.view_praise, "field 'view_praise'");
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rl_collect' and method 'onClick'");
    target.rl_collect = Utils.castView(view, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    viewRlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_collect_num = Utils.findRequiredViewAsType(source, R.id.txt_collect_num, "field 'txt_collect_num'", TextView.class);
    target.view_collect = Utils.findRequiredView(source, R.id.view_collect, "field 'view_collect'");
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rl_comment' and method 'onClick'");
    target.rl_comment = Utils.castView(view, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_comment_num = Utils.findRequiredViewAsType(source, R.id.txt_comment_num, "field 'txt_comment_num'", TextView.class);
    target.view_comment = Utils.findRequiredView(source, R.id.view_comment, "field 'view_comment'");
    target.rl_creation_grade = Utils.findRequiredViewAsType(source, R.id.rl_creation_grade, "field 'rl_creation_grade'", RoundRelativeLayout.class);
    target.txt_creation_grade = Utils.findRequiredViewAsType(source, R.id.txt_creation_grade, "field 'txt_creation_grade'", TagTextView.class);
    target.img_blur = Utils.findRequiredViewAsType(source, R.id.img_blur, "field 'img_blur'", ImageView.class);
    target.chartView1 = Utils.findRequiredViewAsType(source, R.id.chartView1, "field 'chartView1'", SlideSelectLineChart.class);
    target.chartView2 = Utils.findRequiredViewAsType(source, R.id.chartView2, "field 'chartView2'", SlideSelectLineChart.class);
    target.leafSquareChart = Utils.findRequiredViewAsType(source, R.id.leaf_square_chart, "field 'leafSquareChart'", LeafSquareChart.class);
    // img_back is bound only for its click, so the description string names just the method and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_more, "method 'onClick'");
    viewTxtMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataCenterNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the remaining work means the binding is marked as cleared from this
    // point on.
    this.target = null;

    target.txtTitle = null;
    target.scrollView = null;
    target.txt_time_1 = null;
    target.txt_time_2 = null;
    target.rl_praise = null;
    target.txt_praise_num = null;
    target.view_praise = null;
    target.rl_collect = null;
    target.txt_collect_num = null;
    target.view_collect = null;
    target.rl_comment = null;
    target.txt_comment_num = null;
    target.view_comment = null;
    target.rl_creation_grade = null;
    target.txt_creation_grade = null;
    target.img_blur = null;
    target.chartView1 = null;
    target.chartView2 = null;
    target.leafSquareChart = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so views
    // that outlive the activity do not keep it reachable.
    viewTxtTime1.setOnClickListener(null);
    viewTxtTime1 = null;
    viewTxtTime2.setOnClickListener(null);
    viewTxtTime2 = null;
    viewRlPraise.setOnClickListener(null);
    viewRlPraise = null;
    viewRlCollect.setOnClickListener(null);
    viewRlCollect = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtMore.setOnClickListener(null);
    viewTxtMore = null;
  }
}
