/*
 * Wires the search screen's views into GroupSearchActivity and releases them again. The
 * constructor looks up eleven views by id and stores them in the activity's fields. It then
 * attaches click listeners to four more views, and all four forward to the activity's single
 * onClick. Those four views are also kept here, because unbind needs them to detach the listeners.
 * Binding must happen first and unbind exactly once, since a second unbind throws.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;

import com.csdn.roundview.RoundFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GroupSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private GroupSearchActivity target;

  /**
   * This and the three fields below have no counterpart in the activity and exist only so unbind
   * can reach the views it attached listeners to.
   */
  private View viewImgBack;

  private View viewTxtHotChange;

  private View viewTxtCancel;

  private View viewImgDeleteHistory;

  @UiThread
  public GroupSearchActivity_ViewBinding(final GroupSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string names the field in that error.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.flowSearchHot = Utils.findRequiredViewAsType(source, R.id.flow_search_hot, "field 'flowSearchHot'", FlowLayout.class);
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'llKeyWords'", LinearLayout.class);
    target.wordRecyclerView = Utils.findRequiredViewAsType(source, R.id.wordRecyclerView, "field 'wordRecyclerView'", RecyclerView.class);
    target.flFind = Utils.findRequiredViewAsType(source, R.id.fl_find, "field 'flFind'", RoundFrameLayout.class);
    target.rlHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
    // These click targets get no activity field, and every one calls the same onClick, so the
    // activity must tell them apart by v.getId().
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing listener drops extra taps that arrive before it re-arms, so a quick double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_hot_change, "method 'onClick'");
    viewTxtHotChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    viewTxtCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'onClick'");
    viewImgDeleteHistory = view;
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
    GroupSearchActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any use of them after unbind fails fast with a
    // NullPointerException rather than touching a detached view.
    target.editSearch = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.flowSearchHot = null;
    target.flowSearchHistory = null;
    target.recyclerView = null;
    target.llSearchResult = null;
    target.llKeyWords = null;
    target.wordRecyclerView = null;
    target.flFind = null;
    target.rlHistoryRecord = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtHotChange.setOnClickListener(null);
    viewTxtHotChange = null;
    viewTxtCancel.setOnClickListener(null);
    viewTxtCancel = null;
    viewImgDeleteHistory.setOnClickListener(null);
    viewImgDeleteHistory = null;
  }
}
