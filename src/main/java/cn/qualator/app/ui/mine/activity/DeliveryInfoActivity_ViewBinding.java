/*
 * Binds DeliveryInfoActivity's views by id and routes its clicks to the activity's onClick. The
 * constructor looks up each required view in source, casts it to the field's type and assigns it
 * to the target. The four clickable views also get a debouncing listener and are kept in fields
 * here. unbind reverses this by nulling the target's fields and detaching the listeners, and it
 * can run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundRelativeLayout;

public class DeliveryInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that, which marks the bindings as cleared.
   */
  private DeliveryInfoActivity target;

  /**
   * The click views are kept so that unbind can detach their listeners.
   */
  private View viewBack;

  private View viewAddressInfo;

  private View viewDelivery;

  private View viewExpressCompany;

  @UiThread
  public DeliveryInfoActivity_ViewBinding(final DeliveryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editExpressNumber = Utils.findRequiredViewAsType(source, R.id.edit_express_number, "field 'editExpressNumber'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // txt_express_company is both a bound field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.txt_express_company, "field 'txtExpressCompany' and method 'onClick'");
    target.txtExpressCompany = Utils.castView(view, R.id.txt_express_company, "field 'txtExpressCompany'", TextView.class);
    viewExpressCompany = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not launch the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.editLogistics = Utils.findRequiredViewAsType(source, R.id.edit_logistics, "field 'editLogistics'", EditText.class);
    target.editLogisticsPhone = Utils.findRequiredViewAsType(source, R.id.edit_logistics_phone, "field 'editLogisticsPhone'", EditText.class);
    target.txtTransport = Utils.findRequiredViewAsType(source, R.id.txt_transport, "field 'txtTransport'", TextView.class);
    target.editNumberPlate = Utils.findRequiredViewAsType(source, R.id.edit_number_plate, "field 'editNumberPlate'", EditText.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.txtConsignment = Utils.findRequiredViewAsType(source, R.id.txt_consignment, "field 'txtConsignment'", TextView.class);
    target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'llAddressEmpty'", RoundLinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", RoundRelativeLayout.class);
    target.txtAddressName = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtAddressName'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_address_details, "field 'txtAddressDetails'", TextView.class);
    // img_back, cv_address_info and txt_delivery are click targets only and are not stored in any
    // field of the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_address_info, "method 'onClick'");
    viewAddressInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delivery, "method 'onClick'");
    viewDelivery = view;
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
    DeliveryInfoActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.txtTitle = null;
    target.editExpressNumber = null;
    target.recyclerView = null;
    target.txtExpressCompany = null;
    target.editRemark = null;
    target.editName = null;
    target.editPhone = null;
    target.llExpress = null;
    target.editLogistics = null;
    target.editLogisticsPhone = null;
    target.txtTransport = null;
    target.editNumberPlate = null;
    target.llLogistics = null;
    target.txtConsignment = null;
    target.llAddressEmpty = null;
    target.llAddress = null;
    target.txtAddressName = null;
    target.txtPhone = null;
    target.txtAddressDetails = null;

    // Removing the listeners stops these views from calling back into the activity.
    viewExpressCompany.setOnClickListener(null);
    viewExpressCompany = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddressInfo.setOnClickListener(null);
    viewAddressInfo = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
  }
}
