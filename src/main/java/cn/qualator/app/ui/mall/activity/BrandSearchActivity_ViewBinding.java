/*
 * Connects the search screen's layout to its fields and click handling. The constructor looks up
 * each required view in the source layout, casts it into the matching activity field, and sets a
 * debouncing click listener on seven views that forwards each click to the activity's onClick. It
 * keeps those seven clicked views in its own fields so that unbind can later detach their
 * listeners and clear every activity field. It must be called on the UI thread, and unbind may run
 * only once.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

public class BrandSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null as the marker that bindings are
   * cleared.
   */
  private BrandSearchActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the other six
   * view fields below.
   */
  private View imgCancelView;

  private View txtCancelView;

  private View imgDeleteHistoryView;

  private View txtComplexView;

  private View txtSalesView;

  private View imgBackView;

  private View rlPriceView;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here rather than leaving
   * a field null. The quoted descriptions name the field or method involved for that failure.
   */
  @UiThread
  public BrandSearchActivity_ViewBinding(final BrandSearchActivity target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are found and cast in one step.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    // Views that are both a field and a click target are found first, so the same view can be cast
    // into the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onClick'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    imgCancelView = view;
    // The debouncing listener drops rapid repeated taps, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txt_cancel' and method 'onClick'");
    target.txt_cancel = Utils.castView(view, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_history, "field 'imgDeleteHistory' and method 'onClick'");
    target.imgDeleteHistory = Utils.castView(view, R.id.img_delete_history, "field 'imgDeleteHistory'", ImageView.class);
    imgDeleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These panels, list, refresh layout, GIF and history views are bound without click handling.
    target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'llKeyWords'", LinearLayout.class);
    target.flSearchResult = Utils.findRequiredViewAsType(source, R.id.fl_search_result, "field 'flSearchResult'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.gifSearch = Utils.findRequiredViewAsType(source, R.id.gif_search, "field 'gifSearch'", GifImageView.class);
    target.rlHistoryRecord = Utils.findRequiredViewAsType(source, R.id.rl_history_record, "field 'rlHistoryRecord'", RelativeLayout.class);
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txtComplex' and method 'onClick'");
    target.txtComplex = Utils.castView(view, R.id.txt_complex, "field 'txtComplex'", TextView.class);
    txtComplexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sales, "field 'txtSales' and method 'onClick'");
    target.txtSales = Utils.castView(view, R.id.txt_sales, "field 'txtSales'", TextView.class);
    txtSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price text and arrow are only bound as fields; price clicks are taken by the rl_price
    // container below.
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    // The back button has no activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Price-sort clicks come through this container, which onClick handles under R.id.rl_price.
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's views and listeners once the binding is no longer needed. Subclasses
   * overriding it must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    BrandSearchActivity target = this.target;
    // Throws on a second call, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity must not touch these views after unbinding.
    target.editSearch = null;
    target.imgCancel = null;
    target.txt_cancel = null;
    target.imgDeleteHistory = null;
    target.llKeyWords = null;
    target.flSearchResult = null;
    target.recyclerView = null;
    target.layoutEmpty = null;
    target.refreshLayout = null;
    target.gifSearch = null;
    target.rlHistoryRecord = null;
    target.flowSearchHistory = null;
    target.txtComplex = null;
    target.txtSales = null;
    target.txtPrice = null;
    target.imgPrice = null;
    target.txtContent = null;
    target.imgEmpty = null;

    // Detaches each forwarding listener before dropping the view reference, so a later click
    // cannot reach the released activity.
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    imgDeleteHistoryView.setOnClickListener(null);
    imgDeleteHistoryView = null;
    txtComplexView.setOnClickListener(null);
    txtComplexView = null;
    txtSalesView.setOnClickListener(null);
    txtSalesView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
  }
}
