/*
 * Binds PublishPetInfoActivity to its layout. The constructor resolves each view id in source,
 * fills the activity's fields, and routes clicks through debouncing listeners to one of three
 * activity methods. onClickOptions receives the two sex buttons, the yes/no/uncertain buttons and
 * the three body-size buttons. onClickLineage receives the two lineage containers and their two
 * cancel images. onClick receives the remaining thirteen clickable views, among them the date,
 * vaccine and deworming text views, back, add-vaccine and next. Each handler is given the clicked
 * View, and unbind reverses all of this wiring and may succeed only once.
 */
package cn.qualator.app.ui.publish.activity;

import android.view.View;
import android.widget.Button;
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

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundLinearLayout;
import com.csdn.roundview.RoundTextView;

/**
 * target is non-null only between construction and unbind; unbind uses a null target to refuse a
 * second call.
 */
public class PublishPetInfoActivity_ViewBinding implements Unbinder {
  private PublishPetInfoActivity target;

  /**
   * One field per clickable view, 25 in all, kept so unbind can detach each listener. Most of them
   * are the same objects stored in the activity's typed fields.
   */
  private View viewButtonMale;

  private View viewButtonFemale;

  private View viewButtonYes;

  private View viewButtonNo;

  private View viewButtonUncertain;

  private View viewButtonBodySmall;

  private View viewButtonBodyMiddle;

  private View viewButtonBodyBig;

  private View viewTxtBirthDate;

  private View viewRlAddLineage1;

  private View viewRlAddLineage2;

  private View viewImgCancel1;

  private View viewImgCancel2;

  private View viewBtnVaccine;

  private View viewTxtInternalBrand;

  private View viewTxtInternalTime;

  private View viewTxtExternalBrand;

  private View viewTxtExternalTime;

  private View viewTxtDeworming;

  private View viewTxtNoDeworming;

  private View viewTxtVaccine;

  private View viewTxtNoVaccine;

  /**
   * img_back, txt_add_vaccine and txt_next have no activity field, so these three are the only
   * references to them kept anywhere in this class.
   */
  private View viewImgBack;

  private View viewTxtAddVaccine;

  private View viewTxtNext;

  /**
   * Must run on the UI thread after the layout is in source. Any missing id or wrong view class
   * throws IllegalStateException here, with the quoted field or method description in the message,
   * so a layout mismatch shows up when the activity binds rather than on a later click.
   */
  @UiThread
  public PublishPetInfoActivity_ViewBinding(final PublishPetInfoActivity target, View source) {
    // Stored before lookups begin; unbind later reads and clears it to detect whether binding
    // already ended.
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; this is used only for views that take
    // no clicks.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Fetched as a plain View so the same object can serve both the field and the listener. The
    // description mentions both, so a missing id also names onClickOptions.
    view = Utils.findRequiredView(source, R.id.button_male, "field 'buttonMale' and method 'onClickOptions'");
    target.buttonMale = Utils.castView(view, R.id.button_male, "field 'buttonMale'", Button.class);
    viewButtonMale = view;
    // Debouncing drops a click that arrives before the main thread runs the reset posted after the
    // previous click, so a fast double tap reaches onClickOptions once. The listener captures
    // target, and unbind therefore has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_female, "field 'buttonFemale' and method 'onClickOptions'");
    target.buttonFemale = Utils.castView(view, R.id.button_female, "field 'buttonFemale'", Button.class);
    viewButtonFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_yes, "field 'buttonYes' and method 'onClickOptions'");
    target.buttonYes = Utils.castView(view, R.id.button_yes, "field 'buttonYes'", Button.class);
    viewButtonYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_no, "field 'buttonNo' and method 'onClickOptions'");
    target.buttonNo = Utils.castView(view, R.id.button_no, "field 'buttonNo'", Button.class);
    viewButtonNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_uncertain, "field 'buttonUncertain' and method 'onClickOptions'");
    target.buttonUncertain = Utils.castView(view, R.id.button_uncertain, "field 'buttonUncertain'", Button.class);
    viewButtonUncertain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    // The three body-size buttons share onClickOptions with the sex and yes/no/uncertain buttons.
    // That handler can tell these eight buttons apart only through the View it receives.
    view = Utils.findRequiredView(source, R.id.button_body_small, "field 'buttonBodySmall' and method 'onClickOptions'");
    target.buttonBodySmall = Utils.castView(view, R.id.button_body_small, "field 'buttonBodySmall'", Button.class);
    viewButtonBodySmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_body_middle, "field 'buttonBodyMiddle' and method 'onClickOptions'");
    target.buttonBodyMiddle = Utils.castView(view, R.id.button_body_middle, "field 'buttonBodyMiddle'", Button.class);
    viewButtonBodyMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_body_big, "field 'buttonBodyBig' and method 'onClickOptions'");
    target.buttonBodyBig = Utils.castView(view, R.id.button_body_big, "field 'buttonBodyBig'", Button.class);
    viewButtonBodyBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    // The birth-date text goes to the general onClick, not to onClickOptions, even though it also
    // sets a pet attribute.
    view = Utils.findRequiredView(source, R.id.txt_birth_date, "field 'txtBirthDate' and method 'onClick'");
    target.txtBirthDate = Utils.castView(view, R.id.txt_birth_date, "field 'txtBirthDate'", TextView.class);
    viewTxtBirthDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two lineage images are looked up for display only; clicks in that area come from the
    // rl_add_lineage containers and the cancel images bound below.
    target.imgLineage1 = Utils.findRequiredViewAsType(source, R.id.img_lineage_1, "field 'imgLineage1'", RoundImageView.class);
    target.imgLineage2 = Utils.findRequiredViewAsType(source, R.id.img_lineage_2, "field 'imgLineage2'", RoundImageView.class);
    // Each lineage container must be a RelativeLayout, and both route to onClickLineage.
    view = Utils.findRequiredView(source, R.id.rl_add_lineage_1, "field 'rlAddLineage1' and method 'onClickLineage'");
    target.rlAddLineage1 = Utils.castView(view, R.id.rl_add_lineage_1, "field 'rlAddLineage1'", RelativeLayout.class);
    viewRlAddLineage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_lineage_2, "field 'rlAddLineage2' and method 'onClickLineage'");
    target.rlAddLineage2 = Utils.castView(view, R.id.rl_add_lineage_2, "field 'rlAddLineage2'", RelativeLayout.class);
    viewRlAddLineage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineage(v);
      }
    });
    // The cancel images also route to onClickLineage, so that handler receives four distinct
    // views: two to add and two to cancel.
    view = Utils.findRequiredView(source, R.id.img_cancel_1, "field 'imgCancel1' and method 'onClickLineage'");
    target.imgCancel1 = Utils.castView(view, R.id.img_cancel_1, "field 'imgCancel1'", ImageView.class);
    viewImgCancel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel_2, "field 'imgCancel2' and method 'onClickLineage'");
    target.imgCancel2 = Utils.castView(view, R.id.img_cancel_2, "field 'imgCancel2'", ImageView.class);
    viewImgCancel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineage(v);
      }
    });
    // Typed only as RecyclerView; no adapter or layout manager is set here, so the activity has to
    // supply them.
    target.vaccineCountRecyclerView = Utils.findRequiredViewAsType(source, R.id.vaccineCountRecyclerView, "field 'vaccineCountRecyclerView'", RecyclerView.class);
    // btn_vaccine is cast to ImageView and goes to onClick, the same handler as the
    // txt_add_vaccine view bound further down.
    view = Utils.findRequiredView(source, R.id.btn_vaccine, "field 'btnVaccine' and method 'onClick'");
    target.btnVaccine = Utils.castView(view, R.id.btn_vaccine, "field 'btnVaccine'", ImageView.class);
    viewBtnVaccine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_internal_brand, "field 'txtInternalBrand' and method 'onClick'");
    target.txtInternalBrand = Utils.castView(view, R.id.txt_internal_brand, "field 'txtInternalBrand'", TextView.class);
    viewTxtInternalBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_internal_time, "field 'txtInternalTime' and method 'onClick'");
    target.txtInternalTime = Utils.castView(view, R.id.txt_internal_time, "field 'txtInternalTime'", TextView.class);
    viewTxtInternalTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_external_brand, "field 'txtExternalBrand' and method 'onClick'");
    target.txtExternalBrand = Utils.castView(view, R.id.txt_external_brand, "field 'txtExternalBrand'", TextView.class);
    viewTxtExternalBrand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_external_time, "field 'txtExternalTime' and method 'onClick'");
    target.txtExternalTime = Utils.castView(view, R.id.txt_external_time, "field 'txtExternalTime'", TextView.class);
    viewTxtExternalTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both info containers must be RoundLinearLayout; a plain LinearLayout under either id would
    // fail the cast.
    target.llDewormingInfo = Utils.findRequiredViewAsType(source, R.id.ll_deworming_info, "field 'llDewormingInfo'", RoundLinearLayout.class);
    target.llVaccineInfo = Utils.findRequiredViewAsType(source, R.id.ll_vaccine_info, "field 'llVaccineInfo'", RoundLinearLayout.class);
    // The deworming and vaccine yes/no texts are four separate RoundTextViews, all sent to onClick
    // instead of onClickOptions.
    view = Utils.findRequiredView(source, R.id.txt_deworming, "field 'txtDeworming' and method 'onClick'");
    target.txtDeworming = Utils.castView(view, R.id.txt_deworming, "field 'txtDeworming'", RoundTextView.class);
    viewTxtDeworming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_deworming, "field 'txtNoDeworming' and method 'onClick'");
    target.txtNoDeworming = Utils.castView(view, R.id.txt_no_deworming, "field 'txtNoDeworming'", RoundTextView.class);
    viewTxtNoDeworming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_vaccine, "field 'txtVaccine' and method 'onClick'");
    target.txtVaccine = Utils.castView(view, R.id.txt_vaccine, "field 'txtVaccine'", RoundTextView.class);
    viewTxtVaccine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_no_vaccine, "field 'txtNoVaccine' and method 'onClick'");
    target.txtNoVaccine = Utils.castView(view, R.id.txt_no_vaccine, "field 'txtNoVaccine'", RoundTextView.class);
    viewTxtNoVaccine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llAddDeworming only needs to be some LinearLayout, unlike the RoundLinearLayout info
    // containers above.
    target.llAddDeworming = Utils.findRequiredViewAsType(source, R.id.ll_add_deworming, "field 'llAddDeworming'", LinearLayout.class);
    // Bound for its click only, so the description names just the method and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_vaccine, "method 'onClick'");
    viewTxtAddVaccine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // txt_next is never cast here, so any View class under this id passes.
    view = Utils.findRequiredView(source, R.id.txt_next, "method 'onClick'");
    viewTxtNext = view;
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
    // Reading and nulling this.target first makes a repeated call throw before any field is
    // touched again.
    PublishPetInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 29 typed fields of the activity, so it no longer refers to any view from this
    // layout.
    target.txtTitle = null;
    target.buttonMale = null;
    target.buttonFemale = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.buttonUncertain = null;
    target.buttonBodySmall = null;
    target.buttonBodyMiddle = null;
    target.buttonBodyBig = null;
    target.txtBirthDate = null;
    target.imgLineage1 = null;
    target.imgLineage2 = null;
    target.rlAddLineage1 = null;
    target.rlAddLineage2 = null;
    target.imgCancel1 = null;
    target.imgCancel2 = null;
    target.vaccineCountRecyclerView = null;
    target.btnVaccine = null;
    target.txtInternalBrand = null;
    target.txtInternalTime = null;
    target.txtExternalBrand = null;
    target.txtExternalTime = null;
    target.llDewormingInfo = null;
    target.llVaccineInfo = null;
    target.txtDeworming = null;
    target.txtNoDeworming = null;
    target.txtVaccine = null;
    target.txtNoVaccine = null;
    target.llAddDeworming = null;

    // Every listener captured target, so each one is removed before its view reference is dropped;
    // otherwise a view would keep the activity reachable through it.
    viewButtonMale.setOnClickListener(null);
    viewButtonMale = null;
    viewButtonFemale.setOnClickListener(null);
    viewButtonFemale = null;
    viewButtonYes.setOnClickListener(null);
    viewButtonYes = null;
    viewButtonNo.setOnClickListener(null);
    viewButtonNo = null;
    viewButtonUncertain.setOnClickListener(null);
    viewButtonUncertain = null;
    viewButtonBodySmall.setOnClickListener(null);
    viewButtonBodySmall = null;
    viewButtonBodyMiddle.setOnClickListener(null);
    viewButtonBodyMiddle = null;
    viewButtonBodyBig.setOnClickListener(null);
    viewButtonBodyBig = null;
    viewTxtBirthDate.setOnClickListener(null);
    viewTxtBirthDate = null;
    viewRlAddLineage1.setOnClickListener(null);
    viewRlAddLineage1 = null;
    viewRlAddLineage2.setOnClickListener(null);
    viewRlAddLineage2 = null;
    viewImgCancel1.setOnClickListener(null);
    viewImgCancel1 = null;
    viewImgCancel2.setOnClickListener(null);
    viewImgCancel2 = null;
    viewBtnVaccine.setOnClickListener(null);
    viewBtnVaccine = null;
    viewTxtInternalBrand.setOnClickListener(null);
    viewTxtInternalBrand = null;
    viewTxtInternalTime.setOnClickListener(null);
    viewTxtInternalTime = null;
    viewTxtExternalBrand.setOnClickListener(null);
    viewTxtExternalBrand = null;
    viewTxtExternalTime.setOnClickListener(null);
    viewTxtExternalTime = null;
    viewTxtDeworming.setOnClickListener(null);
    viewTxtDeworming = null;
    viewTxtNoDeworming.setOnClickListener(null);
    viewTxtNoDeworming = null;
    viewTxtVaccine.setOnClickListener(null);
    viewTxtVaccine = null;
    viewTxtNoVaccine.setOnClickListener(null);
    viewTxtNoVaccine = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtAddVaccine.setOnClickListener(null);
    viewTxtAddVaccine = null;
    // txt_next is cleared last. After this line all 25 view fields are null and this object holds
    // no views.
    viewTxtNext.setOnClickListener(null);
    viewTxtNext = null;
  }
}
