/*
 * Binds ChannelActivity's header, title, background and list fields to their views in a given
 * source hierarchy. It also wires the back image's clicks to the activity's onClick through a
 * debouncing listener. unbind clears the fields and the click listener, and may run only once per
 * binding.
 */
package cn.qualator.app.ui.mall.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was attached to.
   */
  private View imgBackView;

  @UiThread
  public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has the wrong type. The quoted text names the
    // field in that error.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.bg_title = Utils.findRequiredViewAsType(source, R.id.bg_title, "field 'bg_title'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // A second call finds the target already nulled and throws, since the first call clears it
    // before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.bg_title = null;
    target.recyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
