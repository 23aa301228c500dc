/*
 * Binds ServerPaySuccessActivity's title into its txtTitle field and sends clicks on img_back,
 * txt_order and txt_back_home to its onClick through debouncing listeners. The clickable views are
 * kept so that unbind can remove their listeners. unbind also clears txtTitle and throws if it is
 * called a second time.
 */
package cn.qualator.app.ui.center.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ServerPaySuccessActivity_ViewBinding implements Unbinder {
  private ServerPaySuccessActivity target;

  private View imgBackView;

  private View txtOrderView;

  private View txtBackHomeView;

  @UiThread
  public ServerPaySuccessActivity_ViewBinding(final ServerPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with txtTitle named in the message, when the layout has no txt_title view.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listeners are attached in a different order from the @OnClick list; this has no effect,
    // because each view gets its own listener.
    view = Utils.findRequiredView(source, R.id.txt_order, "method 'onClick'");
    txtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back_home, "method 'onClick'");
    txtBackHomeView = view;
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
    ServerPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an exception instead of a second clean-up.
    this.target = null;

    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtOrderView.setOnClickListener(null);
    txtOrderView = null;
    txtBackHomeView.setOnClickListener(null);
    txtBackHomeView = null;
  }
}
