/*
 * Connects MedalShoppingActivity's view fields to views inside a given root and attaches click
 * listeners for the back arrow, the txt_all view and the share container. All three listeners
 * forward the clicked view to the activity's onClick(View), which branches on its id. Any missing
 * view or wrong type fails during construction. unbind clears all seven view fields and all three
 * listeners, and it may run only once.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.flyjingfish.gradienttextviewlib.GradientTextView;

public class MedalShoppingActivity_ViewBinding implements Unbinder {
  private MedalShoppingActivity target;

  /**
   * The clickable views are kept here because unbind must remove their listeners, and only
   * img_back also has a matching field on the activity.
   */
  private View imgBackView;

  private View txtAllView;

  private View flShareView;

  @UiThread
  public MedalShoppingActivity_ViewBinding(final MedalShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    // img_back is both a field and a click target, so it is found once and then cast to ImageView
    // for the field.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so back or share reacts once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the activity's switch tell which of the three views was tapped.
        target.onClick(v);
      }
    });
    target.txt_medal_title = Utils.findRequiredViewAsType(source, R.id.txt_medal_title, "field 'txt_medal_title'", TextView.class);
    target.img_medal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'img_medal'", ImageView.class);
    target.txt_medal_name = Utils.findRequiredViewAsType(source, R.id.txt_medal_name, "field 'txt_medal_name'", GradientTextView.class);
    target.txt_medal_type = Utils.findRequiredViewAsType(source, R.id.txt_medal_type, "field 'txt_medal_type'", TextView.class);
    target.txt_medal_time = Utils.findRequiredViewAsType(source, R.id.txt_medal_time, "field 'txt_medal_time'", TextView.class);
    // txt_all has no field on the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onClick'");
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The share container is also click-only; its taps reach onClick and open the share dialog.
    view = Utils.findRequiredView(source, R.id.fl_share, "method 'onClick'");
    flShareView = view;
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
    MedalShoppingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // the clean-up twice.
    this.target = null;

    target.flTitle = null;
    target.imgBack = null;
    target.txt_medal_title = null;
    target.img_medal = null;
    target.txt_medal_name = null;
    target.txt_medal_type = null;
    target.txt_medal_time = null;

    // Removing each listener drops its reference to the activity held by the view, and the stored
    // views are then released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
    flShareView.setOnClickListener(null);
    flShareView = null;
  }
}
