/*
 * Connects the activity's annotated fields to the views in its layout and routes clicks on four
 * views to the activity's onClick. The constructor looks up each id in the source view and fails
 * if a required one is missing. It keeps the clickable views so that unbind can later detach their
 * listeners and clear every field. unbind may run only once; a second call throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity until unbind clears it; a null target marks the bindings as released.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View imgRight2View;
  private View imgRight1View;
  private View btnAttentionView;
  private View backView;

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view produces a readable
    // error.
    view = Utils.findRequiredView(source, R.id.img_right_2, "field 'imgRight2' and method 'onClick'");
    target.imgRight2 = Utils.castView(view, R.id.img_right_2, "field 'imgRight2'", ImageView.class);
    imgRight2View = view;
    // DebouncingOnClickListener ignores further clicks that arrive before its posted reset runs,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    imgRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtMember = Utils.findRequiredViewAsType(source, R.id.txt_member, "field 'txtMember'", RoundTextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    target.txtAttention = Utils.findRequiredViewAsType(source, R.id.txt_attention, "field 'txtAttention'", TextView.class);
    target.txtLiked = Utils.findRequiredViewAsType(source, R.id.txt_liked, "field 'txtLiked'", TextView.class);
    target.txtFans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txtFans'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", RoundTextView.class);
    btnAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.collpasingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collpasing_toolbar_layout, "field 'collpasingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    // The back button is wired only for clicks, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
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
    UserInfoActivity target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no stale views after teardown.
    target.imgRight2 = null;
    target.imgRight1 = null;
    target.txtName = null;
    target.txtMember = null;
    target.txtContent = null;
    target.txtAddress = null;
    target.txtAttention = null;
    target.txtLiked = null;
    target.txtFans = null;
    target.imgHead = null;
    target.btnAttention = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.collpasingToolbarLayout = null;
    target.appBarLayout = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listeners.
    imgRight2View.setOnClickListener(null);
    imgRight2View = null;
    imgRight1View.setOnClickListener(null);
    imgRight1View = null;
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
