/*
 * Connects PetReplenishInfoActivity to its view tree. Eleven typed view fields are looked up under
 * source, and nine views get debounced listeners that all forward to the single target.onClick;
 * six of those nine are also fields. unbind clears the target reference, nulls the fields and
 * removes every listener, and throws if called a second time.
 */
package cn.qualator.app.ui.mine.activity;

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

public class PetReplenishInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have been
   * released.
   */
  private PetReplenishInfoActivity target;

  /**
   * Each of these keeps a clickable view only so unbind can remove its listener; the ones for
   * img_back, txt_add_vaccine and txt_next exist only here.
   */
  private View viewBtnVaccine;

  private View viewTxtAge;

  private View viewTxtInternalBrand;

  private View viewTxtInternalTime;

  private View viewTxtExternalBrand;

  private View viewTxtExternalTime;

  private View viewImgBack;

  private View viewTxtAddVaccine;

  private View viewTxtNext;

  @UiThread
  public PetReplenishInfoActivity_ViewBinding(final PetReplenishInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are fetched and cast in one step; a missing id or a wrong type
    // throws IllegalStateException naming the field from the quoted text.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txtCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Two separate RecyclerView fields are filled, each from its own id.
    target.vaccineCountRecyclerView = Utils.findRequiredViewAsType(source, R.id.vaccineCountRecyclerView, "field 'vaccineCountRecyclerView'", RecyclerView.class);
    // A clickable field is looked up once as a View, kept for unbind, given its listener and cast
    // to the field type: ImageView here, TextView for the next five.
    view = Utils.findRequiredView(source, R.id.btn_vaccine, "field 'btnVaccine' and method 'onClick'");
    target.btnVaccine = Utils.castView(view, R.id.btn_vaccine, "field 'btnVaccine'", ImageView.class);
    viewBtnVaccine = view;
    // Every listener calls the same target.onClick with the clicked view, so the activity tells
    // the sources apart from that view. The debouncing base ignores repeat taps until it
    // re-enables on the main thread.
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
    // From here on the ids have no field in the activity; only the listener and the stored view
    // remain.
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
    PetReplenishInfoActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on every bound view, including those that
    // carry no listener.
    target.txtTitle = null;
    target.editContent = null;
    target.txtCount = null;
    target.recyclerView = null;
    target.vaccineCountRecyclerView = null;
    target.btnVaccine = null;
    target.txtAge = null;
    target.txtInternalBrand = null;
    target.txtInternalTime = null;
    target.txtExternalBrand = null;
    target.txtExternalTime = null;

    // Removing each listener drops the view's reference back to the activity through
    // target.onClick; the stored view is then nulled as well.
    viewBtnVaccine.setOnClickListener(null);
    viewBtnVaccine = null;
    viewTxtAge.setOnClickListener(null);
    viewTxtAge = null;
    viewTxtInternalBrand.setOnClickListener(null);
    viewTxtInternalBrand = null;
    viewTxtInternalTime.setOnClickListener(null);
    viewTxtInternalTime = null;
    viewTxtExternalBrand.setOnClickListener(null);
    viewTxtExternalBrand = null;
    viewTxtExternalTime.setOnClickListener(null);
    viewTxtExternalTime = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtAddVaccine.setOnClickListener(null);
    viewTxtAddVaccine = null;
    viewTxtNext.setOnClickListener(null);
    viewTxtNext = null;
  }
}
