/*
 * Connects MapWebViewActivity to its layout. The constructor finds five required views in the
 * source view, stores them in the activity's fields, and attaches click listeners on img_back and
 * btn_search that forward to the activity's onClick. unbind undoes this by nulling those fields
 * and removing both listeners, and it may run only once.
 */
package cn.qualator.app.web;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.amap.api.maps.MapView;

public class MapWebViewActivity_ViewBinding implements Unbinder {
  private MapWebViewActivity target;

  /**
   * Kept so that unbind can remove the click listener later.
   */
  private View viewImgBack;

  private View viewBtnSearch;

  @UiThread
  public MapWebViewActivity_ViewBinding(final MapWebViewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type,
    // naming the field in the message.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapview'", MapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'mSearchText'", EditText.class);
    target.rlAddressList = Utils.findRequiredViewAsType(source, R.id.rl_address_list, "field 'rlAddressList'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs its
    // re-enable step, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewBtnSearch = view;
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
    MapWebViewActivity target = this.target;
    // target is nulled right after this check, so a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.recyclerView = null;
    target.llTitle = null;
    target.mSearchText = null;
    target.rlAddressList = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
