/*
 * Connects a FreeGiftsActivity to its inflated layout: the constructor finds nine required views
 * by id under source, stores them in the activity's fields and sets a debounced click listener on
 * the back image that forwards to onClick. unbind, allowed once, nulls those fields and detaches
 * that listener.
 */
package cn.qualator.app.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class FreeGiftsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value there means the bindings were already released, and the
   * call throws.
   */
  private FreeGiftsActivity target;

  /**
   * Only the back image needs this reference, as it is bound to the method but not to a field.
   */
  private View imgBackView;

  @UiThread
  public FreeGiftsActivity_ViewBinding(final FreeGiftsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has a different type, so a layout change surfaces here rather than later.
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.ll_selected = Utils.findRequiredViewAsType(source, R.id.ll_selected, "field 'll_selected'", LinearLayout.class);
    target.img_more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'img_more'", ImageView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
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
    FreeGiftsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txtTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.layoutEmpty = null;
    target.ll_selected = null;
    target.img_more = null;
    target.txt_content = null;

    // Removing the listener releases the anonymous class that captured the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
