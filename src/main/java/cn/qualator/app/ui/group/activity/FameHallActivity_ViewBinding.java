/*
 * Wires the views of the FameHallActivity layout into the activity's fields and sends clicks on
 * three of them to the activity's onClick, then undoes all of it on unbind. The constructor looks
 * up each view by id under source and casts it to the field's type. The three clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. unbind may run
 * only once per binding; a second call throws.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.csdn.roundview.RoundImageView;
import com.csdn.roundview.RoundRelativeLayout;
import com.csdn.roundview.RoundTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FameHallActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null means the bindings were already cleared.
   */
  private FameHallActivity activity;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View imgBackView;

  private View joinView;

  private View joinCountView;

  @UiThread
  public FameHallActivity_ViewBinding(FameHallActivity activity, View source) {
    this.activity = activity;

    View view;
    // findRequiredView throws when no view with this id exists under source, and the description
    // string goes into that error. The raw view is fetched and then cast in a separate step
    // because the same uncast view also gets the click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    activity.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged. All three listeners share this one activity
        // method.
        activity.onClick(p0);
      }
    });
    activity.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", RoundImageView.class);
    activity.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    activity.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.txt_join, "field 'txtJoin' and method 'onClick'");
    activity.txtJoin = Utils.castView(view, R.id.txt_join, "field 'txtJoin'", RoundTextView.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", FrameLayout.class);
    activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    activity.txtNameEn = Utils.findRequiredViewAsType(source, R.id.txt_name_en, "field 'txtNameEn'", TextView.class);
    activity.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RoundRelativeLayout.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.txt_join_count = Utils.findRequiredViewAsType(source, R.id.txt_join_count, "field 'txt_join_count'", TextView.class);
    activity.img_avatar_1 = Utils.findRequiredViewAsType(source, R.id.img_avatar_1, "field 'img_avatar_1'", ImageView.class);
    activity.img_avatar_2 = Utils.findRequiredViewAsType(source, R.id.img_avatar_2, "field 'img_avatar_2'", ImageView.class);
    activity.img_avatar_3 = Utils.findRequiredViewAsType(source, R.id.img_avatar_3, "field 'img_avatar_3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_join_count, "field 'll_join_count' and method 'onClick'");
    activity.ll_join_count = Utils.castView(view, R.id.ll_join_count, "field 'll_join_count'", LinearLayout.class);
    joinCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FameHallActivity activity = this.activity;
    // Guards against a second unbind, which would otherwise run on a null activity.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the guard above.
    this.activity = null;

    activity.imgBack = null;
    activity.imgBg = null;
    activity.imgHead = null;
    activity.txtName = null;
    activity.magicIndicator = null;
    activity.viewPager = null;
    activity.txtJoin = null;
    activity.rlTitle = null;
    activity.appBarLayout = null;
    activity.txtNameEn = null;
    activity.rlHead = null;
    activity.refreshLayout = null;
    activity.txt_join_count = null;
    activity.img_avatar_1 = null;
    activity.img_avatar_2 = null;
    activity.img_avatar_3 = null;
    activity.ll_join_count = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    joinCountView.setOnClickListener(null);
    joinCountView = null;
  }
}
