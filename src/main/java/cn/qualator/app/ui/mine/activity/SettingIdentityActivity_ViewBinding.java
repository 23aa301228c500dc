/*
 * Attaches a SettingIdentityActivity to the views under a layout root and sends clicks on three of
 * them to the activity's onClick; unbind undoes both. Each required view is found by id through
 * Utils, which fails with the given description if a view is missing or has the wrong type. Views
 * that get a listener are kept in private fields for unbind, and a second unbind throws because
 * target is already cleared.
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
import cn.qualator.app.widget.FlowLayout;

public class SettingIdentityActivity_ViewBinding implements Unbinder {
  private SettingIdentityActivity target;

  /**
   * These three fields hold the views that carry click listeners; img_back is reachable only
   * through here.
   */
  private View viewTxtRightTitle;

  private View viewImgSelect;

  private View viewImgBack;

  @UiThread
  public SettingIdentityActivity_ViewBinding(final SettingIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Looked up once as a plain View for the listener and cast separately for the typed field.
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txt_right_title' and method 'onClick'");
    target.txt_right_title = Utils.castView(view, R.id.txt_right_title, "field 'txt_right_title'", TextView.class);
    viewTxtRightTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two FlowLayout containers must have exactly that type, or the typed lookup fails.
    target.txt_num = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txt_num'", TextView.class);
    target.flow_add = Utils.findRequiredViewAsType(source, R.id.flow_add, "field 'flow_add'", FlowLayout.class);
    target.flow_label = Utils.findRequiredViewAsType(source, R.id.flow_label, "field 'flow_label'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onClick'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back is bound for its click only.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every bound field and listener, so the activity must not touch these views after
   * unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call stops at the null check.
    this.target = null;

    target.txtTitle = null;
    target.txt_right_title = null;
    target.txt_num = null;
    target.flow_add = null;
    target.flow_label = null;
    target.img_select = null;

    viewTxtRightTitle.setOnClickListener(null);
    viewTxtRightTitle = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
