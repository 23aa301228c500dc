/*
 * Connects ManualDetailsActivity's title text and WebView fields to views inside a given root and
 * routes taps on the back arrow to onClick. Construction fails if a view is absent or has the
 * wrong type. unbind clears the fields and the listener, and a second unbind throws.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class ManualDetailsActivity_ViewBinding implements Unbinder {
  private ManualDetailsActivity target;

  private View imgBackView;

  @UiThread
  public ManualDetailsActivity_ViewBinding(final ManualDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so finish runs once per burst.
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
    ManualDetailsActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.webView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
