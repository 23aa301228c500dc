/*
 * Binds the two title views of CreationExpertActivity and forwards clicks on img_back and btn to
 * its onClick(View). It keeps those two clicked views so that unbind can remove their listeners,
 * since neither view is stored on the activity.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

public class CreationExpertActivity_ViewBinding implements Unbinder {
  private CreationExpertActivity target;

  private View backView;

  private View applyView;

  /**
   * Throws if either title id or either clickable id is missing under source.
   */
  @UiThread
  public CreationExpertActivity_ViewBinding(final CreationExpertActivity target, View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    backView = view;
    // Both listeners forward the view itself, and the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "method 'onClick'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * May be called only once; a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreationExpertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txt_title = null;

    backView.setOnClickListener(null);
    backView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
