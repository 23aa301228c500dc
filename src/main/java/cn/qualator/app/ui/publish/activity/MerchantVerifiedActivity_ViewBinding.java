/*
 * Wires the views of a merchant verification screen into fields of MerchantVerifiedActivity and
 * routes clicks on seven views to its onClick, following the ButterKnife binding pattern. The
 * constructor looks up each view by resource id inside the given source view, and the lookup
 * throws if an id is missing or has the wrong type. It keeps each clickable view in its own field.
 * unbind may run once after that: it nulls every bound field on the activity and detaches each
 * click listener.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;
import com.csdn.roundview.RoundView;

public class MerchantVerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private MerchantVerifiedActivity target;

  /**
   * These View fields exist only so unbind can remove the listeners set on them; imgBackView and
   * txtServiceDifferenceView have no matching activity field.
   */
  private View txtNextView;

  private View txtAreaView;

  private View txtDetailsAddressView;

  private View imgLicenseCancelView;

  private View imgLicenseAddView;

  private View imgBackView;

  private View txtServiceDifferenceView;

  /**
   * Must run on the UI thread; source is the view tree searched for every id below.
   */
  @UiThread
  public MerchantVerifiedActivity_ViewBinding(final MerchantVerifiedActivity target, View source) {
    this.target = target;

    // Reused holder so a clickable view is found once, cast into the activity field and also kept
    // for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text names the field in the
    // exception thrown when the id is absent or the type differs.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.layoutVerified = Utils.findRequiredViewAsType(source, R.id.layout_verified, "field 'layoutVerified'", LinearLayout.class);
    target.layoutMerchantAuthentication = Utils.findRequiredViewAsType(source, R.id.layout_merchant_authentication, "field 'layoutMerchantAuthentication'", LinearLayout.class);
    target.editActualName = Utils.findRequiredViewAsType(source, R.id.edit_actual_name, "field 'editActualName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
    // Clickable views are found untyped first, then cast, so the raw View can be saved for
    // detaching the listener later.
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onClick'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", RoundTextView.class);
    txtNextView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same onClick, and the activity tells the views apart by
        // id.
        target.onClick(v);
      }
    });
    target.agreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'agreementCheckbox'", CheckBox.class);
    target.viewStep2 = Utils.findRequiredViewAsType(source, R.id.view_step_2, "field 'viewStep2'", RoundView.class);
    // lineStep2 is bound as a plain View, so no cast happens.
    target.lineStep2 = Utils.findRequiredView(source, R.id.line_step_2, "field 'lineStep2'");
    target.txtStep2 = Utils.findRequiredViewAsType(source, R.id.txt_step_2, "field 'txtStep2'", TextView.class);
    target.viewStep3 = Utils.findRequiredViewAsType(source, R.id.view_step_3, "field 'viewStep3'", RoundView.class);
    target.txtStep3 = Utils.findRequiredViewAsType(source, R.id.txt_step_3, "field 'txtStep3'", TextView.class);
    target.editStoreName = Utils.findRequiredViewAsType(source, R.id.edit_store_name, "field 'editStoreName'", EditText.class);
    target.editContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'editContact'", EditText.class);
    target.editContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'editContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'onClick'");
    target.txtArea = Utils.castView(view, R.id.txt_area, "field 'txtArea'", TextView.class);
    txtAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_details_address, "field 'txtDetailsAddress' and method 'onClick'");
    target.txtDetailsAddress = Utils.castView(view, R.id.txt_details_address, "field 'txtDetailsAddress'", TextView.class);
    txtDetailsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.petSaleCheckbox = Utils.findRequiredViewAsType(source, R.id.pet_sale_checkbox, "field 'petSaleCheckbox'", CheckBox.class);
    target.petServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.pet_service_checkbox, "field 'petServiceCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_license_cancel, "field 'imgLicenseCancel' and method 'onClick'");
    target.imgLicenseCancel = Utils.castView(view, R.id.img_license_cancel, "field 'imgLicenseCancel'", ImageView.class);
    imgLicenseCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_license_add, "field 'imgLicenseAdd' and method 'onClick'");
    target.imgLicenseAdd = Utils.castView(view, R.id.img_license_add, "field 'imgLicenseAdd'", ImageView.class);
    imgLicenseAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgLicense = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'imgLicense'", ImageView.class);
    target.doorRecyclerView = Utils.findRequiredViewAsType(source, R.id.doorRecyclerView, "field 'doorRecyclerView'", RecyclerView.class);
    target.viewNoClick = Utils.findRequiredView(source, R.id.view_no_click, "field 'viewNoClick'");
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
    target.txtSaleCheckbox = Utils.findRequiredViewAsType(source, R.id.txt_sale_checkbox, "field 'txtSaleCheckbox'", TextView.class);
    target.txtServiceCheckbox = Utils.findRequiredViewAsType(source, R.id.txt_service_checkbox, "field 'txtServiceCheckbox'", TextView.class);
    // Back and service-difference get only a click listener and no activity field, so the stored
    // view is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_service_difference, "method 'onClick'");
    txtServiceDifferenceView = view;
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
    MerchantVerifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call is stopped by the check above.
    this.target = null;

    // Dropping the activity's references lets the views be released together with the layout.
    target.txtTitle = null;
    target.layoutVerified = null;
    target.layoutMerchantAuthentication = null;
    target.editActualName = null;
    target.editIdNumber = null;
    target.txtNext = null;
    target.agreementCheckbox = null;
    target.viewStep2 = null;
    target.lineStep2 = null;
    target.txtStep2 = null;
    target.viewStep3 = null;
    target.txtStep3 = null;
    target.editStoreName = null;
    target.editContact = null;
    target.editContactPhone = null;
    target.txtArea = null;
    target.txtDetailsAddress = null;
    target.petSaleCheckbox = null;
    target.petServiceCheckbox = null;
    target.imgLicenseCancel = null;
    target.imgLicenseAdd = null;
    target.imgLicense = null;
    target.doorRecyclerView = null;
    target.viewNoClick = null;
    target.rlBottom = null;
    target.txtRule = null;
    target.txtSaleCheckbox = null;
    target.txtServiceCheckbox = null;

    // Each listener captures the final target, so it is removed before the stored view is dropped.
    txtNextView.setOnClickListener(null);
    txtNextView = null;
    txtAreaView.setOnClickListener(null);
    txtAreaView = null;
    txtDetailsAddressView.setOnClickListener(null);
    txtDetailsAddressView = null;
    imgLicenseCancelView.setOnClickListener(null);
    imgLicenseCancelView = null;
    imgLicenseAddView.setOnClickListener(null);
    imgLicenseAddView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtServiceDifferenceView.setOnClickListener(null);
    txtServiceDifferenceView = null;
  }
}
