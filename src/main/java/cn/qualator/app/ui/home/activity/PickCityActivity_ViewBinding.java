/*
 * Binds PickCityActivity's views to its fields and its click handler. The constructor finds each
 * view by id, casts it to the field's type and stores it. Four clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls those fields and
 * detaches the listeners, and a second call throws IllegalStateException.
 */
package cn.qualator.app.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;
import cn.qualator.app.widget.SlideBar;

public class PickCityActivity_ViewBinding implements Unbinder {
  private PickCityActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View imgLocationView;

  private View imgBackView;

  private View txtCancelView;

  private View rlLocationView;

  @UiThread
  public PickCityActivity_ViewBinding(final PickCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.hotCityRv = Utils.findRequiredViewAsType(source, R.id.hot_city_rv, "field 'hotCityRv'", RecyclerView.class);
    target.slideBar = Utils.findRequiredViewAsType(source, R.id.slideBar, "field 'slideBar'", SlideBar.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    // img_location is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onClick'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    imgLocationView = view;
    // The debouncing listener drops a click that follows another one too quickly, so finish or
    // setResult is not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_city_title = Utils.findRequiredViewAsType(source, R.id.ll_city_title, "field 'll_city_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onClick'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    rlLocationView = view;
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
    PickCityActivity target = this.target;
    // Setting target to null makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.rvCity = null;
    target.hotCityRv = null;
    target.slideBar = null;
    target.txtLocation = null;
    target.imgLocation = null;
    target.ll_city_title = null;

    // Detaching the listeners drops their references to the activity.
    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
  }
}
