/*
 * Connects PetOrderActivity's view fields and its onClick handler to a view tree. The constructor
 * looks up each required id under source and stores the typed view in the activity. For five
 * clickable ids it also installs a DebouncingOnClickListener that forwards to target.onClick.
 * unbind undoes all of this and may run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PetOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * released.
   */
  private PetOrderActivity target;

  /**
   * These fields keep the clickable views so unbind can detach their listeners, including img_back
   * and img_right_1, which have no field in the activity.
   */
  private View viewTxtPetOrder;

  private View viewTxtProductOrder;

  private View viewTxtAfterSales;

  private View viewImgBack;

  private View viewImgRight1;

  @UiThread
  public PetOrderActivity_ViewBinding(final PetOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and the quoted text names the field in that message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // txt_pet_order is both a field and a click target, so it is found once as a View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.txt_pet_order, "field 'txtPetOrder' and method 'onClick'");
    target.txtPetOrder = Utils.castView(view, R.id.txt_pet_order, "field 'txtPetOrder'", TextView.class);
    viewTxtPetOrder = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap on a header reloads the pages only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_order, "field 'txtProductOrder' and method 'onClick'");
    target.txtProductOrder = Utils.castView(view, R.id.txt_product_order, "field 'txtProductOrder'", TextView.class);
    viewTxtProductOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_after_sales, "field 'txtAfterSales' and method 'onClick'");
    target.txtAfterSales = Utils.castView(view, R.id.txt_after_sales, "field 'txtAfterSales'", TextView.class);
    viewTxtAfterSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llOrderTitle = Utils.findRequiredViewAsType(source, R.id.ll_order_title, "field 'llOrderTitle'", LinearLayout.class);
    // Click-only ids: no activity field is set, only the listener and the stored view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "method 'onClick'");
    viewImgRight1 = view;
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
    PetOrderActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.txtPetOrder = null;
    target.txtProductOrder = null;
    target.txtAfterSales = null;
    target.llOrderTitle = null;

    // Removing each listener drops the view's path back to the activity through target.onClick
    // before the stored view is nulled.
    viewTxtPetOrder.setOnClickListener(null);
    viewTxtPetOrder = null;
    viewTxtProductOrder.setOnClickListener(null);
    viewTxtProductOrder = null;
    viewTxtAfterSales.setOnClickListener(null);
    viewTxtAfterSales = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
  }
}
