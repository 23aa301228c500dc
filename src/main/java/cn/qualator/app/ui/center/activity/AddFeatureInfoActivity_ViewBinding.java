/*
 * Binds the views of the add-feature-info screen to fields of an AddFeatureInfoActivity and wires
 * its clickable views to that activity's single onClick(View). The constructor looks up every view
 * in source and casts it to the field's type. For each clickable view it also stores the view in a
 * private field and attaches a debouncing listener, and unbind later undoes both steps.
 * Construction must happen once on the UI thread after the layout exists, and unbind may run only
 * once afterwards because a second call throws.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundRelativeLayout;

public class AddFeatureInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddFeatureInfoActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. This includes views such
   * as the back button and the agreement and pay texts, which have no field on the target.
   */
  private View viewImgBack;

  private View viewImgRight1;

  private View viewTxtBreed;

  private View viewTxtGrade;

  private View viewTxtGender;

  private View viewTxtAge;

  private View viewTxtColor;

  private View viewRlAddressHint;

  private View viewRlAddress;

  private View viewImgCheck;

  private View viewTxtInfoHint;

  private View viewTxtServiceCharge;

  private View viewTxtBuyerServiceAgreement;

  private View viewTxtPetServiceAgreement;

  private View viewTxtPay;

  @UiThread
  public AddFeatureInfoActivity_ViewBinding(final AddFeatureInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across the lookup, cast and listener wiring
    // steps.
    View view;
    // The Utils lookups throw an IllegalStateException naming the quoted field when the id is
    // absent from source or the view has the wrong type. A layout missing any of these ids
    // therefore fails at bind time rather than later with a null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Clickable views are looked up untyped first so the same view object can be cast into the
    // field and also kept in viewImgRight1 for listener removal.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    viewImgRight1 = view;
    // Every listener forwards to target.onClick(v), so the activity tells the sources apart by the
    // view's id. The debouncing base class ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures target, which is why unbind must detach it to release
        // the activity.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_breed, "field 'txtBreed' and method 'onClick'");
    target.txtBreed = Utils.castView(view, R.id.txt_breed, "field 'txtBreed'", TextView.class);
    viewTxtBreed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_grade, "field 'txtGrade' and method 'onClick'");
    target.txtGrade = Utils.castView(view, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    viewTxtGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gender, "field 'txtGender' and method 'onClick'");
    target.txtGender = Utils.castView(view, R.id.txt_gender, "field 'txtGender'", TextView.class);
    viewTxtGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_age, "field 'txtAge' and method 'onClick'");
    target.txtAge = Utils.castView(view, R.id.txt_age, "field 'txtAge'", TextView.class);
    viewTxtAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_color, "field 'txtColor' and method 'onClick'");
    target.txtColor = Utils.castView(view, R.id.txt_color, "field 'txtColor'", TextView.class);
    viewTxtColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views need only a typed field and no click handling, so they skip the stored-view
    // step.
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.serviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'", RecyclerView.class);
    target.editFeatureInfo = Utils.findRequiredViewAsType(source, R.id.edit_feature_info, "field 'editFeatureInfo'", EditText.class);
    target.editPrice = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'editPrice'", EditText.class);
    target.txtAcceptAddressName = Utils.findRequiredViewAsType(source, R.id.txt_accept_address_name, "field 'txtAcceptAddressName'", TextView.class);
    target.txtAcceptPhone = Utils.findRequiredViewAsType(source, R.id.txt_accept_phone, "field 'txtAcceptPhone'", TextView.class);
    target.txtAcceptAddressDetails = Utils.findRequiredViewAsType(source, R.id.txt_accept_address_details, "field 'txtAcceptAddressDetails'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // The address hint and the address row are cast to RoundRelativeLayout from the roundview
    // library; a layout using another type for these ids makes castView throw.
    view = Utils.findRequiredView(source, R.id.rl_address_hint, "field 'rlAddressHint' and method 'onClick'");
    target.rlAddressHint = Utils.castView(view, R.id.rl_address_hint, "field 'rlAddressHint'", RoundRelativeLayout.class);
    viewRlAddressHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RoundRelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", ImageView.class);
    viewImgCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_info_hint, "field 'txtInfoHint' and method 'onClick'");
    target.txtInfoHint = Utils.castView(view, R.id.txt_info_hint, "field 'txtInfoHint'", TextView.class);
    viewTxtInfoHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_service_charge, "field 'txtServiceCharge' and method 'onClick'");
    target.txtServiceCharge = Utils.castView(view, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    viewTxtServiceCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The count and price hint texts are display-only and are bound without listeners.
    target.txtFeatureCount = Utils.findRequiredViewAsType(source, R.id.txt_feature_count, "field 'txtFeatureCount'", TextView.class);
    target.txtPriceHint = Utils.findRequiredViewAsType(source, R.id.txt_price_hint, "field 'txtPriceHint'", TextView.class);
    // The back button and the agreement and pay texts bind a method only, so no target field is
    // assigned; the view is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buyer_service_agreement, "method 'onClick'");
    viewTxtBuyerServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pet_service_agreement, "method 'onClick'");
    viewTxtPetServiceAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay text is wired last; unbind releases all fifteen stored views in a matching list.
    view = Utils.findRequiredView(source, R.id.txt_pay, "method 'onClick'");
    viewTxtPay = view;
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
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    AddFeatureInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding reads as unbound even if a later step throws.
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbinding; code that
    // touches them afterwards sees null.
    target.txtTitle = null;
    target.imgRight1 = null;
    target.txtBreed = null;
    target.txtGrade = null;
    target.txtGender = null;
    target.txtAge = null;
    target.txtColor = null;
    target.picRecyclerView = null;
    target.serviceRecyclerView = null;
    target.editFeatureInfo = null;
    target.editPrice = null;
    target.txtAcceptAddressName = null;
    target.txtAcceptPhone = null;
    target.txtAcceptAddressDetails = null;
    target.txtPrice = null;
    target.rlAddressHint = null;
    target.rlAddress = null;
    target.imgCheck = null;
    target.txtInfoHint = null;
    target.txtServiceCharge = null;
    target.txtFeatureCount = null;
    target.txtPriceHint = null;

    // Removing each listener breaks the chain from view to listener to activity that the
    // constructor set up; each stored view is then dropped.
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewTxtBreed.setOnClickListener(null);
    viewTxtBreed = null;
    viewTxtGrade.setOnClickListener(null);
    viewTxtGrade = null;
    viewTxtGender.setOnClickListener(null);
    viewTxtGender = null;
    viewTxtAge.setOnClickListener(null);
    viewTxtAge = null;
    viewTxtColor.setOnClickListener(null);
    viewTxtColor = null;
    viewRlAddressHint.setOnClickListener(null);
    viewRlAddressHint = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewImgCheck.setOnClickListener(null);
    viewImgCheck = null;
    viewTxtInfoHint.setOnClickListener(null);
    viewTxtInfoHint = null;
    viewTxtServiceCharge.setOnClickListener(null);
    viewTxtServiceCharge = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtBuyerServiceAgreement.setOnClickListener(null);
    viewTxtBuyerServiceAgreement = null;
    viewTxtPetServiceAgreement.setOnClickListener(null);
    viewTxtPetServiceAgreement = null;
    viewTxtPay.setOnClickListener(null);
    viewTxtPay = null;
  }
}
