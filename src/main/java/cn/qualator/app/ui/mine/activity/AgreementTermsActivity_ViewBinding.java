/*
 * Wires an AgreementTermsActivity to its layout. The title text view goes into the activity's
 * txtTitle field, and seven click targets each get a debouncing listener that calls the same
 * activity onClick, which tells them apart by view id. The views are also held here so that unbind
 * can remove every listener and drop every reference. Calling unbind a second time throws.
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

public class AgreementTermsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AgreementTermsActivity target;

  private View backView;

  private View userAgreementView;

  private View privacyAgreementView;

  private View communityNormsView;

  private View communityConventionView;

  private View minorUserAgreementView;

  private View disclaimerView;

  @UiThread
  public AgreementTermsActivity_ViewBinding(AgreementTermsActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when txt_title is missing from source or is not a TextView, so the layout
    // must contain it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The click-only targets have no activity field. Each is found with findRequiredView and is
    // kept solely in a field of this class.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    this.backView = view;
    // The listener forwards the clicked view itself, so onClick on the activity picks the action
    // from v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each row that is bound here must also have a case in the activity's onClick, or tapping it
    // does nothing.
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "method 'onClick'");
    this.userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_agreement, "method 'onClick'");
    this.privacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_community_norms, "method 'onClick'");
    this.communityNormsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_community_convention, "method 'onClick'");
    this.communityConventionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_minor_user_agreement, "method 'onClick'");
    this.minorUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_disclaimer, "method 'onClick'");
    this.disclaimerView = view;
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
    AgreementTermsActivity target = this.target;
    // This guard turns a second unbind into an IllegalStateException instead of a
    // NullPointerException on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only txtTitle is a field on the activity, so it is the only one to clear there.
    target.txtTitle = null;

    // Listeners are detached before the references are dropped, because once a field is null its
    // view can no longer be reached from here.
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyAgreementView.setOnClickListener(null);
    privacyAgreementView = null;
    communityNormsView.setOnClickListener(null);
    communityNormsView = null;
    communityConventionView.setOnClickListener(null);
    communityConventionView = null;
    minorUserAgreementView.setOnClickListener(null);
    minorUserAgreementView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
  }
}
