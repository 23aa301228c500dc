/*
 * Connects views from the inflated layout to `CreationWinningRecordActivity`. Title bar, title,
 * refresh layout, list and empty layout are looked up by id with type checks. Clicks on the back
 * image and on the empty-state button go through debounced listeners to the activity's `onClick`.
 * The back image is also stored as a field, while the empty button is kept only inside this
 * binding. `unbind` nulls the activity fields, detaches both listeners and throws on a second
 * call.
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

public class CreationWinningRecordActivity_ViewBinding implements Unbinder {
  private CreationWinningRecordActivity target;

  /**
   * Holds the back view so its listener can be removed in `unbind`.
   */
  private View viewImgBack;

  /**
   * The empty-state button has no activity field, so this reference is the only way `unbind` can
   * reach it.
   */
  private View viewBtnEmpty;

  @UiThread
  public CreationWinningRecordActivity_ViewBinding(final CreationWinningRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    // One lookup serves both the `imgBack` field and the click binding.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These lookups fail if the layout lacks any of the ids, so the layout must contain the
    // refresh layout, list and empty layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", LinearLayout.class);
    // Only the click is bound here; the description names just the method, because no field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.btn_empty, "method 'onClick'");
    viewBtnEmpty = view;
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
    CreationWinningRecordActivity target = this.target;
    // After the first call `target` is null, so a repeated `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flTitle = null;
    target.txt_title = null;
    target.imgBack = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.layout_empty = null;

    // Detaching both listeners releases the references they hold to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnEmpty.setOnClickListener(null);
    viewBtnEmpty = null;
  }
}
