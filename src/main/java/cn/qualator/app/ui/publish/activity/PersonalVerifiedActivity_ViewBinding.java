/*
 * Binds the five annotated fields of PersonalVerifiedActivity and routes clicks on next, back and
 * the two link texts to its onClick, matching the @BindView and @OnClick declarations there.
 * unbind reverses this once: it nulls the activity's fields, removes the four click listeners, and
 * throws if called again.
 */
package cn.qualator.app.ui.publish.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundTextView;

public class PersonalVerifiedActivity_ViewBinding implements Unbinder {
  private PersonalVerifiedActivity target;

  /**
   * Kept only so unbind can clear their listeners; back and the two link views have no activity
   * field.
   */
  private View txtNextView;

  private View imgBackView;

  private View txtSpecificationsView;

  private View txtPetSaleAgreementView;

  @UiThread
  public PersonalVerifiedActivity_ViewBinding(final PersonalVerifiedActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editActualName = Utils.findRequiredViewAsType(source, R.id.edit_actual_name, "field 'editActualName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
    // The next button needs both a field and a listener, so it is found once, cast, and the same
    // view is stored for unbind.
    view = Utils.findRequiredView(source, R.id.txt_next, "field 'txtNext' and method 'onClick'");
    target.txtNext = Utils.castView(view, R.id.txt_next, "field 'txtNext'", RoundTextView.class);
    txtNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.agreementCheckbox = Utils.findRequiredViewAsType(source, R.id.agreement_checkbox, "field 'agreementCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two link views only forward clicks; onClick picks the protocol page by id.
    view = Utils.findRequiredView(source, R.id.txt_merchant_specifications, "method 'onClick'");
    txtSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pet_sale_agreement, "method 'onClick'");
    txtPetSaleAgreementView = view;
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
    PersonalVerifiedActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editActualName = null;
    target.editIdNumber = null;
    target.txtNext = null;
    target.agreementCheckbox = null;

    // Each listener captures target, so removing them stops the views from holding the activity
    // after unbinding.
    txtNextView.setOnClickListener(null);
    txtNextView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSpecificationsView.setOnClickListener(null);
    txtSpecificationsView = null;
    txtPetSaleAgreementView.setOnClickListener(null);
    txtPetSaleAgreementView = null;
  }
}
