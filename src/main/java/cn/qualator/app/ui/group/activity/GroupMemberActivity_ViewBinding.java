/*
 * Connects GroupMemberActivity to its layout for ButterKnife. The constructor finds each required
 * view by id, stores it in the matching activity field, and routes clicks on the owner avatar and
 * the back button to the activity's onClick. unbind reverses this by clearing the fields and both
 * listeners, and it may be called only once.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupMemberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GroupMemberActivity target;

  /**
   * Kept only so unbind can detach the avatar's click listener.
   */
  private View imgOwnerView;

  /**
   * The back button has no field in the activity, so this is its only stored reference.
   */
  private View backView;

  @UiThread
  public GroupMemberActivity_ViewBinding(final GroupMemberActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing from the layout or the view
    // has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The avatar is both a field and a click target, so it is looked up once, cast for the field
    // and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.img_owner, "field 'imgOwner' and method 'onClick'");
    target.imgOwner = Utils.castView(view, R.id.img_owner, "field 'imgOwner'", RoundImageView.class);
    imgOwnerView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the clicked view to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txt_owner_name, "field 'txtOwnerName'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.txtGroupMember = Utils.findRequiredViewAsType(source, R.id.txt_group_member, "field 'txtGroupMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    GroupMemberActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.imgOwner = null;
    target.txtOwnerName = null;
    target.appBarLayout = null;
    target.collpasingToolbarLayout = null;
    target.editSearch = null;
    target.txtGroupMember = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listener classes hold.
    imgOwnerView.setOnClickListener(null);
    imgOwnerView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
