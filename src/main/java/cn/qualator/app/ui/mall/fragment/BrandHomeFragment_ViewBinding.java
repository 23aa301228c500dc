/*
 * Binds the brand home fragment's list, empty-state views and price widgets to its fields, and
 * sends taps on the complex, sales and price controls to the fragment's one onClick method. The
 * constructor finds each view by id in the root and keeps the three clickable views in private
 * fields. unbind nulls the fragment fields and removes those three listeners, and it can run only
 * once.
 */
package cn.qualator.app.ui.mall.fragment;

import android.view.View;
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

public class BrandHomeFragment_ViewBinding implements Unbinder {
  private BrandHomeFragment target;

  private View viewTxtComplex;

  private View viewTxtSales;

  private View viewRlPrice;

  /**
   * Each required lookup throws an exception that names the field if the layout has no view with
   * that id or the view has a different type.
   */
  @UiThread
  public BrandHomeFragment_ViewBinding(final BrandHomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txt_complex' and method 'onClick'");
    target.txt_complex = Utils.castView(view, R.id.txt_complex, "field 'txt_complex'", TextView.class);
    viewTxtComplex = view;
    // The handler captures the constructor's final target parameter, not the field, so it still
    // calls the fragment after target is cleared until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sales, "field 'txt_sales' and method 'onClick'");
    target.txt_sales = Utils.castView(view, R.id.txt_sales, "field 'txt_sales'", TextView.class);
    viewTxtSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txt_price = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txt_price'", TextView.class);
    target.img_price = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'img_price'", ImageView.class);
    // The price row has no fragment field, so viewRlPrice is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    viewRlPrice = view;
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
    BrandHomeFragment target = this.target;
    // target is cleared before the resets, so a second call throws here instead of running them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutEmpty = null;
    target.txt_content = null;
    target.img_empty = null;
    target.txt_complex = null;
    target.txt_sales = null;
    target.txt_price = null;
    target.img_price = null;

    // Removing each listener also drops the handler's reference to the fragment.
    viewTxtComplex.setOnClickListener(null);
    viewTxtComplex = null;
    viewTxtSales.setOnClickListener(null);
    viewTxtSales = null;
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
  }
}
