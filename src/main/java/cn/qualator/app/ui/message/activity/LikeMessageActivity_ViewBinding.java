/*
 * Binds LikeMessageActivity's title, list, refresh layout and empty-state container from a root
 * view into the activity's @BindView fields, and sends debounced taps on the back image to its
 * onClick. Every lookup is done in the constructor and throws if an id is absent or its view is of
 * another type. unbind nulls those fields and removes the listener, and it can succeed only once.
 */
package cn.qualator.app.ui.message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qualator.app.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LikeMessageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here makes any later unbind call throw.
   */
  private LikeMessageActivity target;

  /**
   * Remembered so unbind can clear the listener on the exact view it was attached to.
   */
  private View viewImgBack;

  @UiThread
  public LikeMessageActivity_ViewBinding(final LikeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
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
    LikeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.layoutEmpty = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
