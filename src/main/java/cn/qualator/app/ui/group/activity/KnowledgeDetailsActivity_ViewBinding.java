/*
 * Binds the article screen's views into KnowledgeDetailsActivity and routes two icons to its
 * onClick. The constructor fills four activity fields and keeps the two clickable views so unbind
 * can detach their listeners. unbind clears everything and throws if called a second time.
 */
package cn.qualator.app.ui.group.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class KnowledgeDetailsActivity_ViewBinding implements Unbinder {
  private KnowledgeDetailsActivity target;

  private View viewImgRight1;

  private View viewImgBack;

  @UiThread
  public KnowledgeDetailsActivity_ViewBinding(final KnowledgeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.txtTitleName = Utils.findRequiredViewAsType(source, R.id.txt_title_name, "field 'txtTitleName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    // img_right_1 is both a field and a click target, so it is looked up once and then cast; the
    // message names both uses for the error on a missing view.
    view = Utils.findRequiredView(source, R.id.img_right_1, "field 'imgRight1' and method 'onClick'");
    target.imgRight1 = Utils.castView(view, R.id.img_right_1, "field 'imgRight1'", ImageView.class);
    viewImgRight1 = view;
    // Debounced, so rapid repeated taps reach onClick only once until the listener re-arms.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    KnowledgeDetailsActivity target = this.target;
    // target is cleared before anything else so that a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.txtTitleName = null;
    target.txtTime = null;
    target.imgRight1 = null;

    // The listeners capture the activity, so removing them releases that reference held by the
    // views.
    viewImgRight1.setOnClickListener(null);
    viewImgRight1 = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
