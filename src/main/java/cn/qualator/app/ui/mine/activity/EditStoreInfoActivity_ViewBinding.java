/*
 * Binds the views of the store-editing screen to the activity's fields and routes its clicks. The
 * constructor looks up each view by id, stores it in the matching field of EditStoreInfoActivity,
 * and gives the four clickable views debounced listeners that all call the activity's onClick.
 * unbind reverses this by clearing the fields and detaching the listeners, and it may run only
 * once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class EditStoreInfoActivity_ViewBinding implements Unbinder {
  private EditStoreInfoActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View imgStoreBgCancelView;

  private View imgBackView;

  private View imgStoreBgAddView;

  private View txtSubmitView;

  @UiThread
  public EditStoreInfoActivity_ViewBinding(final EditStoreInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has the wrong type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", EditText.class);
    target.imgStoreBg = Utils.findRequiredViewAsType(source, R.id.img_store_bg, "field 'imgStoreBg'", ImageView.class);
    // The cancel button is both a field and a click target, so it is looked up once, cast and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.img_store_bg_cancel, "field 'imgStoreBgCancel' and method 'onClick'");
    target.imgStoreBgCancel = Utils.castView(view, R.id.img_store_bg_cancel, "field 'imgStoreBgCancel'", ImageView.class);
    imgStoreBgCancelView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    // The back, add-background and submit views are only click targets and have no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_bg_add, "method 'onClick'");
    imgStoreBgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditStoreInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.editDesc = null;
    target.imgStoreBg = null;
    target.imgStoreBgCancel = null;
    target.recyclerView = null;
    target.txtNum = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after it is
    // unbound.
    imgStoreBgCancelView.setOnClickListener(null);
    imgStoreBgCancelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgStoreBgAddView.setOnClickListener(null);
    imgStoreBgAddView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
