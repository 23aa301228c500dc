/*
 * Binds ProductListFragment's views for ButterKnife. The constructor looks up each required view
 * in the source view, casts it into the fragment's fields, and routes clicks on the complex,
 * sales, new-product and price views to the fragment's onClick. The clickable views are also kept
 * here so unbind can detach their listeners after clearing the fragment's fields.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  /**
   * Together with the three fields below, held only so unbind can remove the click listeners these
   * views carry.
   */
  private View txtComplexView;

  private View txtSalesView;

  private View txtNewProductView;

  private View llPriceView;

  @UiThread
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txtComplex' and method 'onClick'");
    target.txtComplex = Utils.castView(view, R.id.txt_complex, "field 'txtComplex'", TextView.class);
    txtComplexView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so rapid repeat taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sales, "field 'txtSales' and method 'onClick'");
    target.txtSales = Utils.castView(view, R.id.txt_sales, "field 'txtSales'", TextView.class);
    txtSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_price gets no listener. Price taps arrive through the ll_price container bound below,
    // which has no field of its own.
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_new_product, "field 'txtNewProduct' and method 'onClick'");
    target.txtNewProduct = Utils.castView(view, R.id.txt_new_product, "field 'txtNewProduct'", TextView.class);
    txtNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onClick'");
    llPriceView = view;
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
    ProductListFragment target = this.target;
    // A second unbind throws, so it must be called exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtComplex = null;
    target.txtSales = null;
    target.imgPrice = null;
    target.txtNewProduct = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listeners.
    txtComplexView.setOnClickListener(null);
    txtComplexView = null;
    txtSalesView.setOnClickListener(null);
    txtSalesView = null;
    txtNewProductView.setOnClickListener(null);
    txtNewProductView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
  }
}
