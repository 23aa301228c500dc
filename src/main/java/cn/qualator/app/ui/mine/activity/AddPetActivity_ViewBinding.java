/*
 * Connects AddPetActivity to its layout. The constructor finds each view by id in the source view,
 * casts it and stores it in the matching activity field. For clickable views, it also attaches a
 * DebouncingOnClickListener that forwards to onClickOptions or onClick. Clickable views are kept
 * in this object's own fields so unbind can detach their listeners, including the back, category
 * and time rows, which have no field in the activity. unbind clears both sets of references and
 * may run only once per binding.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.DecimalScaleRulerView;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public class AddPetActivity_ViewBinding implements Unbinder {
  private AddPetActivity target;

  /**
   * The clicked views are held here only so unbind can remove their listeners without looking them
   * up again.
   */
  private View viewButtonMale;

  private View viewButtonFemale;

  private View viewButtonUnknown;

  private View viewImgBack;

  private View viewTxtRightTitle;

  private View viewImgHead;

  private View viewRlPetType;

  private View viewTxtConfirm;

  private View viewRlTime;

  /**
   * Each required lookup throws with the quoted description if the id is absent or the view has
   * the wrong type, so the layout must contain every id used here.
   */
  @UiThread
  public AddPetActivity_ViewBinding(final AddPetActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_male, "field 'buttonMale' and method 'onClickOptions'");
    target.buttonMale = Utils.castView(view, R.id.button_male, "field 'buttonMale'", Button.class);
    viewButtonMale = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClickOptions or onClick only once.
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
    view = Utils.findRequiredView(source, R.id.button_unknown, "field 'buttonUnknown' and method 'onClickOptions'");
    target.buttonUnknown = Utils.castView(view, R.id.button_unknown, "field 'buttonUnknown'", Button.class);
    viewButtonUnknown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOptions(v);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    viewTxtRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    viewImgHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtPetType = Utils.findRequiredViewAsType(source, R.id.txt_pet_type, "field 'txtPetType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClick'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", RoundTextView.class);
    viewTxtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editWeight = Utils.findRequiredViewAsType(source, R.id.edit_weight, "field 'editWeight'", EditText.class);
    target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.ruler_weight, "field 'rulerWeight'", DecimalScaleRulerView.class);
    // The back, category and time rows are bound for clicks only; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    viewRlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The target is cleared first, so a second call throws instead of working on fields that are
   * already null. After it returns, every bound activity field is null and each stored view has no
   * click listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddPetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.buttonMale = null;
    target.buttonFemale = null;
    target.buttonUnknown = null;
    target.editName = null;
    target.txtTime = null;
    target.txtRightTitle = null;
    target.imgHead = null;
    target.txtPetType = null;
    target.txtConfirm = null;
    target.editWeight = null;
    target.rulerWeight = null;

    viewButtonMale.setOnClickListener(null);
    viewButtonMale = null;
    viewButtonFemale.setOnClickListener(null);
    viewButtonFemale = null;
    viewButtonUnknown.setOnClickListener(null);
    viewButtonUnknown = null;
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgHead.setOnClickListener(null);
    viewImgHead = null;
    viewTxtConfirm.setOnClickListener(null);
    viewTxtConfirm = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlPetType.setOnClickListener(null);
    viewRlPetType = null;
    viewRlTime.setOnClickListener(null);
    viewRlTime = null;
  }
}
