/*
 * Attaches six view fields of BuyerOrderActivity to a layout and sends clicks on the two group
 * headers and the back image to the activity's onClick(View), passing the clicked view so the
 * activity can switch on its id. unbind() clears the fields and all three listeners, and may run
 * only once.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyerOrderActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); a second call then throws.
   */
  private BuyerOrderActivity target;

  /**
   * This field and the two below exist only so unbind() can remove the listeners set here.
   */
  private View serviceOrderView;

  private View petOrderView;

  private View backView;

  @UiThread
  public BuyerOrderActivity_ViewBinding(final BuyerOrderActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler: the view is found once, then
    // castView checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_service_order, "field 'txtServiceOrder' and method 'onClick'");
    target.txtServiceOrder = Utils.castView(view, R.id.txt_service_order, "field 'txtServiceOrder'", TextView.class);
    serviceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views are bound as plain View, so no type check is made.
    target.lineServiceOrder = Utils.findRequiredView(source, R.id.line_service_order, "field 'lineServiceOrder'");
    view = Utils.findRequiredView(source, R.id.txt_pet_order, "field 'txtPetOrder' and method 'onClick'");
    target.txtPetOrder = Utils.castView(view, R.id.txt_pet_order, "field 'txtPetOrder'", TextView.class);
    petOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.linePetOrder = Utils.findRequiredView(source, R.id.line_pet_order, "field 'linePetOrder'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The back image is clickable but not stored on the activity; only the listener and backView
    // refer to it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    BuyerOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtServiceOrder = null;
    target.lineServiceOrder = null;
    target.txtPetOrder = null;
    target.linePetOrder = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity.
    serviceOrderView.setOnClickListener(null);
    serviceOrderView = null;
    petOrderView.setOnClickListener(null);
    petOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
