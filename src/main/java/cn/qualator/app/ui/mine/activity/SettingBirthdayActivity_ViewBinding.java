/*
 * Binds SettingBirthdayActivity's annotated fields to views in the given root and routes taps on
 * six views to the activity's onClick. The constructor looks up each required view by id, casts it
 * into the matching field, and installs a debounced click listener on the clickable ones, keeping
 * a reference to each such view. unbind reverses this: it clears the activity's view fields and
 * removes the listeners, after which the binding can't be used again.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundLinearLayout;

public class SettingBirthdayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; it is also the object whose onClick every listener calls.
   */
  private SettingBirthdayActivity target;

  /**
   * Views that got click listeners are kept here so unbind can detach them; img_back and the three
   * rows have no field in the activity, so these references are the only ones held for them.
   */
  private View viewTxtRightTitle;

  private View viewImgSelect;

  private View viewImgBack;

  private View viewRlBirth;

  private View viewRlChoose1;

  private View viewRlChoose2;

  @UiThread
  public SettingBirthdayActivity_ViewBinding(final SettingBirthdayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the id is absent from the layout, and the description
    // string names the field or method in that failure.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and stored, so
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    // DebouncingOnClickListener forwards to doClick, which passes the tapped view on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_birth_date = Utils.findRequiredViewAsType(source, R.id.txt_birth_date, "field 'txt_birth_date'", TextView.class);
    target.img_choose_1 = Utils.findRequiredViewAsType(source, R.id.img_choose_1, "field 'img_choose_1'", ImageView.class);
    target.img_choose_2 = Utils.findRequiredViewAsType(source, R.id.img_choose_2, "field 'img_choose_2'", ImageView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", RoundLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onClick'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'onClick'");
    viewRlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_1, "method 'onClick'");
    viewRlChoose1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_2, "method 'onClick'");
    viewRlChoose2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingBirthdayActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer holds the view tree; any later use of them
    // from the activity would meet null.
    target.txtTitle = null;
    target.txt_right_title = null;
    target.txt_birth_date = null;
    target.img_choose_1 = null;
    target.img_choose_2 = null;
    target.ll_choose = null;
    target.img_select = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlBirth.setOnClickListener(null);
    viewRlBirth = null;
    viewRlChoose1.setOnClickListener(null);
    viewRlChoose1 = null;
    viewRlChoose2.setOnClickListener(null);
    viewRlChoose2 = null;
  }
}
