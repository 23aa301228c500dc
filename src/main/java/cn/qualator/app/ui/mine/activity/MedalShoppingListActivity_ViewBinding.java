/*
 * Links MedalShoppingListActivity's thirteen annotated view fields and its back-button handler to
 * the inflated layout, and clears them again on unbind. Each field is found by id in the source
 * view and cast to the field's type. img_back also gets a debouncing click listener that forwards
 * to the activity's onClick.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.google.android.material.appbar.AppBarLayout;

public class MedalShoppingListActivity_ViewBinding implements Unbinder {
  private MedalShoppingListActivity target;

  /**
   * Held so unbind can remove the listener from the same view after the activity's imgBack field
   * is cleared.
   */
  private View imgBackView;

  @UiThread
  public MedalShoppingListActivity_ViewBinding(final MedalShoppingListActivity target, View source) {
    this.target = target;

    View view;
    target.llMedal = Utils.findRequiredViewAsType(source, R.id.ll_medal, "field 'llMedal'", LinearLayout.class);
    // img_back is bound once for both purposes: the same view is cast into imgBack and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing wrapper drops a rapid repeat click that lands before the first one has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in a fixed order, and the first missing id throws, leaving the later fields
    // unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img_avatar_title = Utils.findRequiredViewAsType(source, R.id.img_avatar_title, "field 'img_avatar_title'", ImageView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname_title = Utils.findRequiredViewAsType(source, R.id.txt_nickname_title, "field 'txt_nickname_title'", TextView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    target.txt_medal_sum_title = Utils.findRequiredViewAsType(source, R.id.txt_medal_sum_title, "field 'txt_medal_sum_title'", TextView.class);
    target.txt_medal_sum = Utils.findRequiredViewAsType(source, R.id.txt_medal_sum, "field 'txt_medal_sum'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedalShoppingListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity stops holding views after unbinding; any later
    // use of them meets null.
    target.llMedal = null;
    target.imgBack = null;
    target.recyclerView = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.toolbar = null;
    target.img_avatar_title = null;
    target.img_avatar = null;
    target.txt_nickname_title = null;
    target.txt_nickname = null;
    target.txt_medal_sum_title = null;
    target.txt_medal_sum = null;
    target.txt_time = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
