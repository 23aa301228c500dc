/*
 * Connects EditUserInfoActivity's annotated fields and its onClick handler to views in its layout.
 * The constructor finds each required view by id, casts it, and gives the four clickable views
 * (back, confirm, region and avatar) a listener that forwards to onClick, keeping each in a field.
 * unbind reverses this by clearing the activity's view fields and those listeners, and it may run
 * only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second call is detected.
   */
  private EditUserInfoActivity target;

  /**
   * Clickable views are held in these fields only so unbind can remove their listeners.
   */
  private View view2131362375;

  private View view2131363557;

  private View view2131363604;

  private View view2131362416;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails here if the id is missing from the layout or the view has another type; the
    // quoted string names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editNickname = Utils.findRequiredViewAsType(source, R.id.edit_nickname, "field 'editNickname'", EditText.class);
    // Confirm is both a field and a click target, so it is looked up once, cast, and then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'txtConfirm' and method 'onClick'");
    target.txtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'txtConfirm'", RoundTextView.class);
    view2131363604 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'onClick'");
    target.txtArea = Utils.castView(view, R.id.txt_area, "field 'txtArea'", TextView.class);
    view2131363557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editProfile = Utils.findRequiredViewAsType(source, R.id.edit_profile, "field 'editProfile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    view2131362416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has no field; only its listener is set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131362375 = view;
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
    // The target is read and cleared before anything else, so a second call finds null and throws.
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editNickname = null;
    target.txtConfirm = null;
    target.txtArea = null;
    target.editProfile = null;
    target.imgHead = null;

    // Removing the listeners means these views no longer reference the activity.
    view2131363604.setOnClickListener(null);
    view2131363604 = null;
    view2131363557.setOnClickListener(null);
    view2131363557 = null;
    view2131362416.setOnClickListener(null);
    view2131362416 = null;
    view2131362375.setOnClickListener(null);
    view2131362375 = null;
  }
}
