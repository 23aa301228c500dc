/*
 * Looks up fourteen views in a BuyerDemandActivity layout, stores them in the activity's fields
 * and routes a click on the back image to the activity's onClick(); unbind() later reverses all of
 * it. The constructor must run on the UI thread with a source view that contains every listed id,
 * and unbind() may be called only once per instance.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class BuyerDemandActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind(), which is how a second unbind() call is detected.
   */
  private BuyerDemandActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the back image.
   */
  private View backView;

  @UiThread
  public BuyerDemandActivity_ViewBinding(final BuyerDemandActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type, and the
    // quoted text names the field in that error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtBreed = Utils.findRequiredViewAsType(source, R.id.txt_breed, "field 'txtBreed'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txtGender'", TextView.class);
    target.txtAge = Utils.findRequiredViewAsType(source, R.id.txt_age, "field 'txtAge'", TextView.class);
    target.txtColor = Utils.findRequiredViewAsType(source, R.id.txt_color, "field 'txtColor'", TextView.class);
    target.txtFeatureInfo = Utils.findRequiredViewAsType(source, R.id.txt_feature_info, "field 'txtFeatureInfo'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'txtCity'", TextView.class);
    target.txtServiceType = Utils.findRequiredViewAsType(source, R.id.txt_service_type, "field 'txtServiceType'", TextView.class);
    target.txtBuyerId = Utils.findRequiredViewAsType(source, R.id.txt_buyer_id, "field 'txtBuyerId'", TextView.class);
    target.txtServiceCharge = Utils.findRequiredViewAsType(source, R.id.txt_service_charge, "field 'txtServiceCharge'", TextView.class);
    target.txtServiceTime = Utils.findRequiredViewAsType(source, R.id.txt_service_time, "field 'txtServiceTime'", TextView.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // The debouncing listener drops any click that arrives before the main thread has run the
    // re-enable step posted after the previous accepted click, so a fast double tap usually
    // reaches onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerDemandActivity target = this.target;
    // Fails on a second call instead of silently clearing a binding that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its views; reading any of them after this point
    // yields null.
    target.txtTitle = null;
    target.txtBreed = null;
    target.txtGrade = null;
    target.txtGender = null;
    target.txtAge = null;
    target.txtColor = null;
    target.txtFeatureInfo = null;
    target.txtPrice = null;
    target.txtCity = null;
    target.txtServiceType = null;
    target.txtBuyerId = null;
    target.txtServiceCharge = null;
    target.txtServiceTime = null;
    target.picRecyclerView = null;

    // Removing the listener drops the anonymous class's captured reference to target, so the back
    // view no longer holds on to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
