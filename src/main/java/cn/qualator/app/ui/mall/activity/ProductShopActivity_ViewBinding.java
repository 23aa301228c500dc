/*
 * Binds a ProductShopActivity to the views of an inflated layout. The constructor looks up each
 * view by id in source and stores it in the matching activity field. It also attaches click
 * listeners that all forward to the activity's onClick. References to every clickable view are
 * kept here so that unbind can later detach those listeners. The two methods are meant to run in
 * order, one construction then one unbind, and a second unbind throws.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductShopActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ProductShopActivity target;

  /**
   * Each view field of this kind holds a clickable view only so that unbind can remove its
   * listener and drop the reference; nothing else here reads them.
   */
  private View viewImgBack;

  private View viewTxtComplex;

  private View viewTxtSales;

  private View viewLlPrice;

  private View viewTxtNewProduct;

  private View viewTxtSubscribe;

  private View viewImgShare;

  private View viewImgSearch;

  private View viewTxtDesc;

  @UiThread
  public ProductShopActivity_ViewBinding(final ProductShopActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, because those need both a cast field assignment and a
    // listener, while plain fields are bound in one findRequiredViewAsType step.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout that lacks one of these ids fails at binding time rather than later
    // with a null field; the quoted text only names the field in that error.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", RoundImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread has
    // finished handling the first, so a fast double tap calls onClick once. Every listener passes
    // the clicked view, so onClick has to tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_complex, "field 'txtComplex' and method 'onClick'");
    target.txtComplex = Utils.castView(view, R.id.txt_complex, "field 'txtComplex'", TextView.class);
    viewTxtComplex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sales, "field 'txtSales' and method 'onClick'");
    target.txtSales = Utils.castView(view, R.id.txt_sales, "field 'txtSales'", TextView.class);
    viewTxtSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_new_product, "field 'txtNewProduct' and method 'onClick'");
    target.txtNewProduct = Utils.castView(view, R.id.txt_new_product, "field 'txtNewProduct'", TextView.class);
    viewTxtNewProduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtProductCount = Utils.findRequiredViewAsType(source, R.id.txt_product_count, "field 'txtProductCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_subscribe, "field 'txtSubscribe' and method 'onClick'");
    target.txtSubscribe = Utils.castView(view, R.id.txt_subscribe, "field 'txtSubscribe'", RoundTextView.class);
    viewTxtSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    // Share, search and description have no activity field; they are looked up only to attach the
    // click listener, and the view held here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.img_share, "method 'onClick'");
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_desc, "method 'onClick'");
    viewTxtDesc = view;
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
    // Copied into a local before the field is cleared, so the rest of the method can still reach
    // the activity after this.target is null.
    ProductShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views of a layout that is being
    // torn down.
    target.imgHeader = null;
    target.txtName = null;
    target.imgBack = null;
    target.flTitle = null;
    target.recyclerView = null;
    target.txtComplex = null;
    target.txtSales = null;
    target.txtPrice = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.txtNewProduct = null;
    target.txtProductCount = null;
    target.txtSubscribe = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;
    target.imgBg = null;

    // Removing each listener matters because the anonymous listeners capture target; otherwise the
    // views would keep the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtComplex.setOnClickListener(null);
    viewTxtComplex = null;
    viewTxtSales.setOnClickListener(null);
    viewTxtSales = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewTxtNewProduct.setOnClickListener(null);
    viewTxtNewProduct = null;
    viewTxtSubscribe.setOnClickListener(null);
    viewTxtSubscribe = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewTxtDesc.setOnClickListener(null);
    viewTxtDesc = null;
  }
}
