/*
 * Wires AddAddressActivity's views for ButterKnife. The constructor finds each view by id in
 * source, stores the typed ones in the activity's fields, and sends clicks on five views to
 * target.onClick. Each listener is a DebouncingOnClickListener, so a rapid repeat tap is dropped
 * rather than delivered twice. The view references kept here let unbind detach those listeners;
 * unbind also nulls the activity fields and may run only once, throwing on a second call.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View imgBackView;

  private View txtRightTitleView;

  private View txtSelectAddressView;

  private View imgDefaultView;

  private View txtSaveAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", EditText.class);
    // Views that are both fields and click targets are found once, cast, and kept so that unbind
    // can clear their listener.
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onClick'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    txtSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_default, "field 'imgDefault' and method 'onClick'");
    target.imgDefault = Utils.castView(view, R.id.img_default, "field 'imgDefault'", ImageView.class);
    imgDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right_title, "field 'txtRightTitle' and method 'onClick'");
    target.txtRightTitle = Utils.castView(view, R.id.txt_right_title, "field 'txtRightTitle'", TextView.class);
    txtRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_back and txt_save_address have no field in the activity, so only their listener is set.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save_address, "method 'onClick'");
    txtSaveAddressView = view;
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
    AddAddressActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.editDetailAddress = null;
    target.txtSelectAddress = null;
    target.imgDefault = null;
    target.txtRightTitle = null;

    // Removing the listeners drops the references the views hold to the activity through them.
    txtSelectAddressView.setOnClickListener(null);
    txtSelectAddressView = null;
    imgDefaultView.setOnClickListener(null);
    imgDefaultView = null;
    txtRightTitleView.setOnClickListener(null);
    txtRightTitleView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSaveAddressView.setOnClickListener(null);
    txtSaveAddressView = null;
  }
}
