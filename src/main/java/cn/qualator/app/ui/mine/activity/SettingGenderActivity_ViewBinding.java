/*
 * Attaches a SettingGenderActivity to the views under a layout root and sends clicks on five of
 * them to the activity's onClick; unbind undoes both. The constructor looks up each view by id
 * through Utils, which fails with the given description if a required view is missing or has the
 * wrong type. Each view that gets a click listener is also kept in a private field, so unbind can
 * detach it later. unbind works once only: it clears target first, so a second call throws
 * IllegalStateException.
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

public class SettingGenderActivity_ViewBinding implements Unbinder {
  private SettingGenderActivity target;

  /**
   * These five fields hold the views that carry click listeners, so unbind can remove them;
   * rl_man, rl_woman and img_back have no activity field and are reachable only through here.
   */
  private View viewTxtRightTitle;

  private View viewImgSelect;

  private View viewImgBack;

  private View viewRlMan;

  private View viewRlWoman;

  /**
   * The order of lookups does not matter, but every id must exist in source, or construction stops
   * partway with an exception.
   */
  @UiThread
  public SettingGenderActivity_ViewBinding(final SettingGenderActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The view is looked up once as a plain View for the listener, then cast separately for the
    // typed activity field.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.img_choose_man = Utils.findRequiredViewAsType(source, R.id.img_choose_man, "field 'img_choose_man'", ImageView.class);
    target.img_choose_woman = Utils.findRequiredViewAsType(source, R.id.img_choose_woman, "field 'img_choose_woman'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onClick'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back is bound for its click only; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_man, "method 'onClick'");
    viewRlMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_woman, "method 'onClick'");
    viewRlWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and removes every listener set in the constructor, so the
   * views no longer call back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingGenderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other step, so a second unbind hits the null check instead of
    // touching views that are already gone.
    this.target = null;

    target.txtTitle = null;
    target.txt_right_title = null;
    target.img_choose_man = null;
    target.img_choose_woman = null;
    target.img_select = null;

    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlMan.setOnClickListener(null);
    viewRlMan = null;
    viewRlWoman.setOnClickListener(null);
    viewRlWoman = null;
  }
}
