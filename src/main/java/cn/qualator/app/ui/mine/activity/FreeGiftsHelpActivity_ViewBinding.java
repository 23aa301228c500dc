/*
 * Binds the invite-help screen's title bar, avatar and nickname views to the activity's fields and
 * sends taps on the back image and the button to its onClick, using ButterKnife. The two clickable
 * views are kept here so unbind, which may run only once, can detach their listeners after
 * clearing the activity's fields.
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

public class FreeGiftsHelpActivity_ViewBinding implements Unbinder {
  private FreeGiftsHelpActivity target;

  private View imgBackView;
  private View btnView;

  @UiThread
  public FreeGiftsHelpActivity_ViewBinding(final FreeGiftsHelpActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    target.txt_nickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txt_nickname'", TextView.class);
    // img_back and btn have no fields on the activity, so these references are the only way unbind
    // can reach them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    btnView = view;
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
    FreeGiftsHelpActivity target = this.target;
    // A second call throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.img_avatar = null;
    target.txt_nickname = null;

    // The listeners capture the activity, so removing them stops these views from keeping it
    // reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
