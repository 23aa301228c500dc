/*
 * Connects PublishPetActivity to the views of its inflated layout and later detaches them. The
 * constructor looks up each view id in source and stores the view in the matching field of the
 * activity. For clickable views it also installs a debouncing listener that forwards to the
 * activity's single onClick(View), so that method can tell the ten clickable views apart only
 * through the View it receives. The clickable views are also kept in fields here, so that unbind,
 * which may succeed only once, can remove those listeners and drop every reference.
 */
package cn.qualator.app.ui.publish.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.drag.DragRecyclerView;

import com.csdn.roundview.RoundTextView;

/**
 * While the binding is live, target is non-null; unbind sets it to null and relies on that to
 * reject a second call.
 */
public class PublishPetActivity_ViewBinding implements Unbinder {
  private PublishPetActivity target;

  /**
   * Kept only so unbind can detach the listener; the same object is also stored in
   * target.txtPriceDescription.
   */
  private View viewTxtPriceDescription;

  private View viewTxtNext;

  private View viewTxtFreeShipping;

  private View viewTxtNoPostage;

  private View viewTxtAirExpress;

  private View viewTxtAutoTransport;

  private View viewImgRight1;

  /**
   * img_back, rl_add_address and rl_pet_type are bound for clicks only, so these three fields are
   * the only references this class holds to them.
   */
  private View viewImgBack;

  private View viewRlAddAddress;

  private View viewRlPetType;

  /**
   * Must run on the UI thread with source already holding the layout. A lookup that finds no view
   * with the id, or finds one of another class, throws IllegalStateException whose message
   * includes the quoted description, so a layout lacking one of these ids fails here rather than
   * at first use.
   */
  @UiThread
  public PublishPetActivity_ViewBinding(final PublishPetActivity target, View source) {
    // Set before any lookup so that unbind can later tell whether the binding is still live.
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.txtPetType = Utils.findRequiredViewAsType(source, R.id.txt_pet_type, "field 'txtPetType'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtAddAddress = Utils.findRequiredViewAsType(source, R.id.txt_add_address, "field 'txtAddAddress'", TextView.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View. It is then
    // cast separately for the field and kept uncast in viewTxtPriceDescription for unbind.
    view = Utils.findRequiredView(source, R.id.txt_price_description, "field 'txtPriceDescription' and method 'onClick'");
    target.txtPriceDescription = Utils.castView(view, R.id.txt_price_description, "field 'txtPriceDescription'", TextView.class);
    viewTxtPriceDescription = view;
    // The debouncing listener drops a click that arrives before the main thread runs the reset
    // posted after the previous one, so a quick double tap calls onClick once. The anonymous class
    // captures target, which is why unbind has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onClick'");
    // txt_next must be a RoundTextView in the layout; a plain TextView under this id would make
    // the cast throw.
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", RoundTextView.class);
    viewTxtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dragRecyclerView = Utils.findRequiredViewAsType(source, R.id.dragRecyclerView, "field 'dragRecyclerView'", DragRecyclerView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.checkboxExpress = Utils.findRequiredViewAsType(source, R.id.checkbox_express, "field 'checkboxExpress'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_free_shipping, "field 'txtFreeShipping' and method 'onClick'");
    target.txtFreeShipping = Utils.castView(view, R.id.txt_free_shipping, "field 'txtFreeShipping'", RoundTextView.class);
    viewTxtFreeShipping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_postage, "field 'txtNoPostage' and method 'onClick'");
    target.txtNoPostage = Utils.castView(view, R.id.txt_no_postage, "field 'txtNoPostage'", RoundTextView.class);
    viewTxtNoPostage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editExpressFreight = Utils.findRequiredViewAsType(source, R.id.edit_express_freight, "field 'editExpressFreight'", EditText.class);
    target.rlExpressOptions = Utils.findRequiredViewAsType(source, R.id.rl_express_options, "field 'rlExpressOptions'", RelativeLayout.class);
    target.checkboxLogistics = Utils.findRequiredViewAsType(source, R.id.checkbox_logistics, "field 'checkboxLogistics'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txt_air_express, "field 'txtAirExpress' and method 'onClick'");
    target.txtAirExpress = Utils.castView(view, R.id.txt_air_express, "field 'txtAirExpress'", RoundTextView.class);
    viewTxtAirExpress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_auto_transport, "field 'txtAutoTransport' and method 'onClick'");
    target.txtAutoTransport = Utils.castView(view, R.id.txt_auto_transport, "field 'txtAutoTransport'", RoundTextView.class);
    viewTxtAutoTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editLogisticsFreight = Utils.findRequiredViewAsType(source, R.id.edit_logistics_freight, "field 'editLogisticsFreight'", EditText.class);
    target.rlLogisticsOptions = Utils.findRequiredViewAsType(source, R.id.rl_logistics_options, "field 'rlLogisticsOptions'", RelativeLayout.class);
    target.llExpressFreight = Utils.findRequiredViewAsType(source, R.id.ll_express_freight, "field 'llExpressFreight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    viewImgRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity has no field for img_back, so only the click wiring is done and the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onClick'");
    viewRlAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pet_type, "method 'onClick'");
    viewRlPetType = view;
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
    // Reading and then nulling this.target before anything else makes a second call throw instead
    // of touching references that were already cleared.
    PublishPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to every view of the layout that was
    // bound here.
    target.txtTitle = null;
    target.editPrice = null;
    target.txtPetType = null;
    target.editContent = null;
    target.txtAddAddress = null;
    target.txtCount = null;
    target.txtPriceDescription = null;
    target.txtNext = null;
    target.dragRecyclerView = null;
    target.editTitle = null;
    target.checkboxExpress = null;
    target.txtFreeShipping = null;
    target.txtNoPostage = null;
    target.editExpressFreight = null;
    target.rlExpressOptions = null;
    target.checkboxLogistics = null;
    target.txtAirExpress = null;
    target.txtAutoTransport = null;
    target.editLogisticsFreight = null;
    target.rlLogisticsOptions = null;
    target.llExpressFreight = null;
    target.imgRight1 = null;

    // Each listener holds target. Each is therefore removed from its view before the stored
    // reference is dropped; otherwise the view would keep the activity reachable through it.
    viewTxtPriceDescription.setOnClickListener(null);
    viewTxtPriceDescription = null;
    viewTxtNext.setOnClickListener(null);
    viewTxtNext = null;
    viewTxtFreeShipping.setOnClickListener(null);
    viewTxtFreeShipping = null;
    viewTxtNoPostage.setOnClickListener(null);
    viewTxtNoPostage = null;
    viewTxtAirExpress.setOnClickListener(null);
    viewTxtAirExpress = null;
    viewTxtAutoTransport.setOnClickListener(null);
    viewTxtAutoTransport = null;
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlAddAddress.setOnClickListener(null);
    viewRlAddAddress = null;
    viewRlPetType.setOnClickListener(null);
    viewRlPetType = null;
  }
}
