/*
 * Connects SettingActivity to its inflated layout. The constructor fills the title and version
 * fields and attaches a debounced listener to each of the thirteen clickable rows. Every listener
 * forwards the tapped view to the single onClick(View), which branches on the view id. unbind()
 * clears the fields, detaches every listener and drops every view reference, and it can run only
 * once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view has its own field so that unbind can remove exactly the listener set on
   * it.
   */
  private View viewImgBack;

  private View viewTxtSetPassword;

  private View viewTxtAddressReceipt;

  private View viewTxtAddressShip;

  private View viewTxtAccount;

  private View viewTxtCertification;

  private View viewTxtHelpFeedback;

  private View viewTxtPrivacyPolicy;

  private View viewTxtClearCache;

  private View viewTxtAbout;

  private View viewTxtNotice;

  private View viewTxtLogOut;

  private View viewTxtSignOut;

  /**
   * Must run on the UI thread. Each required lookup throws if the layout lacks that id, so a
   * missing row fails here at bind time instead of on the first tap.
   */
  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable lookup before the view is copied into its
    // field.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    // Every listener below passes the tapped view itself to onClick, so one switch serves all
    // rows. Debouncing suppresses rapid repeated taps before they reach it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // After this debounce, set-password taps also pass through SettingActivity's own
    // isClickAllowed check.
    view = Utils.findRequiredView(source, R.id.txt_set_password, "method 'onClick'");
    viewTxtSetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Receipt and ship rows have separate ids and listeners, but both reach the address screen
    // through the same onClick switch.
    view = Utils.findRequiredView(source, R.id.txt_address_receipt, "method 'onClick'");
    viewTxtAddressReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address_ship, "method 'onClick'");
    viewTxtAddressShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_account, "method 'onClick'");
    viewTxtAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_certification, "method 'onClick'");
    viewTxtCertification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_help_feedback, "method 'onClick'");
    viewTxtHelpFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "method 'onClick'");
    viewTxtPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Clear-cache taps reach showClearCacheDialog through the same switch.
    view = Utils.findRequiredView(source, R.id.txt_clear_cache, "method 'onClick'");
    viewTxtClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about, "method 'onClick'");
    viewTxtAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_notice, "method 'onClick'");
    viewTxtNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_log_out, "method 'onClick'");
    viewTxtLogOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Sign-out taps start the presenter request whose result arrives in SettingActivity.onResult.
    view = Utils.findRequiredView(source, R.id.txt_sign_out, "method 'onClick'");
    viewTxtSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the activity's view fields and every stored listener, so the views stop referencing the
   * activity through the anonymous listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of clearing an already empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two TextView fields live on the activity; the clickable views are held here, so
    // they are cleared below.
    target.txtTitle = null;
    target.txtVersion = null;

    // Listeners are removed in the order they were set, and each view field is nulled so this
    // binding keeps no views afterwards.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtSetPassword.setOnClickListener(null);
    viewTxtSetPassword = null;
    viewTxtAddressReceipt.setOnClickListener(null);
    viewTxtAddressReceipt = null;
    viewTxtAddressShip.setOnClickListener(null);
    viewTxtAddressShip = null;
    viewTxtAccount.setOnClickListener(null);
    viewTxtAccount = null;
    viewTxtCertification.setOnClickListener(null);
    viewTxtCertification = null;
    viewTxtHelpFeedback.setOnClickListener(null);
    viewTxtHelpFeedback = null;
    viewTxtPrivacyPolicy.setOnClickListener(null);
    viewTxtPrivacyPolicy = null;
    viewTxtClearCache.setOnClickListener(null);
    viewTxtClearCache = null;
    viewTxtAbout.setOnClickListener(null);
    viewTxtAbout = null;
    viewTxtNotice.setOnClickListener(null);
    viewTxtNotice = null;
    viewTxtLogOut.setOnClickListener(null);
    viewTxtLogOut = null;
    viewTxtSignOut.setOnClickListener(null);
    viewTxtSignOut = null;
  }
}
