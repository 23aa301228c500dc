/*
 * Connects PrivacyPermissionsActivity to its layout. The constructor binds the title TextView into
 * the activity. It then gives each of the six rows (back, location, camera, photo, microphone,
 * calendar) a debouncing click listener that calls the activity's onClick with the tapped view.
 * unbind clears the title field and the listeners and then drops the activity, so a second call
 * throws.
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

public class PrivacyPermissionsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private PrivacyPermissionsActivity target;

  /**
   * The six click views are kept only so unbind can remove their listeners.
   */
  private View viewImgBack;

  private View viewRlLocation;

  private View viewRlCamera;

  private View viewRlPhoto;

  private View viewRlMicro;

  private View viewRlCalendar;

  @UiThread
  public PrivacyPermissionsActivity_ViewBinding(final PrivacyPermissionsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if txt_title is missing or is not a TextView, naming the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // findRequiredView throws when an id is absent, so the layout must contain every one of these
    // rows.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    // The debouncing base class ignores a click that comes while an earlier one is still being
    // handled, then forwards to onClick, which tells the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onClick'");
    viewRlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_camera, "method 'onClick'");
    viewRlCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
    viewRlPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_micro, "method 'onClick'");
    viewRlMicro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The calendar row is wired like the others; its case in onClick returns at once.
    view = Utils.findRequiredView(source, R.id.rl_calendar, "method 'onClick'");
    viewRlCalendar = view;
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
    PrivacyPermissionsActivity target = this.target;
    // Reading and then clearing target first makes any later unbind call fail here instead of
    // touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Each listener is removed before its field is nulled, so the view no longer holds a listener
    // that refers to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewRlLocation.setOnClickListener(null);
    viewRlLocation = null;
    viewRlCamera.setOnClickListener(null);
    viewRlCamera = null;
    viewRlPhoto.setOnClickListener(null);
    viewRlPhoto = null;
    viewRlMicro.setOnClickListener(null);
    viewRlMicro = null;
    viewRlCalendar.setOnClickListener(null);
    viewRlCalendar = null;
  }
}
