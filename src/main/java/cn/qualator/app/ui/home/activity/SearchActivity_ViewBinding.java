/*
 * Connects SearchActivity's annotated fields to views found by id under the given root, and routes
 * clicks on the cancel text, back button and delete-history button to the activity's onClick.
 * Every lookup is required, so a missing view or a wrong type fails at bind time with a message
 * naming the field or method. unbind reverses this by nulling the fields and detaching the
 * listeners, and it can run only once.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners; only txtCancel is also an
   * activity field.
   */
  private View txtCancelView;

  private View imgBackView;

  private View imgDeleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.imgLeftSearch = Utils.findRequiredViewAsType(source, R.id.img_left_search, "field 'imgLeftSearch'", ImageView.class);
    target.txtSearchHint = Utils.findRequiredViewAsType(source, R.id.txt_search_hint, "field 'txtSearchHint'", TextView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.flowSearchHot = Utils.findRequiredViewAsType(source, R.id.flow_search_hot, "field 'flowSearchHot'", FlowLayout.class);
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
    target.rlHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'llKeyWords'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // Looked up once as a plain View and cast for the field, and the same object then gets the
    // click listener, so field and click target are one view.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener passes a click to doClick and drops further clicks until it
    // re-enables itself, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'onClick'");
    imgDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeftSearch = null;
    target.txtSearchHint = null;
    target.editSearch = null;
    target.flowSearchHot = null;
    target.flowSearchHistory = null;
    target.rlHistoryRecord = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llKeyWords = null;
    target.llSearchResult = null;
    target.txtCancel = null;

    // Listeners are removed so the views stop referencing the activity through their click
    // handlers.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteHistoryView.setOnClickListener(null);
    imgDeleteHistoryView = null;
  }
}
