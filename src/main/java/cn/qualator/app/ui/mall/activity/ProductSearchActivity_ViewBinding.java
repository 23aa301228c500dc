/*
 * Binds the views of a product-search screen's layout to fields of the ProductSearchActivity
 * passed in, and wires its back and search controls to that activity's onClick. The constructor
 * looks up each required view in the source hierarchy and assigns it, keeping the two clickable
 * views so that unbind can later detach their listeners. unbind must run at most once: it clears
 * the target's fields and those listeners, and a second call throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.FlowLayout;

import pl.droidsonroids.gif.GifImageView;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private ProductSearchActivity target;

  private View imgBackView;

  private View txtSearchView;

  @UiThread
  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent, so a
    // layout without img_back cannot be bound.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both clickable views forward to the same target.onClick, which must tell them apart by view
    // id; the debouncing listener ignores a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step, and this binding does not keep
    // them.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_search, "field 'txtSearch' and method 'onClick'");
    target.txtSearch = Utils.castView(view, R.id.txt_search, "field 'txtSearch'", TextView.class);
    txtSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.llKeyWords = Utils.findRequiredViewAsType(source, R.id.ll_key_words, "field 'llKeyWords'", LinearLayout.class);
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", FlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtSales = Utils.findRequiredViewAsType(source, R.id.txt_sales, "field 'txtSales'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    target.txtNewProduct = Utils.findRequiredViewAsType(source, R.id.txt_new_product, "field 'txtNewProduct'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.gifSearch = Utils.findRequiredViewAsType(source, R.id.gif_search, "field 'gifSearch'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first, so the guard above trips on any later
    // call.
    ProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.editSearch = null;
    target.txtSearch = null;
    target.llSearchResult = null;
    target.llKeyWords = null;
    target.flowSearchHistory = null;
    target.recyclerView = null;
    target.txtSales = null;
    target.imgPrice = null;
    target.txtNewProduct = null;
    target.txtPrice = null;
    target.layoutEmpty = null;
    target.gifSearch = null;

    // Removing the listeners drops their references to the target, whose fields are already null
    // at this point.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSearchView.setOnClickListener(null);
    txtSearchView = null;
  }
}
