/*
 * Connects SearchNewActivity's annotated fields and its click handler to the views found under a
 * source view, and later undoes those links. The constructor looks up each view by id, casts it to
 * the field's type and assigns it to the activity. Four clickable views get listeners that pass
 * clicks to the activity's onClick, and their references are kept here so unbind can remove those
 * listeners. unbind nulls every field and listener, and it can run only once.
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

import pl.droidsonroids.gif.GifImageView;

public class SearchNewActivity_ViewBinding implements Unbinder {
  private SearchNewActivity target;

  private View imgBackView;

  private View txtCancelView;

  private View imgSearchCancelView;

  private View imgDeleteHistoryView;

  @UiThread
  public SearchNewActivity_ViewBinding(final SearchNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing under source, so a
    // layout without any one of these views cannot bind.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.flowSearchHot = Utils.findRequiredViewAsType(source, R.id.flow_search_hot, "field 'flowSearchHot'", FlowLayout.class);
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
    target.rlHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'llKeyWords'", LinearLayout.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    // txt_cancel is both a field and a click target, so it is found once, then cast and given a
    // listener through the same view reference.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_cancel, "field 'imgSearchCancel' and method 'onClick'");
    target.imgSearchCancel = Utils.castView(view, R.id.img_search_cancel, "field 'imgSearchCancel'", ImageView.class);
    imgSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gifSearch = Utils.findRequiredViewAsType(source, R.id.gif_search, "field 'gifSearch'", GifImageView.class);
    // img_back and img_delete_history have no field on the activity; only their listeners are set,
    // and each view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "method 'onClick'");
    imgDeleteHistoryView = view;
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
    SearchNewActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.flowSearchHot = null;
    target.flowSearchHistory = null;
    target.rlHistoryRecord = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llKeyWords = null;
    target.llSearchResult = null;
    target.txtCancel = null;
    target.imgSearchCancel = null;
    target.gifSearch = null;

    // Listeners are removed through the views kept here, since the activity's fields were just set
    // to null.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    imgSearchCancelView.setOnClickListener(null);
    imgSearchCancelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgDeleteHistoryView.setOnClickListener(null);
    imgDeleteHistoryView = null;
  }
}
