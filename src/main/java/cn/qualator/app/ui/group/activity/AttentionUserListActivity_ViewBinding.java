/*
 * Connects AttentionUserListActivity's txtTitle field and back button to views under a source
 * view. The constructor looks up both ids, failing when either is absent, and routes back-button
 * clicks through a debouncing listener to target.onClick. unbind clears the field and the listener
 * and may run only once.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class AttentionUserListActivity_ViewBinding implements Unbinder {
  private AttentionUserListActivity target;

  private View imgBackView;

  @UiThread
  public AttentionUserListActivity_ViewBinding(final AttentionUserListActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Further clicks are ignored until the main thread has finished handling the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUserListActivity target = this.target;
    // A second unbind fails here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
